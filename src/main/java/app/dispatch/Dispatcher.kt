/*
 * Bundles several unrelated interface implementations into one class, and the integer variant
 * picks, per method, which behaviour runs. Callers set the variant through the constructors, and
 * the companion keeps a lazily built shared instance. The methods cover ViewModel creation, media
 * extractor output stubs, binder-to-service lookup, random id generation, JSON pass-through,
 * string-list encoding and level-filtered logging. Variant is the only state and it is mutable, so
 * changing it after construction switches the behaviour of every method that branches on it.
 */
package app.dispatch

import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.util.Base64
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

import com.google.android.gms.internal.ads.ao
import com.google.android.gms.internal.ads.ax
import com.google.android.gms.internal.ads.bq1
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.i0_2
import com.google.android.gms.internal.ads.jr
import com.google.android.gms.internal.ads.jy
import com.google.android.gms.internal.ads.ky
import com.google.android.gms.internal.ads.l0_2
import com.google.android.gms.internal.ads.l11
import com.google.android.gms.internal.ads.mn1
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.n0_2
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.o61
import com.google.android.gms.internal.ads.p0_2
import com.google.android.gms.internal.ads.r20
import com.google.android.gms.internal.ads.r60
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.s4_2
import com.google.android.gms.internal.ads.th1
import com.google.android.gms.internal.ads.u31
import com.google.android.gms.internal.ads.uu
import com.google.android.gms.internal.ads.v3_2
import com.google.android.gms.internal.ads.x3_2
import com.google.android.gms.internal.ads.x40
import com.google.android.gms.internal.ads.xs
import com.google.android.gms.internal.ads.xu
import com.google.android.gms.internal.ads.y0_2
import com.google.android.gms.internal.ads.yn
import com.google.android.gms.internal.ads.z40
import com.google.android.gms.internal.ads.zn

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

/**
 * Several small implementations combined in one class; [variant] selects which
 * behaviour each method uses. For the logging methods it is the minimum log level.
 */
class Dispatcher(@JvmField var variant: Int) : ViewModelProvider.Factory, l11, n0_2, yn, zn, y5.i_2, jr, nt, xu, p0_2, o61, r60, ExtractorOutput, i8.h_2 {

  /**
   * The secondary constructors fix the variant: none gives 14, and a source object is ignored and
   * gives 20.
   */
  constructor() : this(14)

  /**
   * Only kind 1 maps to variant 1; any other kind gives 0, for example (2, 5) yields 0, and extra
   * is never read.
   */
  constructor(kind: Int, extra: Int) : this(if (kind == 1) 1 else 0)

  constructor(source: Any?) : this(20)

