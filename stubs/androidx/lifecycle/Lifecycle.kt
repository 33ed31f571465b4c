// Stand-in for an AndroidX Lifecycle view model, which no registry serves under this short name.
package androidx.lifecycle

/** A view model with no arguments. */
class r0_2 : ViewModel()
