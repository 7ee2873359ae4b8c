// Stand-in for DanmakuFlameMaster's AndroidFileSource (master.flame.danmaku, not served): a data
// source over an input stream, closed on release.
package master.flame.danmaku.danmaku.parser.android;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class AndroidFileSource implements IDataSource<InputStream> {
    private InputStream inStream;

    public AndroidFileSource(InputStream stream) {
        inStream = stream;
    }

    @Override
    public InputStream data() {
        return inStream;
    }

    @Override
    public void release() {
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
            inStream = null;
        }
    }
}
