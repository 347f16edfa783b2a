/*
 * Wraps a resolve function that takes a UTSJSONObject so it can be passed around as a Function1
 * object.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

internal class ResolveCallback(
	_resolve: (res: UTSJSONObject) -> Unit
) : Function1<UTSJSONObject, Unit> {
	private val resolve = _resolve
	override fun invoke(res: UTSJSONObject) {
		return this.resolve(res)
	}
}
