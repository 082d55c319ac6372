package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.HighlightColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.BackgroundTheme
import app.user.data.User
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.theme.BackgroundKt.LocalBackgroundTheme
import com.quanoria.android.apps.tracker.coremodel.ActivityType

/**
 * The app's spinner, centred in its modifier's bounds. Also called as LoadingIndicator,
 * loadingIndicator and progressIndicator.
 */
@Composable
@JvmName("AppLoadingWheel")
fun AppLoadingWheel(
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(size).semantics { this.contentDescription = contentDescription }, color)
    }
}

/**
 * An activity type's icon in a circle: filled with the primary colour when selected, with the
 * surface colour when it shows a background, and ringed when checked.
 */
@Composable
@JvmName("ActivityTypeIcon")
fun ActivityTypeIcon(
    selected: Boolean = false,
    showBackground: Boolean = true,
    checked: Boolean = false,
    activityType: ActivityType,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val fill = if (selected) colors.primary else if (showBackground) colors.surfaceVariant else Color.Transparent
    val tint = if (selected) colors.onPrimary else colors.onSurfaceVariant
    val ring = if (checked) Modifier.border(2.dp, colors.tertiary, CircleShape) else Modifier
    Image(
        painterResource(activityType.iconRes()),
        activityType.value,
        modifier.then(ring).background(fill, CircleShape).padding(4.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}

private fun ActivityType.iconRes(): Int = when (this) {
    ActivityType.WALKING -> R.drawable.ico_walking_borderless
    ActivityType.RUNNING -> R.drawable.ico_running_borderless
    ActivityType.HIKING -> R.drawable.ico_hiking_borderless
    ActivityType.CYCLING -> R.drawable.ico_cycling_borderless
    ActivityType.SKIING -> R.drawable.ico_skiing_borderless
    ActivityType.SKITOURING -> R.drawable.ico_ski_touring_borderless
    ActivityType.SNOWBOARDING -> R.drawable.ico_snowboarding_borderless
    ActivityType.SPLITBOARDING -> R.drawable.ico_splitboarding_borderless
    ActivityType.ROAD_BIKE -> R.drawable.ico_roadcycling_borderless
    ActivityType.MTB -> R.drawable.ico_mtb_borderless
    ActivityType.E_BIKE -> R.drawable.ico_ebike_borderless
    ActivityType.GRAVEL_BIKE -> R.drawable.ico_gravel_borderless
    ActivityType.DOWNHILL -> R.drawable.ico_bikedownhill_borderless
}

/** A title with an optional subtitle below it, as the top bars show them. */
@Composable
fun AppBarTitle(title: String, subtitle: String = "", modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The screens' top bar: the title (with label as its subtitle, else subtitle), the icon [text] as
 * the navigation button ([onClick]), and on the right the icon [navigationText] ([onActionClick])
 * or else the [actions]. [enabled] centres the title; [colors] default to the material bar's.
 */
@Composable
fun WebCamTopAppBar(
    title: String = "",
    text: ImageVector? = null,
    subtitle: String = "",
    modifier: Modifier = Modifier,
    label: String = "",
    enabled: Boolean = false,
    navigationText: ImageVector? = null,
    actions: List<Pair<ImageVector, () -> Unit>>? = null,
    contentDescription: String = "",
    colors: TopAppBarColors? = null,
    onClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    val shownLabel = label.ifEmpty { subtitle }
    val barColors = colors ?: TopAppBarDefaults.topAppBarColors()
    if (enabled) {
        CenterAlignedTopAppBar(
            { WebCamTopAppBarLambda6(title, shownLabel)() }, modifier, { WebCamTopAppBarLambda7(text, onClick, contentDescription)() },
            { WebCamTopAppBarLambda8(navigationText, actions, onActionClick, contentDescription)(this) }, colors = barColors,
        )
    } else {
        TopAppBar(
            { WebCamTopAppBarLambda3(title, shownLabel)() }, modifier, { WebCamTopAppBarLambda4(text, onClick, contentDescription)() },
            { WebCamTopAppBarLambda5(navigationText, actions, onActionClick, contentDescription)(this) }, colors = barColors,
        )
    }
}

/** A top bar's title: the [user]'s name, or Login when signed out, which opens the account ([onShowUser]). */
@Composable
fun TopUserTitle(user: User?, onShowUser: () -> Unit) =
    Text(user?.displayName() ?: stringResource(R.string.login), Modifier.clickable(onClick = onShowUser), style = MaterialTheme.typography.titleLarge)

/**
 * The trip screens' top bar: [TopUserTitle] as its title, a back button when
 * [showBackButton] ([onBack]), else the navigation menu's button when [showMenu] ([onShowNavMenu]),
 * and on the right the [settingIcon] ([onSettingAction]) and, when [listItems] are given, a menu
 * that lists them.
 */
@Composable
fun TopUserAppBarWithMenu(
    user: User?,
    showBackButton: Boolean,
    settingIcon: Painter?,
    listItems: List<String>?,
    modifier: Modifier = Modifier,
    onSettingAction: () -> Unit = {},
    onBack: () -> Unit = {},
    showMenu: Boolean = false,
    onShowNavMenu: () -> Unit = {},
    onShowUser: () -> Unit = {},
) {
    var menuShown by remember { mutableStateOf(false) }
    TopAppBar(
        { TopUserTitle(user, onShowUser) },
        modifier,
        {
            if (showBackButton) IconButton(onBack) { TopUserAppBarBackIcon() }
            else if (showMenu) IconButton(onShowNavMenu) { SecondTopUserAppBarMenuIcon() }
        },
        {
            settingIcon?.let { IconButton(onSettingAction) { Icon(it, null) } }
            if (listItems != null) {
                IconButton({ menuShown = true }) { FirstTopUserAppBarMenuIcon() }
                DropdownMenu(menuShown, { menuShown = false }) {
                    listItems.forEach { item -> DropdownMenuItem({ Text(item) }, { menuShown = false }) }
                }
            }
        },
    )
}

/** The screens' main action: a filled button with its label ([colors], else the primary colour's). */
@Composable
fun ActionButton(buttonString: String, onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors? = null) {
    Button(onClick, modifier, colors = colors ?: ButtonDefaults.buttonColors()) { RoundedButtonContent(buttonString) }
}

/** The accent-coloured main button with its bold label. */
@Composable
fun AccentRoundedButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    Button({ AccentRoundedButtonOnClick(onClick) }, modifier, colors = ButtonDefaults.buttonColors(HighlightColor)) { AccentRoundedButtonContent(text) }

/** How an [AppButton] looks: the primary colour, or white with dark text over a picture. */
enum class ButtonStyle { PRIMARY, WHITE }

/** The intro's buttons: an [ActionButton] in the [style]'s colours. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: ButtonStyle = ButtonStyle.PRIMARY) =
    ActionButton(text, onClick, modifier, if (style == ButtonStyle.WHITE) ButtonDefaults.buttonColors(Color.White, Color.Black) else null)

/** A round button: [icon] in [contentColor] on a [backgroundColor] circle. */
@Composable
@JvmName("CircleVectorButton")
fun CircleVectorButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black,
    contentColor: Color = Color.White,
) {
    Box(modifier.background(backgroundColor, CircleShape).clickable(onClick = onClick).padding(12.dp), Alignment.Center) {
        Image(icon, null, colorFilter = ColorFilter.tint(contentColor))
    }
}

/** [CircleVectorButton] under the names of the ongoing trip's screen. */
@Composable
fun RoundIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Black,
    contentColor: Color = Color.White,
) = CircleVectorButton(icon, onClick, modifier, containerColor, contentColor)

/** [SegmentedControl] with the ongoing trip screen's order of arguments. */
@Composable
fun SegmentedSelector(selectedIndex: Int, enabled: Boolean, labels: List<String>, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) =
    SegmentedControl(labels, selectedIndex, enabled, onSelect = onSelect, modifier = modifier)

/** A [CircleVectorButton] that takes taps only while [enabled], and shows dimmed otherwise; null colours keep its defaults. */
@Composable
fun IconCircleButton(icon: ImageVector, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, backgroundColor: Color?, contentColor: Color?) =
    CircleVectorButton(
        icon, { if (enabled) onClick() }, modifier.alpha(if (enabled) 1f else 0.5f), backgroundColor ?: Color.Black, contentColor ?: Color.White,
    )

/**
 * A surface in the theme's background colour ([LocalBackgroundTheme]) around [content], which
 * starts from no tonal elevation.
 */
@Composable
fun WebCamBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val background = LocalBackgroundTheme.current as BackgroundTheme
    val elevation = if (background.tonalElevation.isNaN()) 0.dp else background.tonalElevation.dp
    Surface(modifier, color = Color(background.color.toULong()), tonalElevation = elevation) { WebCamBackgroundOuter(content)() }
}

