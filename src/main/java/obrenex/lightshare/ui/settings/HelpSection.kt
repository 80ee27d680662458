/*
 * Groups a titled list of help entries under one string resource.
 */
package obrenex.lightshare.ui.settings

import org.jetbrains.compose.resources.StringResource

private class HelpSection(val title: StringResource, val items: List<HelpListItem>)
