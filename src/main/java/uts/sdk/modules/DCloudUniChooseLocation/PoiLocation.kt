/*
 * Stores a coordinate pair that JSON handling marks as never null; when the framework makes it
 * reactive, __v_create returns a PoiLocationReactiveObject around this same instance.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * A point, latitude then longitude.
 */
open class PoiLocation(
    @JsonNotNull
    open var latitude: Number,
    @JsonNotNull
    open var longitude: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PoiLocationReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
