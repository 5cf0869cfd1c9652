/*
 * Declares an empty class with no members or behavior.
 */
package com.evvelor.remotelinkerlib.view

class RealtimeNotNetworkDialog
