package e2

/** Compose's Composer under the shrinker's name that the first commit's Kotlin pieces import. */
typealias g_2 = androidx.compose.runtime.Composer
