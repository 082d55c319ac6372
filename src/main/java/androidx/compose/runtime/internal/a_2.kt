package androidx.compose.runtime.internal

/**
 * A composable lambda as the decompiled singletons create it, `a_2(key, block, tracked)`: Compose's
 * own [ComposableLambda] for [block], whose calls it forwards.
 */
@Suppress("ClassName")
class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
