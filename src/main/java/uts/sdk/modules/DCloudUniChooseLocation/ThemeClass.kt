/*
 * Maps the chooser's theme to a CSS class. Only the exact value "dark" selects the dark class, and
 * every other theme value yields the light class.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf

internal class ThemeClass(
	_chooser: UniChooseLocation
) : Function0<String> {
	private val chooser = _chooser
	override fun invoke(): String {
		val theme: UTSArray<String> = utsArrayOf()
		if (this.chooser.theme == "dark") {
			theme.push("uni-choose-location-dark")
		} else {
			theme.push("uni-choose-location-light")
		}
		return theme.join(" ")
	}
}
