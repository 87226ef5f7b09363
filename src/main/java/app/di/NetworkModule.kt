/*
 * Builds the shared infrastructure: one OkHttpClient recipe, two Retrofit instances that differ
 * only in base URL, the Api and VodApi services created from them, the Room-style AppDatabase and
 * an app-wide coroutine scope. Dagger tells the two Retrofit bindings apart by the "vod"
 * qualifier, so a provider that omits @Named("vod") receives the Hosts.apiBase instance.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.network.AdmitadInterceptor
import app.network.AuthHeadersInterceptor
import app.network.DefaultHeadersInterceptor
import app.network.HeadersInterceptor
import app.network.Hosts
import app.state.DateTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.lormelor.common.local.AppDatabase
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api =
        retrofit.create(Api::class.java)

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Unscoped, so the system-service lookup runs again for each injection.
     */
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Unscoped, so each Retrofit singleton builds its own client with identical timeouts and
     * interceptors.
     */
    @Provides
    fun provideHttpClient(): OkHttpClient {
        // Only the request and response lines go to standard output through log(); header values
        // and bodies are not logged.
        val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor { message ->
            log(message.toString())
        }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

        // Interceptors run in the order they are added. The logging interceptor comes last, so it
        // sees the request after all four header interceptors have modified it.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(DefaultHeadersInterceptor())
            .addInterceptor(AuthHeadersInterceptor())
            .addInterceptor(AdmitadInterceptor())
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * This returns the plain Retrofit binding; provideVodRetrofit returns Retrofit under the "vod"
     * qualifier, and provideApi and provideVodApi each take the matching one.
     */
    @Provides
    @Singleton
    fun provideApiRetrofit(client: OkHttpClient): Retrofit {
        // LOWER_CASE_WITH_UNDERSCORES maps a Kotlin field createdAt to the JSON key created_at.
        // provideVodRetrofit repeats this Gson setup, so any change to naming or dates must be
        // made in both places.
        return Retrofit.Builder()
            .baseUrl(Hosts.apiBase)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                        .create()
                )
            )
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideVodApi(@Named("vod") retrofit: Retrofit): VodApi =
        retrofit.create(VodApi::class.java)

    @Provides
    @Singleton
    @Named("vod")
    fun provideVodRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Hosts.vodBase)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                        .create()
                )
            )
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    private fun log(value: String) {
        println("BodyInterceptor $value")
    }
}
