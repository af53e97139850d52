/*
 * Abstract class with no body that gathers five interfaces into one supertype, leaving all their
 * methods to subclasses.
 */
package unnamed;

import co.torvalix.lib.common.v2.assist.AppEventUtils;

public abstract class BaseAppCallbacks
    implements
        AppInitCallback,
        AppEventUtils.AppEventService,
        FragmentFixFlag.FlagProvider,
        RetainedComponentManager.ComponentSupplier,
        ComponentManagerOwner { }
