/*
 * Prints sample Dispatcher output instead of asserting on it: a truncated tag, a generated id, a
 * saved list and its read-back, and the extractor classes for two variants.
 */
package app.dispatch

import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Shows Dispatcher in use: run with `mvn -B test -Dtest=Example`. */
@RunWith(RobolectricTestRunner::class)
class Example {
  @Before
  fun sendLogToOutput() {
    // Sends Robolectric's log to standard output so the shared instance's logInfo line appears
    // beside the printed values.
    ShadowLog.stream = System.out
  }

  @Test
  fun run() {
    println("tag: " + Dispatcher.makeTag("SyncWorkerForAccountsAndSettings"))
    println("id: " + Dispatcher().a_3())
    val saved = Dispatcher().encodeList(listOf("first", "second"))
    println("saved list: " + saved.trim())
    println("read back: " + Dispatcher().decodeStringList(saved))
    Dispatcher.getInstance().logInfo("Example", "written by the shared instance")
    println("extractors: " + Dispatcher().j(null, null).map { it.javaClass.simpleName })
    println("extractors in variant 16: " + Dispatcher(16).j(null, null).map { it.javaClass.simpleName })
  }
}
