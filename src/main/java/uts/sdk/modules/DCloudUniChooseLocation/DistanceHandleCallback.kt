/*
 * Exposes the chooser's distance-to-string formatting as a one-argument function that passes the
 * number straight through.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class DistanceHandleCallback(
	_chooser: UniChooseLocation
) : Function1<Number, String> {
	private val chooser = _chooser
	override fun invoke(distance: Number): String {
		return this.chooser.gen_distanceHandle_fn(distance)
	}
}
