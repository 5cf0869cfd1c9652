package com.jalrelia.ecgai.view

/**
 * Paged ECG wave of a BP2 record on the AI detail screen: the BP module's detail wave view
 * (constructor (context, wave in mV, width, height, rows), setParent, setListener,
 * changeZoomPosition, index).
 */
typealias AiEcgBpView = com.evvelor.bp.widget.BeEcgDetailView
