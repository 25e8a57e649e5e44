/*
 * Renders each EstoqueTO in a list as one row with a unit caption followed by the unit value of
 * that item. getView builds a new view tree on every call and ignores convertView, so no row view
 * is reused.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.lista;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.EstoqueTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class GeralListViewAdapter extends ArrayAdapter<EstoqueTO> {

	public GeralListViewAdapter(Context context, int textViewResourceId, List<EstoqueTO> objects) {
    	// textViewResourceId is only passed on to ArrayAdapter; getView never inflates it.
    	super(context, textViewResourceId, objects);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item comes from the list given to the constructor, at the row position.
		EstoqueTO to = getItem(position);

		LinearLayout raiz = new LinearLayout(getContext());
		raiz.setOrientation(LinearLayout.VERTICAL);
		raiz.setPadding(5, 5, 5, 5);

        WsLinearLayout layoutCodigo = new WsLinearLayout(getContext());
        layoutCodigo.setOrientation(LinearLayout.HORIZONTAL);
        layoutCodigo.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        WsLabel labelCodigo = new WsLabel(getContext());
        labelCodigo.setText(AppMessages.get("label.unidade"));
        layoutCodigo.addView(labelCodigo, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        WsLabel lblCodigo = new WsLabel(getContext());
        // A null typeface with NORMAL style makes the value plain, unlike the caption label.
        lblCodigo.setTypeface(null, Typeface.NORMAL);
        lblCodigo.setText(to.getUnidade());
        // The value label takes the remaining space beside the caption, which wraps its content.
        layoutCodigo.addView(lblCodigo, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        raiz.addView(layoutCodigo);

		return raiz;
	}
}
