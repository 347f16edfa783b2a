/*
 * Keeps the page's state in fields and its actions in fields holding callables built with this
 * page; render passes those action fields to the map, list, search box and buttons as their
 * handlers. Options come from the query, and the point comes from those options or from the
 * device. Each list load goes through callUniMapCo, which spins an indicator until the cloud
 * promise settles; after that, poiHandle replaces or extends pois according to pageIndex. Confirm
 * and back report to the caller's success or fail callback, then close the dialog page.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.extapi.GetLocationOptions
import io.dcloud.uniapp.extapi.GetLocationSuccess
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.getLocation
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.ReactiveData
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.h
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf
import uts.sdk.modules.DCloudUniCloudClient.UniCloud
import uts.sdk.modules.DCloudUniMapTencent.MapContext
import uts.sdk.modules.DCloudUniMapTencent.MapContextGetCenterLocationOptions
import uts.sdk.modules.DCloudUniMapTencent.MapContextGetCenterLocationResult
import uts.sdk.modules.DCloudUniMapTencent.MapContextMoveToLocationOptions
import uts.sdk.modules.DCloudUniMapTencent.UniMapRegionChangeEvent
import uts.sdk.modules.DCloudUniMapTencent.createMapContext

/**
 * The chooser page: a map centred on the point whose places are listed, the list below it, a
 * search box, OK and cancel. The host opens it with the caller's options as its query.
 */
open class UniChooseLocation(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins) {
    /**
     * Starts at defaultPoi until onReady takes the caller's point or the device location; getPoi,
     * poiSearch and the bound map all read these two fields.
     */
    open var latitude: Number = defaultPoi.latitude
    open var longitude: Number = defaultPoi.longitude
    /**
     * Index into pois of the highlighted row; confirm checks it against pois.length before
     * reading.
     */
    open var selected: Number = 0
    /**
     * True while search is in use; it decides whether focusing saves lastPoi and whether the
     * search cancel text is drawn.
     */
    open var isFocus = false
    open var isLandscape = false
    open var mapHeight: Number = 0
    open var language = "zh-Hans"
    open var theme = "light"
    open var safeAreaInsetsBottom: Number = 0
    open var useUniCloud = true
    open var errMsg = ""
    open var loading = false
    /**
     * Rotation in degrees applied to the loading image; callUniMapCo's 100 ms interval runs
     * LoadingRotateCallback while a call is pending.
     */
    open var loadingRotate: Number = 0
    open var loadingTimer: Number = 0
    open var chooseLocationOptions = ChooseLocationOptions()
    // Objects are kept through the framework's reactive wrapping.
    open var pois: UTSArray<Poi> by ReactiveData(utsArrayOf())
    /**
     * Null latitude and longitude mean nothing is kept, which makes cancelSearch reload instead of
     * restoring.
     */
    open var lastPoi: LastPoi by ReactiveData(LastPoi(null, null, 0, utsArrayOf(), 0))
    open var searchValue = ""
    /**
     * Handle of the pending 300 ms search delay, cleared on each keystroke and on cancel.
     */
    open var searchValueChangeTimer: Number = 0
    /**
     * 1-based page last asked for; poiHandle treats 1 as a fresh list.
     */
    open var pageIndex: Number = 1
    /**
     * Also the short-page threshold: a page with fewer than 10 items marks the last page.
     */
    open var pageSize: Number = 10
    open var isLastPage = false
    open var scrollTop: Number = 0

    /**
     * Each computed value builds a new helper from the page and calls it on every read, so render
     * always sees the current language, theme and layout.
     */
    open val languageTextInfo: UTSJSONObject get() = LanguageTextInfo(this)()
    open val containerStyle: String get() = ContainerStyle(this)()
    open val topStyle: String get() = TopStyle(this)()
    open val bottomStyle: String get() = BottomStyle(this)()
    open val themeClass: String get() = ThemeClass(this)()
    open val layoutClass: String get() = LayoutClass(this)()

