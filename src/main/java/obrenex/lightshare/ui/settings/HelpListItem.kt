/*
 * Models the entries of a help list: a "get pro" entry and panes tied to a settings tab.
 */
package obrenex.lightshare.ui.settings

internal sealed interface HelpListItem {
  data object GetPro : HelpListItem

  data class Pane(val category: SettingsTab) : HelpListItem
}
