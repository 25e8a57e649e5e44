/*
 * Fragment that shows a view built elsewhere: the view given to the constructor is returned
 * unchanged as the fragment's content and by getView.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DynamicFragment extends Fragment  {

    private View view;

    /**
     * With this constructor the stored view stays null, so onCreateView returns null and the
     * fragment shows no content.
     */
    public DynamicFragment() {
    }


    public DynamicFragment(View view) {

        this.view = view;
    }


    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        return view;
    }

    /**
     * Returns the stored field, not a view managed by the fragment, so it can be non-null before
     * onCreateView has run.
     */
    public View getView() {
        return view;
    }
}
