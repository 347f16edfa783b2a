/*
 * Produces the component's normalized style map by passing the styles0 sheet together with the
 * app-wide styles from __uniConfig to normalizeCssStyles.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.Map
import io.dcloud.uts.utsArrayOf
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.normalizeCssStyles

internal class Styles : Function0<Map<String, Map<String, Map<String, Any>>>> {
	override fun invoke(): Map<String, Map<String, Map<String, Any>>> {
		return normalizeCssStyles(utsArrayOf(UniChooseLocation.styles0), utsArrayOf(__uniConfig.getAppStyles()))
	}
}
