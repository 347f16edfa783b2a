/*
 * No-argument function object that calls the receiver's gen_scrolltolower_fn and returns nothing.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class ScrollToLowerRef(private val receiver: UniChooseLocation): (()-> Unit) {
    override fun invoke() {
        return receiver.gen_scrolltolower_fn()
    }
}
