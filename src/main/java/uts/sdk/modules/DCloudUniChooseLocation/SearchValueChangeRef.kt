/*
 * Function object that forwards a runtime UniInputEvent, unchanged, to the receiver's
 * gen_searchValueChange_fn.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.runtime.UniInputEvent

internal class SearchValueChangeRef(private val receiver: UniChooseLocation): ((UniInputEvent)-> Unit) {
    override fun invoke(evt: UniInputEvent) {
        return receiver.gen_searchValueChange_fn(evt)
    }
}
