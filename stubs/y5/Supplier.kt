// Stand-in for an app supplier, which no registry serves under this short name.
package y5

interface i_2 {
  fun a_3(): Any
}
