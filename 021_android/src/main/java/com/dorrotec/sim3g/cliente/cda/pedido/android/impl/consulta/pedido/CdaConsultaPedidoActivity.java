/*
 * Controller for the order query screen: onCreate reads the user, optional partner and the query
 * configuration, builds the frame, then runs a background task that creates the facade, registers
 * the frame as its event listener and loads the first list. The toolbar search item opens a filter
 * dialog that calls back into search and the buscar* lookup methods, all of which go through the
 * same facade. abrirMenuOpcoes builds a per-row menu from the configured buttons, leading to
 * approval, signature, view or removal actions. Facade failures go to handleError, and the lookup
 * methods then return empty lists.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.DynamicParams;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido.CdaAprovacaoActivity;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido.IPedidoConfigConsultaPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tela principal da Consulta de Pedidos (Controller).
 */
public class CdaConsultaPedidoActivity extends ActionBarActivity {

    /**
     * Request code passed when the order screen is opened for a result in visualizarPedido.
     */
    private static final int REQUESTCODE = 404;
    /**
     * Copied from the frame in onCreate so that other code can reach the layout through the
     * activity.
     */
    public CoordinatorLayout mCoordinator;
    /**
     * Created inside the background task in onCreate, so it is null until that task body has run.
     */
    private ICdaConsultaPedidoFacade facade;
    /**
     * Parameters for the first load only; onCreate sets "hierarquia" to true before calling
     * getList.
     */
    private DynamicParams params = new DynamicParams();
    /**
     * Query configuration read once in onCreate; it decides which row-menu buttons appear and is
     * passed to the frame and the filter dialog.
     */
    private PedidoConfigConfiguracaoConsultaTO dadosIniciais;
    private CdaConsultaPedidoFrame tela;
    private CdaConsultaPedidoFiltroDialog filtrosDialog;
    private long idUsuario;
    /**
     * Null when the thread-local holds no partner, which selects the getList overload without a
     * partner.
     */
    private Long idParceiro;

    public int width;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        width = 12;

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // The user id comes from the thread-local, so a logged-in user must already be set when
        // the screen opens.
        idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

        if (Sim3gThreadLocal.hasParceiro()) {
            idParceiro = Sim3gThreadLocal.getParceiro().getIdParceiro();
        } else {
            idParceiro = null;
        }

        IPedidoConfigLogic config = ServiceManager.get(IPedidoConfigLogic.class);
        IPedidoConfigConsultaPedidoLogic configConsultaPedido = config.getConfigConsultaPedido();
        dadosIniciais = configConsultaPedido.getConfiguracaoConsultaTO(true);

        // The frame must exist before the background task runs, because the task registers it as
        // the facade's event listener.
        tela = new CdaConsultaPedidoFrame(this, dadosIniciais);
        mCoordinator = tela.mCoordinator;
        setContentView(tela.getContentView());

