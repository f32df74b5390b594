/*
 * Looks up the home tab's views under the given root once, when bind builds the binding: the
 * rolling image pager, three featured slots of image, title and synopsis, and seven button views.
 * getRoot returns the root it was given.
 */
package com.branevan.page29_tab1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.branevan.page29_tab1.R;
import com.jude.rollviewpager.RollPagerView;

/** View binding of fragment_1_tab. */
public final class Fragment1TabBinding implements ViewBinding {

    private final View root;
    /**
     * Typed as the rolling pager library's view, so the layout must use that class under
     * pager_img.
     */
    public final RollPagerView pagerImg;
    /**
     * Slots 1 to 3 share a number across image, title and synopsis; the home tab test matches
     * title n and synopsis n to the nth featured entry.
     */
    public final ImageView itemImage1;
    public final ImageView itemImage2;
    public final ImageView itemImage3;
    public final TextView itemTitle1;
    public final TextView itemTitle2;
    public final TextView itemTitle3;
    public final TextView itemSynopsis1;
    public final TextView itemSynopsis2;
    public final TextView itemSynopsis3;
    /**
     * The buttons are typed as plain View, so any view class under these ids fits.
     */
    public final View itemBtn1;
    public final View itemBtn2;
    public final View itemBtn3;
    public final View itemBtn4;
    public final View itemBtn5;
    public final View itemBtn6;
    public final View itemBtn7;

    private Fragment1TabBinding(View root) {
        this.root = root;
        pagerImg = root.findViewById(R.id.pager_img);
        itemImage1 = root.findViewById(R.id.item_image1);
        itemImage2 = root.findViewById(R.id.item_image2);
        itemImage3 = root.findViewById(R.id.item_image3);
        itemTitle1 = root.findViewById(R.id.item_title1);
        itemTitle2 = root.findViewById(R.id.item_title2);
        itemTitle3 = root.findViewById(R.id.item_title3);
        itemSynopsis1 = root.findViewById(R.id.item_synopsis1);
        itemSynopsis2 = root.findViewById(R.id.item_synopsis2);
        itemSynopsis3 = root.findViewById(R.id.item_synopsis3);
        itemBtn1 = root.findViewById(R.id.item_btn1);
        itemBtn2 = root.findViewById(R.id.item_btn2);
        itemBtn3 = root.findViewById(R.id.item_btn3);
        itemBtn4 = root.findViewById(R.id.item_btn4);
        itemBtn5 = root.findViewById(R.id.item_btn5);
        itemBtn6 = root.findViewById(R.id.item_btn6);
        itemBtn7 = root.findViewById(R.id.item_btn7);
    }

    public static Fragment1TabBinding bind(View root) {
        return new Fragment1TabBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
