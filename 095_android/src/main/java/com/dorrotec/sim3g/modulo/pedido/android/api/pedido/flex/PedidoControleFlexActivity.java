/*
 * Shows the flex control balances of one order for one user. onCreate reads the user and order ids
 * from the intent extras and, where they are missing, from the data saved before rotation. It then
 * builds a facade for the user, points it at the order and hands the facade's initial data to a
 * PedidoControleFlexFrame. The frame is registered as a listener on the facade's event delegator
 * and is removed again in onDestroy. onSaveInstanceState stores the frame's four totals and both
 * ids under DADOSFLEX so that the next onCreate can show them again.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.flex;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoActivityTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.ControleFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;

/**
 * Activity da aplicação de controle flex.
 */
public class PedidoControleFlexActivity extends ClassLoaderActivity {

        /**
         * Bundle key under which onSaveInstanceState stores the rotation data and onCreate looks
         * it up.
         */
        public static final String    DADOSFLEX                       = "DADOSFLEX";

        /**
         * Data restored from the saved state. It stays null on first creation, and also when
         * reading the saved state throws.
         */
        private DadosIniciaisControleFlexPedidoActivityTO dadosRotacao;

        private IControleFlexFacade facade;
        private PedidoControleFlexFrame tela;

        /**
         * When extras exist this is String.valueOf of a long, so a missing key gives "0" rather
         * than null or empty. The rotation fallback for the order therefore only applies when
         * there are no extras at all.
         */
        protected String idPedido;
        /**
         * Zero means no user id was supplied, because Bundle.getLong returns 0 for an absent key.
         */
        protected long idUsuario;

        public static final String FLEX_PARAMETROS_CODE_ID_USUARIO = "IDUSUARIO";

        public static final String FLEX_PARAMETROS_CODE_ID_PEDIDO = "IDPEDIDO";

        /** {@inheritDoc} */
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setTitle(AppMessages.get("sistema.titulo") + " - "
                                + AppMessages.get("cadastro.modulo.venda.flex"));

                Bundle extras = this.getIntent().getExtras();
                if (extras != null) {
                        this.idUsuario = extras.getLong(FLEX_PARAMETROS_CODE_ID_USUARIO);
                        this.idPedido = String.valueOf(extras.getLong(FLEX_PARAMETROS_CODE_ID_PEDIDO));
                }

                try {
                        // The key is only present when onSaveInstanceState ran before this
                        // recreation.
                        if (savedInstanceState != null
                                        && savedInstanceState.containsKey(DADOSFLEX)) {
                                // The object was saved wrapped in a ParcelableAdapter. Any failure
                                // while unwrapping or casting goes to the handler and leaves
                                // dadosRotacao null.
                                ParcelableAdapter adapter = (ParcelableAdapter) savedInstanceState
                                                .getSerializable(DADOSFLEX);
                                this.dadosRotacao = (DadosIniciaisControleFlexPedidoActivityTO) adapter
                                                .getObject();
                        }
                } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                }

                // Se o id do usuário e o id do pedido forem nulos em
                // extras,
                // recuperar o mesmo nos dados da rotação
                if (dadosRotacao != null && (this.idUsuario == 0)) {
                        this.idUsuario = dadosRotacao.getIdUsuario();
                }

                // Covers only null or empty; the "0" produced from extras with no order id does
                // not trigger this fallback.
                if (dadosRotacao != null
                                && (this.idPedido == null || this.idPedido.isEmpty())) {
                        this.idPedido = dadosRotacao.getIdPedido();
                }

                // Built even when idUsuario is still 0.
                Identity<UsuarioEntity> usuario = Identity
                                .createFrom(this.idUsuario);

                try {
                        ControleFlexFacadeFactory controleFlexFacadeFactory = new ControleFlexFacadeFactory();
                        // The facade must be bound to the order by alterarPedido before its
                        // initial data is read.
                        this.facade = controleFlexFacadeFactory.create(usuario);

                        this.facade.alterarPedido(this.idPedido);

                        DadosIniciaisControleFlexPedidoTO dadosIniciaisControleFlexPedidoTO = facade
                                        .getDadosIniciaisControleFlexPedidoTO();

                        // The frame's constructor builds the views and sets them as this
                        // activity's content.
                        this.tela = new PedidoControleFlexFrame(this,
                                        dadosIniciaisControleFlexPedidoTO);
                        // Lets facade events reach the frame; onDestroy removes the same listener.
                        this.facade.getEventDelegatorControleFlexPedido()
                                        .addListener(tela);

                        // After rotation the saved totals overwrite the four fields just filled
                        // from the facade, while the movement list keeps the facade's data.
                        if (dadosRotacao != null) {
                                tela.preencheDados(dadosRotacao);
                        }
                } catch (Exception e) {
                        // Any failure above goes to the handler and onCreate still returns
                        // normally, leaving facade or tela possibly unset.
                        AndroidExceptionHandler.handle(e);
                }
        }

        /** {@inheritDoc} */
        @Override
        protected void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);

                DadosIniciaisControleFlexPedidoActivityTO dados = getDadosIniciaisControleFlexPedidoActivityTO();

                // The transfer object is wrapped in a ParcelableAdapter so it can go into the
                // Bundle through putSerializable.
                outState.putSerializable(DADOSFLEX, new ParcelableAdapter(dados));
        }

        /**
         * Copies the totals from the frame's stored TO, which is the facade's data given at
         * construction. Values written by preencheDados change only the views, not this TO.
         */
        private DadosIniciaisControleFlexPedidoActivityTO getDadosIniciaisControleFlexPedidoActivityTO() {

                DadosIniciaisControleFlexPedidoActivityTO dadosFlex = new DadosIniciaisControleFlexPedidoActivityTO();
                DadosIniciaisControleFlexPedidoTO dadosTela = tela
                                .getDadosIniciaisTO();

                dadosFlex.setTotalUtilizado(dadosTela.getTotalUtilizado());
                dadosFlex.setSaldoDisponivel(dadosTela.getSaldoDisponivel());
                dadosFlex.setSaldoALiberar(dadosTela.getSaldoALiberar());
                dadosFlex.setTotalGerado(dadosTela.getTotalGerado());
                dadosFlex.setIdPedido(idPedido);
                dadosFlex.setIdUsuario(idUsuario);

                return dadosFlex;
        }

        /** {@inheritDoc} */
        @Override
        protected void onDestroy() {
                super.onDestroy();

                // Unregisters the frame so the facade's delegator no longer holds it after the
                // activity is destroyed.
                this.facade.getEventDelegatorControleFlexPedido().removeListener(
                                this.tela);
        }
}
