/*
 * Holds the English UI strings: confirm and cancel labels, loading text and search hint.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class LanguageDataEn : UTSJSONObject() {
    var ok = "ok"
    var cancel = "cancel"
    var locationLoading = "positioning..."
    var search = "Search location"
}
