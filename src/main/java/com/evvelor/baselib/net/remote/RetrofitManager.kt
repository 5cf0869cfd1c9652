/*
 * Holds a single Retrofit CommonService built on the shared OkHttp client and Gson, plus helpers
 * that turn a stream of X.509 certificates into a trust manager. The service is created once, when
 * the object is first accessed. The base URL is read from NodeConfig only at that moment, while
 * BaseUrlInterceptor re-reads NodeConfig.curBaseUrl on every request.
 */
package com.evvelor.baselib.net.remote

import com.google.gson.Gson
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.common.util.gson.GsonUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object RetrofitManager {
    private val client = getOkHttpClient()

    private var gson: Gson? = GsonUtil.getGson()
    /**
     * This is null when GsonUtil returns no Gson, so callers must handle a missing service.
     */
    val retrofit: CommonService? = gson?.run {
        Retrofit.Builder()
            .baseUrl(NodeConfig.curBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson!!))
            .build().create(CommonService::class.java)
    }

    fun createEmptyKeyStore(password: CharArray): KeyStore {
        return try {
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading from a null stream initialises an empty key store; any failure is rethrown
            // as AssertionError.
            keyStore.load(null, password)
            keyStore
        } catch (e: Exception) {
            e.printStackTrace()
            throw AssertionError(e)
        }
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    fun trustManagerForCertificates(ins: InputStream): X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // generateCertificates reads every certificate in the stream, not just the first.
        val certificates = certificateFactory.generateCertificates(ins)
        require(certificates.isNotEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates a key store.
        val password = "password".toCharArray() // Any password will work.
        val keyStore = createEmptyKeyStore(password)
        // Each certificate is stored under its index as alias ("0", "1", ...), so duplicate
        // certificates in the stream get separate entries.
        certificates.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry(index.toString(), certificate)
        }

        // Use it to build an X509 trust manager.
        val keyManagerFactory = KeyManagerFactory.getInstance(
            KeyManagerFactory.getDefaultAlgorithm()
        )
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // The trust manager factory takes its trust anchors from the certificate entries of this
        // store.
        trustManagerFactory.init(keyStore)

        val trustManagers = trustManagerFactory.trustManagers
        // This throws IllegalStateException unless the factory yields exactly one
        // X509TrustManager; an empty stream has already failed above with
        // IllegalArgumentException.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "unexpected default trust managers: " + Arrays.toString(trustManagers)
        }
        return trustManagers[0] as X509TrustManager
    }
}
