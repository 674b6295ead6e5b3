/*
 * One-argument function that takes a list of AddressBook users, joins their user names and shows a
 * confirm dialog whose message ends with those names. Confirming hands the same user list to
 * ShareUserCodesAction together with the activity.
 */
package imageshare;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.imageshare.ImageShareActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.callback.LikeUtils;

public final class ShareConfirmAction extends tc.j_2 implements sc.l_2 {
  public final ImageShareActivity activity;

  public ShareConfirmAction(ImageShareActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object h(Object value) {
    List users = (List) value;
    ImageShareActivity activity = this.activity;
    ArrayList names = new ArrayList<>(kc.e_2.y(users, 10));
    Iterator userIterator = users.iterator();

    while (userIterator.hasNext()) {
      names.add(((AddressBook) userIterator.next()).getUserName());
    }

    // Joins the user names with commas.
    Iterator nameIterator = names.iterator();
    // An empty user list throws here, before any dialog is shown, so callers must pass at least
    // one user.
    if (!nameIterator.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    Object joined = nameIterator.next();

    while (nameIterator.hasNext()) {
      String name = (String) nameIterator.next();
      joined = LikeUtils.concat((String) joined, ",", name);
    }

    // The message is a fixed prefix followed by the joined names; the remaining flags, nulls and
    // 1021 are passed to DialogUtils as they stand.
    DialogUtils.showConfirmDialog(
        activity, null, "确认分享图片给查勘员：" + joined, null, null, false, false, false, false, null, null,
        new ShareUserCodesAction(this.activity, users), 1021
    );
    return jc.m_2.a;
  }
}
