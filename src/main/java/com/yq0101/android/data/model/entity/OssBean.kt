/*
 * Immutable value holder for access keys, bucket, directory, host, policy and signature strings,
 * all non-null, with callback typed Any.
 */
package com.yq0101.android.data.model.entity

data class OssBean(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucket: String,
    val callback: Any,
    val dir: String,
    val expiration: String,
    val host: String,
    val maxFileBytes: String,
    val policy: String,
    val region: String,
    val securityToken: String,
    val signature: String
)
