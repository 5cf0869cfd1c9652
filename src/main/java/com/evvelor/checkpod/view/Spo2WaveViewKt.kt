/*
 * Declares a package-level constant tag string naming this view.
 */
package com.evvelor.checkpod.view

const val TAG = "Spo2WaveView"
