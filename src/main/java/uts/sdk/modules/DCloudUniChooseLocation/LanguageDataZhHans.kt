/*
 * Simplified Chinese versions of the same four UI strings, under the same property names.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

class LanguageDataZhHans : UTSJSONObject() {
    var ok = "确定"
    var cancel = "取消"
    var locationLoading = "获取定位中..."
    var search = "搜索地点"
}
