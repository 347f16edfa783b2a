/*
 * Wraps the chooser's routine that clears the search value change timer as a no-argument function.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class ClearSearchValueChangeTimerCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_clearSearchValueChangeTimer_fn()
	}
}
