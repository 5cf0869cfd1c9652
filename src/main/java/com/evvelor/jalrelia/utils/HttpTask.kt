/*
 * Declares an empty class HttpTask with no members or behaviour.
 */
package com.evvelor.jalrelia.utils

class HttpTask
