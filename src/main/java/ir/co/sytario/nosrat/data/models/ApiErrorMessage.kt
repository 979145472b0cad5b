/*
 * A list of error message strings whose overrides only pass contains, indexOf, lastIndexOf and
 * remove straight to ArrayList.
 */
package ir.co.sytario.nosrat.data.models

class ApiErrorMessage : ArrayList<String>() {

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int = super.indexOf(element)

    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }
}
