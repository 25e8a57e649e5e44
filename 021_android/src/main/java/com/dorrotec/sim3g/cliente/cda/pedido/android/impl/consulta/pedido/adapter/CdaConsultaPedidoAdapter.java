/*
 * Fills one list row per order record and wires the row's taps. getContentView builds each row's
 * layout as a CdaConsultaPedidoView. The ViewHolder then finds that layout's children by numeric
 * id, and onBind copies one CdaConsultaPedidoTO into them, choosing text color, background, status
 * color and icons from the record's fields. Whether a row's hidden section is open is stored in
 * the adapter's expanded set, keyed by order id: onBind reads it and the footer tap updates it, so
 * the state follows the order rather than the reused holder. The other taps show a Snackbar
 * message or call back into the owning activity.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.TimeTO;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter whose items are CdaConsultaPedidoTO records identified by Long order ids, with rows held
 * by the inner ViewHolder.
 */
public class CdaConsultaPedidoAdapter extends WsRecyclerAdapter<Long, CdaConsultaPedidoAdapter.ViewHolder, CdaConsultaPedidoTO> {

    /**
     * Owning activity; it supplies the coordinator that every Snackbar anchors on, and it receives
     * the open-order and menu callbacks.
     */
    private CdaConsultaPedidoActivity mActivity;
    /**
     * Query configuration passed unchanged to every row view built in getContentView.
     */
    private PedidoConfigConfiguracaoConsultaTO dadosIniciaisTO;
    /**
     * Placeholder text loaded once per adapter from the message bundle; it is the fallback that
     * the three-argument setValueText calls show when a value is empty.
     */
    private String SEM_INFORMACAO = AppMessages.get("cda.pedido.lbl.sem.informacao");
    /**
     * Ids of orders whose hidden section is open. It is keyed by order id rather than position, so
     * a holder reused for another row does not carry its expanded state along.
     */
    public Set<Long> expanded = new HashSet<>();

    /**
     * Stores both collaborators; the adapter keeps no other per-instance state besides expanded
     * and the placeholder text.
     */
    public CdaConsultaPedidoAdapter(CdaConsultaPedidoActivity activity, PedidoConfigConfiguracaoConsultaTO _dadosIniciais) {
        mActivity = activity;
        dadosIniciaisTO = _dadosIniciais;
    }

    /**
     * The adapter's item key is the order id, the same value used for the expanded set and for
     * visualizarPedido.
     */
    @Override
    public Long getIdItem(CdaConsultaPedidoTO item) {
        return item.getIdPedido();
    }

