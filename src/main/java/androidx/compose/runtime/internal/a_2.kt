package androidx.compose.runtime.internal

/**
 * A composable lambda as the decompiled singletons create it, `a_2(key, block, tracked)`: Compose's
 * own [ComposableLambda] for [block], whose calls it forwards. A [block] that is already a
 * composable lambda (a Kotlin route's content) is forwarded to as it is: Compose casts the block of
 * its lambda to the function of its arity, which its own lambda is not.
 */
@Suppress("ClassName")
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
