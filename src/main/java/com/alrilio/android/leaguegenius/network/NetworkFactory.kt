/*
 * Builds and caches Retrofit clients for three service interfaces, each in two variants: one for
 * the regular base URL and one for the pro base URL. Each getter builds both variants together on
 * its first call. On every call it then picks one from LoginActivity.isProGolf, so changing that
 * flag changes the returned client without rebuilding anything. All clients share 30-second
 * timeouts, reflection-based Moshi parsing and main-thread callbacks, and only the user clients
 * carry the cookie-capturing interceptor.
 */
package com.alrilio.android.leaguegenius.network

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.ui.LoginActivity

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class NetworkFactory {

    var instance: NetworkFactory? = null

    /**
     * Creates a NetworkFactory on the first call through this object and returns that same object
     * on every later call.
     */
    fun getNetworkFactoryInstance(): NetworkFactory {
        if (instance == null) {
            instance = NetworkFactory()
        }
        return instance!!
    }

    /**
     * The create methods fill these in pairs, and a pro field is never set without its regular
     * partner, which is why each getter tests only the regular field.
     */
    private var scoringAPI: ScoringAPI? = null
    private var proScoringAPI: ScoringAPI? = null
    private var internationalAPI: InternationalAPI? = null
    private var proInternationalAPI: InternationalAPI? = null
    private var userAPI: UserAPI? = null
    private var proUserAPI: UserAPI? = null

    // Pro Golf users are served by the pro backend
    fun getScoringAPI(): ScoringAPI {
        if (scoringAPI == null) {
            createScoringAPI()
        }
        // The pro client is returned only when isProGolf holds true; both false and a not-yet-set
        // null value fall back to the regular client.
        val api = if (LoginActivity.isProGolf.value != null) {
            if (LoginActivity.isProGolf.value!!) proScoringAPI else scoringAPI
        } else {
            scoringAPI
        }
        return api!!
    }

    fun getInternationalAPI(): InternationalAPI {
        if (internationalAPI == null) {
            createInternationalAPI()
        }
        val api = if (LoginActivity.isProGolf.value != null) {
            if (LoginActivity.isProGolf.value!!) proInternationalAPI else internationalAPI
        } else {
            internationalAPI
        }
        return api!!
    }

    /**
     * context is used only on the first call, to build the cookie interceptor; later calls get the
     * cached clients whatever context they pass.
     */
    fun getUserAPI(context: Context): UserAPI {
        if (userAPI == null) {
            createUserAPI(context)
        }
        val api = if (LoginActivity.isProGolf.value != null) {
            if (LoginActivity.isProGolf.value!!) proUserAPI else userAPI
        } else {
            userAPI
        }
        return api!!
    }

    private fun createScoringAPI() {
        // Each service gets a fresh OkHttpClient, and the regular and pro Retrofit instances below
        // share it, along with its connection pool and timeouts.
        val client = OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val serializerBuilder = Moshi.Builder()
        // KotlinJsonAdapterFactory lets Moshi map JSON onto Kotlin classes by reflection, honoring
        // constructor parameter names, nullability and default values.
        serializerBuilder.add(KotlinJsonAdapterFactory())
        val serializer = serializerBuilder.build()

        val builder = Retrofit.Builder()
        // Retrofit runs enqueue callbacks through this executor, so each callback is posted to the
        // main looper and may update views directly.
        builder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        builder.baseUrl(GeniusApi.RETROFIT_BASE_URL)
        builder.client(client)
        // asLenient makes Moshi accept non-strict JSON in scoring responses, whereas the
        // international and user services parse strictly.
        builder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            ).asLenient()
        )
        val retrofit = builder.build()

        val proBuilder = Retrofit.Builder()
        proBuilder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        proBuilder.baseUrl(GeniusApi.PRO_BASE_URL)
        proBuilder.client(client)
        proBuilder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            ).asLenient()
        )
        val proRetrofit = proBuilder.build()

        // Both interfaces are created only after both Retrofit instances are built, so either both
        // fields are set or neither is.
        scoringAPI = retrofit.create(ScoringAPI::class.java)
        proScoringAPI = proRetrofit.create(ScoringAPI::class.java)
    }

    private fun createInternationalAPI() {
        val client = OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val serializerBuilder = Moshi.Builder()
        serializerBuilder.add(KotlinJsonAdapterFactory())
        val serializer = serializerBuilder.build()

        val builder = Retrofit.Builder()
        builder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        builder.baseUrl(GeniusApi.RETROFIT_BASE_URL)
        builder.client(client)
        builder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            )
        )
        val retrofit = builder.build()

        val proBuilder = Retrofit.Builder()
        proBuilder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        proBuilder.baseUrl(GeniusApi.PRO_BASE_URL)
        proBuilder.client(client)
        proBuilder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            )
        )
        val proRetrofit = proBuilder.build()

        internationalAPI = retrofit.create(InternationalAPI::class.java)
        proInternationalAPI = proRetrofit.create(InternationalAPI::class.java)
    }

    private fun createUserAPI(context: Context) {
        // Only this client attaches ReceivedCookiesInterceptor, so only user-service responses
        // have their Set-Cookie headers stored. Scoring and international calls carry the cookie
        // themselves as a header argument.
        val client = OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ReceivedCookiesInterceptor(context))
            .build()

        val serializerBuilder = Moshi.Builder()
        serializerBuilder.add(KotlinJsonAdapterFactory())
        val serializer = serializerBuilder.build()

        val builder = Retrofit.Builder()
        builder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        builder.baseUrl(GeniusApi.RETROFIT_BASE_URL)
        builder.client(client)
        builder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            )
        )
        val retrofit = builder.build()

        val proBuilder = Retrofit.Builder()
        proBuilder.callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
        proBuilder.baseUrl(GeniusApi.PRO_BASE_URL)
        proBuilder.client(client)
        proBuilder.addConverterFactory(
            MoshiConverterFactory.create(
                serializer
            )
        )
        val proRetrofit = proBuilder.build()

        userAPI = retrofit.create(UserAPI::class.java)
        proUserAPI = proRetrofit.create(UserAPI::class.java)
    }
}
