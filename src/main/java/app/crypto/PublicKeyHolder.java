/*
 * Supplies one fixed text constant: the constructor assigns the same literal to a public final
 * field, so every instance exposes an identical value that never changes afterwards.
 */
package app.crypto;

public final class PublicKeyHolder {
    public final String publicKey;

    public PublicKeyHolder() {
        this.publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqdee186keHQesprK0f1xC0NxNpssYDrNfbXApX2WHnMy7Su5tv0HpsFb4SrbU+ad3bL22Lk5lANRdPCD+mWFEyL3jPKYyYu2brSO+fAZmsgueSpvJtgGlM/SxgRfa0fTAo8K0gPZP1RzMEp5LZzb6STqQO/l79rXMywz4cF3Y0AvQsIE7Be/zPAxthwPhoa6X82uGNrAzGrNVks2Zudl1Vho53UIvxFBnDuTMBMPXK2Av1Kn2SIlxtGIHPkzDW1ivdXZ2MoIHtxr1XSSGKu04/Duv2g5+GAss9mLWuLvmc/58mwZlHofKHBESWSKL5Iy4lDpTx2KfjZAB1yIJbE/uQIDAQAB";
    }
}