    /**
     * Action fields default to callables built with this page; render hands these fields, not the
     * gen_ methods, to the view tree.
     */
    open var initPageOptions: (query: UTSJSONObject) -> Unit = InitPageOptionsRef(this)
    open var checkUniCloud: () -> Unit = CheckUniCloudCallback(this)
    open var getSystemInfo: () -> Unit = GetSystemInfoRef(this)
    open var getSafeAreaInsets: () -> Unit = GetSafeAreaInsetsRef(this)
    open var getLocation: () -> Unit = GetLocation(this)
    open var getMapContext: () -> MapContext? = GetMapContext(this)
    open var callUniMapCo: (name: String, value: UTSJSONObject) -> UTSPromise<UTSJSONObject> = CallUniMapCoCallback(this)
    open var getPoi: (reset: String) -> Unit = GetPoiRef(this)
    open var poiSearch: (listType: String) -> Unit = PoiSearchRef(this)
    open var poiHandle: (pois: UTSArray<UTSJSONObject>) -> Unit = PoiHandleRef(this)
    open var distanceHandle: (distance: Number) -> String = DistanceHandleCallback(this)
    open var calcDirection: (p1: PoiLocation, p2: PoiLocation) -> String = CalcDirectionCallback(this)
    open var selectPoi: (poi: Poi, index: Number) -> Unit = SelectPoiRef(this)
    open var regionchange: (evt: UniMapRegionChangeEvent) -> Unit = RegionChangeRef(this)
    open var mapReset: () -> Unit = MapResetRef(this)
    open var scrolltolower: () -> Unit = ScrollToLowerRef(this)
    open var updateScrollTop: (top: Number) -> Unit = UpdateScrollTopRef(this)
    open var searchValueChange: (evt: UniInputEvent) -> Unit = SearchValueChangeRef(this)
    open var clearSearchValueChangeTimer: () -> Unit = ClearSearchValueChangeTimerCallback(this)
    open var cancelSearch: () -> Unit = CancelSearchCallback(this)
    open var confirm: () -> Unit = ConfirmCallback(this)
    open var back: () -> Unit = BackCallback(this)
    open var closeDialogPage: () -> Unit = CloseDialogPageCallback(this)

    override fun onLoad(query: UTSJSONObject) {
        this.initPageOptions(query)
    }

    /**
     * With a caller's point, the map is not moved explicitly; it follows the latitude and
     * longitude bound in render. A keyword stored in onLoad makes the first load a search instead
     * of a nearby list.
     */
    override fun onReady() {
        val options = this.chooseLocationOptions
        if (options.latitude != null && options.longitude != null) {
            this.latitude = options.latitude!!
            this.longitude = options.longitude!!
            if (this.searchValue != "") this.poiSearch("reset") else this.getPoi("reset")
        } else {
            this.getLocation()
        }
    }

