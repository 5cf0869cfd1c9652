/*
 * Declares an Activity whose onCreate only calls the superclass and sets no content view.
 */
package com.zalrinix.o2smart.dfu

import android.app.Activity
import android.os.Bundle

class DfuUpdateActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
