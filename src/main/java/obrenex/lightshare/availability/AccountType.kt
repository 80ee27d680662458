package obrenex.lightshare.availability

/** Why the username page is shown: a username is required, may be chosen, or is being changed. */
enum class AccountType { Strict, Optional, Change }

/** How others can find the account, which picks the hint under the username title. */
enum class RuleVisibility { Hidden, Private, Optional }
