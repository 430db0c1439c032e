/*
 * Lazily builds one shared ApiService with a Gson converter; the method is synchronized so
 * concurrent first calls still create a single instance.
 */
package co.zenvotor.robigameonline.RetriveApiData;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {
    /**
     * The trailing slash is needed for Retrofit to resolve the relative "api/..." paths beneath
     * it.
     */
    private static final String ROOT_URL = "http://api-host.example/";
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
