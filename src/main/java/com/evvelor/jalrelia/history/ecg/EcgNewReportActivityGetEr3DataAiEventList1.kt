package com.evvelor.jalrelia.history.ecg

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.AiEvent

/**
 * Anonymous-free TypeToken subclass, so Gson sees the full List<AiEvent> type.
 */
class EcgNewReportActivityGetEr3DataAiEventList1 : TypeToken<List<AiEvent>>()
