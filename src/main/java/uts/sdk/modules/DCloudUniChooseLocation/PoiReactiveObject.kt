/*
 * Wraps one Poi so that reads and writes of its five fields pass through the framework's tracking.
 * Every getter reports the read with trackReactiveGet and returns the value from the raw Poi.
 * Every setter checks __v_canSet, writes to the raw Poi, then reports the old and new values with
 * triggerReactiveSet. The wrapper holds no values of its own, so it and the raw object always show
 * the same data.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

/**
 * Reactive view over a Poi; the super constructor only copies initial values, and all access goes
 * to __v_raw.
 */
open class PoiReactiveObject(__v_raw: Poi, var __v_isReadonly: Boolean, var __v_isShallow: Boolean, var __v_skip: Boolean) : Poi(__v_raw.title, __v_raw.address, __v_raw.distance, __v_raw.distanceStr, __v_raw.location), IUTSReactive<Poi> {
    override var __v_raw: Poi = __v_raw
    /**
     * Builds a new wrapper over the same raw Poi with other flags, so a readonly or shallow view
     * never copies the data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PoiReactiveObject {
        return PoiReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var title: String
        get() {
            return trackReactiveGet(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            // A refused write returns before anything changes, so no old value is read and no
            // change is reported; the same guard opens each setter below.
            if (!(__v_canSet("title"))) {
                return
            }
            // The old value is read before the write so triggerReactiveSet gets both; reading it
            // afterwards would pass the new value twice.
            val oldValue = __v_raw.title
            __v_raw.title = value
            triggerReactiveSet(__v_raw, "title", oldValue, value)
        }
    override var address: String
        get() {
            return trackReactiveGet(__v_raw, "address", __v_raw.address, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            if (!(__v_canSet("address"))) {
                return
            }
            val oldValue = __v_raw.address
            __v_raw.address = value
            triggerReactiveSet(__v_raw, "address", oldValue, value)
        }
    override var distance: Number
        get() {
            return trackReactiveGet(__v_raw, "distance", __v_raw.distance, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!(__v_canSet("distance"))) {
                return
            }
            val oldValue = __v_raw.distance
            __v_raw.distance = value
            triggerReactiveSet(__v_raw, "distance", oldValue, value)
        }
    override var distanceStr: String
        get() {
            return trackReactiveGet(__v_raw, "distanceStr", __v_raw.distanceStr, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            if (!(__v_canSet("distanceStr"))) {
                return
            }
            val oldValue = __v_raw.distanceStr
            __v_raw.distanceStr = value
            triggerReactiveSet(__v_raw, "distanceStr", oldValue, value)
        }
    override var location: PoiLocation
        get() {
            return trackReactiveGet(__v_raw, "location", __v_raw.location, __v_isReadonly, __v_isShallow) as PoiLocation
        }
        set(value) {
            if (!(__v_canSet("location"))) {
                return
            }
            val oldValue = __v_raw.location
            __v_raw.location = value
            triggerReactiveSet(__v_raw, "location", oldValue, value)
        }
}
