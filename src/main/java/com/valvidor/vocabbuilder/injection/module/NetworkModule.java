/*
 * Builds the app's HTTP stack: a Gson with snake_case field names and an integer adapter that maps
 * JSON null or empty strings to null, a 10 MiB response cache in the app cache directory, an
 * OkHttpClient with five-minute timeouts and two interceptors, and a Retrofit that combines these
 * to implement NetworkRequests. provideRetrofit needs the Gson, the client and the RxJava2 call
 * adapter factory, and the client needs the cache, so Gson and the cache come first, then the
 * client, then Retrofit, then NetworkRequests.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valvidor.vocabbuilder.data.network.NetworkRequests;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Passed to Retrofit.Builder.baseUrl; Retrofit throws at build time if its path does not end
     * in '/'.
     */
    private String baseUrl;
    /**
     * Built in the constructor with the same file name that AppModule provides; addApiKeyHeader
     * reads the current user from it on every request.
     */
    private AppPreferences preferencesHelper;

    @Inject
    public NetworkModule(String baseUrl, Context context) {
        this.baseUrl = baseUrl;
        this.preferencesHelper = new AppPreferencesHelper(
                context, "vocab_builder_pref");
    }


    @Singleton
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as apiKey to the JSON key api_key,
        // for both reading and writing.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // The adapter is registered for both int and Integer, so primitive and boxed fields are
        // read through it.
        builder.registerTypeAdapter(Integer.TYPE, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();

        return builder.create();
    }


    @Singleton
    Cache provideCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most OkHttp keeps on disk before it evicts
        // entries.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024); // 10 MiB
    }

    @Singleton
    NetworkRequests provideNetworkRequests(Retrofit retrofit) {
        return retrofit.create(NetworkRequests.class);
    }


    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    @Singleton
    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        // createAsync makes Retrofit enqueue calls on OkHttp's own threads instead of blocking the
        // subscribing thread.
        return RxJava2CallAdapterFactory.createAsync();
    }

    @Singleton
    @Keep
    OkHttpClient provideOkhttpClient(Cache cache) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Connect, read and write each get five minutes, and OkHttp retries after a connection
        // failure before an error reaches the caller.
        httpClient.retryOnConnectionFailure(true)
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES)
                .writeTimeout(5L, TimeUnit.MINUTES)
                .build();

        // Adds the user's API key to every request
        httpClient.addInterceptor(chain -> addApiKeyHeader(chain));

        network.NetworkPlugin networkPlugin = new network.NetworkPlugin();

        // Interceptors run in the order they were added, so the Authorization header is already on
        // the request when NetworkInterceptor sees it.
        httpClient.addInterceptor(new network.NetworkInterceptor(networkPlugin));

        return httpClient.build();
    }

    public class IntTypeAdapter extends TypeAdapter<Number> {
        @Override
        public Number read(JsonReader in) throws IOException {
            // A JSON null is consumed so the reader moves past it, and the field is given null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // nextString also accepts a JSON number token, so both 42 and "42" parse to 42,
                // while "" yields null.
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                // Non-integral or out-of-range text, such as "4.5" or "3000000000", throws
                // NumberFormatException, which is rethrown as JsonSyntaxException so Gson reports
                // a parse error.
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Writes the number as it is; a null value is written as JSON null.
            out.value(value);
        }
    }

    private Response addApiKeyHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing Authorization values, so the request carries just this
        // one.
        Request newRequest = request.newBuilder()
                .header("Authorization", preferencesHelper.getUser().getApiKey())
                .method(request.method(), request.body())
                .build();
        return chain.proceed(newRequest);
    }

}
