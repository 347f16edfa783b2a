/*
 * Callable that forwards to the receiver's gen_getLocation_fn and returns nothing.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class GetLocation(private val receiver: UniChooseLocation) : () -> Unit {
    override fun invoke(): Unit {
        return receiver.gen_getLocation_fn()
    }
}
