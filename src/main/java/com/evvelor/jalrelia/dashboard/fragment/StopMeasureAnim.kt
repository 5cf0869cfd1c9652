/*
 * Halts the normal and baby measuring animations at once.
 */
package com.evvelor.jalrelia.dashboard.fragment

fun WlDashboardFragment.stopMeasureAnim(){
    binding.normalMeasureAnimView.stopAnim()
    binding.babyMeasureAnimView.stopAnim()
}
