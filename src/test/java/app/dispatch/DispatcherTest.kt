/*
 * Checks Dispatcher under Robolectric, where the integer given to its constructor picks how each
 * of its methods behaves. Each test builds instances for a few variants, calls one group of
 * methods and asserts on the returned type, the exception thrown or the log entries that ShadowLog
 * records. Only getInstance hands back a shared object; every other instance is new.
 */
package app.dispatch

import android.os.Binder
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.effect.DefaultVideoFrameProcessor
import androidx.media3.extractor.DiscardingTrackOutput
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.jy
import com.google.android.gms.internal.ads.mn1
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.r20
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.th1
import com.google.android.gms.internal.ads.v3_2
import com.google.android.gms.internal.ads.x3_2
import com.google.android.gms.internal.ads.x40
import com.google.android.gms.internal.ads.xs
import com.google.android.gms.internal.ads.z40
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.NotSerializableException
import java.io.ObjectOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
  @Test
  fun sharedInstance() {
    val first = Dispatcher.getInstance()
    assertSame(first, Dispatcher.getInstance())
    // The shared instance has variant 3, which the logging test shows is the lowest priority it
    // writes, Log.DEBUG.
    assertEquals(3, first.variant)
  }

  @Test
  fun workTag() {
    assertEquals("WM-Worker", Dispatcher.makeTag("Worker"))
    // The name keeps only its first 20 characters after the "WM-" prefix, so the 22-letter input
    // loses "UV".
    assertEquals("WM-ABCDEFGHIJKLMNOPQRST", Dispatcher.makeTag("ABCDEFGHIJKLMNOPQRSTUV"))
  }

  @Test
  fun readStringList() {
    Dispatcher.readStringList("tags", JSONObject("""{"tags":["a","b"]}"""))
    // These two calls pass if they do not throw, so a missing key is accepted, while a null array
    // element is rejected with JSONException.
    Dispatcher.readStringList("tags", JSONObject())
    val withNull = JSONObject().put("tags", JSONArray().put(null as Any?))
    assertThrows(JSONException::class.java) { Dispatcher.readStringList("tags", withNull) }
  }

  @Test
  fun supplier() {
    // The variant decides the supplied value: 0 gives a frame processor factory, 1 and 2 give -1,
    // 3 throws, 4 gives an mn1, and the default gives a new 16-character URL-safe id on each call.
    assertTrue(Dispatcher(0).a_3() is DefaultVideoFrameProcessor.Factory)
    assertEquals(-1, Dispatcher(1).a_3())
    assertEquals(-1, Dispatcher(2).a_3())
    assertThrows(IllegalStateException::class.java) { Dispatcher(3).a_3() }
    assertTrue(Dispatcher(4).a_3() is mn1)
    val id = Dispatcher().a_3() as String
    assertTrue(id, id.matches(Regex("[A-Za-z0-9_-]{16}")))
    assertNotEquals(id, Dispatcher().a_3())
  }

  @Test
  fun viewModelFactory() {
    val extras = CreationExtras.Empty
    // Variant 0 supports only the overload that takes CreationExtras, while variant 5 answers both
    // overloads with an f1.b_2.
    assertThrows(UnsupportedOperationException::class.java) { Dispatcher(0).create(ViewModel::class.java) }
    assertTrue(Dispatcher(0).create(ViewModel::class.java, extras) is r0_2)
    assertTrue(Dispatcher(5).create(ViewModel::class.java) is f1.b_2)
    assertTrue(Dispatcher(5).create(ViewModel::class.java, extras) is f1.b_2)
  }

  @Test
  fun binderToService() {
    val measurementBinder = Binder()
    val measurement = object : my {
      override fun asBinder() = measurementBinder
    }
    // Once the descriptor is attached, queryLocalInterface finds the local object. The tests
    // expect d_3 to return that object when it matches the variant's service, wrap any other
    // binder in a new proxy, and map null to null.
    measurementBinder.attachInterface(measurement, "com.google.android.gms.ads.measurement.IMeasurementManager")
    val creatorBinder = Binder()
    val creator = xs(creatorBinder)
    creatorBinder.attachInterface(creator, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator")

    assertSame(measurement, Dispatcher(4).d_3(measurementBinder))
    assertSame(creatorBinder, (Dispatcher(4).d_3(creatorBinder) as jy).asBinder())
    assertSame(creator, Dispatcher(5).d_3(creatorBinder))
    assertSame(measurementBinder, (Dispatcher(5).d_3(measurementBinder) as xs).asBinder())
    assertNull(Dispatcher(4).d_3(null))
    assertNull(Dispatcher(5).d_3(null))
  }

  @Test
  fun json() {
    val json = JSONObject().put("name", "café")
    // The default and variant 5 return the same JSONObject. Variant 0 streams its text instead,
    // and "café" checks that the bytes are UTF-8.
    assertSame(json, Dispatcher().e_3(json))
    assertSame(json, Dispatcher(5).i(json))
    val text = (Dispatcher(0).i(json) as InputStream).readBytes()
    assertEquals(json.toString(), String(text, Charsets.UTF_8))
  }

  @Test
  fun extractorOutputs() {
    val other = Dispatcher(5)
    // Variant 5 accepts every track and seek-map call and returns outputs that keep nothing, while
    // variant 0 throws UnsupportedOperationException for each of the six calls.
    assertTrue(other.track(0, 1) is DiscardingTrackOutput)
    assertTrue(other.q(0, 1) is i0_2)
    other.endTracks()
    other.c()
    other.r(null)
    other.seekMap(null)
    val zero = Dispatcher(0)
    for (call in listOf({ zero.track(0, 1) }, { zero.q(0, 1) }, { zero.endTracks() }, { zero.c() }, { zero.r(null) }, { zero.seekMap(null) })) {
      assertThrows(UnsupportedOperationException::class.java) { call() }
    }
  }

  @Test
  fun extractors() {
    val all = Dispatcher().j(null, null)
    // The default builds three extractors in this order, the last with flags 32, and variant 16
    // leaves out that last one.
    assertEquals(listOf(x3_2::class, g3_2::class, v3_2::class), all.map { it::class })
    assertEquals(32, (all[2] as v3_2).flags)
    assertEquals(listOf(x3_2::class, g3_2::class), Dispatcher(16).j(null, null).map { it::class })
  }

  @Test
  fun logging() {
    val first = IllegalStateException("first")
    for (variant in 3..7) {
      ShadowLog.clear()
      Dispatcher(variant).run {
        logDebug("T", "d", first, RuntimeException())
        logInfo("T", "i", first, RuntimeException())
        logWarning("T", "w", first, RuntimeException())
        logError("T", "e", first, RuntimeException())
      }
      val logs = ShadowLog.getLogsForTag("T")
      // The variant is the lowest priority logged: variant 4 (Log.INFO) keeps i, w and e, giving
      // priorities 4, 5 and 6, and variant 7 logs nothing.
      assertEquals((variant..Log.ERROR).toList(), logs.map { it.type })
      // Only the first throwable argument is attached to each entry; the second one is dropped.
      assertTrue(logs.all { it.throwable === first })
    }
    ShadowLog.clear()
    Dispatcher(3).run {
      logDebug("T", "d")
      logInfo("T", "i")
      logWarning("T", "w")
      logError("T", "e")
    }
    assertEquals(listOf("d", "i", "w", "e"), ShadowLog.getLogsForTag("T").map { it.msg })
    assertTrue(ShadowLog.getLogsForTag("T").all { it.throwable == null })
  }

  @Test
  fun savedStringList() {
    val list = listOf("a", "b")
    val zero = Dispatcher(0)
    val other = Dispatcher(5)
    assertEquals(list, zero.decodeStringList(zero.encodeList(list)))
    @Suppress("UNCHECKED_CAST")
    val mixed = arrayListOf<Any>("a", 1, "b") as List<String>
    // The round trip through variant 5 drops the Integer, leaving only the two strings.
    assertEquals(list, other.decodeStringList(other.encodeList(mixed)))

    @Suppress("UNCHECKED_CAST")
    val unsaveable = arrayListOf(Any()) as List<String>
    // An object that cannot be serialized fails in both variants: variant 0 wraps the
    // NotSerializableException in a RuntimeException, and variant 5 throws it unwrapped.
    val wrapped = assertThrows(RuntimeException::class.java) { zero.encodeList(unsaveable) }
    assertTrue(wrapped.cause is NotSerializableException)
    assertThrows(NotSerializableException::class.java) { other.encodeList(unsaveable) }
    // Text that is not a saved list makes variant 0 wrap the IOException from reading it in a
    // RuntimeException.
    assertTrue(assertThrows(RuntimeException::class.java) { zero.decodeStringList("AAAA") }.cause is IOException)
    // A stream that holds a saved null decodes to null, which variant 5 rejects with
    // NullPointerException.
    val savedNull = ByteArrayOutputStream().also { ObjectOutputStream(it).run { writeObject(null); flush() } }
    assertThrows(NullPointerException::class.java) { other.decodeStringList(Base64.encodeToString(savedNull.toByteArray(), Base64.DEFAULT)) }
  }

  @Test
  fun callbacks() {
    val calls = mutableListOf<String>()
    // The default runs r on an r20 and y on a z40. Variants 26, 27 and 28 choose which callback
    // type d runs, and 28 passes a th1 with code 11.
    Dispatcher().e(object : r20 {
      override fun r() { calls += "r" }
    })
    Dispatcher(26).d(object : u5.a_2 {
      override fun u() { calls += "u" }
    })
    Dispatcher(27).d(object : s40 {
      override fun q() { calls += "q" }
    })
    Dispatcher(28).d(object : x40 {
      override fun g(error: th1) { calls += "g${error.code}" }
    })
    Dispatcher().d(object : z40 {
      override fun y() { calls += "y" }
    })
    assertEquals(listOf("r", "u", "q", "g11", "y"), calls)
    // An argument of the wrong type makes d throw ClassCastException instead of being ignored.
    assertThrows(ClassCastException::class.java) { Dispatcher(27).d(Any()) }
  }
}
