/*
 * Declares the Retrofit endpoints for signing up, signing in and managing the user's account.
 * Retrofit turns each method into a Call, which the caller runs at once or enqueues. All four
 * sign-in methods return an AuthResponse. Besides the password reset, the account methods return
 * the UserAccount.
 */
package com.fenvinia.tripsdatanetwork.datasource;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import model.AuthResponse;
import model.RegisterRequest;
import model.RegularLoginRequest;
import model.SocialLoginRequest;
import model.UserAccount;

import okhttp3.MultipartBody;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL, including any
 * path segment it has; their trailing slashes must match the server's routes as written.
 */
public interface ApiLogin {

    //=========
    // LOGIN
    //=========

    //registration/login classic
    @POST("api/register/regular")
    Call<AuthResponse> registerRegular(@Body RegisterRequest request);

    /**
     * Returns the same AuthResponse type as registerRegular, so one handler can process both
     * results.
     */
    @POST("api/login/regular")
    Call<AuthResponse> loginRegular(@Body RegularLoginRequest request);

    //registration/login with Google
    @POST("accounts/login/google/")
    Call<AuthResponse> loginGoogle(@Body SocialLoginRequest request);

    //registration/login with Facebook
    @POST("accounts/login/facebook/")
    Call<AuthResponse> loginFacebook(@Body SocialLoginRequest request);

    //=========
    // ACCOUNT
    //=========

    //request a password reset for the given email
    @POST("api/user/password/request_reset")
    Call<Void> resetPassword(@Query("email") String email);

    //get user account
    @GET("accounts/user/")
    Call<UserAccount> getAccount();

    //update user account
    @PUT("accounts/user/")
    Call<UserAccount> updateAccount(@Body UserAccount userAccount);

    //upload profile photo
    @Multipart
    @POST("api/profile/photo/upload")
    Call<UserAccount> uploadProfilePicture(@Part MultipartBody.Part filePart);
}
