/*
 * Holds the views of the reuniadobe news screen: the banner frame, the channel indicator, the
 * title bar with its left, center and right parts, a divider and the news pager. inflate creates
 * the layout without a parent and passes its root to bind. bind hands all lookups to
 * MeltrraceBinding.bind and copies that binding's fields into a new instance. Because of this,
 * every id that MeltrraceBinding requires must exist in this layout with the same widget class, or
 * binding fails inside MeltrraceBinding.
 */
package com.zaldafen.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taltador.saioy.proweat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** The second news screen: the same views as MeltrraceBinding. */
public final class ReuniadobeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flBanner;
    public final MagicIndicator customIndicator;
    public final AppCompatImageView left;
    public final LinearLayoutCompat llTitle;
    public final AppCompatImageView right;
    public final View viewLine;
    public final AppCompatTextView center;
    public final ViewPager2 vpNews;

    /**
     * The parameter order differs from the field order (center comes second); bind below passes
     * its arguments by position in exactly this order.
     */
    public ReuniadobeBinding(ConstraintLayout rootView, AppCompatTextView center, MagicIndicator customIndicator, FrameLayout flBanner, AppCompatImageView left, LinearLayoutCompat llTitle, AppCompatImageView right, View viewLine, ViewPager2 vpNews) {
        this.rootView = rootView;
        this.center = center;
        this.customIndicator = customIndicator;
        this.flBanner = flBanner;
        this.left = left;
        this.llTitle = llTitle;
        this.right = right;
        this.viewLine = viewLine;
        this.vpNews = vpNews;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ReuniadobeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.reuniadobe, null, false));
    }

    /** The layout holds the same views under the same ids as meltrrace, so MeltrraceBinding finds them. */
    public static ReuniadobeBinding bind(View rootView) {
        // A missing or mistyped view surfaces as whatever MeltrraceBinding.bind throws; this
        // method does no check of its own.
        MeltrraceBinding views = MeltrraceBinding.bind(rootView);
        return new ReuniadobeBinding(views.rootView, views.center, views.customIndicator, views.flBanner, views.left, views.llTitle,
                views.right, views.viewLine, views.vpNews);
    }
}
