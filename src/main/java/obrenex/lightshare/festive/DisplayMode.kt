/*
 * A closed set of four display modes; only Invite carries data, a Bangladesh flag.
 */
package obrenex.lightshare.festive

sealed interface DisplayMode {

    data object Full : DisplayMode

    data object Light : DisplayMode

    data class Invite(
        val isBangladesh: Boolean
    ) : DisplayMode

    data object Off : DisplayMode
}
