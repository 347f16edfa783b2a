/*
 * Exposes the chooser's direction calculation between two POI locations as a two-argument function
 * that returns a string.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class CalcDirectionCallback(
	_chooser: UniChooseLocation
) : Function2<PoiLocation, PoiLocation, String> {
	private val chooser = _chooser
	override fun invoke(p1: PoiLocation, p2: PoiLocation): String {
		return this.chooser.gen_calcDirection_fn(p1, p2)
	}
}
