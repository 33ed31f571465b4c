// Stand-in for AndroidX Lifecycle's creation extras, which no registry serves under this short name.
package e1

/** Extras handed to a view-model factory when it creates. */
abstract class c_2
