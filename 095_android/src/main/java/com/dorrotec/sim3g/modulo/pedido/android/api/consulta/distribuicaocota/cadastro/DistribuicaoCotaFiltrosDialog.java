/*
 * Shows a filter dialog with five combos (filial, segment, product group, subgroup, product)
 * filled from the initial-data TO. The search button passes the selected ids to
 * DistribuicaoCotaActivity.pesquisar. The constructor does all the work, in this order:
 * initGUIDialog creates the combos while the builder is set up, a separate AlertDialog is built,
 * shown and kept in the dialog field, its window flags are cleared, and only then are the combos
 * filled. Constructing the object is therefore enough to display it.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.util.api.AppMessages;

/**
 * Dialog de filtros de busca
 * 
 * 
 */
public class DistribuicaoCotaFiltrosDialog extends AlertDialog {
	private WsCombo cmbFilial;
	private WsCombo cmbSegmento;
	private WsCombo cmbGrupo;
	private WsCombo cmbSubgupoProduto;
	private WsCombo cmbProduto;
	private DistribuicaoCotaActivity mActivity;
	/**
	 * The dialog that is actually displayed, built from its own builder rather than from this
	 * instance.
	 */
	private AlertDialog dialog;

	public DistribuicaoCotaFiltrosDialog(DistribuicaoCotaActivity activity, DistribuicaoCotaFiltrosDadosIniciaisTO dadosIniciaisTO) {
		super(activity);
		this.mActivity = activity;
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
				.setTitle(AppMessages.get("standard.distribuicaocota.title.dialog.filtros")).setView(initGUIDialog())
				.setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The segment id goes first and the filial id second to match pesquisar's
						// parameter order. An AlertDialog builder button dismisses the dialog
						// after this handler returns.
						mActivity.pesquisar(cmbSegmento.getSelectedIdLong(), cmbFilial.getSelectedIdLong(),
								cmbGrupo.getSelectedIdLong(), cmbSubgupoProduto.getSelectedIdLong(), cmbProduto.getSelectedIdLong());
					}
				});
		dialog = dialogBuilder.create();
		dialog.show();
		// FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM: permite foco e teclado nos campos do dialog
		dialog.getWindow().clearFlags(8 | 131072);
		preecheDadosIniciais(dadosIniciaisTO);
	}

	/**
	 * Must run after initGUIDialog, because the combo fields stay null until that method creates
	 * them.
	 */
	private void preecheDadosIniciais(DistribuicaoCotaFiltrosDadosIniciaisTO to) {
		cmbFilial.setDados(to.getFilialList());
		cmbSegmento.setDados(to.getSegmentoList());
		cmbGrupo.setDados(to.getGrupoProdutoList());
		cmbSubgupoProduto.setDados(to.getSubgrupoProdutoList());
		cmbProduto.setDados(to.getProdutoList());
	}

	/**
	 * Stacks the five combos vertically inside a scroll view, wrapped in an outer layout with the
	 * screen background colour, which is returned as the dialog's view.
	 */
	private View initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();
		WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();
		cmbFilial = new WsCombo(mActivity, "Filial");
		mLayout.addViewMatchWrap(cmbFilial);
		cmbSegmento = new WsCombo(mActivity, "Segmento");
		mLayout.addViewMatchWrap(cmbSegmento);
		cmbGrupo = new WsCombo(mActivity, "Grupo de produto");
		mLayout.addViewMatchWrap(cmbGrupo);
		cmbSubgupoProduto = new WsCombo(mActivity, "Subgrupo de produto");
		mLayout.addViewMatchWrap(cmbSubgupoProduto);
		cmbProduto = new WsCombo(mActivity, "Produto");
		mLayout.addViewMatchWrap(cmbProduto);
		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mLayout);
		mContentView.addViewMatchWrap(scrollView);
		return mContentView;
	}

}
