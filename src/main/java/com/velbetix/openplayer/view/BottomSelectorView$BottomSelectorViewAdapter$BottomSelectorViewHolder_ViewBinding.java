/*
 * Binds the three optional views of one popup list row into the holder's fields, and unbind()
 * clears them again. The constructor fills the fields from the given source view. unbind() may run
 * once per binding: it drops the target, so a second call finds null and throws.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class BottomSelectorView$BottomSelectorViewAdapter$BottomSelectorViewHolder_ViewBinding<T extends BottomSelectorView.BottomSelectorViewAdapter.BottomSelectorViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public BottomSelectorView$BottomSelectorViewAdapter$BottomSelectorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Optional lookups leave a field null instead of failing when the row layout lacks that
        // id.
        target.ivSelected = Utils.findOptionalViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.tvBottomItemName = Utils.findOptionalViewAsType(source, R.id.tv_bottom_item_name, "field 'tvBottomItemName'", TextView.class);
        target.tvBottomItemNumber = Utils.findOptionalViewAsType(source, R.id.tv_bottom_item_number, "field 'tvBottomItemNumber'", TextView.class);
    }
    
    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.ivSelected = null;
        target.tvBottomItemName = null;
        target.tvBottomItemNumber = null;
        
        // Clearing the target is what makes any later unbind() call throw.
        this.target = null;
    }
}
