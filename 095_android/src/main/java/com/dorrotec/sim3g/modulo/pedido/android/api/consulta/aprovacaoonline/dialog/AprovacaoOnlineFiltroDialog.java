/*
 * Shows a filter dialog for the approval listing and writes the chosen filters back into the
 * AprovacaoOnlineFiltroTO it was given. The constructor builds the widgets through initGUIDialog,
 * taking option lists from AprovacaoOnlineDadosIniciaisFiltroTO and current selections from the
 * filter object, then creates a separate AlertDialog to hold them. The class extends AlertDialog,
 * but its overridden show() displays that inner dialog. Pressing search copies every widget value
 * into the same filter object and then calls the activity's pesquisar; cancelling leaves the
 * object unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog;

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
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.util.api.AppMessages;

public class AprovacaoOnlineFiltroDialog extends AlertDialog {

    private AprovacaoOnlineListagemActivity mActivity;
    /**
     * The dialog that actually appears on screen; show() forwards to it rather than showing this
     * object.
     */
    private AlertDialog dialog;
    private AprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO;
    /**
     * The caller's own instance, held by reference; pesquisar changes it in place.
     */
    private AprovacaoOnlineFiltroTO filtrosTO;

    private WsEditText txtNumero;
    private WsCombo cmbTipo;
    private WsPeriodoView periodoView;
    private WsMultiChoiceFilter cmbCliente;
    private WsMultiChoiceFilter cmbTipoAprovacao;
    private WsMultiChoiceFilter cmbTipoSituacaoAprovacao;
    private WsMultiChoiceFilter cmbFilial;
    private WsMultiChoiceFilter cmbSegmento;
    private WsMultiChoiceFilter cmbProfissional;

    public AprovacaoOnlineFiltroDialog(AprovacaoOnlineListagemActivity mActivity, AprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO, AprovacaoOnlineFiltroTO filtrosTO) {
        super(mActivity);
        this.mActivity = mActivity;
        this.dadosIniciaisfiltrosTO = dadosIniciaisfiltrosTO;
        this.filtrosTO = filtrosTO;

        // initGUIDialog runs while the builder chain is evaluated, so every widget field is set
        // before either button can run pesquisar.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo"))
                .setView(initGUIDialog())
                .setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing without copying anything means any edits made in the widgets
                        // are dropped and the filter object keeps its earlier values.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pesquisar();
                    }
                });

        dialog = builder.create();
        // AlertDialog can mark its window as unable to take input-method focus. Clearing these
        // flags lets the number field bring up the soft keyboard inside the custom view.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    @Override
    public void show() {
        // Keeps a second call, such as a repeated tap on the filter action, from showing the same
        // dialog again while it is open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void pesquisar() {
        // Every field is overwritten, including those the user left untouched, so the object ends
        // up holding the dialog's complete current state.
        filtrosTO.setIdAprovacaoTipo(cmbTipo.getSelectedIdLong());
        filtrosTO.setDe(periodoView.getDataInicio());
        filtrosTO.setAte(periodoView.getDataFim());
        filtrosTO.setClientesSelecionados(cmbCliente.getSelectedItensIDs());
        filtrosTO.setTipoAprovacoesSelecionados(cmbTipoAprovacao.getSelectedItensIDs());
        filtrosTO.setSituacoesSelecionados(cmbTipoSituacaoAprovacao.getSelectedItensIDs());
        filtrosTO.setFiliaisSelecionados(cmbFilial.getSelectedItensIDs());
        filtrosTO.setSegmentosSelecionados(cmbSegmento.getSelectedItensIDs());
        filtrosTO.setProfissionaisSelecionados(cmbProfissional.getSelectedItensIDs());
        // An empty field gives an empty string, not null.
        filtrosTO.setNumero(txtNumero.getEditableText().toString());
        // This runs only after all fields are written, so the activity's search sees the new
        // values.
        mActivity.pesquisar();
    }

    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical()
                .padding(16, 16, 16, 0);

        // A resource dimension converted to whole pixels for this screen. It is used as the
        // minimum height of each multi-choice filter and the number field.
        int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        //Periodo
        periodoView = new WsPeriodoView("Periodo", "De", filtrosTO.getDe(), "Até", filtrosTO.getAte());
        mContentView.addViewMatchWrap(periodoView, 0);

        // Tipo
        cmbTipo = new WsCombo(mActivity, "tipo", "Tipo", false);
        cmbTipo.setDados(dadosIniciaisfiltrosTO.getAprovacaoTipoList());
        // Preselects the type stored in the filter object, so the last choice reappears when the
        // dialog is rebuilt.
        cmbTipo.selectItem(filtrosTO.getIdAprovacaoTipo());
        mContentView.addViewMatchWrap(cmbTipo, 0);

        // The client label and its filter share one container so both can be hidden together.
        WsLinearLayout layoutCliente = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();
        layoutCliente.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.cliente", true, 1), 0);
        // Each multi-choice filter takes its options from the initial data and its preselected IDs
        // from the filter object, so the same pairing is repeated for every filter below.
        cmbCliente = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getClientes())
                .selectedIds(filtrosTO.getIdsClientesSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.cliente", "standard.pedido.aprovacaoonline.filtros.cliente")
                .build();
        cmbCliente.setMinHeight(dp48);

        // Outside the consulta screen the client block is hidden, but cmbCliente is still built
        // and pesquisar still copies its selection.
        if (!mActivity.isTelaConsulta()) {
            layoutCliente.setVisibility(View.GONE);
        }

        layoutCliente.addViewMatchWrap(cmbCliente, 1);

        mContentView.addViewMatchWrap(layoutCliente, 0);


        //Tipo da Aprovacao
        mContentView.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.tipoaprovacao", true, 1), 0);
        cmbTipoAprovacao = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getTipoAprovacoes())
                .selectedIds(filtrosTO.getIdsTipoAprovacoesSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.tipoaprovacao", "standard.pedido.aprovacaoonline.filtros.tiposaprovacao")
                .build();
        cmbTipoAprovacao.setMinHeight(dp48);
        mContentView.addViewMatchWrap(cmbTipoAprovacao, 0);

        //Situacao da Aprovacao
        mContentView.addViewMatchWrap(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.situacaoaprovacao", true, 1), 0);
        cmbTipoSituacaoAprovacao = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getSituacoes())
                .selectedIds(filtrosTO.getIdsSituacoesSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.situacaoaprovacao", "standard.pedido.aprovacaoonline.filtros.situacoesaprovacao")
                .build();
        cmbTipoSituacaoAprovacao.setMinHeight(dp48);
        mContentView.addViewMatchWrap(cmbTipoSituacaoAprovacao, 0);

        // Filiais
        mContentView.addView(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.filial", true, 1));
        cmbFilial = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getFiliais())
                .selectedIds(filtrosTO.getIdsFiliaisSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.filial", "standard.pedido.aprovacaoonline.filtros.filiais")
                .build();
        cmbFilial.setMinHeight(dp48);
        mContentView.addViewMatchWrap(cmbFilial, 1);

        // Segmentos
        mContentView.addView(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.segmento", true, 1));
        cmbSegmento = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getSegmentos())
                .selectedIds(filtrosTO.getIdsSegmentosSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.segmento", "standard.pedido.aprovacaoonline.filtros.segmentos")
                .build();
        cmbSegmento.setMinHeight(dp48);
        mContentView.addViewMatchWrap(cmbSegmento, 1);

        // Profissionais
        mContentView.addView(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.lbl.profissional", true, 1));
        cmbProfissional = WsMultiChoiceFilter.builder
                .itens(dadosIniciaisfiltrosTO.getProfissionais())
                .selectedIds(filtrosTO.getIdsProfissionaisSelecionados())
                .descricaoItem("standard.pedido.aprovacaoonline.filtros.profissional", "standard.pedido.aprovacaoonline.filtros.profissionais")
                .build();
        cmbProfissional.setMinHeight(dp48);
        mContentView.addViewMatchWrap(cmbProfissional, 1);

        //Numero
        mContentView.addView(new WsLabel(mActivity, "standard.pedido.aprovacaoonline.filtros.numero", true, 1));
        txtNumero = new WsEditText(mActivity);
        // Restores the last searched number; TextView shows a null value as empty text.
        txtNumero.setText(filtrosTO.getNumero());
        txtNumero.setMinHeight(dp48);
        mContentView.addViewMatchWrap(txtNumero, 1);

        // A ScrollView takes a single child, so the whole stack goes in as one view. This lets the
        // long form scroll when it is taller than the dialog.
        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(mContentView);

        return scrollView;
    }

}
