/*
 * Converts degrees to radians by multiplying by PI/180; for example, 180 becomes PI.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.Math
import io.dcloud.uts.div
import io.dcloud.uts.times

internal class ToRadians : Function1<Number, Number> {
	override fun invoke(angle: Number): Number {
		return angle * (Math.PI / 180)
	}
}
