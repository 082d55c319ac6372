/*
 * Maps layout resource ids and view tags to data binding classes for sixteen layouts. A static
 * table turns each resource id into a small local constant. getDataBinder switches on that
 * constant, checks the view's tag against the expected "layout/..._0" string and constructs the
 * matching binding. getLayoutId does the reverse, from tag to resource id. Layouts outside the
 * table give null or 0, and collectDependencies names three further mappers.
 */
package com.sellato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.ViewDataItemBigBinding;
import bindings.ViewDataItemBinding;
import bindings.ViewDataItemPreviewBinding;
import bindings.FragmentActivityDetailsBinding;
import bindings.ViewDataItemQuickRideBinding;
import bindings.FragmentActivityDetailsChartsBinding;
import bindings.FragmentMapDetailsBinding;
import bindings.FragmentQuickRidesBinding;
import bindings.FragmentSegmentDetailsBinding;
import bindings.FragmentSegmentsBinding;
import bindings.FragmentTimeSpanPickerBinding;
import bindings.ItemListActivityBinding;
import bindings.ItemListQuickRideBinding;
import bindings.ItemListSegmentBinding;
import bindings.ViewActivityTypeSelectionBinding;
import bindings.FragmentActivitiesBinding;

/**
 * Holds no state apart from the static table, so every instance gives the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not know.
   */
  private static final int LAYOUT_FRAGMENTACTIVITIES = 1;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILS = 2;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILSCHARTS = 3;

  private static final int LAYOUT_FRAGMENTMAPDETAILS = 4;

  private static final int LAYOUT_FRAGMENTQUICKRIDES = 5;

  private static final int LAYOUT_FRAGMENTSEGMENTDETAILS = 6;

  private static final int LAYOUT_FRAGMENTSEGMENTS = 7;

  private static final int LAYOUT_FRAGMENTTIMESPANPICKER = 8;

  private static final int LAYOUT_ITEMLISTACTIVITY = 9;

  private static final int LAYOUT_ITEMLISTQUICKRIDE = 10;

  private static final int LAYOUT_ITEMLISTSEGMENT = 11;

  private static final int LAYOUT_VIEWACTIVITYTYPESELECTION = 12;

  private static final int LAYOUT_VIEWDATAITEM = 13;

  private static final int LAYOUT_VIEWDATAITEMBIG = 14;

  private static final int LAYOUT_VIEWDATAITEMPREVIEW = 15;

  /**
   * This is the highest local id, so sixteen constants are in use, one per entry in the lookup
   * table.
   */
  private static final int LAYOUT_VIEWDATAITEMQUICKRIDE = 16;

  /**
   * Keys are resource ids and values are the LAYOUT_ constants; the initial capacity matches the
   * sixteen put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each resource id must map to a distinct constant that has a case in getDataBinder. An entry
    // without a case falls through the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_activity_details, LAYOUT_FRAGMENTACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_activity_details_charts, LAYOUT_FRAGMENTACTIVITYDETAILSCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_map_details, LAYOUT_FRAGMENTMAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_quick_rides, LAYOUT_FRAGMENTQUICKRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_segment_details, LAYOUT_FRAGMENTSEGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_segments, LAYOUT_FRAGMENTSEGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.fragment_time_span_picker, LAYOUT_FRAGMENTTIMESPANPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.item_list_activity, LAYOUT_ITEMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.item_list_quick_ride, LAYOUT_ITEMLISTQUICKRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.item_list_segment, LAYOUT_ITEMLISTSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.view_activity_type_selection, LAYOUT_VIEWACTIVITYTYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.view_data_item, LAYOUT_VIEWDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.view_data_item_big, LAYOUT_VIEWDATAITEMBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.view_data_item_preview, LAYOUT_VIEWDATAITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(resources.LayoutRes.view_data_item_quick_ride, LAYOUT_VIEWDATAITEMQUICKRIDE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 fits the three mappers added below, which are returned in this
    // order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvinia.downloadui.DataBinderMapperImpl());
    result.add(new com.premiumui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view, returns null for layouts outside the table, and
   * throws when a known layout's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, resources.LayoutRes.fragment_segments gives 7, while an id not put in the
    // static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts need no tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout inflated without a tag fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACTIVITIES: {
          // Calling equals on the literal also handles a non-String tag, which simply fails to
          // match.
          if ("layout/fragment_activities_0".equals(tag)) {
            return new FragmentActivitiesBinding(bindingComponent, view);
          }
          // Any other tag reaches this throw; for example, "layout/fragment_activities_1" in this
          // case throws with that tag in the message.
          throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILS: {
          if ("layout/fragment_activity_details_0".equals(tag)) {
            return new FragmentActivityDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAILSCHARTS: {
          if ("layout/fragment_activity_details_charts_0".equals(tag)) {
            return new FragmentActivityDetailsChartsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_details_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPDETAILS: {
          if ("layout/fragment_map_details_0".equals(tag)) {
            return new FragmentMapDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_details is invalid. Received: " + tag);
        }
        // Every case follows the same shape: an exact tag match constructs the binding, and
        // anything else throws.
        case  LAYOUT_FRAGMENTQUICKRIDES: {
          if ("layout/fragment_quick_rides_0".equals(tag)) {
            return new FragmentQuickRidesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTDETAILS: {
          if ("layout/fragment_segment_details_0".equals(tag)) {
            return new FragmentSegmentDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTS: {
          if ("layout/fragment_segments_0".equals(tag)) {
            return new FragmentSegmentsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESPANPICKER: {
          if ("layout/fragment_time_span_picker_0".equals(tag)) {
            return new FragmentTimeSpanPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_span_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTACTIVITY: {
          if ("layout/item_list_activity_0".equals(tag)) {
            return new ItemListActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTQUICKRIDE: {
          if ("layout/item_list_quick_ride_0".equals(tag)) {
            return new ItemListQuickRideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_quick_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEGMENT: {
          if ("layout/item_list_segment_0".equals(tag)) {
            return new ItemListSegmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYTYPESELECTION: {
          if ("layout/view_activity_type_selection_0".equals(tag)) {
            return new ViewActivityTypeSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_type_selection is invalid. Received: " + tag);
        }
        // view_data_item and its three variants below each have their own constant and tag.
        // Because equals is exact, the shorter tag never matches the longer ones.
        case  LAYOUT_VIEWDATAITEM: {
          if ("layout/view_data_item_0".equals(tag)) {
            return new ViewDataItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATAITEMBIG: {
          if ("layout/view_data_item_big_0".equals(tag)) {
            return new ViewDataItemBigBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data_item_big is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATAITEMPREVIEW: {
          if ("layout/view_data_item_preview_0".equals(tag)) {
            return new ViewDataItemPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data_item_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATAITEMQUICKRIDE: {
          if ("layout/view_data_item_quick_ride_0".equals(tag)) {
            return new ViewDataItemQuickRideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_data_item_quick_ride is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids outside the table get here, since every known constant either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose tag is present still ends at
      // null, because no case here builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A switch on a String compares with equals, so a tag must match exactly, including the "_0"
    // suffix. Each result is a key of the static table, so getLayoutId and getDataBinder agree.
    switch (tag) {
      case "layout/fragment_activities_0": return resources.LayoutRes.fragment_activities;
      case "layout/fragment_activity_details_0": return resources.LayoutRes.fragment_activity_details;
      case "layout/fragment_activity_details_charts_0": return resources.LayoutRes.fragment_activity_details_charts;
      case "layout/fragment_map_details_0": return resources.LayoutRes.fragment_map_details;
      case "layout/fragment_quick_rides_0": return resources.LayoutRes.fragment_quick_rides;
      case "layout/fragment_segment_details_0": return resources.LayoutRes.fragment_segment_details;
      case "layout/fragment_segments_0": return resources.LayoutRes.fragment_segments;
      case "layout/fragment_time_span_picker_0": return resources.LayoutRes.fragment_time_span_picker;
      case "layout/item_list_activity_0": return resources.LayoutRes.item_list_activity;
      case "layout/item_list_quick_ride_0": return resources.LayoutRes.item_list_quick_ride;
      case "layout/item_list_segment_0": return resources.LayoutRes.item_list_segment;
      case "layout/view_activity_type_selection_0": return resources.LayoutRes.view_activity_type_selection;
      case "layout/view_data_item_0": return resources.LayoutRes.view_data_item;
      case "layout/view_data_item_big_0": return resources.LayoutRes.view_data_item_big;
      case "layout/view_data_item_preview_0": return resources.LayoutRes.view_data_item_preview;
      case "layout/view_data_item_quick_ride_0": return resources.LayoutRes.view_data_item_quick_ride;
      // Returns 0 as the not-found result, the same value SparseIntArray.get gives for a missing
      // key in getDataBinder.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids this mapper does not name are left to the dependency mappers.
    return null;
  }
}
