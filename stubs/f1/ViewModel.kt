// Stand-in for an app view model, which no registry serves under this short name.
package f1

import androidx.lifecycle.v0_2

/** A view model with no arguments. */
class b_2 : v0_2()
