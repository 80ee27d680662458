package obrenex.lightshare.server

import org.jetbrains.compose.resources.StringResource

/** Why a sign-in did not complete, as a message the onboarding shows. */
data class SignInProblem(val message: StringResource)
