/*
 * Declares the account HTTP calls that Retrofit turns into requests: three login calls, a
 * registration, password reset, reading and updating the user, a photo upload, three calls keyed
 * by an appType path segment, and a delete request posted to a caller-given URL. Fixed paths are
 * resolved against the Retrofit base URL, and Body arguments are converted into request bodies.
 */
package com.alnebex.networkuniprosoft;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import com.alnebex.networkuniprosoft.model.NetworkGarminCallbackUrl;
import com.alnebex.networkuniprosoft.model.NetworkGarminUser;
import com.alnebex.networkuniprosoft.model.NetworkLoginData;
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData;
import com.alnebex.networkuniprosoft.model.NetworkReadDeleteRequest;
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData;
import com.alnebex.networkuniprosoft.model.NetworkTokenData;
import com.alnebex.networkuniprosoft.model.NetworkUser;
import com.alnebex.networkuniprosoft.model.NetworkWriteDeleteRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every call suspends through its continuation and yields an Response. Void endpoints carry no
 * body.
 */
public interface AccountApi {
    /**
     * appType fills the {appType} segment, which Retrofit URL-encodes; the same path serves both
     * the GET and the DELETE of that user.
     */
    @DELETE("api/garmin/user/{appType}")
    Object deleteGarminUser(@Path("appType") String str, Continuation<? super Response<Void>> continuation);

    /**
     * The Url argument replaces the path entirely and may be absolute or relative to the base URL.
     */
    @POST
    Object deleteRequest(@Url String str, @Body NetworkWriteDeleteRequest networkWriteDeleteRequest, Continuation<? super Response<NetworkReadDeleteRequest>> continuation);

    @POST("api/garmin/generate_callback_url/{appType}")
    Object garminCallbackUrl(@Path("appType") String str, Continuation<? super Response<NetworkGarminCallbackUrl>> continuation);

    @GET("accounts/user/")
    Object getAccount(Continuation<? super Response<NetworkUser>> continuation);

    @GET("api/garmin/user/{appType}")
    Object getGarminUser(@Path("appType") String str, Continuation<? super Response<NetworkGarminUser>> continuation);

    /**
     * This call and loginGoogle post the same NetworkTokenData body to different paths; every
     * login and register call answers with NetworkLoginResponseData.
     */
    @POST("accounts/login/facebook/")
    Object loginFacebook(@Body NetworkTokenData networkTokenData, Continuation<? super Response<NetworkLoginResponseData>> continuation);

    @POST("accounts/login/google/")
    Object loginGoogle(@Body NetworkTokenData networkTokenData, Continuation<? super Response<NetworkLoginResponseData>> continuation);

    @POST("api/login/regular")
    Object loginRegular(@Body NetworkLoginData networkLoginData, Continuation<? super Response<NetworkLoginResponseData>> continuation);

    @POST("api/register/regular")
    Object registerRegular(@Body NetworkRegularRegistrationData networkRegularRegistrationData, Continuation<? super Response<NetworkLoginResponseData>> continuation);

    /**
     * A GET with email and app as query parameters; Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("api/user/password/request_reset")
    Object resetPassword(@Query("email") String str, @Query("app") String str2, Continuation<? super Response<Void>> continuation);

    @PUT("accounts/user/")
    Object updateAccount(@Body NetworkUser networkUser, Continuation<? super Response<NetworkUser>> continuation);

    /**
     * The part annotation carries no name, as Retrofit requires for a MultipartBody.Part argument,
     * so photoPart itself supplies the form field name and the file data.
     */
    @Multipart
    @POST("api/profile/photo/upload")
    Object uploadProfilePicture(@Part MultipartBody.Part photoPart, Continuation<? super Response<NetworkUser>> continuation);
}
