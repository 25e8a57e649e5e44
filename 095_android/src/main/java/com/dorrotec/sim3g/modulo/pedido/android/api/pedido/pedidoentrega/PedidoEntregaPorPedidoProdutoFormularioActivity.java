/*
 * Edits one delivery of a product in an order, either an existing one or a new one. onCreate
 * builds a facade from the order and product ids sent by PedidoEntregaPorPedidoProdutoActivity. It
 * finds the delivery matching the "idEntrega" extra in the facade's initial list and shows it in
 * PedidoEntregaPorPedidoProdutoFormularioFrame. When the activity is recreated, for example on
 * rotation, onSaveInstanceState stores the frame's current data, its tab and the facade's delivery
 * id, and onCreate restores them before the frame is built. gravarEntrega writes the delivery
 * through the facade and closes the screen once the success dialog is clicked.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;

import java.util.List;

public class PedidoEntregaPorPedidoProdutoFormularioActivity extends ActionBarActivity {

    /**
     * Chave String do ID da entrega
     */
    public static final String IDENTREGA = "IDENTREGA";

    /**
     * Chave String dos dados de rotação
     */
    public static final String DADOSROTACAO = "DADOSROTACAO";

    /**
     * Chave String da tab corrente
     */
    public static final String CURRENTTAB = "CURRENTTAB";

    protected DadosIniciaisPedidoEntregaPorPedidoProdutoTO dadosEntrega;
    protected AndroidHandlerValidation handler;
    private IPedidoEntregaPorPedidoProdutoFacade facade;
    protected IPedidoFacade facadePedido;
    private PedidoEntregaPorPedidoProdutoFormularioFrame tela;
    private Long idEntrega;
    private String idProduto;
    private String idPedido;
    private String entrega;
    private DadosCadastroTO camposTO;
    /**
     * Delivery data the user had entered before the activity was recreated; when present it
     * replaces the list entry shown in the frame.
     */
    private PedidoEntregaTO dadosRotacao = null;

    /**
     * -1 means no tab was restored from saved state.
     */
    protected int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            StringBuffer titulo = new StringBuffer(AppMessages.get("sistema.titulo"));
            titulo.append(" - ").append(AppMessages.get("standard.pedido.entrega.titulo"));
            setTitle(titulo.toString());

            // idEntrega is assigned only in this block, so it is non-null only after the activity
            // has been recreated.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(DADOSROTACAO)) {
                    // onSaveInstanceState wraps the delivery in a ParcelableAdapter under
                    // DADOSROTACAO, so it is unwrapped here.
                    ParcelableAdapter adapter = (ParcelableAdapter) savedInstanceState.getSerializable(DADOSROTACAO);
                    dadosRotacao = (PedidoEntregaTO) adapter.getObject();
                }

                if (savedInstanceState.containsKey(CURRENTTAB)) currentTab = savedInstanceState.getInt(CURRENTTAB);

                if (savedInstanceState.containsKey(IDENTREGA)) idEntrega = savedInstanceState.getLong(IDENTREGA);

            }

            handler = new AndroidHandlerValidation();

            Bundle extras = getIntent().getExtras();
            facadePedido = null;
            IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
            if (extras != null) {

                // Values are read as strings, matching the string map built by the list activity;
                // a missing or non-numeric order id makes Long.parseLong throw, and the catch
                // passes that to AndroidExceptionHandler.
                idPedido = extras.getString(PedidoEntregaPorPedidoProdutoActivity.ENTREGA_PARAMETROS_CODE_ID_PEDIDO);
                entrega = extras.getString("idEntrega");
                idProduto = extras.getString(PedidoEntregaPorPedidoProdutoActivity.ENTREGA_PARAMETROS_CODE_ID_PRODUTO);
                facadePedido = factory.create(Long.parseLong(idPedido));
                facade = facadePedido.getFacadeEntregaPorPedidoProduto(idProduto);
            }

            // Without extras the facade stays null and no view is set.
            if (facade != null) {

                dadosEntrega = facade.getDadosIniciaisPedidoEntregaTO();
                camposTO = facade.getDadosCadastro();

                List<PedidoEntregaTO> lista = facade.getDadosIniciaisPedidoEntregaTO().getPedidoEntregaList();

                PedidoEntregaTO entregaTO = null;
                // Keys are compared to String.valueOf(entrega), so for a new delivery with no
                // "idEntrega" extra the comparison is against the text "null" and normally leaves
                // entregaTO null; if several keys match, the last one wins.
                for (PedidoEntregaTO to : lista) {
                    if (to.getChave().equals(String.valueOf(entrega))) entregaTO = to;
                }

                // Restored data takes precedence so entered values survive a configuration change.
                if (dadosRotacao != null) entregaTO = dadosRotacao;

                tela = new PedidoEntregaPorPedidoProdutoFormularioFrame(this, dadosEntrega, entregaTO, camposTO);
                facade.getEventDelegatorPedidoEntrega().addListener(tela);
                setContentView(tela.getRootView());

            }

        } catch (Exception ex) {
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
            case android.R.id.home:
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Nothing is saved if the frame was never built.
        if (tela != null) {
            dadosRotacao = tela.getDados();

            if (dadosRotacao != null) {
                outState.putSerializable(DADOSROTACAO, new ParcelableAdapter(dadosRotacao));
            }

            if (tela.pager != null) {
                currentTab = tela.pager.getCurrentItem();
                outState.putInt(CURRENTTAB, currentTab);
            }

            // The delivery id is saved only when it is neither null nor 0; onCreate restores it
            // into idEntrega for gravarEntrega.
            if (facade.getIdEntregaVo() != null && facade.getIdEntregaVo() != 0) outState.putLong(IDENTREGA, facade.getIdEntregaVo());
        }
    }

    @Override
    public Object getHandler() {
        return handler;
    }

    public IPedidoEntregaPorPedidoProdutoFacade getFacade() {
        return facade;
    }

    public void gravarEntrega(PedidoEntregaTO to) throws Exception {
        IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
        // A finalized order is not written and the screen just closes; otherwise a restored
        // delivery id is set on the facade before alterarEntrega is called.
        if (facade.isFinalizado()) {
            finish();
        } else {
            if (idEntrega != null && idEntrega != 0) facade.setIdEntregaVo(idEntrega);
            facade.alterarEntrega(to);
            // The order aggregate is refreshed only when the environment service reports Android.
            if (servico.isAndroid()) {
                facadePedido.refreshPedidoAggregate();
            }

            // The screen closes only when the success dialog is clicked, not right after the
            // write.
            WsDialog.showSucessoDialog(this, AppMessages.get("standard.pedido.entrega.gravada.sucesso"), new DialogOnClickListener() {
                @Override
                public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                    finish();
                }
            });
        }
    }

    /**
     * Read from the initial data loaded in onCreate, so it needs the facade to have been built.
     */
    public int getQtdeMaxCaracteresObservacaoEntrega() {
        return dadosEntrega.getQtdeMaxCaracteresObservacaoEntrega();
    }

    /**
     * Same rule as the list activity: the order is not finalized and its origin code is
     * "SIM3GAND".
     */
    public boolean isEditavel() {
        return !facade.isFinalizado() && facade.getSglOrigemPedido().equals("SIM3GAND");
    }

}