        // The facade is created and the first list is loaded inside this task body rather than on
        // the calling thread. Any exception is passed to handleError.
        new WsViewTask(this) {

            @Override protected Void doInBackground(Void... args) {

                try {

                    ICdaConsultaPedidoFacadeFactory factory = ServiceManager.get(ICdaConsultaPedidoFacadeFactory.class);
                    facade = factory.create(idUsuario);
                    facade.getEventDelegator().addListener(tela);

                    params.put("hierarquia", true);

                    // Chooses the overload: with a partner id, getList(idUsuario, idParceiro,
                    // params); otherwise getList(idUsuario, params).
                    if (idParceiro != null) {
                        facade.getList(idUsuario, idParceiro, params);
                    } else {
                        facade.getList(idUsuario, params);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }

        };
    }

    @Override public Object getHandler() {
        return new AndroidHandlerValidation(1);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // Item id 10 must match the case in onOptionsItemSelected that opens the filter dialog.
        MenuItem btnPesquisar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.pesquisar"));
        btnPesquisar.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(btnPesquisar, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 10:
                abrirDialogFiltros();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Returns false for every item, including the two it handles.
        return false;
    }

    /**
     * Builds the dialog on first use and shows that same instance on every later call.
     */
    private void abrirDialogFiltros() {
        if (filtrosDialog == null) {
            filtrosDialog = new CdaConsultaPedidoFiltroDialog(this, dadosIniciais);
        }
        filtrosDialog.show();
    }

    /**
     * Called with the filter parameters. It uses the two-argument getList and never passes
     * idParceiro, and a WSException goes to handleError.
     */
    public void search(final DynamicParams params) {

        new WsViewTask(this) {

            @Override protected Void doInBackground(Void... args) {

                try {
                    facade.getList(idUsuario, params);
                } catch (WSException e) {
                    handleError(e);
                }
                return null;
            }

        };
    }

    @Override public boolean isEditavel() {
        return true;
    }

    /**
     * Verifica se o pedido pode ser alterado.
     *
     * @param to TO do pedido na grid.
     * @return True caso possa alterar o pedido.
     */
    public boolean isPedidoEditavel(CdaConsultaPedidoTO to) {

        // Editable only when both tests pass, ignoring case: situation "NF" and origin "SIM3GAND".
        // For example, "nf" with "sim3gand" gives true, while "NF" with any other origin gives
        // false. A null situation or origin gives false, since equalsIgnoreCase(null) is false.
        boolean isPedidoNaoFinalizado = "NF".equalsIgnoreCase(to.getSglSituacaoPedido());
        return "SIM3GAND".equalsIgnoreCase(to.getAmbienteOrigem()) && isPedidoNaoFinalizado;
    }

    /**
     * Método central para buscar listas de itens para a tela de filtros.
     *
     * @param entidade Entidade a ser pesquisada;
     * @param params Parâmetros utilizados em alguns filtros;
     * @return Lista preenchida com itens da consulta.
     */
    public List<ComboTO> buscarFiltro(Class<? extends IPrimaryKey> entidade, IParams params) {

        // All four lookup methods follow the same pattern: on a WSException they report it through
        // handleError and return a new empty ArrayList, so the filter dialog gets an empty list
        // instead of an exception.
        List<ComboTO> lista;

        try {
            lista = facade.buscarFiltro(entidade, params);
        } catch (WSException e) {
            handleError(e);
            lista = new ArrayList<>();
        }

        return lista;
    }

    /**
     * Busca a lista de usuários filtrados para a tela de filtros.
     *
     * @param params Parâmetros utilizados na consulta;
     * @return lista de Usuários.
     */
    public List<ComboTO> buscarUsuarioList(DynamicParams params) {

        List<ComboTO> lista;

        try {
            // Writes the logged-in user id into the caller's params object, so the caller's map is
            // changed by this call.
            params.put("idUsuarioLogado", idUsuario);
            lista = facade.buscarUsuarioList(params);
        } catch (WSException e) {
            handleError(e);
            lista = new ArrayList<>();
        }

        return lista;
    }

    /**
     * Busca a lista de clientes filtrados para a tela de filtros.
     *
     * @param params Parâmetros utilizados na consulta;
     * @return lista de Clientes.
     */
    public List<ComboTO> buscarClienteList(DynamicParams params) {

        List<ComboTO> lista;

        try {
            lista = facade.buscarClienteList(params);
        } catch (WSException e) {
            handleError(e);
            lista = new ArrayList<>();
        }

        return lista;
    }

    /**
     * Busca a lista de locais filtrados para a tela de filtros.
     *
     * @param params Parâmetros utilizados na consulta;
     * @return lista de Locais.
     */
    public List<ComboTO> buscarLocalList(DynamicParams params) {

        List<ComboTO> lista;

        try {
            lista = facade.buscarLocalList(params);
        } catch (WSException e) {
            handleError(e);
            lista = new ArrayList<>();
        }

        return lista;
    }

    /**
     * Abre o menu de ações da linha clicada do grid.
     *
     * @param to Transfer Object referente a linha.
     */
    public void abrirMenuOpcoes(final CdaConsultaPedidoTO to) {

        // Items are added in a fixed order: approval, signature, view, remove. Each item appears
        // only when its configured button has isExibirColuna true and its row condition holds.
        WsContextMenu menu = new WsContextMenu(this);
        boolean isPedidoNaoFinalizado = "NF".equalsIgnoreCase(to.getSglSituacaoPedido());
        boolean possuiAprovacao = to.getSglSituacaoPedidoAprovacao() != null;

        // Approval requires the situation not to be "NF" and a non-null approval status. An "NF"
        // row never gets this item, even when an approval status is present.
        if (dadosIniciais.getBotaoAprovacao()
                  .isExibirColuna() && !isPedidoNaoFinalizado && possuiAprovacao) {
            menu.addItem(R2.drawable.ic_amarelo_pendente_dp24, dadosIniciais.getBotaoAprovacao().getLabel(), new WsContextMenu.OnItemClickListener() {
                @Override public void onItemClick() throws Exception {
                    aprovacoesPedido(to.getIdPedido(), to.getNumeroPedido());
                }
            });
        }

        if (dadosIniciais.getBotaoAssinatura().isExibirColuna() && to.isTemAssinatura()) {
            menu.addItem(R2.drawable.ic_mono_assinatura_24dp, dadosIniciais.getBotaoAssinatura().getLabel(), new WsContextMenu.OnItemClickListener() {
                @Override public void onItemClick() throws Exception {
                    assinaturaPedido(to.getIdPedido());
                }
            });

        }

        if (dadosIniciais.getBotaoVisualizar().isExibirColuna()) {
            menu.addItem(R2.drawable.ic_mono_justificar_dp24, dadosIniciais.getBotaoVisualizar().getLabel(), new WsContextMenu.OnItemClickListener() {
                @Override public void onItemClick() throws Exception {
                    visualizarPedido(to.getIdPedido());
                }
            });
        }

        // Remove uses the same rule as isPedidoEditavel, so only "NF" orders with origin
        // "SIM3GAND" can be removed from this menu.
        if (dadosIniciais.getBotaoRemover().isExibirColuna() && isPedidoEditavel(to)) {
            menu.addItem(R2.drawable.ic_mono_remover_dp24, dadosIniciais.getBotaoRemover().getLabel(), new WsContextMenu.OnItemClickListener() {
                @Override public void onItemClick() throws Exception {
                    removerPedido(to.getIdPedido());
                }
            });
        }

        // If no button qualifies, nothing is shown.
        if (menu.contemItens()) {
            menu.show();
        }
    }

    /**
     * Abre a tela de aprovações do pedido selecionado.
     * @param idPedido ID do pedido;
     * @param numeroPedido Número do pedido;
     */
    protected void aprovacoesPedido(long idPedido, String numeroPedido) {

        // The approval screen receives the order id and number under the keys "IDPEDIDO" and
        // "NUMEROPEDIDO".
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("IDPEDIDO", idPedido);
        parametros.put("NUMEROPEDIDO", numeroPedido);
        iniciarActivity(CdaAprovacaoActivity.class, parametros);
    }

    /**
     * Busca a assinatura do pedido.
     *
     * @param idPedido ID Pedido.
     */
    protected void assinaturaPedido(long idPedido) {

        try {
            // The facade call runs directly on the thread that handles the menu click, not inside
            // a WsViewTask.
            facade.buscaAssinaturaPedido(idPedido);
        } catch (WSException e) {
            handleError(e);
        }
    }

    /**
     * Abre a tela do pedido selecionado.
     *
     * @param idPedido   ID Pedido.
     */
    public void visualizarPedido(long idPedido) {

        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("IDPEDIDO", idPedido);
        // Passes the id under "IDPEDIDO", and REQUESTCODE comes back with the result.
        iniciarActivityForResult(CdaActivity.class, parametros, REQUESTCODE);
    }


    /**
     * Pede confirmação e remove o pedido, se permitido.
     *
     * @param idPedido ID Pedido.
     */
    protected void removerPedido(final long idPedido) {

        WsDialog.showConfirmation("standard.pedido.titulo.confirmar.remocao", new DialogOnResultListener() {
            @Override public void onResultHandler(EButtonResult result) throws Exception {
                if (EButtonResult.OK == result) {
                    // Only after the user confirms with OK is the facade asked whether removal is
                    // allowed for origin "SIM3GAND". If it is refused, a warning dialog is shown
                    // and nothing is removed.
                    if (facade.permitidoExcluirPedido(idPedido, "SIM3GAND")) {
                        facade.removerPedido(idPedido);
                    } else {
                        WsDialog.showAvisoDialog("O pedido não pode ser removido");
                    }
                }
            }
        });

    }

    /**
     * Autoboxes the primitive user id into a Long.
     */
    public Long getIdUsuario() {
        return idUsuario;
    }

    public Long getIdParceiro() {
        return idParceiro;
    }
}
