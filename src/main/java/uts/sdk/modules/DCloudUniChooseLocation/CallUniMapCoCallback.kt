/*
 * Forwards a name and a JSON argument object to the chooser's map cloud call and returns that
 * call's promise of a JSON result unchanged.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal class CallUniMapCoCallback(
	_chooser: UniChooseLocation
) : Function2<String, UTSJSONObject, UTSPromise<UTSJSONObject>> {
	private val chooser = _chooser
	override fun invoke(name: String, value: UTSJSONObject): UTSPromise<UTSJSONObject> {
		return this.chooser.gen_callUniMapCo_fn(name, value)
	}
}
