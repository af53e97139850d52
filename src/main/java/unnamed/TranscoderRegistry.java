/*
 * Registers Glide transcoders by source class and target class and looks them up by assignability.
 * When the decoded type already satisfies the target, a pass-through transcoder is used. Otherwise
 * entries are tried in registration order, and the first match wins. Every public method
 * synchronizes on the registry, so registration and lookup can run on different threads.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    /**
     * Entries are kept in registration order, and lookups scan them from the front, so earlier
     * registrations take precedence.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> void register(
            Class<Z> decodedClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
        entries.add(new Entry<>(decodedClass, transcodedClass, transcoder));
    }

    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            Class<Z> decodedClass, Class<R> transcodedClass) {
        // When the decoded class is already the target or a subtype of it, UnitTranscoder returns
        // the resource unchanged.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder) UnitTranscoder.get();
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.matches(decodedClass, transcodedClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // A missing transcoder is an error rather than a null result.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + decodedClass + " to " + transcodedClass);
    }

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> decodedClass, Class<R> transcodedClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // In the pass-through case only the requested class is listed and the entries are not
        // scanned.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (Entry<?, ?> entry : entries) {
            // The contains check keeps one copy when several entries produce the same class.
            if (entry.matches(decodedClass, transcodedClass) && !transcodeClasses.contains(entry.transcodeClass)) {
                // The entry's own output class is listed, which can be narrower than the requested
                // one.
                transcodeClasses.add((Class<R>) entry.transcodeClass);
            }
        }
        return transcodeClasses;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodeClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> dataClass, Class<R> transcodeClass, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's source must be the requested decoded class or a supertype of it, and its
         * output must be the requested class or a subtype of it. For example, an entry from Bitmap
         * to BitmapDrawable matches a request from Bitmap to Drawable.
         */
        public boolean matches(Class<?> dataClass, Class<?> transcodedClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && transcodedClass.isAssignableFrom(transcodeClass);
        }
    }
}
