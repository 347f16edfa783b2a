// Stand-in for the host's services (io.dcloud.uniapp.extapi), from settings (system properties):
// the device location ("host.location" as "lat,lng"; unset, it fails), system and window info
// ("host.language", "host.theme", "host.window" as "WxH", "host.safeAreaBottom"), dialog pages.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSArray

class GetLocationSuccess(val latitude: Number, val longitude: Number)

class GetLocationOptions(
    val type: String,
    val success: (res: GetLocationSuccess) -> Unit,
    val fail: (errMsg: String) -> Unit,
    val complete: () -> Unit,
)

fun getLocation(options: GetLocationOptions) {
    val at = System.getProperty("host.location", "").split(",").mapNotNull { it.trim().toDoubleOrNull() }
    if (at.size == 2) options.success(GetLocationSuccess(at[0], at[1])) else options.fail("getLocation:fail no position")
    options.complete()
}

class SafeAreaInsets(val bottom: Number)

class GetSystemInfoResult(
    val appLanguage: String,
    val osTheme: String,
    val windowWidth: Number,
    val windowHeight: Number,
    val safeAreaInsets: SafeAreaInsets,
)

fun getSystemInfoSync(): GetSystemInfoResult {
    val window = System.getProperty("host.window", "375x812").split("x").map { it.trim().toDouble() }
    return GetSystemInfoResult(
        System.getProperty("host.language", "zh-Hans"),
        System.getProperty("host.theme", "light"),
        window[0],
        window[1],
        SafeAreaInsets(System.getProperty("host.safeAreaBottom", "0").toDouble()),
    )
}

/** The dialog pages that are open, the newest last. */
val dialogPages = UTSArray<Any>()

class CloseDialogPageOptions(val dialogPage: Any)

fun closeDialogPage(options: CloseDialogPageOptions) {
    dialogPages.remove(options.dialogPage)
}
