/*
 * Kinds of network interface; anything that is neither Wi-Fi nor Ethernet is Other.
 */
package obrenex.lightshare

enum class InterfaceType { Wifi, Ethernet, Other }
