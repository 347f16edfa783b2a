/*
 * Serves as the executor body of a promise that asks the uniCloud cloud object "uni-map-co" for
 * location data. It reads the shared UniChooseLocation state: when useUniCloud is off it rejects
 * at once with the stored errMsg. Otherwise it clears errMsg, sends action, data and any payload
 * from chooseLocationOptions, and passes success through ResolveCallback to resolve. On failure, a
 * UniCloudError writes a message into errMsg before the original error is rejected.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniCloudClient.UniCloud
import uts.sdk.modules.DCloudUniCloudClient.UniCloudError
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

internal class CallUniMapCoPromise(
    private val uniChooseLocation: UniChooseLocation,
    private val action: String,
    private val data: UTSJSONObject
) : (
    (value: UTSJSONObject) -> Unit,
    (err: Any?) -> Unit
) -> Unit {
    override fun invoke(
        resolve: (value: UTSJSONObject) -> Unit,
        reject: (err: Any?) -> Unit
    ): Unit {
        if (!uniChooseLocation.useUniCloud) {
            reject(uniChooseLocation.errMsg)
            return
        }
        // Cleared before the call so a message from an earlier failed request does not survive a
        // new attempt; non-UniCloudError failures leave it empty.
        uniChooseLocation.errMsg = ""
        val uniMapCo = (uniCloud as UniCloud).importObject("uni-map-co", UniCloudImportObjectOptions(
            customUI = true
        ), CloudObjectUniMapCo::class.java)
        val chooseLocationData = UTSJSONObject(Map<String, Any?>(utsArrayOf(
            utsArrayOf("action", action),
            utsArrayOf("data", data)
        )))
        if (uniChooseLocation.chooseLocationOptions.payload != null) {
            chooseLocationData.set("payload", uniChooseLocation.chooseLocationOptions.payload)
        }
        // Every error, whatever its type, ends in reject(err).
        uniMapCo.chooseLocation(chooseLocationData).then(ResolveCallback(resolve)).`catch`({ err ->
            if (err is UniCloudError) {
                val errCode = err.errCode
                val errMsg = err.errMsg
                val errSubject = err.errSubject
                // 云端缺少 uni-map-co 时提示安装插件，否则输出原始错误
                if (errMsg.indexOf("在云端不存在") <= -1 && errMsg.indexOf("未匹配") <= -1) {
                    uniChooseLocation.errMsg = errMsg
                    console.error("获取POI信息失败，" + JSON.stringify(UTSJSONObject(Map<String, Any?>(utsArrayOf(
                        utsArrayOf("errCode", errCode),
                        utsArrayOf("errMsg", errMsg),
                        utsArrayOf("errSubject", errSubject)
                    )))))
                } else {
                    uniChooseLocation.errMsg = "uni.chooseLocation 依赖 uniCloud 的 uni-map-common 插件，请安装 uni-map-common 插件，插件地址：https://ext.dcloud.net.cn/plugin?id=13872"
                    console.error(uniChooseLocation.errMsg)
                }
            }
            reject(err)
        })
    }
}
