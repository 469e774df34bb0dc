/*
 * Reloads the tag list on every text change, passing the full current text of the search field
 * rather than the changed range. Each keystroke starts a new load; the before and after hooks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v4.TakePhotoTagSelectActivity_v4;

public class TagSearchTextWatcher implements TextWatcher {
    final TakePhotoTagSelectActivity_v4 activity;

    public TagSearchTextWatcher(TakePhotoTagSelectActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.loadDatas(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
