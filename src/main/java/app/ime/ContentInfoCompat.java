/*
 * Holds the content URI, description and link URI of committed content behind ContentInfoImpl,
 * with the implementation chosen by API level. On API 25 and above, an InputContentInfo carries
 * the values and performs permission requests. Below that, plain fields hold the values and
 * permission requests do nothing. Callers either build an instance from the three values or wrap
 * an existing implementation.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * A wrapper class for an object of ContentInfo.
 */
public final class ContentInfoCompat {
  public final ContentInfoImpl impl;

  public ContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
    ContentInfoImpl apiVar;
    if (Build.VERSION.SDK_INT >= 25) {
      apiVar = new ContentInfoApi25Impl(uri, clipDescription, uri2);
    } else {
      apiVar = new ContentInfoBaseImpl(uri, clipDescription, uri2);
    }
    this.impl = apiVar;
  }

  /**
   * Takes an implementation as given, for example a ContentInfoApi25Impl around the platform
   * object received in commitContent.
   */
  public ContentInfoCompat(ContentInfoImpl apiVar) {
    this.impl = apiVar;
  }


  /**
   * Platform API independent implementation for the case when ContentInfo is not available.
   */
  public static final class ContentInfoBaseImpl implements ContentInfoImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoBaseImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
      this.contentUri = uri;
      this.description = clipDescription;
      this.linkUri = uri2;
    }

    /**
     * Returns null because no platform object exists on this path.
     */
    @Override 
    public Object unwrap() {
      return null;
    }

    @Override 
    public Uri getContentUri() {
      return this.contentUri;
    }

    @Override 
    public ClipDescription getDescription() {
      return this.description;
    }

    @Override 
    public Uri getLinkUri() {
      return this.linkUri;
    }

    /**
     * Left empty because without the platform object there is no permission to request.
     */
    @Override 
    public void requestPermission() {
    }
  }


  public static final class ContentInfoApi25Impl implements ContentInfoImpl {
    public final InputContentInfo info;

    public ContentInfoApi25Impl(Uri uri, ClipDescription clipDescription, Uri uri2) {
      this.info = new InputContentInfo(uri, clipDescription, uri2);
    }

    /**
     * The argument is cast, so any object other than an InputContentInfo throws ClassCastException
     * here.
     */
    public ContentInfoApi25Impl(Object inputContentInfo) {
      this.info = (InputContentInfo) inputContentInfo;
    }

    @Override 
    public Uri getContentUri() {
      return this.info.getContentUri();
    }

    @Override 
    public ClipDescription getDescription() {
      return this.info.getDescription();
    }

    @Override 
    public Uri getLinkUri() {
      return this.info.getLinkUri();
    }

    /**
     * Returns the wrapped InputContentInfo as an Object, so the interface does not name a type
     * that exists only from API 25.
     */
    @Override 
    public Object unwrap() {
      return this.info;
    }

    @Override 
    public void requestPermission() {
      this.info.requestPermission();
    }
  }


  /**
   * Contract of the platform specific implementations.
   */
  public interface ContentInfoImpl {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();

    Object unwrap();
  }
}
