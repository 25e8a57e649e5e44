/*
 * Renders each product summary as a two-row vertical block: the bold description on top, and below
 * it a localized code label followed by the product code. getView builds both rows from the item
 * at the requested position, so everything shown comes from the list given to the constructor.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.lista;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ProdutoListViewAdapter extends ArrayAdapter<ProdutoResumoTO> {

	/**
	 * The resource id is passed to ArrayAdapter unchanged; getView below builds its own views and
	 * does not inflate it.
	 */
	public ProdutoListViewAdapter(Context context, int textViewResourceId, List<ProdutoResumoTO> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProdutoResumoTO to = this.getItem(position);

		LinearLayout raiz = new LinearLayout(this.getContext());
		raiz.setOrientation(LinearLayout.VERTICAL);
		// Five pixels of padding on every side separate neighbouring products.
		raiz.setPadding(5, 5, 5, 5);

		WsLinearLayout layoutProduto = new WsLinearLayout(this.getContext());
		layoutProduto.setOrientation(LinearLayout.HORIZONTAL);
		layoutProduto.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		WsLabel descricao = new WsLabel(this.getContext());
		descricao.setTypeface(null, Typeface.BOLD);
		descricao.setText(to.getDescricao());
		layoutProduto.addView(descricao, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		WsLinearLayout layoutCodigo = new WsLinearLayout(this.getContext());
		layoutCodigo.setOrientation(LinearLayout.HORIZONTAL);
		layoutCodigo.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutCodigo.setPadding(0, 2, 0, 2);

		WsLabel lblCodigo = new WsLabel(this.getContext());
		// The trailing space keeps the label text from running into the code value.
		lblCodigo.setText(AppMessages.get("label.codigo") + " ");
		lblCodigo.setTypeface(null, Typeface.NORMAL);
		// The label keeps its own width and the code fills the rest.
		layoutCodigo.addView(lblCodigo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		WsLabel codigo = new WsLabel(this.getContext());
		codigo.setTypeface(null, Typeface.NORMAL);
		codigo.setText(to.getCodigo());
		layoutCodigo.addView(codigo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		raiz.addView(layoutProduto);
		raiz.addView(layoutCodigo);
		return raiz;
	}
}
