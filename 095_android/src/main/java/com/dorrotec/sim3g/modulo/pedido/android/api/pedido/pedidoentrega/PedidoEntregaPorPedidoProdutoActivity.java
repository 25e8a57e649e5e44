/*
 * Lists the deliveries of one product in an order and lets the user open, add or remove them.
 * onCreate reads the order and product ids from the intent and gets a delivery facade for that
 * product from the order facade. It then builds PedidoEntregaPorPedidoProdutoFrame and registers
 * it as a listener on the facade's delivery events; the frame calls back into the permission
 * queries and actions here. Every one of those methods uses the facade field, so each relies on
 * onCreate having set it. Opening or adding a delivery passes the ids to
 * PedidoEntregaPorPedidoProdutoFormularioActivity, which builds its own facade from them.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashMap;

public class PedidoEntregaPorPedidoProdutoActivity extends ActionBarActivity {

    /**
     * Chave String do ID do produto
     */
    public static final String ENTREGA_PARAMETROS_CODE_ID_PRODUTO = "idProduto";

    /**
     * Chave String do ID do pedido
     */
    public static final String ENTREGA_PARAMETROS_CODE_ID_PEDIDO = "idPedido";

    /**
     * Chave String do ID do pedido produto
     */
    public static final String ENTREGA_PARAMETROS_CODE_ID_PEDIDOPRODUTO = "idPedidoProduto";

    /**
     * Initial delivery data taken from the facade in onCreate and handed to the frame; it is not
     * read again here.
     */
    protected DadosIniciaisPedidoEntregaPorPedidoProdutoTO dadosEntrega;
    protected IPedidoEntregaPorPedidoProdutoFacade facade;
    protected PedidoEntregaPorPedidoProdutoFrame tela;
    protected AndroidHandlerValidation handler = new AndroidHandlerValidation();
    /**
     * Set in onCreate and later passed as strings to the facade and to the form activity.
     */
    private long idPedido;
    private long idProduto;
    private DadosCadastroTO dadosCadastro;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {

            setTitle(AppMessages.get("sistema.titulo") + " - Entrega por produto");

            Bundle extras = getIntent().getExtras();
            IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
            if (extras != null) {

                // Both ids are read as longs, and a missing key yields 0.
                idPedido = extras.getLong(ENTREGA_PARAMETROS_CODE_ID_PEDIDO);
                idProduto = extras.getLong(ENTREGA_PARAMETROS_CODE_ID_PRODUTO);

                // alterarPedidoProduto points the facade at this product before the initial and
                // registration data below are loaded.
                IPedidoFacade facadePedido = factory.create(idPedido);
                facade = facadePedido.getFacadeEntregaPorPedidoProduto(String.valueOf(idProduto));
                facade.alterarPedidoProduto(String.valueOf(idProduto));
            }

            dadosEntrega = facade.getDadosIniciaisPedidoEntregaTO();
            dadosCadastro = facade.getDadosCadastro();
            tela = new PedidoEntregaPorPedidoProdutoFrame(this, dadosEntrega);
            // Registering the frame lets it receive the delivery events the facade publishes, for
            // example after removerEntrega.
            facade.getEventDelegatorPedidoEntrega().addListener(tela);
            setContentView(tela.getView());

        } catch (Exception ex) {
            // If a step before setContentView fails, the error goes to AndroidExceptionHandler and
            // no content view is set.
            AndroidExceptionHandler.handle(ex);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button only closes this screen, and the method returns false in every case.
            case android.R.id.home:
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public DadosCadastroTO getDadosCadastro() {
        return dadosCadastro;
    }

    /**
     * True only when the facade allows another delivery for this product and the order is not
     * finalized; if either check throws, the error is handled and false is returned.
     */
    public boolean isPermitidoAdicionarEntrega() {
        try {
            if (facade.isPermitidoAdicionarEntrega(String.valueOf(idProduto)) && !facade.isFinalizado()) {
                return true;
            }
        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
        return false;
    }

    /**
     * Shows a confirmation dialog and returns at once; the delivery is removed later in the
     * callback, only when the user presses OK, and any other button leaves it in place.
     */
    public void removerEntrega(final String idEntrega) throws Exception {

        WsDialog.showConfirmation(AppMessages.get("standard.pedido.titulo.confirmar.remocao"), AppMessages.get("standard.pedido.msg.entrega.remover.confirmacao"),
                new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK)
                            facade.removerEntrega(idEntrega);
                    }
                });
    }

    /**
     * Editing needs an order that is not finalized and whose origin code equals "SIM3GAND"; the
     * form activity applies the same test.
     */
    public boolean isEditavel() {
        return !facade.isFinalizado() && facade.getSglOrigemPedido().equals("SIM3GAND");
    }

    public boolean isPermitidoCadastrar() {
        return facade.isPermiteCadastrarConfigEntity();
    }

    public boolean isPermitidoEditar() {
        return facade.isPermiteEditarConfigEntity();
    }

    public boolean isPermitidoExcluir() {
        return facade.isPermitidoExcluir();
    }

    public boolean isFinalizado() {
        return facade.isFinalizado();

    }

    public boolean isCamposEditaveis() {
        return facade.isCamposEditaveis();
    }

    public void abrirFormularioEntrega(PedidoEntregaTO entrega) {
        try {
            // A null entrega means a new delivery, which is refused with the maximum-number
            // message when isPermitidoAdicionarEntrega is false; an existing delivery always
            // passes this check.
            if (entrega == null && (!isPermitidoAdicionarEntrega() || entrega != null)) throw new WSException("standard.pedido.msg.pedido.entrega.numero.maximo");

            HashMap<String, String> parametros = new HashMap<String, String>();
            parametros.put(ENTREGA_PARAMETROS_CODE_ID_PEDIDO, String.valueOf(idPedido));
            parametros.put(ENTREGA_PARAMETROS_CODE_ID_PRODUTO, String.valueOf(idProduto));

            // For an existing delivery the facade selects it by key before atualizarCampos(true),
            // and the key goes to the form as "idEntrega"; a new delivery only gets
            // atualizarCampos(false).
            if (entrega != null) {
                facade.selecionarEntrega(entrega.getChave());
                facade.atualizarCampos(true);
                parametros.put("idEntrega", entrega.getChave());
            } else {
                facade.atualizarCampos(false);
            }

            // The form activity reads these values with getString and builds its own facade from
            // the order id.
            iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega.PedidoEntregaPorPedidoProdutoFormularioActivity",
                    parametros);
        } catch (Throwable ex) {
            // Catching Throwable also covers the WSException above, so a refused delivery is shown
            // through the handler and no activity starts.
            AndroidExceptionHandler.handle(ex);
        }
    }

    public boolean isCamposValidosParaTela() {
        return facade.isCamposValidosParaTela();
    }


}
