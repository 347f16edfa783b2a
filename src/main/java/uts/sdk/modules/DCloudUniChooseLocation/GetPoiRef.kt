package uts.sdk.modules.DCloudUniChooseLocation

/**
 * Function value that forwards each call to the receiver's getPoi method.
 */
internal class GetPoiRef(private val receiver: UniChooseLocation): ((String)-> Unit) {
    override fun invoke(p0: String) {
        return receiver.`gen_getPoi_fn`(p0)
    }
}
