package uts.sdk.modules.DCloudUniChooseLocation

/**
 * Function value passing top unchanged to the receiver's updateScrollTop.
 */
internal class UpdateScrollTopRef(private val receiver: UniChooseLocation): ((Number)-> Unit) {
    override fun invoke(p0: Number) {
        return receiver.`gen_updateScrollTop_fn`(p0)
    }
}
