/*
 * Holds Compose slot lambdas for one button, one text button and two plain texts, and each lambda
 * reads its label from the generated string resources when it is composed. The button's handler
 * calls clearSessionFlag and then showPaywallFor("internet"). The text button's handler calls only
 * clearSessionFlag. The RowScope lambdas match the content slot of Button and TextButton, so they
 * can be invoked inside those slots.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.NETWORK_ANALYZED
import lightshare.composeapp.generated.resources.STORE_DESCRIPTION
import lightshare.composeapp.generated.resources.STORE_INTERNET2
import lightshare.composeapp.generated.resources.STORE_LABEL
import obrenex.lightshare.internet.AuthSessionManager
import org.jetbrains.compose.resources.stringResource

// Composable content for the internet screen; button actions go through AuthSessionManager.
object InternetUiComposables {

    /**
     * Private, and it has a RowScope receiver, so only code in this object can call it, and only
     * inside a RowScope slot such as the Button content below.
     */
    private val rowTextTwo: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.STORE_LABEL))
    }

    /**
     * Runs on every tap, and the order is fixed: clearSessionFlag comes before showPaywallFor.
     */
    private fun onButtonClick() {
        AuthSessionManager.clearSessionFlag()
        AuthSessionManager.showPaywallFor("internet")
    }

    val buttonLambda: @Composable () -> Unit = {
        Button(
            onClick = {
                onButtonClick()
            }
        ) {
            rowTextTwo()
        }

    }

    private val rowTextThree: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.NETWORK_ANALYZED))
    }

    /**
     * Unlike onButtonClick, this clears the flag and makes no paywall call.
     */
    private fun onTextButtonClick() {
        AuthSessionManager.clearSessionFlag()

    }

    val textButtonLambda: @Composable () -> Unit = {
        TextButton(
            onClick = {
                onTextButtonClick()
            }
        ){
            rowTextThree()
        }

    }
    /**
     * Public, but it has a RowScope receiver, so outside callers must still invoke it within a Row
     * or a similar slot.
     */
    val rowTextOne: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.STORE_DESCRIPTION))
    }

    val textLambda: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.STORE_INTERNET2))
    }
}
