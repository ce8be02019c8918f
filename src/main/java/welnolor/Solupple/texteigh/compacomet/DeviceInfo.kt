/*
 * Device and app attributes read by the request signer. Plain values are read the first time the
 * object is touched. The lazy ones are computed on their first value access and then cached, so
 * each keeps one value for the life of the process.
 */
package welnolor.Solupple.texteigh.compacomet

import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.UUID
import kotlin.Lazy

object DeviceInfo {
    // 屏幕分辨率
    val resolution: Lazy<String> = lazy {
        val metrics = Resources.getSystem().displayMetrics
        "${metrics.widthPixels}_${metrics.heightPixels}"
    }
    /**
     * A new random UUID for each process that is never stored, so it changes on every restart.
     */
    val udid: Lazy<String> = lazy { UUID.randomUUID().toString() }
    // 应用程序版本名称
    val appVersionName: String = AppUtils.getAppVersionName()
    // 应用程序版本号
    val appVersionCode: Int = AppUtils.getAppVersionCode()
    // 应用程序包名
    val appPackageName: String = Utils.getApp().packageName
    /**
     * Only the first locale of the app configuration is used, as a bare language code.
     */
    val language: String = Utils.getApp().resources.configuration.locales[0].language
    val androidId: Lazy<String> = lazy {
        try {
            Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            // Any failure reading the Android ID gives an empty string rather than an exception.
            return@lazy ""
        }
    }
    // 设备型号
    val model: String = Build.MODEL
    // 操作系统版本
    val osVersionName: String = Build.VERSION.RELEASE
    // 操作系统SDK版本
    val osVersionCode: Int = Build.VERSION.SDK_INT
    // 屏幕密度（dpi）
    val density: Int = Resources.getSystem().getDisplayMetrics().densityDpi
    val abi: String = Build.CPU_ABI // CPU指令集
    // User-Agent
    val userAgent: Lazy<String> = lazy {
      "(${model}; U; Android ${osVersionName}; zh-cn; ${abi} Build/HuaWeiMate20) AppleWebKit/533.1 (KHTML, like Gecko) Version/${osVersionName} Mobile Safari/${osVersionName}_${appVersionName}_${appPackageName}"
    }
    // 设备名称，取不到时使用设备品牌
    val brand: Lazy<String> = lazy {
        var deviceName: String? = try {
            Settings.System.getString(
                Utils.getApp().getContentResolver(),
                Settings.Global.DEVICE_NAME
            )
        } catch (e: Throwable) {
            // If the device name setting can't be read at all, the brand is returned directly.
            return@lazy Build.BRAND
        }
        // A null name, a blank name and the literal AndroidPhone all fall back to the brand, so
        // the result is the brand whenever no usable name exists.
        if (deviceName == null || "" == deviceName.trim { it <= ' ' } || "AndroidPhone" == deviceName) {
            deviceName = Build.BRAND
        }
        deviceName ?: Build.BRAND
    }
}
