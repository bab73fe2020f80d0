package com.gyf.immersionbar

// The app's short handles on ImmersionBar's navigation-bar observers, which the library keeps
// package-private (so these stay under its package). e and d reach the EMUI 3.x observer that
// re-applies registered bars when the navigation bar is shown or hidden; j and i_2 reach the
// observer that notifies navigation-bar listeners.

/** The EMUI 3.x navigation-bar observer: [d] is its shared instance. */
object e {
    /**
     * A getter, so every read yields the same shared d.a object.
     */
    val d: com.gyf.immersionbar.d.a get() = com.gyf.immersionbar.d.a
}

/** Holder of the shared EMUI 3.x navigation-bar observer (EMUI3NavigationBarObserver.getInstance()). */
class d private constructor() {
    /** The shared observer. */
    object a {
        /** The bars it re-applies on navigation-bar changes. */
        val a: Bars? = Bars()
    }

    /** The bars registered with the EMUI 3.x observer. */
    class Bars internal constructor() {
        /** Stops re-applying [bar] on navigation-bar changes. */
        fun remove(bar: h) {
            // Removes the wrapped ImmersionBar from the library's own singleton, whichever Bars
            // instance is used.
            EMUI3NavigationBarObserver.getInstance().removeOnNavigationBarListener(bar.bar)
        }
    }
}

/** The navigation-bar listener observer: [a] is the holder of its shared instance. */
object j {
    /**
     * Returns the i_2 object itself, so j.a and i_2 are one instance.
     */
    val a: i_2 get() = i_2
}

/** Holder of the shared navigation-bar listener observer (NavigationBarObserver.getInstance()). */
object i_2 {
    /** The shared observer. */
    val a: Listeners? = Listeners()

    class Listeners internal constructor()
}
