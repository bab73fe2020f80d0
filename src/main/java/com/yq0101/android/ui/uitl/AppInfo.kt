package com.yq0101.android.ui.uitl

/** Version code of the installed app (-1 if unknown), read once. */
val appVersionCode: Int by lazy { getAppVersionCode() }

/** Version name of the installed app ("" if unknown), read once. */
val appVersionName: String by lazy { getAppVersionName() }

/** Stable id of this device for request headers, computed once per process. */
val deviceId: String by lazy { getDeviceId() ?: "" }

/** Brand, model and manufacturer of this device. */
val deviceInfo: String by lazy { getDeviceInfo() }
