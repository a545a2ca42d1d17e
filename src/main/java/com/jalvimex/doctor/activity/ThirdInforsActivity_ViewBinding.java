/*
 * Binds and releases the two view fields of ThirdInforsActivity. The constructor fills them from
 * the given root view, and unbind clears them once.
 */
package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class ThirdInforsActivity_ViewBinding implements Unbinder {
    public ThirdInforsActivity target;

    public ThirdInforsActivity_ViewBinding(ThirdInforsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and names the quoted field in the message.
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ThirdInforsActivity target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitle = null;
        target.recycler = null;
    }
}
