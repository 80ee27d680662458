package obrenex.lightshare.utils

// The order of IdentityHint.OS_NAMES.
enum class OsType { Android, Ios, Windows, Macos, Linux }

enum class DeviceKind { Phone, Tablet, Foldable, Laptop, Desktop }
