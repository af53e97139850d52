package unnamed;

import java.io.Serializable;

/** What the custom message of pack type 10 carries (the server's notice that an uploaded dialog went through); the app reads none of it. */
public final class Attachment implements Serializable {
}
