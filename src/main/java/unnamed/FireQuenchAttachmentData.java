package unnamed;

import java.io.Serializable;

/** What the custom message of pack type 30 carries (the server's message that puts out the streak flame); the app reads none of it. */
public final class FireQuenchAttachmentData implements Serializable {
}
