/*
 * Looks up the detail screen's four views under the given root once, in the constructor reached
 * through bind, and hands them out as final fields; getRoot returns that same root.
 */
package com.branevan.page29_tab1.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.branevan.page29_tab1.R;

/** View binding of activity1_list_info_layout. */
public final class Activity1ListInfoLayoutBinding implements ViewBinding {

    private final View root;
    public final View pageBack;
    public final View backBtn;
    public final TextView titleName;
    public final TextView content;

    private Activity1ListInfoLayoutBinding(View root) {
        this.root = root;
        // findViewById yields null for an id the layout lacks, so a missing view shows up later,
        // when the field is used, not here.
        pageBack = root.findViewById(R.id.page_back);
        backBtn = root.findViewById(R.id.back_btn);
        titleName = root.findViewById(R.id.title_name);
        content = root.findViewById(R.id.content);
    }

    public static Activity1ListInfoLayoutBinding bind(View root) {
        return new Activity1ListInfoLayoutBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
