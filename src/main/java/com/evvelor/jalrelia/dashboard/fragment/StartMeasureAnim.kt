/*
 * Starts the normal and baby measuring animations together.
 */
package com.evvelor.jalrelia.dashboard.fragment

fun WlDashboardFragment.startMeasureAnim(){
    binding.normalMeasureAnimView.startAnim()
    binding.babyMeasureAnimView.startAnim()
}
