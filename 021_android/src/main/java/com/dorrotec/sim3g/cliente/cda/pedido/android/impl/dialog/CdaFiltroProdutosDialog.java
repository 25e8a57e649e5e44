/*
 * Shows a product filter form whose fields start from the previous search and, on search, hands a
 * new filter object to a listener. The class extends AlertDialog but keeps a separate inner
 * AlertDialog made by a Builder, and show and isShowing act on that inner dialog. In the
 * constructor, initGUI runs inside the builder chain and creates the widgets, and only then does
 * preencheDados fill them. getDadosSelecionados writes description, code, groups and types back
 * into the object passed in, and builds a fresh object holding every field, marked as an advanced
 * search.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.grupoproduto.CdaGrupoProdutoMultiChoice;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.tipoproduto.CdaTipoProdutoMultiChoice;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.util.api.AppMessages;

public class CdaFiltroProdutosDialog extends AlertDialog {

	private CdaActivity mActivity;
	private AlertDialog dialog;
	private OnPesquisarListener pesquisarListener;
	// FILTROS

	private Switch swtIniciaPor;
	private WsEditText txtCodigo;
	private WsEditText txtDescricao;
	private CdaGrupoProdutoMultiChoice cmbGrupoProduto;
	private CdaTipoProdutoMultiChoice cmbTipoproduto;
	private WsCheckBox comEstoque;
	private WsCheckBox semEstoque;

	/**
	 * The caller's object is read to prefill the form and is partly updated on each search, so
	 * reopening shows the last description and code.
	 */
	private CdaDadosFiltroTO dadosPesquisados;

	public CdaFiltroProdutosDialog(CdaActivity mActivity, CdaDadosFiltroTO dadosPesquisados,
			OnPesquisarListener btnPesquisarListener) {
		super(mActivity);
		this.mActivity = mActivity;

		this.dadosPesquisados = dadosPesquisados;

		pesquisarListener = btnPesquisarListener;

		// initGUI is called while the builder chain is evaluated, so every widget field exists
		// before preencheDados runs.
		Builder builder = new Builder(mActivity).setTitle(AppMessages.get("consulta.filtros")).setView(initGUI())
				.setNegativeButton(AppMessages.get("button.cancelar"), new OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton(AppMessages.get("button.pesquisar"), new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The listener must be non-null, and it receives the new object from
						// getDadosSelecionados, not dadosPesquisados itself.
						pesquisarListener.onPesquisarListener(getDadosSelecionados());
						dialog.dismiss();
					}
				});

		dialog = builder.create();
		// Must follow initGUI, since it dereferences the widget fields that initGUI assigns.
		preencheDados();
	}
	@Override
	public void show() {
		// The guard checks the inner dialog, so a repeated call while it is open does nothing.
		if (!isShowing())
			dialog.show();
	}
	@Override
	public boolean isShowing() {
		return dialog.isShowing();
	}

	private View initGUI() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(16, 16, 16, 16);
		mContentView.addView(new WsLabel(mActivity, "cda.pedido.filtro.inicia.por", true, WsLabel.STYLE_NOVOPADRAO));
		this.swtIniciaPor = new Switch(mActivity);
		mContentView.addViewMatchWrap(this.swtIniciaPor);
		mContentView.addView(new WsLabel(mActivity, "cda.pedido.filtro.descricao", WsLabel.STYLE_NOVOPADRAO));
		this.txtDescricao = new WsEditText(mActivity);
		this.txtDescricao.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		mContentView.addViewMatchWrap(txtDescricao);
		mContentView.addView(new WsLabel(mActivity, "cda.pedido.filtro.codigo", WsLabel.STYLE_NOVOPADRAO));
		this.txtCodigo = new WsEditText(mActivity);
		mContentView.addViewMatchWrap(this.txtCodigo);

		mContentView.addView(new WsLabel(mActivity, "cda.pedido.filtro.grupo.produto", true, WsLabel.STYLE_NOVOPADRAO));
		cmbGrupoProduto = new CdaGrupoProdutoMultiChoice(mActivity);

		mContentView.addViewMatchWrap(cmbGrupoProduto);

		mContentView.addView(new WsLabel(mActivity, "cda.pedido.filtro.tipo.produto", true, WsLabel.STYLE_NOVOPADRAO));
		cmbTipoproduto = new CdaTipoProdutoMultiChoice(mActivity);
		mContentView.addViewMatchWrap(cmbTipoproduto);

		WsLabel lblEstoque = new WsLabel(mActivity, "cda.pedido.filtro.estoque", true, WsLabel.STYLE_NOVOPADRAO);
		mContentView.addView(lblEstoque);

		WsLinearLayout mEstoqueView = new WsLinearLayout(mActivity);

		WsLinearLayout mComEstoqueView = new WsLinearLayout(mActivity);

		mComEstoqueView
				.addView(new WsLabel(mActivity, "cda.pedido.filtro.com.estoque", true, WsLabel.STYLE_NOVOPADRAO));
		this.comEstoque = new WsCheckBox(mActivity);
		mComEstoqueView.addViewMatchWrap(this.comEstoque);
		mEstoqueView.addViewMatchWrap(mComEstoqueView, 1);

		WsLinearLayout mSemEstoqueView = new WsLinearLayout(mActivity);

		mSemEstoqueView
				.addView(new WsLabel(mActivity, "cda.pedido.filtro.sem.estoque", true, WsLabel.STYLE_NOVOPADRAO));
		this.semEstoque = new WsCheckBox(mActivity);
		mSemEstoqueView.addViewMatchWrap(this.semEstoque);
		mEstoqueView.addViewMatchWrap(mSemEstoqueView, 1);

		mContentView.addViewMatchWrap(mEstoqueView);

		// Both the stock row and its heading test the same setting. Hidden checkboxes are still
		// read in getDadosSelecionados, so they report whatever state preencheDados gave them.
		mEstoqueView.setVisibility(mActivity.getConfiguracao().getConfigGeralLogic().
                getEstoque().isAtivo() ? View.VISIBLE : View.GONE);
		lblEstoque.setVisibility(!mActivity.getConfiguracao().getConfigGeralLogic().
                getEstoque().isAtivo() ? View.GONE : View.VISIBLE);

		WsScrollView scroll = new WsScrollView(mActivity);
		scroll.addView(mContentView);
		return scroll;
	}

	private void preencheDados() {
		this.txtDescricao.setText(dadosPesquisados.getDescricao());
		this.txtCodigo.setText(dadosPesquisados.getCodigo());
		this.swtIniciaPor.setChecked(dadosPesquisados.isIniciaPor());
		// A null value leaves the checkbox as created, so only an explicit true or false from the
		// previous search is restored.
		Boolean isComEstoque = dadosPesquisados.isComEstoque();
		if (isComEstoque != null)
			this.comEstoque.setChecked(isComEstoque.booleanValue());
		Boolean isSemEstoque = dadosPesquisados.isSemEstoque();
		if (isSemEstoque != null)
			this.semEstoque.setChecked(isSemEstoque.booleanValue());

		// The group and type option lists come from the activity's filter data rather than from
		// dadosPesquisados.
		final CdaDadosFiltroTO dadosIniciais = mActivity.getDadosFiltroProdutos();

		this.cmbGrupoProduto.setParams(dadosIniciais.getGrupoProdutoTOList());

		this.cmbTipoproduto.setParams(dadosIniciais.getTipoProdutoTOList());

	}

	public CdaDadosFiltroTO getDadosSelecionados() {
		String descricao = this.txtDescricao.getText().toString();
		String codigo = this.txtCodigo.getText().toString();
		// Only description, code, groups and types are written back here. The switch and the stock
		// flags go only into the new object below.
		dadosPesquisados.setDescricao(descricao);
		dadosPesquisados.setCodigo(codigo);

		dadosPesquisados.setGrupoProdutoList(cmbGrupoProduto.getSelectedItens());
		dadosPesquisados.setTipoProdutoList(cmbTipoproduto.getSelectedItens());

		// For example, with "abc" typed in description, an empty code, the switch on and only
		// comEstoque checked, the result has pesquisaAvancada true, descricao "abc", codigo "",
		// iniciaPor true, comEstoque true and semEstoque false.
		CdaDadosFiltroTO dadosSelecionados = new CdaDadosFiltroTO();

		dadosSelecionados.setPesquisaAvancada(true);
		dadosSelecionados.setDescricao(descricao);
		dadosSelecionados.setCodigo(codigo);
		dadosSelecionados.setGrupoProdutoList(cmbGrupoProduto.getSelectedItens());
		dadosSelecionados.setTipoProdutoList(cmbTipoproduto.getSelectedItens());
		dadosSelecionados.setIniciaPor(swtIniciaPor.isChecked());
		dadosSelecionados.setComEstoque(comEstoque.isChecked());
		dadosSelecionados.setSemEstoque(semEstoque.isChecked());

		return dadosSelecionados;
	}
	/**
	 * Implemented by the caller to receive the filter when the search button is pressed.
	 */
	public interface OnPesquisarListener {
		/**
		 * <b>Metodo de notificacao do evento de selecao da pesquisa.</b>
		 *
		 */
		void onPesquisarListener(CdaDadosFiltroTO dados);
	}
	/**
	 * Gives outside code direct access to the description field, for example to read or change its
	 * text while the dialog exists.
	 */
	public WsEditText getEtDescricao() {
		return txtDescricao;
	}


}
