/*
 * Holds a purchase token and an expiry string, both stored exactly as passed.
 */
package com.zalrinix.o2smart.event

class ConsumeOrderEvent {
    var purchaseToken: String = ""
    var expireAt:String=""

    constructor(purchaseToken: String,expireAt:String) {
        this.purchaseToken = purchaseToken
        this.expireAt=expireAt
    }

}
