/*
 * Builds the filter form for the approval listing inside an inner AlertDialog, pre-filling every
 * field from the caller's filter TO and taking the choice lists from the initial-data TO. The
 * Pesquisar button copies each field back into that same filter TO, editing it in place, and then
 * calls the activity's pesquisar. Cancelar only dismisses. This object is a wrapper: its own
 * window is never set up, and show is redirected to the inner dialog. The cliente filter is hidden
 * outside the consulta screen but is still read back on search.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.util.api.AppMessages;

/**
 * Extends AlertDialog only so callers can treat it as a dialog; all content, buttons and showing
 * belong to the inner dialog field.
 */
public class CdaAprovacaoListagemFiltroDialog extends AlertDialog {
	private CdaAprovacaoListagemActivity mActivity;
	/**
	 * The dialog actually displayed, created once in the constructor with the form from
	 * initGUIDialog as its view.
	 */
	private AlertDialog dialog;
	private WsPeriodoView periodoView;
	private WsCombo cmbTipo;
	private WsMultiChoiceFilter cmbCliente;
	private WsMultiChoiceFilter cmbTipoAprovacao;
	private WsMultiChoiceFilter cmbTipoSituacaoAprovacao;
	private WsMultiChoiceFilter cmbSegmento;
	private WsEditText txtNumero;
	private WsEditText txtUsuarioAprovador;
	private WsMultiChoiceFilter cmbFilial;
	private WsMultiChoiceFilter cmbProfissional;
	private CdaAprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO;
	/**
	 * The caller's filter object: it is read to pre-fill the form and overwritten by pesquisar, so
	 * whoever holds it sees the new values.
	 */
	private CdaAprovacaoOnlineFiltroTO filtrosTO;

	public CdaAprovacaoListagemFiltroDialog(final CdaAprovacaoListagemActivity mActivity, CdaAprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO, CdaAprovacaoOnlineFiltroTO filtrosTO) {
		super(mActivity);
		this.mActivity = mActivity;
		this.dadosIniciaisfiltrosTO = dadosIniciaisfiltrosTO;
		this.filtrosTO = filtrosTO;

		// setView(initGUIDialog()) builds the form right here, so the three fields above must
		// already be assigned; initGUIDialog reads filtrosTO and dadosIniciaisfiltrosTO and would
		// fail on nulls if they were set later.
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo")).setView(initGUIDialog())
				.setNegativeButton(AppMessages.get("button.cancelar"), new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(AppMessages.get("button.pesquisar"), new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Standard AlertDialog buttons dismiss the dialog after their listener
						// returns, so no explicit dismiss is needed after the search.
						pesquisar();
					}
				})
		;
		dialog = builder.create();
		// AlertDialog adds FLAG_ALT_FOCUSABLE_IM when it sees no text-input view at creation;
		// clearing it, with FLAG_NOT_FOCUSABLE, lets the soft keyboard open for the number and
		// approver text fields.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	@Override
	public void show() {
		// Guards against showing the inner dialog a second time while it is already on screen.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Every widget value is copied into filtrosTO before mActivity.pesquisar runs, so the activity
	 * searches with the complete, updated filter.
	 */
	private void pesquisar() {
		filtrosTO.setIdAprovacaoTipo(cmbTipo.getSelectedIdLong());
		filtrosTO.setDe(periodoView.getDataInicio());
		filtrosTO.setAte(periodoView.getDataFim());
		// Read even when the cliente block is hidden, so the IDs preselected from the filter are
		// sent back unchanged.
		filtrosTO.setClientesSelecionados(cmbCliente.getSelectedItensIDs());
		filtrosTO.setTipoAprovacoesSelecionados(cmbTipoAprovacao.getSelectedItensIDs());
		filtrosTO.setSituacoesSelecionados(cmbTipoSituacaoAprovacao.getSelectedItensIDs());
		filtrosTO.setFiliaisSelecionados(cmbFilial.getSelectedItensIDs());
		filtrosTO.setSegmentosSelecionados(cmbSegmento.getSelectedItensIDs());
		filtrosTO.setProfissionaisSelecionados(cmbProfissional.getSelectedItensIDs());

		filtrosTO.setNumero(txtNumero.getEditableText().toString());
		filtrosTO.setUsuarioAprovador(txtUsuarioAprovador.getEditableText().toString());

		mActivity.pesquisar();
	}

	private View initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
				.vertical().padding(16, 16, 16, 0);

		// The 48dp dimension converted to pixels for this device, used as the minimum height of
		// every filter input below.
		int dp48 = this.mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		// The period starts from the filter's current De/Até dates, so reopening the dialog shows
		// the last search.
		periodoView = new WsPeriodoView("Periodo", "De", filtrosTO.getDe(), "Até", filtrosTO.getAte());
		mContentView.addViewMatchWrap(periodoView, 0.0F);

		cmbTipo = new WsCombo(mActivity, "tipo", "Tipo", false);
		cmbTipo.setDados(this.dadosIniciaisfiltrosTO.getAprovacaoTipoList());
		// Restores the type chosen in the previous search; the combo must have its data set first
		// so the ID can be matched.
		cmbTipo.selectItem(this.filtrosTO.getIdAprovacaoTipo());
		mContentView.addViewMatchWrap(cmbTipo, 0.0F);

		// CLIENTE
		WsLinearLayout layoutCliente = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();
		layoutCliente.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.cliente", true, WsLabel.STYLE_NOVOPADRAO), 0.0F);

		cmbCliente = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getClientes())
				.selectedIds(this.filtrosTO.getIdsClientesSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.cliente",
						"standard.pedido.aprovacaoonline.filtros.cliente")
				.build();

