package obrenex.lightshare.ui.internet

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import obrenex.lightshare.ui.components.openInBrowser

/** A text button that opens [url] (the account's web page) in the browser. */
@Composable
fun ManageLink(label: String, url: String) {
    TextButton(onClick = { openInBrowser(url) }) { Text(label) }
}
