/*
 * Holds the poi_options block of a POI request: radius 3000, roadlevel and homeorcorp 1, plus the
 * caller's page index and size.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals

class PoiOptions(pageIndex: Number, pageSize: Number) : UTSJSONObject() {
    var radius: Number
    var policy: Int
    var roadlevel: Number
    var homeorcorp: Number
    var page_index: Number
    var page_size: Number
    init {
        this.radius = 3000
        // Only the first page gets 3; pageIndex 2 or higher gives 4.
        this.policy = if (numberEquals(pageIndex, 1)) {
            3
        } else {
            4
        }
        this.roadlevel = 1
        this.homeorcorp = 1
        this.page_index = pageIndex
        this.page_size = pageSize
    }
}
