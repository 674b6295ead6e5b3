/*
 * Shows or hides TaskedDetail3Fragment's thirdImagesList when thirdImagesArrow is clicked. The
 * arrow's rotation is the only state: 0 means open, so a click sets 180 and hides the list, and
 * any other angle is set back to 0 with the list shown.
 */
package app.tasked;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 第三个图片列表的显示/隐藏状态
   public final class ThirdImageToggleListener extends Lambda implements Function1 {
      public final TaskedDetail3Fragment fragment;

      public final void onClick(ImageView it) {
         int visibility;
         ViewGroup recycler;
         // The check is for exactly 0, so any other angle, for example 90, is taken as closed and
         // the list opens.
         if (((ImageView)fragment.getBinding().thirdImagesArrow).getRotation() == 0.0F) {
            ((ImageView)fragment.getBinding().thirdImagesArrow).setRotation(180.0F);
            // 8 is View.GONE, so the collapsed list gives up its space.
            visibility = 8;
            recycler = (RecyclerView)fragment.getBinding().thirdImagesList;
         } else {
            ((ImageView)fragment.getBinding().thirdImagesArrow).setRotation(0.0F);
            // 0 is View.VISIBLE.
            visibility = 0;
            recycler = (RecyclerView)fragment.getBinding().thirdImagesList;
         }
         recycler.setVisibility(visibility);
      }

      @Override
      public Object invoke(Object view) {
         this.onClick((ImageView)view);
         return Unit.INSTANCE;
      }

      public ThirdImageToggleListener(TaskedDetail3Fragment fragment) {
         super(1);
         this.fragment = fragment;
      }
   }
