package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.preview.PreviewViewModel;
import app.viewmodel3.SurveyTaskViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * It keeps the members its step actions use: the preview view model, the video view model and the
 * current step.
 */
public class PreviewActivity extends BaseActivity {
    /** Read by the step actions before they use this screen. */
    public static final int FLAG = 0;

    /** Looks up the video tasks when the user calls the farmer by video. */
    public final Lazy<SurveyTaskViewModel> videoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SurveyTaskViewModel.class));

    /** The step the preview shows; the step pages come with the screen. */
    public int step;

    /** The tabs over the page pager, the video dial button and the submit and return buttons. */
    public static final class Binding {
        public final AVICTabLayout previewTabLayout;
        public final ViewPager previewViewPager;
        public final View dialFloatLayout;
        public final Button submitButton;
        public final Button returnButton;

        Binding(AVICTabLayout previewTabLayout, ViewPager previewViewPager, View dialFloatLayout,
                Button submitButton, Button returnButton) {
            this.previewTabLayout = previewTabLayout;
            this.previewViewPager = previewViewPager;
            this.dialFloatLayout = dialFloatLayout;
            this.submitButton = submitButton;
            this.returnButton = returnButton;
        }
    }

    public Binding binding;

    /** The preview pages, set by PreviewObserver3 once the task's flags are known. */
    public List<Fragment> fragments = new ArrayList<>();

    /** Tab titles and tab start icons of the four-page layout; trimmed with the pages, index by index. */
    public List<String> titles = new ArrayList<>(Arrays.asList("查勘信息", "损失清单", "回访信息", "签字确认"));
    public List<Integer> tabTypes = new ArrayList<>(Arrays.asList(0, 0, 0, 0));

    public PreviewActivity() {
        super(R.layout.activity_placeholder_core);
    }

    public final PreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    /** Moves the preview to the given step (the step actions pass false, null and a default mask). */
    public static void goToStep(PreviewActivity activity, int step, boolean smooth, Object extra, int mask) {
        activity.step = step;
    }

    /**
     * Sends the previewed survey for audit, or returns it with the given reason when isReturn is
     * true. Comes with the screen's issue.
     */
    public final void submitAudit(String reason, boolean isReturn) {
    }

    /** Marks the tab of the given page as the selected one. */
    public final void selectTab(int index) {
        AVICTabLayout.selectTabAt(binding.previewTabLayout, index);
    }

    /**
     * Shows the video call's screenshots (image type 7) of the case; comes with the screen's
     * issue.
     */
    public final void showVideoScreenshots(int picType, boolean fromVideo, List<String> urls) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview_activity);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        binding = new Binding(new AVICTabLayout(this, null), pager, new View(this), new Button(this), new Button(this));
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.previewTabLayout);
        root.addView(binding.previewViewPager);
        root.addView(binding.submitButton);
        root.addView(binding.returnButton);
    }
}
