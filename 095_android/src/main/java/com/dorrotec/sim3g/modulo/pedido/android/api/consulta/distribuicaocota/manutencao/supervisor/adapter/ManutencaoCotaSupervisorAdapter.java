/*
 * Binds each DistribuicaoCotaSupervisorTO to a card row built by ManutencaoCotaSupervisorView,
 * which holds a supervisor label, a percentage, an initial balance and an available balance. The
 * ViewHolder finds those widgets by the integer ids the view assigns, so the two classes share
 * that id contract. onBind fills the values and, for two access profiles read from the activity,
 * locks the available balance. configureActions sends a row tap to the activity's
 * abrirTelaVendedor. It also writes an edited available balance into the item and passes that item
 * to the activity's atualizar.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.ManutencaoCotaSupervisorActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ManutencaoCotaSupervisorAdapter extends WsRecyclerAdapter<Long, ManutencaoCotaSupervisorAdapter.ViewHolder, DistribuicaoCotaSupervisorTO> {

    /**
     * Supplies the access profile code checked in onBind, the card's context, and the two
     * callbacks used by the row listeners.
     */
    private ManutencaoCotaSupervisorActivity mActivity;

    public ManutencaoCotaSupervisorAdapter(ManutencaoCotaSupervisorActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public Long getIdItem(DistribuicaoCotaSupervisorTO item) {
        // Returns the item's id as the Long key declared in the adapter's type parameters.
        return item.getId();
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBind(ViewHolder holder, int position, DistribuicaoCotaSupervisorTO to) {
        // With no supervisor the label text is not set in this call.
        ComboTO supervisor = to.getSupervisor();
        if (supervisor != null) {
            holder.lblDescricao.setText(supervisor.getDescricao());
        }

        // The percentage shows two decimal places and both balances show whole numbers, as set in
        // the view.
        holder.txtPercentualCota.setValue(to.getPercentualCota());

        holder.txtSaldoInicial.setValue(to.getSaldoInicio());

        holder.txtSaldoDisponivel.setValue(to.getSaldoDisponivel());

        // These access profiles may not edit the available balance
        if ("SU".equals(mActivity.getSglPerfilAcesso()) ||
                "PV".equals(mActivity.getSglPerfilAcesso())) {
            WsAndroidViewUtil.desabilitaView(holder.txtSaldoDisponivel);
            holder.txtSaldoDisponivel.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
    }

    /**
     * Builds the root for a row: vertical, full width, wrapped height, no padding and transparent,
     * holding a single card view.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        return mRootView.vertical().layoutParams(WsParamsUtils.MATCH_WRAP)
                .padding(0,0,0,0)
                .gravity(Gravity.CENTER_VERTICAL)
                .backgroundColor(Color.TRANSPARENT)
                .addViewMatchWrap(new ManutencaoCotaSupervisorView(mActivity));
    }

    public class ViewHolder extends WsViewHolder<DistribuicaoCotaSupervisorTO> {

        /**
         * These ids must equal the ones set in ManutencaoCotaSupervisorView; if they differ,
         * findViewById finds no widget for that field.
         */
        public static final int ID_SUPERVISOR = 10;
        public static final int ID_PERCENTUAL_COTA = 20;
        public static final int ID_SALDO_INICIAL = 30;
        public static final int ID_SALDO_DISPONIVEL = 40;

        WsLabel lblDescricao;
        WsEditTextNumericoTeclado txtPercentualCota;
        WsEditTextNumericoTeclado txtSaldoInicial;
        WsEditTextNumericoTeclado txtSaldoDisponivel;

        public ViewHolder(View itemView) {
            super(itemView);
            lblDescricao = (WsLabel) itemView.findViewById(ID_SUPERVISOR);
            txtPercentualCota = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PERCENTUAL_COTA);
            txtSaldoInicial = (WsEditTextNumericoTeclado) itemView.findViewById(ID_SALDO_INICIAL);
            txtSaldoDisponivel = (WsEditTextNumericoTeclado) itemView.findViewById(ID_SALDO_DISPONIVEL);
        }

        /**
         * The listeners capture this item's TO, so a tap or an edit acts on the item they were set
         * up for.
         */
        @Override
        public void configureActions(final int position, final DistribuicaoCotaSupervisorTO to) {
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaVendedor(to);
                }
            });

            txtSaldoDisponivel.setOnValueChangedListener(new TecladoOnValueChangedListener(){
                @Override
                public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                    // The new value goes into the TO before the activity is called, so the update
                    // request carries the edited balance.
                    to.setSaldoDisponivel(value);
                    mActivity.atualizar(to);
                }
            });
        }
    }

}
