package unnamed;

import java.io.Serializable;

/** What the custom message of pack type 31 carries (the server's message that lights the streak flame); the app reads none of it. */
public final class FireLightAttachmentData implements Serializable {
}
