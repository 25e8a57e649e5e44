/*
 * Builds a scrollable invoice header from a field configuration and fills in the field values
 * later. The constructor creates one key-value view per configured field and gives each view the
 * field's config id as its view id. preencheDadosIniciais then looks each field up through
 * mostrarValor by its enum ordinal, so a value appears only where a config id equals that ordinal.
 * Fields with a positive line key are grouped into one row per map entry. All other fields are
 * stacked in a single default column that sits below every row. Values can be filled only after
 * construction, because the constructor creates the views.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.CdaNotaFiscalProdutoActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CdaPageNotaFiscalCabecalhoView extends WsLinearLayout {

    private CdaNotaFiscalProdutoActivity mActivity;
    private WsLinearLayout mContentView;

    public CdaPageNotaFiscalCabecalhoView(CdaNotaFiscalProdutoActivity activity, PedidoConfigConsultaNotaFiscalTO dadosIniciaisConfigTO){
        super(activity);
        mActivity = activity;
        initGUI(dadosIniciaisConfigTO);
    }

    /**
     * Each map entry pairs a line position with that line's fields, and each entry becomes one
     * row. Example: an entry with key 2 whose fields have columns 3 and 1 yields a row showing
     * column 1 and then column 3. An entry with key 0 puts its fields into colunaDefault instead.
     */
    private void initGUI(PedidoConfigConsultaNotaFiscalTO configTO){
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        final WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
        mLayoutCampos.setPadding(8, 8, 8, 8);
        mLayoutCampos.setOrientation(LinearLayout.VERTICAL);

        // Collects the fields whose line key is zero or negative, across all entries. It is added
        // only after the loop, so it ends up below all line rows.
        final WsLinearLayout colunaDefault = new WsLinearLayout(mActivity).
                vertical().
                backgroundColor(Color.TRANSPARENT);

        // Rows are added in the map's iteration order, which the map returned by getItens decides.
        for(Map.Entry<Integer,List<PedidoConfigConsultaTO>> entry : configTO.getItens().entrySet()){

            // This key is unboxed in the comparison below, so a null key would throw a
            // NullPointerException.
            final Integer linePosition = entry.getKey();
            List<PedidoConfigConsultaTO> list = entry.getValue();

            // Sorts the entry's own list in place by getColuna. Field order within a row therefore
            // follows the column number, not the order in the config.
            Collections.sort(list, new Comparator<PedidoConfigConsultaTO>() {
                @Override public int compare(PedidoConfigConsultaTO pedidoConfigConsultaTO1, PedidoConfigConsultaTO pedidoConfigConsultaTO2) {
                    return pedidoConfigConsultaTO1 != null && pedidoConfigConsultaTO2 != null ?  pedidoConfigConsultaTO1.getColuna().compareTo(pedidoConfigConsultaTO2.getColuna()) : -1;
                }
            });

            // A new row is created for each entry. When the key is not positive, the row stays
            // empty but is still added.
            final WsLinearLayout colunaUm = new WsLinearLayout(mActivity).
                    backgroundColor(Color.TRANSPARENT);

            for(final PedidoConfigConsultaTO to : list){
                final int id = to.getId();
                // Item count, product count and total value get no view here. No view carries
                // their ids, so mostrarValor would skip them.
                if(id != EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_QUANTIDADEITENS.ordinal() &&
                        id != EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_QUANTIDADEPRODUTOS.ordinal() &&
                        id != EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_VALORTOTAL.ordinal()){

                    // The view id is the config id, which mostrarValor matches against an enum
                    // ordinal. The label is bold and the value is normal weight. The value
                    // argument is null here and is set later through mostrarValor.
                    final WsKeyValueView itemView = new WsKeyValueView(to.isExibirColuna(), to.getLabel(), null, false, Typeface.BOLD).
                            viewID(id).
                            setValueTypeface(Typeface.NORMAL);

                    itemView.setBackgroundColor(Color.TRANSPARENT);

                    // Example: key 1 sends the field to this entry's row, and key 0 sends it to
                    // colunaDefault.
                    if(linePosition > 0) {
                        colunaUm.addViewMatchWrap(itemView, 1);
                    }else{
                        colunaDefault.addViewMatchWrap(itemView, 1);
                    }
                }
            }
            mLayoutCampos.addViewMatchWrap(colunaUm, 1);
        }

        mLayoutCampos.addViewMatchWrap(colunaDefault, 1);

        mContentView.addViewMatchWrap(mLayoutCampos);

        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mContentView, WsParamsUtils.MATCH_WRAP);

        addViewMatchWrap(scrollView);
    }

    /**
     * Runs on the UI thread, so it may be called from a background thread. Each field is found by
     * its enum ordinal. A field whose id was not created by initGUI from the config is skipped.
     * A cancelled flag of exactly 1
     * shows "Sim"; any other value shows "Não".
     */
    public void preencheDadosIniciais(final CdaConsultaNotaFiscalTO dadosIniciaisTO){
        // dadosIniciaisTO is read only inside run, on the UI thread, so a null argument fails
        // there and not in the caller.
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_CLIENTE, dadosIniciaisTO.getCliente());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCONDICAOPAGAMENTO, dadosIniciaisTO.getCondicaoPagamento());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCANCELADA, dadosIniciaisTO.getCancelada() == 1 ? "Sim" : "Não");
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDCENTROCUSTO, dadosIniciaisTO.getCentroCusto());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_DATA_EMISSAO, DateUtil.dateToString(dadosIniciaisTO.getDataEmissao()));
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_LOCAL, dadosIniciaisTO.getLocal());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALFATURAMENTO, dadosIniciaisTO.getLocalFilialFaturamento());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALRETIRADA, dadosIniciaisTO.getLocalFilialRetirada());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDLOCALFILIALVENDA, dadosIniciaisTO.getLocalFilialVenda());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_NUMERONOTAFISCAL, dadosIniciaisTO.getNumeroNotaFiscal());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDPARCEIROTRANSPORTADORA, dadosIniciaisTO.getParceiroTransportadora());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDSEGMENTO, dadosIniciaisTO.getSegmento());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_TIPONOTAFISCAL, dadosIniciaisTO.getTipoNotaFiscal());
                mostrarValor(EPedidoConfigConsultaNotaFiscal.ANDROID_CABECALHO_IDUSUARIO, dadosIniciaisTO.getUsuario());
            }
        });
    }

    /** Shows the value in the field's view, if initGUI created one for it. */
    private void mostrarValor(EPedidoConfigConsultaNotaFiscal campo, String valor) {
        // findViewById searches this view and its descendants for the ordinal. The cast relies on
        // the match being the key-value view made in initGUI.
        WsKeyValueView view = (WsKeyValueView) findViewById(campo.ordinal());
        if (view != null) {
            // The second argument is the placeholder text, passed alongside the value.
            view.setValueText(valor, "--Sem informação--");
        }
    }

}
