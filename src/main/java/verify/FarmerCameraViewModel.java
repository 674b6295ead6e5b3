package verify;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;

import java.util.List;

/**
 * View model for the farmer camera screen. farmerModel starts as null until it is assigned.
 */
public final class FarmerCameraViewModel extends androidx.lifecycle.ViewModel {
   public final List<KeyValue> keyValues;
   public FarmerModel farmerModel;

   public FarmerCameraViewModel() {
      // The picture types of verify images (fromType 2), the same list reference as
      // CameraActivity.TYPES_B. No copy is made here.
      this.keyValues = CameraActivity.TYPES_B;
   }
}
