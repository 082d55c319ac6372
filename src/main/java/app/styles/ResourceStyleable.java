/*
 * Declares static arrays of attribute resource ids, one array per styleable group, with empty
 * arrays for groups that have no attributes.
 */
package app.styles;

abstract public class ResourceStyleable {
    /**
     * Every non-empty array lists its ids in ascending order. A reader that finds an attribute by
     * its position depends on that order, so inserting or reordering ids shifts every later index.
     */
    public static final int[] emptyStyleableA = {};
    public static final int[] checkedStateAttrs = {16842931};
    public static final int[] enabledAttrs = {16843071};
    public static final int[] fontFamilyAttrs = {2130968669, 2130968677, 2130968865, 2130969225, 2130969853, 2130970017};
    public static final int[] emptyStyleableE = {};
    public static final int[] iconAttrs = {16843033, 2130969817, 2130969998, 2130969999};
    public static final int[] textAppearanceAttrs = {16843074, 2130969992, 2130969993, 2130969994};
    public static final int[] colorAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyStyleableI = {};
    public static final int[] emptyStyleableJ = {};
    public static final int[] dividerAttrs = {2130968638};
    public static final int[] panelAttrs = {16843016, 2130968794, 2130968795, 2130968796};
    public static final int[] progressAttrs = {16843015, 2130968759, 2130968770, 2130968771};
    public static final int[] emptyStyleableN = {};
    public static final int[] sizeAttrs = {16843436, 16843437};
    public static final int[] spinnerAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyStyleableQ = {};
    public static final int[] emptyStyleableR = {};
    /**
     * Some ids appear in more than one group, such as 16843126 in switchAttrs and toolbarAttrs and
     * 16842960 in spinnerAttrs and gridAttrs, so a change to one group's entry does not carry over
     * to the other.
     */
    public static final int[] switchAttrs = {16843126, 16843465, 2130969614};
    public static final int[] tabAttrs = {2130969616, 2130969623};
    public static final int[] toolbarAttrs = {16842930, 16843126, 16843131, 16843362, 2130969670};
    public static final int[] emptyStyleableV = {};
    public static final int[] emptyStyleableW = {};
    public static final int[] emptyStyleableX = {};
    public static final int[] viewAttrs = {16842752, 16842970, 2130969618, 2130969621, 2130969972};
    public static final int[] windowAttrs = {16842964, 2130968679, 2130968680};
    public static final int[] gridAttrs = {16842960, 16842994, 16842995};
}
