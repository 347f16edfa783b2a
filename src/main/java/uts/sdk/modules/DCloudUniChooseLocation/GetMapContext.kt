/*
 * Callable that returns the MapContext from the receiver's gen_getMapContext_fn, which may be
 * null.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import uts.sdk.modules.DCloudUniMapTencent.MapContext

internal class GetMapContext(private val receiver: UniChooseLocation) : () -> MapContext? {
    override fun invoke(): MapContext? {
        return receiver.gen_getMapContext_fn()
    }
}
