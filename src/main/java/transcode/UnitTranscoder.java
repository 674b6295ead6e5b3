/*
 * Identity transcoder: transcode returns the very resource it is given, and one shared instance
 * serves every type.
 */
package transcode;

import app.imageload.Options;

import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z>
        implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
