/*
 * Binds fragment_mine: the root itself is the mine tab's layout, and the version text is looked up
 * under it once, in the constructor.
 */
package com.branevan.page29.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.branevan.page29.MineFragmentLayout;
import com.branevan.page29.R;

/** View binding of fragment_mine. */
public final class FragmentMineBinding implements ViewBinding {

    public final MineFragmentLayout mineFragmentLayout;
    public final TextView versionText;

    private FragmentMineBinding(View root) {
        // Throws ClassCastException unless the inflated root is a MineFragmentLayout.
        mineFragmentLayout = (MineFragmentLayout) root;
        versionText = root.findViewById(R.id.version_text);
    }

    public static FragmentMineBinding bind(View root) {
        return new FragmentMineBinding(root);
    }

    @Override
    public View getRoot() {
        return mineFragmentLayout;
    }
}
