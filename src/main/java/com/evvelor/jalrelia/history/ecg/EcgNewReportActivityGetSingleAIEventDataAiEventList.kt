/*
 * Gson type token that captures List<AiEvent>, so a JSON array can be parsed with its element
 * type.
 */
package com.evvelor.jalrelia.history.ecg

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.AiEvent

class EcgNewReportActivityGetSingleAIEventDataAiEventList : TypeToken<List<AiEvent>>()
