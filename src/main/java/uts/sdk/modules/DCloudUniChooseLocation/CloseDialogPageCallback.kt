/*
 * Wraps the chooser's close-dialog-page action as a no-argument function that delegates each call.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class CloseDialogPageCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_closeDialogPage_fn()
	}
}
