/*
 * Registers the UniChooseLocation component and holds module-level shared values.
 * UniChooseLocationClass gives CreateVueComponent three things: the component class, a factory for
 * its options built from UniChooseLocation's static members, and a factory that creates an
 * instance from a ComponentInternalInstance and a renderer name.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.UTSJSONObject

val UniChooseLocationClass = CreateVueComponent(
    /* type = */ UniChooseLocation::class.java,
    /* options = */ fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = UniChooseLocation.inheritAttrs,
            __file = "page",
            inject = UniChooseLocation.inject,
            props = UniChooseLocation.props,
            propsNeedCastKeys = UniChooseLocation.propsNeedCastKeys,
            emits = UniChooseLocation.emits,
            components = UniChooseLocation.components,
            styles = UniChooseLocation.styles,
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): UniChooseLocation {
        return UniChooseLocation(instance, renderer)
    },
)

/**
 * The arguments are latitude then longitude, the order PoiLocation takes in
 * PoiLocationReactiveObject.
 */
val defaultPoi = PoiLocation(39.908823, 116.39747);

/**
 * A PNG embedded as a base64 data URI, so it needs no file or network request.
 */
val loadingPath = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAeCAYAAAA7MK6iAAAAAXNSR0IArs4c6QAAAXdJREFUSEvdVtFthTAMdAKD0E3oABixwWOSvk5SNkCYAcomZRFIZfSoUl6IQ14l2uYXnMtd7uwoOGmpk3AhGpiI3gEgQ8SnmMM/AmwAYPwfwG3bZkmS5IjY7MlIRCLjruuu8zw3VVWN232cUnOBUurFJ6UEfPNADgC1i4AT+Mb4DQC40HmPPmALdEDEZ5dqu+aSwPk7b7iVMQSU67yutsGNMa9lWV590SGiCwCwUrtM13oxTqvRpmkaXCaxD8L/aq0v0gFFxjGNIbRGZBy60dH/zge23GgfflRK1UVRDEcY9X2fG2O4l2/XVzQXxpZ7l4jY6wFgbkB3+629/Xypj0j5E//+bsY8NLTWg2SykKkW3LkstzeIWPtkDplqQcAW6F2smF2appmtgjRYvqXFM+g5h8tYdEWKiD64dvv0CQV3mstqALsNxDePN+CHHwK5byJJLxDJaNFxkoClrP9JYDYfN31vxPaYRzPmO5ReJD65o4GlO5S+fwJ6r+Yfw6D/nQAAAABJRU5ErkJggg=="

/**
 * Language table keyed by en, zh_Hans and zh_Hant, where each entry has the same four string keys.
 */
val languageData = object : UTSJSONObject() {
    var en: LanguageDataEn = LanguageDataEn()
    var zh_Hans: LanguageDataZhHans = LanguageDataZhHans()
    var zh_Hant: LanguageDataZhHant = LanguageDataZhHant()
}
