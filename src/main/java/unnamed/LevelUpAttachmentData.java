package unnamed;

import java.io.Serializable;

/** What the custom message of pack type 20 carries (the server's message that tells of a level gained); the app reads none of it. */
public final class LevelUpAttachmentData implements Serializable {
}
