/*
 * No-argument function object that calls the receiver's gen_getSafeAreaInsets_fn and returns
 * nothing.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class GetSafeAreaInsetsRef(private val receiver: UniChooseLocation): (()-> Unit) {
    override fun invoke() {
        return receiver.gen_getSafeAreaInsets_fn()
    }
}
