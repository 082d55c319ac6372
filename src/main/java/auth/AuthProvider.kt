package auth

/** The token of the signed-in account for the server's calls; the class is com.alnebex.networkuniprosoft.Authenticator. */
interface AuthProvider {
    suspend fun accessToken(): String?
}
