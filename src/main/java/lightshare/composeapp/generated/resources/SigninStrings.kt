/*
 * Declares five extension properties on Res.string for sign-in texts, each a lazy StringResource
 * built once, on first read, by a private builder in this file. Each builder fills an array of
 * sixteen ResourceItems and spreads it into the item set of the resource it returns. Fifteen items
 * carry a language qualifier, or language and region, and one has no qualifiers. The builders
 * share no state, but their byte ranges follow one another in each locale's .cvr file in the order
 * shown, from signin_failed_connection to signin_methods_manage. A change to one key's lengths
 * therefore shifts the offsets of every later key in that file.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Built on first read and reused afterwards. Kotlin's lazy synchronizes by default, so concurrent
 * first reads still construct a single StringResource.
 */
internal val Res.string.signin_failed_connection: StringResource by lazy { signinFailedConnection() }

/**
 * Each ResourceItem pairs a qualifier set with a per-locale .cvr file, a byte offset into that
 * file and a byte length. Offsets count from the start of their own file, so the same key sits at
 * a different offset in every locale.
 */
private fun signinFailedConnection(): StringResource {
    // Entries in one .cvr file are packed back to back with a one-byte gap. The default entry here
    // ends at 88655 + 152 = 88807, and signin_failed_device starts at 88808. Changing the length
    // of any earlier string shifts every later offset in that file, so these numbers only stay
    // valid while they are rewritten together with the file.
    val rs = arrayOf<ResourceItem>(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 124187L, 228L),
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 102131L, 180L),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 99375L, 184L),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 103075L, 168L),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 182819L, 332L),
        ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 96115L, 152L),
        ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 98091L, 176L),
        ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 121827L, 248L),
        ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 107327L, 180L),
        ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 187763L, 360L),
        ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 98335L, 172L),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 99575L, 180L),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 99203L, 168L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 88679L, 152L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 90051L, 152L),
        ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 88655L, 152L),
    )
    // The first argument is the name with a "string:" prefix and the second is the bare name. Both
    // spell the same name as the property above.
    return StringResource(
        "string:signin_failed_connection", "signin_failed_connection", setOf(*rs)
    )
}

/**
 * Reads go through the lazy delegate, so signinFailedDevice runs only on the first access and its
 * StringResource is returned unchanged on every later read. If the builder throws, lazy keeps no
 * value and the next read tries again. Only this property calls the builder, since the builder is
 * private and referenced nowhere else in the file.
 */
internal val Res.string.signin_failed_device: StringResource by lazy { signinFailedDevice() }

/**
 * Builds the device failure message, which follows signin_failed_connection in each file. For ko,
 * the connection entry starts at 107327 and runs 180 bytes, ending at 107507, so this entry starts
 * at 107508. For zh-CN, 88679 + 152 + 1 = 88832. The default item is 160 bytes from 88808, ending
 * at 88968, which fixes where signin_failed_server begins in that file.
 */
private fun signinFailedDevice(): StringResource {
    // Language-only entries match on language alone. pt-BR, zh-CN and zh-TW also carry a region
    // qualifier, and zh appears only with a region. The entry with the empty qualifier set is the
    // fallback when no other entry fits the current locale.
    val rs = arrayOf<ResourceItem>(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 124416L, 252L),
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 102312L, 196L),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 99560L, 180L),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 103244L, 180L),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 183152L, 364L),
        ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 96268L, 176L),
        ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 98268L, 176L),
        ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 122076L, 268L),
        ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 107508L, 220L),
        ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 188124L, 340L),
        ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 98508L, 180L),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 99756L, 172L),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 99372L, 172L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 88832L, 180L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 90204L, 180L),
        ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 88808L, 160L),
    )
    // Arguments are positional: id, then key, then items, in the same order as the named arguments
    // used for the settings strings. The spread operator passes each array element to setOf as a
    // separate vararg value. Each of the sixteen items names a different file, so none are equal
    // and the set keeps all of them in array order.
    return StringResource(
        "string:signin_failed_device", "signin_failed_device", setOf(*rs)
    )
}

/**
 * Cached by lazy like the other sign-in properties and built by signinFailedServer on first read.
 * The server failure message sits between the device failure message and the desktop body in each
 * locale file, so its offsets depend on the device entry's lengths and in turn set the desktop
 * body's offsets.
 */
internal val Res.string.signin_failed_server: StringResource by lazy { signinFailedServer() }

/**
 * In Hindi, the device entry ends at 183152 + 364 = 183516, so this one starts at 183517. zh-CN
 * and zh-TW both have length 140 but start at 89013 and 90385, because the keys before this one
 * take up a different number of bytes in each file. Equal lengths therefore never mean equal
 * offsets.
 */
