/*
 * Opens the chooser through ExampleHost and checks list contents, page fields, the screen text and
 * the result handed to the caller. Tests set host.* and unicloud.* system properties before
 * opening a page, and the after hook clears them. Standard output is captured in log for each
 * test, and cloud calls are counted from the logged "chooseLocation" lines.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import host.ExampleHost
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSJSONObject
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import uts.sdk.modules.DCloudUniMapTencent.MapContextGetCenterLocationOptions
import uts.sdk.modules.DCloudUniMapTencent.MapContextMoveToLocationOptions
import uts.sdk.modules.DCloudUniMapTencent.UniMapRegionChangeEvent
import uts.sdk.modules.DCloudUniMapTencent.createMapContext
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class UniChooseLocationTest {
    /**
     * The real stdout, restored after each test.
     */
    private val stdout = System.out
    private val log = ByteArrayOutputStream()
    /**
     * Query arguments for the point most tests open at.
     */
    private val point = arrayOf("latitude=39.9088", "longitude=116.3975")

    @BeforeEach
    fun captureCloudLog() = System.setOut(PrintStream(log, true, "UTF-8"))

    @AfterEach
    fun restore() {
        System.setOut(stdout)
        // Clearing every property any test may set keeps one test's location, language or uniCloud
        // setting from reaching the next.
        listOf("host.location", "host.language", "host.theme", "host.window", "host.safeAreaBottom", "unicloud.space", "unicloud.objects").forEach { System.clearProperty(it) }
    }

    /**
     * Counts occurrences of "chooseLocation <action>" in the log; splitting on it gives one more
     * piece than there are matches, so two calls give three pieces.
     */
    private fun calls(action: String) = log.toString("UTF-8").split("chooseLocation $action").size - 1
    private fun open(vararg args: String) = ExampleHost(arrayOf(*args))
    private val ExampleHost.titles get() = page.pois.map { it.title }

    @Test
    fun `opens at a point and lists the places around it`() {
        val host = open(*point, "payload=p1")
        assertEquals(10, host.titles.size)
        // The first row is selected, and its detail joins the distance text, the direction from
        // the centre and the address.
        assertTrue(host.screen().contains("poi-item poi-item-active \"天安门\" \"9m S | 北京市东城区东长安街\""))
        assertTrue(log.toString("UTF-8").contains("nearby payload=\"p1\""))
    }

    @Test
    fun `opens at the device location, or at defaultPoi without one`() {
        // The property holds latitude then longitude, separated by a comma.
        System.setProperty("host.location", "39.925368,116.396675")
        assertEquals("景山公园", open().titles[0])
        System.clearProperty("host.location")
        val host = open()
        assertEquals(defaultPoi.latitude, host.page.latitude)
        assertEquals("天安门", host.titles[0])
    }

    @Test
    fun `scrolling to the end appends the next page until a short one`() {
        val host = open(*point)
        // The first page held 10 rows, so this append adds 1 row, a short page; the second end is
        // refused by scrolltolower, leaving the first load and one append.
        host.act("end")
        assertEquals(11, host.titles.size)
        host.act("end")
        assertEquals(2, calls("nearby"))
    }

    @Test
    fun `a drag's end lists the places around the new centre, other region changes reload nothing`() {
        val host = open(*point)
        host.act("drag 39.915,116.404")
        assertEquals(39.915, host.page.latitude)
        assertEquals("劳动人民文化宫", host.titles[0])
        createMapContext("map", host.page)!!.moveToLocation(MapContextMoveToLocationOptions(39.9, 116.4))
        // An end event caused by update, after a programmatic move, must not add a call beyond the
        // first load and the drag.
        host.page.regionchange(UniMapRegionChangeEvent("end", "update"))
        EventLoop.run()
        assertEquals(2, calls("nearby"))
    }

    @Test
    fun `search lists the matching places once typing pauses, paged, and a keyword opens in it`() {
        val host = open(*point)
        host.act("focus")
        // Keys arrive 100 ms apart, inside the 300 ms delay, so only the pause after the last key
        // sends a search.
        host.act("type 前门")
        assertEquals(1, calls("search"))
        assertEquals(listOf("毛主席纪念堂", "正阳门"), host.titles)
        assertTrue(host.screen().contains("style=top:300px;transform:translateY(-53px)"))
        host.act("type 北京")
        host.act("end")
        assertEquals(11, host.titles.size)
        // Empty text empties the list without searching, so the count stays at three: the two
        // typed texts and one next page.
        host.act("type")
        assertTrue(host.titles.isEmpty())
        assertEquals(3, calls("search"))
        assertEquals(listOf("毛主席纪念堂", "正阳门"), open(*point, "keyword=前门").titles)
    }

    @Test
    fun `cancelling the search brings back the list, selection, scroll top and point`() {
        val host = open(*point)
        // tap counts rows from 1, so tap 3 selects index 2.
        host.act("tap 3")
        host.act("scroll 120")
        val before = host.titles
        host.act("focus")
        host.act("type 前门")
        host.act("cancel")
        assertEquals(before, host.titles)
        assertEquals(2, host.page.selected)
        assertEquals(120.0, host.page.scrollTop)
        assertEquals("", host.page.searchValue)
        assertTrue(host.screen().contains("style=top:406px;transform:translateY(0px)"))
    }

    @Test
    fun `tapping a row selects it and moves the map there without reloading`() {
        val host = open(*point)
        host.act("tap 3")
        assertEquals(2, host.page.selected)
        // After the tap, the map centre is the third row's point, and the nearby count stays at 1.
        createMapContext("map", host.page)!!.getCenterLocation(MapContextGetCenterLocationOptions { assertEquals(39.910631, it.latitude) })
        assertEquals(1, calls("nearby"))
    }

    @Test
    fun `OK hands the caller the selected place, back and the back key cancel, OK with nothing listed does nothing`() {
        val host = open(*point)
        host.act("tap 3")
        host.act("ok")
        assertEquals("success: {\"name\":\"劳动人民文化宫\",\"address\":\"北京市东城区东长安街\",\"latitude\":39.910631,\"longitude\":116.401585}", host.result)
        assertFalse(host.open)
        for (action in listOf("back", "backkey")) {
            val cancelled = open(*point)
            cancelled.act(action)
            assertEquals("fail: {\"errCode\":1,\"errMsg\":\"chooseLocation:fail cancel\"}", cancelled.result)
            assertFalse(cancelled.open)
        }
        // With an empty space id the list stays empty, so OK has no row to confirm; the page stays
        // open and no result is set.
        System.setProperty("unicloud.space", "")
        val empty = open(*point)
        empty.act("ok")
        assertEquals("", empty.result)
        assertTrue(empty.open)
    }

    @Test
    fun `map reset goes back to the device location`() {
        System.setProperty("host.location", "39.925368,116.396675")
        val host = open(*point)
        host.act("reset")
        assertEquals(39.925368, host.page.latitude)
        assertEquals("景山公园", host.titles[0])
    }

    @Test
    fun `appearance follows the system settings, unknown languages fall back to zh-Hans`() {
        System.setProperty("host.language", "en")
        System.setProperty("host.theme", "dark")
        System.setProperty("host.window", "812x375")
        System.setProperty("host.safeAreaBottom", "21")
        val host = open(*point)
        for (text in listOf("dark{backgroundColor=#181818}", "landscape{flexDirection=row}", "\"cancel\"", "\"ok\"", "placeholder=Search location", "style=padding-bottom:21px;")) {
            assertTrue(host.screen().contains(text), text)
        }
        // Once loading has finished, the spinner has turned at least once and has stopped.
        assertTrue(host.page.loadingRotate.toDouble() > 0 && !host.page.loading)
        System.setProperty("host.language", "fr")
        // fr is not a known language, so the texts fall back to zh-Hans.
        assertTrue(open(*point).screen().contains("\"确定\""))
    }

    @Test
    fun `errors show why and the page goes on`() {
        System.setProperty("unicloud.space", "")
        val unbound = open(*point)
        assertTrue(unbound.screen().contains("style=flex: 1;"))
        assertTrue(unbound.page.errMsg.contains("服务空间") && unbound.titles.isEmpty())
        assertEquals(0, calls("nearby"))
        System.clearProperty("unicloud.space")
        System.setProperty("unicloud.objects", "")
        assertTrue(open(*point).page.errMsg.contains("请安装 uni-map-common 插件"))
        System.clearProperty("unicloud.objects")
        // A latitude of 95 lies outside -90 to 90, and errMsg reports the point with the latitude
        // written as a double.
        assertEquals("位置 95.0,116.3975 不合法", open("latitude=95", "longitude=116.3975").page.errMsg)
    }

    @Test
    fun `rules - distance text, direction, page policy, a distance of 0 takes the chooser's point`() {
        val page = open(*point).page
        // Below 1000 metres the distance is shown in m; from 1000 up it is shown in km with one
        // decimal.
        assertEquals(listOf("999m", "1.2km"), listOf(999, 1234).map { page.distanceHandle(it) })
        val at = PoiLocation(39.9, 116.4)
        assertEquals(listOf("NE", "W"), listOf(PoiLocation(40.0, 116.53), PoiLocation(39.9, 116.3)).map { page.calcDirection(at, it) })
        // PoiOptions gives policy 3 for page 1 and 4 for page 2.
        assertEquals(listOf(3, 4), listOf(1, 2).map { PoiOptions(it, 10).policy })
        val item = { distance: Int -> UTSJSONObject(mapOf("title" to "t", "address" to "a", "distance" to distance, "location" to UTSJSONObject(mapOf("lat" to 1.0, "lng" to 2.0)))) }
        // A distance of 0 takes the page's point as the location, while any other distance keeps
        // the item's own lat.
        assertEquals(page.latitude, PoiListItem(page)(item(0), 0).location.latitude)
        assertEquals(1.0, PoiListItem(page)(item(5), 0).location.latitude)
    }
}
