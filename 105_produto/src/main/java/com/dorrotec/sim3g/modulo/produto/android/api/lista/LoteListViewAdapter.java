/*
 * Renders each LoteTO as a vertical stack of four caption and value rows: code, description,
 * quantity and stock type. getView creates new views on every call and does not reuse convertView.
 * The captions are fixed Portuguese strings rather than message keys read through AppMessages.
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
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;

import java.util.List;

public class LoteListViewAdapter extends ArrayAdapter<LoteTO> {

	public LoteListViewAdapter(Context context, int textViewResourceId, List<LoteTO> objects) {
    	// textViewResourceId only reaches ArrayAdapter; the rows are built in code and never
    	// inflated from it.
    	super(context, textViewResourceId, objects);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The lot shown comes from the constructor's list, at this row position.
		LoteTO to = getItem(position);

		LinearLayout raiz = new LinearLayout(getContext());
		raiz.setOrientation(LinearLayout.VERTICAL);
		// Each lot becomes one outer vertical block with a 5-pixel padding on every side; its rows
		// are stacked in the order they are added.
		raiz.setPadding(5, 5, 5, 5);

		WsLinearLayout layoutCodigo = new WsLinearLayout(getContext());
		layoutCodigo.setOrientation(LinearLayout.HORIZONTAL);
		layoutCodigo.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		// The row is attached before its labels are added; the order of addView calls on raiz sets
		// the top-to-bottom order of the rows.
		raiz.addView(layoutCodigo);
		WsLabel labelCodigo = new WsLabel(getContext());
		labelCodigo.setText("Código: ");
		layoutCodigo.addView(labelCodigo, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		WsLabel lblCodigo = new WsLabel(getContext());
		// Value labels are switched to the normal style so that they stand apart from the caption
		// labels.
		lblCodigo.setTypeface(null, Typeface.NORMAL);
		lblCodigo.setText(to.getCodigo());
		layoutCodigo.addView(lblCodigo, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		WsLinearLayout layoutDescricao = new WsLinearLayout(getContext());
        layoutDescricao.setOrientation(LinearLayout.HORIZONTAL);
        layoutDescricao.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutDescricao);
        WsLabel labelDescricao = new WsLabel(getContext());
        labelDescricao.setText("Descrição: ");
        layoutDescricao.addView(labelDescricao, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        WsLabel lblDescricao = new WsLabel(getContext());
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setText(to.getDescricao());
        layoutDescricao.addView(lblDescricao, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		WsLinearLayout layoutQuantidade = new WsLinearLayout(getContext());
        layoutQuantidade.setOrientation(LinearLayout.HORIZONTAL);
        layoutQuantidade.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutQuantidade);
        WsLabel labelQuantidade = new WsLabel(getContext());
        labelQuantidade.setText("Quantidade: ");
        layoutQuantidade.addView(labelQuantidade, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        WsLabel lblQuantidade = new WsLabel(getContext());
        lblQuantidade.setTypeface(null, Typeface.NORMAL);
        // The quantity is shown through its toString; a null quantity would throw
        // NullPointerException here.
        lblQuantidade.setText(new String(to.getQuantidade().toString()));
        layoutQuantidade.addView(lblQuantidade, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		WsLinearLayout layoutTipoEstoque = new WsLinearLayout(getContext());
		layoutTipoEstoque.setOrientation(LinearLayout.HORIZONTAL);
		layoutTipoEstoque.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		raiz.addView(layoutTipoEstoque);
		WsLabel labelTE = new WsLabel(getContext());
		labelTE.setText("Tipo Estoque:");
		layoutTipoEstoque.addView(labelTE, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		WsLabel lblTE = new WsLabel(getContext());
		lblTE.setTypeface(null, Typeface.NORMAL);
		// The stock type row shows the description of the stock type, not an id.
		lblTE.setText(to.getDescricaoTipoEstoque());
		layoutTipoEstoque.addView(lblTE, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		return raiz;
	}
}
