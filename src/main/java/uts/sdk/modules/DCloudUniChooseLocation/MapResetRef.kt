/*
 * No-argument function object that calls the receiver's gen_mapReset_fn and returns nothing.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class MapResetRef(private val receiver: UniChooseLocation): (()-> Unit) {
    override fun invoke() {
        return receiver.gen_mapReset_fn()
    }
}
