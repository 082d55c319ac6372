package app.theme;

import dimens.Dimens;

import ui.SpacingSet;

public abstract class SpacingDefaults {

    /**
     * Shared default whose three dimensions are all zero.
     */
    public static final SpacingSet spacing = new SpacingSet(Dimens.of(0), Dimens.of(0), Dimens.of(0), 17);
}
