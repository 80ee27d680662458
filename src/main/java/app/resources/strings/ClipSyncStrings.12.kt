package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Lazily created string resources and the builders that describe the
// localized variants of the internet-unavailable, invite body, invite
// replaces and invite title strings.
object ClipSyncStrings {
    /**
     * Each holder is a Lazy, so its StringResource is built on the first read of value and that
     * same instance is returned afterwards. The build functions below return a new instance on
     * every call, so callers should read these holders rather than call a builder directly.
     */
    private val cdFilePreview: Lazy<StringResource>
    private val cdSettings: Lazy<StringResource>
    private val clipsyncInternetUnavailable: Lazy<StringResource>
    private val clipsyncInviteBody: Lazy<StringResource>
    private val clipsyncInviteReplaces: Lazy<StringResource>
    private val clipsyncInviteTitle: Lazy<StringResource>

    /**
     * Resource for the key clipsync_internet_unavailable. The id must stay "string:" followed by
     * the key, so renaming one means renaming the other. The set holds fifteen localized items
     * plus one item with an empty qualifier set, which is the default used when no language item
     * matches. The pt, zh-CN and zh-TW items carry both a language and a region qualifier, so they
     * apply only to that pair. offset and size pick out the byte slice of that .cvr file that
     * holds this value. In each file this key's slice ends one byte before the next key's slice
     * begins. For example, the default item covers 2794 + 101 = 2895, and clipsync_invite_body
     * starts at 2896. In the ar file, 3714 + 129 = 3843, and the next key starts at 3844. Changing
     * this text in one language shifts the offsets of every later key in that same file.
     */
    private fun buildInternetUnavailable(): StringResource = StringResource(
        id = "string:clipsync_internet_unavailable",
        key = "clipsync_internet_unavailable",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 3714L,
                size = 129L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3190L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3198L,
                size = 113L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3270L,
                size = 117L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 5554L,
                size = 157L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3086L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3094L,
                size = 121L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 3942L,
                size = 125L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3490L,
                size = 129L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 5546L,
                size = 165L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3110L,
                size = 105L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3282L,
                size = 117L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3218L,
                size = 113L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2826L,
                size = 81L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2866L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2794L,
                size = 101L
            )
        )
    )

    /**
     * Resource for clipsync_invite_body, with the same id rule, the same sixteen qualifier sets
     * and the same default item as the one above. In every file it sits right after the
     * internet-unavailable slice and right before the replaces slice, with one byte between them.
     * For example, in the hi file 5712 + 332 = 6044 and clipsync_invite_replaces starts at 6045.
     * In the mr file 5712 + 328 = 6040 and the next key starts at 6041. The equal offsets in hi
     * and mr are only a coincidence, because each offset is relative to its own file. Resizing
     * this value means moving the replaces and title offsets for that language together.
     */
    private fun buildInviteBody(): StringResource = StringResource(
        id = "string:clipsync_invite_body",
        key = "clipsync_invite_body",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 3844L,
                size = 216L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3296L,
                size = 156L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3312L,
                size = 176L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3388L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 5712L,
                size = 332L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3192L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3216L,
                size = 156L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4068L,
                size = 204L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3620L,
                size = 180L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 5712L,
                size = 328L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3216L,
                size = 180L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3400L,
                size = 164L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3332L,
                size = 192L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 2908L,
                size = 172L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 2952L,
                size = 168L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 2896L,
                size = 156L
            )
        )
    )

    /**
     * Resource for clipsync_invite_replaces. Its slices are the shortest of the four, and several
     * languages share the size 56. Each slice still comes from its own file, so no entry can be
     * reused for another language. The slices follow the invite body and come before the title in
     * every file. For example, in zh-CN, 3081 + 56 = 3137, and clipsync_invite_title starts at
     * 3138. In the default file, 3053 + 56 = 3109, and the title starts at 3110. Since items is a
     * set, the order of entries here does not matter. Each qualifier set should still appear only
     * once, so lookup has one clear match per locale.
     */
    private fun buildInviteReplaces(): StringResource = StringResource(
        id = "string:clipsync_invite_replaces",
        key = "clipsync_invite_replaces",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 4061L,
                size = 68L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3453L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3489L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3561L,
                size = 52L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 6045L,
                size = 88L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3365L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3373L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4273L,
                size = 92L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3801L,
                size = 72L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 6041L,
                size = 92L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3397L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3565L,
                size = 60L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3525L,
                size = 64L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 3081L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 3121L,
                size = 56L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 3053L,
                size = 56L
            )
        )
    )

    /**
     * Resource for clipsync_invite_title. It is the last of the four keys in each file, so no
     * later offset here depends on its size. Its start still depends on the three slices before
     * it. For example, the default title begins at 3110 and covers 69 bytes, and the ja title
     * begins at 4366 and covers 109 bytes. If a language is added or removed, the same change has
     * to be made in all four builders. If it is not, the missing string falls back to the
     * empty-qualifier item while its neighbours stay localized.
     */
    private fun buildInviteTitle(): StringResource = StringResource(
        id = "string:clipsync_invite_title",
        key = "clipsync_invite_title",
        items = setOf(
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ar")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ar/strings.jvmMain.cvr",
                offset = 4130L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("de")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-de/strings.jvmMain.cvr",
                offset = 3510L,
                size = 93L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("es")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-es/strings.jvmMain.cvr",
                offset = 3550L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("fr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-fr/strings.jvmMain.cvr",
                offset = 3614L,
                size = 85L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("hi")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-hi/strings.jvmMain.cvr",
                offset = 6134L,
                size = 141L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("id")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-id/strings.jvmMain.cvr",
                offset = 3426L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("it")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-it/strings.jvmMain.cvr",
                offset = 3430L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ja")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ja/strings.jvmMain.cvr",
                offset = 4366L,
                size = 109L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("ko")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-ko/strings.jvmMain.cvr",
                offset = 3874L,
                size = 101L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("mr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-mr/strings.jvmMain.cvr",
                offset = 6134L,
                size = 141L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("nl")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-nl/strings.jvmMain.cvr",
                offset = 3454L,
                size = 77L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-pt-rBR/strings.jvmMain.cvr",
                offset = 3626L,
                size = 93L
            ),
            ResourceItem(
                qualifiers = setOf(LanguageQualifier("tr")),
                path = "composeResources/lightshare.composeapp.generated.resources/values-tr/strings.jvmMain.cvr",
                offset = 3590L,
                size = 73L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("CN")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rCN/strings.jvmMain.cvr",
                offset = 3138L,
                size = 65L
            ),
            ResourceItem(
                qualifiers = setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("TW")
                ),
                path = "composeResources/lightshare.composeapp.generated.resources/values-zh-rTW/strings.jvmMain.cvr",
                offset = 3178L,
                size = 65L
            ),
            ResourceItem(
                qualifiers = setOf(),
                path = "composeResources/lightshare.composeapp.generated.resources/values/strings.jvmMain.cvr",
                offset = 3110L,
                size = 69L
            )
        )
    )

}
