/*
 * Declares an empty class with no members or constructor arguments.
 */
package com.evvelor.remotelinkerlib.network

class NetChangeUtils
