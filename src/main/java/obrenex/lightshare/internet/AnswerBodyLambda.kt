/*
 * Sends the fixed AnswerBody to the hub as an "answer" message and returns the AckBody reply.
 */
package obrenex.lightshare.internet

internal class AnswerBodyLambda(
  private val body: AnswerBody
) : suspend () -> AckBody {
  override suspend fun invoke(): AckBody = HubConnection.instance.sendBody("answer", AnswerBody.serializer(), body)
}
