/*
 * Function object that passes an array of UTSJSONObject entries, unchanged, to the receiver's
 * gen_poiHandle_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

internal class PoiHandleRef(private val receiver: UniChooseLocation): ((UTSArray<UTSJSONObject>)-> Unit) {
    override fun invoke(pois: UTSArray<UTSJSONObject>) {
        return receiver.gen_poiHandle_fn(pois)
    }
}
