/*
 * Function object that forwards each DCloudUniMapTencent UniMapRegionChangeEvent it receives to
 * the receiver's gen_regionchange_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import uts.sdk.modules.DCloudUniMapTencent.UniMapRegionChangeEvent

internal class RegionChangeRef(private val receiver: UniChooseLocation): ((UniMapRegionChangeEvent)-> Unit) {
    override fun invoke(evt: UniMapRegionChangeEvent) {
        return receiver.gen_regionchange_fn(evt)
    }
}
