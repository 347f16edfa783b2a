/*
 * Function object that hands a Number top value to the receiver's gen_updateScrollTop_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class UpdateScrollTopRef(private val receiver: UniChooseLocation): ((Number)-> Unit) {
    override fun invoke(top: Number) {
        return receiver.gen_updateScrollTop_fn(top)
    }
}
