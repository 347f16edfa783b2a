/*
 * Flattens a Poi into a JSON object: its title becomes name, and its address and location's
 * latitude and longitude are copied.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class ConfirmRes(item: Poi) : UTSJSONObject() {
    var name: String
    var address: String
    var latitude: Number
    var longitude: Number
    init {
        this.name = item.title
        this.address = item.address
        this.latitude = item.location.latitude
        this.longitude = item.location.longitude
    }
}
