/*
 * Resolves layout resource ids and view tags to the binding classes of the user package's
 * data-binding layouts. getDataBinder takes a layout id and turns it into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks that the root view's tag names the
 * matching layout and builds the binding on that view. getLayoutId runs the other way, from tag
 * string to resource id through InnerLayoutIdLookup, and convertBrIdToString turns BR variable ids
 * into their names. collectDependencies returns the base-adapters mapper of the data-binding
 * library as this mapper's single dependency.
 */
package com.dorritro.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.databinding.ActivityDeviceDetailsBindingImpl;
import com.dorritro.module.user.databinding.ActivityElectronicManualBindingImpl;
import com.dorritro.module.user.databinding.ActivityMoreBindingImpl;
import com.dorritro.module.user.databinding.ActivityPdfAllBindingImpl;
import com.dorritro.module.user.databinding.ActivityQuestionBindingImpl;
import com.dorritro.module.user.databinding.ActivityQuestionDetailsBindingImpl;
import com.dorritro.module.user.databinding.ActivityUnitBindingImpl;
import com.dorritro.module.user.databinding.DialogDownloadProBindingImpl;
import com.dorritro.module.user.databinding.FragmentMineBindingImpl;
import com.dorritro.module.user.databinding.ItemElectronicManualBindingImpl;
import com.dorritro.module.user.databinding.ItemLanguageBindingImpl;
import com.dorritro.module.user.databinding.ItemQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of com.dorritro.module.user to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12, one per layout. 0 stays free because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYELECTRONICMANUAL = 2;

  private static final int LAYOUT_ACTIVITYMORE = 3;

  private static final int LAYOUT_ACTIVITYPDFALL = 4;

  private static final int LAYOUT_ACTIVITYQUESTION = 5;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAILS = 6;

  private static final int LAYOUT_ACTIVITYUNIT = 7;

  private static final int LAYOUT_DIALOGDOWNLOADPRO = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_ITEMELECTRONICMANUAL = 10;

  private static final int LAYOUT_ITEMLANGUAGE = 11;

  private static final int LAYOUT_ITEMQUESTION = 12;

  /**
   * Keyed by R.layout resource id, with the local constants above as values; the capacity of 12
   * matches the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout id maps to exactly one local constant, and every constant has its own case in
    // the switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_electronic_manual, LAYOUT_ACTIVITYELECTRONICMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_pdf_all, LAYOUT_ACTIVITYPDFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_question_details, LAYOUT_ACTIVITYQUESTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.activity_unit, LAYOUT_ACTIVITYUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.dialog_download_pro, LAYOUT_DIALOGDOWNLOADPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.item_electronic_manual, LAYOUT_ITEMELECTRONICMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.module.user.R.layout.item_question, LAYOUT_ITEMQUESTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put above gives 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is built on a tagged root view; an untagged view for a known layout throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no known layout leaves the switch without
      // a result.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          // The tag must equal the one string listed for this layout, the same string that
          // InnerLayoutIdLookup maps back to this layout id; any other tag throws below.
          if ("layout/activity_device_details_0".equals(tag)) {
            return new ActivityDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRONICMANUAL: {
          if ("layout/activity_electronic_manual_0".equals(tag)) {
            return new ActivityElectronicManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electronic_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFALL: {
          if ("layout/activity_pdf_all_0".equals(tag)) {
            return new ActivityPdfAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAILS: {
          if ("layout/activity_question_details_0".equals(tag)) {
            return new ActivityQuestionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIT: {
          if ("layout/activity_unit_0".equals(tag)) {
            return new ActivityUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPRO: {
          if ("layout/dialog_download_pro_0".equals(tag)) {
            return new DialogDownloadProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMELECTRONICMANUAL: {
          if ("layout/item_electronic_manual_0".equals(tag)) {
            return new ItemElectronicManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_electronic_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every local id
    // from 1 to 12 has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views at once; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No case here builds a binding from
    // several views, so a tagged first view still yields null, and an untagged one throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag has no entry, and 0 stands for an unknown layout, as in the id lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag; it is turned into 0 before unboxing, which would
    // throw on null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 give null; the names match the fields of BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR id to variable name. As a nested class, its static block runs only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasLogin");
      sKeys.put(2, "isThermCam");
    }
  }

  /**
   * Table from tag string to layout resource id, the reverse of the tag checks in getDataBinder.
   * It is filled when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Every key has the form layout/<name>_0, matching the single tag that each case of
      // getDataBinder accepts.
      sKeys.put("layout/activity_device_details_0", com.dorritro.module.user.R.layout.activity_device_details);
      sKeys.put("layout/activity_electronic_manual_0", com.dorritro.module.user.R.layout.activity_electronic_manual);
      sKeys.put("layout/activity_more_0", com.dorritro.module.user.R.layout.activity_more);
      sKeys.put("layout/activity_pdf_all_0", com.dorritro.module.user.R.layout.activity_pdf_all);
      sKeys.put("layout/activity_question_0", com.dorritro.module.user.R.layout.activity_question);
      sKeys.put("layout/activity_question_details_0", com.dorritro.module.user.R.layout.activity_question_details);
      sKeys.put("layout/activity_unit_0", com.dorritro.module.user.R.layout.activity_unit);
      sKeys.put("layout/dialog_download_pro_0", com.dorritro.module.user.R.layout.dialog_download_pro);
      sKeys.put("layout/fragment_mine_0", com.dorritro.module.user.R.layout.fragment_mine);
      sKeys.put("layout/item_electronic_manual_0", com.dorritro.module.user.R.layout.item_electronic_manual);
      sKeys.put("layout/item_language_0", com.dorritro.module.user.R.layout.item_language);
      sKeys.put("layout/item_question_0", com.dorritro.module.user.R.layout.item_question);
    }
  }
}
