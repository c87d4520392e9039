package com.velbetix.foundationmoudle.view.banner;

/**
 * Makes the holder for one banner page; ConvenientBanner asks for a new one per page.
 */
public interface ViewHolderCreator {

    /**
     * A NetworkImageHolderView.
     */
    Object createHolder();
}
