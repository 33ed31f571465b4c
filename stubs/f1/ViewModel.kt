// Stand-in for an app view model, which no registry serves under this short name.
package f1

import androidx.lifecycle.ViewModel

/** A view model with no arguments. */
class b_2 : ViewModel()
