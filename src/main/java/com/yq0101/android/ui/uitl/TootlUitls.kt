/*
 * Gathers device and app identity values through the application context. These are an identifier
 * with fallbacks, the version name and code from PackageManager, and the build brand, model and
 * manufacturer joined into one string for logging.
 */
package com.yq0101.android.ui.uitl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.os.Build
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yq0101.yqmvvm.core.getAppContext

import java.util.UUID

fun getDeviceId(): String? {
    var id: String? = null
    try {
        // Any exception here, including a null result hitting !!, is printed and left to the
        // ANDROID_ID fallback below.
        val info = AdvertisingIdClient.getAdvertisingIdInfo(getAppContext())
        id = info!!.id
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (id == null) {
        id = Settings.Secure.getString(getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
    }
    // A null id and the listed constant are both replaced by a random UUID, which is not stored
    // here, so each such call returns a new value.
    if (id == null || id == "9774d56d682e549c") {
        id = UUID.randomUUID().toString()
    }
    return id
}

fun getAppVersionName(): String {
    var versionName: String? = ""
    try {
        // ---get the package info---
        val pm: PackageManager = getAppContext().getPackageManager()
        val pi: PackageInfo = pm.getPackageInfo(getAppContext().getPackageName(), 0)
        versionName = pi.versionName
        if (versionName == null || versionName.length == 0) {
            return ""
        }
    } catch (e: java.lang.Exception) {
        // On failure versionName keeps its initial "", so the !! below does not throw.
        Log.e("VersionInfo", "Exception", e)
    }
    return versionName!!
}

fun getAppVersionCode(): Int {
    try {
        val pi = getAppContext().getPackageManager()
            .getPackageInfo(getAppContext().getPackageName(), 0)
        return  pi.versionCode
    } catch (e: java.lang.Exception) {
        // -1 means the package lookup threw.
        return -1
    }
}

fun getDeviceBrand(): String {
    return Build.BRAND
}

fun getDeviceModel(): String? {
    return Build.MODEL
}

fun getDeviceManufacturer(): String? {
    return Build.MANUFACTURER
}

fun getDeviceInfo(): String {
    return "Brand: ${getDeviceBrand()}, Model: ${getDeviceModel()}, Manufacturer: ${getDeviceManufacturer()}"
}

fun printDeviceInfo() {
    Log.d("DeviceInfo", getDeviceInfo())
}
