/*
 * Builds and fills the flex control screen for PedidoControleFlexActivity. The screen is a
 * vertical layout with four read-only fields above a list of movements: available balance, balance
 * to release, total generated and total used. The constructor stores the initial TO and calls
 * initGUI, which creates the views and installs them as the activity's content. It then fills the
 * fields and the list from the TO; configureActions and configureHandler do nothing. preencheDados
 * later overwrites only the four fields with values restored after rotation. The activity reads
 * the stored TO back through getDadosIniciaisTO when it saves state.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.flex;

import android.graphics.Color;
import android.text.InputType;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.flex.adapter.PedidoControleFlexListViewAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoActivityTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * The activity registers each instance on the facade's event delegator and removes it in
 * onDestroy.
 */
public class PedidoControleFlexFrame implements
                IControleFlexPedidoFacadeListener, IWsAndroidFrame {

        private PedidoControleFlexActivity pedidoControleFlexActivity;
        /**
         * TO given at construction and returned to the activity for saving state. Only
         * setDadosIniciaisTO replaces it; filling the views does not.
         */
        private DadosIniciaisControleFlexPedidoTO dadosIniciaisTO;

        /**
         * The four value fields are disabled in initGUI, so they only display text written by the
         * fill methods.
         */
        private WsEditTextNumericoTeclado txtSaldoDisponivel;
        private WsEditTextNumericoTeclado txtSaldoALiberar;
        private WsEditTextNumericoTeclado txtTotalGerado;
        private WsEditTextNumericoTeclado txtTotalUtilizado;
        
        private ListView lstControleFlexMovimento;

        /**
         * Root view of the screen. It holds the data block above the list and becomes the
         * activity's content.
         */
        private LinearLayout grpControleFlexMovimento;
        
         /**
                 * Método construtor. Ele inicia a tela {@link #initGUI()} e as Ações
                 * {@link #configureActions()}.
                 * 
                 * @param pedidoControleFlexActivity
                 *                Activity que exibe a tela.
                 * @param dadosIniciaisControleFlexPedidoTO
                 *                Dados iniciais da tela.
         */
        public PedidoControleFlexFrame(
                PedidoControleFlexActivity pedidoControleFlexActivity,
                DadosIniciaisControleFlexPedidoTO dadosIniciaisControleFlexPedidoTO) {

                // Both fields are assigned before initGUI because initGUI reads the activity
                // through its getter. The fill step comes after initGUI because the text fields
                // and list are null until then.
                this.dadosIniciaisTO = dadosIniciaisControleFlexPedidoTO;
                this.pedidoControleFlexActivity = pedidoControleFlexActivity;

                initGUI();

                preencheDadosIniciais(this.dadosIniciaisTO);

                configureActions();
                configureHandler();
        }

        /** {@inheritDoc} */
        @Override
        public void initGUI() {
                // The root fills the whole screen and stacks its children vertically.
                grpControleFlexMovimento = new LinearLayout(
                                getPedidoControleFlexActivity());
                grpControleFlexMovimento.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
                grpControleFlexMovimento.setOrientation(LinearLayout.VERTICAL);
                grpControleFlexMovimento
                                .setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);                

                // The list block uses weight 1 to take the height left over, while the data block
                // below uses weight 0 and wraps its content. The totals keep their natural height,
                // and the list gets the rest of the screen.
                LinearLayout lLista = new LinearLayout(getPedidoControleFlexActivity());
                lLista.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
                lLista.setOrientation(LinearLayout.VERTICAL);

                LinearLayout lDados = new LinearLayout(getPedidoControleFlexActivity());
                lDados.setLayoutParams((WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F));
                lDados.setOrientation(LinearLayout.VERTICAL);
                
                lstControleFlexMovimento = new ListView(getPedidoControleFlexActivity());
                // A transparent cache color hint keeps the ListView from drawing a solid cache
                // background while it scrolls.
                lstControleFlexMovimento.setCacheColorHint(Color.TRANSPARENT);
                lstControleFlexMovimento.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
                lLista.addView(lstControleFlexMovimento);
                
                WsLabel lblSaldoDisponivel = new WsLabel(getPedidoControleFlexActivity(), AppMessages.get("standard.pedido.controleflex.label.saldo.disponivel"));
                WsLabel lblSaldoALiberar = new WsLabel(getPedidoControleFlexActivity(), AppMessages.get("standard.pedido.controleflex.label.saldo.aliberar"));
                WsLabel lblTotalGerado = new WsLabel(getPedidoControleFlexActivity(), AppMessages.get("standard.pedido.controleflex.label.total.gerado"));
                WsLabel lblTotalUtilizado = new WsLabel(getPedidoControleFlexActivity(), AppMessages.get("standard.pedido.controleflex.label.total.utilizado"));
                
                txtSaldoDisponivel = new WsEditTextNumericoTeclado(getPedidoControleFlexActivity());
                txtSaldoALiberar = new WsEditTextNumericoTeclado(getPedidoControleFlexActivity());
                txtTotalGerado = new WsEditTextNumericoTeclado(getPedidoControleFlexActivity());
                txtTotalUtilizado = new WsEditTextNumericoTeclado(getPedidoControleFlexActivity());
                
                // Plain text input type on all four fields, which receive already formatted
                // decimal strings.
                txtSaldoDisponivel.setInputType(InputType.TYPE_CLASS_TEXT);
                txtSaldoALiberar.setInputType(InputType.TYPE_CLASS_TEXT);
                txtTotalGerado.setInputType(InputType.TYPE_CLASS_TEXT);
                txtTotalUtilizado.setInputType(InputType.TYPE_CLASS_TEXT);
                
                txtSaldoDisponivel.setEnabled(false);
                txtSaldoALiberar.setEnabled(false);
                txtTotalGerado.setEnabled(false);
                txtTotalUtilizado.setEnabled(false);
                
                // Each label is added directly before its field, so they appear in label and value
                // pairs.
                lDados.addView(lblSaldoDisponivel);
                lDados.addView(txtSaldoDisponivel);
                lDados.addView(lblSaldoALiberar);
                lDados.addView(txtSaldoALiberar);
                lDados.addView(lblTotalGerado);
                lDados.addView(txtTotalGerado);
                lDados.addView(lblTotalUtilizado);
                lDados.addView(txtTotalUtilizado);
                
                // The data block is added first, so it sits above the list.
                grpControleFlexMovimento.addView(lDados);
                grpControleFlexMovimento.addView(lLista);
                
                // Replaces whatever content the activity had with this layout.
                getPedidoControleFlexActivity().setContentView(
                        grpControleFlexMovimento);

        }

        /**
         * Preenche os dados Iniciais da View.
         * 
         * @param o
         *                Objeto que contém os dados iniciais.
         */
        public void preencheDadosIniciais(Object o) {
                // The argument must be a DadosIniciaisControleFlexPedidoTO; any other type throws
                // ClassCastException.
                DadosIniciaisControleFlexPedidoTO dadosIniciaisTO = (DadosIniciaisControleFlexPedidoTO) o;

                txtSaldoDisponivel.setText(DecimalUtils.formatar(dadosIniciaisTO.getSaldoDisponivel()));
                txtSaldoALiberar.setText(DecimalUtils.formatar(dadosIniciaisTO.getSaldoALiberar()));
                txtTotalGerado.setText(DecimalUtils.formatar(dadosIniciaisTO.getTotalGerado()));
                txtTotalUtilizado.setText(DecimalUtils.formatar(dadosIniciaisTO.getTotalUtilizado()));
                
                // A new adapter is created on each call and replaces the list's previous contents.
                // Each movement uses the platform's single text line layout.
                this.lstControleFlexMovimento.setAdapter(new PedidoControleFlexListViewAdapter(
                                getPedidoControleFlexActivity(),
                                android.R.layout.simple_list_item_1,
                                dadosIniciaisTO.getMovimentoList()));
        }

        /**
         * Preenche a tela com os valores de rotação.
         * 
         * @param o
         *                DadosIniciaisControleFlexPedidoActivityTO com os valores.
         */
        public void preencheDados(Object o) {
                // Expects the activity's rotation TO, not the facade's TO taken by
                // preencheDadosIniciais.
                DadosIniciaisControleFlexPedidoActivityTO dadosIniciaisTO = (DadosIniciaisControleFlexPedidoActivityTO) o;

                // Only the four text fields change; the list and the stored dadosIniciaisTO keep
                // their current values.
                txtSaldoDisponivel.setText(DecimalUtils.formatar(dadosIniciaisTO.getSaldoDisponivel()));
                txtSaldoALiberar.setText(DecimalUtils.formatar(dadosIniciaisTO.getSaldoALiberar()));
                txtTotalGerado.setText(DecimalUtils.formatar(dadosIniciaisTO.getTotalGerado()));
                txtTotalUtilizado.setText(DecimalUtils.formatar(dadosIniciaisTO.getTotalUtilizado()));
        }

        /** {@inheritDoc} */
        @Override
        public void configureActions() {
                // Sem Ação...
        }

        /** {@inheritDoc} */
        @Override
        public void configureHandler() {
                // Sem Handler...
        }

        /**
         * Replaces the TO the activity saves from, but does not refresh the views.
         */
        public void setDadosIniciaisTO(
                        DadosIniciaisControleFlexPedidoTO dadosIniciaisTO) {
                this.dadosIniciaisTO = dadosIniciaisTO;
        }

        public DadosIniciaisControleFlexPedidoTO getDadosIniciaisTO() {
                return dadosIniciaisTO;
        }

        /**
         * Changes the activity used by later calls; views already built stay attached to the
         * previous activity.
         */
        public void setPedidoControleFlexActivity(
                PedidoControleFlexActivity pedidoControleFlexActivity) {
                this.pedidoControleFlexActivity = pedidoControleFlexActivity;
        }

        public PedidoControleFlexActivity getPedidoControleFlexActivity() {
                return pedidoControleFlexActivity;
        }
}
