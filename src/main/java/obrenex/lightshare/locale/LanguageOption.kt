package obrenex.lightshare.locale

/**
 * The app languages, one per translation the resources carry; System follows the device and has
 * the blank tag.
 */
enum class LanguageOption(val tag: String, val displayName: String) {
    System("", "System"),
    English("en", "English"),
    Arabic("ar", "العربية"),
    German("de", "Deutsch"),
    Spanish("es", "Español"),
    French("fr", "Français"),
    Hindi("hi", "हिन्दी"),
    Indonesian("id", "Bahasa Indonesia"),
    Italian("it", "Italiano"),
    Japanese("ja", "日本語"),
    Korean("ko", "한국어"),
    Marathi("mr", "मराठी"),
    Dutch("nl", "Nederlands"),
    PortugueseBrazil("pt-BR", "Português (Brasil)"),
    Turkish("tr", "Türkçe"),
    ChineseSimplified("zh-CN", "简体中文"),
    ChineseTraditional("zh-TW", "繁體中文");

    companion object {
        // An unknown or blank tag gives System.
        fun fromTag(tag: String): LanguageOption = entries.firstOrNull { it.tag == tag } ?: System
    }
}
