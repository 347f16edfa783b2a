/*
 * Picks the root CSS class from the orientation: the landscape class when isLandscape is true,
 * otherwise the vertical class.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class LayoutClass(
	_chooser: UniChooseLocation
) : Function0<String> {
	private val chooser = _chooser
	override fun invoke(): String {
		return if (this.chooser.isLandscape) {
			"uni-choose-location-landscape"
		} else {
			"uni-choose-location-vertical"
		}
	}
}
