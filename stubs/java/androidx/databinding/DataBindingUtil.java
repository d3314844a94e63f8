// Stand-in for the AndroidX databinding runtime, written for this project.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Entry points for inflating and binding data-binding layouts. The layouts are looked up in the
 * app's mapper, the class androidx.databinding.DataBinderMapperImpl (a MergedDataBinderMapper
 * written by the app), which is loaded by reflection the first time it is needed.
 */
public class DataBindingUtil {
    static final String APP_MAPPER_CLASS = "androidx.databinding.DataBinderMapperImpl";

    private static volatile DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    /**
     * Loads the app mapper by reflection on first use, with double-checked locking on the volatile
     * sMapper; AndroidX instead builds the generated DataBinderMapperImpl in a static initializer
     * from a direct reference, so here a missing or unconstructible class shows up only as an
     * IllegalStateException on the first inflate, bind or convertBrIdToString call.
     */
    static DataBinderMapper mapper() {
        DataBinderMapper mapper = sMapper;
        if (mapper != null) {
            return mapper;
        }
        synchronized (DataBindingUtil.class) {
            if (sMapper == null) {
                Class<?> type;
                try {
                    type = Class.forName(APP_MAPPER_CLASS);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Data binding has no mapper: the app must "
                            + "provide the class " + APP_MAPPER_CLASS
                            + " (a MergedDataBinderMapper that adds the module mappers)", e);
                }
                try {
                    sMapper = (DataBinderMapper) type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Cannot create the data binding mapper "
                            + APP_MAPPER_CLASS, e);
                }
            }
            return sMapper;
        }
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        sDefaultComponent = component;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attached = parent != null && attachToParent;
        int firstNewChild = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindToAddedViews(component, parent, firstNewChild, layoutId);
        }
        return bind(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent component) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(component, content, 0, layoutId);
    }

    /** Binds a view that is the root of a binding layout (by its "layout/..." tag). */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout root: tag " + tag);
        }
        int layoutId = mapper().getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
            int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots,
            int layoutId) {
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }

    /** The binding whose root is this view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int firstNewChild, int layoutId) {
        int added = parent.getChildCount() - firstNewChild;
        if (added == 1) {
            return bind(component, parent.getChildAt(firstNewChild), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(firstNewChild + i);
        }
        return bind(component, views, layoutId);
    }
}
