package app.resources.strings

import org.jetbrains.compose.resources.StringResource as x

/**
 * Holds one cached x per getter. As an object it is built once, on first access, and its property
 * initializers then run top to bottom. No initResourceN call happens at that point, because each
 * one is wrapped in lazy.
 */
object StringResources {

    /**
     * Each getIconN returns the value behind resourceN, so the number in the name decides which
     * value comes back. The first call runs initResource1, and every later call returns that same
     * instance without running it again.
     */
    fun getIcon1(key: ComposeResources.StringKey): x = resource1.value

    fun getIcon2(key: ComposeResources.StringKey): x = resource2.value

    fun getIcon3(key: ComposeResources.StringKey): x = resource3.value

    fun getIcon4(key: ComposeResources.StringKey): x = resource4.value

    fun getIcon5(key: ComposeResources.StringKey): x = resource5.value

    fun getIcon6(key: ComposeResources.StringKey): x = resource6.value

    fun getIcon7(key: ComposeResources.StringKey): x = resource7.value

    fun getIcon8(key: ComposeResources.StringKey): x = resource8.value

    fun getIcon9(key: ComposeResources.StringKey): x = resource9.value

    fun getIcon10(key: ComposeResources.StringKey): x = resource10.value

    fun getIcon11(key: ComposeResources.StringKey): x = resource11.value

    fun getIcon12(key: ComposeResources.StringKey): x = resource12.value

    fun getIcon13(key: ComposeResources.StringKey): x = resource13.value

    fun getIcon14(key: ComposeResources.StringKey): x = resource14.value

    fun getIcon15(key: ComposeResources.StringKey): x = resource15.value

    fun getIcon16(key: ComposeResources.StringKey): x = resource16.value

    fun getIcon17(key: ComposeResources.StringKey): x = resource17.value

    fun getIcon18(key: ComposeResources.StringKey): x = resource18.value

    fun getIcon19(key: ComposeResources.StringKey): x = resource19.value

    fun getIcon20(key: ComposeResources.StringKey): x = resource20.value

    fun getIcon21(key: ComposeResources.StringKey): x = resource21.value

    fun getIcon22(key: ComposeResources.StringKey): x = resource22.value

    fun getIcon23(key: ComposeResources.StringKey): x = resource23.value

    fun getIcon24(key: ComposeResources.StringKey): x = resource24.value

    fun getIcon25(key: ComposeResources.StringKey): x = resource25.value

    fun getIcon26(key: ComposeResources.StringKey): x = resource26.value

    fun getIcon27(key: ComposeResources.StringKey): x = resource27.value

    fun getIcon28(key: ComposeResources.StringKey): x = resource28.value

    fun getIcon29(key: ComposeResources.StringKey): x = resource29.value

    fun getIcon30(key: ComposeResources.StringKey): x = resource30.value

    fun getIcon31(key: ComposeResources.StringKey): x = resource31.value

    fun getIcon32(key: ComposeResources.StringKey): x = resource32.value

    fun getIcon33(key: ComposeResources.StringKey): x = resource33.value

    fun getIcon34(key: ComposeResources.StringKey): x = resource34.value

    fun getIcon35(key: ComposeResources.StringKey): x = resource35.value

    fun getIcon36(key: ComposeResources.StringKey): x = resource36.value

    fun getIcon37(key: ComposeResources.StringKey): x = resource37.value

    fun getIcon38(key: ComposeResources.StringKey): x = resource38.value

    fun getIcon39(key: ComposeResources.StringKey): x = resource39.value

    fun getIcon40(key: ComposeResources.StringKey): x = resource40.value

    fun getIcon41(key: ComposeResources.StringKey): x = resource41.value

    fun getIcon42(key: ComposeResources.StringKey): x = resource42.value

    fun getIcon43(key: ComposeResources.StringKey): x = resource43.value

    fun getIcon44(key: ComposeResources.StringKey): x = resource44.value

    fun getIcon45(key: ComposeResources.StringKey): x = resource45.value

    fun getIcon46(key: ComposeResources.StringKey): x = resource46.value

    fun getIcon47(key: ComposeResources.StringKey): x = resource47.value

    fun getIcon48(key: ComposeResources.StringKey): x = resource48.value

    fun getIcon49(key: ComposeResources.StringKey): x = resource49.value

    fun getIcon50(key: ComposeResources.StringKey): x = resource50.value

    fun getIcon51(key: ComposeResources.StringKey): x = resource51.value

    fun getIcon52(key: ComposeResources.StringKey): x = resource52.value

    fun getIcon53(key: ComposeResources.StringKey): x = resource53.value

    fun getIcon54(key: ComposeResources.StringKey): x = resource54.value

