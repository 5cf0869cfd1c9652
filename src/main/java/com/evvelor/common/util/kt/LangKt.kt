package com.evvelor.common.util.kt

import java.util.Locale

/**
 * The app's language as a BCP 47 tag (e.g. "en-US"), sent to the server and put in help links.
 */
val lang: String
    get() = Locale.getDefault().toLanguageTag()
