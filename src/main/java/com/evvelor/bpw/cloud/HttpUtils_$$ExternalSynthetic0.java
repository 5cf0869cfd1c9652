/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.evvelor.bpw.cloud;

public class HttpUtils_$$ExternalSynthetic0 {
}
