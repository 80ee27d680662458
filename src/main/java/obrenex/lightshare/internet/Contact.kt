package obrenex.lightshare.internet

/**
 * A contact entry: a name, an e-mail address, or invalid input.
 */
sealed interface Contact {
    data class Name(val text: String) : Contact
    data class Email(val address: String) : Contact
    /**
     * Carries no input, so every invalid entry equals this single instance.
     */
    data object Invalid : Contact
}
