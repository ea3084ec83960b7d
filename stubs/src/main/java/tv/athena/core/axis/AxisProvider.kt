// Stand-in for the maker's service locator (Axis): builds the service behind an interface.
package tv.athena.core.axis

interface AxisProvider<T> {
    fun buildAxisPoint(apiClass: Class<T>): T
}
