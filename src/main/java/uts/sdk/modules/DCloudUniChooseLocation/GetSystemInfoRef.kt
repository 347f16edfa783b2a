/*
 * No-argument function object that calls the receiver's gen_getSystemInfo_fn and returns nothing.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class GetSystemInfoRef(private val receiver: UniChooseLocation): (()-> Unit) {
    override fun invoke() {
        return receiver.gen_getSystemInfo_fn()
    }
}
