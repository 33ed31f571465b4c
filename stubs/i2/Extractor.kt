// Stand-in for a media extractor's outputs, which no registry serves under these short names.
package i2

/** Where an extractor writes one track's samples. */
interface d0_2

/** A track output that keeps nothing it is given. */
class l_2 : d0_2

/** A seek map. */
interface x_2

/** Where an extractor reports its tracks ([h]), their end ([p]) and its seek map ([s]). */
interface o_2 {
  fun h(id: Int, type: Int): d0_2

  fun p()

  fun s(map: x_2?)
}