/**
 * [items] in rows of [columns] cells of equal width, as the detail screens lay out their figures;
 * the last row's empty cells stay blank.
 */
@Composable
fun VerticalGrid(items: List<@Composable () -> Unit>, columns: Int, modifier: Modifier = Modifier) {
    Column(modifier) {
        items.chunked(columns).forEach { row ->
            // Each row as high as its highest cell, so cells that fill their height stay in the row.
            Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                row.forEach { Box(Modifier.weight(1f)) { it() } }
                repeat(columns - row.size) { Box(Modifier.weight(1f)) { VerticalGridEmptySpacer() } }
            }
        }
    }
}

/** The screen's background surface in the theme's colours. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(color = MaterialTheme.colorScheme.background, content = content)
}

/** An outlined button with its bold label ([BorderButtonContent]). */
@Composable
fun BorderButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = { BorderButtonOnClick(onClick) }, modifier = modifier) { BorderButtonContent(text) }
}

/** A row of tabs ([titles]): the [selectedIndex] one is marked, and a tap picks another ([onSelect]). */
@Composable
fun TabSelector(selectedIndex: Int, titles: List<String>, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    TabRow(selectedIndex, modifier) {
        titles.forEachIndexed { index, title -> Tab(index == selectedIndex, { onSelect(index) }, text = { Text(title) }) }
    }
}

