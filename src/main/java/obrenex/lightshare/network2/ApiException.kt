/*
 * An IOException carrying the server's error text and session flag.
 */
package obrenex.lightshare.network2

import java.io.IOException

class ApiException(
    val errorMessage: String?,
    val isSessionValid: Boolean?
): IOException(errorMessage)
