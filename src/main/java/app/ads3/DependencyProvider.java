package app.ads3;

import modules.CoreModule;
import modules.DataModule;
import modules.FeatureModule;
import modules.ModuleLoader;
import modules.ModuleRegistry;
import modules.SettingsModule;
import modules.ViewModule;

import app.ads.result.InterstitialFormat;

import com.quanoria.android.apps.ads.lib.android.helpers.AdSession;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one dependency chosen by kind. Nothing is cached, so kind 1 builds a new
 * MoreAppsManager on every call.
 */
public final class DependencyProvider implements Function0 {
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AdSession session = AdSession.instance;
                // Returns null while no AdSession exists, so callers of kind 0 must handle null.
                return session != null ? session.load(InterstitialFormat.DEFAULT) : null;
            }
            case 1:
                return new MoreAppsManager();
            case 2: {
                ModuleRegistry registry = ModuleRegistry.INSTANCE;
                return ViewModule.module;
            }
            case 3: {
                ModuleRegistry registry = ModuleRegistry.INSTANCE;
                return CoreModule.module;
            }
            case 4: {
                ModuleRegistry registry = ModuleRegistry.INSTANCE;
                return FeatureModule.module;
            }
            case 5: {
                ModuleRegistry registry = ModuleRegistry.INSTANCE;
                return SettingsModule.module;
            }
            case 6: {
                ModuleRegistry registry = ModuleRegistry.INSTANCE;
                return DataModule.module;
            }
            // Any kind outside 0..6, negatives included, returns CoreModule.baseModule.
            default: {
                ModuleLoader loader = ModuleLoader.INSTANCE;
                return CoreModule.baseModule;
            }
        }
    }
}
