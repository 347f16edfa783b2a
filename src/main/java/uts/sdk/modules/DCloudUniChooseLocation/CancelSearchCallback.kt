/*
 * Wraps the chooser's cancel-search action as a no-argument function object that delegates each
 * call.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class CancelSearchCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_cancelSearch_fn()
	}
}