		cmbCliente.setMinHeight(dp48);

		// fora da tela de consulta, oculta o cliente
		if (!this.mActivity.isTelaConsulta()) {
			// The label and the combo both live in layoutCliente, so hiding it removes the whole
			// cliente block from the form.
			layoutCliente.setVisibility(View.GONE);
		}

		// Weight 1.0 lets the combo take the free width of its layout, while the blocks added to
		// mContentView use 0.0 and keep their natural size.
		layoutCliente.addViewMatchWrap(cmbCliente, 1.0F);
		mContentView.addViewMatchWrap(layoutCliente, 0.0F);

		// TIPO APROVACAO
		mContentView.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.tipoaprovacao", true, WsLabel.STYLE_NOVOPADRAO), 0.0F);
		cmbTipoAprovacao = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getTipoAprovacoes())
				.selectedIds(this.filtrosTO.getIdsTipoAprovacoesSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.tipoaprovacao",
						"standard.pedido.aprovacaoonline.filtros.tiposaprovacao")
				.build();
		cmbTipoAprovacao.setMinHeight(dp48);

		mContentView.addViewMatchWrap(cmbTipoAprovacao, 0.0F);

		// SITUACAO APROVACAO
		mContentView.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.situacaoaprovacao", true, WsLabel.STYLE_NOVOPADRAO), 0.0F);
		cmbTipoSituacaoAprovacao = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getSituacoes())
				.selectedIds(this.filtrosTO.getIdsSituacoesSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.situacaoaprovacao",
						"standard.pedido.aprovacaoonline.filtros.situacoesaprovacao")
				.build();
		cmbTipoSituacaoAprovacao.setMinHeight(dp48);
		mContentView.addViewMatchWrap(cmbTipoSituacaoAprovacao, 0.0F);

		// USUARIO APROVADOR
		mContentView.addView(new WsLabel(this.mActivity, "cda.pedido.pedido.listagem.coluna.usuario.aprovador", true, WsLabel.STYLE_NOVOPADRAO));
		txtUsuarioAprovador = new WsEditText(mActivity);
		txtUsuarioAprovador.setText(filtrosTO.getUsuarioAprovador());
		txtUsuarioAprovador.setMinHeight(dp48);
		mContentView.addViewMatchWrap(txtUsuarioAprovador, 1.0F);

		// FILIAL
		// SEGMENTO
		// PROFISSIONAL
		// NUMERO
		mContentView.addView(new WsLabel(this.mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.filial", true, WsLabel.STYLE_NOVOPADRAO));
		cmbFilial = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getFiliais())
				.selectedIds(this.filtrosTO.getIdsFiliaisSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.filial",
						"standard.pedido.aprovacaoonline.filtros.filiais")
				.build();
		cmbFilial.setMinHeight(dp48);
		mContentView.addViewMatchWrap(cmbFilial, 1.0F);

		mContentView.addView(new WsLabel(this.mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.segmento", true, WsLabel.STYLE_NOVOPADRAO));
		cmbSegmento = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getSegmentos())
				.selectedIds(this.filtrosTO.getIdsSegmentosSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.segmento",
						"standard.pedido.aprovacaoonline.filtros.segmentos")
				.build();
		cmbSegmento.setMinHeight(dp48);
		mContentView.addViewMatchWrap(cmbSegmento, 1.0F);

		mContentView.addView(new WsLabel(this.mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.profissional", true, WsLabel.STYLE_NOVOPADRAO));
		cmbProfissional = WsMultiChoiceFilter.builder
				.itens(this.dadosIniciaisfiltrosTO.getProfissionais())
				.selectedIds(this.filtrosTO.getIdsProfissionaisSelecionados())
				.descricaoItem("standard.pedido.aprovacaoonline.filtros.profissional",
						"standard.pedido.aprovacaoonline.filtros.profissionais")
				.build();
		cmbProfissional.setMinHeight(dp48);
		mContentView.addViewMatchWrap(cmbProfissional, 1.0F);

		mContentView.addView(new WsLabel(this.mActivity, "standard.pedido.aprovacaoonline.filtros.numero", true, WsLabel.STYLE_NOVOPADRAO));
		txtNumero = new WsEditText(mActivity);
		txtNumero.setText(filtrosTO.getNumero());
		txtNumero.setMinHeight(dp48);
		mContentView.addViewMatchWrap(txtNumero, 1.0F);

		// Wrapping the vertical form in a ScrollView lets all the filters remain reachable when
		// they are taller than the dialog.
		ScrollView scrollView = new ScrollView(mActivity);
		scrollView.addView(mContentView);

		return scrollView;
	}

}
