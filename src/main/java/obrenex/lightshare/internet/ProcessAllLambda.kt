/*
 * Joins each session in turn, in list order; an empty list returns immediately.
 */
package obrenex.lightshare.internet

suspend fun processAllLambda(items: List<TransferSession>) {
    for (s in items) s.join()
}
