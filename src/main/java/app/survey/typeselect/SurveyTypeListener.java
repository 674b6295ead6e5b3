/*
 * Serves as one callback object for four kinds of owner, and the constructor records which kind it
 * got. As an androidx Observer for a SurveyTypeDialogFragment, onChanged takes a type string and
 * restyles the dialog's self, video, xc and remote rows so that only the matching row is enlarged,
 * tinted and given its selected icon. As a gallery item listener, it pages the WeChat-style
 * preview activity's ViewPager to the tapped item. As an OnViewTapListener, it leaves the screen
 * hosting the tapped view, by finish or by back depending on kind. onChanged and onItemClick each
 * cast owner to one concrete type, so each only works with its matching constructor.
 */
package app.survey.typeselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnViewTapListener;

import app.patrol.AppUtils;

public final class SurveyTypeListener implements androidx.lifecycle.Observer, OnViewTapListener,
        PictureWeChatPreviewGalleryAdapter.OnItemClickListener {
    // Tells which constructor was used and therefore what owner holds.
    public final int kind;
    /**
     * Holds the fragment, adapter or activity passed to the constructor, typed as Object; a method
     * that needs a different owner type than the one stored throws ClassCastException on its cast.
     */
    public final Object owner;

    /**
     * Restyles the four rows from a type string. The matching row gets 18sp text in colorAccent
     * and its icon's _s resource, and the other three get 16sp black text and their plain icons.
     * Null, or any value other than "1", "2", "3" or "9", leaves every view unchanged.
     */
    @Override
    public void onChanged(Object o) {
        // Only an owner from the SurveyTypeDialogFragment constructor (kind 0) passes this cast,
        // and o must be a String or null.
        SurveyTypeDialogFragment fragment = (SurveyTypeDialogFragment) this.owner;
        String type = (String) o;
        int i = SurveyTypeDialogFragment.ZERO_VALUE;
        // A null value returns without touching any view.
        if (type != null) {
            // Dispatch runs on the hash code and is then confirmed with equals, so a different
            // string that shares a hash with one of the four values changes nothing.
            int hashCode = type.hashCode();
            // 57 is the hash code of "9"
            if (hashCode != 57) {
                // A one-character string hashes to its char code: "1" is 49, "2" is 50, "3" is 51.
                switch (hashCode) {
                    case 49:
                        // Value "1" highlights the xc row, not the self row; the self row is
                        // highlighted by "3".
                        if (!type.equals("1")) {
                            return;
                        }
                        // Every view field is null-checked before use. On a null field, v8.e_2.t
                        // is called with a view name, and throw null, if reached, raises
                        // NullPointerException. Views already restyled in this branch keep their
                        // new look while the rest keep their old one, so all eight fields must be
                        // set before a value arrives.
                        TextView textView = fragment.selfTypeText;
                        if (textView == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        // Unselected rows use 16sp and black; these two calls together reset the
                        // self row.
                        textView.setTextSize(16.0f);
                        TextView textView2 = fragment.selfTypeText;
                        if (textView2 == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        textView2.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView3 = fragment.videoTypeText;
                        if (textView3 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        textView3.setTextSize(16.0f);
                        TextView textView4 = fragment.videoTypeText;
                        if (textView4 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        textView4.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView5 = fragment.xcTypeText;
                        if (textView5 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        // The larger 18sp size, with colorAccent below, marks xc as the chosen
                        // row.
                        textView5.setTextSize(18.0f);
                        TextView textView6 = fragment.xcTypeText;
                        if (textView6 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        textView6.setTextColor(AppUtils.getColor(R.color.colorAccent));
                        TextView textView7 = fragment.remoteTypeText;
                        if (textView7 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView7.setTextSize(16.0f);
                        TextView textView8 = fragment.remoteTypeText;
                        if (textView8 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView8.setTextColor(AppUtils.getColor(R.color.black));
                        ImageView imageView = fragment.selfTypeIcon;
                        if (imageView == null) {
                            v8.e_2.t("surveyTypeSelfIv");
                            throw null;
                        }
                        // The unselected icons get their plain resources; only the xc icon takes
                        // its _s variant in this branch.
                        imageView.setImageResource(R.mipmap.survey_mini);
                        ImageView imageView2 = fragment.videoTypeIcon;
                        if (imageView2 == null) {
                            v8.e_2.t("surveyTypeVideoIv");
                            throw null;
                        }
                        imageView2.setImageResource(R.mipmap.survey_video);
                        ImageView imageView3 = fragment.xcTypeIcon;
                        if (imageView3 == null) {
                            v8.e_2.t("surveyTypeXcIv");
                            throw null;
                        }
                        imageView3.setImageResource(R.mipmap.survey_xc_s);
                        ImageView imageView4 = fragment.remoteTypeIcon;
                        if (imageView4 != null) {
                            // Each branch returns after setting its last view, so no later case
                            // runs for the same value.
                            imageView4.setImageResource(R.mipmap.survey_h5);
                            return;
                        } else {
                            v8.e_2.t("surveyTypeRemoteIv");
                            throw null;
                        }
                    // "2" highlights the video row: the video text gets 18sp in colorAccent and
                    // the icon gets survey_video_s, while the rest are reset to plain.
                    case 50:
                        if (!type.equals("2")) {
                            return;
                        }
                        TextView textView9 = fragment.selfTypeText;
                        if (textView9 == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        textView9.setTextSize(16.0f);
                        TextView textView10 = fragment.selfTypeText;
                        if (textView10 == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        textView10.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView11 = fragment.videoTypeText;
                        if (textView11 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        // Only the video text is enlarged here; self, xc and remote stay at 16sp.
                        textView11.setTextSize(18.0f);
                        TextView textView12 = fragment.videoTypeText;
                        if (textView12 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        textView12.setTextColor(AppUtils.getColor(R.color.colorAccent));
                        TextView textView13 = fragment.xcTypeText;
                        if (textView13 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        textView13.setTextSize(16.0f);
                        TextView textView14 = fragment.xcTypeText;
                        if (textView14 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        textView14.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView15 = fragment.remoteTypeText;
                        if (textView15 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView15.setTextSize(16.0f);
                        TextView textView16 = fragment.remoteTypeText;
                        if (textView16 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView16.setTextColor(AppUtils.getColor(R.color.black));
                        ImageView imageView5 = fragment.selfTypeIcon;
                        if (imageView5 == null) {
                            v8.e_2.t("surveyTypeSelfIv");
                            throw null;
                        }
                        imageView5.setImageResource(R.mipmap.survey_mini);
                        ImageView imageView6 = fragment.videoTypeIcon;
                        if (imageView6 == null) {
                            v8.e_2.t("surveyTypeVideoIv");
                            throw null;
                        }
                        // The video icon is the only one given its _s resource for "2".
                        imageView6.setImageResource(R.mipmap.survey_video_s);
                        ImageView imageView7 = fragment.xcTypeIcon;
                        if (imageView7 == null) {
                            v8.e_2.t("surveyTypeXcIv");
                            throw null;
                        }
                        imageView7.setImageResource(R.mipmap.survey_xc);
                        ImageView imageView8 = fragment.remoteTypeIcon;
                        if (imageView8 != null) {
                            imageView8.setImageResource(R.mipmap.survey_h5);
                            return;
                        } else {
                            v8.e_2.t("surveyTypeRemoteIv");
                            throw null;
                        }
                    // "3" highlights the self row. It is the same string SelfPermissionClick sends
                    // to selectedType.
                    case 51:
                        if (!type.equals("3")) {
                            return;
                        }
                        TextView textView17 = fragment.selfTypeText;
                        if (textView17 == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        // The self text takes the selected style, and the video, xc and remote
                        // rows are reset below.
                        textView17.setTextSize(18.0f);
                        TextView textView18 = fragment.selfTypeText;
                        if (textView18 == null) {
                            v8.e_2.t("surveyTypeSelf");
                            throw null;
                        }
                        textView18.setTextColor(AppUtils.getColor(R.color.colorAccent));
                        TextView textView19 = fragment.videoTypeText;
                        if (textView19 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        textView19.setTextSize(16.0f);
                        TextView textView20 = fragment.videoTypeText;
                        if (textView20 == null) {
                            v8.e_2.t("surveyTypeVideo");
                            throw null;
                        }
                        textView20.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView21 = fragment.xcTypeText;
                        if (textView21 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        textView21.setTextSize(16.0f);
                        TextView textView22 = fragment.xcTypeText;
                        if (textView22 == null) {
                            v8.e_2.t("surveyTypeXc");
                            throw null;
                        }
                        textView22.setTextColor(AppUtils.getColor(R.color.black));
                        TextView textView23 = fragment.remoteTypeText;
                        if (textView23 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView23.setTextSize(16.0f);
                        TextView textView24 = fragment.remoteTypeText;
                        if (textView24 == null) {
                            v8.e_2.t("surveyTypeRemote");
                            throw null;
                        }
                        textView24.setTextColor(AppUtils.getColor(R.color.black));
                        ImageView imageView9 = fragment.selfTypeIcon;
                        if (imageView9 == null) {
                            v8.e_2.t("surveyTypeSelfIv");
                            throw null;
                        }
                        // survey_mini_s is the self icon's selected resource; the other branches
                        // set plain survey_mini.
                        imageView9.setImageResource(R.mipmap.survey_mini_s);
                        ImageView imageView10 = fragment.videoTypeIcon;
                        if (imageView10 == null) {
                            v8.e_2.t("surveyTypeVideoIv");
                            throw null;
                        }
                        imageView10.setImageResource(R.mipmap.survey_video);
                        ImageView imageView11 = fragment.xcTypeIcon;
                        if (imageView11 == null) {
                            v8.e_2.t("surveyTypeXcIv");
                            throw null;
                        }
                        imageView11.setImageResource(R.mipmap.survey_xc);
                        ImageView imageView12 = fragment.remoteTypeIcon;
                        if (imageView12 != null) {
                            imageView12.setImageResource(R.mipmap.survey_h5);
                            return;
                        } else {
                            v8.e_2.t("surveyTypeRemoteIv");
                            throw null;
                        }
                    // Any other hash returns with all views unchanged, for example "4" (52) or the
                    // empty string (0).
                    default:
                        return;
                }
            } else if (type.equals("9")) {
                // This branch restyles the remote row before the self row, unlike the other
                // branches; the final pattern is the same: one row at 18sp in colorAccent and
                // three at 16sp in black.
                TextView textView25 = fragment.remoteTypeText;
                if (textView25 == null) {
                    v8.e_2.t("surveyTypeRemote");
                    throw null;
                }
                textView25.setTextSize(18.0f);
                TextView textView26 = fragment.remoteTypeText;
                if (textView26 == null) {
                    v8.e_2.t("surveyTypeRemote");
                    throw null;
                }
                textView26.setTextColor(AppUtils.getColor(R.color.colorAccent));
                TextView textView27 = fragment.selfTypeText;
                if (textView27 == null) {
                    v8.e_2.t("surveyTypeSelf");
                    throw null;
                }
                textView27.setTextSize(16.0f);
                TextView textView28 = fragment.selfTypeText;
                if (textView28 == null) {
                    v8.e_2.t("surveyTypeSelf");
                    throw null;
                }
                textView28.setTextColor(AppUtils.getColor(R.color.black));
                TextView textView29 = fragment.videoTypeText;
                if (textView29 == null) {
                    v8.e_2.t("surveyTypeVideo");
                    throw null;
                }
                textView29.setTextSize(16.0f);
                TextView textView30 = fragment.videoTypeText;
                if (textView30 == null) {
                    v8.e_2.t("surveyTypeVideo");
                    throw null;
                }
                textView30.setTextColor(AppUtils.getColor(R.color.black));
                TextView textView31 = fragment.xcTypeText;
                if (textView31 == null) {
                    v8.e_2.t("surveyTypeXc");
                    throw null;
                }
                textView31.setTextSize(16.0f);
                TextView textView32 = fragment.xcTypeText;
                if (textView32 == null) {
                    v8.e_2.t("surveyTypeXc");
                    throw null;
                }
                textView32.setTextColor(AppUtils.getColor(R.color.black));
                ImageView imageView13 = fragment.selfTypeIcon;
                if (imageView13 == null) {
                    v8.e_2.t("surveyTypeSelfIv");
                    throw null;
                }
                imageView13.setImageResource(R.mipmap.survey_mini);
                ImageView imageView14 = fragment.videoTypeIcon;
                if (imageView14 == null) {
                    v8.e_2.t("surveyTypeVideoIv");
                    throw null;
                }
                imageView14.setImageResource(R.mipmap.survey_video);
                ImageView imageView15 = fragment.xcTypeIcon;
                if (imageView15 == null) {
                    v8.e_2.t("surveyTypeXcIv");
                    throw null;
                }
                imageView15.setImageResource(R.mipmap.survey_xc);
                ImageView imageView16 = fragment.remoteTypeIcon;
                if (imageView16 != null) {
                    // survey_h5_s is the remote icon's selected resource; every other branch sets
                    // plain survey_h5.
                    imageView16.setImageResource(R.mipmap.survey_h5_s);
                    return;
                } else {
                    v8.e_2.t("surveyTypeRemoteIv");
                    throw null;
                }
            }
        }
    }

    /**
     * Kind 0: the owner is the dialog fragment whose views onChanged restyles.
     */
    public SurveyTypeListener(SurveyTypeDialogFragment owner) {
        kind = 0;
        this.owner = owner;
    }

    /**
     * Kind 1: the external preview adapter; onViewTap finishes the activity of a tapped view for
     * this kind.
     */
    public SurveyTypeListener(PictureExternalPreviewActivity.SimpleFragmentAdapter owner) {
        kind = 1;
        this.owner = owner;
    }

    /**
     * Kind 2: the only owner type that onItemClick can cast; onViewTap treats a tap as back for
     * this kind.
     */
    public SurveyTypeListener(PictureSelectorPreviewWeChatStyleActivity owner) {
        kind = 2;
        this.owner = owner;
    }

    /**
     * Kind 3: the simple fragment adapter; onViewTap treats a tap as back, as it does for kinds 0
     * and 2.
     */
    public SurveyTypeListener(PictureSimpleFragmentAdapter owner) {
        kind = 3;
        this.owner = owner;
    }

    /**
     * Moves the owner's preview_pager to the tapped position. A missing pager (findViewById
     * returns null), a view that is not a ViewPager, or a null media leaves the page as it is.
     */
    @Override
    public void onItemClick(int position, LocalMedia media, View view) {
        // The gallery strip pages the owner's preview to the tapped picture.
        View pager = ((PictureSelectorPreviewWeChatStyleActivity) owner).findViewById(com.luck.picture.lib.R.id.preview_pager);
        if (pager instanceof androidx.viewpager.widget.ViewPager && media != null) {
            ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(position);
        }
    }

    /**
     * Picks how a tap on the picture leaves the preview, based on kind; view.getContext() must
     * itself be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void onViewTap(View view, float f, float f2) {
        switch (kind) {
            // finish() closes the activity directly, while onBackPressed in the default branch
            // goes through the activity's back handling, which a subclass can override.
            case 1:
                // A tap on the picture closes the external preview screen that shows it.
                ((android.app.Activity) view.getContext()).finish();
                return;
            // Every kind other than 1, including 0, 2 and 3, takes this path.
            default:
                // A tap on the picture acts as back on the preview screen that shows it.
                ((android.app.Activity) view.getContext()).onBackPressed();
                return;
        }
    }
}
