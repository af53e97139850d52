/*
 * Glide transcoder that returns the given resource unchanged and ignores the options. Because it
 * holds no state, one shared INSTANCE is handed out through getInstance.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;

public class PassThroughInterceptor implements ResourceTranscoder {

    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    public static ResourceTranscoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Resource transcode(Resource request, Options dataRequest) {
        return request;
    }
}
