/*
 * Gives typed access to the seven required child views of the dialog_temp_correction_input layout.
 * inflate builds the tree and hands it to bind, which finds each id in turn and builds the object
 * only if all seven are present. Otherwise it throws a NullPointerException that names the first
 * id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;

/**
 * Holds a ConstraintLayout root with two Buttons, one LinearLayout, two EditTexts and two
 * TextViews, none of which can be replaced after construction.
 */
public final class DialogTempCorrectionInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final EditText inputEdit1;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView inputTitle2;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private DialogTempCorrectionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull LinearLayout editView, @NonNull EditText inputEdit, @NonNull EditText inputEdit1,
      @NonNull TextView inputTitle, @NonNull TextView inputTitle2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editView = editView;
    this.inputEdit = inputEdit;
    this.inputEdit1 = inputEdit1;
    this.inputTitle = inputTitle;
    this.inputTitle2 = inputTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTempCorrectionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTempCorrectionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is added to by hand below when attachToParent is
    // true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.dialog_temp_correction_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout that contains all seven ids.
   */
  @NonNull
  public static DialogTempCorrectionInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If both inputEdit and inputTitle are missing, the
      // search stops at inputEdit and only that one is named.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputEdit1;
      EditText inputEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit1 == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.inputTitle2;
      TextView inputTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle2 == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a wrong root class throws ClassCastException only
      // when every child was found.
      return new DialogTempCorrectionInputBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, editView, inputEdit, inputEdit1, inputTitle, inputTitle2);
    }
    // id still holds the lookup that failed. Its full resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