    fun getIcon55(key: ComposeResources.StringKey): x = resource55.value

    fun getIcon56(key: ComposeResources.StringKey): x = resource56.value

    fun getIcon57(key: ComposeResources.StringKey): x = resource57.value

    fun getIcon58(key: ComposeResources.StringKey): x = resource58.value

    fun getIcon59(key: ComposeResources.StringKey): x = resource59.value

    fun getIcon60(key: ComposeResources.StringKey): x = resource60.value

    fun getIcon61(key: ComposeResources.StringKey): x = resource61.value

    fun getIcon62(key: ComposeResources.StringKey): x = resource62.value

    fun getIcon63(key: ComposeResources.StringKey): x = resource63.value

    fun getIcon64(key: ComposeResources.StringKey): x = resource64.value

    fun getIcon65(key: ComposeResources.StringKey): x = resource65.value

    fun getIcon66(key: ComposeResources.StringKey): x = resource66.value

    fun getIcon67(key: ComposeResources.StringKey): x = resource67.value

    fun getIcon68(key: ComposeResources.StringKey): x = resource68.value

    fun getIcon69(key: ComposeResources.StringKey): x = resource69.value

    fun getIcon70(key: ComposeResources.StringKey): x = resource70.value

    fun getIcon71(key: ComposeResources.StringKey): x = resource71.value

    fun getIcon72(key: ComposeResources.StringKey): x = resource72.value

    fun getIcon73(key: ComposeResources.StringKey): x = resource73.value

    fun getIcon74(key: ComposeResources.StringKey): x = resource74.value

    fun getIcon75(key: ComposeResources.StringKey): x = resource75.value

    fun getIcon76(key: ComposeResources.StringKey): x = resource76.value

    fun getIcon77(key: ComposeResources.StringKey): x = resource77.value

    fun getIcon78(key: ComposeResources.StringKey): x = resource78.value

    fun getIcon79(key: ComposeResources.StringKey): x = resource79.value

    fun getIcon80(key: ComposeResources.StringKey): x = resource80.value

    fun getIcon81(key: ComposeResources.StringKey): x = resource81.value

    fun getIcon82(key: ComposeResources.StringKey): x = resource82.value

    fun getIcon83(key: ComposeResources.StringKey): x = resource83.value

    fun getIcon84(key: ComposeResources.StringKey): x = resource84.value

    fun getIcon85(key: ComposeResources.StringKey): x = resource85.value

    fun getIcon86(key: ComposeResources.StringKey): x = resource86.value

    fun getIcon87(key: ComposeResources.StringKey): x = resource87.value

    fun getIcon88(key: ComposeResources.StringKey): x = resource88.value

    fun getIcon89(key: ComposeResources.StringKey): x = resource89.value

    fun getIcon90(key: ComposeResources.StringKey): x = resource90.value

    fun getIcon91(key: ComposeResources.StringKey): x = resource91.value

    fun getIcon92(key: ComposeResources.StringKey): x = resource92.value

    fun getIcon93(key: ComposeResources.StringKey): x = resource93.value

    fun getIcon94(key: ComposeResources.StringKey): x = resource94.value

    fun getIcon95(key: ComposeResources.StringKey): x = resource95.value

    fun getIcon96(key: ComposeResources.StringKey): x = resource96.value

    fun getIcon97(key: ComposeResources.StringKey): x = resource97.value

    fun getIcon98(key: ComposeResources.StringKey): x = resource98.value

    fun getIcon99(key: ComposeResources.StringKey): x = resource99.value

    /**
     * lazy without a mode argument uses LazyThreadSafetyMode.SYNCHRONIZED. Concurrent first calls
     * therefore run initResource2 only once, and the other callers block until it returns. If the
     * initializer throws, the exception reaches the getter's caller and nothing is cached, so the
     * next call runs it again.
     */
    private val resource2: Lazy<x> = lazy { initResource2() }

    private val resource3: Lazy<x> = lazy { initResource3() }

    private val resource4: Lazy<x> = lazy { initResource4() }

    private val resource5: Lazy<x> = lazy { initResource5() }

    private val resource6: Lazy<x> = lazy { initResource6() }

    private val resource7: Lazy<x> = lazy { initResource7() }

    private val resource8: Lazy<x> = lazy { initResource8() }

    private val resource9: Lazy<x> = lazy { initResource9() }

    private val resource10: Lazy<x> = lazy { initResource10() }

    private val resource11: Lazy<x> = lazy { initResource11() }

    private val resource12: Lazy<x> = lazy { initResource12() }

    private val resource13: Lazy<x> = lazy { initResource13() }

    private val resource14: Lazy<x> = lazy { initResource14() }

    private val resource15: Lazy<x> = lazy { initResource15() }

