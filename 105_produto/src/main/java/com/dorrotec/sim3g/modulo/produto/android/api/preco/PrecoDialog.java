/*
 * Shows a dialog listing price-table product entries and lets the user long-press one to open a
 * calculator preloaded with that entry's formatted price. The constructor builds the widgets,
 * fills the list, sets the title and shows the dialog, in that order, so the dialog is already
 * visible once the constructor returns.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.preco;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.Calculadora;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.android.api.lista.PrecoListViewAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class PrecoDialog {

	private Activity activity;
	private Dialog pedidoProdutoDialog;

	private LinearLayout layoutTab;

	private ListView listPedidoProduto;

	public PrecoDialog(Activity activity, List<TabelaPrecoProdutoTO> lista) {
		super();
		this.activity = activity;
		initGUI();
		preencheDadosTela(lista);
		this.pedidoProdutoDialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("produto.preco.titulo"));
		this.pedidoProdutoDialog.show();
	}

	private void initGUI() {
		// Theme_Light gives the dialog the platform light theme instead of the default dialog
		// style.
		pedidoProdutoDialog = new Dialog(activity, android.R.style.Theme_Light);

		layoutTab = new LinearLayout(this.activity);
		layoutTab.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layoutTab.setOrientation(LinearLayout.VERTICAL);
		layoutTab.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

		// Seta ListView
		listPedidoProduto = new ListView(activity);
		// A transparent cache color hint keeps the list from painting an opaque backdrop over the
		// screen background while it scrolls.
		listPedidoProduto.setCacheColorHint(0);
		listPedidoProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		listPedidoProduto.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read from the adapter set in preencheDadosTela, so the listener
				// relies on that method having run before any long press.
				TabelaPrecoProdutoTO item = (TabelaPrecoProdutoTO) listPedidoProduto.getAdapter().getItem(position);
				Calculadora calc = new Calculadora(activity, null);
				calc.setValorInicial(DecimalUtils.formatar(item.getPreco()));
				calc.show();
				// Returning false leaves the long press unconsumed.
				return false;
			}

		});

		layoutTab.addView(listPedidoProduto);
		pedidoProdutoDialog.setContentView(layoutTab);
	}

	public void preencheDadosTela(List<TabelaPrecoProdutoTO> lista) {
		listPedidoProduto.setAdapter(new PrecoListViewAdapter(activity, android.R.layout.simple_spinner_dropdown_item, lista));
	}

}
