/*
 * Gives typed access to the views of fragment_settings_stream_format: a FrameLayout top view
 * holding a player selection frame, a list container, a RecyclerView and three TextViews. The
 * inflate methods create the tree and pass its top view to bind. bind looks up the six children by
 * id in order and builds the binding only when all are present. A missing id ends the search and
 * throws a NullPointerException that names it. The top view is cast to FrameLayout only after
 * every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mthree.two.seven.R;

public final class StreamFormatSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerSelectionFrame;

  @NonNull
  public final LinearLayout listFormatLayout;

  /**
   * This class only holds the reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final TextView resetButtonText;

  @NonNull
  public final TextView noFormatText;

  public StreamFormatSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerSelectionFrame, @NonNull LinearLayout listFormatLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView backButtonText,
      @NonNull TextView resetButtonText, @NonNull TextView noFormatText) {
    this.rootView = rootView;
    this.playerSelectionFrame = playerSelectionFrame;
    this.listFormatLayout = listFormatLayout;
    this.recyclerView = recyclerView;
    this.backButtonText = backButtonText;
    this.resetButtonText = resetButtonText;
    this.noFormatText = noFormatText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamFormatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamFormatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view rather than parent. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_settings_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamFormatSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_player_selection;
      FrameLayout playerSelectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectionFrame == null) {
        break missingId;
      }

      id = R.id.ll_list_format;
      LinearLayout listFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (listFormatLayout == null) {
        break missingId;
      }

      // The id is recycler_sf while the field is recyclerView; search by the id when matching this
      // view to the layout.
      id = R.id.recycler_sf;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView backButtonText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView resetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonText == null) {
        break missingId;
      }

      id = R.id.tv_no_format;
      TextView noFormatText = ViewBindings.findChildViewById(rootView, id);
      if (noFormatText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three of them are TextViews, so
      // swapping two would still compile but wire the wrong view.
      return new StreamFormatSettingsBinding((FrameLayout) rootView, playerSelectionFrame,
          listFormatLayout, recyclerView, backButtonText, resetButtonText, noFormatText);
    }
    // With tv_btn_reset absent, id holds R.id.tv_btn_reset here, and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
