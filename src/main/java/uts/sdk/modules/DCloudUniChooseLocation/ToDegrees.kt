/*
 * Converts radians to degrees by multiplying by 180/PI; for example, PI becomes 180.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.Math
import io.dcloud.uts.div
import io.dcloud.uts.times

internal class ToDegrees : Function1<Number, Number> {
	override fun invoke(angle: Number): Number {
		return angle * (180 / Math.PI)
	}
}
