package com.evvelor.lpble

/**
 * Drops zero entries and keeps order, e.g. [3, 0, 5] becomes [3, 5].
 */
fun IntArray.availableBleModels(): IntArray {
    val list = mutableListOf<Int>()
    this.forEach {
        if (it != 0) {
            list.add(it)
        }
    }
    return list.toIntArray()
}
