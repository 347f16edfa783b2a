package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

/**
 * What the caller passed when it opened the chooser; each member may be missing.
 */
open class ChooseLocationOptions(
    open var latitude: Number? = null,
    open var longitude: Number? = null,
    open var keyword: String? = null,
    open var payload: Any? = null,
    open var success: ((res: ConfirmRes) -> Unit)? = null,
    open var fail: ((err: UTSJSONObject) -> Unit)? = null
)
