/*
 * Maps the group module's binding layouts to their ViewDataBinding classes. A static table links
 * each layout id to a case number and each root tag to its layout id. getDataBinder checks a
 * view's tag against that table before building the binding, and getLayoutId looks a tag up the
 * other way. Layouts from other modules are left to the mappers that collectDependencies returns.
 */
package video.social.comunidad.kalo.group_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.social.comunidad.kalo.group_module.databinding.CreateGroupBindingImpl;
import video.social.comunidad.kalo.group_module.databinding.EditGroupBindingImpl;
import video.social.comunidad.kalo.group_module.databinding.GroupAvatarBindingImpl;
import video.social.comunidad.kalo.group_module.databinding.GroupClickBindingImpl;
import video.social.comunidad.kalo.group_module.databinding.GroupItemBindingImpl;
import video.social.comunidad.kalo.group_module.databinding.GroupProgressBindingImpl;

/**
 * The group module's mapper: turns its binding layouts, known by their "layout/<name>_0" root
 * tag, into their bindings.
 */
public class GroupModuleDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout id to its case number. SparseIntArray.get yields 0 for a missing key, so
     * case numbers start at 1 and 0 means the layout is not this module's.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray(6);
    private static final HashMap<String, Integer> TAGS = new HashMap<>(6);

    static {
        put("epoxy_layout_item_edit_group_cell", R.layout.epoxy_layout_item_edit_group_cell, 1);
        put("epoxy_layout_item_edit_group_icon", R.layout.epoxy_layout_item_edit_group_icon, 2);
        put("epoxy_layout_item_edit_progress", R.layout.epoxy_layout_item_edit_progress, 3);
        put("group_avatar", R.layout.group_avatar, 4);
        put("activity_create_group", R.layout.activity_create_group, 5);
        put("fragment_edit_group_name", R.layout.fragment_edit_group_name, 6);
    }

    /**
     * Fills both tables from one name: activity_create_group gets the tag
     * layout/activity_create_group_0.
     */
    private static void put(String name, int layoutId, int index) {
        LAYOUTS.put(layoutId, index);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new video.social.comunidad.kalo.core.CoreDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = LAYOUTS.get(layoutId);
        if (index == 0) {
            return null;
        }
        // A view inflated from one of these layouts carries its root tag; a missing or mismatched
        // tag ends in an exception rather than a binding of the wrong class.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // TAGS.get returns a boxed Integer or null, and equals is false for null, so an unknown
        // tag fails here too.
        if (!Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 1:
                return new GroupItemBindingImpl(bindingComponent, view);
            case 2:
                return new GroupClickBindingImpl(bindingComponent, view);
            case 3:
                return new GroupProgressBindingImpl(bindingComponent, view);
            case 5:
                return new CreateGroupBindingImpl(bindingComponent, view);
            case 6:
                return new EditGroupBindingImpl(bindingComponent, view);
            // Case 4, group_avatar, is the only index that reaches default.
            default:
                return new GroupAvatarBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0, which no resource id uses, for a null or unknown tag.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
