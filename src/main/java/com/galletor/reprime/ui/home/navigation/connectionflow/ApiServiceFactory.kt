/*
 * Hands out typed API service proxies from one shared Retrofit instance that uses a lenient Gson
 * converter and the app's HTTP client.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import analytics.AppUtils
import com.google.gson.GsonBuilder
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.network.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {
    var gson = GsonBuilder().setLenient().create()
    /**
     * Created by RetrofitFactory on the first buildService call, so the base URL and the gson
     * value at that moment stay fixed afterwards.
     */
    private val retrofit by lazy (RetrofitFactory)

    fun <T> buildService(service: Class<T>): T{

        return retrofit.create(service)
    }



    private object RetrofitFactory: () -> Retrofit{
        override fun invoke(): Retrofit {

            return Retrofit.Builder()
                .baseUrl(AppUtils.getAppConfig().appBaseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))

                .client(HttpClientFactory.createClient(REApplication.getAppContext(), true))
                .build()
        }
    }

}
