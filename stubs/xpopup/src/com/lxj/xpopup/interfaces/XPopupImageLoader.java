// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): loads one image of an image viewer.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
