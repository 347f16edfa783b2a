package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniCloudClient.UniCloudCloudObjectCaller
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

/**
 * Typed client of the cloud object "uni-map-co"; importObject builds it for the object's name.
 */
open class CloudObjectUniMapCo(objectName: String, options: UniCloudImportObjectOptions) : UniCloudCloudObjectCaller(objectName, options) {
    /**
     * Sends data as the argument of the cloud object's method "chooseLocation"; the promise
     * settles with what that method returns.
     */
    open fun chooseLocation(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
        return this.callMethod("chooseLocation", data)
    }
}
