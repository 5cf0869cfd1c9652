/*
 * Declares LoginToAcceptShareCodeDialog, an empty class with no members.
 */
package com.evvelor.remotelinkerlib.view

class LoginToAcceptShareCodeDialog
