package com.jalrelia.db;

/**
 * @exclude
 */
public final class R {
    private R() {}
}
