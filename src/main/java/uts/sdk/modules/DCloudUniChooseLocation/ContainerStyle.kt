/*
 * Builds the map container's inline CSS. It adds flex:1 when uniCloud is off, and in portrait it
 * adds a vertical shift and an explicit height taken from mapHeight.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSArray
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

internal class ContainerStyle(
	_chooser: UniChooseLocation
) : Function0<String> {
	private val chooser = _chooser
	override fun invoke(): String {
		val containerStyle: UTSArray<String> = utsArrayOf()
		if (!this.chooser.useUniCloud) {
			containerStyle.push("flex: 1;")
		}
		if (!this.chooser.isLandscape) {
			var translateY: Number = 0
			if (this.chooser.isFocus) {
				// With mapHeight 600 this gives (300 - 600) / 2 = -150, the same shift that
				// BottomStyle computes, so the map and the bottom panel move up together when
				// focused.
				translateY =
					((300 - this.chooser.mapHeight) / 2)
			} else {
				translateY = 0
			}
			containerStyle.push("transform:translateY(${translateY.toString(10)}px);")
			containerStyle.push("height:${this.chooser.mapHeight.toString(10)}px;")
		}
		return containerStyle.join("")
	}
}
