/*
 * An empty no-argument callback that SyncBatchRequest registers as its completion handler.
 */
package com.jalrelia.ecgai.viewmodels

internal object SyncBatchCompleteHandler : () -> Unit
{
    override fun invoke() {

    }
}
