/*
 * Declares an empty class with no fields or methods.
 */
package com.evvelor.lib.bodyfat.objs

class BFTestData
