/*
 * Chat message subtype that adds nothing to BaseChatMessage, so it carries only the shared fields
 * and their defaults.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NoneChatMessage extends BaseChatMessage{

    public static final int $stable = 0;
}
