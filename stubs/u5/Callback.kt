// Stand-in for an app callback, which no registry serves under this short name.
package u5

interface a_2 {
  fun u()
}
