// Stand-in for an app's callback and object reader, which no registry serves under these short names.
package i8

import java.io.InputStream
import java.io.ObjectInputStream

/** A callback with no arguments. */
interface h_2 {
  fun a()
}

/** Reads back objects that an ObjectOutputStream wrote. */
class p0_2(input: InputStream) : ObjectInputStream(input)
