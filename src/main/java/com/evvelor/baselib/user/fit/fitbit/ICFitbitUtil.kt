/*
 * Sign-in takes two calls. doFitbitAuthorizationCode starts the sign-in page. Then, with the
 * AuthorizationResponse taken from that activity result, exChangeFitbitToken stores the Fitbit
 * user id and the token in this object's fields and adds a shared Authorization header to
 * EasyConfig. saveWeight and saveBfr depend on that state: they send the stored user id, and the
 * shared header goes along with their requests. clear resets all three pieces of state.
 */
package com.evvelor.baselib.user.fit.fitbit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.evvelor.baselib.net.fitbit.ReleaseServer
import com.evvelor.baselib.user.fit.fitbit.api.FibitSaveBfrRequestApi
import com.evvelor.baselib.user.fit.fitbit.api.FibitSaveWeightRequestApi
import com.evvelor.baselib.user.fit.fitbit.data.FitBitFatResp
import com.evvelor.baselib.user.fit.fitbit.data.FitBitWeightResp
import com.evvelor.baselib.user.fit.fitbit.data.FitbitToken
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import okhttp3.FormBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fitbit account access: the OAuth 2.0 authorization code flow (with PKCE) through AppAuth, whose
 * sign-in page answers the activity's onActivityResult; the code exchanged for a token at the Web
 * API's token endpoint; weight and body fat logged for the signed-in Fitbit user. Requests go to
 * ReleaseServer's host, the token as their bearer authorization.
 */
object ICFitbitUtil {

    private const val CLIENT_ID = "jalrelia-android"
    private const val REDIRECT_URI = "com.evvelor.jalrelia://oauth2redirect/fitbit"

    /**
     * Only a successful token exchange sets this, and clear resets it; before that, saveWeight and
     * saveBfr hand null to setFibitUid.
     */
    private var fitbitUId: String? = null
    private var fitbitToken: String? = null

    fun getFitbitUId(): String? = fitbitUId

    fun getFitbitToken(): String? = fitbitToken

    /** Opens Fitbit's sign-in page; its answer comes back to [activity]'s onActivityResult under [reqCode]. */
    fun doFitbitAuthorizationCode(activity: Activity, reqCode: Int) {
        // The authorize URI is Fitbit's own page, while the token URI is built from
        // ReleaseServer's host, the same host that exChangeFitbitToken posts to.
        val config = AuthorizationServiceConfiguration(
            Uri.parse("https://www.fitbit.com/oauth2/authorize"),
            Uri.parse(ReleaseServer().host + "oauth2/token")
        )
        // ResponseTypeValues.CODE asks for an authorization code. AppAuth's builder adds a PKCE
        // code verifier by default, and createTokenExchangeRequest later sends it back. Only the
        // weight scope is requested.
        val request = AuthorizationRequest.Builder(config, CLIENT_ID, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI))
            .setScopes("weight")
            .build()
        val service = AuthorizationService(activity)
        try {
            // The answer arrives in the activity's onActivityResult under reqCode;
            // exChangeFitbitToken expects the AuthorizationResponse read from that result.
            activity.startActivityForResult(service.getAuthorizationRequestIntent(request), reqCode)
        } catch (e: ActivityNotFoundException) {
            // no browser to show the sign-in page
            FitbitHelper.fitbitAuthorFail()
        }
        service.dispose()
    }

    /** Exchanges the authorization code for a token; true once the Fitbit user id and token are kept. */
    fun exChangeFitbitToken(authResp: AuthorizationResponse, result: (Boolean) -> Unit) {
        // client_id is added to the form explicitly. After that, every parameter of AppAuth's
        // token request, such as the code and the code verifier, is copied into the same form.
        val form = FormBody.Builder().add("client_id", authResp.request.clientId)
        authResp.createTokenExchangeRequest().requestParameters.forEach { (k, v) -> form.add(k, v) }
        // The request is tied to ProcessLifecycleOwner rather than to a screen, so leaving the
        // page does not cancel the exchange.
        EasyHttp.post(ProcessLifecycleOwner.get()).api("oauth2/token").body(form.build())
            .request(object : OnHttpListener<FitbitToken> {
                override fun onSucceed(token: FitbitToken) {
                    // an error answer has no token in it
                    val access: String? = token.access_token
                    // An empty or missing token counts as failure; the fields and the header stay
                    // as they were.
                    if (access.isNullOrEmpty()) {
                        result(false)
                        return
                    }
                    fitbitUId = token.user_id
                    fitbitToken = access
                    // The header is added to EasyConfig's shared headers, so it travels with each
                    // later EasyHttp request until clear removes it.
                    EasyConfig.getInstance().addHeader("Authorization", "Bearer $access")
                    result(true)
                }

                override fun onFail(e: Exception) {
                    // Network and parse errors are reported only as false; the exception is not
                    // passed on.
                    result(false)
                }
            })
    }

    fun saveWeight(
        lifecycleOwner: LifecycleOwner,
        weight: Float,
        measureTs: Long,
        listener: OnHttpListener<Boolean>
    ) {
        // format sets no time zone, so the timestamp is split into local date and time strings;
        // for example, a measurement at 07:05:09 local time is sent with time "07:05:09".
        EasyHttp.post(lifecycleOwner).api(
            FibitSaveWeightRequestApi().setFibitUid(fitbitUId).setWeight(weight.toString())
                .setDate(format("yyyy-MM-dd", measureTs)).setTime(format("HH:mm:ss", measureTs))
        ).request(object : OnHttpListener<FitBitWeightResp> {
            override fun onSucceed(result: FitBitWeightResp) {
                // A reply without weightLog is reported as false through onSucceed, not through
                // onFail.
                listener.onSucceed(result.weightLog != null)
            }

            override fun onFail(e: Exception) {
                listener.onFail(e)
            }
        })
    }

    fun saveBfr(
        lifecycleOwner: LifecycleOwner,
        bodyFat: Float,
        measureTs: Long,
        listener: OnHttpListener<Boolean>
    ) {
        // The same request shape as saveWeight, carrying the fat figure as Float text, for example
        // 22.5f gives "22.5".
        EasyHttp.post(lifecycleOwner).api(
            FibitSaveBfrRequestApi().setFibitUid(fitbitUId).setFat(bodyFat.toString())
                .setDate(format("yyyy-MM-dd", measureTs)).setTime(format("HH:mm:ss", measureTs))
        ).request(object : OnHttpListener<FitBitFatResp> {
            override fun onSucceed(result: FitBitFatResp) {
                listener.onSucceed(result.fatLog != null)
            }

            override fun onFail(e: Exception) {
                listener.onFail(e)
            }
        })
    }

    /**
     * SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent saves from
     * sharing one. Locale.US keeps the digits ASCII.
     */
    private fun format(pattern: String, ts: Long) = SimpleDateFormat(pattern, Locale.US).format(Date(ts))

    fun clear() {
        fitbitUId = null
        fitbitToken = null
        // Removing the header from EasyConfig's map directly undoes the addHeader of a successful
        // exchange.
        EasyConfig.getInstance().headers.remove("Authorization")
    }
}
