/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.evvelor.jalrelia.m1.utils

class FinishLoadingEvent
