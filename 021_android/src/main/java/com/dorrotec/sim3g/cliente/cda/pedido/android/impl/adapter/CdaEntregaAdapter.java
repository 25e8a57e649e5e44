/*
 * Shows each delivery as a card row in a recycler list, sorted and keyed by its ordem number.
 * onBind writes the formatted dates, the quantity and the combo descriptions into labels that
 * CdaEntregaView creates with fixed ids, and ViewHolder finds them by those same ids. It then
 * registers, on the row's validation handler, the required-field rules from the delivery
 * configuration. Tapping a row opens the edit dialog. Tapping the configure button asks the
 * activity to validate that delivery and, if that passes, opens the move-items dialog; validation
 * errors are painted on the row through the same handler.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega.CdaEntregaEdicaoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega.CdaEntregaMoverItensDialog;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Comparator;

public class CdaEntregaAdapter extends WsRecyclerAdapter<Long, CdaEntregaAdapter.ViewHolder, PedidoConfigEntregaTO> {

    private CdaActivity mActivity;
    private IPedidoConfigLogic configuracao;

    public CdaEntregaAdapter(CdaActivity pActivity, IPedidoConfigLogic pConfiguracao) {
        // Rows sort by ordem ascending, so deliveries with ordem 3, 1, 2 are listed as 1, 2, 3.
        super(new Comparator<PedidoConfigEntregaTO>() {
            public int compare(PedidoConfigEntregaTO o1, PedidoConfigEntregaTO o2) {
                return Long.valueOf(o1.getOrdem()).compareTo(o2.getOrdem());
            }
        });
        mActivity = pActivity;
        configuracao = pConfiguracao;
    }

    @Override
    public Long getIdItem(PedidoConfigEntregaTO item) {
        // Ordem serves as both the sort key and the row id, so two deliveries with the same ordem
        // get the same id.
        return item.getOrdem();
    }

    @Override
    public void onBind(ViewHolder holder, int position, PedidoConfigEntregaTO to) {
        // Concatenating with "" turns the numeric ordem into its text form.
        holder.lblTitle.setText(to.getOrdem() + "");
        holder.lblDataCarregamento.setText(DateUtil.dateToString(to.getDataCarregamento()));
        holder.lblDataEntrega.setText(DateUtil.dateToString(to.getDataEntrega()));

        ComboTO tipoFrete = to.getTipoFrete();
        // Each of the three combos falls back to the "--Selecione--" placeholder when it is null,
        // instead of showing a description.
        if (tipoFrete != null)
            holder.lblTipoFrete.setText(tipoFrete.getDescricao());
        else
            holder.lblTipoFrete.setText("--Selecione--");

        ComboTO parceiroEntrega = to.getParceiroEntrega();
        if (parceiroEntrega != null)
            holder.lblParceiroEntrega.setText(parceiroEntrega.getDescricao());
        else
            holder.lblParceiroEntrega.setText("--Selecione--");

        ComboTO localEntrega = to.getLocalEntrega();
        if (localEntrega != null)
            holder.lblLocalEntrega.setText(localEntrega.getDescricao());
        else
            holder.lblLocalEntrega.setText("--Selecione--");

        // The quantity is shown with three decimal places.
        holder.lblQuantidadeEntrega.setText(DecimalUtils.formatar(to.getQuantidade(), 3));

        // Holders are reused across rows, so errors left from an earlier bind are reset before
        // this delivery's rules are added.
        holder.handler.resetErros();
        // The configuration is read on every bind. Each field it marks mandatory is added with its
        // entity name, its label and the row label that should show its error.
        ConfigPedidoEntregaTO configTO = configuracao.getConfigEntregaLogic().getConfigTO();
        ConfigPedidoCampoTO campoTO = configTO.getDataCarregamento();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblDataCarregamento});
        }

        campoTO = configTO.getTipoFrete();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblTipoFrete});
        }

        campoTO = configTO.getDataEntrega();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblDataEntrega});
        }

        campoTO = configTO.getParceiroEntrega();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblParceiroEntrega});
        }

        campoTO = configTO.getLocalEntrega();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblLocalEntrega});
        }

        campoTO = configTO.getQuantidadeProdutos();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{holder.lblQuantidadeEntrega});
        }
        campoTO = configTO.getObservacao();
        if (campoTO.isObrigatorio()) {
            // Observacao, parceiro redespacho and operador logistico have no label in this row, so
            // their rules are added with an empty view array.
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{});
        }

        campoTO = configTO.getParceiroRedespacho();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{});
        }

        campoTO = configTO.getOperadorLogistico();
        if (campoTO.isObrigatorio()) {
            holder.handler.add(campoTO.getNomeEntidade(), campoTO.getLabel(), new View[]{});
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends WsViewHolder<PedidoConfigEntregaTO> {

        /**
         * These ids are assigned by CdaEntregaView to the widgets it builds, and the findViewById
         * calls below rely on the two sides using the same values.
         */
        public static final int ID_TITLE = 10;
        public static final int ID_DATA_CARREGAMENTO = 20;
        public static final int ID_TIPO_FRETE = 25;
        public static final int ID_DATA_ENTREGA = 30;
        public static final int ID_PARCEIRO = 40;
        public static final int ID_LOCAL = 50;
        public static final int ID_QUANTIDADE = 60;
        public static final int ID_CONFIGURAR_ENTREGA = 200;
        public static final int ID_REMOVER = 300;

        WsLabel lblTitle;
        WsLabel lblDataCarregamento;
        WsLabel lblDataEntrega;
        WsLabel lblTipoFrete;
        WsLabel lblParceiroEntrega;
        WsLabel lblLocalEntrega;
        WsLabel lblQuantidadeEntrega;

        ImageButton btnConfirugarEntrega;
        AndroidHandlerValidation handler;

        public ViewHolder(View itemView) {
            super(itemView);
            lblTitle = (WsLabel) itemView.findViewById(ID_TITLE);
            lblDataCarregamento = (WsLabel) itemView.findViewById(ID_DATA_CARREGAMENTO);
            lblDataEntrega = (WsLabel) itemView.findViewById(ID_DATA_ENTREGA);
            lblTipoFrete = (WsLabel) itemView.findViewById(ID_TIPO_FRETE);
            lblParceiroEntrega = (WsLabel) itemView.findViewById(ID_PARCEIRO);
            lblLocalEntrega = (WsLabel) itemView.findViewById(ID_LOCAL);
            lblQuantidadeEntrega = (WsLabel) itemView.findViewById(ID_QUANTIDADE);
            btnConfirugarEntrega = (ImageButton) itemView.findViewById(ID_CONFIGURAR_ENTREGA);
            // Each holder builds its own validation handler, so the errors shown on one row are
            // kept apart from every other row's errors.
            handler = new AndroidHandlerValidation(1);
        }

        @Override
        public void configureActions(int position, PedidoConfigEntregaTO to) {
            // A tap anywhere on the card clears this row's errors and opens the edit dialog for
            // this delivery.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.resetErros();
                    new CdaEntregaEdicaoDialog(mActivity, to);
                }
            });

            // valida a entrega e abre o dialogo para mover itens
            btnConfirugarEntrega.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        handler.resetErros();
                        // Validation is requested by ordem. If it throws, the move dialog is not
                        // created; on success the dialog also receives the current number of
                        // deliveries in the adapter.
                        mActivity.validaEntrega(to.getOrdem());
                        new CdaEntregaMoverItensDialog(mActivity, to, getItemCount());
                    } catch (Exception e) {
                        // A ValidationException that carries errors has them painted on this row's
                        // labels. One with null errors produces no feedback, and any other
                        // exception is passed to the activity's handleError.
                        if (e instanceof ValidationException) {
                            ValidationException ve = (ValidationException) e;
                            if (ve.getErrors() != null) {
                                handler.handle(ve.getErrors());
                            }
                        } else {
                            mActivity.handleError(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Turns the given root into a full-width, wrap-height vertical container with 4 px padding and
     * puts one CdaEntregaView inside it. That view supplies the widgets with the ViewHolder ids;
     * the same root object is returned.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(4, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        mRootView.addView(new CdaEntregaView(mActivity, configuracao));
        return mRootView;
    }

}
