/*
 * Declares an empty singleton object named Constant, with no members.
 */
package com.evvelor.baselib.fat

object Constant
