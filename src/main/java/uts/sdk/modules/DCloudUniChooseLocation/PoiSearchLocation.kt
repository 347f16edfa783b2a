/*
 * JSON object holding a search center as lat and lng, nested inside PoiSearchOptions.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class PoiSearchLocation(latitude: Number, longitude: Number) : UTSJSONObject() {
    var lat: Number
    var lng: Number
    init {
        this.lat = latitude
        this.lng = longitude
    }
}
