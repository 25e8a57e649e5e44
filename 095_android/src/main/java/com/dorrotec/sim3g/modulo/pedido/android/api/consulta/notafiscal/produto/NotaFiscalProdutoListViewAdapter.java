/*
 * Renders each invoice product line as a vertical block built entirely in code. The block shows a
 * bold description, then the code with the quantity aligned right, then the unit price with the
 * total aligned right, and then the order number. The constructor keeps its own reference to the
 * list. getCount and getView both read that reference, so positions and count come from the same
 * list. Label texts come from AppMessages, and amounts are formatted by DecimalUtils.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.produto;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class NotaFiscalProdutoListViewAdapter extends ArrayAdapter<NotaFiscalProdutoTO> {
	/**
	 * Refers to the same list object given to the superclass. Because of the cast, callers must
	 * pass an ArrayList, or construction throws ClassCastException.
	 */
	private ArrayList<NotaFiscalProdutoTO> lista;
	private Context context;

	/**
	 * Método construtor default da classe
	 * 
	 * @param context
	 * @param textViewResourceId
	 * @param notaFiscalProdutoList
	 */
	public NotaFiscalProdutoListViewAdapter(Context context, int textViewResourceId, List<NotaFiscalProdutoTO> notaFiscalProdutoList) {
		super(context, textViewResourceId, notaFiscalProdutoList);
		lista = (ArrayList<NotaFiscalProdutoTO>) notaFiscalProdutoList;
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// Counts from the kept list, so every position up to the count is valid for the lista.get
		// call in getView.
		return lista.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused. Each call builds a fresh set of layouts and labels for the
		// row, including when the list scrolls.
		LinearLayout raiz = new LinearLayout(context);
		raiz.setOrientation(LinearLayout.VERTICAL);
		raiz.setPadding(5, 5, 5, 5);
		
		NotaFiscalProdutoTO to = lista.get(position);
		// Holds only the bold product description. As the first child of raiz, it forms the top
		// line of the row.
		RelativeLayout linhaDescricao = new RelativeLayout(context);
		linhaDescricao.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams lpDescricao = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		WsLabel descricao = new WsLabel(context);
		descricao.setLayoutParams(lpDescricao);
		descricao.setTypeface(null,Typeface.BOLD);
		descricao.setText((to.getProduto()));
		linhaDescricao.addView(descricao);
		
	
		LinearLayout layCodigo = new LinearLayout(getContext());
		layCodigo.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCodigo.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel lblCodigo = new WsLabel(context);
		lblCodigo.setTypeface(null,Typeface.BOLD);
		lblCodigo.setText(AppMessages.get("standard.pedido.itens.codigo.abreviado") + ": ");
		WsLabel codigo = new WsLabel(context);
		codigo.setTypeface(null,Typeface.NORMAL);
		codigo.setText((to.getCodigo()));
		layCodigo.addView(lblCodigo);
		layCodigo.addView(codigo);
		
		
		LinearLayout layQuantidade = new LinearLayout(getContext());
		layQuantidade.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layQuantidade.setOrientation(LinearLayout.HORIZONTAL);
		// Right gravity on this fill-width layout pushes the quantity to the right end of the code
		// line once the layout is nested in layCodigo.
		layQuantidade.setGravity(Gravity.RIGHT);
		WsLabel lblQuantidade = new WsLabel(context);
		lblQuantidade.setTypeface(null,Typeface.BOLD);
		lblQuantidade.setText(AppMessages.get("standard.pedido.itens.quantidade.abreviado") + ": ");
		WsLabel quantidade = new WsLabel(context);
		quantidade.setTypeface(null,Typeface.NORMAL);
		// The unit price and total below use the same formatting arguments (1, true) as the billed
		// total on the header tab, while the quantity uses a different form.
		quantidade.setText(DecimalUtils.formatar(to.getQuantidade(),2));
		layQuantidade.addView(lblQuantidade);
		layQuantidade.addView(quantidade);
		// Nested inside layCodigo, so the code and the quantity share one horizontal line.
		layCodigo.addView(layQuantidade);

		LinearLayout layValores = new LinearLayout(getContext());
		layValores.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layValores.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel lblPreco = new WsLabel(context);
		lblPreco.setTypeface(null,Typeface.BOLD);
		lblPreco.setText(AppMessages.get("latreille.pedido.label.valorunitario") + ": ");
		WsLabel preco = new WsLabel(context);
		preco.setTypeface(null,Typeface.NORMAL);
		preco.setText(DecimalUtils.formatar(to.getPrecoUnit(),1,true));
		layValores.addView(lblPreco);
		layValores.addView(preco);

		LinearLayout layTotal = new LinearLayout(getContext());
		layTotal.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layTotal.setOrientation(LinearLayout.HORIZONTAL);
		// Uses the same right-aligned nesting as the quantity, so the total sits at the right end
		// of the unit-price line.
		layTotal.setGravity(Gravity.RIGHT);
		WsLabel lblPrecoTotal = new WsLabel(context);
		lblPrecoTotal.setTypeface(null,Typeface.BOLD);
		lblPrecoTotal.setText(AppMessages.get("label.total") + " ");
		WsLabel precoTotal = new WsLabel(context);
		precoTotal.setTypeface(null,Typeface.NORMAL);
		precoTotal.setText(DecimalUtils.formatar(to.getPrecoTotal(),1,true));
		layTotal.addView(lblPrecoTotal);
		layTotal.addView(precoTotal);
		layValores.addView(layTotal);
		

		LinearLayout layNumPedido = new LinearLayout(getContext());
		layNumPedido.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layNumPedido.setOrientation(LinearLayout.HORIZONTAL);
		WsLabel lblNroPedido = new WsLabel(context);
		lblNroPedido.setTypeface(null,Typeface.BOLD);
		lblNroPedido.setText(AppMessages.get("autorizacao.supervisor.label.numpedido") + " ");
		WsLabel nroPedido = new WsLabel(context);
		nroPedido.setTypeface(null,Typeface.NORMAL);
		// The order number is shown exactly as the transfer object returns it, with no formatting.
		nroPedido.setText(to.getNumeroPedido());
		layNumPedido.addView(lblNroPedido);
		layNumPedido.addView(nroPedido);
		
		
		
		// The order of these calls sets the top-to-bottom order of the row: description, code and
		// quantity, prices, and order number.
		raiz.addView(linhaDescricao);
		raiz.addView(layCodigo);
		raiz.addView(layValores);
		raiz.addView(layNumPedido);
		
		return raiz;
	}

}
