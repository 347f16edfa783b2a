/*
 * Traditional Chinese versions of the same four UI strings, under the same property names.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class LanguageDataZhHant : UTSJSONObject() {
    var ok = "確定"
    var cancel = "取消"
    var locationLoading = "獲取定位中..."
    var search = "蒐索地點"
}
