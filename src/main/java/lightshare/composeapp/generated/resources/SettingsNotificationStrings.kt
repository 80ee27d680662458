/*
 * Declares five localized settings strings, each as a lazily built StringResource that records
 * where its text sits inside a packed strings file for each locale. Callers read a key through its
 * internal `Res`.string extension property, whose getter returns the matching Lazy's value: the
 * first read builds the StringResource and its sixteen ResourceItems, and every later read returns
 * that same instance. When the text is resolved, the Compose resources library picks the item
 * whose language and region qualifiers fit the current environment and reads exactly that byte
 * range; the item with an empty qualifier set serves locales that no other item matches. The
 * file-level opt-in covers the library declarations marked InternalResourceApi that are used
 * below, such as the StringResource and ResourceItem constructors. The two other private lazies
 * only defer reads of StringResources members until first access.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package lightshare.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Wraps StringResources.icon18 in a Lazy, so StringResources is touched only on the first read of
 * .value. Kotlin's default lazy is synchronized, so concurrent first reads still run the
 * initializer once and all readers share one result.
 */
private val firstResource: Lazy<StringResource> = lazy { StringResources.icon18 }

/**
 * Defers the read of StringResources.first in the same way: nothing is read from StringResources
 * while this file's top-level values are set up, only when .value is first requested.
 */
private val secondResource: Lazy<StringResource> = lazy { StringResources.first }

// Each entry points to one string inside a packed .cvr file: file path, byte offset and byte length.
private val settingsLogout: Lazy<StringResource> = lazy {
    // The first argument is the id, made of the type prefix and the key, and the second is the
    // bare key. The set holds 15 locale-specific items plus one with no qualifiers. In the default
    // strings file this key covers bytes 86247 through 86281 (offset 86247, length 35), and
    // settings_notifications_always starts at 86283, one byte past that end. The ar file shows the
    // same step: 120827 + 55 = 120882, and the next key starts at 120883. A length that did not
    // match the packed file would make the read run into the neighboring entry or stop short of
    // its own.
    StringResource("string:settings_logout", "settings_logout", setOf(

        ResourceItem(setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            120827L, 55L),

        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99335L, 35L),

        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96563L, 43L),

        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100243L, 43L),

        ResourceItem(setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178131L, 67L),

        ResourceItem(setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93523L, 31L),

        ResourceItem(setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95371L, 31L),

        ResourceItem(setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            118859L, 43L),

        ResourceItem(setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104623L, 39L),

        ResourceItem(setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            182951L, 63L),

        ResourceItem(setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            95699L, 35L),

        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            96819L, 31L),

        ResourceItem(setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96591L, 43L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86391L, 39L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            87731L, 31L),

        ResourceItem(setOf(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86247L, 35L)))
}

/**
 * Entry point for callers in this module, used as Res.string.settings_logout. The getter returns
 * settingsLogout.value, so the first access builds the StringResource and every later access
 * returns that same object. No text is loaded here; that happens only when the library resolves
 * the resource.
 */
internal val `Res`.string.settings_logout: StringResource
    get() = settingsLogout.value

/**
 * Builds the settings_notifications resource. It is declared second in this file, but its bytes
 * come last of the five keys in the packed files checked. In the default file,
 * settings_notifications_hidden ends at 86469 + 61 - 1 = 86529 and this key starts at 86531; in
 * de, 99581 + 77 - 1 = 99657, with this key at 99659. Byte order in the .cvr files therefore does
 * not follow declaration order here, and nothing in this code depends on either order.
 */
private val settingsNotifications: Lazy<StringResource> = lazy {
    // Lengths for one key differ from locale to locale, for example 66 bytes for ar, 86 for hi and
    // 46 for zh-CN. Each item therefore carries its own length next to its offset, and the reader
    // takes exactly that many bytes.
    StringResource("string:settings_notifications", "settings_notifications", setOf(

        ResourceItem(setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121215L, 66L),

        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99659L, 66L),

        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96891L, 62L),

        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100555L, 66L),

        ResourceItem(setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178623L, 86L),

        ResourceItem(setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93823L, 58L),

        ResourceItem(setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95671L, 54L),

        ResourceItem(setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119199L, 50L),

        ResourceItem(setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104943L, 50L),

        ResourceItem(setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183467L, 74L),

        ResourceItem(setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            95995L, 50L),

        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97131L, 62L),

        ResourceItem(setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96887L, 58L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86659L, 46L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            87999L, 46L),

        ResourceItem(setOf(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86531L, 54L)))
}

/**
 * Returns the single instance held by settingsNotifications. The Lazy is built at most once, so
 * identity comparisons between repeated reads of this property hold.
 */
internal val `Res`.string.settings_notifications: StringResource
    get() = settingsNotifications.value

/**
 * Builds settings_notifications_always. In each packed file checked, this key directly follows
 * settings_logout. In de, for example, logout starts at 99335 with length 35 and ends at 99369,
 * and this key starts at 99371.
 */
