/*
 * Holds typed references to the views of a loading-status layout whose root is a FrameLayout: an
 * image, a progress bar and three text views. The static bind method looks up each child by id
 * under the given root and stops at the first one not found. It then either builds the holder or
 * throws with the missing id's name, and b hands back the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.util.e_2;
import e2.a_2;

public final class LoadingStatusBinding implements a_2 {
  public final FrameLayout rootView;

  public final ImageView imageAppInfoSign;

  public final ProgressBar progressBar;

  public final TextView tvFail;

  public final TextView tvNotice;

  public final TextView tvSuccess;

  public LoadingStatusBinding(FrameLayout rootView,
      ImageView imageAppInfoSign, ProgressBar progressBar,
      TextView tvFail, TextView tvNotice, TextView tvSuccess) {
    this.rootView = rootView;
    this.imageAppInfoSign = imageAppInfoSign;
    this.progressBar = progressBar;
    this.tvFail = tvFail;
    this.tvNotice = tvNotice;
    this.tvSuccess = tvSuccess;
  }

  @Override
  public View b() {
    return rootView;
  }

  public static LoadingStatusBinding bind(View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: each null result records its id and
    // breaks out, skipping the constructor, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      ImageView imageAppInfoSign = (ImageView) e_2.h(rootView, R.id.imageAppInfoSign);
      if (imageAppInfoSign == null) {
        id = R.id.imageAppInfoSign;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) e_2.h(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView tvFail = (TextView) e_2.h(rootView, R.id.tvFail);
      if (tvFail == null) {
        id = R.id.tvFail;
        break missingId;
      }

      TextView tvNotice = (TextView) e_2.h(rootView, R.id.tvNotice);
      if (tvNotice == null) {
        id = R.id.tvNotice;
        break missingId;
      }

      TextView tvSuccess = (TextView) e_2.h(rootView, R.id.tvSuccess);
      if (tvSuccess == null) {
        id = R.id.tvSuccess;
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with a
      // ClassCastException rather than the missing-view message.
      return new LoadingStatusBinding((FrameLayout) rootView,
          imageAppInfoSign, progressBar, tvFail, tvNotice, tvSuccess);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
