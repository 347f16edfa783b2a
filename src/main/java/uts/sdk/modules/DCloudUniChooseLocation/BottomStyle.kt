/*
 * Builds an inline CSS string for the bottom panel from the chooser's orientation, focus state and
 * map height; in landscape it returns an empty string.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSArray
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

internal class BottomStyle(
	_chooser: UniChooseLocation
) : Function0<String> {
	private val chooser = _chooser
	override fun invoke(): String {
		val bottomStyle: UTSArray<String> = utsArrayOf()
		if (!this.chooser.isLandscape) {
			var translateY: Number = 0
			if (this.chooser.isFocus) {
				// This simplifies to (300 - mapHeight) / 2; for example, mapHeight 600 gives 150 +
				// 300 - 600 = -150, which lifts the panel by 150px.
				translateY =
					((this.chooser.mapHeight - 300) / 2) +
						300 - this.chooser.mapHeight
			}
			bottomStyle.push("transform:translateY(${translateY.toString(10)}px);")
		}
		return bottomStyle.join("")
	}
}
