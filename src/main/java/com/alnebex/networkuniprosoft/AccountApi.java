package com.alnebex.networkuniprosoft;

import httpbody.BodyPart;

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

import httpresponse.ApiResponse;

import httpapi.Body;
import httpapi.Delete;
import httpapi.Get;
import httpapi.Multipart;
import httpapi.Post;
import httpapi.Put;
import httpapi.Part;
import httpapi.Path;
import httpapi.Query;
import httpapi.Url;

/**
 * Every call suspends through its continuation and yields an ApiResponse. Void endpoints carry no
 * body.
 */
public interface AccountApi {
    /**
     * appType fills the {appType} path segment, as in the other garmin endpoints.
     */
    @Delete("api/garmin/user/{appType}")
    Object deleteGarminUser(@Path("appType") String str, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * There is no fixed path: the caller passes the full request URL, so it is not tied to the
     * base URL.
     */
    @Post
    Object deleteRequest(@Url String str, @Body NetworkWriteDeleteRequest networkWriteDeleteRequest, Continuation<? super ApiResponse<NetworkReadDeleteRequest>> continuation);

    @Post("api/garmin/generate_callback_url/{appType}")
    Object garminCallbackUrl(@Path("appType") String str, Continuation<? super ApiResponse<NetworkGarminCallbackUrl>> continuation);

    /**
     * Relative paths resolve against the client's base URL. The trailing slash is part of the path
     * and must match the server.
     */
    @Get("accounts/user/")
    Object getAccount(Continuation<? super ApiResponse<NetworkUser>> continuation);

    @Get("api/garmin/user/{appType}")
    Object getGarminUser(@Path("appType") String str, Continuation<? super ApiResponse<NetworkGarminUser>> continuation);

    @Post("accounts/login/facebook/")
    Object loginFacebook(@Body NetworkTokenData networkTokenData, Continuation<? super ApiResponse<NetworkLoginResponseData>> continuation);

    @Post("accounts/login/google/")
    Object loginGoogle(@Body NetworkTokenData networkTokenData, Continuation<? super ApiResponse<NetworkLoginResponseData>> continuation);

    @Post("api/login/regular")
    Object loginRegular(@Body NetworkLoginData networkLoginData, Continuation<? super ApiResponse<NetworkLoginResponseData>> continuation);

    @Post("api/register/regular")
    Object registerRegular(@Body NetworkRegularRegistrationData networkRegularRegistrationData, Continuation<? super ApiResponse<NetworkLoginResponseData>> continuation);

    /**
     * A GET with no body; email and app go as query parameters.
     */
    @Get("api/user/password/request_reset")
    Object resetPassword(@Query("email") String str, @Query("app") String str2, Continuation<? super ApiResponse<Void>> continuation);

    @Put("accounts/user/")
    Object updateAccount(@Body NetworkUser networkUser, Continuation<? super ApiResponse<NetworkUser>> continuation);

    @Multipart
    @Post("api/profile/photo/upload")
    Object uploadProfilePicture(@Part BodyPart photoPart, Continuation<? super ApiResponse<NetworkUser>> continuation);
}
