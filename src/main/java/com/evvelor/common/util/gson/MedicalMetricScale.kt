/*
 * Gives each metric a multiply factor and the inclusive range that its scaled integer must fall in
 * for MedicalMetric to accept it.
 */
package com.evvelor.common.util.gson

enum class MedicalMetricScale(val scale: Float, val min: Int, val max: Int) {
    LEAK(10f, 0, 1200),
    SPO2(1f, 70, 100),
    PR(1f, 30, 250),
    HR(1f, 30, 250),
    PRESSURE(10f, 0, 400),
    EPAP(10f, 0, 400),
    IPAP(10f, 0, 400),
    VT(1f, 0, 3000),
    MV(10f, 0, 600),
    RR(1f, 0, 60),
    TI(10f, 1, 40),
    IE(10000f, 200, 30000); // I:E
}
