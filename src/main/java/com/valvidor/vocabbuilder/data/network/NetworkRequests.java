/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method describes one request,
 * and the Observable it returns performs that request when subscribed and emits the converted
 * response body. Relative paths resolve against the Retrofit base URL, while the translation
 * lookups use absolute URLs and the download methods take a full URL per call. Form-encoded calls
 * send either a caller-built map or single named fields; multipart calls send a file part plus
 * text parts.
 */
package com.valvidor.vocabbuilder.data.network;

import com.google.gson.JsonArray;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetworkRequests {

    /**
     * FieldMap sends every map entry as one form field, so the field names the server receives are
     * whatever keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/v1/register_login_social")
    Observable<ResponseObjects.LoginResponse> registerLoginWithSocialAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/login")
    Observable<ResponseObjects.LoginResponse> loginWithEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/register")
    Observable<ResponseObjects.LoginResponse> registerWithEmail(@FieldMap Map<String, String> params);

    @GET("api/v1/create_blank_user")
    Observable<ResponseObjects.LoginResponse> createBlankUser();


    @FormUrlEncoded
    @POST("api/v1/save_premium_upgrade_details_v2")
    Observable<ResponseObjects.BaseResponse> savePremiumUpgradeDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/reset_password_request")
    Observable<ResponseObjects.BaseResponse> createResetPasswordRequest(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/v1/reset_password")
    Observable<ResponseObjects.BaseResponse> resetPasswordWithCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/remove_study_data_after_paket_reset")
    Observable<ResponseObjects.BaseResponse> removeStudyDataAfterPaketReset(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/save_invitation_id")
    Observable<ResponseObjects.BaseResponse> sendInvitationsIdToServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/save_word_photo_from_url")
    Observable<ResponseObjects.BaseResponse> saveWordImageFromUrl(@Field("userId") String userId, @Field("fileName") String fileName, @Field("imageUrl") String imageUrl);

    /**
     * The leaderboard calls send the user as userID, with a capital D, where calls such as
     * getApiKeyOldUser use userId; the server sees the exact name.
     */
    @FormUrlEncoded
    @POST("api/v1/leaderboard_all_times")
    Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardAllTimes(@Field("userID") String uid);

    @FormUrlEncoded
    @POST("api/v1/leaderboard_week")
    Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardWeekly(@Field("userID") String uid);

    @FormUrlEncoded
    @POST("api/v1/leaderboard_month")
    Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardMonthly(@Field("userID") String uid);

    @FormUrlEncoded
    @POST("api/v1/get_user_packages_on_login")
    Observable<ResponseObjects.PaketsResponse> getAllPackagesUserHaveOnReLogin(@Field("userID") String uid);

    /**
     * Typed as Object, so no response class is declared and the caller must read the converted
     * body's shape itself; the same holds for the other Object-typed calls.
     */
    @FormUrlEncoded
    @POST("api/v1/get_api_key_for_logged_old_user")
    Observable<Object> getApiKeyOldUser(@Field("userId") String uid);

    @FormUrlEncoded
    @POST("api/v1/is_user_old")
    Observable<Object> isUserOld(@Field("userId") String uid);


    /**
     * Unlike the api/v1 calls, this path sits under vocab_builder_api, still relative to the base
     * URL.
     */
    @FormUrlEncoded
    @POST("vocab_builder_api/v1/kelimeler/hataBildir.php")
    Observable<ResponseObjects.ActionResponse> sendMistake(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/add_paket_user_info")
    Observable<ResponseObjects.ActionResponse> saveDeckToServerUserProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/remove_paket_user_info")
    Observable<ResponseObjects.BaseResponse> removePaketFromServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/sync_study_data")
    Observable<ResponseObjects.ActionResponse> syncData(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/send_feedback")
    Observable<ResponseObjects.BaseResponse> sendSuggestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/send_rating_message")
    Observable<ResponseObjects.BaseResponse> sendRatingMessageToServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/save_firebase_token")
    Observable<ResponseObjects.BaseResponse> saveFirebaseTokenToServer(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/upload_profile_photo")
    Observable<ResponseObjects.BaseResponse> uploadProfileImage(@FieldMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the other relative paths here.
     */
    @FormUrlEncoded
    @POST("/vocab_builder_api/v1/leaderboard/puanBaslangicOturumGetir.php")
    Observable<Object> puanBaslangicOturumGetir(@Field("uid") String uid);

    /**
     * Sends the search word as the query parameter named query on a plain GET.
     */
    @GET("api/v1/get_image_from_pexels")
    Observable<ResponseObjects.ImageListResponse> getImageListForAddWord(@Query("query") String word);

    /**
     * get_audio_v2 and get_audio take the same map and decode to the same AudioUrlResponse; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("api/v1/get_audio_v2")
    Observable<ResponseObjects.AudioUrlResponse> getAudioFromUrlServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/get_audio")
    Observable<ResponseObjects.AudioUrlResponse> getAudioFromUrlServerOld(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/save_cloud_tts_audio_to_server")
    Observable<ResponseObjects.BaseResponse> saveCloudTtsAudioToServer(@FieldMap Map<String, String> params);

    /**
     * Url replaces the annotated path for this call, so the caller passes the whole image address.
     */
    @GET
    Observable<ResponseBody> downloadImage(@Url String imgUrl);

    /**
     * Streaming hands the body over without reading it into memory first, so a large file can be
     * copied piece by piece; the caller must consume and close the ResponseBody.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @GET
    Observable<ResponseBody> getAudioFromWordNikApi(@Url String audioUrl);

    /**
     * The query parameter is named uid; the Java parameter's name does not affect the request.
     */
    @GET("vocab_builder_api/v2/kelimeler/getKelimeUserData.php")
    Observable<Object> getKelimeUserData(@Query("uid") String String);

    @GET("vocab_builder_api/v1/welriLor/getUserPaketlerBilgisi.php")
    Observable<Object> getUserPaketler(@Query("unique_id") String userID);


    /**
     * The body is converted into the generic ApiResponse wrapper holding a list of Paket.
     */
    @FormUrlEncoded
    @POST("api/v1/get_all_packages_for_market")
    Observable<response.ApiResponse<List<Paket>>> getMarketPaketler(@Field("userId") String userId);

    /**
     * Posts to the same path as uploadProfileImage but as a multipart body: an unnamed ready-built
     * file part, then parts named file and userId.
     */
    @Multipart
    @POST("api/v1/upload_profile_photo")
    Observable<ResponseObjects.BaseResponse> uploadFile(@Part MultipartBody.Part file, @Part("file") RequestBody imgBody, @Part("userId") String userId);


    /**
     * Same multipart shape as uploadFile, with a fourth part naming the stored file.
     */
    @Multipart
    @POST("api/v1/upload_word_photo")
    Observable<ResponseObjects.BaseResponse> uploadWordImage(
            @Part MultipartBody.Part file,
            @Part("file") RequestBody imgBody,
            @Part("userId") String userId,
            @Part("fileName") String fileName);


    @FormUrlEncoded
    @POST("api/v1/sync_user_info")
    Observable<ResponseObjects.BaseResponse> syncUserInfo(@FieldMap Map<String, String> params);

    /**
     * Annotation order makes no difference; this is form-encoded like its neighbours.
     */
    @POST("api/v1/sync_user_paket_data")
    @FormUrlEncoded
    Observable<ResponseObjects.BaseResponse> userPaketsSync(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/sync_puan")
    Observable<ResponseObjects.BaseResponse> syncPuan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/set_invitation_completed_v2")
    Observable<ResponseObjects.BaseResponse> setInvitationCompletedWithSuccess(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/is_user_installed_app_before_price_change")
    Observable<Object> isUserInstalledAppBeforePremiumPricingChange(@Field("userId") String uid);

    @FormUrlEncoded
    @POST("api/v1/update_user_info")
    Observable<ResponseObjects.BaseResponse> updateUserInfo(@FieldMap Map<String, String> params);


    /**
     * An absolute URL overrides the base URL. The two headers are fixed for every call, the
     * language pair is fixed in the query string, and the converter sends the JsonArray as the
     * JSON request body.
     */
    @Headers({"Ocp-Apim-Subscription-Key:YOUR_TRANSLATOR_SUBSCRIPTION_KEY",
            "Content-Type:application/json"})
    @POST("https://api.cognitive.microsofttranslator.com/translate?api-version=3.0&from=en&to=tr")
    Observable<List<Object>> translateTextWithBingTranslateApi(
            @Body JsonArray arr
    );


    /**
     * Absolute URL with its key and language pair fixed; Retrofit appends the word as a q
     * parameter after the query already in the URL.
     */
    @GET("https://www.googleapis.com/language/translate/v2?key=YOUR_GOOGLE_API_KEY&source=en&target=tr")
    Observable<Object> translateTextWithGoogleTranslateApi(
            @Query("q") String word
    );

    /**
     * Same pattern as the call above, with the word appended as the text parameter.
     */
    @GET("https://dictionary.yandex.net/api/v1/dicservice.json/lookup?key=YOUR_YANDEX_DICTIONARY_KEY&lang=en-tr")
    Observable<Object> translateTextWithYandexTranslateApi(
            @Query("text") String word
    );


    @FormUrlEncoded
    @POST("api/v1/look_up_word_v2")
    Observable<ResponseObjects.WordLookupResponse> lookUpWordAtServer(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/translate_text")
    Observable<Object> translateTextAtServer(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/get_details_of_word")
    Observable<ResponseObjects.WordDetailsResponse> getWordDetails(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v1/save_example_sentence")
    Observable<ResponseObjects.BaseResponse> sendExampleSentence(@Field("userId") String userId, @Field("word") String word, @Field("sentence") String sentence);

    @FormUrlEncoded
    @POST("api/v1/update_word_meaning")
    Observable<ResponseObjects.BaseResponse> updateWordMeaning(@Field("userId") String userId, @Field("word") String word, @Field("meaning") String meaning);

    /**
     * The long id is sent as its decimal text in the paketID form field, so 42 becomes paketID=42.
     */
    @FormUrlEncoded
    @POST("api/v1/get_package_with_units_and_words")
    Observable<ResponseObjects.SinglePaketResponse> getSinglePackageWithWords(@Field("paketID") long paketID);
}