    private val resource16: Lazy<x> = lazy { initResource16() }

    private val resource17: Lazy<x> = lazy { initResource17() }

    private val resource18: Lazy<x> = lazy { initResource18() }

    private val resource19: Lazy<x> = lazy { initResource19() }

    private val resource20: Lazy<x> = lazy { initResource20() }

    private val resource21: Lazy<x> = lazy { initResource21() }

    private val resource22: Lazy<x> = lazy { initResource22() }

    private val resource23: Lazy<x> = lazy { initResource23() }

    private val resource24: Lazy<x> = lazy { initResource24() }

    private val resource25: Lazy<x> = lazy { initResource25() }

    private val resource26: Lazy<x> = lazy { initResource26() }

    private val resource27: Lazy<x> = lazy { initResource27() }

    private val resource28: Lazy<x> = lazy { initResource28() }

    private val resource29: Lazy<x> = lazy { initResource29() }

    private val resource30: Lazy<x> = lazy { initResource30() }

    private val resource31: Lazy<x> = lazy { initResource31() }

    private val resource32: Lazy<x> = lazy { initResource32() }

    private val resource33: Lazy<x> = lazy { initResource33() }

    private val resource34: Lazy<x> = lazy { initResource34() }

    private val resource35: Lazy<x> = lazy { initResource35() }

    private val resource36: Lazy<x> = lazy { initResource36() }

    private val resource37: Lazy<x> = lazy { initResource37() }

    private val resource38: Lazy<x> = lazy { initResource38() }

    private val resource39: Lazy<x> = lazy { initResource39() }

    private val resource40: Lazy<x> = lazy { initResource40() }

    private val resource41: Lazy<x> = lazy { initResource41() }

    private val resource42: Lazy<x> = lazy { initResource42() }

    private val resource43: Lazy<x> = lazy { initResource43() }

    private val resource44: Lazy<x> = lazy { initResource44() }

    private val resource45: Lazy<x> = lazy { initResource45() }

    private val resource46: Lazy<x> = lazy { initResource46() }

    private val resource47: Lazy<x> = lazy { initResource47() }

    private val resource48: Lazy<x> = lazy { initResource48() }

    private val resource49: Lazy<x> = lazy { initResource49() }

    private val resource50: Lazy<x> = lazy { initResource50() }

    private val resource51: Lazy<x> = lazy { initResource51() }

    private val resource52: Lazy<x> = lazy { initResource52() }

    private val resource53: Lazy<x> = lazy { initResource53() }

    private val resource54: Lazy<x> = lazy { initResource54() }

    private val resource55: Lazy<x> = lazy { initResource55() }

    private val resource56: Lazy<x> = lazy { initResource56() }

    private val resource57: Lazy<x> = lazy { initResource57() }

    private val resource58: Lazy<x> = lazy { initResource58() }

    private val resource59: Lazy<x> = lazy { initResource59() }

    private val resource60: Lazy<x> = lazy { initResource60() }

    // Assigned elsewhere in this object.
    private val resource61: Lazy<x>
    /**
     * Like resource61, these hold nothing until that assignment runs. It must happen before any
     * getIcon61 to getIcon92 call, including calls made while this object is still being
     * constructed.
     */
    private val resource62: Lazy<x>
    private val resource63: Lazy<x>
    private val resource64: Lazy<x>
    private val resource65: Lazy<x>
    private val resource66: Lazy<x>
    private val resource67: Lazy<x>
    private val resource68: Lazy<x>
    private val resource69: Lazy<x>
    private val resource70: Lazy<x>
    private val resource71: Lazy<x>
    private val resource72: Lazy<x>
    private val resource73: Lazy<x>
    private val resource74: Lazy<x>
    private val resource75: Lazy<x>
    private val resource76: Lazy<x>
    private val resource77: Lazy<x>
    private val resource78: Lazy<x>
    private val resource79: Lazy<x>
    private val resource80: Lazy<x>
    private val resource81: Lazy<x>
    private val resource82: Lazy<x>
    private val resource83: Lazy<x>
    private val resource84: Lazy<x>
    private val resource85: Lazy<x>
    private val resource86: Lazy<x>
    private val resource87: Lazy<x>
    private val resource88: Lazy<x>
    private val resource89: Lazy<x>
    private val resource90: Lazy<x>
    private val resource91: Lazy<x>
    private val resource92: Lazy<x>

    /**
     * Declared after every other property, so its initializer runs last during construction. An
     * initializer or init block placed above this line that calls getIcon1 would read resource1
     * before it is set. Only calls made after construction finishes are sure to see it assigned.
     */
    private val resource1: Lazy<x> = lazy { initResource1() }
}
