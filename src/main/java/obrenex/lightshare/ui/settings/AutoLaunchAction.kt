/*
 * Applies the start-with-computer setting chosen in settings and reports the outcome. invoke asks
 * StartupRegistrar to turn start-at-login on or off for the given flag. It then switches to the
 * main dispatcher, stops the caller's loading indicator and shows one toast matching the
 * AutoLaunchResult. The caller owns the toaster and loading state and must call invoke from a
 * coroutine.
 */
package obrenex.lightshare.ui.settings

import androidx.compose.runtime.MutableState
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.error_start_on_computer_start
import lightshare.composeapp.generated.resources.error_start_on_computer_start_blocked
import lightshare.composeapp.generated.resources.error_start_on_computer_start_blocked_policy
import lightshare.composeapp.generated.resources.error_start_on_computer_start_unsupported
import lightshare.composeapp.generated.resources.msg_start_on_computer_start_disabled
import lightshare.composeapp.generated.resources.msg_start_on_computer_start_enabled
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import dev.nucleusframework.autolaunch.AutoLaunch
import dev.nucleusframework.autolaunch.AutoLaunchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.integration.StartupRegistrar
import obrenex.lightshare.locale.resolveStringRes

class AutoLaunchAction(
    private val enable: Boolean,
    private val notifier: ToasterState,
    private val loading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The registrar call runs on the caller's dispatcher; only the UI work below is moved to
        // Main.
        val result = StartupRegistrar.setEnabled(enable)
        withContext(Dispatchers.Main) {
            // Progress is hidden before the branch, so every result clears it.
            loading.hideProgress()
            when (result) {
                // UNCHANGED is treated like OK, so enabling when already enabled still shows the
                // enabled message.
                AutoLaunchResult.OK, AutoLaunchResult.UNCHANGED -> {
                    if (enable) {
                        notifier.show(resolveStringRes(Res.string.msg_start_on_computer_start_enabled), type = ToastType.Success)
                    } else {
                        // The disabled message uses the default toast type, not Success.
                        notifier.show(resolveStringRes(Res.string.msg_start_on_computer_start_disabled))
                    }
                }

                AutoLaunchResult.BLOCKED_BY_USER -> {
                    notifier.show(resolveStringRes(Res.string.error_start_on_computer_start_blocked), type = ToastType.Warning)
                    // After the warning, the system settings screen is opened for the user.
                    AutoLaunch.openSystemSettings()
                }

                AutoLaunchResult.BLOCKED_BY_POLICY -> {
                    notifier.show(resolveStringRes(Res.string.error_start_on_computer_start_blocked_policy), type = ToastType.Warning)
                }

                AutoLaunchResult.UNSUPPORTED -> {
                    notifier.show(resolveStringRes(Res.string.error_start_on_computer_start_unsupported), type = ToastType.Warning)
                }

                AutoLaunchResult.ERROR -> {
                    // ERROR is the only outcome shown with the Error toast type.
                    notifier.show(resolveStringRes(Res.string.error_start_on_computer_start), type = ToastType.Error)
                }
            }
        }
    }
}
