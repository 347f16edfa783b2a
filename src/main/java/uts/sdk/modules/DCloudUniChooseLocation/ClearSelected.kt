/*
 * Callable that sets the owning chooser's selected field back to 0.
 */
package uts.sdk.modules.DCloudUniChooseLocation

internal class ClearSelected(private val uniChooseLocation: UniChooseLocation) : () -> Unit {
    override fun invoke(): Unit {
        uniChooseLocation.selected = 0
    }
}
