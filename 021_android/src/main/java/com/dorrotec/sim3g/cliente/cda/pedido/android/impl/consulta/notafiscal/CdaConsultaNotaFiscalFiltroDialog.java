/*
 * Builds the filter dialog for the nota fiscal query: a scrollable form of ten multi-choice
 * filters, a number text field, an emission period and a cancelled switch, placed in an inner
 * AlertDialog with Cancelar and Pesquisar buttons. Every multi-choice filter starts empty and
 * loads its options on each touch, either from the owning activity's buscar methods or from a
 * QueryBuilder over active records of an entity class. Pesquisar gathers every field into one
 * DynamicParams and passes it to the activity's search. The widget fields are assigned by
 * initGUIDialog while the constructor runs, so search depends on construction having finished.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.android.util.DynamicParams;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsText;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers hold this object as the dialog, but the content and buttons live in the inner dialog
 * field, which the overridden show displays.
 */
public class CdaConsultaNotaFiscalFiltroDialog extends AlertDialog {

    /**
     * Filter widgets are package-private fields assigned in initGUIDialog; search reads their
     * selected item IDs, and each touch handler refills its own widget through the same field.
     */
    WsMultiChoiceFilter cmbUsuario;
    WsMultiChoiceFilter cmbParceiro;
    WsMultiChoiceFilter cmbCondicaoPagamento;
    WsMultiChoiceFilter cmbSegmento;
    WsMultiChoiceFilter cmbLocal;
    WsMultiChoiceFilter cmbLocalFilialVenda;
    WsMultiChoiceFilter cmbLocalFilialFaturamento;
    WsMultiChoiceFilter cmbLocalFilialRetirada;
    WsMultiChoiceFilter cmbCentroCusto;
    WsMultiChoiceFilter cmbTipoNotaFiscal;

    WsText txtNotaFiscal;



    /**
     * Read by search as a boolean, so the cancelada key is always present as true or false.
     */
    Switch swtCancelada;


    /**
     * Only the start and end of this period are sent by search.
     */
    WsPeriodoView dtEmissao;
    WsPeriodoView dtAtualizacao;

    /**
     * Dialog that is actually shown; it is built in the constructor from the form view and the two
     * buttons.
     */
    private AlertDialog dialog;

    /**
     * Owning activity: context for every widget, source of the user, parceiro and local option
     * lists, and receiver of the search parameters.
     */
    private CdaConsultaNotaFiscalActivity mActivity;

