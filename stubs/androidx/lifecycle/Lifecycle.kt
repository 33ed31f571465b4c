// Stand-in for AndroidX Lifecycle's view-model classes, which no registry serves under these short names.
package androidx.lifecycle

import e1.c_2

/** A view model: what a factory creates. */
open class v0_2

/** A view model with no arguments. */
class r0_2 : v0_2()

/** A view-model factory: [k] creates with creation extras, [b] without. */
interface x0_2 {
  fun <T : v0_2> b(c: Class<T>): T

  fun <T : v0_2> k(c: Class<T>, extras: c_2): T
}