/**
 * A row of options ([items]), one of them chosen, [selectedIndex] at first; a tap chooses another
 * and hands its index to [onSelect]. The segments' corners are [cornerRadius] round; [colorIndex]
 * names the colour set, of which there is one.
 */
@Composable
fun SegmentedControl(
    items: List<String>,
    selectedIndex: Int = 0,
    enabled: Boolean = true,
    cornerRadius: Float = 8f,
    colorIndex: Int = 0,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    var selected by remember { mutableIntStateOf(selectedIndex) }
    SingleChoiceSegmentedButtonRow(modifier) {
        items.forEachIndexed { index, item ->
            SegmentedButton(selected == index, { selected = index; onSelect(index) },
                SegmentedButtonDefaults.itemShape(index, items.size, RoundedCornerShape(cornerRadius.dp)), enabled = enabled) { Text(item) }
        }
    }
}

/**
 * A sheet at the bottom of its box, on the theme's surface: its [dragHandle] (else the default
 * one) above its [content]; [onOffsetChange] hears how far its top lies from the box's top.
 */
@Composable
fun TrackerBottomSheet(
    dragHandle: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    onOffsetChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize(), Alignment.BottomCenter) {
        Surface(
            Modifier.fillMaxWidth().onGloballyPositioned { onOffsetChange(it.positionInParent().y) },
            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                (dragHandle ?: { BottomSheetDefaults.DragHandle() })()
                content()
            }
        }
    }
}

/** A chip that shows whether its option is the one chosen. */
@Composable
fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier, enabled = enabled)
}

/** The app's bottom bar of tabs. */
@Composable
fun TrackerNavigationBar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    NavigationBar(modifier, content = content)

/** A tab of [TrackerNavigationBar]. */
@Composable
fun RowScope.TrackerNavigationBarItem(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, label: @Composable () -> Unit) =
    NavigationBarItem(selected, onClick, icon, label = label)
