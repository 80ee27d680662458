/*
 * Acts as the continuation of TransferSession.Companion.acceptOffer. On each resumption it stores
 * the delivered result and calls acceptOffer again, passing itself as the continuation and null,
 * false and null as the other arguments. The suppression at the top lets it subclass the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obrenex.lightshare.internet

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendContinuation(
  private val companion: TransferSession.Companion,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  /**
   * Holds success(null) until the first resumption overwrites it.
   */
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  var flag: Boolean = false

  var argA: Any? = null
  var argB: Any? = null
  var argC: Any? = null
  var argD: Any? = null
  var argE: Any? = null
  var argF: Any? = null

  override fun invokeSuspend(o: Result<Any?>): Any? {
    result = o
    // Старший бит label отмечает повторный вход после приостановки
    label = label or Int.MIN_VALUE

    // Повторный вход в acceptOffer с этим продолжением
    @Suppress("UNCHECKED_CAST")
    val acceptOffer = companion::acceptOffer as (Any?, Boolean, Any?, Continuation<Any?>) -> Any?
    return acceptOffer(null, false, null, this)
  }
}
