package uts.sdk.modules.DCloudUniChooseLocation

/**
 * Function value passing listType unchanged to the receiver's poiSearch method.
 */
internal class PoiSearchRef(private val receiver: UniChooseLocation): ((String)-> Unit) {
    override fun invoke(p0: String) {
        return receiver.`gen_poiSearch_fn`(p0)
    }
}
