// Stands in for the guide.core overlay library (not served): how a Guide looks and may be closed.
package guide.core

class GuideOptions {
    enum class Shape { DASH_CIRCLE }

    /** Back closes the guide. */
    internal var cancelable = true
    /** A tap on the guide, outside its own views, closes it. */
    internal var autoDismiss = true
    internal var shape = Shape.DASH_CIRCLE
    /** Pixels added to the radius of the mark around the target. */
    internal var padding = 0

    fun cancelable(value: () -> Boolean) {
        cancelable = value()
    }

    fun autoDismiss(value: () -> Boolean) {
        autoDismiss = value()
    }

    fun shape(value: () -> Shape) {
        shape = value()
    }

    fun padding(value: () -> Int) {
        padding = value()
    }
}