    /**
     * Returning true marks the back key as handled, so it acts like cancel: fail is called and the
     * page closes.
     */
    override fun onBackPress(): Boolean {
        this.back()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    open fun gen_initPageOptions_fn(query: UTSJSONObject) {
        // Latitude, longitude and keyword are cast from the untyped query, so they must already
        // have those types; a missing key gives null, and the callbacks are cast unchecked.
        this.chooseLocationOptions = ChooseLocationOptions(
            latitude = query.get("latitude") as Number?,
            longitude = query.get("longitude") as Number?,
            keyword = query.get("keyword") as String?,
            payload = query.get("payload"),
            success = query.get("success") as ((res: ConfirmRes) -> Unit)?,
            fail = query.get("fail") as ((err: UTSJSONObject) -> Unit)?
        )
        // A keyword opens the page in search.
        this.searchValue = this.chooseLocationOptions.keyword ?: ""
        this.isFocus = this.searchValue != ""
        // System settings are read here, in onLoad, so language, theme and layout are set before
        // onReady loads any list.
        this.checkUniCloud()
        this.getSystemInfo()
        this.getSafeAreaInsets()
    }

    open fun gen_checkUniCloud_fn() {
        // A null spaceId means no bound service space; the page keeps running and shows errMsg in
        // the list.
        this.useUniCloud = (uniCloud as UniCloud).spaceId != null
        if (!this.useUniCloud) {
            this.errMsg = "uni.chooseLocation 依赖 uniCloud，请先为应用关联 uniCloud 服务空间"
        }
    }

    open fun gen_getSystemInfo_fn() {
        val info = getSystemInfoSync()
        this.language = info.appLanguage
        this.theme = info.osTheme
        // Wider than tall counts as landscape, and a square window as portrait. Example: 812x375
        // gives landscape and a mapHeight of 187.5.
        this.isLandscape = info.windowWidth > info.windowHeight
        this.mapHeight = info.windowHeight / 2
    }

    open fun gen_getSafeAreaInsets_fn() {
        this.safeAreaInsetsBottom = getSystemInfoSync().safeAreaInsets.bottom
    }

    open fun gen_getLocation_fn() {
        // gcj02 asks for coordinates in the GCJ-02 system rather than raw WGS-84.
        getLocation(GetLocationOptions(type = "gcj02", success = fun(res: GetLocationSuccess) {
            this.latitude = res.latitude
            this.longitude = res.longitude
        }, fail = fun(_: String) {
            // A failed lookup falls back to defaultPoi instead of keeping the previous point.
            this.latitude = defaultPoi.latitude
            this.longitude = defaultPoi.longitude
        }, complete = fun() {
            this.getMapContext()?.moveToLocation(MapContextMoveToLocationOptions(latitude = this.latitude, longitude = this.longitude))
            if (this.searchValue != "") this.poiSearch("reset") else this.getPoi("reset")
        }))
    }

    open fun gen_getMapContext_fn(): MapContext? {
        return createMapContext("map", this)
    }

    open fun gen_callUniMapCo_fn(name: String, value: UTSJSONObject): UTSPromise<UTSJSONObject> {
        // Clearing any running interval first means a second call made before the first settles
        // leaves only one spinner interval.
        clearInterval(this.loadingTimer)
        this.loading = true
        this.loadingTimer = setInterval(LoadingRotateCallback(this), 100)
        // One handler serves both fulfil and reject, so the spinner stops whatever the outcome;
        // the original promise is returned, not the one then creates.
        val stopLoading = fun(_: Any?) {
            clearInterval(this.loadingTimer)
            this.loading = false
        }
        val promise = UTSPromise(CallUniMapCoPromise(this, name, value))
        promise.then(stopLoading, stopLoading)
        return promise
    }

    /**
     * Lists the places around the point (poiSearch: those matching the search text): "reset" asks
     * for the first page, anything else the next.
     */
    open fun gen_getPoi_fn(reset: String) {
        // Example: after two pages pageIndex is 2, so "add" asks for page 3 and "reset" goes back
        // to 1. It is set before the call, so poiHandle sees the page that was asked for.
        this.pageIndex = if (reset == "reset") 1 else this.pageIndex + 1
        this.callUniMapCo("nearby", PoiRequest(this.latitude, this.longitude, this.pageIndex, this.pageSize)).then(fun(res: UTSJSONObject) {
            // The response must carry a pois array of JSON objects; the cast fails otherwise.
            this.poiHandle(res.get("pois") as UTSArray<UTSJSONObject>)
        })
    }

    open fun gen_poiSearch_fn(listType: String) {
        this.pageIndex = if (listType == "reset") 1 else this.pageIndex + 1
        this.callUniMapCo("search", PoiSearchOptions(this.searchValue, this.pageIndex, this.pageSize, this.latitude, this.longitude)).then(fun(res: UTSJSONObject) {
            this.poiHandle(res.get("pois") as UTSArray<UTSJSONObject>)
        })
    }

    /**
     * The first page replaces the list and selects its first row; later pages are appended. A
     * short page is the last.
     */
    open fun gen_poiHandle_fn(pois: UTSArray<UTSJSONObject>) {
        val list = pois.map(PoiListItem(this))
        // Example: with pageSize 10, a page of 10 leaves more to load, while a page of 1 sets
        // isLastPage and scrolltolower stops asking.
        this.isLastPage = list.length < this.pageSize
        if (numberEquals(this.pageIndex, 1)) {
            this.pois = list
            this.scrollTop = 0
            // nextTick defers ClearSelected until the view has taken the new list.
            nextTick(ClearSelected(this))
        } else {
            // concat makes a new array, so pois is replaced as a whole rather than changed in
            // place.
            this.pois = this.pois.concat(list)
        }
    }

    open fun gen_distanceHandle_fn(distance: Number): String {
        // Example: 999 gives "999m", 1000 gives "1.0km" and 1234 gives "1.2km"; toFixed(1) keeps
        // one decimal.
        if (distance < 1000) {
            return "${distance.toString(10)}m"
        }
        return "${(distance / 1000).toFixed(1)}km"
    }

    /**
     * Computes the initial great-circle bearing from p1 to p2 as atan2 of y and x, then picks one
     * of eight 45-degree sectors centred on each compass point. Example: a bearing of 350 gives
     * round(7.78) = 8, and 8 % 8 wraps to N.
     */
    open fun gen_calcDirection_fn(p1: PoiLocation, p2: PoiLocation): String {
        val toRadians = ToRadians()
        val lat1 = toRadians(p1.latitude)
        val lat2 = toRadians(p2.latitude)
        val dLng = toRadians(p2.longitude - p1.longitude)
        val y = Math.sin(dLng) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)
        // After conversion, atan2 gives -180 to 180 degrees; adding 360 and taking the remainder
        // keeps the bearing in 0 to 360.
        val bearing = (ToDegrees()(Math.atan2(y, x)) + 360) % 360
        return utsArrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[Math.round(bearing / 45) % 8]
    }

