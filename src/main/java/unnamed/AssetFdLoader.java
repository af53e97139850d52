/*
 * Loads an asset as an AssetFileDescriptor through AssetManager.openFd and closes it again on
 * release, plugging descriptor handling into the AssetLoader base, which supplies the manager and
 * the path.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFdLoader extends AssetLoader {
    public AssetFdLoader(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void release(Object data) throws IOException {
        closeDescriptor((AssetFileDescriptor) data);
    }

    public void closeDescriptor(AssetFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }

    @Override
    public AssetFileDescriptor openDescriptor(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path);
    }
}
