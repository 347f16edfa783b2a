/*
 * Captures a POI and its index at construction, so a later no-argument call selects that item on
 * the chooser.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class SelectPoiCallback(
	_chooser: UniChooseLocation,
	item: Poi,
	index: Number
) : Function0<Unit> {
	private val chooser = _chooser
	private val item = item
	private val index = index
	override fun invoke() {
		chooser.selectPoi(this.item, this.index)
	}
}
