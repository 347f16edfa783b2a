package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

/**
 * The list, selection, scroll top and point kept while a search is open, so that cancelling it
 * brings them back; latitude and longitude stay null while nothing is kept.
 */
open class LastPoi(
    open var latitude: Number?,
    open var longitude: Number?,
    open var selected: Number,
    open var pois: UTSArray<Poi>,
    open var scrollTop: Number
) : UTSReactiveObject() {
    /**
     * Gives the framework a reactive view over this object, so that reads and writes through the
     * view are tracked and trigger updates.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LastPoiReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
