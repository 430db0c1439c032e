/*
 * Declares the server's GET endpoints for Retrofit. Each path is resolved against RetroClient's
 * base address, and each @Query argument becomes a query parameter. Each method returns a Call to
 * run once, with enqueue from the UI or execute in tests. The subscription and download checks
 * share SubscribeStatus, the activation pair uses RegistrationModel, and the game lists use their
 * holder types.
 */
package co.zenvotor.robigameonline.RetriveApiData;

import co.zenvotor.robigameonline.Model.RegistrationModel;
import co.zenvotor.robigameonline.Model.SubscribeStatus;
import co.zenvotor.robigameonline.holder.AllGameCategoryListHolder;
import co.zenvotor.robigameonline.holder.AllOnlineGameListHolder;
import co.zenvotor.robigameonline.holder.AllOnlineGameListHolderTop;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("api/SubscriptionStatus")
    Call<SubscribeStatus> checkSubscriptionStatus(@Query("msisdn") String msisdn);

    /**
     * The tests subscribe with serviceId "226" or "227", requestCode "1" and channel "App".
     */
    @GET("api/Subscription")
    Call<SubscribeStatus> doSubscription(@Query("serviceId") String serviceId, @Query("msisdn") String msisdn,
                                         @Query("requestCode") String requestCode, @Query("channel") String channel);

    @GET("api/DownloadCount")
    Call<SubscribeStatus> checkDownloadCountStatus(@Query("service") String service, @Query("msisdn") String msisdn);

    /**
     * Both activation calls name the number "mobileno", while the subscription calls use "msisdn".
     */
    @GET("api/ActivationCode")
    Call<RegistrationModel> getActivationCode(@Query("mobileno") String mobileNumber);

    @GET("api/Activation")
    Call<RegistrationModel> DoActivation(@Query("mobileno") String mobileNumber, @Query("code") String activationCode);

    @GET("api/TypeGames")
    Call<AllGameCategoryListHolder> getAllTypeListJson(@Query("id") String typeId, @Query("platform") String platform);

    @GET("api/CategoryGames")
    Call<AllGameCategoryListHolder> getAllGameCategoryList(@Query("code") String categoryCode, @Query("platform") String platform);

    @GET("api/OnlineGames")
    Call<AllOnlineGameListHolder> getOnLineGameJSON(@Query("code") String categoryCode);

    @GET("api/OnlineGameCategories")
    Call<AllOnlineGameListHolderTop> getOnLineGameJSONCategory();
}
