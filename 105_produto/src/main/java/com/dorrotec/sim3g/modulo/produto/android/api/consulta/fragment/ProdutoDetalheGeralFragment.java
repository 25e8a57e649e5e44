/*
 * Shows the product's general data as label/value rows. These include its descriptive text fields,
 * the descriptions of its group, manufacturer, line and unit of measure, its presentation
 * quantity, and its three dimensions with a derived volume. onCreateView reads the ProdutoTO from
 * the host ProdutoDetalheActivity before initGUI builds rootView, so the activity must have loaded
 * the product first. The panel layout matches the other detail fragments: white background, 12dp
 * padding on three sides, and a weighted wrapper holding the ListView.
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

import java.math.BigDecimal;
import java.util.ArrayList;

public class ProdutoDetalheGeralFragment extends Fragment {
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
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, dm);

		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(-1);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(dpi_12, dpi_12, dpi_12, 0);

		ListView listPedidoProduto = new ListView(activity);
		listPedidoProduto.setCacheColorHint(0);

		ArrayList<MenuInformativoListViewItem> infoList = new ArrayList<MenuInformativoListViewItem>();

		// Unlike the stock fragment, rows here are added even when the value is null or empty, so
		// every label always appears.
		infoList.add(createInfo(AppMessages.get("label.descricao"), produtoTO.getDescricao()));
		infoList.add(createInfo(AppMessages.get("label.complemento"), produtoTO.getComplemento()));
		infoList.add(createInfo(AppMessages.get("label.codigo"), produtoTO.getCodigo()));
		infoList.add(createInfo(AppMessages.get("label.codigobarra"), produtoTO.getCodigoBarra()));
		infoList.add(createInfo(AppMessages.get("produto.form.label.codigoadicional"), produtoTO.getCodigoAdicional()));
		// Group, manufacturer, line and unit of measure are dereferenced without a null check, so
		// the ProdutoTO is expected to carry all four related objects.
		infoList.add(createInfo(AppMessages.get("label.grupo"), produtoTO.getGrupoProduto().getDescricao()));
		infoList.add(createInfo(AppMessages.get("label.fabricante"), produtoTO.getFabricante().getDescricao()));
		infoList.add(createInfo(AppMessages.get("label.linha"), produtoTO.getLinha().getDescricao()));
		infoList.add(createInfo(AppMessages.get("standard.produto.quantidadeapresentacao"), String.valueOf(produtoTO.getQuantidadeApresentacao())));
		infoList.add(createInfo(AppMessages.get("standard.produto.unidademedida"), produtoTO.getUnidadeMedida().getDescricao()));

		// Volume stays zero unless all three dimensions pass maiorQueZero. For example, 2 × 3 ×
		// 0.5 shows 3, but 2, -1 and 4 show 0 rather than -8.
		BigDecimal volume = BigDecimal.ZERO;
		BigDecimal comprimento = produtoTO.getComprimento();
		BigDecimal largura = produtoTO.getLargura();
		BigDecimal altura = produtoTO.getAltura();

		if (DecimalUtils.maiorQueZero(comprimento) && DecimalUtils.maiorQueZero(largura) && DecimalUtils.maiorQueZero(altura)) {
			// Computed as (comprimento × largura) × altura through DecimalUtils.multiplicar, in
			// two steps.
			volume = DecimalUtils.multiplicar(DecimalUtils.multiplicar(comprimento, largura), altura);
		}

		// The raw dimensions are shown as stored, even when the volume stayed zero because one of
		// them was not positive.
		infoList.add(createInfo(AppMessages.get("produto.form.label.comprimento"), DecimalUtils.formatar(comprimento, 13)));
		infoList.add(createInfo(AppMessages.get("produto.form.label.largura"), DecimalUtils.formatar(largura, 13)));
		infoList.add(createInfo(AppMessages.get("produto.form.label.altura"), DecimalUtils.formatar(altura, 13)));
		infoList.add(createInfo(AppMessages.get("produto.form.label.volume"), DecimalUtils.formatar(volume, 13)));

		listPedidoProduto.setAdapter(new MenuInformativoListViewAdapter(activity, android.R.layout.simple_spinner_dropdown_item, infoList));
		listPedidoProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout lList = new LinearLayout(activity);
		lList.setOrientation(LinearLayout.VERTICAL);
		// A weight of 1 makes the wrapper fill the space left in rootView, so the list takes the
		// whole padded area.
		lList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		lList.addView(listPedidoProduto);

		rootView.addView(lList);
	}

	/**
	 * Every row uses the same leading 0 argument and differs only in its label and value.
	 */
	private MenuInformativoListViewItem createInfo(String label, String content) {
		return new MenuInformativoListViewItem(0, label, content);
	}
}
