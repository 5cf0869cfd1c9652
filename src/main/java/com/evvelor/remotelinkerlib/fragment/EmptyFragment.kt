/*
 * Declares an empty class with no members, constructor arguments or supertype.
 */
package com.evvelor.remotelinkerlib.fragment

class EmptyFragment
