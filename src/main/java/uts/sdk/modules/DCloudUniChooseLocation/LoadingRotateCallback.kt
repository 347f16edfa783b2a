/*
 * Advances the chooser's loading spinner angle by 100 on each call; this code never resets or
 * wraps the value.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.plus

internal class LoadingRotateCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.loadingRotate = this.chooser.loadingRotate + 100
	}
}