private val settingsNotificationsAlways: Lazy<StringResource> = lazy {
    // A pt-BR locale matches the item that carries both LanguageQualifier pt and RegionQualifier
    // BR. A locale whose language appears in none of the items, such as en, gets the
    // empty-qualifier item at offset 86283, 57 bytes long.
    StringResource("string:settings_notifications_always", "settings_notifications_always", setOf(

        ResourceItem(setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            120883L, 69L),

        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99371L, 57L),

        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96607L, 61L),

        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100287L, 61L),

        ResourceItem(setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178199L, 81L),

        ResourceItem(setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93555L, 57L),

        ResourceItem(setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95403L, 57L),

        ResourceItem(setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            118903L, 53L),

        ResourceItem(setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104663L, 57L),

        ResourceItem(setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183015L, 85L),

        ResourceItem(setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            95735L, 61L),

        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            96851L, 61L),

        ResourceItem(setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96635L, 65L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86431L, 53L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            87763L, 53L),

        ResourceItem(setOf(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86283L, 57L)))
}

/**
 * Exposes the instance built by settingsNotificationsAlways. Like the other accessors it is
 * internal, so only code in this module can read it.
 */
internal val `Res`.string.settings_notifications_always: StringResource
    get() = settingsNotificationsAlways.value

/**
 * Holds the longest texts of the five keys. Lengths here run from 115 bytes (zh-CN, zh-TW) to 267
 * bytes (mr), while no item of any other key here goes above 101 bytes. It starts right after
 * settings_notifications_always: in the default file, 86283 + 57 - 1 = 86339, and this key starts
 * at 86341.
 */
private val settingsNotificationsDesc: Lazy<StringResource> = lazy {
    // The zh-CN and zh-TW items share the language zh, so only the region qualifier separates
    // them. Here they even have the same length, 115, but point into different files, at offsets
    // 86485 and 87817.
    StringResource("string:settings_notifications_desc", "settings_notifications_desc", setOf(

        ResourceItem(setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            120953L, 159L),

        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99429L, 151L),

        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96669L, 147L),

        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100349L, 135L),

        ResourceItem(setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178281L, 259L),

        ResourceItem(setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93613L, 135L),

        ResourceItem(setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95461L, 139L),

        ResourceItem(setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            118957L, 159L),

        ResourceItem(setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104721L, 147L),

        ResourceItem(setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183101L, 267L),

        ResourceItem(setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            95797L, 127L),

        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            96913L, 143L),

        ResourceItem(setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96701L, 123L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86485L, 115L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            87817L, 115L),

        ResourceItem(setOf(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86341L, 127L)))
}

/**
 * Returns the cached settings_notifications_desc resource. The first call triggers construction of
 * all sixteen items.
 */
internal val `Res`.string.settings_notifications_desc: StringResource
    get() = settingsNotificationsDesc.value

/**
 * Sits between settings_notifications_desc and settings_notifications in each file checked. In ar,
 * desc ends at 120953 + 159 - 1 = 121111, this key starts at 121113 and runs 101 bytes to 121213,
 * and settings_notifications begins at 121215.
 */
private val settingsNotificationsHidden: Lazy<StringResource> = lazy {
    // The qualifier sets here are the same sixteen as for the other four keys. Every listed locale
    // therefore resolves each of these settings strings from its own values folder and takes no
    // fallback text for any single key.
    StringResource("string:settings_notifications_hidden", "settings_notifications_hidden", setOf(

        ResourceItem(setOf(LanguageQualifier("ar")),
            "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
            121113L, 101L),

        ResourceItem(setOf(LanguageQualifier("de")),
            "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
            99581L, 77L),

        ResourceItem(setOf(LanguageQualifier("es")),
            "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
            96817L, 73L),

        ResourceItem(setOf(LanguageQualifier("fr")),
            "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
            100485L, 69L),

        ResourceItem(setOf(LanguageQualifier("hi")),
            "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
            178541L, 81L),

        ResourceItem(setOf(LanguageQualifier("id")),
            "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
            93749L, 73L),

        ResourceItem(setOf(LanguageQualifier("it")),
            "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
            95601L, 69L),

        ResourceItem(setOf(LanguageQualifier("ja")),
            "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
            119117L, 81L),

        ResourceItem(setOf(LanguageQualifier("ko")),
            "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
            104869L, 73L),

        ResourceItem(setOf(LanguageQualifier("mr")),
            "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
            183369L, 97L),

        ResourceItem(setOf(LanguageQualifier("nl")),
            "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
            95925L, 69L),

        ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
            97057L, 73L),

        ResourceItem(setOf(LanguageQualifier("tr")),
            "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
            96825L, 61L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("CN")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
            86601L, 57L),

        ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")),
            "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
            87933L, 65L),

        ResourceItem(setOf(),
            "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
            86469L, 61L)))
}

/**
 * Returns the instance built once by settingsNotificationsHidden. Because the Lazy holds it for
 * the life of the process, every call site shares one StringResource for this key.
 */
internal val `Res`.string.settings_notifications_hidden: StringResource
    get() = settingsNotificationsHidden.value
