/*
 * One image-available listener serves three owners, fixed by which constructor ran: a future
 * completer (mode 0), an s_2 reader (mode 1) or a QueuedImageReader (mode 2). For a completer it
 * takes the latest image and completes the future with it or with an error. For s_2 it drains
 * images into that reader's i under its lock a. For QueuedImageReader it passes the source on
 * under that reader's lock.
 */
package app.runtime;

import capture.ImageSource;
import futures.CallbackAdapter;

public final class ImageReaderCallback implements ImageSource.Listener {
    public final int mode;
    public final Object target;

    public ImageReaderCallback(androidx.camera.core.s_2 reader) {
        this.mode = 1;
        this.target = reader;
    }

    public ImageReaderCallback(CallbackAdapter.Completer completer) {
        this.mode = 0;
        this.target = completer;
    }

    public ImageReaderCallback(QueuedImageReader reader) {
        this.mode = 2;
        this.target = reader;
    }

    @Override
    public final void onImageAvailable(ImageSource source) {
        switch (this.mode) {
            case 0: {
                CallbackAdapter.Completer completer = (CallbackAdapter.Completer) this.target;
                try {
                    androidx.camera.core.q_2 image = source.acquireLatest();
                    if (image != null) {
                        // When set returns false the completer did not take the image, so it is
                        // closed here rather than left open.
                        if (!completer.set(image)) {
                            image.close();
                        }
                    } else {
                        // A null latest image and an IllegalStateException from acquireLatest both
                        // complete the future exceptionally.
                        completer.setException(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {
                    completer.setException(e);
                }
                return;
            }
            case 1: {
                androidx.camera.core.s_2 reader = (androidx.camera.core.s_2) this.target;
                synchronized (reader.a) {
                    // While d_4 is true this callback takes no images at all.
                    if (!reader.d_4) {
                        int count = 0;
                        androidx.camera.core.q_2 image;
                        // Drains up to the source's maximum number of images; stops at the first missing one.
                        do {
                            image = null;
                            try {
                                image = source.acquireNext();
                                if (image == null) {
                                    // continue in a do-while jumps to the while test, where a null
                                    // image ends the loop; the catch path also leaves image null,
                                    // so a failed acquire stops draining too. For example, with
                                    // four max images and two queued, two are stored and the third
                                    // acquire ends it.
                                    continue;
                                }
                            } catch (IllegalStateException e) {
                                CameraLogger.logDetail("MetadataImageReader", "Failed to acquire next image.", e);
                                continue;
                            }
                            count++;
                            reader.i.put(image.T().c(), image);
                            reader.j();
                        } while (image != null && count < source.getMaxImages());
                    }
                }
                return;
            }
            default: {
                QueuedImageReader reader = (QueuedImageReader) this.target;
                synchronized (reader.lock) {
                    reader.handleImageAvailable(source);
                }
                return;
            }
        }
    }
}
