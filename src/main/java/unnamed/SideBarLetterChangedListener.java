/*
 * Moves the address list to the first entry for the letter touched on the side bar, finding that
 * position through the activity's adapter.
 */
package unnamed;

import com.gzmob.sortlistview.SideBar;
import com.qh.half.activity.v4.UserAddresstActivity_v4;

public class SideBarLetterChangedListener implements SideBar.OnTouchingLetterChangedListener {
    final UserAddresstActivity_v4 activity;

    public SideBarLetterChangedListener(UserAddresstActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = UserAddresstActivity_v4.getAdapter(activity).getPositionForSection(s.charAt(0));
        // A position of -1 means no section matches the letter, so the list stays where it is.
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
