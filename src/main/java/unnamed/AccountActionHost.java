package unnamed;

/**
 * A screen (an activity or a parent fragment) that child fragments look up to hand their actions to
 * (BaseRootFragment.getParentActionHolder). The sub-interfaces declare the actions.
 */
public interface AccountActionHost {
}
