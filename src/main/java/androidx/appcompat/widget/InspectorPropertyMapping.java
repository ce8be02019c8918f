/*
 * Registers title, navigation, menu, inset, margin and switch attributes with an
 * android.view.inspector PropertyMapper, one static method per attribute. Each method pairs a
 * literal property name with its R.attr id and picks mapObject, mapInt or mapResourceId by the
 * kind of value. The methods share no state and can run in any order. The caller must keep every
 * returned id, because a property whose id is dropped has no other handle through which its value
 * can be written.
 */
package androidx.appcompat.widget;

import android.view.inspector.PropertyMapper;

import com.taltador.saioy.proweat.R;

/**
 * Each method registers one attribute with the inspector's PropertyMapper and returns the integer
 * id the mapper assigns, which is later used to write that property's value. The string name must
 * match the attribute name exactly.
 */
public abstract class InspectorPropertyMapping {
    public static int readCollapseContentDescription(PropertyMapper propertyMapper) {
        // Content descriptions are text, so they go through mapObject rather than an int mapping.
        return propertyMapper.mapObject("collapseContentDescription", R.attr.collapseContentDescription);
    }

    public static int readCollapseIcon(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("collapseIcon", R.attr.collapseIcon);
    }

    /**
     * Insets, margins and switch sizes are all mapped as plain ints. Text, icons and the menu are
     * mapped as objects.
     */
    public static int readContentInsetEnd(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEnd", R.attr.contentInsetEnd);
    }

    public static int readContentInsetEndWithActions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetEndWithActions", R.attr.contentInsetEndWithActions);
    }

    public static int readContentInsetLeft(PropertyMapper propertyMapper) {
        // Left and right are absolute sides while start and end follow layout direction, so all
        // four insets are registered as separate properties.
        return propertyMapper.mapInt("contentInsetLeft", R.attr.contentInsetLeft);
    }

    public static int readContentInsetRight(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetRight", R.attr.contentInsetRight);
    }

    public static int readContentInsetStart(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStart", R.attr.contentInsetStart);
    }

    public static int readContentInsetStartWithNavigation(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", R.attr.contentInsetStartWithNavigation);
    }

    public static int readLogo(PropertyMapper propertyMapper) {
        // The logo and icons are drawables and the titles are CharSequence text, which is why
        // these go through mapObject.
        return propertyMapper.mapObject("logo", R.attr.logo);
    }

    public static int readLogoDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("logoDescription", R.attr.logoDescription);
    }

    public static int readMenu(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("menu", R.attr.menu);
    }

    public static int readNavigationContentDescription(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationContentDescription", R.attr.navigationContentDescription);
    }

    public static int readNavigationIcon(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationIcon", R.attr.navigationIcon);
    }

    /**
     * popupTheme is mapped with mapResourceId because its value is a theme resource reference, not
     * a plain number or object.
     */
    public static int readPopupTheme(PropertyMapper propertyMapper) {
        return propertyMapper.mapResourceId("popupTheme", R.attr.popupTheme);
    }

    public static int readSubtitle(PropertyMapper propertyMapper) {
        // Subtitle and title follow the same pattern, each tied to its own attr id, so their
        // values never mix.
        return propertyMapper.mapObject("subtitle", R.attr.subtitle);
    }

    public static int readTitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("title", R.attr.title);
    }

    public static int readTitleMarginBottom(PropertyMapper propertyMapper) {
        // Each of the four title margins is registered on its own, so a value written for one side
        // never reaches another.
        return propertyMapper.mapInt("titleMarginBottom", R.attr.titleMarginBottom);
    }

    public static int readTitleMarginEnd(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginEnd", R.attr.titleMarginEnd);
    }

    public static int readTitleMarginStart(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginStart", R.attr.titleMarginStart);
    }

    public static int readTitleMarginTop(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("titleMarginTop", R.attr.titleMarginTop);
    }

    public static int readSwitchMinWidth(PropertyMapper propertyMapper) {
        // If either switch attribute is renamed, its name string and attr id must change together.
        return propertyMapper.mapInt("switchMinWidth", R.attr.switchMinWidth);
    }

    public static int readSwitchPadding(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("switchPadding", R.attr.switchPadding);
    }
}