    /**
     * Only the highlight and the map move here; regionchange ignores changes not caused by a drag,
     * so the list is not reloaded.
     */
    open fun gen_selectPoi_fn(poi: Poi, index: Number) {
        this.selected = index
        this.getMapContext()?.moveToLocation(MapContextMoveToLocationOptions(latitude = poi.location.latitude, longitude = poi.location.longitude))
    }

    open fun gen_regionchange_fn(evt: UniMapRegionChangeEvent) {
        // Only the end of a user drag reloads; begin events and region changes with any other
        // cause are ignored.
        if (evt.type != "end" || evt.causedBy != "drag") {
            return
        }
        // The new centre is read from the map, not from the event, and the list restarts at page 1
        // around it.
        this.getMapContext()?.getCenterLocation(MapContextGetCenterLocationOptions(success = fun(res: MapContextGetCenterLocationResult) {
            this.latitude = res.latitude
            this.longitude = res.longitude
            this.getPoi("reset")
        }))
    }

    /**
     * Asks the device again, so a failed lookup moves the page to defaultPoi.
     */
    open fun gen_mapReset_fn() {
        this.getLocation()
    }

    open fun gen_scrolltolower_fn() {
        // Prevents a second page request while one is pending, and any request after a short page.
        if (this.loading || this.isLastPage) {
            return
        }
        if (this.searchValue != "") this.poiSearch("add") else this.getPoi("add")
    }

    open fun gen_updateScrollTop_fn(top: Number) {
        this.scrollTop = top
    }

    /**
     * Every keystroke restarts the 300 ms delay, so only a pause in typing sends a search.
     * Example: two keys 100 ms apart send one search, 300 ms after the second key.
     */
    open fun gen_searchValueChange_fn(evt: UniInputEvent) {
        this.searchValue = evt.detail.value
        this.clearSearchValueChangeTimer()
        // Clearing the text empties the list and marks it as last, so scrolltolower sends nothing.
        if (this.searchValue == "") {
            this.pois = utsArrayOf()
            this.isLastPage = true
            return
        }
        this.searchValueChangeTimer = setTimeout(fun() {
            this.poiSearch("reset")
        }, 300)
    }

    open fun gen_clearSearchValueChangeTimer_fn() {
        clearTimeout(this.searchValueChangeTimer)
    }

    /**
     * When nothing was kept (the page opened in search), the places around the point are listed.
     */
    open fun gen_cancelSearch_fn() {
        // The pending delayed search is cancelled first, so it cannot replace the restored list
        // afterwards.
        this.clearSearchValueChangeTimer()
        this.searchValue = ""
        this.isFocus = false
        val lastPoi = this.lastPoi
        if (lastPoi.latitude == null || lastPoi.longitude == null) {
            this.getPoi("reset")
        } else {
            this.latitude = lastPoi.latitude!!
            this.longitude = lastPoi.longitude!!
            this.pois = lastPoi.pois
            this.selected = lastPoi.selected
            this.scrollTop = lastPoi.scrollTop
            // pageIndex is rebuilt from the kept length. Example: 11 kept rows give ceil(11/10) =
            // 2, and since 11 < 20 the list is the last page; 20 rows give page 2 with more to
            // load.
            this.pageIndex = Math.ceil(lastPoi.pois.length / this.pageSize)
            this.isLastPage = lastPoi.pois.length < this.pageIndex * this.pageSize
        }
        // The list element is found by its ref and handed to ResetTransform on the next tick;
        // without the element, this step is skipped.
        val element = this.refs.get("poiList") as UniElement?
        if (element != null) {
            nextTick(ResetTransform(element))
        }
    }

    open fun gen_confirm_fn() {
        // Nothing listed or a stale index does nothing and leaves the page open; for example, 0
        // rows with selected 0.
        if (this.pois.length <= this.selected) {
            return
        }
        // success receives a ConfirmRes built from the selected Poi; without a success callback,
        // the page still closes.
        this.chooseLocationOptions.success?.invoke(ConfirmRes(this.pois[this.selected]))
        this.closeDialogPage()
    }

