/*
 * Function object that passes a UTSJSONObject query straight through to the receiver's
 * gen_initPageOptions_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

internal class InitPageOptionsRef(private val receiver: UniChooseLocation): ((UTSJSONObject)-> Unit) {
    override fun invoke(query: UTSJSONObject) {
        return receiver.gen_initPageOptions_fn(query)
    }
}