  companion object {
    // Holds the object built by getInstance; as a public var it can be replaced or cleared, and
    // getInstance then builds a new one on its next call.
    @JvmField
    var instance: Dispatcher? = null

    // Synchronized so concurrent first calls create just one instance; it uses variant 3, which
    // equals Log.DEBUG, so its logging methods pass debug and above, while its a_3 always throws.
    @JvmStatic
    @Synchronized
    fun getInstance(): Dispatcher {
      if (instance == null) {
        instance = Dispatcher(3)
      }
      return instance!!
    }

    // Keeps at most the first 20 characters: a 25-character name is cut to characters 0 to 19, and
    // a 20-character name stays whole because substring(0, 20) is the full string.
    @JvmStatic
    fun makeTag(className: String): String {
      val limit = 20
      val changedClass = if (className.length >= limit) className.substring(0, limit) else className
      return "WM-$changedClass"
    }

    // Does nothing when the key is absent or not an array, since optJSONArray then returns null;
    // getString may throw JSONException for an element.
    @JvmStatic
    @Throws(JSONException::class)
    fun readStringList(key: String, json: JSONObject) {
      val array = json.optJSONArray(key)
      if (array != null) {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
          list.add(array.getString(i))
        }
        Collections.unmodifiableList(list)
      }
    }
  }

  /**
   * Variant 0 builds a media3 DefaultVideoFrameProcessor factory by reflection through its Builder
   * and casts it to uu, wrapping reflective or cast failures in IllegalStateException. Variants 1
   * and 2 return -1, variant 3 always throws, variant 4 returns a new mn1, and any other variant
   * returns a random id.
   */
  override fun a_3(): Any {
    return when (variant) {
      0 -> {
        com.google.android.gms.internal.ads.h_2.a
        val factory: Any? = try {
          val builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
          val builder = builderClass.getConstructor().newInstance()
          builderClass.getMethod("build").invoke(builder)
        } catch (e: Exception) {
          throw IllegalStateException(e)
        }
        val built: Any = factory!!
        try {
          built as uu
        } catch (e: Exception) {
          throw IllegalStateException(e)
        }
      }
      1, 2 -> -1
      3 -> throw IllegalStateException()
      4 -> mn1()
      else -> {
        // Twelve random bytes give a 16-character Base64 string with no padding or line break,
        // since they fill whole groups and NO_WRAP leaves the line break out.
        val bytes = ByteArray(12)
        bq1.h.nextBytes(bytes)
        // URL_SAFE swaps + and / for - and _, so the id can sit in URLs and file names without
        // escaping.
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
      }
    }
  }

  /**
   * Every variant but 0 returns f1.b_2() cast to T unchecked, without comparing it to modelClass.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when (variant) {
      // Variant 0 needs creation extras, so it only creates through the overload that takes them.
      0 -> throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
      else -> f1.b_2() as T
    }
  }

  override fun c() {
    when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> return
    }
  }

  /**
   * If the binder lives in this process, queryLocalInterface returns its local object, which is
   * used directly when it has the expected type; otherwise a new proxy wraps the binder. Variant 4
   * asks for the measurement manager descriptor, every other variant for the rewarded ad creator,
   * and a null binder returns null.
   */
  override fun d_3(o: Any?): Any? {
    var service: Any? = null
    when (variant) {
      4 -> {
        val binder = o as IBinder?
        ky.z
        if (binder != null) {
          val local: IInterface? = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager")
          service = if (local is my) local else jy(binder)
        }
      }
      else -> {
        val binder = o as IBinder?
        if (binder != null) {
          val local: IInterface? = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator")
          service = if (local is xs) local else xs(binder)
        }
      }
    }
    return service
  }

  /**
   * Null passes through; a non-null object of another type throws ClassCastException.
   */
  override fun e_3(o: Any?): JSONObject? = o as JSONObject?

  override fun f(message: String?, error: Throwable?) {}

  /**
   * Ignores all three arguments; like f and n, it does nothing for every variant.
   */
  override fun g(error: Throwable?, message: String?, value: Float) {}

  /**
   * Variant 0 refuses these extractor callbacks, as it also does in c, endTracks, q, r and
   * seekMap; other variants accept them, and here they hand back a DiscardingTrackOutput, so any
   * sample data written to it is dropped.
   */
  override fun track(id: Int, type: Int): TrackOutput {
    return when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> DiscardingTrackOutput()
    }
  }

  /**
   * Variant 0 returns a stream over the JSON text encoded with the charset ao.a, so a null json
   * throws NullPointerException; other variants return the object unchanged.
   */
  override fun i(json: JSONObject?): Any? {
    return when (variant) {
      0 -> ByteArrayInputStream(json!!.toString().toByteArray(ao.a))
      else -> json
    }
  }

  /**
   * Both branches ignore uri and headers and build an x3_2 followed by a g3_2; every variant
   * except 16 appends a v3_2 as a third element.
   */
  override fun j(uri: Uri?, headers: Map<String, List<String>>?): Array<l0_2> {
    return when (variant) {
      16 -> {
        ax.T
        arrayOf(x3_2(), g3_2())
      }
      else -> {
        ax.T
        arrayOf(x3_2(), g3_2(), v3_2(s4_2.i, 32, u31.D))
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    return when (variant) {
      // Variant 0 builds r0_2 with no regard to the class asked for; other variants fall back to
      // create(modelClass), ignoring extras.
      0 -> r0_2() as T
      else -> create(modelClass)
    }
  }

  /**
   * Variant serves as the minimum level, so this logs only when it is at most Log.DEBUG (3);
   * variant 4, for example, skips debug but logs info and above. Only the first throwable is
   * passed on and any others are dropped.
   */
  fun logDebug(tag: String, message: String, vararg throwable: Throwable) {
    if (variant <= Log.DEBUG) {
      if (throwable.size >= 1) {
        Log.d(tag, message, throwable[0])
      } else {
        Log.d(tag, message)
      }
    }
  }

  fun logInfo(tag: String, message: String, vararg throwable: Throwable) {
    if (variant <= Log.INFO) {
      if (throwable.size >= 1) {
        Log.i(tag, message, throwable[0])
      } else {
        Log.i(tag, message)
      }
    }
  }

  fun logWarning(tag: String, message: String, vararg throwable: Throwable) {
    if (variant <= Log.WARN) {
      if (throwable.size >= 1) {
        Log.w(tag, message, throwable[0])
      } else {
        Log.w(tag, message)
      }
    }
  }

  /**
   * Error is the highest level checked, so any variant up to Log.ERROR (6) logs errors, and a
   * variant above 6 silences all four logging methods.
   */
  fun logError(tag: String, message: String, vararg throwable: Throwable) {
    if (variant <= Log.ERROR) {
      if (throwable.size >= 1) {
        Log.e(tag, message, throwable[0])
      } else {
        Log.e(tag, message)
      }
    }
  }

  /**
   * Base64-decodes the text, in the form encodeList writes, and reads one object through i8.p0_2.
   * Variant 0 casts it to a list without checking element types and wraps I/O and class-lookup
   * failures in RuntimeException. Other variants let those exceptions propagate and copy only the
   * String elements, so ["a", 1, "b"] yields ["a", "b"].
   */
  fun decodeStringList(input: String): List<String>? {
    when (variant) {
      0 -> {
        try {
          @Suppress("UNCHECKED_CAST")
          return i8.p0_2(ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT))).readObject() as List<String>?
        } catch (e: IOException) {
          throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
          throw RuntimeException(e)
        }
      }
      else -> {
        val list = i8.p0_2(ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT))).readObject() as List<*>
        val result = ArrayList<String>()
        for(item in list) if(item is String) result.add(item)
        return result
      }
    }
  }

  override fun n(error: Throwable?) {}

  @Throws(IOException::class)
  fun encodeList(list: List<String>): String = when (variant) {
    0 -> try {
      ByteArrayOutputStream().also { out ->
        ObjectOutputStream(out).run { writeObject(list); flush() }
      }.toByteArray().let { Base64.encodeToString(it, Base64.DEFAULT) }
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
    else -> ByteArrayOutputStream().also { out ->
      ObjectOutputStream(out).run { writeObject(list); flush() }
    }.toByteArray().let { Base64.encodeToString(it, Base64.DEFAULT) }
  }

  override fun endTracks() {
    when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> return
    }
  }

  /**
   * Apart from variant 0, each call returns a new i0_2 whatever the id and type.
   */
  override fun q(id: Int, type: Int): e1_2 {
    return when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> i0_2()
    }
  }

  override fun r(map: y0_2?) {
    when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> return
    }
  }

  override fun seekMap(map: SeekMap?) {
    when (variant) {
      0 -> throw UnsupportedOperationException()
      else -> return
    }
  }

  /**
   * Runs for every variant; an argument that is not an r20 throws ClassCastException.
   */
  override fun e(o: Any?) {
    (o as r20).r()
  }

  /**
   * Variants 26, 27 and 28 each expect a different receiver type and call one method on it, and
   * all other variants treat the argument as z40; an argument that does not match the variant
   * throws ClassCastException.
   */
  override fun d(o: Any?) {
    when (variant) {
      26 -> (o as u5.a_2).u()
      27 -> (o as s40).q()
      28 -> (o as x40).g(th1.g0(11, null, null))
      else -> (o as z40).y()
    }
  }

  override fun a() {}
}
