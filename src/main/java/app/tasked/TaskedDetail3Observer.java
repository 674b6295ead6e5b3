/*
 * Reacts to LiveData for TaskedDetail3Fragment's three photo adapters, with the branch chosen by
 * index. Index 0 takes a submit result and starts a SaveCheckImagesTask for the response's
 * CheckImg list, watched by a new instance with index 5. Index 5, and any other index above 4,
 * then either asks the view model to refresh the images or shows an error. Indexes 1, 2 and 3
 * replace the contents of adapter1, adapter2 and adapter9. Index 4 appends MiniFillImage entries,
 * grouped by picture type, to whatever those adapters already hold.
 */
package app.tasked;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.Unit;
import coroutines.Dispatchers;
import app.helper.AppHelper;
import app.util.collections.PigpenMapper;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.CheckImg;
import com.dalverio.survey.logic.model.response.MiniFillImage;
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

    public final class TaskedDetail3Observer
            implements androidx.lifecycle.Observer{
      public final int index;
      public final TaskedDetail3Fragment fragment;

      @Override
      public final void onChanged(Object it) {
         switch (this.index) {
            case 0: {
               TaskedDetail3Fragment fragment = this.fragment;
               Result<TaskedSubmitResponse> result = (Result<TaskedSubmitResponse>)it;
               Object value = jc.g_2.value(result);
               boolean isFailure = value instanceof Result.Failure;
               // As in TaskedDetail2Observer, the incoming result only has to succeed; the
               // CheckImg list is read from the view model's current submitResult.
               if (!isFailure && (TaskedSubmitResponse) (isFailure ? null : value) != null) {
                  Result<TaskedSubmitResponse> currentResult = fragment.getViewModel().submitResult.getValue();
                  if (currentResult != null) {
                     Object currentValue = jc.g_2.value(currentResult);
                     TaskedSubmitResponse viewData = (TaskedSubmitResponse) (currentValue instanceof Result.Failure ? null : currentValue);
                     if (viewData != null) {
                        List<CheckImg> list = viewData.getCheckImgs();
                        // If the response has no CheckImg list, no save runs, so the refresh in
                        // the default branch does not happen either.
                        if (list != null) {
                           // The save result is observed with the view's lifecycle owner, so it is
                           // not delivered once the view is destroyed. Its Result<Unit> reaches
                           // the default branch through index 5.
                           AppHelper.createLiveData(Dispatchers.c, 0L, new SaveCheckImagesTask(list, fragment.getViewModel(), null), 2)
                                   .observe(fragment.getViewLifecycleOwner(), new TaskedDetail3Observer(fragment, 5));
                        }
                     }
                  }
               }
               break;
            }
            case 1: {
               TaskedDetail3Fragment fragment = this.fragment;
               Result<? extends List<Image>> it0 = (Result<? extends List<Image>>)it;
               Object value = jc.g_2.value(it0);
               // A failed result is treated like null and leaves adapter1 unchanged.
               List it1 = (List) (value instanceof Result.Failure ? null : value);
               if (it1 != null) {
                  List list_1 = PigpenMapper.asMutableList(it1);
                  // While loaded is false, an extra Image(-1, false, 2, null) goes to position 0,
                  // so 3 loaded images show as 4 items.
                  if (!fragment.getViewModel().loaded) {
                     list_1.add(0, new Image(-1, false, 2, null));
                  }

                  BaseQuickAdapter photoAdapter = fragment.adapter1;
                  // toMutableList gives the adapter a fresh list, so later changes to list_1 do
                  // not reach the adapter's data.
                  photoAdapter.setNewInstance(CollectionsKt.toMutableList(list_1));
               }
               break;
            }
            // Same steps as index 1, but the list goes to adapter2.
            case 2: {
               TaskedDetail3Fragment fragment = this.fragment;
               Result<? extends List<Image>> it0 = (Result<? extends List<Image>>)it;
               Object value = jc.g_2.value(it0);
               List it1 = (List) (value instanceof Result.Failure ? null : value);
               if (it1 != null) {
                  List list_1 = PigpenMapper.asMutableList(it1);
                  if (!fragment.getViewModel().loaded) {
                     list_1.add(0, new Image(-1, false, 2, null));
                  }

                  BaseQuickAdapter photoAdapter = fragment.adapter2;
                  photoAdapter.setNewInstance(CollectionsKt.toMutableList(list_1));
               }
               break;
            }
            // Same steps as index 1, but the list goes to adapter9.
            case 3: {
               TaskedDetail3Fragment fragment = this.fragment;
               Result<? extends List<Image>> it0 = (Result<? extends List<Image>>)it;
               Object value = jc.g_2.value(it0);
               List it1 = (List) (value instanceof Result.Failure ? null : value);
               if (it1 != null) {
                  List list_1 = PigpenMapper.asMutableList(it1);
                  if (!fragment.getViewModel().loaded) {
                     list_1.add(0, new Image(-1, false, 2, null));
                  }

                  BaseQuickAdapter photoAdapter = fragment.adapter9;
                  photoAdapter.setNewInstance(CollectionsKt.toMutableList(list_1));
               }
               break;
            }
            case 4: {
               TaskedDetail3Fragment fragment = this.fragment;
               // Unlike indexes 1 to 3, this branch appends to the adapters' current data instead
               // of replacing it, and never adds the leading Image(-1, ...).
               Iterable it2 = (List)it;
               ArrayList firstImages = new ArrayList();
               ArrayList otherImages = new ArrayList();
               ArrayList extraImages = new ArrayList();
               Iterator iterator = it2.iterator();

               // 按图片类型分组："01"、"02"~"04"、"99"
               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  MiniFillImage it5 = (MiniFillImage)element;
                  // Each entry becomes a new Image whose url is its picName and whose localDBSave
                  // is false.
                  Image image = new Image(0, false, 3, null);
                  image.setPicType(it5.getPicType());
                  image.setPicName(it5.getPicName());
                  image.setUrl(it5.getPicName());
                  image.setRegistNo(it5.getRegistNo());
                  image.setLocalDBSave(false);
                  String picType = it5.getPicType();
                  // This is a string switch on hashCode: 1537 is "01".hashCode() (48 × 31 + 49),
                  // 1538 to 1540 are "02" to "04", and 1824 is "99". The equals checks exclude
                  // other strings with the same hash. picType must be non-null.
                  switch (picType.hashCode()) {
                     case 1537:
                        if (picType.equals("01")) {
                           firstImages.add(image);
                        }
                        continue;
                     // A match on "02", "03" or "04" breaks out of the switch to the otherImages
                     // add below; a mismatch continues the loop.
                     case 1538:
                        if (!picType.equals("02")) {
                           continue;
                        }
                        break;
                     case 1539:
                        if (!picType.equals("03")) {
                           continue;
                        }
                        break;
                     case 1540:
                        if (!picType.equals("04")) {
                           continue;
                        }
                        break;
                     case 1824:
                        if (picType.equals("99")) {
                           extraImages.add(image);
                        }
                        continue;
                     default:
                        continue;
                  }

                  // This line is reached only from the "02", "03" and "04" cases; every other path
                  // continues the loop before it.
                  otherImages.add(image);
               }

               BaseQuickAdapter photoAdapter1 = fragment.adapter1;
               int size1 = photoAdapter1.getData().size();
               photoAdapter1 = fragment.adapter2;
               int listSsize2 = photoAdapter1.getData().size();
               photoAdapter1 = fragment.adapter9;
               // Logs the adapters' current item counts, then the counts of the newly grouped
               // images.
               Log.d("lkw-tasked", "老图片 " + size1 + "  " + listSsize2 + "  " + photoAdapter1.getData().size());
               Log.d("lkw-tasked", "新图片 " + firstImages.size() + "  " + otherImages.size() + "  " + extraImages.size());
               photoAdapter1 = fragment.adapter1;
               // Copies the current data before appending: 4 items in adapter1 plus 2 new "01"
               // images give a 6-item list for setNewInstance.
               Collection data1 = (Collection)CollectionsKt.toMutableList((List)(photoAdapter1.getData()));
               data1.addAll((Collection)firstImages);
               photoAdapter1 = fragment.adapter1;
               photoAdapter1.setNewInstance((List)data1);
               photoAdapter1 = fragment.adapter2;
               Collection data2 = (Collection)CollectionsKt.toMutableList((List)(photoAdapter1.getData()));
               data2.addAll((Collection)otherImages);
               photoAdapter1 = fragment.adapter2;
               photoAdapter1.setNewInstance((List)data2);
               photoAdapter1 = fragment.adapter9;
               Collection data9 = (Collection)CollectionsKt.toMutableList((List)(photoAdapter1.getData()));
               data9.addAll((Collection)extraImages);
               photoAdapter1 = fragment.adapter9;
               photoAdapter1.setNewInstance((List)data9);
               break;
            }
            // Index 5, and any index not matched above, handles the Result<Unit> of the image
            // save.
            default: {
               TaskedDetail3Fragment fragment = this.fragment;
               Result<Unit> it8 = (Result<Unit>)it;
               Object value = jc.g_2.value(it8);
               if (!(value instanceof Result.Failure)) {
                  // The saved images are in the database now; the photo lists reload from it.
                  fragment.getViewModel().refreshImages();
               } else {
                  ToastHelper.Companion toast = ToastHelper.Companion;
                  Throwable error = jc.g_2.a(value);
                  String errorMessage;
                  if (error == null) {
                     errorMessage = null;
                  } else {
                     errorMessage = error.getMessage();
                  }

                  // The toast falls back to 保存图片失败 when the failure gives no message.
                  String message = "保存图片失败";
                  if (errorMessage != null) {
                     message = errorMessage;
                  }

                  toast.showError(message);
               }
               break;
            }
         }

      }

      /**
       * index selects the branch of onChanged; index 0 creates its own index-5 instance for the
       * save result.
       */
      public TaskedDetail3Observer(TaskedDetail3Fragment fragment, int index) {
         this.index = index;
         this.fragment = fragment;
      }
   }
