/*
 * Holds registered transcoder entries and tells which target classes a data class can become.
 * getTranscodeClasses returns just the requested class when no conversion is needed, otherwise
 * that class once per matching entry, or an empty list when nothing matches; it locks the
 * registry.
 */
package transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass,
                                                                  Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();

        // 不需要转换
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        // 找到一个参数匹配的ResourceTranscoder
        Entry<?, ?> entry;
        for (Iterator iterator = transcoders.iterator(); iterator.hasNext(); ) {
            entry = (Entry) iterator.next();
            if (entry.matches(dataClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }

        return transcodeClasses;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> dataClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> dataClass, Class<?> transcodedClass) {
            // Matches when the requested data class is this entry's input or a subtype, and this
            // entry's output is the requested class or a subtype; for example, an entry from
            // Bitmap to byte[] matches a request from Bitmap to byte[].
            return this.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
