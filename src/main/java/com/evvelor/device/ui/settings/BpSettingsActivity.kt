/*
 * Declares a bare class with no supertype, constructor parameters or members.
 */
package com.evvelor.device.ui.settings

class BpSettingsActivity
