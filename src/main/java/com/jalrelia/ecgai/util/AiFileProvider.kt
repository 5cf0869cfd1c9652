/*
 * Gives the app its own FileProvider subclass and adds no behaviour to it.
 */
package com.jalrelia.ecgai.util

import androidx.core.content.FileProvider

class AiFileProvider : FileProvider()
