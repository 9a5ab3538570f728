package garnora.biologymcqs.server;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the app's server. The base URL is read once, when the first instance
 * is built.
 */
public class RetrofitClient {
    private static final String BASE_URL = "https://content-host.example";
    private static RetrofitClient retrofitClient;
    private Retrofit retrofit;

    private RetrofitClient() {
        // Callbacks are posted to the main thread, as Retrofit does by default on a device, so
        // they may update views.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("biology.server", BASE_URL) + "/biology/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return retrofitClient;
    }

    public myapi getApi() {
        return retrofit.create(myapi.class);
    }
}
