package app.state

/** Development switches for stub content; all off in the app. */
object StubFlags {
    /**
     * Compile-time constant; while false, code guarded by it never runs.
     */
    const val USE_STUB = false
}
