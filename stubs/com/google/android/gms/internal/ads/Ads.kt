// Stand-ins for the ads SDK's internal classes, which no registry serves under these short names.
// Extractors, track outputs and remote services are plain types here; they parse and call nothing.
package com.google.android.gms.internal.ads

import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import java.nio.charset.Charset
import java.security.SecureRandom
import org.json.JSONObject

/** The charset that JSON text is written in. */
object ao {
  @JvmField val a: Charset = Charsets.UTF_8
}

/** The random source of generated ids. */
object bq1 {
  @JvmField val h = SecureRandom()
}

/** Values that Dispatcher only reads or hands on. */
object ax {
  @JvmField val T = Any()
}

object ky {
  @JvmField val z = Any()
}

object h_2 {
  @JvmField val a = Any()
}

object s4_2 {
  @JvmField val i = Any()
}

object u31 {
  @JvmField val D = Any()
}

class mn1

/** A video frame processor's factory. */
interface uu

/** An extractor; [v3_2] keeps the settings that it is built with. */
interface l0_2

class x3_2 : l0_2

class g3_2 : l0_2

class v3_2(@JvmField val mode: Any, @JvmField val flags: Int, @JvmField val factory: Any) : l0_2

/** A track output and a seek map. */
interface e1_2

class i0_2 : e1_2

interface y0_2

/** The measurement manager service, and its proxy over a remote binder. */
interface my : IInterface

/**
 * Unlike a real binder proxy, this stub only keeps the binder and sends no call through
 * IBinder.transact.
 */
class jy(private val binder: IBinder) : my {
  override fun asBinder(): IBinder = binder
}

/** The rewarded-ad creator service, and its proxy over a remote binder. */
class xs(private val binder: IBinder) : IInterface {
  override fun asBinder(): IBinder = binder
}

/** An error with its code. */
class th1(@JvmField val code: Int, message: String?, cause: Throwable?) : Exception(message, cause) {
  companion object {
    @JvmStatic
    fun g0(code: Int, message: String?, cause: Throwable?): th1 = th1(code, message, cause)
  }
}

interface r20 {
  fun r()
}

interface s40 {
  fun q()
}

interface x40 {
  fun g(error: th1)
}

interface z40 {
  fun y()
}

/** Extractor output: [q] a track, [c] the end of tracks, [r] the seek map. */
interface l11 {
  fun q(id: Int, type: Int): e1_2

  fun c()

  fun r(map: y0_2?)
}

/** Extractors for a media uri. */
interface n0_2 {
  fun j(uri: Uri?, headers: Map<String, List<String>>?): Array<l0_2>
}

/** Consumers, functions and listener callbacks. */
interface yn {
  fun e(o: Any?)
}

interface zn {
  fun d(o: Any?)
}

interface jr {
  fun d_3(o: Any?): Any?
}

interface nt {
  fun e_3(o: Any?): JSONObject?
}

interface xu {
  fun i(json: JSONObject?): Any?
}

interface p0_2 {
  fun f(message: String?, error: Throwable?)
}

interface o61 {
  fun g(error: Throwable?, message: String?, value: Float)
}

interface r60 {
  fun n(error: Throwable?)
}
