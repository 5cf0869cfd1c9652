/*
 * Declares a top-level function with no parameters and an empty body.
 */
package com.evvelor.jalrelia.utils

fun saveUserAccountInfoToRemoteLinker(){
}
