/*
 * Static helpers live in the companion of an abstract class, and each one works only from its
 * arguments. They cover three areas: styling and focus-rect reporting for text input, bit-level
 * steps of a barcode encoder over Galois fields, and OAuth/OpenID cryptography (PKCE challenge,
 * signature hash, RSA key parsing, key fetch and signature checks). The only blocking helper is
 * fetchOpenIdKey, which parks its caller for up to five seconds while a worker from o_2.c() runs.
 */
package util

import accessibility.AccessibilityNodeCache
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.util.Base64
import androidx.compose.ui.text.input.d_2
import barcode.BitBuffer
import barcode.BitGrid
import com.facebook.FacebookException
import com.facebook.login.CodeChallengeMethod
import com.facebook.o_2
import coordinates.NodeCoordinates
import app.parcel.ConverterWrapper
import galois.GaloisField
import geometry.Bounds
import geometry.PackedPoint
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import layout.Modifier
import layout.TextLayoutState
import measure.SizePacker
import app.packages.PackageHelperProvider
import packing.OffsetPacker
import rating.ReviewFlowListener
import review.ReviewServiceClient
import security.RootDetector
import shapes.CoroutineScopeFactory
import triprepository.TripsRepository
import text.RangePacking
import text.SpanStyleSpec
import text.StyledTextBuilder
import textinput.Color2
import textinput.InputSession
import textinput.TransformedValue
import units.PackedIntSize

/**
 * Subclasses supply loader and scale, but no companion helper reads either of them.
 */
abstract class AppUtils {
    abstract val loader: RootDetector
    abstract val scale: Float

