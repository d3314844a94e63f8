/*
 * Maps the house module's layout resources to their binding classes. Building a binding is a
 * two-step lookup. A static SparseIntArray turns an R.layout id into a small local index from 1 to
 * 22. A switch on that index checks the root view's tag string and constructs the matching binding
 * class. getLayoutId runs the other way, from a tag string to an R.layout id, through a separate
 * HashMap holder. convertBrIdToString uses a small SparseArray holder. collectDependencies hands
 * back mappers from other modules and libraries, which cover the layouts this class does not hold.
 */
package com.dorritro.house;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.databinding.ActivityDetectAddBindingImpl;
import com.dorritro.house.databinding.ActivityDirEditBindingImpl;
import com.dorritro.house.databinding.ActivityHouseHomeBindingImpl;
import com.dorritro.house.databinding.ActivityImagesDetailBindingImpl;
import com.dorritro.house.databinding.ActivityItemEditBindingImpl;
import com.dorritro.house.databinding.ActivityReportAddBindingImpl;
import com.dorritro.house.databinding.ActivitySignInputBindingImpl;
import com.dorritro.house.databinding.ActivityTextInputBindingImpl;
import com.dorritro.house.databinding.DialogImagePickFromBindingImpl;
import com.dorritro.house.databinding.DialogInputTextBindingImpl;
import com.dorritro.house.databinding.FragmentDetectListBindingImpl;
import com.dorritro.house.databinding.FragmentReportListBindingImpl;
import com.dorritro.house.databinding.ItemEditDirBindingImpl;
import com.dorritro.house.databinding.ItemEditItemBindingImpl;
import com.dorritro.house.databinding.ItemHouseListBindingImpl;
import com.dorritro.house.databinding.ItemReportAddDefaultBindingImpl;
import com.dorritro.house.databinding.ItemReportAddHeadBindingImpl;
import com.dorritro.house.databinding.PdfFootBindingImpl;
import com.dorritro.house.databinding.PdfHeadBindingImpl;
import com.dorritro.house.databinding.PdfImageLineBindingImpl;
import com.dorritro.house.databinding.PdfTabItemBindingImpl;
import com.dorritro.house.databinding.PopupThreePickBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's. Renumbering any constant from 0 would make that
   * layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYDETECTADD = 1;

  private static final int LAYOUT_ACTIVITYDIREDIT = 2;

  private static final int LAYOUT_ACTIVITYHOUSEHOME = 3;

  private static final int LAYOUT_ACTIVITYIMAGESDETAIL = 4;

  private static final int LAYOUT_ACTIVITYITEMEDIT = 5;

  private static final int LAYOUT_ACTIVITYREPORTADD = 6;

  private static final int LAYOUT_ACTIVITYSIGNINPUT = 7;

  private static final int LAYOUT_ACTIVITYTEXTINPUT = 8;

  private static final int LAYOUT_DIALOGIMAGEPICKFROM = 9;

  private static final int LAYOUT_DIALOGINPUTTEXT = 10;

  private static final int LAYOUT_FRAGMENTDETECTLIST = 11;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 12;

  private static final int LAYOUT_ITEMEDITDIR = 13;

  private static final int LAYOUT_ITEMEDITITEM = 14;

  private static final int LAYOUT_ITEMHOUSELIST = 15;

  private static final int LAYOUT_ITEMREPORTADDDEFAULT = 16;

  private static final int LAYOUT_ITEMREPORTADDHEAD = 17;

  private static final int LAYOUT_PDFFOOT = 18;

  private static final int LAYOUT_PDFHEAD = 19;

  private static final int LAYOUT_PDFIMAGELINE = 20;

  private static final int LAYOUT_PDFTABITEM = 21;

  private static final int LAYOUT_POPUPTHREEPICK = 22;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 22
   * equals the number of puts in the static block, so filling it needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout registered here also needs a case in getDataBinder's switch and an entry in
    // InnerLayoutIdLookup. A layout that is present here but has no matching case falls out of the
    // switch, and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_detect_add, LAYOUT_ACTIVITYDETECTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_dir_edit, LAYOUT_ACTIVITYDIREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_house_home, LAYOUT_ACTIVITYHOUSEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_images_detail, LAYOUT_ACTIVITYIMAGESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_item_edit, LAYOUT_ACTIVITYITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_report_add, LAYOUT_ACTIVITYREPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_sign_input, LAYOUT_ACTIVITYSIGNINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.activity_text_input, LAYOUT_ACTIVITYTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.dialog_image_pick_from, LAYOUT_DIALOGIMAGEPICKFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.dialog_input_text, LAYOUT_DIALOGINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.fragment_detect_list, LAYOUT_FRAGMENTDETECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.item_edit_dir, LAYOUT_ITEMEDITDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.item_edit_item, LAYOUT_ITEMEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.item_house_list, LAYOUT_ITEMHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.item_report_add_default, LAYOUT_ITEMREPORTADDDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.item_report_add_head, LAYOUT_ITEMREPORTADDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.pdf_foot, LAYOUT_PDFFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.pdf_head, LAYOUT_PDFHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.pdf_image_line, LAYOUT_PDFIMAGELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.pdf_tab_item, LAYOUT_PDFTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.house.R.layout.popup_three_pick, LAYOUT_POPUPTHREEPICK);
  }

  /**
   * Builds the binding for a single root view in three steps. The resource id is translated to a
   * local index, the view's tag is checked against the one string expected for that layout, and
   * then the binding class is constructed. For example, R.layout.pdf_foot maps to 18. The view's
   * tag must then equal "layout/pdf_foot_0", and the result is a new PdfFootBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id that was not put in the static block, such as a layout from another
    // module. In that case the whole switch is skipped and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. A missing tag then throws a
      // RuntimeException rather than returning null, so a known layout with an untagged root fails
      // loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local index with exactly one accepted tag string and one binding
      // class. Any other tag value, including the tag of a different layout from this module,
      // reaches the IllegalArgumentException, which carries the received tag for diagnosis.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETECTADD: {
          // Calling equals on the constant string works for a tag of any type. A non-String tag
          // simply compares unequal and reaches the throw below.
          if("layout/activity_detect_add_0".equals(tag)) {
            return new ActivityDetectAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detect_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIREDIT: {
          if("layout/activity_dir_edit_0".equals(tag)) {
            return new ActivityDirEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dir_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEHOME: {
          if("layout/activity_house_home_0".equals(tag)) {
            return new ActivityHouseHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESDETAIL: {
          if("layout/activity_images_detail_0".equals(tag)) {
            return new ActivityImagesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMEDIT: {
          if("layout/activity_item_edit_0".equals(tag)) {
            return new ActivityItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTADD: {
          if("layout/activity_report_add_0".equals(tag)) {
            return new ActivityReportAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINPUT: {
          if("layout/activity_sign_input_0".equals(tag)) {
            return new ActivitySignInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTINPUT: {
          if("layout/activity_text_input_0".equals(tag)) {
            return new ActivityTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEPICKFROM: {
          if("layout/dialog_image_pick_from_0".equals(tag)) {
            return new DialogImagePickFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_pick_from is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTTEXT: {
          if("layout/dialog_input_text_0".equals(tag)) {
            return new DialogInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETECTLIST: {
          if("layout/fragment_detect_list_0".equals(tag)) {
            return new FragmentDetectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITDIR: {
          if("layout/item_edit_dir_0".equals(tag)) {
            return new ItemEditDirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_dir is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITITEM: {
          if("layout/item_edit_item_0".equals(tag)) {
            return new ItemEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOUSELIST: {
          if("layout/item_house_list_0".equals(tag)) {
            return new ItemHouseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_house_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTADDDEFAULT: {
          if("layout/item_report_add_default_0".equals(tag)) {
            return new ItemReportAddDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_add_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTADDHEAD: {
          if("layout/item_report_add_head_0".equals(tag)) {
            return new ItemReportAddHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_add_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFFOOT: {
          if("layout/pdf_foot_0".equals(tag)) {
            return new PdfFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFHEAD: {
          if("layout/pdf_head_0".equals(tag)) {
            return new PdfHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFIMAGELINE: {
          if("layout/pdf_image_line_0".equals(tag)) {
            return new PdfImageLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_image_line is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFTABITEM: {
          if("layout/pdf_tab_item_0".equals(tag)) {
            return new PdfTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTHREEPICK: {
          if("layout/popup_three_pick_0".equals(tag)) {
            return new PopupThreePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_three_pick is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not registered in this module. It is also reached when a
    // registered index has no case in the switch.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup, and only the first view's tag is checked for presence.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same 0-means-unknown rule as in the single-view method applies here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, the inverse of the tag check in
   * getDataBinder. For example, "layout/pdf_head_0" gives R.layout.pdf_head. A null tag returns 0
   * before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary maps that to 0, because returning
    // the Integer directly would auto-unbox null and throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id back into its name through InnerBrLookup. Id 0 gives "_all" and id 1
   * gives "tipsText". For any id not put into that SparseArray, get returns null, which is passed
   * straight through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding new instances of five mappers: the data binding
   * base adapters library plus four project modules. The initial capacity of 5 matches the number
   * of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    result.add(new com.dorritro.libcom.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder class is initialised by the JVM only on first access to sKeys, so the name
   * table is built the first time convertBrIdToString runs, not when the outer mapper loads. Its
   * keys are BR ids, and its values are the property names as strings.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tipsText");
    }
  }

  /**
   * A holder class for the tag-to-layout table, initialised on the first getLayoutId call. Each
   * key must be the exact tag string that getDataBinder accepts for the same layout. If one side
   * changes without the other, getLayoutId and getDataBinder disagree about which tag belongs to
   * which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 equals the number of layouts registered in INTERNAL_LAYOUT_ID_LOOKUP, one
     * entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_detect_add_0", com.dorritro.house.R.layout.activity_detect_add);
      sKeys.put("layout/activity_dir_edit_0", com.dorritro.house.R.layout.activity_dir_edit);
      sKeys.put("layout/activity_house_home_0", com.dorritro.house.R.layout.activity_house_home);
      sKeys.put("layout/activity_images_detail_0", com.dorritro.house.R.layout.activity_images_detail);
      sKeys.put("layout/activity_item_edit_0", com.dorritro.house.R.layout.activity_item_edit);
      sKeys.put("layout/activity_report_add_0", com.dorritro.house.R.layout.activity_report_add);
      sKeys.put("layout/activity_sign_input_0", com.dorritro.house.R.layout.activity_sign_input);
      sKeys.put("layout/activity_text_input_0", com.dorritro.house.R.layout.activity_text_input);
      sKeys.put("layout/dialog_image_pick_from_0", com.dorritro.house.R.layout.dialog_image_pick_from);
      sKeys.put("layout/dialog_input_text_0", com.dorritro.house.R.layout.dialog_input_text);
      sKeys.put("layout/fragment_detect_list_0", com.dorritro.house.R.layout.fragment_detect_list);
      sKeys.put("layout/fragment_report_list_0", com.dorritro.house.R.layout.fragment_report_list);
      sKeys.put("layout/item_edit_dir_0", com.dorritro.house.R.layout.item_edit_dir);
      sKeys.put("layout/item_edit_item_0", com.dorritro.house.R.layout.item_edit_item);
      sKeys.put("layout/item_house_list_0", com.dorritro.house.R.layout.item_house_list);
      sKeys.put("layout/item_report_add_default_0", com.dorritro.house.R.layout.item_report_add_default);
      sKeys.put("layout/item_report_add_head_0", com.dorritro.house.R.layout.item_report_add_head);
      sKeys.put("layout/pdf_foot_0", com.dorritro.house.R.layout.pdf_foot);
      sKeys.put("layout/pdf_head_0", com.dorritro.house.R.layout.pdf_head);
      sKeys.put("layout/pdf_image_line_0", com.dorritro.house.R.layout.pdf_image_line);
      sKeys.put("layout/pdf_tab_item_0", com.dorritro.house.R.layout.pdf_tab_item);
      sKeys.put("layout/popup_three_pick_0", com.dorritro.house.R.layout.popup_three_pick);
    }
  }
}
