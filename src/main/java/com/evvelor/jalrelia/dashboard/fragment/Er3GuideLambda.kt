package com.evvelor.jalrelia.dashboard.fragment

// Page-change callback for the ER3 guide; intentionally does nothing
internal object Er3GuideLambda : Function1<Int, Unit> {
    /**
     * The page index is ignored, so page changes update no text.
     */
    override fun invoke(pagePosition: Int) {
    }
}
