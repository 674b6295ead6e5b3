package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Routes a new image by the survey's caseType. "9" goes to onPhotoAdded and "2" goes to
 * onDocumentAdded. Any other type is dropped silently.
 */
public final class Survey3ImageRouterAlt extends Lambda implements Function1 {
   public final Survey3Fragment fragment;

   public Survey3ImageRouterAlt(Survey3Fragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      Image image = (Image)value;
      Intrinsics.checkNotNullParameter(image, "it");
      if (Intrinsics.areEqual(this.fragment.getSurveyModel().caseType, "9")) {
         this.fragment.getImageHandler().onPhotoAdded(image);
      } else if (Intrinsics.areEqual(this.fragment.getSurveyModel().caseType, "2")) {
         this.fragment.getImageHandler().onDocumentAdded(image);
      }

      return Unit.INSTANCE;
   }
}
