/*
 * Gives Gson a type token that captures the AIMsg type for deserialization.
 */
package com.evvelor.jalrelia.history.ecg

import com.google.gson.reflect.TypeToken

internal class AIMsgTypeToken: TypeToken<AIMsg>()
