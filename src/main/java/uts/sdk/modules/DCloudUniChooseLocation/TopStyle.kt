/*
 * Builds an inline top offset for portrait layout and returns an empty string in landscape.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSArray
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

internal class TopStyle(
	_chooser: UniChooseLocation
) : Function0<String> {
	private val chooser = _chooser
	override fun invoke(): String {
		val topStyle: UTSArray<String> = utsArrayOf()
		if (!this.chooser.isLandscape) {
			// When focused, the top is fixed at 300px, the same 300 used in the container and
			// bottom shift formulas; otherwise it is set to mapHeight.
			topStyle.push("top:${(if (this.chooser.isFocus) {
				300
			} else {
				this.chooser.mapHeight
			}).toString(10)}px;")
		}
		return topStyle.join("")
	}
}
