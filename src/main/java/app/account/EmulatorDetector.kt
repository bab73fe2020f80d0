package app.account

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.telephony.TelephonyManager
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Locale

object EmulatorDetector {

    @Volatile
    @JvmField
    var cachedResult: Boolean? = null

    @JvmField
    var appContext: Context? = null

    // Each check yields a score capped at 10; a total of 10 or more counts as an emulator.
    fun isEmulator(): Boolean {
        // Fast path without locking; the @Volatile field makes a result published by another
        // thread visible here.
        cachedResult?.let { return it }
        synchronized(this) {
            // Checked again under the lock so that two racing first callers compute the score only
            // once.
            cachedResult?.let { return it }
            val result = try {
                // Each part is capped at 10 and returns 0 on its own failure, so the sum ranges
                // from 0 to 50. For example, a build score of 4 plus a file score of 3 plus a CPU
                // score of 3 gives 10, which is enough.
                val score = scoreBuildFields() + scoreQemuFiles() + scoreCpuInfo() +
                        scoreHardwareFeatures() + scoreEmulatorSignals()
                score >= 10
            } catch (_: Exception) { false }
            // The result is computed once per process and never cleared, so later changes to
            // appContext do not affect it.
            cachedResult = result
            return result
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun scoreBuildFields(): Int {
        return try {
            var score = 0
            val fp = Build.FINGERPRINT.lowercase(Locale.ROOT)
            if (fp.contains("generic") || fp.contains("unknown") || fp.contains("test-keys") ||
                fp.contains("vbox") || fp.contains("ttvm")) score += 3
            val m = Build.MODEL.lowercase(Locale.ROOT)
            if (m.contains("google_sdk") || m.contains("emulator") || m.contains("android sdk") ||
                m == "sdk" || m.contains("virtual") || m.contains("simulator")) score += 4
            val mf = Build.MANUFACTURER.lowercase(Locale.ROOT)
            if (mf == "genymotion" || mf == "unknown" || mf.contains("netease") ||
                mf.contains("tencent") || mf.contains("bluestacks")) score += 5
            val br = Build.BRAND.lowercase(Locale.ROOT)
            val dev = Build.DEVICE.lowercase(Locale.ROOT)
            if (br == "generic" && dev.contains("generic")) score += 3
            if (br == "android" || br == "google") score += 2
            if (dev.contains("generic") || dev.contains("emulator") || dev.contains("vbox") ||
                dev.contains("virtual") || dev.contains("x86")) score += 3
            val prod = Build.PRODUCT.lowercase(Locale.ROOT)
            if (prod.contains("sdk_gphone") || prod.contains("google_sdk") || prod == "sdk" ||
                prod.contains("vbox") || prod.contains("nox") || prod.contains("ttvm")) score += 4
            val hw = Build.HARDWARE.lowercase(Locale.ROOT)
            if (hw.contains("goldfish") || hw.contains("ranchu") || hw.contains("vbox") ||
                hw.contains("nox") || hw.contains("ttvm")) score += 5
            val board = Build.BOARD.lowercase(Locale.ROOT)
            if (board.contains("goldfish") || board.contains("ranchu") || board.contains("nox") ||
                board.contains("vbox")) score += 4
            val bootloader = Build.BOOTLOADER.lowercase(Locale.ROOT)
            if (bootloader == "unknown" || bootloader.isEmpty()) score += 2
            val serial = Build.SERIAL.lowercase(Locale.ROOT)
            if (serial.contains("unknown") || serial == "0123456789abcdef" ||
                serial == "android") score += 2
            // Capped so that build strings alone add at most 10 to the total.
            minOf(score, 10)
        } catch (_: Exception) { 0 }
    }

    @JvmStatic
    fun scoreQemuFiles(): Int {
        return try {
            var score = 0
            // Two of these alone reach the cap of 10.
            if (File("/dev/socket/qemud").exists()) score += 5
            if (File("/dev/qemu_pipe").exists()) score += 5
            if (File("/system/lib/libc_malloc_debug_qemu.so").exists()) score += 3
            if (File("/sys/qemu_trace").exists()) score += 3
            if (File("/system/bin/qemu-props").exists()) score += 3
            if (File("/dev/socket/genyd").exists()) score += 4
            if (File("/dev/socket/baseband_genyd").exists()) score += 4
            minOf(score, 10)
        } catch (_: Exception) { 0 }
    }

    @JvmStatic
    fun scoreCpuInfo(): Int {
        // A missing or unreadable /proc/cpuinfo becomes an empty string, which matches nothing, so
        // the property checks below still run.
        val cpuinfo = try {
            val br = BufferedReader(FileReader("/proc/cpuinfo"))
            val sb = StringBuilder()
            var line: String?
            while (br.readLine().also { line = it } != null) sb.append(line)
            br.close()
            sb.toString()
        } catch (_: Exception) { "" }
        return try {
            var score = 0
            val cpu = cpuinfo.lowercase(Locale.ROOT)
            if (cpu.contains("goldfish") || cpu.contains("ranchu") || cpu.contains("vbox")) score += 5
            val kernelQemu = getSystemProperty("ro.kernel.qemu")
            // Any non-empty value counts, including "0".
            if (kernelQemu.isNotEmpty()) score += 5
            val hw = getSystemProperty("ro.hardware").lowercase(Locale.ROOT)
            if (hw.contains("goldfish") || hw.contains("ranchu")) score += 4
            val dev = getSystemProperty("ro.product.device").lowercase(Locale.ROOT)
            if (dev.contains("generic") || dev.contains("emulator")) score += 3
            minOf(score, 10)
        } catch (_: Exception) { 0 }
    }

    @JvmStatic
    fun scoreHardwareFeatures(): Int {
        return try {
            val ctx = appContext ?: return 0
            var score = 0
            // Each probe has its own try block, so a failing service lookup skips only that probe
            // and keeps the points already added.
            try { if (BluetoothAdapter.getDefaultAdapter() == null) score += 2 } catch (_: Exception) { }
            try {
                val sensors = (ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
                    ?.getSensorList(Sensor.TYPE_ALL)
                // A null sensor manager or sensor list adds nothing; only a list that exists but
                // has fewer than 5 entries scores.
                if (sensors != null && sensors.size < 5) score += 3
            } catch (_: Exception) { }
            val hasCam = ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            val hasFront = ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
            val hasCamera2 = ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            val hasCamAny = ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            if (!hasCam && !hasCamAny) score += 5
            if (!hasFront) score += 3
            if (!hasCamera2) score += 3
            try {
                // Listing camera IDs is only attempted on API 28 or higher; on older releases this
                // check adds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val cm = ctx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
                    val cameraIds = cm?.cameraIdList
                    if (cameraIds != null && cameraIds.isEmpty()) score += 5
                }
            } catch (_: Exception) { }
            try {
                val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                if (tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_NONE) score += 3
            } catch (_: Exception) { }
            // Only the preferred ABI is checked. An empty ABI list gives "" and does not score.
            val abi = Build.SUPPORTED_ABIS.firstOrNull()?.lowercase(Locale.ROOT) ?: ""
            if (abi.contains("x86")) score += 4
            minOf(score, 10)
        } catch (_: Exception) { 0 }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun scoreEmulatorSignals(): Int {
        return try {
            var score = 0
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            val model = Build.MODEL.lowercase(Locale.ROOT)
            // Both brand and model must contain "android"; a match on only one of them adds
            // nothing here.
            if (brand.contains("android") && model.contains("android")) score += 3
            val EMULATOR_NAMES = arrayOf(
                "nox", "noxplayer", "ldplayer", "leidian",
                "mumu", "nemu", "nemuplayer", "memu", "memuplay",
                "ttvm", "tiantian",
                "droid4x", "itools", "xiaoyao", "changwan", "51moni", "bignox",
                "bluestacks", "bstk",
                "andy", "andyroid",
                "koplayer", "kop",
                "windroy", "windroye",
                "genymotion", "xamarin", "microvirt",
                "sdk", "google_sdk", "sdk_gphone", "sdk_phone",
                "emulator", "emu",
                "vbox", "virtualbox",
                "vmware", "qemu",
                "vmos", "vmospro",
                "parallel", "parallelspace",
                "x8sandbox",
                "f1vm",
                "youwave", "jar", "jaremu", "duos", "remix", "phoenix", "primeos"
            )
            // Substring match, so short keywords such as "emu" or "kop" also hit inside longer
            // names. The loop stops at the first hit, so this block adds at most 5.
            for (keyword in EMULATOR_NAMES) {
                if (model.contains(keyword) || brand.contains(keyword) ||
                    Build.PRODUCT.lowercase(Locale.ROOT).contains(keyword) ||
                    Build.DEVICE.lowercase(Locale.ROOT).contains(keyword)) {
                    score += 5
                    break
                }
            }
            val modelProp = getSystemProperty("ro.product.model").lowercase(Locale.ROOT)
            val brandProp = getSystemProperty("ro.product.brand").lowercase(Locale.ROOT)
            val nameProp = getSystemProperty("ro.product.name").lowercase(Locale.ROOT)
            // The same keywords are checked against the getprop values, which can differ from the
            // Build fields. This block also adds at most 5.
            for (keyword in EMULATOR_NAMES) {
                if (modelProp.contains(keyword) || brandProp.contains(keyword) ||
                    nameProp.contains(keyword)) {
                    score += 5
                    break
                }
            }
            val baseband = getSystemProperty("gsm.version.baseband")
            // An empty value also covers a failed getprop call, so devices without a readable
            // baseband score here.
            if (baseband.isEmpty() || baseband == "1.0.0.0" || baseband.contains("unknown", ignoreCase = true)) score += 3
            try {
                val ifaces = NetworkInterface.getNetworkInterfaces()
                var ifaceCount = 0
                // Only the first interface whose name contains "wlan" or "eth" is examined. Any
                // others, and non-matching names listed before it, are skipped.
                while (ifaces.hasMoreElements() && ifaceCount < 1) {
                    val nif = ifaces.nextElement()
                    val name = nif.name.lowercase(Locale.ROOT)
                    if (name.contains("wlan") || name.contains("eth")) {
                        ifaceCount++
                        val mac = nif.hardwareAddress
                        // A MAC address is only formatted when it is present and 6 bytes long. For
                        // example, bytes 08 00 27 … become "08:00:27:…".
                        if (mac != null && mac.size == 6) {
                            val macStr = mac.joinToString(":") {
                                String.format(Locale.ROOT, "%02X", it)
                            }
                            // MAC prefixes of common virtual machine vendors
                            if (macStr.startsWith("00:50:56") ||
                                macStr.startsWith("00:0C:29") ||
                                macStr.startsWith("00:05:69") ||
                                macStr.startsWith("08:00:27") ||
                                macStr.startsWith("00:1C:42") ||
                                macStr.startsWith("52:54:00")) {
                                // This break leaves the interface loop at once; the loop condition
                                // would also end it after this interface.
                                score += 4; break
                            }
                        }
                    }
                }
            } catch (_: Exception) { }
            val EMULATOR_FILES = arrayOf(
                "/system/bin/nox-prop", "/system/bin/nox-vbox-sf",
                "/system/lib/libnoxspeedup.so", "/system/lib/libnoxd.so",
                "/system/app/NoxLauncher",
                "/system/bin/ldplayer", "/system/bin/ld-musl-i386.so.1",
                "/system/lib/libldutils.so", "/system/lib/libldmacf.so",
                "/system/app/LDAppStore",
                "/system/bin/mumu", "/system/lib/libmumu.so",
                "/system/bin/nemu-prop", "/system/lib/libnemu.so",
                "/system/app/MuMuPlayer",
                "/system/bin/memu-prop", "/system/lib/libmemuc.so",
                "/system/lib/libmemuguest.so", "/system/app/MEmuLauncher",
                "/system/bin/bluestacks-prop",
                "/system/lib/libbstfolder.so", "/system/lib/libbstvideo.so",
                "/system/app/BstCommandProcessor",
                "/system/bin/ttVM-prop", "/system/lib/libttVM.so",
                "/system/lib/libdroid4x.so", "/system/bin/droid4x-prop",
                "/dev/socket/genyd", "/dev/socket/baseband_genyd",
                "/system/bin/genymotion-vbox-sf",
                "/system/lib/libvmosad.so",
                "/system/app/VMOSLauncher",
                "/system/lib/libhoudini.so",
                "/system/lib/libhoudini_hook.so",
                "/system/lib/libndk_translation.so",
                "/system/bin/qemu-props",
                "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "/system/bin/vbox-sf",
                "/system/lib/libvboxguest.so",
                "/system/lib/libvboxsf.so",
                "/system/lib/libvmware.so",
                "/system/bin/vmware-guestd"
            )
            // The first existing path adds 5 and ends the loop, so this list never adds more than
            // 5.
            for (path in EMULATOR_FILES) {
                if (File(path).exists()) {
                    score += 5
                    break
                }
            }
            // The four blocks above can add up to 22, so this cap of 10 applies.
            minOf(score, 10)
        } catch (_: Exception) { 0 }
    }

    @JvmStatic
    fun getSystemProperty(key: String): String {
        return try {
            // Starts a new process on every call, which is costly; isEmulator runs these calls
            // only once per process because of the cache.
            val process = Runtime.getRuntime().exec("getprop $key")
            val reader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
            val value = reader.readLine() ?: ""
            reader.close()
            value
        } catch (_: Exception) { "" }
    }

}
