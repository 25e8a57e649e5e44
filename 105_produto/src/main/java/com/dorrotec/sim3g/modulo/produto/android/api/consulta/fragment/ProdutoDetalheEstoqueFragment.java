/*
 * Lists the product's stock records as consecutive blocks of label/value rows, with a blank row
 * between records. onCreateView reads the list from the host ProdutoDetalheActivity, which must
 * already have loaded it, and then initGUI builds rootView around one ListView. Each row goes
 * through addInfo, which drops rows whose value is null or empty and resolves the message key only
 * for rows that are kept. An empty stock list produces an empty ListView inside the same white,
 * padded panel.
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
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProdutoDetalheEstoqueFragment extends Fragment {
	private LinearLayout rootView;
	private ProdutoDetalheActivity activity;
	/**
	 * Set in onCreateView before initGUI iterates over it; initGUI relies on this order.
	 */
	List<ProdutoEstoqueTO> estoqueList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ProdutoDetalheActivity) getActivity();
		estoqueList = activity.getProdutoEstoqueTOList();

		initGUI();
		return rootView;
	}

	private void initGUI() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// 12dp converted to pixels: 24px at density 2.0, 36px at density 3.0.
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, dm);

		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		rootView.setBackgroundColor(-1);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(dpi_12, dpi_12, dpi_12, 0);

		ListView listPedidoProduto = new ListView(activity);
		listPedidoProduto.setCacheColorHint(0);

		ArrayList<MenuInformativoListViewItem> infoList = new ArrayList<MenuInformativoListViewItem>();

		// count is used only to skip the separator before the first record. For example, three
		// records give two blank separator rows and no trailing one.
		int count = 0;
		for (ProdutoEstoqueTO estoqueTO : estoqueList) {
			// Item vazio separando os estoques de cada registro
			if (count > 0) {
				// The separator uses the five-argument constructor, unlike the three-argument one
				// that createInfo uses for data rows.
				infoList.add(new MenuInformativoListViewItem(0, "", "", false, false));
			}

			addInfo(infoList, "standard.produto.estoque.filial", estoqueTO.getDescricaoFilial());
			addInfo(infoList, "standard.produto.estoque.quantidade", DecimalUtils.formatar(estoqueTO.getQuantidade(), 2));

			// Mean weight is the only field filtered on its numeric value: it is shown only when
			// DecimalUtils.diferenteDeZero accepts it. All other fields are filtered only for an
			// empty string.
			if (DecimalUtils.diferenteDeZero(estoqueTO.getPesoMedio())) {
				addInfo(infoList, "standard.produto.estoque.pesomedio", DecimalUtils.formatar(estoqueTO.getPesoMedio(), 1));
			}

			addInfo(infoList, "standard.produto.estoque.embalagem", estoqueTO.getDescricaoEmbalagem());
			addInfo(infoList, "standard.produto.estoque.produtograde", estoqueTO.getDescricaoTamanho());
			addInfo(infoList, "standard.produto.estoque.usuario", estoqueTO.getNomeUsuario());
			// Dates are converted with DateUtil.dateToString first, so whether the row appears
			// depends on the resulting string being non-empty.
			addInfo(infoList, "standard.produto.estoque.dataposicao", DateUtil.dateToString(estoqueTO.getDataPosicao()));
			addInfo(infoList, "standard.produto.estoque.horaposicao", estoqueTO.getHoraPosicao());
			addInfo(infoList, "standard.produto.estoque.dataultimaentrada", DateUtil.dateToString(estoqueTO.getDataUltimaEntrada()));
			addInfo(infoList, "standard.produto.estoque.horaultimaentrada", estoqueTO.getHoraUltimaEntrada());
			addInfo(infoList, "standard.produto.estoque.dataultimasaida", DateUtil.dateToString(estoqueTO.getDataUltimaSaida()));
			addInfo(infoList, "standard.produto.estoque.horaultimasaida", estoqueTO.getHoraUltimaSaida());

			count++;
		}

		listPedidoProduto.setAdapter(new MenuInformativoListViewAdapter(activity, android.R.layout.simple_spinner_dropdown_item, infoList));
		listPedidoProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout lList = new LinearLayout(activity);
		lList.setOrientation(LinearLayout.VERTICAL);
		lList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		lList.addView(listPedidoProduto);

		rootView.addView(lList);
	}

	private void addInfo(ArrayList<MenuInformativoListViewItem> infoList, String label, String valor) {
		// StringUtils.isNotEmpty is false for null and "", but true for whitespace. So " " still
		// produces a row, while "" does not.
		if (StringUtils.isNotEmpty(valor)) {
			infoList.add(createInfo(AppMessages.get(label), valor));
		}
	}

	private MenuInformativoListViewItem createInfo(String label, String content) {
		return new MenuInformativoListViewItem(0, label, content);
	}
}
