/*
 * Gives typed access to the views of layout_seven_dashboard_text_view, whose top view is a
 * LinearLayout. The inflate methods build the tree and pass its top view to bind. bind finds the
 * image frame, the image and the text by id and throws a NullPointerException naming the first id
 * not found. The top view is stored twice, as rootView and as dashboardLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mthree.two.seven.R;

public final class SevenDashboardTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageParentFrame;

  @NonNull
  public final ImageView dashboardImage;

  /**
   * Refers to the same LinearLayout as rootView when the instance is built by bind.
   */
  @NonNull
  public final LinearLayout dashboardLayout;

  @NonNull
  public final TextView mastermindText;

  public SevenDashboardTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageParentFrame, @NonNull ImageView dashboardImage,
      @NonNull LinearLayout dashboardLayout, @NonNull TextView mastermindText) {
    this.rootView = rootView;
    this.imageParentFrame = imageParentFrame;
    this.dashboardImage = dashboardImage;
    this.dashboardLayout = dashboardLayout;
    this.mastermindText = mastermindText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_seven_dashboard_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenDashboardTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_image_parent;
      FrameLayout imageParentFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageParentFrame == null) {
        break missingId;
      }

      id = R.id.image_dashboard;
      ImageView dashboardImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImage == null) {
        break missingId;
      }

      // The root view itself serves as the dashboard layout
      LinearLayout dashboardLayout = (LinearLayout) rootView;

      // The cast of rootView runs before this lookup. A top view that is not a LinearLayout
      // therefore throws ClassCastException even if this text view is also missing.
      id = R.id.text_dashboard_mastermind;
      TextView mastermindText = ViewBindings.findChildViewById(rootView, id);
      if (mastermindText == null) {
        break missingId;
      }

      return new SevenDashboardTextBinding((LinearLayout) rootView, imageParentFrame, dashboardImage,
          dashboardLayout, mastermindText);
    }
    // id still holds the last id tried. The cast records no id, so the message always names one of
    // the three looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
