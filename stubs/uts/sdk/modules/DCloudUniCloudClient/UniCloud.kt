// Stand-in for the host's cloud client (uts.sdk.modules.DCloudUniCloudClient). Settings (system
// properties): "unicloud.space", the bound service space (default "local", empty for none), and
// "unicloud.objects", the deployed cloud objects (default "uni-map-co"). A call answers after 300 ms
// on the host's loop; one to an object not deployed rejects: it does not exist in the cloud.
package uts.sdk.modules.DCloudUniCloudClient

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.setTimeout

class UniCloudImportObjectOptions(val customUI: Boolean = false)

open class UniCloudError(val errCode: String, val errMsg: String, val errSubject: String = "uniCloud") : Exception(errMsg)

class UniCloud {
    val spaceId: String?
        get() = System.getProperty("unicloud.space", "local").ifEmpty { null }

    fun <T> importObject(objectName: String, options: UniCloudImportObjectOptions, type: Class<T>): T {
        return type.getDeclaredConstructor(String::class.java, UniCloudImportObjectOptions::class.java).newInstance(objectName, options)
    }
}

/** The base of a typed cloud object client: each method of the object goes through callMethod. */
open class UniCloudCloudObjectCaller(private val objectName: String, private val options: UniCloudImportObjectOptions) {
    fun callMethod(method: String, vararg params: Any?): UTSPromise<UTSJSONObject> = UTSPromise { resolve, reject ->
        setTimeout({
            val deployed = System.getProperty("unicloud.objects", "uni-map-co").split(",").map { it.trim() }
            // "uni-map-co" is the one cloud object this stand-in can deploy.
            if (this.objectName != "uni-map-co" || this.objectName !in deployed) {
                reject(UniCloudError("FUNCTION_NOT_FOUND", "云对象 ${this.objectName} 在云端不存在"))
            } else {
                try {
                    resolve(UniMapCo.call(method, params.asList()))
                } catch (e: UniCloudError) {
                    reject(e)
                }
            }
        }, 300)
    }
}