    /**
     * Rebinds every widget on each call, because holders are reused across rows; a widget left
     * unset would keep the previous order's value.
     */
    @Override
    public void onBind(final ViewHolder holder, final int position, final CdaConsultaPedidoTO to) {
        // Normalizes the record's text color into a form Color-style parsing accepts. For example,
        // empty or null gives the fixed default, "FF0000" becomes "#FF0000", and "#FF0000" stays
        // unchanged.
        String corTexto = to.getCorTexto();
        if(StringUtil.isEmpty(corTexto)){
            corTexto = "#424242";
        }
        else{
            if (!corTexto.startsWith("#")) {
                corTexto = "#" + corTexto;
            }
        }

        // Order number, approver number and order date are set without the placeholder fallback
        // and with an explicit color call; the fields that follow pass the fallback and the color
        // in one call.
        holder.lblNumeroPedido.setValueColor(corTexto);
        holder.lblNumeroPedido.setValueText(to.getNumeroPedido());
        // Only this widget is null-checked; the holder's lookup returns null when the row layout
        // has no view with that id. Every other widget is dereferenced directly, so the layout
        // must contain it.
        if(holder.lblUsuarioAprovador!=null){
            holder.lblUsuarioAprovador.setValueColor(corTexto);
            holder.lblUsuarioAprovador.setValueText(to.getNumeroPedidoUsuario());
        }
        holder.lblDataPedido.setValueColor(corTexto);
        holder.lblDataPedido.setValueText(DateUtil.dateToStringYY(to.getDataPedido()));
        // The hour goes through TimeTO formatting before reaching the widget; the empty-value
        // fallback applies to the formatted string, not to the raw value.
        holder.lblHoraPedido.setValueText(new TimeTO(to.getHoraPedido()).getHoraFormatada(false), SEM_INFORMACAO, corTexto);
        holder.txtNumeroPedidoERP.setValueText(to.getNumeroPedidoErp(), SEM_INFORMACAO, corTexto);
        holder.txtNumeroPedidoCliente.setValueText(to.getNumeroPedidoCliente(), SEM_INFORMACAO, corTexto);
        holder.txtNumeroPedidoOrigem.setValueText(to.getNumeroPedidoOrigem(), SEM_INFORMACAO, corTexto);
        holder.txtNumeroNotaFiscalOrigem.setValueText(to.getNumeroNotaFiscalOrigem(), SEM_INFORMACAO, corTexto);
        holder.lblUsuario.setValueText(to.getUsuario(), SEM_INFORMACAO, corTexto);
        holder.lblUsuarioProfissional.setValueText(to.getUsuarioProfissional(), SEM_INFORMACAO, corTexto);
        holder.lblSegmento.setValueText(to.getSegmento(), SEM_INFORMACAO, corTexto);
        holder.lblLocalFilialVenda.setValueText(to.getLocalFilialVenda(), SEM_INFORMACAO, corTexto);
        holder.lblLocalFilialFaturamento.setValueText(to.getLocalFilialFaturamento(), SEM_INFORMACAO, corTexto);
        holder.lblCliente.setValueText(to.getCliente(), SEM_INFORMACAO, corTexto);
        holder.lblLocal.setValueText(to.getLocal(), SEM_INFORMACAO, corTexto);
        holder.lblLocalCobranca.setValueText(to.getLocalCobranca(), SEM_INFORMACAO, corTexto);
        holder.lblTipoPedido.setValueText(to.getTipoPedido(), SEM_INFORMACAO, corTexto);
        holder.lblTipologia.setValueText(to.getTipologia(), SEM_INFORMACAO, corTexto);
        holder.lblOperacao.setValueText(to.getOperacao(), SEM_INFORMACAO, corTexto);
        holder.lblControleFlex.setValueText(to.getControleFlex(), SEM_INFORMACAO, corTexto);
        holder.lblTabelaPreco.setValueText(to.getTabelaPreco(), SEM_INFORMACAO, corTexto);
        holder.lblTipoCobranca.setValueText(to.getTipoCobranca(), SEM_INFORMACAO, corTexto);
        holder.lblCondicaoPagamento.setValueText(to.getCondicaoPagamento(), SEM_INFORMACAO, corTexto);
        holder.lblTipoFrete.setValueText(to.getTipoFrete(), SEM_INFORMACAO, corTexto);
        // Delivery and loading dates use DateUtil.dateToString with the placeholder fallback,
        // while the order date above uses dateToStringYY and has no fallback.
        holder.lblDataEntrega.setValueText(DateUtil.dateToString(to.getDataEntrega()), SEM_INFORMACAO, corTexto);
        holder.lblDataCarregamento.setValueText(DateUtil.dateToString(to.getDataCarregamento()), SEM_INFORMACAO, corTexto);
        holder.lblLocalEntrega.setValueText(to.getLocalEntrega(), SEM_INFORMACAO, corTexto);
        holder.lblTipoSituacaoPedido.setValueText(to.getSituacaoPedido(), SEM_INFORMACAO, corTexto);

        // Quantities are formatted by DecimalUtils before the placeholder check, so the
        // placeholder appears only if formatting yields an empty string.
        holder.lblQuantidadeProdutos.setValueText(DecimalUtils.formatar(to.getQuantidadeProduto(),2), SEM_INFORMACAO, corTexto);
        holder.lblQuantidadeItens.setValueText(DecimalUtils.formatar(to.getQuantidadeTotal(),2), SEM_INFORMACAO, corTexto);
        // The value and weight totals use the one-argument setValueText, so they receive neither
        // corTexto nor the placeholder fallback.
        holder.lblValorTotal.setValueText(DecimalUtils.formatar(to.getValorTotal(),1,true));
        holder.lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(),5,true));

        // Two-letter approval code; it drives both the color strip and the status icon here, and
        // the matching message in the icon's tap handler.
        String sglTSA = to.getSglSituacaoPedidoAprovacao();

        // Made visible on every bind, whatever the code, so a previously hidden reused view shows
        // again.
        holder.imgSituacaoAprovacao.setVisibility(View.VISIBLE);
        // Empty or null is checked first, so the equals calls below never run on null. A code
        // outside the six listed leaves the strip color and icon as they were before this bind.
        if(StringUtil.isEmpty(sglTSA)) {
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#9E9E9E")));     //cinza
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_mono_pendente_dp24);
        }else if(sglTSA.equals("PD")) {//PENDENTE
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#FBC02D")));     //amarelo 700
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
        }else if(sglTSA.equals("AP")) {//APROVADO
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#009688")));     //verde azulado 500
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
        }else if(sglTSA.equals("RP")){//REPROVADO
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#F44336")));     //vermelho 500
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
        }else if(sglTSA.equals("CA")) {//CANCELADO
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#B71C1C")));     //vermelho 900
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_reprovada_dp24);
        }else if(sglTSA.equals("CT")){//CONTESTADO
            holder.mLayoutAprovacaoColor.setBackgroundColor((Color.parseColor("#FFEB3B")));     //Amarelo 500
            holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
        }

        // A single space stands in for a null origin so the equals chain below can run without a
        // null check; a blank or unlisted origin matches no branch and leaves the icon unchanged.
        String origem = " ";

        if(to.getAmbienteOrigem() != null){
            origem = to.getAmbienteOrigem();
        }

        if (origem.equals("SIM3GAND")) {
            holder.imgAmbienteOrigem.setImageResource(R2.drawable.ic_atendimento_android);
        } else if (origem.equals("SIM3GWEB")) {
            holder.imgAmbienteOrigem.setImageResource(R2.drawable.ic_atendimento_web);
        } else if (origem.equals("SIM3GWIN")) {
            holder.imgAmbienteOrigem.setImageResource(R2.drawable.ic_mono_windows);
        } else if (origem.equals("ERP")) {
            holder.imgAmbienteOrigem.setImageResource(R2.drawable.ic_atendimento_erp);
        }

        // Only the exact value 1 counts as exported; 0 or any other number selects the plain icon.
        if(to.getExportadoERP() == 1){
            holder.imgExportadoERP.setImageResource(R2.drawable.ic_mono_exportado_verde);
        }else{
            holder.imgExportadoERP.setImageResource(R2.drawable.ic_mono_exportado);
        }

        // Each boolean flag picks between a green icon when true and a plain icon when false, and
        // both branches always set an image, so these icons never keep a stale picture.
        if(to.isExisteQtdCorte() ){
            holder.imgProdutoCorte.setImageResource(R2.drawable.ic_mono_tesoura_verde);
        }
        else{
            holder.imgProdutoCorte.setImageResource(R2.drawable.ic_mono_tesoura);
        }

        if(to.isTransmitido() ){
            holder.imgTransmitido.setImageResource(R2.drawable.ic_atendimento_transmitido);
        }
        else{
            holder.imgTransmitido.setImageResource(R2.drawable.ic_atendimento_nao_transmitido);
        }

        if(to.isExisteDivergencia()){
            holder.imgQtdPrecoDivergente.setImageResource(R2.drawable.ic_mono_monetario_verde);
        }
        else{
            holder.imgQtdPrecoDivergente.setImageResource(R2.drawable.ic_mono_monetario);
        }

        // Listeners are reattached on every bind so they capture this record rather than the one
        // the holder showed before.
        holder.configureActions(position, to);

        // Visibility comes from expanded, not from the view's own selected state, so a reused
        // holder shows the state of the order it now displays.
        if(expanded.contains(to.getIdPedido())) {
            holder.mLayoutHidden.visible();
        } else {
            holder.mLayoutHidden.gone();
        }

        // Same "#" prefixing as the text color. For example, "FFFFFF" becomes "#FFFFFF", and an
        // empty or null value falls back to white. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        String corFundo = to.getCorFundo();

        if(!StringUtil.isEmpty(corFundo)){
            if (!corFundo.startsWith("#")) {
                corFundo = "#" + corFundo;
            }
            holder.itemView.setBackgroundColor(Color.parseColor(corFundo));
        }
        else{
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Wraps a row view built by getContentView; all child lookups happen in the ViewHolder
     * constructor.
     */
    @Override
    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Configures the supplied root as a vertical, centred, unpadded container of full width and
     * content height, then adds one CdaConsultaPedidoView built from the activity and the query
     * configuration. The ids the ViewHolder looks up must exist inside that child view.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(0, 0, 0, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.addView(new CdaConsultaPedidoView(mActivity,dadosIniciaisTO));

        return mRootView;
    }

    /**
     * Holds references to one row's widgets, found once by id, and attaches the row's tap handlers
     * on each bind.
     */
    public class ViewHolder extends WsViewHolder<CdaConsultaPedidoTO> {

        /**
         * Fixed view ids for the row's structural parts and the totals. The lookups in the
         * constructor depend on the row view assigning these same numbers.
         */
        public static final int ID_MENU_OPTIONS = 1000;
        public static final int ID_APROVACAO_COLOR = 1100;

        public static final int ID_LAYOUT_HEADER = 1500;
        public static final int ID_LAYOUT_VISIBLE = 1600;
        public static final int ID_LAYOUT_HIDDEN = 1700;
        public static final int ID_LAYOUT_FOOTER = 1800;
        public static final int ID_TOOGLE_FOOTER = 1400;
        public static final int ID_PESOTOTAL = 1200;
        public static final int ID_VALORTOTAL = 1300;

        /**
         * Fixed ids for the status icons and the approver field that have no entry in
         * EPedidoConfigConsultaPedido.
         */
        public static final int ID_PRODUTO_CORTE = 111;
        public static final int ID_QTD_PRECO_DIVERGENTE = 222;
        public static final int ID_EXPORTADO_ERP = 333;
        public static final int ID_TRANSMITIDO = 444;
        public static final int ID_USUARIO_APROVADOR = 555;

        /**
         * Package-visible widget references, assigned once in the constructor and read by onBind
         * and configureActions.
         */
        WsLinearLayout mLayoutAprovacaoColor;
        WsLinearLayout mLayoutHeader;
        WsLinearLayout mLayoutVisible;
        WsLinearLayout mLayoutHidden;
        WsLinearLayout mLayoutFooter;
        ImageButton btnMenuOptions;
        WsLabel lblVerMais;
        WsKeyValueView lblNumeroPedido;
        WsKeyValueView lblUsuarioAprovador;
        WsKeyValueView lblDataPedido;
        WsKeyValueView lblHoraPedido;
        WsKeyValueView lblUsuario;
        WsKeyValueView lblUsuarioProfissional;
        WsKeyValueView lblSegmento;
        WsKeyValueView lblLocalFilialVenda;
        WsKeyValueView lblLocalFilialFaturamento;
        WsKeyValueView lblCliente;
        WsKeyValueView lblLocal;
        WsKeyValueView lblLocalCobranca;
        WsKeyValueView lblTipoPedido;
        WsKeyValueView lblTipologia;
        WsKeyValueView lblOperacao;
        WsKeyValueView lblControleFlex;
        WsKeyValueView lblTabelaPreco;
        WsKeyValueView lblTipoCobranca;
        WsKeyValueView lblCondicaoPagamento;
        WsKeyValueView lblTipoFrete;
        WsKeyValueView lblDataEntrega;
        WsKeyValueView lblDataCarregamento;
        WsKeyValueView lblLocalEntrega;
        WsKeyValueView lblTipoSituacaoPedido;
        WsKeyValueView txtNumeroPedidoERP;
        WsKeyValueView txtNumeroPedidoCliente;
        WsKeyValueView txtNumeroPedidoOrigem;
        WsKeyValueView txtNumeroNotaFiscalOrigem;
        WsKeyValueView lblQuantidadeProdutos;
        WsKeyValueView lblQuantidadeItens;
        WsKeyValueView lblPesoTotal;
        WsKeyValueView lblValorTotal;
        ImageView imgSituacaoAprovacao;
        ImageView imgProdutoCorte;
        ImageView imgAmbienteOrigem;
        ImageView imgQtdPrecoDivergente;
        ImageView imgExportadoERP;
        ImageView imgTransmitido;



        // Monta o layout
        public ViewHolder(View convertView) {
            super(convertView);

            // Each lookup casts to the expected widget type; a view with the right id but a
            // different class would throw ClassCastException here.
            mLayoutAprovacaoColor = (WsLinearLayout) convertView.findViewById(ID_APROVACAO_COLOR);
            mLayoutHeader = (WsLinearLayout) convertView.findViewById(ID_LAYOUT_HEADER);
            mLayoutVisible = (WsLinearLayout) convertView.findViewById(ID_LAYOUT_VISIBLE);
            mLayoutHidden = (WsLinearLayout) convertView.findViewById(ID_LAYOUT_HIDDEN);
            mLayoutFooter = (WsLinearLayout) convertView.findViewById(ID_LAYOUT_FOOTER);
            btnMenuOptions = (ImageButton) convertView.findViewById(ID_MENU_OPTIONS);
            lblVerMais = (WsLabel) convertView.findViewById(ID_TOOGLE_FOOTER);
            // Configurable fields use the ordinal of their EPedidoConfigConsultaPedido constant as
            // the view id. Reordering that enum changes these ids, so the row view and this lookup
            // must stay in step.
            lblNumeroPedido = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDO.ordinal());
            lblUsuarioAprovador = (WsKeyValueView) convertView.findViewById(ID_USUARIO_APROVADOR);
            lblDataPedido = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_DATA_PEDIDO.ordinal());
            lblHoraPedido = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_HORA_PEDIDO.ordinal());
            lblUsuario = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_USUARIO.ordinal());
            lblUsuarioProfissional = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_USUARIOPROFISSIONAL.ordinal());
            lblSegmento = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_SEGMENTO.ordinal());
            lblLocalFilialVenda = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_LOCALFILIALVENDA.ordinal());
            lblLocalFilialFaturamento = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_LOCALFILIALFATURAMENTO.ordinal());
            lblCliente = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_CLIENTE.ordinal());
            lblLocal = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_LOCAL.ordinal());
            lblLocalCobranca = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_LOCALCOBRANCA.ordinal());
            lblTipoPedido = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOPEDIDO.ordinal());
            lblTipologia = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOLOGIA.ordinal());
            lblOperacao = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_OPERACAO.ordinal());
            lblControleFlex = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_CONTROLEFLEX.ordinal());
            lblTabelaPreco = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TABELAPRECO.ordinal());
            lblTipoCobranca = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOCOBRANCA.ordinal());
            lblCondicaoPagamento = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_CONDICAOPAGAMENTO.ordinal());
            lblTipoFrete = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOFRETE.ordinal());
            lblDataEntrega = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_DATA_ENTREGA.ordinal());
            lblDataCarregamento = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_DATA_CARREGAMENTO.ordinal());
            lblLocalEntrega = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_LOCALENTREGA.ordinal());
            lblTipoSituacaoPedido = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOPEDIDO.ordinal());
            txtNumeroPedidoERP = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOERP.ordinal());
            txtNumeroPedidoCliente = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOCLIENTE.ordinal());
            txtNumeroPedidoOrigem = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOORIGEM.ordinal());
            txtNumeroNotaFiscalOrigem = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_NUMERONOTAFISCALORIGEM.ordinal());
            lblQuantidadeProdutos = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_QUANTIDADEPRODUTO.ordinal());
            lblQuantidadeItens = (WsKeyValueView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_QUANTIDADETOTAL.ordinal());
            lblPesoTotal = (WsKeyValueView) convertView.findViewById(ID_PESOTOTAL);
            lblValorTotal = (WsKeyValueView) convertView.findViewById(ID_VALORTOTAL);
            imgSituacaoAprovacao = (ImageView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOAPROVACAO.ordinal());
            imgProdutoCorte = (ImageView) convertView.findViewById(ID_PRODUTO_CORTE);
            imgAmbienteOrigem = (ImageView) convertView.findViewById(EPedidoConfigConsultaPedido.ANDROID_AMBIENTEORIGEM.ordinal());
            imgQtdPrecoDivergente = (ImageView) convertView.findViewById(ID_QTD_PRECO_DIVERGENTE);
            imgExportadoERP = (ImageView) convertView.findViewById(ID_EXPORTADO_ERP);
            imgTransmitido = (ImageView) convertView.findViewById(ID_TRANSMITIDO);
        }

        /**
         * Replaces every tap handler for this record; each handler reads the captured record at
         * tap time rather than at bind time.
         */
        @Override
        public void configureActions(int position, final CdaConsultaPedidoTO to) {


            /* definir ação espeficica para cada imagem */
            imgSituacaoAprovacao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same code checks as onBind, here choosing an informational message; an
                    // empty code gets the no-pending message and an unlisted code shows nothing.
                    String sglTSA = to.getSglSituacaoPedidoAprovacao();

                    if(StringUtil.isEmpty(sglTSA)){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.sem.pendencia" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(sglTSA.equals("PD")){//PENDENTE
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.pendente" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(sglTSA.equals("AP")) {//APROVADO
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.aprovado" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(sglTSA.equals("RP")){//REPROVADO
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.reprovado" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(sglTSA.equals("CA")){//CANCELADO
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.cancelada" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(sglTSA.equals("CT")){//CONTESTADO
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.aprovacao.contestado" ), Snackbar.LENGTH_LONG).show();
                    }
                }
            });

            imgAmbienteOrigem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlike onBind, a null origin returns early here, so tapping the icon of an
                    // order with no origin does nothing.
                    String origem = to.getAmbienteOrigem();

                    if(origem == null){
                        return;
                    }

                    if(origem.equals("SIM3GAND")) {
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.criado.no.sim3gand" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(origem.equals("SIM3GWEB")) {
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.criado.no.sim3gweb" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(origem.equals("SIM3GWIN")){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.criado.no.sim3gwin" ), Snackbar.LENGTH_LONG).show();
                    }else
                    if(origem.equals("ERP")){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.criado.no.erp" ), Snackbar.LENGTH_LONG).show();
                    }

                }
            });

            imgProdutoCorte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mirrors the cut-quantity icon choice in onBind, so the message always agrees
                    // with the icon shown.
                    if(to.isExisteQtdCorte()){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.com.corte" ), Snackbar.LENGTH_LONG).show();
                    }
                    else{
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.sem.corte" ), Snackbar.LENGTH_LONG).show();
                    }
                }
            });

            imgQtdPrecoDivergente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mirrors the divergence icon choice in onBind.
                    if(to.isExisteDivergencia()){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.com.divergencia" ), Snackbar.LENGTH_LONG).show();
                    }
                    else{
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.sem.divergencia" ), Snackbar.LENGTH_LONG).show();
                    }
                }
            });

            imgExportadoERP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same rule as onBind: only the value 1 counts as exported.
                    if(to.getExportadoERP() == 1){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.exportado" ), Snackbar.LENGTH_LONG).show();
                    }
                    else{
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.nao.exportado" ), Snackbar.LENGTH_LONG).show();
                    }
                }
            });

            imgTransmitido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mirrors the transmitted icon choice in onBind.
                    if(to.isTransmitido()){
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.transmitido" ), Snackbar.LENGTH_LONG).show();
                    }
                    else{
                        Snackbar.make(mActivity.mCoordinator, AppMessages.get("cda.pedido.consulta.msg.info.pedido.nao.transmitido" ), Snackbar.LENGTH_LONG).show();
                    }
                }
            });


            /* definir ação para button */
            mLayoutFooter.setOnClickListener(new View.OnClickListener() {
                // Toggles the hidden section, using the view's selected flag as the current open
                // or closed state.
                @Override
                public void onClick(View v) {
                    // Flipping the selected flag first makes the checks below see the new state.
                    mLayoutHidden.setSelected(!mLayoutHidden.isSelected());

                    // The label text changes only on API level HONEYCOMB and above; on older
                    // devices the section still toggles but the label keeps its text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if(mLayoutHidden.isSelected()) {
                            lblVerMais.setText("Ver menos");
                        } else {
                            lblVerMais.setText("Ver mais");
                        }
                    }

                    // The view is shown or hidden and expanded is updated together, so a later
                    // onBind for this order reproduces the same state.
                    if(mLayoutHidden.isSelected()) {
                        mLayoutHidden.setVisibility(View.VISIBLE);
                        expanded.add(to.getIdPedido());
                    } else {
                        mLayoutHidden.setVisibility(View.GONE);
                        expanded.remove(to.getIdPedido());
                    }
                }
            });

            // Tapping the always-visible part opens the order through the activity, passing only
            // its id.
            mLayoutVisible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.visualizarPedido(to.getIdPedido());
                }
            });

            // The options button hands the whole record to the activity, which builds the menu.
            btnMenuOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.abrirMenuOpcoes(to);
                }
            });
        }
    }
}
