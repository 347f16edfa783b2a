/*
 * Callable that sets the given element's transform style to translateY(0px), removing any vertical
 * offset.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.runtime.UniElement

internal class ResetTransform(private val element: UniElement) : () -> Unit {
    override fun invoke(): Unit {
        element.style.setProperty("transform", "translateY(0px)")
    }
}
