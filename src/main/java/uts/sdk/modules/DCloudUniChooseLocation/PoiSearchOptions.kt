/*
 * Keyword search parameters around a center point: searchValue as keyword, coordinates wrapped in
 * PoiSearchLocation, fixed radius 5000, auto_extend 1, orderby "weight", and the caller's page
 * index and size.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class PoiSearchOptions(searchValue: String, pageIndex: Number, pageSize: Number, latitude: Number, longitude: Number) : UTSJSONObject() {
    var keyword: String
    var location: PoiSearchLocation
    var radius: Number
    var auto_extend: Number
    var orderby: String
    var page_index: Number
    var page_size: Number
    init {
        this.keyword = searchValue
        this.location = PoiSearchLocation(latitude, longitude)
        this.radius = 5000
        this.auto_extend = 1
        this.orderby = "weight"
        this.page_index = pageIndex
        this.page_size = pageSize
    }
}
