/*
 * Holds one process-wide, mutable directory reference, null until assigned.
 */
package com.jalrelia.ecgai.config

import java.io.File

class Const {
    companion object {
        var aiRawDir: File? = null
    }
}
