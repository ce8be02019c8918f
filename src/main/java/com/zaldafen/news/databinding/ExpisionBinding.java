/*
 * Binds the views of the expision layout into one object, so a list page reaches its refresh
 * layout, header, footer, list and top button without repeated lookups. inflate builds the layout
 * without a parent and passes its root to bind; bind can also take a root that already exists.
 * bind looks up every required child first and builds the instance only after all are found, so a
 * layout lacking one fails before any field is set. The root itself must be a ConstraintLayout,
 * because bind casts it directly.
 */
package com.zaldafen.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltador.saioy.proweat.R;
import com.zaldafen.news.op.view.CustomClassHeader;

/** The list page: a refresh layout around the list, and the scroll-to-top button. */
public final class ExpisionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CustomClassHeader header;
    public final ClassicsFooter footer;
    public final ImageView ivTop;
    public final RecyclerView rvZalsaVia;
    public final SmartRefreshLayout srLayout;

    public ExpisionBinding(ConstraintLayout rootView, CustomClassHeader header, ClassicsFooter footer, ImageView ivTop, RecyclerView rvZalsaVia, SmartRefreshLayout srLayout) {
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
        this.ivTop = ivTop;
        this.rvZalsaVia = rvZalsaVia;
        this.srLayout = srLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ExpisionBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller has to add
        // getRoot() to its own container.
        return bind(inflater.inflate(R.layout.expision, null, false));
    }

    public static ExpisionBinding bind(View rootView) {
        // The order of ids matters: views[0] to views[4] are cast below in this same order, so
        // adding or moving an id here means moving its cast too.
        int[] ids = {R.id.header, R.id.footer, R.id.ivTop, R.id.rvZalsaVia, R.id.srLayout};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            // A missing child stops the bind with its resource name in the message; for example, a
            // layout without R.id.footer fails at n = 1 and never reaches the constructor.
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        // Each cast assumes the layout declares that id with that widget class; any other class
        // there throws ClassCastException here.
        return new ExpisionBinding((ConstraintLayout) rootView, (CustomClassHeader) views[0], (ClassicsFooter) views[1], (ImageView) views[2],
                (RecyclerView) views[3], (SmartRefreshLayout) views[4]);
    }
}
