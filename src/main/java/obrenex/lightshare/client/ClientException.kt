/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package obrenex.lightshare.client

class ClientException(message: String) : RuntimeException(message) {
}
