package com.evvelor.baselib.user.fit.fitbit

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.listener.OnHttpListener
import net.openid.appauth.AuthorizationResponse

/**
 * Fitbit account access. Signing in to Fitbit (the OAuth browser flow and token exchange) is a
 * service this build does not run, so the account always reads as not signed in: there is no
 * Fitbit user id or token, authorization reports failure, and uploads fail.
 */
object ICFitbitUtil {

    private var fitbitUId: String? = null
    private var fitbitToken: String? = null

    fun getFitbitUId(): String? = fitbitUId

    fun getFitbitToken(): String? = fitbitToken

    /** Fitbit sign-in can't be started here; the request ends as a failed authorization. */
    fun doFitbitAuthorizationCode(activity: Activity, reqCode: Int) {
        FitbitHelper.fitbitAuthorFail()
    }

    /** No token can be exchanged without the Fitbit service; reports false. */
    fun exChangeFitbitToken(authResp: AuthorizationResponse, result: (Boolean) -> Unit) {
        result(false)
    }

    fun saveWeight(
        lifecycleOwner: LifecycleOwner,
        weight: Float,
        measureTs: Long,
        listener: OnHttpListener<Boolean>
    ) {
        listener.onFail(IllegalStateException("Fitbit is not signed in"))
    }

    fun saveBfr(
        lifecycleOwner: LifecycleOwner,
        bodyFat: Float,
        measureTs: Long,
        listener: OnHttpListener<Boolean>
    ) {
        listener.onFail(IllegalStateException("Fitbit is not signed in"))
    }

    fun clear() {
        fitbitUId = null
        fitbitToken = null
    }
}
