/*
 * Wraps a PoiLocation so that latitude and longitude reads are tracked and writes trigger updates.
 * The values live on __v_raw, and the superclass is only seeded from it at construction.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.trackReactiveGet
import io.dcloud.uniapp.vue.triggerReactiveSet

open class PoiLocationReactiveObject(__v_raw: PoiLocation, var __v_isReadonly: Boolean, var __v_isShallow: Boolean, var __v_skip: Boolean) : PoiLocation(__v_raw.latitude, __v_raw.longitude), IUTSReactive<PoiLocation> {
    override var __v_raw: PoiLocation = __v_raw
    /**
     * Clones keep the same __v_raw, so a readonly or shallow view and the original see and change
     * the same coordinates.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PoiLocationReactiveObject {
        return PoiLocationReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var latitude: Number
        get() {
            return trackReactiveGet(__v_raw, "latitude", __v_raw.latitude, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            // A refused write returns with no error and no trigger. Callers can only notice it was
            // dropped by reading the value back.
            if (!(__v_canSet("latitude"))) {
                return
            }
            val oldValue = __v_raw.latitude
            __v_raw.latitude = value
            triggerReactiveSet(__v_raw, "latitude", oldValue, value)
        }
    override var longitude: Number
        get() {
            return trackReactiveGet(__v_raw, "longitude", __v_raw.longitude, __v_isReadonly, __v_isShallow) as Number
        }
        set(value) {
            if (!(__v_canSet("longitude"))) {
                return
            }
            val oldValue = __v_raw.longitude
            __v_raw.longitude = value
            triggerReactiveSet(__v_raw, "longitude", oldValue, value)
        }
}