    companion object {
        val emptyIntArray = intArrayOf()
        var cachedHelper: AccessibilityNodeCache? = null

        /**
         * The packed Long holds the range start in its upper 32 bits, and its end is read through
         * RangePacking.end. Both ends are mapped through the offset mapping and then ordered with
         * min and max, so a reversed range such as start 9, end 3 is styled as 3 to 9. The result
         * is the restyled text paired with the unchanged mapping.
         */
        fun applyRangeFill(fillValue: Long, currentState: TransformedValue): TransformedValue {
            val textMapper = currentState.offsetMapping
            val originalOffset = textMapper.mapOffset(((fillValue shr 32).toInt()))
            val originalLength = textMapper.mapOffset(RangePacking.end(fillValue))

            val modifiedOffset = minOf(originalOffset, originalLength)
            val modifiedLength = maxOf(originalOffset, originalLength)

            // Style the mapped range
            val builder = StyledTextBuilder(currentState.text)
            val editCommands = SpanStyleSpec(decoration = TripsRepository.decoration)
            builder.addStyle(editCommands, modifiedOffset, modifiedLength)
            val finalText = builder.build()

            return TransformedValue(finalText, textMapper)
        }

        /**
         * Sets modules of a square centred at (i, i) with half-width size. Rings are drawn at even
         * distances below size, so size 5 draws rings at 0, 2 and 4. The corner marks then sit at
         * distance size: three near min/min, two near max/min and one beside max/max.
         */
        fun drawAlignmentPattern(context: BitGrid, i: Int, size: Int) {
            // Min x, y of area to draw.
            val min = i - size
            // Max x, y of area to draw.
            val max = i + size

            // Draw every second concentric square ring around the center.
            for (widthDelta in 0 until size step 2) {
                val leftX = i - widthDelta
                val rightX = i + widthDelta
                for (y in leftX..rightX) {
                    context.set(y, leftX)
                    context.set(y, rightX)
                    context.set(leftX, y)
                    context.set(rightX, y)
                }
            }

            // Orientation marks at the corners.
            context.set(min, min)
            context.set(min + 1, min)
            context.set(min, min + 1)
            context.set(max, min)
            context.set(max, min + 1)
            context.set(max, max - 1)
        }

        /**
         * Here errors is the word width in bits, and only 4, 6, 8, 10 or 12 are accepted. The
         * buffer is packed into reed.size / errors data words, and the array is sized to words /
         * errors. The encoder receives that array with the count of words beyond the data words.
         * Its contents are then written out after words % errors zero bits.
         */
        fun correctErrors(reed: BitBuffer, words: Int, errors: Int): BitBuffer {
            val rsBinSpec = reed.size / errors

            val genericGFPoly = when (errors) {
                4 -> GaloisField.FIELD_4
                6 -> GaloisField.FIELD_6
                8 -> GaloisField.FIELD_8
                10 -> GaloisField.FIELD_10
                12 -> GaloisField.FIELD_12
                else -> throw IllegalArgumentException("Unsupported word size $errors")
            }
            val dec = ConverterWrapper(genericGFPoly)

            // Words past the data words start at zero before encoding.
            val ints = IntArray(words / errors)
            for (i in 0 until reed.size / errors) {
                var value = 0

                for (j in 0 until errors) {
                    if (reed.get(i * errors + j)) {
                        // Bit j has weight 2^(errors - 1 - j), so the first bit read is the most
                        // significant. With errors 6, the bits 100001 give 32 + 1 = 33.
                        value += 1 shl errors - j - 1
                    }
                }
                ints[i] = value
            }
            dec.encode(ints, ints.size - rsBinSpec)
            // Zero padding at the front makes the output exactly words bits long. For example,
            // words 62 with errors 6 gives ten 6-bit words, 60 bits in all, preceded by 2 zero
            // bits.
            val valueOffset = words % errors

            val result = BitBuffer()
            result.appendBits(0, valueOffset)
            for (int in ints) {
                result.appendBits(int, errors)
            }

            return result
        }

        /**
         * PLAIN returns the verifier unchanged. Any other method hashes its US-ASCII bytes with
         * SHA-256 and encodes the 32-byte digest as unpadded, unwrapped URL-safe Base64, giving 43
         * characters. Both an invalid verifier and any hashing or encoding failure surface as
         * FacebookException.
         */
        fun createCodeChallenge(
            codeVerifier: String,
            codeChallengeMethod: CodeChallengeMethod
        ): String {
            if (!isValidCodeVerifier(codeVerifier)) {
                throw FacebookException("Invalid Code Verifier.")
            }
            val codeChallenge: String
            if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
                codeChallenge = codeVerifier
            } else {
                try {
                    val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    messageDigest.update(bytes, 0, bytes.size)
                    val digest = messageDigest.digest()
                    codeChallenge = Base64.encodeToString(
                        digest,
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                } catch (e: Exception) {
                    throw FacebookException(e)
                }
            }
            return codeChallenge
        }

        /**
         * Null or empty input fails before the length test. The accepted length is 43 to 128
         * inclusive, and pattern.b must also accept the string.
         */
        fun isValidCodeVerifier(codeVerifier: String?): Boolean {
            val pattern = Regex("")
            return (!codeVerifier.isNullOrEmpty() && codeVerifier.length >= 43 && codeVerifier.length <= 128 && pattern.b(
                codeVerifier
            ))
        }

        /**
         * Returns null when the package has no signatures or more than one. Otherwise it returns
         * the SHA1 digest of the single signature's bytes.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getAppSignatureHash(
            context: Context,
            packageName: String?
        ): ByteArray? {
            val helper = PackageHelperProvider.getInstance(context)
            val info = helper.getPackageInfo(PackageManager.GET_SIGNATURES, packageName)
            if (info.signatures == null || info.signatures!!.size != 1) {
                return null
            }
            var md: MessageDigest? = null
            // The instance is requested at most twice, and NoSuchAlgorithmException is swallowed
            // each time. If both tries fail, md stays null and the method returns null.
            for (i in 0..1) {
                try {
                    md = MessageDigest.getInstance("SHA1")
                    if (md != null) {
                        break
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Ignore
                }
            }
            return md?.digest(info.signatures!![0].toByteArray())
        }

        /**
         * Newlines and the PEM end marker are stripped before Base64 decoding. The bytes are then
         * read as an X.509-encoded RSA public key, so key bytes that are not valid X.509 raise
         * InvalidKeySpecException.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(openidKey: String): PublicKey {
            val k = openidKey.replace("\n", "").replace("", "")
                .replace("-----END PUBLIC KEY-----", "")
            val dodgy = Base64.decode(k, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(dodgy)
            val kf = KeyFactory.getInstance("RSA")
            return kf.generatePublic(spec)
        }

        /**
         * Builds an https URL for the OpenID keys path on the authority taken from o_2.q. It hands
         * an OpenIdKeyFetcher to the executor from o_2.c() and waits on keyFetched for at most
         * 5000 ms. If the fetcher has not stored a key in outerKey by then, null is returned. No
         * check is made for whether the wait timed out.
         */
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(openidKeyId: String): String? {
            var authority = o_2.q
            authority += ""
            val url = URL("https", authority, "/.well-known/oauth/openid/keys/")
            val retrieveOpenIdKey = ReentrantLock()
            val keyFetched = retrieveOpenIdKey.newCondition()
            val outerKey: Ref.ObjectRef<String?> = Ref.ObjectRef()
            o_2
                .c().execute(OpenIdKeyFetcher(url, outerKey, openidKeyId, retrieveOpenIdKey, keyFetched))
            // await needs the lock to be held. It releases the lock while waiting and reacquires
            // it before returning, so the finally block's unlock is balanced.
            retrieveOpenIdKey.lock()
            try {
                keyFetched.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                retrieveOpenIdKey.unlock()
            }
            return outerKey.element
        }

        /**
         * The signature is decoded as URL-safe Base64 and the payload's UTF-8 bytes are fed to the
         * verifier, whose verdict is returned. Any exception, such as a bad key or malformed
         * Base64, is turned into false.
         */
        fun verifySignature(
            key: PublicKey?,
            payload: String,
            signature: String
        ): Boolean {
            var signer: Signature
            try {
                signer = Signature.getInstance("")
                signer.initVerify(key)
                val payloadBytes = payload.toByteArray(Charsets.UTF_8)
                signer.update(payloadBytes)
                val sigBytes = Base64.decode(signature, Base64.URL_SAFE)
                return signer.verify(sigBytes)
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Cuts the input into numDataBits-wide words, most significant bit first, and bit
         * positions past the end count as ones. When the top numDataBits - 1 bits are all equal,
         * the low bit is forced to the opposite value and only numDataBits - 1 input bits are
         * consumed. The displaced bit therefore starts the next word.
         */
        fun stuffBits(numDataBits: Int, bits: BitBuffer): BitBuffer {
            val out = BitBuffer()

            val inputSize = bits.size
            // Mask of all data bits except the lowest one.
            val mask = (1 shl numDataBits) - 2
            var i = 0
            while (i < inputSize) {
                var part = 0
                // Now extract out the data bits; positions past the end count as ones.
                for (j in 0 until numDataBits) {
                    val bitLocationInWord = i + j
                    if (bitLocationInWord >= inputSize || bits.get(bitLocationInWord)) {
                        part = part or (1 shl numDataBits - 1 - j)
                    }
                }
                val upper = part and mask
                // Example with 6 bits: the input 000000 has upper 0, so 000001 is written and i
                // advances by 5. A word with upper bits 11111 is written as 111110.
                if (upper == mask || upper == 0) {

                    // We found a run of ones or zeros of length N - 1 bits.  Insert an
                    // opposite bit after these N - 1 bits.
                    if (upper == mask) {
                        out.appendBits(upper, numDataBits)
                    } else {
                        out.appendBits(part or 1, numDataBits)
                    }
                    i += numDataBits - 1
                } else {
                    out.appendBits(part, numDataBits)
                    i += numDataBits
                }
            }

            return out
        }

        /**
         * Does nothing unless the cursor moved. The packed selection's max end is mapped into
         * transformed text. An offset at or beyond layoutResult.a.a's length uses layoutResult.b
         * at offset - 1. At offset 0 it instead uses a box 1 wide and as tall as one measured line
         * of Modifier.sampleText.
         */
        fun updateSelectionRect(
            value: d_2,
            layoutState: TextLayoutState,
            layoutResult: androidx.compose.ui.text.h_2,
            legacyTextInputAdapter: NodeCoordinates,
            currentConnection: InputSession,
            hasMovedCursor: Boolean,
            offsetMapping: Color2
        ) {
            if (!hasMovedCursor) return
            val offset = offsetMapping.mapOffset(RangePacking.max(value.b))
            val rect: Bounds
            if (offset >= layoutResult.a.a.length) {
                if (offset == 0) {
                    val size = Modifier.measureSize(
                        layoutState.style,
                        layoutState.density,
                        layoutState.fontResolver,
                        Modifier.sampleText,
                        1
                    )
                    rect = Bounds(0.0f, 0.0f, 1.0f, PackedIntSize.height(size).toFloat())
                } else {
                    rect = layoutResult.b(offset - 1)
                }
            } else {
                rect = layoutResult.b(offset)
            }
            // Only the top-left corner is moved into root coordinates. The width and height are
            // taken from the local rect, which assumes the transform does not scale.
            val textInputOffset =
                legacyTextInputAdapter.toRootOffset(OffsetPacker.pack(rect.left, rect.top))
            val width: Float = rect.right - rect.left
            val height: Float = rect.bottom - rect.top
            val inputRect: Bounds = CoroutineScopeFactory.boundsOf(
                OffsetPacker.pack(PackedPoint.x(textInputOffset), PackedPoint.y(textInputOffset)),
                SizePacker.pack(width, height)
            )
            // Only the session that is still its owner's active session reports the rect. A
            // replaced session therefore cannot overwrite the focus area of a newer one.
            if (currentConnection.owner.activeSession.get() == currentConnection) {
                currentConnection.platformService.updateFocusedRect(inputRect)
            }
        }
    }
}
