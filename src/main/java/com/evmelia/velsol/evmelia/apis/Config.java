package com.evmelia.velsol.evmelia.apis;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app's server.
 */
public class Config {
    /**
     * The server's address. The system property evmelia.base_url points a run at another server;
     * tests set this field to the stub server they start.
     */
    public static String BASE_URL = System.getProperty("evmelia.base_url", "http://localhost:8080/");

    /** One HTTP client, with its connection pool and threads, serves every request. */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /**
     * Replies are handed to the main thread, where the screens' callbacks touch their views.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HTTP_CLIENT)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
