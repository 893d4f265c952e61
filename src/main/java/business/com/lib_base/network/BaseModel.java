/*
 * Builds Retrofit service proxies for subclasses. All of them share one OkHttpClient, and each
 * call builds a new Retrofit with Gson conversion and the RxJava call adapter.
 */
package business.com.lib_base.network;

import business.com.commonutils.global.URLRoot;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every model: builds the Retrofit services on URLRoot.API_PATH as it is at that moment.
 */
public abstract class BaseModel {
    /**
     * One client serves every service, so connections are pooled; connect, read and write each
     * time out after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    protected <S> S createService(Class<S> serviceClass) {
        // The base URL is read when the service is created, so services made after
        // URLRoot.API_PATH changes use the new value and earlier ones keep the old one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLRoot.API_PATH)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
