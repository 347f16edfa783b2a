/*
 * Function object that hands its string argument to the receiver's gen_getPoi_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class GetPoiRef(private val receiver: UniChooseLocation): ((String)-> Unit) {
    override fun invoke(reset: String) {
        return receiver.gen_getPoi_fn(reset)
    }
}
