/*
 * Holds typed references into layout_item_component, a RelativeLayout containing a Button, a
 * SwitchCompat and two TextViews. Inflation feeds straight into bind, which searches the tree for
 * each id in turn. bind returns the binding only when every lookup succeeds, and otherwise throws
 * NullPointerException naming the absent id. textValue and tvTitle share the TextView type, so
 * they differ only by the id used to find them.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;

public final class LayoutItemComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button playButton;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button playButton, @NonNull SwitchCompat switchCompat,
      @NonNull TextView textValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.switchCompat = switchCompat;
    this.textValue = textValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating with attachToParent false lets its LayoutParams
    // apply. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemComponentBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is play_button, switch_compat, text_value, tv_title. Because `id` is
    // reassigned before each search, a break always reports the view that just failed, never an
    // earlier one.
    missingId: {
      id = R.id.play_button;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means the layout's outer element has to remain a
      // RelativeLayout for bind to succeed.
      return new LayoutItemComponentBinding((RelativeLayout) rootView, playButton, switchCompat,
          textValue, tvTitle);
    }
    // getResourceName maps the numeric id back to its qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
