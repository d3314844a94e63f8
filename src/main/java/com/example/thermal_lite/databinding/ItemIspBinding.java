/*
 * Wraps the item_isp row layout, whose LinearLayout root holds two buttons, an EditText and a
 * TextView. inflate builds the row and delegates to bind, which resolves every child by id. bind
 * either yields a full binding or throws naming the first id it could not find. Callers get views
 * typed as Button, EditText and TextView, so a layout change to another widget type breaks at the
 * generic lookup.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;

public final class ItemIspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final EditText etIspValue;

  @NonNull
  public final TextView ispName;

  private ItemIspBinding(@NonNull LinearLayout rootView, @NonNull Button btnRead,
      @NonNull Button btnWrite, @NonNull EditText etIspValue, @NonNull TextView ispName) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.btnWrite = btnWrite;
    this.etIspValue = etIspValue;
    this.ispName = ispName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIspBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done manually after inflation rather than by the inflater, so the returned
    // binding's root is the row itself even when it is added to a parent.
    View root = inflater.inflate(R.layout.item_isp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIspBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Lookups go btn_read, btn_write,
    // et_isp_value, isp_name, and `id` always holds the one being searched when a break happens.
    missingId: {
      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_write;
      Button btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.et_isp_value;
      EditText etIspValue = ViewBindings.findChildViewById(rootView, id);
      if (etIspValue == null) {
        break missingId;
      }

      id = R.id.isp_name;
      TextView ispName = ViewBindings.findChildViewById(rootView, id);
      if (ispName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must stay one.
      return new ItemIspBinding((LinearLayout) rootView, btnRead, btnWrite, etIspValue, ispName);
    }
    // Reached only through a break. Turning the int id back into its resource name gives a
    // readable error, for example naming et_isp_value if only that view were removed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
