// Stand-in for the host framework's app config (io.dcloud.uniapp.framework): this app has no app-wide styles.
package io.dcloud.uniapp.framework

import io.dcloud.uts.Map

object __uniConfig {
    fun getAppStyles(): Map<String, Map<String, Map<String, Any>>> = Map()
}
