/*
 * Function object that hands its listType string unchanged to the receiver's gen_poiSearch_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class PoiSearchRef(private val receiver: UniChooseLocation): ((String)-> Unit) {
    override fun invoke(listType: String) {
        return receiver.gen_poiSearch_fn(listType)
    }
}
