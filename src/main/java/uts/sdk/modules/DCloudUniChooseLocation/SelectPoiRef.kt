/*
 * Function object that passes a Poi and its Number index, in that order, to the receiver's
 * gen_selectPoi_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class SelectPoiRef(private val receiver: UniChooseLocation): ((Poi, Number)-> Unit) {
    override fun invoke(poi: Poi, index: Number) {
        return receiver.gen_selectPoi_fn(poi, index)
    }
}
