/*
 * Declares MainActivity as a plain empty class that extends nothing and has no members.
 */
package com.evvelor.r1adapterlib

class MainActivity {
}
