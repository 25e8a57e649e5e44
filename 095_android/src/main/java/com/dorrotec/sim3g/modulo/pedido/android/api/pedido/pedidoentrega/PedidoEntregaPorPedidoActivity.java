/*
 * Lists the deliveries of a single order and sends the user to a form activity to add or edit one.
 * onCreate resolves the order facade from the "idPedido" extra, takes the delivery facade from it,
 * and builds PedidoEntregaPorPedidoFrame from the facade's initial data. It registers the frame as
 * an event listener, which voltar removes again before it sets a result and finishes. The frame
 * calls back for opening the form, for removal with confirmation, and for permission checks. Most
 * of those checks combine a facade flag with the order's in-transit state.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;

public class PedidoEntregaPorPedidoActivity extends ActionBarActivity {

    /**
     * Extra key for the order id. It is read in onCreate and passed on to the form activity under
     * the same key.
     */
    public static final String ENTREGA_PARAMETROS_CODE_ID_PEDIDO = "idPedido";

    private PedidoEntregaPorPedidoFrame tela;
    private IPedidoFacade facadePedido;
    private IPedidoEntregaPorPedidoFacade facade;
    private DadosIniciaisPedidoEntregaPorPedidoTO dadosEntrega;
    private DadosCadastroTO camposTO;
    /**
     * Order id from the launch extras. It is kept so that abrirFormularioEntrega can forward it.
     */
    private long idPedido;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Define o titulo da tela
            getSupportActionBar();
            setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("entrega.titulo"));

            Bundle extras = getIntent().getExtras();

            // Obtem a fachada
            facadePedido = null;
            IPedidoFacadeFactory factory = ServiceManager.getInstance().get(IPedidoFacadeFactory.class);

            if (extras != null) {
                // The carrier list is refreshed right after the facades are obtained and before
                // the initial data is read below.
                idPedido = extras.getLong(ENTREGA_PARAMETROS_CODE_ID_PEDIDO);

                facadePedido = factory.create(idPedido);
                facade = facadePedido.getFacadeEntregaPorPedido();

                facade.alterarTransportadoraList();

            }
            // Both reads need the facade, so they depend on the extras branch above. Exceptions
            // from them end up in AndroidExceptionHandler.
            dadosEntrega = facade.getDadosIniciaisPedidoEntregaTO();
            camposTO = facade.getDadosCadastro();
            
            tela = new PedidoEntregaPorPedidoFrame(this, dadosEntrega);
            // The frame receives delivery events until voltar unregisters it.
            facade.getEventDelegatorPedidoEntrega().addListener(tela);
            setContentView(tela.getView());

            exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_EntregaListagem.toString(), true);

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:
                // Same tutorial as in onCreate, differing only in the final argument.
                exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_EntregaListagem.toString(), false);
                break;
        }
        return false;
    }


    /**
     * Remove o listener da tela, define o resultado e a fecha
     */
    public void voltar() {
        facade.getEventDelegatorPedidoEntrega().removeListener(tela);
        Intent data = new Intent();
        // Returns result code 1234 with an empty Intent to the caller.
        setResult(1234, data);
        finish();
    }

    /**
     * {@inheritDoc}
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        this.voltar();
    }

    /**
     * Chama a tela de entrega para edicao ou inclusao
     *
     * @param pedidoEntregatTO entrega a editar, ou null para incluir uma nova
     */
    public void abrirFormularioEntrega(PedidoEntregaTO pedidoEntregatTO) {
        try {
            // The condition reduces to: editing an existing delivery, or adding a new one when
            // isPermitidoAdicionarEntrega allows it.
            if (pedidoEntregatTO != null || (isPermitidoAdicionarEntrega() && pedidoEntregatTO == null)) {
                HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put(PedidoEntregaPorPedidoActivity.ENTREGA_PARAMETROS_CODE_ID_PEDIDO, idPedido);

                if (pedidoEntregatTO != null) {
                    // Selects the delivery in the facade before the form opens. Its key is also
                    // parsed as a long for "idEntrega", so a key that is not numeric throws
                    // NumberFormatException, which goes to the handler below.
                    facade.selecionarEntrega(pedidoEntregatTO.getChave());
                    facade.atualizarCampos(true);
                    parametros.put("idEntrega", Long.parseLong(pedidoEntregatTO.getChave()));
                } else
                    facade.atualizarCampos(false);

                // Starts the form activity by class name, with the order id and, when editing, the
                // delivery id as Long parameters.
                iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega.PedidoEntregaPorPedidoFormularioActivity", parametros);
            } else if (facade.getSglOrigemPedido().equals("SIM3GAND"))
                throw new WSException("standard.pedido.msg.pedido.entrega.numero.maximo");
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }

    }

    /**
     * Seleciona uma entrega
     *
     * @param idEntrega chave da entrega
     * @throws Exception
     */
    public void selecionarEntrega(String idEntrega) throws Exception {
        facade.selecionarEntrega(idEntrega);
    }

    public void removerEntrega(final String idEntrega) throws Exception {

        final String titulo = AppMessages.get("standard.pedido.titulo.confirmar.remocao");
        final String msg = AppMessages.get("standard.pedido.msg.entrega.remover.confirmacao");

        WsDialog.showConfirmation(titulo, msg, new DialogOnResultListener() {

            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                // On OK, the delivery is removed and selection is reset to key "0". Any other
                // answer tells the frame to clear its delete flag.
                if (result == EButtonResult.OK) {
                    facade.removerEntrega(idEntrega);
                    facade.selecionarEntrega("0");
                } else
                    tela.atualizarFlagExcluir(false);
            }
        });
    }

    public int getQtdeMaxCaracteresObservacaoEntrega() {
        // Read from the initial data captured in onCreate, so later changes in the facade are not
        // reflected here.
        return dadosEntrega.getQtdeMaxCaracteresObservacaoEntrega();
    }

    public boolean isEditavel() {
        // Same origin and finalized rule as the complement screen, but without the in-transit
        // check. Unlike that screen, a null origin would throw here.
        return facade.isFinalizado() || !facade.getSglOrigemPedido().equals("SIM3GAND") ? false : true;
    }

    /**
     * Any exception from the facade is handled and counts as not allowed.
     */
    public boolean isPermitidoAdicionarEntrega() {
        try {
            if (facade.isPermitidoAdicionarEntrega() && isEditavel())
                return true;
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return false;
    }

    public boolean isPermitidoExcluir() {
        // The permission checks below that call emTransito assume the order facade was set in
        // onCreate.
        return facade.isPermiteExcluir() && !facadePedido.emTransito();
    }

    public boolean isPermitidoCadastrar() {
        return facade.isPermiteCadastrarConfigEntity();
    }

    public boolean isPermiteEditar() {
        return facade.isPermiteEditarConfigEntity() && !facadePedido.emTransito();
    }

    public boolean isFinalizado() {
        // Treats an order in transit as finalized for this screen.
        return facade.isFinalizado() || facadePedido.emTransito();
    }

    public DadosCadastroTO getCamposTO() {
        return camposTO;
    }

    public void setCamposTO(DadosCadastroTO camposTO) {
        this.camposTO = camposTO;
    }

    public boolean isCamposValidosParaTela() {
        return facade.isCamposValidosParaTela();
    }

    public boolean isCamposEditaveis() {
        return facade.isCamposEditaveis() && !facadePedido.emTransito();
    }

    public long getIdPedido() {
        return idPedido;
    }

    public PedidoEntregaPorPedidoFrame getTela() {
        return tela;
    }

    public void setTela(PedidoEntregaPorPedidoFrame tela) {
        this.tela = tela;
    }

    public IPedidoEntregaPorPedidoFacade getFacade() {
        return facade;
    }

    public DadosIniciaisPedidoEntregaPorPedidoTO getDadosEntrega() {
        return dadosEntrega;
    }

    public IPedidoFacade getFacadePedido() {
        return facadePedido;
    }

    public void setIdPedido(long idPedido) {
        this.idPedido = idPedido;
    }

    public void setFacade(IPedidoEntregaPorPedidoFacade facade) {
        this.facade = facade;
    }

    public void setDadosEntrega(DadosIniciaisPedidoEntregaPorPedidoTO dadosEntrega) {
        this.dadosEntrega = dadosEntrega;
    }

    public void setFacadePedido(IPedidoFacade facadePedido) {
        this.facadePedido = facadePedido;
    }
}
