/*
 * Wraps the chooser's uniCloud check as a no-argument function object that delegates each call.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class CheckUniCloudCallback(
	_chooser: UniChooseLocation
) : Function0<Unit> {
	private val chooser = _chooser
	override fun invoke() {
		this.chooser.gen_checkUniCloud_fn()
	}
}
