package app.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Navigation Compose's graph builder calls for the Java graphs, which cannot pass the omitted
 * arguments: [mask] is the decompiled call's defaults mask, whose omitted arguments keep their
 * defaults here.
 */
object NavGraphExtensions {
    /** Adds the destination [route] with its [arguments] (none when null) and its [content]. */
    @JvmStatic
    fun composable(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = builder.composable(route, arguments ?: emptyList(), content = content)
}