    /**
     * initGUIDialog runs inside setView, before create, so every widget field is set once the
     * constructor returns; configTO supplies most of the field labels.
     */
    public CdaConsultaNotaFiscalFiltroDialog(CdaConsultaNotaFiscalActivity mActivity, PedidoConfigConsultaNotaFiscalTO configTO) {
        super(mActivity);

        this.mActivity = mActivity;

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo"))
                .setView(initGUIDialog(configTO))
                .setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no search is made.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The builder's positive button closes the dialog after this handler
                        // returns, so search does not dismiss it itself.
                        search();
                    }
                });

        // The window only exists after create, which is why the focus flags are cleared here and
        // not on the builder.
        dialog = builder.create();
        // allows the soft keyboard to show for the text fields inside the dialog
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void show() {
        // Both checks keep repeated calls from showing the inner dialog again while it, or this
        // wrapper dialog, is already visible.
        if (!dialog.isShowing() && !isShowing()) {
            dialog.show();
        }
    }

    /**
     * Every key is put on every call, whatever the user chose: each multi-choice filter adds its
     * selected IDs under its own key, the switch a boolean, the text field its current text and
     * the period its two dates. The filled map goes to mActivity.search.
     */
    public void search() {

        DynamicParams params = new DynamicParams();
        params.put("usuario", cmbUsuario.getSelectedItensIDs());
        params.put("parceiro", cmbParceiro.getSelectedItensIDs());
        params.put("condicaoPagamento", cmbCondicaoPagamento.getSelectedItensIDs());
        params.put("segmento", cmbSegmento.getSelectedItensIDs());
        params.put("local", cmbLocal.getSelectedItensIDs());

        params.put("localFilialVenda", cmbLocalFilialVenda.getSelectedItensIDs());
        params.put("localFilialFaturamento", cmbLocalFilialFaturamento.getSelectedItensIDs());
        params.put("localFilialRetirada", cmbLocalFilialRetirada.getSelectedItensIDs());

        params.put("centroCusto", cmbCentroCusto.getSelectedItensIDs());
        params.put("tipoNotaFiscal", cmbTipoNotaFiscal.getSelectedItensIDs());

        params.put("cancelada", swtCancelada.isChecked());

        params.put("numeroNotaFiscal", txtNotaFiscal.getText());

        params.put("dataEmissaoInicio", dtEmissao.getDataInicio());
        params.put("dataEmissaoFim", dtEmissao.getDataFim());

        mActivity.search(params);
    }

    /**
     * Builds a vertical layout padded 16, 8, 16, 16 with a label above each control, in this
     * order: user, note number, emission period, parceiro, local, faturamento, venda, retirada,
     * note type, payment condition, cost centre, segment, then the cancelled switch. The whole
     * form is wrapped in a ScrollView so it can scroll when it is taller than the dialog.
     */
    private View initGUIDialog(PedidoConfigConsultaNotaFiscalTO configTO) {

        WsLinearLayout contentView = new WsLinearLayout(mActivity)
                .padding(16, 8, 16, 16)
                .vertical();

        contentView.addViewMatchWrap(
                new WsLabel(mActivity, configTO.getUsuario().getLabel(), true, WsLabel.STYLE_NOVOPADRAO)
        );

        // The initial item list is an empty list passed through ModelUtil.configureComboToList;
        // real options are only set when the widget is touched.
        cmbUsuario = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        // The user list is fetched from the activity again on each touch, so the
                        // options reflect the activity's data at that moment.
                        cmbUsuario.setParams(mActivity.buscarUsuarioList());

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbUsuario);

        // Text field for the note number, labelled from configTO; its text goes to search as
        // numeroNotaFiscal.
        txtNotaFiscal = new WsText(mActivity,
                new ConfigPedidoCampoTO(configTO.getNumeroNotaFiscal().getLabel(), true));
        contentView.addViewMatchWrap(txtNotaFiscal);

        // Emission period view built with its configTO label and null for both initial values.
        dtEmissao = new WsPeriodoView(configTO.getDataEmissao().getLabel(), null, null);
        contentView.addViewMatchWrap(dtEmissao);



        // This label takes a literal message key string instead of a configTO label like the other
        // filters.
        contentView.addViewMatchWrap(new WsLabel(mActivity, "cda.pedido.filtro.parceiro", true, WsLabel.STYLE_NOVOPADRAO));
        cmbParceiro = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        DynamicParams params = new DynamicParams();
                        // Partners are requested with the single sglTipoParceiro value CLI.
                        params.put("sglTipoParceiro", "CLI");
                        cmbParceiro.setParams(mActivity.buscarParceiroList(params));

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbParceiro);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocal().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbLocal = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        DynamicParams params = new DynamicParams();
                        // The local filter passes one sglTipoLocal value and sets both hierarquia
                        // and filtrarPorUsuarioLocal; the three location filters below pass only
                        // hierarquia with their own type lists.
                        String[] sglTipoLocalList = { "PRI" };
                        params.put("sglTipoLocal", sglTipoLocalList);
                        params.put("hierarquia", true);
                        params.put("filtrarPorUsuarioLocal", true);

                        cmbLocal.setParams(mActivity.buscarLocalList(params));


                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbLocal);

        /********************
         * LOCAIS
         ********************/

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocalFilialFaturamento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbLocalFilialFaturamento = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        DynamicParams params = new DynamicParams();

                        // Faturamento locations are requested with four sglTipoLocal values.
                        String[] sglTipoLocalList = { "FAT", "MAT", "VEN",
                                "UEM" };
                        params.put("sglTipoLocal", sglTipoLocalList);
                        params.put("hierarquia", true);

                        cmbLocalFilialFaturamento.setParams(mActivity.buscarLocalList(params));

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbLocalFilialFaturamento);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocalFilialVenda().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbLocalFilialVenda = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        DynamicParams params = new DynamicParams();

                        // Venda uses three of the four values requested for faturamento, leaving
                        // out FAT.
                        String[] sglTipoLocalList = { "UEM", "MAT", "VEN" };
                        params.put("sglTipoLocal", sglTipoLocalList);
                        params.put("hierarquia", true);

                        cmbLocalFilialVenda.setParams(mActivity.buscarLocalList(params));

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbLocalFilialVenda);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocalFilialRetirada().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbLocalFilialRetirada = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        DynamicParams params = new DynamicParams();

                        // Retirada locations are requested with the single value RET.
                        String[] sglTipoLocalList = { "RET" };
                        params.put("sglTipoLocal", sglTipoLocalList);
                        params.put("hierarquia", true);

                        cmbLocalFilialRetirada.setParams(mActivity.buscarLocalList(params));

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbLocalFilialRetirada);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoNotaFiscal().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbTipoNotaFiscal = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        // Options come from a QueryBuilder on TipoNotaFiscal limited by
                        // somenteAtivos; the query runs anew on every touch.
                        List<ComboTO> items = new QueryBuilder(TipoNotaFiscal.class).somenteAtivos().getComboList();
                        cmbTipoNotaFiscal.setParams(items);

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbTipoNotaFiscal);


        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getCondicaoPagamento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbCondicaoPagamento = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        // Same pattern as the note type filter, over active CondicaoPagamento
                        // records.
                        List<ComboTO> items = new QueryBuilder(CondicaoPagamento.class).somenteAtivos().getComboList();
                        cmbCondicaoPagamento.setParams(items);

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbCondicaoPagamento);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getCentroCusto().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbCentroCusto = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        // Same pattern, over active CentroCusto records.
                        List<ComboTO> items = new QueryBuilder(CentroCusto.class).somenteAtivos().getComboList();
                        cmbCentroCusto.setParams(items);

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbCentroCusto);

        contentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getSegmento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
        cmbSegmento = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                        // Same pattern, over active Segmento records.
                        List<ComboTO> items = new QueryBuilder(Segmento.class).somenteAtivos().getComboList();
                        cmbSegmento.setParams(items);

                        return false;
                    }
                }).build();
        contentView.addViewMatchWrap(cmbSegmento);


        // Unlike the other labels this one is added with plain addView, using the layout's default
        // params.
        contentView.addView(
                new WsLabel(mActivity, configTO.getCancelada().getLabel(), true, WsLabel.STYLE_NOVOPADRAO)
        );
        swtCancelada = new Switch(mActivity);

        // The switch sits in its own horizontal row with left gravity, so the full-width row keeps
        // the switch at the start rather than stretching it.
        WsLinearLayout switchLayout = new WsLinearLayout(mActivity);
        switchLayout.setGravity(Gravity.LEFT);
        switchLayout.setOrientation(LinearLayout.HORIZONTAL);
        switchLayout.addView(swtCancelada);


        contentView.addViewMatchWrap(switchLayout);


        // The ScrollView is what initGUIDialog returns and what setView places in the dialog.
        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(contentView);

        return scroll;
    }

}
