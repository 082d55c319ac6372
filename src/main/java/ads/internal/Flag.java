/*
 * A Flag adds itself to a global list when it is constructed. Its value comes from global
 * settings: the override value when overrides are enabled, otherwise the default. Static factories
 * build FlagValue instances for int, long, boolean and string flags. registerCoreFlags also places
 * one string flag on a separate core list.
 */
package ads.internal;

import java.util.List;

import adclient.FlagRegistry;

public abstract class Flag
{
	public final int type;
	public final String name;
	public final Object defaultValue;
	  public final Object value;

   public Flag(int type, String name, Object defaultValue, Object value) {
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = value;
        ((List) FlagRegistry.INSTANCE.store.allFlags).add(this);
    }
	  
	public static FlagValue createIntFlag(int i, int i1, String name)
	{
		return new FlagValue(name, Integer.valueOf(i), Integer.valueOf(i1), 1);
	}
	
	public static void createLongFlag(long l, long l1, String name)
	{
		// The new flag is not returned, yet it still exists through the registration done in the
		// constructor.
		new FlagValue(name, Long.valueOf(l), Long.valueOf(l1), 2);
	}
	
	public static FlagValue createBooleanFlag(int i, Boolean z, Boolean b, String name)
	{
		return new FlagValue(i, z, b, name);
	}
	
	public static FlagValue createStringFlag(String name, String i, String i1)
	{
		return new FlagValue(name, i, i1, 4);
	}
	
	public static void registerCoreFlags()
	{
		FlagValue v = createStringFlag("gads:sdk_core_constants:experiment_id", null, null);
		((List) FlagRegistry.INSTANCE.store.coreFlags).add(v);
	}

	public final Object getValue() {
        // For example, with overridesEnabled false this returns defaultValue, even when value is
        // set.
        return FlagRegistry.INSTANCE.settings.overridesEnabled ? value : defaultValue;
    }
}
