/*
 * Holds one consent request: the sending device, the offered files, a deferred Boolean that
 * callers can await or complete, and a monotonic time mark. It behaves like a data class:
 * toString, hashCode and equals each cover the same five properties in the same order, so two
 * prompts are equal only when all five match.
 */
package obrenex.lightshare.client

import kotlin.time.TimeSource.Monotonic.ValueTimeMark
import kotlinx.coroutines.CompletableDeferred

class ConsentPrompt {
  val deviceInfo: DeviceInfo
  val files: FilesMetaData
  val deferred: CompletableDeferred<Boolean>
  /**
   * A monotonic mark, so elapsed time measured from it is unaffected by wall-clock changes.
   */
  val timestamp: ValueTimeMark

  /**
   * This is the only mutable property, and it feeds hashCode and equals, so setting it after
   * construction changes both results.
   */
  var isTrusted: Boolean = false

  constructor(
    deviceInfo: DeviceInfo,
    files: FilesMetaData,
    deferred: CompletableDeferred<Boolean>,
    timestamp: ValueTimeMark
  ) {
    this.deviceInfo = deviceInfo
    this.files = files
    this.deferred = deferred
    this.timestamp = timestamp
  }

  override fun toString(): String {
    return "ConsentPrompt(deviceInfo=" + this.deviceInfo + ", files=" + this.files + ", deferred=" + this.deferred + ", timestamp=" + this.timestamp + ", isTrusted=" + this.isTrusted + ")"
  }

  override fun hashCode(): Int {
    // Folds the five properties with multiplier 31, matching the properties equals checks.
    return ((((this.deviceInfo.hashCode() * 31 + this.files.hashCode()) * 31 + this.deferred.hashCode()) * 31 + this.timestamp.hashCode()) * 31 + this.isTrusted.hashCode())
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ConsentPrompt) {
      return false
    }
    val prompt = other as ConsentPrompt
    if (!this.deviceInfo.equals(prompt.deviceInfo)) {
      return false
    }
    if (!this.files.equals(prompt.files)) {
      return false
    }
    if (!this.deferred.equals(prompt.deferred)) {
      return false
    }
    if (!this.timestamp.equals(prompt.timestamp)) {
      return false
    }
    if (this.isTrusted != prompt.isTrusted) {
      return false
    }
    return true
  }
}
