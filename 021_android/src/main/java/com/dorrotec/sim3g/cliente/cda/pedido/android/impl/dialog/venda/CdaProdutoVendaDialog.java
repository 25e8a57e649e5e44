/*
 * Shows the details of one order product in a dialog and lets the user step through the activity's
 * product list with ANTERIOR and PRÓXIMO. The constructor builds and shows a separate AlertDialog,
 * wires its buttons, then places a ListIterator at the start item's index. Each click moves the
 * iterator through getAnterior or getProximo, which also enable or disable the buttons.
 * atualizarProduto then redraws the shared CdaProdutoVendaView and records idProduto.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.venda;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;

import java.util.List;
import java.util.ListIterator;

public class CdaProdutoVendaDialog extends AlertDialog.Builder {

	private Button		btnOK;
	private Button		btnProximo;
	private Button		btnAnterior;
	private CdaActivity mActivity;

	private CdaProdutoVendaView		produtoView;

	private int						position;
	private ListIterator<CdaProdutoTO>	listIterator;

	private ConfigPedidoProdutoConfiguracaoTO configuracao;

	private ConfigPedidoSugestaoTO sugestaoTO;
	
	/**
	 * Id of the product currently shown. It is set to null when a move runs past either end of the
	 * list.
	 */
	private Long idProduto;

	public CdaProdutoVendaDialog(final CdaActivity aActivity, CdaProdutoTO aItem, ConfigPedidoProdutoConfiguracaoTO aConfiguracao, ConfigPedidoSugestaoTO aSugestaoTO) {
		super(aActivity);

		this.mActivity = aActivity;
		this.configuracao = aConfiguracao;
		this.sugestaoTO = aSugestaoTO;

		// Buttons get null listeners here and are rewired after show(), because AlertDialog
		// creates its buttons only when shown. A View.OnClickListener set directly on a button
		// also keeps the dialog open on navigation clicks.
		AlertDialog.Builder builder = new AlertDialog.Builder(aActivity)
				.setView(initGUI())
				.setNeutralButton("OK", null)
				.setNegativeButton("ANTERIOR", null)
				.setPositiveButton("PRÓXIMO", null);
		final AlertDialog dialog = builder.create();

		dialog.show();

		// Recuperar reference dos botões
		btnOK = dialog.getButton(Dialog.BUTTON_NEUTRAL);
		btnProximo = dialog.getButton(Dialog.BUTTON_POSITIVE);
		btnAnterior = dialog.getButton(Dialog.BUTTON_NEGATIVE);
		
		// Botão OK apenas fecha o diálogo
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Botão anterior
		btnAnterior.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The iterator's cursor lies between items, so reversing direction first returns
				// the item already shown. For example, with [A,B,C] and B shown, PRÓXIMO gives B,
				// which matches idProduto, so a second call gives C. ANTERIOR then gives C again,
				// and the second call gives B.
				CdaProdutoTO to = getAnterior();
				if(idProduto != null && to != null && idProduto.compareTo(to.getIdProduto()) == 0){
					to = getAnterior();
				}
				atualizarProduto(to);
			}
		});

		// Botão próximo
		btnProximo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CdaProdutoTO to = getProximo();
				if(idProduto != null && to !=null && idProduto.compareTo(to.getIdProduto()) == 0){
					to = getProximo();
				}
				atualizarProduto(to);
			}
		});

		// The listeners above read listIterator, which is only assigned here. Clicks can come only
		// after the constructor returns.
		List<CdaProdutoTO> pedidoProdutoTOList = aActivity.getPedidoProdutoTOList();

		position = getItemPostion(pedidoProdutoTOList, aItem);

		// The cursor starts just before the given item, so next() first returns the item itself
		// and previous() returns the one before it.
		listIterator = pedidoProdutoTOList.listIterator(position);

		// Exibe o produto informado
		atualizarProduto(aItem);

	}

	private View initGUI() {

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(16, 16, 16, 16);

		produtoView = new CdaProdutoVendaView(mActivity, configuracao, sugestaoTO);

		mContentView.addViewMatchMatch(produtoView, 1);

		return mContentView;
	}

	/**
	 * A null item, meaning the list end was reached, clears idProduto but leaves the last product
	 * on screen.
	 */
	private void atualizarProduto(final CdaProdutoTO aItem){
		if(aItem != null){
			this.idProduto = aItem.getIdProduto();
			produtoView.atualizarItem(aItem);
		}else{
			this.idProduto = null;
		}
	}
	
	/**
	 * Returns 0 when no id matches, so navigation then starts from the head of the list.
	 */
	private int getItemPostion(List<CdaProdutoTO> pedidoProdutoTOList, CdaProdutoTO to) {
		for (int i = 0; i < pedidoProdutoTOList.size(); i++) {
			
			CdaProdutoTO pp = pedidoProdutoTOList.get(i);
			
			if (pp.getIdProduto() == to.getIdProduto()) {
				return i;
			}
		}
		return 0;
	}

	public CdaProdutoTO getAnterior() {
		CdaProdutoTO retorno = null;

		if (listIterator.hasPrevious()) {
			retorno = listIterator.previous();
		}

		// Button state follows the cursor after each move. At the first item ANTERIOR is disabled,
		// and at the last PRÓXIMO is.
		this.btnProximo.setEnabled(listIterator.hasNext());
		this.btnAnterior.setEnabled(listIterator.hasPrevious());

		return retorno;
	}

	// Próximo
	public CdaProdutoTO getProximo() {

		// Mirrors getAnterior going forward. It returns null, without moving, when there is no
		// next item.
		CdaProdutoTO retorno = null;

		if (listIterator.hasNext()) {
			retorno = listIterator.next();
		}
		this.btnProximo.setEnabled(listIterator.hasNext());
		this.btnAnterior.setEnabled(listIterator.hasPrevious());

		return retorno;
	}

}
