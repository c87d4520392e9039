/*
 * Fills FeedbackActivity's five view fields from the layout, routes taps on the add-image row and
 * the contact field to its onClick, and detaches both listeners in unbind.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the listeners; null when the id was absent at bind time.
   */
  private View addImageView;

  private View contactInfoView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etFeedback = Utils.findOptionalViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.btnAddImage = Utils.findOptionalViewAsType(source, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    View view;
    // The add-image row is both a field and a click source, so it is fetched once into view and
    // used for both.
    view = source.findViewById(R.id.lly_add_image);
    target.llyAddImage = Utils.castView(view, R.id.lly_add_image, "field 'llyAddImage'", LinearLayout.class);
    if (view != null) {
      addImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = source.findViewById(R.id.et_contact_information);
    target.etContactInformation = Utils.castView(view, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    if (view != null) {
      contactInfoView = view;
      // Taps on the contact field also reach target.onClick. Its switch has no case for this id,
      // so only super.onClick acts on them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the field clearing below still reaches the activity.
    T target = this.target;

    super.unbind();

    target.etFeedback = null;
    target.btnAddImage = null;
    target.llyAddImage = null;
    target.recyclerView = null;
    target.etContactInformation = null;

    if (addImageView != null) {
      addImageView.setOnClickListener(null);
      addImageView = null;
    }
    if (contactInfoView != null) {
      contactInfoView.setOnClickListener(null);
      contactInfoView = null;
    }
  }
}
