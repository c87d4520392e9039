package com.velbetix.foundationmoudle.view.banner;

public interface OnItemClickListener {

    /**
     * The banner page at position (in the order of the data given to setPages) was tapped.
     */
    void onItemClick(int position);
}
