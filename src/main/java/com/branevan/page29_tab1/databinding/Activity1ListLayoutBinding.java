/*
 * Looks up the list screen's back views and list under the given root once, when bind builds the
 * binding; getRoot returns that root unchanged.
 */
package com.branevan.page29_tab1.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.branevan.page29_tab1.R;

/** View binding of activity1_list_layout. */
public final class Activity1ListLayoutBinding implements ViewBinding {

    private final View root;
    public final View pageBack;
    public final View backBtn;
    public final RecyclerView listView;

    private Activity1ListLayoutBinding(View root) {
        this.root = root;
        pageBack = root.findViewById(R.id.page_back);
        backBtn = root.findViewById(R.id.back_btn);
        // The view under list_view must be a RecyclerView, or this assignment throws
        // ClassCastException.
        listView = root.findViewById(R.id.list_view);
    }

    public static Activity1ListLayoutBinding bind(View root) {
        return new Activity1ListLayoutBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
