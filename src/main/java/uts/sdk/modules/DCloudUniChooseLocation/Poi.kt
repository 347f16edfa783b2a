/*
 * A result entry with a title, an address, a numeric and a formatted distance, and a PoiLocation.
 * All five fields carry @JsonNotNull, and __v_create returns a PoiReactiveObject over this
 * instance with the given flags.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Poi(
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var address: String,
    @JsonNotNull
    open var  distance: Number,
    @JsonNotNull
    open var distanceStr: String,
    @JsonNotNull
    open var location: PoiLocation
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PoiReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
