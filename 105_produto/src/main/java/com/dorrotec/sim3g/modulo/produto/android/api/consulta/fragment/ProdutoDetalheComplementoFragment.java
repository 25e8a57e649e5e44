/*
 * Builds a white, padded vertical panel with a list of label/value rows for the product's
 * complementary attributes. onCreateView casts the host to ProdutoDetalheActivity and reads its
 * ProdutoTO, so the activity must have loaded the product first. initGUI then builds rootView,
 * which onCreateView returns. Boolean flags appear as the localized "sim"/"nao" messages, and the
 * mean weight is formatted through DecimalUtils.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.consulta.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.adapter.MenuInformativoListViewAdapter;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.sim3g.modulo.produto.android.api.consulta.activity.ProdutoDetalheActivity;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;

public class ProdutoDetalheComplementoFragment extends Fragment {
	private LinearLayout rootView;
	private ProdutoDetalheActivity activity;
	private ProdutoTO produtoTO;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ProdutoDetalheActivity) getActivity();
		produtoTO = activity.getProdutoTO();

		initGUI();
		return rootView;
	}

	private void initGUI() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 12dp to pixels for the current density. For example, at a density of 2.0 this
		// gives 24px. It is used as the left, top and right padding; the bottom padding stays 0.
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, dm);

		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
		rootView.setBackgroundColor(-1);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(dpi_12, dpi_12, dpi_12, 0);

		ListView listPedidoProduto = new ListView(activity);
		// A transparent cache color hint stops the list from filling its background with a solid
		// color while scrolling, so the white panel shows through.
		listPedidoProduto.setCacheColorHint(0);

		ArrayList<MenuInformativoListViewItem> infoList = new ArrayList<MenuInformativoListViewItem>();

		infoList.add(createInfo(AppMessages.get("label.pesomedio"), DecimalUtils.formatar(produtoTO.getPesoMedio())));
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.requerqtdmultipla"), produtoTO.isRequerQtdeMultipla() ? AppMessages.get("sim") : AppMessages.get("nao")));
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.lancamento"), produtoTO.isLancamento() ? AppMessages.get("sim") : AppMessages.get("nao")));
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.utilizacota"), produtoTO.isUtilizaCota() ? AppMessages.get("sim") : AppMessages.get("nao")));
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.vendafracionada"), produtoTO.isVendaFracionada() ? AppMessages.get("sim") : AppMessages.get("nao")));
		// Service is an int flag: only the value 1 shows "sim", and any other value, such as 0 or
		// 2, shows "nao".
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.servico"), produtoTO.getIdnServico() == 1 ? AppMessages.get("sim") : AppMessages.get("nao")));
		// A null observation appears as an empty value. Otherwise the text is trimmed, so "  texto
		// " shows as "texto".
		infoList.add(createInfo(AppMessages.get("produto.detalhes.form.observacao"), produtoTO.getObservacao() == null ? "" : produtoTO.getObservacao().trim()));

		listPedidoProduto.setAdapter(new MenuInformativoListViewAdapter(activity, android.R.layout.simple_spinner_dropdown_item, infoList));
		listPedidoProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout lList = new LinearLayout(activity);
		lList.setOrientation(LinearLayout.VERTICAL);
		// A weight of 1 lets the wrapper take the remaining vertical space in rootView, so the
		// list fills the panel below the padding.
		lList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		lList.addView(listPedidoProduto);

		rootView.addView(lList);
	}

	/**
	 * Every row is built with the same leading 0 argument and differs only in its label and value.
	 */
	private MenuInformativoListViewItem createInfo(String label, String content) {
		return new MenuInformativoListViewItem(0, label, content);
	}
}
