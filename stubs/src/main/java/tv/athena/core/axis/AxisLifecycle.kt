// Stand-in for the maker's service locator (Axis): the lifecycle of a service it builds.
package tv.athena.core.axis

interface AxisLifecycle {
    fun init()

    fun unInit()
}
