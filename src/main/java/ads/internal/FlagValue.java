/*
 * Concrete Flag. The name-first constructor fixes Flag.type at 1 and keeps the given code in
 * flagType. The Boolean constructor does the reverse and leaves flagType at 0.
 */
package ads.internal;

public final class FlagValue extends Flag {
    public final int flagType;

    public FlagValue(String name, Object i, Object i2, int flagType) {
        super(1, name, i, i2);
        this.flagType = flagType;
    }

    public FlagValue(int flagType, Boolean z, Boolean z2, String name) {
        super(flagType, name, z, z2);
        this.flagType = 0;
    }
}
