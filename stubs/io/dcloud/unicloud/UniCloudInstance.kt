// Stand-in for the host's cloud client entry point (io.dcloud.unicloud).
package io.dcloud.unicloud

import uts.sdk.modules.DCloudUniCloudClient.UniCloud

val uniCloud: Any = UniCloud()
