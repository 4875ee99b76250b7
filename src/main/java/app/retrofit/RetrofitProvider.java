/*
 * Keeps one process-wide Retrofit instance in a static field. init builds it with a default
 * OkHttpClient, a Gson converter using the given Gson, and RxJava 2 adapters from createAsync.
 * getRetrofit returns it, and returns null before init has run; calling init again replaces it.
 */
package app.retrofit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {
    private static Retrofit retrofit;

    public static void init(String baseUrl, Gson gson) {
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

}
