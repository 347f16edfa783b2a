/*
 * Returns the text table for the chooser's current language, looked up in languageData.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject

internal class LanguageTextInfo(
	_chooser: UniChooseLocation
) : Function0<UTSJSONObject> {
	private val chooser = _chooser
	override fun invoke(): UTSJSONObject {
		// A language key with no entry falls back to the zh-Hans table; both branches cast the
		// entry to UTSJSONObject.
		return if (languageData.get(this.chooser.language) !== null) {
			languageData.get(this.chooser.language) as UTSJSONObject
		} else {
			languageData.get("zh-Hans") as UTSJSONObject
		}
	}
}
