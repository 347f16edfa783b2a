/*
 * Builds a POI request body for one point, with get_poi set to 1 and paging passed into nested
 * PoiOptions.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

class PoiRequest(latitude: Number, longitude: Number, pageIndex: Number, pageSize: Number) : UTSJSONObject() {
    var location: String
    var get_poi: Number
    var poi_options: PoiOptions
    init {
        // Joined as "lat,lng" in base 10, e.g. 39.9 and 116.4 give "39.9,116.4".
        this.location = "" + latitude.toString(10) + "," + longitude.toString(10)
        this.get_poi = 1
        this.poi_options = PoiOptions(pageIndex, pageSize)
    }
}
