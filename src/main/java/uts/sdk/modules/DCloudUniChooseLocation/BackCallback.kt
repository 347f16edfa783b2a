/*
 * Wraps the chooser's back handler as a no-argument Kotlin function object.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class BackCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_back_fn()
	}
}
