/*
 * Builds the ordering screen's view tree: a DrawerLayout containing a vertical LinearLayout with a
 * single RotaCadastroOrdenacaoListView. getItens reads the list's current order, which the
 * activity passes to the facade when the user confirms.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.list.RotaCadastroOrdenacaoListView;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;

import java.util.List;

public class RotaCadastroOrdenacaoFrame {
	private DrawerLayout rootView;
	private ListView listView;
	private RotaCadastroOrdenacaoActivity activity;

	public RotaCadastroOrdenacaoFrame(RotaCadastroOrdenacaoActivity activity) {
		this.activity = activity;

		initGUI();
	}

	private void initGUI() {
		rootView = new DrawerLayout(activity);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout linearRootView = new LinearLayout(activity);
		linearRootView.setOrientation(LinearLayout.VERTICAL);
		linearRootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		listView = new RotaCadastroOrdenacaoListView(activity);

		listView.setClickable(true);

		listView.setPadding(0, 0, 0, 0);

		linearRootView.addView(listView);

		rootView.addView(linearRootView);
	}

	public DrawerLayout getLayout() {
		return rootView;
	}

	public List<RotaCadastroClientesTO> getItens() {
		// The cast always holds because initGUI assigns only this subclass to listView.
		return ((RotaCadastroOrdenacaoListView) listView).getItens();
	}

}