    open fun gen_back_fn() {
        // Cancel reaches fail as errCode 1 with a fixed message; without a fail callback, the page
        // just closes.
        this.chooseLocationOptions.fail?.invoke(UTSJSONObject(utsMapOf("errCode" to 1, "errMsg" to "chooseLocation:fail cancel")))
        this.closeDialogPage()
    }

    open fun gen_closeDialogPage_fn() {
        closeDialogPage(CloseDialogPageOptions(dialogPage = this))
    }

    override fun render(): VNode {
        val text = this.languageTextInfo
        // The current centre, from which each row's direction is computed.
        val point = PoiLocation(this.latitude, this.longitude)
        return h("view", mapOf("class" to "uni-choose-location ${this.themeClass} ${this.layoutClass}"),
            h("view", mapOf("class" to "uni-choose-location-map-box", "style" to this.containerStyle),
                h("map", mapOf("id" to "map", "latitude" to this.latitude, "longitude" to this.longitude, "onRegionchange" to this.regionchange)),
                h("view", mapOf("id" to "reset", "class" to "uni-choose-location-map-reset", "onClick" to this.mapReset))),
            h("view", mapOf("class" to "uni-choose-location-nav"),
                h("text", mapOf("id" to "back", "onClick" to this.back), text.get("cancel")),
                h("text", mapOf("id" to "ok", "onClick" to this.confirm), text.get("ok"))),
            h("view", mapOf("ref" to "poiList", "class" to "uni-choose-location-poi", "style" to "${this.topStyle}${this.bottomStyle}padding-bottom:${this.safeAreaInsetsBottom.toString(10)}px;"),
                h("view", mapOf("class" to "uni-choose-location-poi-search"),
                    h("input", mapOf("id" to "search", "value" to this.searchValue, "placeholder" to text.get("search"), "onInput" to this.searchValueChange, "onFocus" to fun() {
                        // Focusing the box keeps what is listed, to bring it back on cancel.
                        if (!this.isFocus) {
                            // lastPoi is written only on the first focus, so focusing again during
                            // a search keeps the state saved before it.
                            this.isFocus = true
                            this.lastPoi = LastPoi(this.latitude, this.longitude, this.selected, this.pois, this.scrollTop)
                        }
                    })),
                    if (this.isFocus) h("text", mapOf("id" to "search-cancel", "onClick" to this.cancelSearch), text.get("cancel")) else null),
                h("scroll-view", mapOf("id" to "list", "scroll-top" to this.scrollTop, "onScroll" to this.updateScrollTop, "onScrolltolower" to this.scrolltolower),
                    if (this.errMsg != "") h("text", mapOf("class" to "uni-choose-location-poi-error"), this.errMsg) else null,
                    this.pois.map(fun(item: Poi, index: Number): VNode {
                        // numberEquals compares by numeric value, so an index and selected of
                        // different number types still match.
                        val active = if (numberEquals(index, this.selected)) " uni-choose-location-poi-item-active" else ""
                        // Each row's handler is built with its own item and index, so a tap
                        // selects exactly that row.
                        return h("view", mapOf("class" to "uni-choose-location-poi-item$active", "onClick" to SelectPoiCallback(this, item, index)),
                            h("text", mapOf("class" to "uni-choose-location-poi-item-title"), item.title),
                            h("text", mapOf("class" to "uni-choose-location-poi-item-detail"), "${item.distanceStr} ${this.calcDirection(point, item.location)} | ${item.address}"))
                    }),
                    if (this.loading) h("image", mapOf("src" to loadingPath, "style" to "transform:rotate(${this.loadingRotate.toString(10)}deg);"), text.get("locationLoading")) else null)))
    }

    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = Map()
        var props: Map<String, Any?> = Map()
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var emits: Map<String, Any?> = Map()
        var components: Map<String, CreateVueComponent<*>> = Map()
        /**
         * Computed once, on first access, by Styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy(Styles())
        /**
         * Builds a new map on each read; keys are class names, and the inner "" key holds that
         * class's declarations.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() = utsMapOf(
                "uni-choose-location-light" to utsMapOf("" to utsMapOf("backgroundColor" to "#ffffff")),
                "uni-choose-location-dark" to utsMapOf("" to utsMapOf("backgroundColor" to "#181818")),
                "uni-choose-location-vertical" to utsMapOf("" to utsMapOf("flexDirection" to "column")),
                "uni-choose-location-landscape" to utsMapOf("" to utsMapOf("flexDirection" to "row")),
                "uni-choose-location-poi-item-active" to utsMapOf("" to utsMapOf("color" to "#007aff"))
            )
    }
}
