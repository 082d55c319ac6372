package auth

/** Whether a user is signed in; the class is com.alnebex.networkuniprosoft.Authenticator. */
interface AccessTokenProvider {
    suspend fun isLoggedIn(): Boolean
}
