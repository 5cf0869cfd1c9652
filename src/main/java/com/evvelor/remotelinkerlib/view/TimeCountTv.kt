/*
 * Declares an empty class, TimeCountTv, with no members.
 */
package com.evvelor.remotelinkerlib.view

class TimeCountTv
