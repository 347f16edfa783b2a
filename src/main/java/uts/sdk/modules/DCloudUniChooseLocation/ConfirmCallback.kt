/*
 * Wraps the chooser's confirm action as a no-argument function object.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class ConfirmCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_confirm_fn()
	}
}