private fun signinFailedServer(): StringResource {
    // Offsets continue from the entry before in each file. For de, 102312 + 196 + 1 = 102509.
    val rs = arrayOf<ResourceItem>(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 124669L, 224L),
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 102509L, 188L),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 99741L, 176L),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 103425L, 164L),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 183517L, 316L),
        ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 96445L, 160L),
        ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 98445L, 168L),
        ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 122345L, 236L),
        ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 107729L, 188L),
        ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 188465L, 332L),
        ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 98689L, 164L),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 99929L, 160L),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 99545L, 152L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89013L, 140L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 90385L, 140L),
        ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 88969L, 144L),
    )
    // The id puts "string:" in front of the key, as in each builder here. A typo in either string
    // still compiles but no longer matches the property name, so the two strings must be kept in
    // step with it by hand.
    return StringResource(
        "string:signin_failed_server", "signin_failed_server", setOf(*rs)
    )
}

/**
 * Read as Res.string.signin_methods_desktop_body, with signinMethodsDesktopBody run only on the
 * first access. Its entries start one byte after the server failure entries, so the server lengths
 * feed into every offset used here.
 */
internal val Res.string.signin_methods_desktop_body: StringResource by lazy { signinMethodsDesktopBody() }

/**
 * For ja, 122345 + 236 + 1 = 122582, and for mr, 188465 + 332 + 1 = 188798. The default item
 * starts at 88969 + 144 + 1 = 89114 and runs 99 bytes, the same length as zh-CN and zh-TW, while
 * its offset differs from theirs. Reading a locale's item with another locale's offset would
 * return bytes from an unrelated entry.
 */
private fun signinMethodsDesktopBody(): StringResource {
    // The same chaining holds per locale. For es, 99741 + 176 + 1 = 99918. Lengths differ between
    // locales because each translation encodes to a different size.
    val rs = arrayOf<ResourceItem>(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 124894L, 135L),
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 102698L, 111L),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 99918L, 107L),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 103590L, 107L),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 183834L, 171L),
        ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 96606L, 107L),
        ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 98614L, 111L),
        ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 122582L, 155L),
        ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 107918L, 127L),
        ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 188798L, 163L),
        ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 98854L, 111L),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100090L, 103L),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 99698L, 95L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89154L, 99L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 90526L, 99L),
        ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89114L, 99L),
    )
    // Wraps the desktop body key and its sixteen items in one StringResource. Only the lazy
    // property above calls this builder.
    return StringResource(
        "string:signin_methods_desktop_body", "signin_methods_desktop_body", setOf(*rs)
    )
}

/**
 * The last of the five lazily built sign-in resources, created once by signinMethodsManage. Its
 * entries begin one byte past the desktop body entries: for fr, 103590 + 107 + 1 = 103698. It is
 * furthest along of the five in each file, so a change to any earlier sign-in string in a locale
 * moves it too.
 */
internal val Res.string.signin_methods_manage: StringResource by lazy { signinMethodsManage() }

/**
 * Holds the shortest texts of the five builders, mostly 37 or 41 bytes, against 81 for hi and 89
 * for mr. The default entry ends at 89214 + 37 = 89251, and the ar entry at 125030 + 45 = 125075.
 */
private fun signinMethodsManage(): StringResource {
    // For tr, 99698 + 95 + 1 = 99794. An offset computed from another locale's file, or a length
    // taken from another locale, would read into a neighbouring entry.
    val rs = arrayOf<ResourceItem>(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr", 125030L, 45L),
        ResourceItem(setOf(LanguageQualifier("de")), "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr", 102810L, 41L),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr", 100026L, 41L),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr", 103698L, 37L),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr", 184006L, 81L),
        ResourceItem(setOf(LanguageQualifier("id")), "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr", 96714L, 37L),
        ResourceItem(setOf(LanguageQualifier("it")), "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr", 98726L, 41L),
        ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr", 122738L, 37L),
        ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr", 108046L, 37L),
        ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr", 188962L, 89L),
        ResourceItem(setOf(LanguageQualifier("nl")), "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr", 98966L, 41L),
        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr", 100194L, 41L),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr", 99794L, 37L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr", 89254L, 37L),
        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr", 90626L, 37L),
        ResourceItem(emptySet(), "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr", 89214L, 37L),
    )
    // Returns the manage resource with id "string:signin_methods_manage" and key
    // "signin_methods_manage", both spelling the property name, as in the builders above.
    return StringResource(
        "string:signin_methods_manage", "signin_methods_manage", setOf(*rs)
    )
}
