// Part of the phone stand-in: what a handset reports about itself (its build fields and its hardware: cameras,
// sensors, telephony, Bluetooth), set on Robolectric's device before the app looks.
package com.yq0101.host

import android.app.Application
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.telephony.TelephonyManager
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor

object Handset {
    fun setUp(app: Application) {
        ShadowBuild.setBrand("yqphone")
        ShadowBuild.setManufacturer("YQ")
        ShadowBuild.setModel("YQ Phone 1")
        ShadowBuild.setDevice("yqp1")
        ShadowBuild.setProduct("yqp1")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setBoard("lahaina")
        ShadowBuild.setFingerprint("yqphone/yqp1/yqp1:14/UKQ1.230804.001/1:user/release-keys")
        ShadowBuild.setTags("release-keys")
        ShadowBuild.setType("user")
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        val pm = Shadows.shadowOf(app.packageManager)
        listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT, PackageManager.FEATURE_CAMERA_ANY,
            PackageManager.FEATURE_TELEPHONY, PackageManager.FEATURE_BLUETOOTH).forEach { pm.setSystemFeature(it, true) }
        val sensors = Shadows.shadowOf(app.getSystemService(SensorManager::class.java))
        if (sensors.getSensorList(Sensor.TYPE_ALL).size < 5) {
            listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LIGHT,
                Sensor.TYPE_PROXIMITY, Sensor.TYPE_GRAVITY).forEach { sensors.addSensor(ShadowSensor.newInstance(it)) }
        }
        val cameras = app.getSystemService(CameraManager::class.java)
        if (cameras.cameraIdList.isEmpty()) {
            // These cameras report no characteristics, such as lens facing or output sizes, unlike
            // a real handset's cameras.
            listOf("0", "1").forEach { Shadows.shadowOf(cameras).addCamera(it, ShadowCameraCharacteristics.newCameraCharacteristics()) }
        }
        Shadows.shadowOf(app.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
    }
}
