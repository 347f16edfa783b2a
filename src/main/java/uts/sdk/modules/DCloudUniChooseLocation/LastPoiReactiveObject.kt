/*
 * Wraps a LastPoi so that reads and writes of its five fields go through the reactive runtime. The
 * constructor copies the raw object's current values into the superclass, but every overridden
 * accessor reads and writes __v_raw rather than the inherited state. Getters report each read
 * through trackReactiveGet with the readonly and shallow flags. Setters first ask __v_canSet,
 * return quietly when it refuses, and otherwise store the value on the raw object before calling
 * triggerReactiveSet with the old and new values.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.triggerReactiveSet
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uts.UTSArray

open class LastPoiReactiveObject(__v_raw: LastPoi, var __v_isReadonly: Boolean, var __v_isShallow: Boolean, var __v_skip: Boolean) : LastPoi(__v_raw.latitude, __v_raw.longitude, __v_raw.selected, __v_raw.pois, __v_raw.scrollTop), IUTSReactive<LastPoi> {
    override var __v_raw: LastPoi = __v_raw
    /**
     * Builds a new wrapper over the same raw object with different flags, so several views share
     * one underlying LastPoi.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LastPoiReactiveObject {
        return LastPoiReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var latitude: Number?
        get() {
            return trackReactiveGet(__v_raw, "latitude", __v_raw.latitude, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!(__v_canSet("latitude"))) {
                return
            }
            val oldValue = __v_raw.latitude
            __v_raw.latitude = value
            // The old value is captured before the raw field is replaced, and the trigger fires
            // after it. Anything that reacts to the trigger therefore reads the new value through
            // the getter.
            triggerReactiveSet(__v_raw, "latitude", oldValue, value)
        }
    override var longitude: Number?
        get() {
            return trackReactiveGet(__v_raw, "longitude", __v_raw.longitude, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (!(__v_canSet("longitude"))) {
                return
            }
            val oldValue = __v_raw.longitude
            __v_raw.longitude = value
            triggerReactiveSet(__v_raw, "longitude", oldValue, value)
        }
    override var selected: Number
        get() {
            return trackReactiveGet(__v_raw, "selected", __v_raw.selected, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!(__v_canSet("selected"))) {
                return
            }
            val oldValue = __v_raw.selected
            __v_raw.selected = value
            triggerReactiveSet(__v_raw, "selected", oldValue, value)
        }
    override var pois: UTSArray<Poi>
        get() {
            // Only assigning a whole new array passes through this setter; changes to elements
            // inside the array do not.
            return trackReactiveGet(__v_raw, "pois", __v_raw.pois, __v_isReadonly, __v_isShallow) as UTSArray<Poi>
        }
        set(value) {
            if (!(__v_canSet("pois"))) {
                return
            }
            val oldValue = __v_raw.pois
            __v_raw.pois = value
            triggerReactiveSet(__v_raw, "pois", oldValue, value)
        }
    override var scrollTop: Number
        get() {
            return trackReactiveGet(__v_raw, "scrollTop", __v_raw.scrollTop, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!(__v_canSet("scrollTop"))) {
                return
            }
            val oldValue = __v_raw.scrollTop
            __v_raw.scrollTop = value
            triggerReactiveSet(__v_raw, "scrollTop", oldValue, value)
        }
}
