/*
 * Runs the sales-order screen. onCreate reads the order, service, client and catalog ids from the
 * launching intent and builds the order facade in a background task. It registers the CdaFrame
 * view as a listener on the order, item and lock event sources, and on the parcel and delivery
 * ones when those plugins are active, then attaches the view and applies catalog items on the UI
 * thread. Most later actions delegate to that shared facade, logging failures and passing them to
 * handleError. Selection changes run in WsViewTask background tasks, and sending, removing items,
 * finalizing and redistributing parcels wait for a confirmation dialog. finish removes the same
 * listeners and clears the factory cache for the order id.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.AssinaturaDialog;
import com.dorrotec.android.view.util.AssinaturaFullScreenDialog;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.Assinatura;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.historico.CdaProdutoHistoricoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.imposto.CdaImpostoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.venda.CdaProdutoVendaDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoproduto.CdaProdutoActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.CdaProdutoGradeActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaLimiteCreditoExceptionException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaValorMinimoCondicaoException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.APedidoActionBarActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.produto.android.api.imagem.ProdutoImagemActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;

/**
 * Activity principal do pedido de venda.
 */
@Rule("mobile.regra.acesso.cliente.pedido")
public class CdaActivity extends APedidoActionBarActivity {

  private static final String TAG = CdaActivity.class.getSimpleName();
  private static Logger logger = Log.getLogger(CdaActivity.class);

  /**
   * Message key passed as the title of the confirmation dialogs here; substituirAssinatura repeats
   * the same key as a literal instead of using this constant.
   */
  private static final String SISTEMA_TITULO = "sistema.titulo";
  private static final String STANDARD_PEDIDO_ITENS_SELECIONE_PRODUTO = "standard.pedido.itens.selecione.produto";

  /**
   * Order configuration taken from the facade during onCreate's background task; it stays null
   * until that step runs, which is why onCreateOptionsMenu checks it and getConfiguracao falls
   * back to the service registry.
   */
  protected IPedidoConfigLogic configuracao;
  /**
   * Order facade shared by every action in this class; it is built once in onCreate's background
   * task, so the delegating methods below depend on that task having got past facade creation.
   */
  protected ICdaFacade facade;
  /**
   * Kept after onCreate so finish can clear the factory's cache for this order id.
   */
  private ICdaFacadeFactory factory;

  /**
   * Signature pad dialog, created on first use in abrirTelaAssinatura and reused on later
   * openings; the success, cancel and replace handlers all dismiss this same instance.
   */
  private AssinaturaDialog dialog;
  /**
   * Full-screen viewer of an existing signature, stored so that the save-success handler can close
   * it together with the pad.
   */
  private AssinaturaFullScreenDialog dialogFullScreen;

  /**
   * View object built in onCreate; it receives the configuration and initial data and is
   * registered as listener on the facade's event sources.
   */
  private CdaFrame tela;
  /**
   * Order id from the extras, where 0 means no existing order; onCreate overwrites it with the id
   * in the initial data, so finish, the product screens and the catalog all use the id the facade
   * actually holds.
   */
  private long idPedido;
  /**
   * These launch ids come from the extras; Bundle.getLong yields 0 for a missing key, and onCreate
   * treats 0 as absent when it chooses which factory method builds the facade.
   */
  private long idAtendimento;
  private long idCliente;
  private long idFilial;
  private long idLocal;
  private long idUsuario;

  /* Catalogo */
  private CatalogoWrapper catalogoWrapper;
  /**
   * Catalog id from the extras or from a catalog result, defaulting to 0; abrirTelaCatalogo writes
   * it back into the extras. The wrapper declared above holds the catalog items and is kept, so a
   * price table change can apply them again.
   */
  private long idCatalogo;
  /* Fim do Catalogo */

  private CdaDadosIniciaisTO dadosIniciaisPedidoTO;

  /**
   * Parameter service looked up when the activity instance is constructed; only
   * isUtilizaVendaPorEmbalagem reads it.
   */
  IGetParam getParam = ServiceManager.get(IGetParam.class);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden when the order screen opens, even if a field takes focus.
    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    // Created before the background task so the resetErros calls in the alterar* methods always
    // find a handler; configureHandler registers the view in it later.
    handler = new AndroidHandlerValidation(1);

    // The view is created on the main thread before loading starts, because the task hands it
    // configuration and data and registers it as a listener; its content view is attached only
    // later, on the UI thread.
    tela = new CdaFrame(this);

    // Loading runs in doInBackground of a WsViewTask, away from the UI thread, so every view
    // change inside it is posted with runOnUiThread.
    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          Bundle extras = getIntent().getExtras();
          // With no extras, every id stays 0 and the facade is built by the last branch below with
          // zero client, local, branch and user ids.
          if (extras != null) {
            idPedido = extras.getLong("IDPEDIDO");
            idAtendimento = extras.getLong("IDATENDIMENTO");
            idCliente = extras.getLong("IDCLIENTE");
            idFilial = extras.getLong("IDFILIAL");
            idLocal = extras.getLong("IDLOCAL");
            idUsuario = extras.getLong("IDUSUARIO");

            /* Catalogo */
            idCatalogo = extras.getLong("IDPEDIDOCATALOGO", 0);
            catalogoWrapper = (CatalogoWrapper) extras.getSerializable("CATALOGO_WRAPPER");
            /* Fim do Catalogo */
          }

          factory = ServiceManager.get(ICdaFacadeFactory.class);
          // Facade choice by precedence: an order id opens that order; otherwise a service id
          // builds a new order from it; otherwise client, local, branch and user ids are used.
          // Example: IDPEDIDO 0 and IDATENDIMENTO 55 give factory.create(origin, 55).
          if (idPedido != 0) {
            facade = factory.create(idPedido);
          } else {
            String sglOrigem = EOrigem.ANDROID.getSglOrigem();
            if (idAtendimento != 0) {
              facade = factory.create(sglOrigem, idAtendimento);
            } else {
              facade = factory.create(sglOrigem, idCliente, idLocal, idFilial, idUsuario);
            }

          }

          // Refreshes the credit limit value on the facade before configuration and initial data
          // are read from it.
          facade.atualizarValorLimiteCredito();

          configuracao = facade.getConfiguracao();

          // The configuration is handed to the view before its content view is attached below, so
          // the layout is built with it.
          tela.setConfiguracao(configuracao);

          runOnUiThread(new Runnable() {

            @Override
            public void run() {
              // invalidateOptionsMenu makes onCreateOptionsMenu run again now that configuracao is
              // set, so the signature, send and print items get their configured visibility and
              // labels.
              setContentView(tela.getContentView());
              invalidateOptionsMenu();
            }
          });

          // Each listener registered here has a matching removeListener in finish; the parcel and
          // delivery ones are guarded there by the same plugin flags as below.
          facade.getEventDelegatorPedido().addListener(tela);
          facade.getEventDelegatorPedidoProduto().addListener(tela);
          facade.getFacadeBloqueio().getEventDelegator().addListener(tela);

          // Parcel and delivery event sources are subscribed only when their plugin is active in
          // the general configuration.
          if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo()) {
            IPedidoConfigParcelaFacade facadePedidoParcela = facade.getFacadePedidoParcela();
            facadePedidoParcela.getEventDelegator().addListener(tela);
          }

          if (configuracao.getConfigGeralLogic().getPluginEntrega().isAtivo()) {
            IPedidoConfigEntregaFacade facadeEntrega = facade.getFacadeEntregaV2();
            facadeEntrega.getEventDelegator().addListener(tela);
          }

          dadosIniciaisPedidoTO = facade.getDadosIniciaisPedidoTO();
          // For a new order this replaces the 0 read from the extras with the id the facade
          // assigned.
          idPedido = dadosIniciaisPedidoTO.getIdPedido();

          // Header data reaches the view only after every listener above is registered, so events
          // raised from now on reach it.
          tela.atualizarDadosIniciais(dadosIniciaisPedidoTO);
          // Applies any catalog items passed in the extras once the order exists and its views,
          // built on the UI thread above, are in place.
          runOnUiThread(new Runnable() {

            @Override
            public void run() {
              processarItensCatalgo();
            }
          });

          // Registers the view for validation once the rest of loading has succeeded; a failure
          // above skips this step.
          configureHandler();
        } catch (Exception e) {
          // Any failure during loading is logged and reported; the fields set so far, possibly
          // including a null facade, remain as they are.
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }

    };

  }

  /**
   * Returns the configuration from onCreate when available, otherwise fetches IPedidoConfigLogic
   * from the service registry and caches it in the same field.
   */
  public IPedidoConfigLogic getConfiguracao() {
    if (configuracao == null) {
      configuracao = ServiceManager.get(IPedidoConfigLogic.class);
    }
    return configuracao;
  }

  /**
   * The four *CampoList getters share one shape: they ask the facade for the dynamic fields of one
   * section (header, summary, delivery, complement), and if the call throws they report the error
   * and return null, so callers must accept a null list.
   */
  public List<PedidoConfigCampoDinamicoTO> getCabecalhoCampoList() {
    List<PedidoConfigCampoDinamicoTO> list = null;
    try {
      list = facade.getCabecalhoCampoList();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return list;
  }

  public List<PedidoConfigCampoDinamicoTO> getResumoCampoList() {
    List<PedidoConfigCampoDinamicoTO> list = null;
    try {
      list = facade.getResumoCampoList();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return list;
  }

  public List<PedidoConfigCampoDinamicoTO> getEntregaCampoList() {
    List<PedidoConfigCampoDinamicoTO> list = null;
    try {
      list = facade.getEntregaCampoList();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return list;
  }

  public List<PedidoConfigCampoDinamicoTO> getComplementoCampoList() {
    List<PedidoConfigCampoDinamicoTO> list = null;
    try {
      list = facade.getComplementoCampoList();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return list;
  }

  /**
   * Tax menu item, kept so habilitaBtnImposto can show or hide it after the menu is built; it is
   * null until onCreateOptionsMenu has run.
   */
  private MenuItem menuImposto;

  /**
   * Menu item ids, each used both when the item is added and as a case label in
   * onOptionsItemSelected.
   */
  public class OpcaoMenu {
    public static final int ASSINATURA = 20;
    public static final int CATALOGO = 30;
    public static final int ENVIAR_PEDIDO = 40;
    public static final int AJUDA = 50;
    public static final int IMPRIMIR = 60;
    public static final int IMPOSTO = 75;
  }

  /**
   * Builds the full menu every time it is invalidated: help and tax are added first, and the tax
   * item starts hidden. Signature, catalog, send and print follow, and their visibility and labels
   * are adjusted from the general configuration when it is loaded.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem btnAjuda = menu.add(Menu.NONE, OpcaoMenu.AJUDA, 10,
        AppMessages.get("configuracao.modulo.tutorial.ajuda"));
    btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
    MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
    menu.add(Menu.NONE, OpcaoMenu.IMPOSTO, 20, AppMessages.get("cda.pedido.btn.calcular.impostos"))
        .setIcon(R2.drawable.ic_info_gray_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    // The tax item starts hidden; only habilitaBtnImposto makes it visible, when the order is
    // editable and uses online tax.
    menuImposto = menu.findItem(OpcaoMenu.IMPOSTO).setVisible(false);

    menu.add(Menu.NONE, OpcaoMenu.ASSINATURA, 30, AppMessages.get("assinatura")).setIcon(
        R2.drawable.ic_mono_assinatura_24dp);
    menu.add(Menu.NONE, OpcaoMenu.CATALOGO, 40, AppMessages.get("catalogo.produtos")).setIcon(
        R2.drawable.ic_mono_catalogo);
    menu.add(Menu.NONE, OpcaoMenu.ENVIAR_PEDIDO, 30, "standard.pedidoconfig.button.enviar.pedido")
        .setIcon(R2.drawable.ic_mono_importar_dp24);
    menu.add(Menu.NONE, OpcaoMenu.IMPRIMIR, 30, AppMessages.get("cda.pedido.relatorio.imprimir"))
        .setIcon(R2.drawable.ic_mono_importar_dp24);

    // On the first build, before loading sets configuracao, this block is skipped and the
    // signature, send and print items stay visible until invalidateOptionsMenu rebuilds the menu.
    if (configuracao != null) {

      IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO habilitarAssinatura = configGeralLogic.getHabilitarAssinatura();
      // Signature and send items take their label from the configuration item when enabled, and
      // are hidden otherwise.
      if (!habilitarAssinatura.isAtivo()) {
        menu.findItem(OpcaoMenu.ASSINATURA).setVisible(false);
      } else {
        menu.findItem(OpcaoMenu.ASSINATURA).setTitle(habilitarAssinatura.getLabel()).setVisible(true);
      }

      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO habilitarBotaoEnviar = configGeralLogic.getHabilitarBotaoEnviar();
      if (!habilitarBotaoEnviar.isAtivo()) {
        menu.findItem(OpcaoMenu.ENVIAR_PEDIDO).setVisible(false);
      } else {
        menu.findItem(OpcaoMenu.ENVIAR_PEDIDO).setTitle(habilitarBotaoEnviar.getLabel()).setVisible(true);
      }

      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO habilitarImpressao = configGeralLogic.getHabilitarImpressaoAndroid();
      // Print is only hidden when disabled; unlike signature and send, its title is not replaced
      // from the configuration.
      if (!habilitarImpressao.isAtivo()) {
        menu.findItem(OpcaoMenu.IMPRIMIR).setVisible(false);
      }

    }

    return true;
  }

  /**
   * Routes menu choices: the signature item opens the viewer or the pad, and catalog and tax
   * require an editable order. Help, send and print have no such check here.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    super.onOptionsItemSelected(item);
    switch (item.getItemId()) {
      case OpcaoMenu.ASSINATURA:
        // An order that already has a signature opens the full-screen viewer, whose button leads
        // to the pad; otherwise the pad opens directly.
        if (facade.possuiAssinatura()) {
          abrirTelaVisualizacaoAssinatura();
        } else {
          abrirTelaAssinatura();
        }
        break;
      case OpcaoMenu.CATALOGO:
        // A finished order shows a notice instead of opening the catalog.
        if (isEditavel()) {
          abrirTelaCatalogo();
        } else {
          WsDialog.showAvisoDialog("catalogo.aviso.pedido.finalizado");
        }

        break;
      case OpcaoMenu.AJUDA:
        exibirTutorial(tela, EWSTutorialFuncionalidade.VEN_PEDIDO.toString(), false);
        break;
      case OpcaoMenu.ENVIAR_PEDIDO:
        enviarPedido();
        break;
      case OpcaoMenu.IMPRIMIR:
        imprimirPedido();
        break;
      case OpcaoMenu.IMPOSTO:
        // The online tax call is made only for an editable order.
        if (isEditavel()) {
          callWebService();
        }
      default:
        break;
    }

    return false;
  }

  /**
   * Asks for confirmation and on OK commits the pending changes before sending, so the sent order
   * includes them; if the commit throws, the send is skipped and the error is reported.
   */
  private void enviarPedido() {
    WsDialog.showConfirmation(this, SISTEMA_TITULO, "standard.pedido.msg.enviar.pedido", new DialogOnResultListener() {

      @Override
      public void onResultHandler(EButtonResult result) {
        try {
          if (result == EButtonResult.OK) {
            facade.commitGravacao();
            facade.enviarPedido();
          }
        } catch (Exception e) {
          handleError(e);
        }

      }
    });
  }

  /**
   * Handles results from voice search and from the catalog; each branch acts only on RESULT_OK
   * with data present.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {

      case CodigoRequisicao.VOICE_SEARCH_PRODUTO:
        if (resultCode == RESULT_OK && data != null) {
          // Only the first recognized string is used, as the search text for the product list or
          // for the cart.
          ArrayList<String> arrayList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
          String result = arrayList.get(0);
          tela.filtrarProdutosBusca(result);
        }
        break;
      case CodigoRequisicao.VOICE_SEARCH_CARRINHO:
        if (resultCode == RESULT_OK && data != null) {
          ArrayList<String> arrayList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
          String result = arrayList.get(0);
          tela.filtrarProdutosCarrinho(result);
        }
        break;
      // Results under request code 1312 are accepted only when they carry CATALOGO_WRAPPER; the
      // wrapper and catalog id then replace the stored ones and are applied to the order at once.
      case 1312:
        if (resultCode == RESULT_OK && data != null) {

          Bundle extras = data.getExtras();
          if (extras != null && extras.containsKey("CATALOGO_WRAPPER")) {
            catalogoWrapper = (CatalogoWrapper) extras.getSerializable("CATALOGO_WRAPPER");
            idCatalogo = extras.getLong("IDPEDIDOCATALOGO", 0);
            processarItensCatalgo();
          }
        }
        break;

    }
  }

  /**
   * Request codes for the two voice searches, which are told apart in onActivityResult.
   */
  public static class CodigoRequisicao {

    public static final int VOICE_SEARCH_PRODUTO = 200;
    public static final int VOICE_SEARCH_CARRINHO = 300;

  }

  /**
   * Posted to the content view's queue so the change happens on the UI thread; it keeps the tax
   * item's visibility and the facade's calculate-tax flag in step. Both are true only for an
   * editable order using online tax. menuImposto must already have been assigned by
   * onCreateOptionsMenu.
   */
  public void habilitaBtnImposto() {
    tela.getContentView().post(new Runnable() {

      @Override
      public void run() {
        if (isEditavel() && isUtilizaImpostoOnline()) {
          menuImposto.setVisible(true);
          setCalcularImposto(true);
        } else {
          setCalcularImposto(false);
          menuImposto.setVisible(false);
        }
      }

    });
  }

  /**
   * Applies the stored catalog items to the order through the facade; it does nothing when no
   * wrapper was received. It is called after loading, after a catalog result and after a price
   * table change, so the same items are applied again each time.
   */
  private void processarItensCatalgo() {
    if (catalogoWrapper != null) {
      try {
        facade.alterarCatalogoProdutos(catalogoWrapper);
      } catch (Exception e) {
        logger.error(TAG, e);
        handleError(e);
      }

    }
  }

  @Override
  public ICdaFacade getFacade() {
    return facade;
  }

  /**
   * Returns the delivery facade that onCreate and finish use for listener registration.
   */
  public IPedidoConfigEntregaFacade getFacadeEntrega() {
    IPedidoConfigEntregaFacade facadeEntrega = facade.getFacadeEntregaV2();
    return facadeEntrega;
  }

  public void atualizarTela() throws Exception {

  }

  /**
   * Returns null while the facade has not been built yet, instead of failing.
   */
  public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes() {

    return facade != null ? facade.getObservarAlteracoes() : null;

  }

  private AndroidHandlerValidation handler;

  @Override
  public AndroidHandlerValidation getHandler() {
    return handler;
  }

  /**
   * Registers the whole content view under the "tblItensPedido" key so that validation errors for
   * the items are attached to it; it needs the view from CdaFrame to exist.
   */
  private void configureHandler() {
    handler.add("tblItensPedido", "Items", new View[] { tela.getContentView() });
  }

  /**
   * Removes every listener onCreate registered, using the same plugin checks, and clears the
   * factory cache under the updated idPedido. Errors are reported, but super.finish still runs so
   * the screen always closes.
   */
  @Override
  public void finish() {
    if (facade != null) {
      try {
        if (configuracao.getConfigGeralLogic().getPluginEntrega().isAtivo()) {
          IPedidoConfigEntregaFacade facadeEntrega = facade.getFacadeEntregaV2();
          if (facadeEntrega != null) {
            facadeEntrega.getEventDelegator().removeListener(tela);
          }
        }
        if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo()) {
          IPedidoConfigParcelaFacade facadePedidoParcela = facade.getFacadePedidoParcela();
          if (facadePedidoParcela != null) {
            facadePedidoParcela.getEventDelegator().removeListener(tela);
          }
        }
        facade.getEventDelegatorPedidoProduto().removeListener(tela);
        facade.getEventDelegatorPedido().removeListener(tela);
        facade.getFacadeBloqueio().getEventDelegator().removeListener(tela);

        factory.limparCache(idPedido);
      } catch (Exception e) {
        logger.error(TAG, e);
        handleError(e);
      }
    }
    super.finish();
  }

  @Override
  public boolean isEditavel() {
    return facade.isEditavel(EOrigem.ANDROID.getSglOrigem());
  }

  /**
   * Logs validation failures before passing them on, so callers still receive the
   * ValidationException.
   */
  public void validarDadosObrigatorios() throws ValidationException {
    try {
      facade.validaDadosObrigatoriosPedido();
    } catch (ValidationException e) {
      logger.error(TAG, e);
      throw e;
    }
  }

  public BigDecimal getItemSelecionadoFatorEmbalagem() throws WSException {
    return facade.getItemSelecionadoFatorEmbalagem();
  }

  /**
   * A null package id is ignored; a non-numeric one makes Long.valueOf throw, which is caught and
   * reported like a facade error.
   */
  public void alterarItemEmbalagem(final String idProdutoEmbalagem) {
    handler.resetErros();
    if (idProdutoEmbalagem != null) {
      try {
        facade.alterarItemEmbalagem(Long.valueOf(idProdutoEmbalagem));
      } catch (Exception e) {
        logger.error(TAG, e);
        handleError(e);
      }
    }
  }

  /**
   * A quantity the check reports as below zero is turned into a WSException with a message key and
   * reported through the same catch as facade failures, so the facade is never called with it.
   */
  public void alterarItemQuantidadeEmbalagem(final BigDecimal quantidadeNova) {
    handler.resetErros();
    try {
      if (DecimalUtils.menorQueZero(quantidadeNova)) {
        throw new WSException("cda.standar.msg.item.quantidade.minima");
      }
      facade.alterarItemQuantidadeEmbalagem(quantidadeNova);

    } catch (Exception e) {
      logger.error(TAG, e);

      handleError(e);
    }
  }

  /**
   * The header selection changes from here on share one pattern: clear earlier validation errors
   * on the calling thread, then call the matching facade setter inside a background WsViewTask,
   * logging and reporting any failure. The view is updated through the facade's events, not by a
   * return value.
   */
  public void alterarProfissional(final String idProfissional) {
    handler.resetErros();

    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarUsuarioProfissional(idProfissional);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };

  }

  public void alterarLocal(final String idLocal) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarLocal(idLocal);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarLocalCobranca(final String idLocalCobranca) {
    handler.resetErros();

    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarLocalCobranca(idLocalCobranca);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarControleFlex(final String idControleFlex) {
    handler.resetErros();

    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarControleFlex(idControleFlex);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarFilial(final String idFilial) {
    handler.resetErros();

    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarFilialVenda(idFilial);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarSegmento(final String idSegmento) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarSegmento(idSegmento);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarTipoPedido(final String idTipoPedido) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarTipoPedido(idTipoPedido);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  /**
   * After a price table change the stored catalog items are applied again, so their prices follow
   * the new table.
   */
  public void alterarTabelaPreco(final String idTabelaPreco) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarTabelaPreco(idTabelaPreco);
          processarItensCatalgo();

        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  /**
   * Changing the payment condition would recreate existing parcels, so a confirmation is asked
   * only when the parcel plugin and parcels-by-condition are both active and there is at least one
   * parcel. Example: 3 existing parcels show the dialog; 0 parcels change the condition directly.
   */
  public void confirmarCondicaoPagamento(final String idCondicaoPagamento) {
    handler.resetErros();

    if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo()
        && configuracao.getConfigGeralLogic().getParcelaPorCondicaoPagamento().isAtivo()
        && facade.getFacadePedidoParcela().getNumeroParcelas() > 0) {
      WsDialog.showConfirmation(SISTEMA_TITULO, "standard.pedidoconfig.parcelas.alterar.condicao.pagamento.recria.parcelas",
          new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) {
              try {
                if (result == EButtonResult.OK) {
                  alterarCondicaoPagamento(idCondicaoPagamento);

                }
              } catch (Exception e) {
                logger.error(TAG, e);
                handleError(e);
              }
            }
          });
    } else {
      alterarCondicaoPagamento(idCondicaoPagamento);
    }

  }

  /**
   * Runs the condition change in the background; it is called either directly or from the
   * confirmation's OK.
   */
  private void alterarCondicaoPagamento(final String idCondicaoPagamento) {
    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarCondicaoPagamento(idCondicaoPagamento);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarTipoCobranca(final String idTipoCobranca) {
    handler.resetErros();
    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarTipoCobranca(idTipoCobranca);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };

  }

  public void alterarTipologia(final String idTipologia) {
    handler.resetErros();
    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarTipologia(idTipologia);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarOperacao(final String idOperacao) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarOperacao(idOperacao);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarGrupoParceiro(final String idGrupoParceiro) {
    handler.resetErros();
    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarGrupoParceiro(idGrupoParceiro);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarGrupoProduto(final String idGrupoProduto) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarGrupoProduto(idGrupoProduto);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };
  }

  public void alterarTipoProduto(final String idTipoProduto) {
    handler.resetErros();

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          facade.alterarTipoProduto(idTipoProduto);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };

  }

  /**
   * Background wrapper for buscarProdutos that reports errors itself; buscarProdutos throws them
   * to its caller instead.
   */
  public void pesquisarProdutos(final CdaDadosFiltroTO dados) {

    new WsViewTask(this) {

      @Override
      protected Void doInBackground(Void... params) {
        try {
          buscarProdutos(dados);
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };

  }

  public void buscarProdutos(CdaDadosFiltroTO dados) throws WSException, ValidationException {
    facade.pesquisarProdutos(dados);
  }

  /**
   * Both product screens receive the order id and product id; the grid variant differs only in the
   * activity class it starts.
   */
  public void abrirTelaPedidoProduto(Long idProduto) {

    HashMap<String, Object> parametros = new HashMap<String, Object>();
    parametros.put("IDPEDIDO", idPedido);
    parametros.put("ID_PRODUTO", idProduto);

    iniciarActivity(CdaProdutoActivity.class, parametros);
  }

  public void abrirTelaPedidoProdutoGrade(Long idProduto) {

    HashMap<String, Object> parametros = new HashMap<String, Object>();
    parametros.put("IDPEDIDO", idPedido);
    parametros.put("ID_PRODUTO", idProduto);

    iniciarActivity(CdaProdutoGradeActivity.class, parametros);
  }

  /**
   * Without a product key a select-a-product notice is shown; otherwise the image screen is
   * started by class name with the key as idProduto.
   */
  public void abrirTelaProdutoImagem(String chaveProduto) {
    if (chaveProduto == null) {
      WsDialog.showAvisoDialog(this, STANDARD_PEDIDO_ITENS_SELECIONE_PRODUTO);
    } else {
      HashMap<String, String> parametros = new HashMap<String, String>();
      parametros.put("idProduto", chaveProduto);
      iniciarActivity(ProdutoImagemActivity.class.getName(), parametros);
    }
  }

  /**
   * Builds the product context menu: remove and sale entries only for a product already in an
   * editable order, history always, and tax details only when the total with tax is nonzero.
   */
  public void abrirMenuOpcoesProduto(final CdaProdutoTO to) {
    WsContextMenu menu = new WsContextMenu(this);

    if (to.isExisteNoPedido() && isEditavel()) {
      menu.addItem(0, "cda.pedido.remover.item", new WsContextMenu.OnItemClickListener() {
        @Override
        public void onItemClick() throws Exception {
          removerPedidoProduto(to.getChave());
        }
      });
    }

    if (to.isExisteNoPedido() && isEditavel()) {
      menu.addItem(0, "Venda", new WsContextMenu.OnItemClickListener() {
        @Override
        public void onItemClick() throws Exception {
          abrirTelaProdutoVenda(to);
        }
      });
    }

    menu.addItem(0, "standard.pedido.pedidoproduto.menu.historico", new WsContextMenu.OnItemClickListener() {
      @Override
      public void onItemClick() throws Exception {
        abrirTelaProdutoHistorico(to);
      }
    });

    if (DecimalUtils.diferenteDeZero(to.getValorTotalComImposto())) {
      menu.addItem(0, "cda.pedido.produto.detalhes.imposto", new WsContextMenu.OnItemClickListener() {
        @Override
        public void onItemClick() throws Exception {
          abrirDialogImposto(to);
        }
      });
    }

    menu.show();

  }

  /**
   * Loads the product history through the facade before opening the dialog; a WSException is
   * reported and no dialog opens.
   */
  protected void abrirTelaProdutoHistorico(CdaProdutoTO to) {
    if (to == null) {
      WsDialog.showAvisoDialog(this, AppMessages.get("standard.pedido.itens.selecione.produto"));
    } else {
      try {
        CdaHistoricoTO produtoHistoricoTO = facade.buscarProdutoHistoricoTO(to.getChave());
        new CdaProdutoHistoricoDialog(this, to, produtoHistoricoTO).show();
      } catch (WSException e) {
        logger.error(TAG, e);
        handleError(e);
      }
    }
  }

  /**
   * Passes the negotiation-screen product configuration and the suggestion configuration to the
   * sale dialog.
   */
  protected void abrirTelaProdutoVenda(CdaProdutoTO to) {

    if (to == null) {
      WsDialog.showAvisoDialog(this, AppMessages.get("standard.pedido.itens.selecione.produto"));
    } else {
      new CdaProdutoVendaDialog(this, to,
          configuracao.getConfigPedidoProdutoTO(EPedidoConfigTelaExibicao.ANDROID_NEGOCIACAO),
          configuracao.getConfigSugestao());
    }

  }

  /**
   * With no product the key stays null and is passed as such to the facade; when the returned list
   * is empty or null a no-taxes notice is shown instead of the dialog.
   */
  public void abrirDialogImposto(CdaProdutoTO to) {
    String chave = null;
    if (to != null) {
      chave = to.getChave();
    }
    List<CdaImpostoVO> impostos = facade.getImpostoProdutoOuPedido(chave);
    if (ModelUtil.listNotEmpty(impostos)) {
      new CdaImpostoDialog(this, impostos).show();
    } else {
      WsDialog.showAvisoDialog(this, AppMessages.get("cda.pedido.imposto.detalhe.sem.impostos"));
    }

  }

  public void selecionarProduto(String chave) throws WSException, ValidationException {
    facade.selecionarProduto(chave);
  }

  /**
   * Checks connectivity before the online tax call; an offline device raises the runtime exception
   * in validConnection, which the task's catch reports like any facade error.
   */
  public void callWebService() {

    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {
        try {
          validConnection();
          facade.callWebService();

        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }
        return null;
      }
    };

  }

  /**
   * Treats both no active network and a network that is not connected as offline and throws with
   * the offline message key.
   */
  private void validConnection() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

    if ((activeNetworkInfo == null) || ((activeNetworkInfo != null) && !activeNetworkInfo.isConnected())) {
      throw new WSRuntimeException("cda.pedido.webservice.mobile.exception.offline");
    }
  }

  /**
   * Unlike the header changes, these item setters run on the caller's thread and let validation
   * and service exceptions reach the caller, so the view decides how to show them.
   */
  public void alterarItemQuantidade(BigDecimal quantidadeNova) throws ValidationException, WSException {
    facade.alterarItemQuantidade(quantidadeNova);
  }

  public void alterarItemPrecoVenda(BigDecimal precoVendaNovo) throws ValidationException {
    facade.alterarItemPrecoVenda(precoVendaNovo);
  }

  public void alterarItemDataPrevisaoFaturamento(Date dataPrevisaoFaturamento) throws ValidationException {
    facade.alterarItemDataPrevisaoFaturamento(dataPrevisaoFaturamento);
  }

  public void alterarItemPercentualDesconto(BigDecimal percentualDescontoNovo) throws ValidationException {
    facade.alterarItemPercentualDesconto(percentualDescontoNovo);
  }

  public void alterarItemValorDesconto(BigDecimal valorDescontoNovo) throws ValidationException {
    facade.alterarItemValorDesconto(valorDescontoNovo);
  }

  public void confirmarItem() throws WSException, ValidationException {
    facade.confirmarItem();
  }

  /**
   * Only keys already in the order get the confirmation; for any other key nothing happens.
   */
  public void removerPedidoProduto(final String chave) {

    if (facade.isExisteNoPedido(chave)) {
      WsDialog.showConfirmation(SISTEMA_TITULO, "cda.pedido.msg.remover.item.confirmacao", new DialogOnResultListener() {

        @Override
        public void onResultHandler(EButtonResult result) {
          try {
            if (result == EButtonResult.OK) {
              facade.removerPedidoProduto(chave);

              // The success message is shown on the view's coordinator layout right after removal.
              Snackbar
                  .make(tela.mCoordinator, AppMessages.get("cda.pedido.msg.remover.item.sucesso"), Snackbar.LENGTH_SHORT)
                  .show();
            } else {
              // On cancel the product is selected again, so the item being edited stays the one
              // the user was removing.
              facade.selecionarProduto(chave);
            }
          } catch (Exception e) {
            logger.error(TAG, e);
            handleError(e);

          }
        }

      });
    }

  }

  /**
   * Removes all selected ids in a single facade call after one confirmation; unlike
   * removerPedidoProduto there is no existence check.
   */
  public void removerItens(final List<String> idsSelecionados) {
    WsDialog.showConfirmation(SISTEMA_TITULO, "cda.pedido.msg.remover.itens.confirmacao", new DialogOnResultListener() {

      @Override
      public void onResultHandler(EButtonResult result) {


        try {
          if (result == EButtonResult.OK) {
            facade.removerProdutos(idsSelecionados);

            Snackbar.make(tela.mCoordinator, AppMessages.get("cda.pedido.msg.remover.itens.sucesso"), Snackbar.LENGTH_SHORT)
                .show();
          }
        } catch (Exception e) {
          logger.error(TAG, e);
          handleError(e);
        }


      }

    });
  }

  public void atualizaCampoDinamico(String identificador, String valor) throws Exception {
    facade.atualizaCampoDinamico(identificador, valor);
  }

  /**
   * Opens the signature viewer, editable only when the order is; its button reopens the pad, and
   * the dialog is kept in dialogFullScreen so a later successful save can close it.
   */
  private void abrirTelaVisualizacaoAssinatura() {
    dialogFullScreen = new AssinaturaFullScreenDialog(this, facade.getAssinatura(), isEditavel(), new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        abrirTelaAssinatura();
      }
    });
    dialogFullScreen.show();
  }

  /**
   * Mandatory order data is validated first, and a failure is reported without opening anything.
   * An editable order gets the signature pad; a finished one gets a viewer or a no-signature
   * message.
   */
  public void abrirTelaAssinatura() {
    try {
      facade.validaDadosObrigatoriosPedido();

      if (isEditavel()) {
        // The pad and its listener are created once and then reused on each opening.
        if (dialog == null) {
          dialog = new AssinaturaDialog(this, new Assinatura.OnSignatureListener() {

            @Override
            public void onSignatureConfirm(final Bitmap signatureBitmap) {
              // Success dialog prepared up front but shown only after the signature is stored; its
              // OK closes the pad and, when present, the full-screen viewer.
              WsDialogNovo.Builder b = new WsDialogNovo.Builder(CdaActivity.this).title(SISTEMA_TITULO)
                  .message("msg.assinatura.salva.sucesso").textPositiveButton("button.ok")
                  .handle(new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                      dialog.dismiss();

                      if (dialogFullScreen != null) {
                        dialogFullScreen.dismiss();
                      }
                    }
                  });
              // An existing signature needs the replace confirmation first; a new one is saved
              // straight away.
              if (facade.possuiAssinatura()) {
                substituirAssinatura(signatureBitmap, b);
              } else {
                alterarAssinatura(signatureBitmap);
                b.show();
              }
            }

            @Override
            public void onSignatureCancel() {
              dialog.dismiss();
            }

          });

        }
        dialog.show();
      } else {
        // For a finished order, a stored signature gets a read-only viewer whose button only
        // explains that the order is finished; no signature gets a message.
        if (facade.possuiAssinatura()) {
          new AssinaturaFullScreenDialog(this, facade.getAssinatura(), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Snackbar.make(tela.getContentView(), AppMessages.get("validacao.assinatura.pedido.finalizado"),
                  Snackbar.LENGTH_LONG).show();
            }
          });
        } else {
          Snackbar.make(tela.getContentView(), AppMessages.get("msg.pedido.sem.assinatura"), Snackbar.LENGTH_LONG)
              .show();
        }
      }


    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * Asks whether to replace the stored signature: yes saves the new one and shows the success
   * dialog built by the caller; no dismisses the pad without saving.
   */
  private void substituirAssinatura(final Bitmap signatureBitmap, final WsDialogNovo.Builder b) {
    new WsDialogNovo.Builder(this).title("sistema.titulo")
        .message("msg.deseja.substituir.assinatura")
        .textPositiveButton("button.sim")
        .textNegativeButton("button.nao").cancelable(true).closeAutomatically(true)
        .handle(new DialogOnResultListener() {

          @Override
          public void onResultHandler(EButtonResult result) throws Exception {
            if (result == EButtonResult.OK) {
              alterarAssinatura(signatureBitmap);
              b.show();
            } else {
              dialog.dismiss();
            }
          }

        }).show();

  }

  /**
   * The bitmap is encoded as PNG, which is lossless, so the quality value 100 has no effect; the
   * byte array is stored on the order.
   */
  private void alterarAssinatura(Bitmap signatureBitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    byte[] assinatura = baos.toByteArray();

    facade.alterarAssinatura(assinatura);
  }


  /**
   * Reopens the catalog with the current order: mandatory data is validated, the current ids are
   * written into this activity's own intent extras, and the order items are packed into a new
   * wrapper before the catalog service is run with this activity.
   */
  private void abrirTelaCatalogo() {
    try {
      facade.validaDadosObrigatoriosPedido();

      CdaDadosIniciaisTO dados = facade.getDadosIniciaisPedidoTO();

      Intent intent = getIntent();

      Bundle extras = intent.getExtras();
      extras.putLong("IDPEDIDO", idPedido);
      // NumberUtils.toLong gives 0 for a null or non-numeric id string. Example: a price table id
      // "12" becomes 12, while a missing condition id becomes 0.
      extras.putLong("IDCLIENTE", NumberUtils.toLong(dados.getIdCliente()));
      extras.putLong("IDLOCAL", NumberUtils.toLong(dados.getIdLocal()));
      extras.putLong("IDFILIAL", NumberUtils.toLong(dados.getIdFilialVenda()));
      extras.putLong("IDTIPOPEDIDO", NumberUtils.toLong(dados.getIdTipoPedido()));
      extras.putLong("IDTABELAPRECO", NumberUtils.toLong(dados.getIdTabelaPreco()));
      extras.putLong("IDCONDICAOPAGAMENTO", NumberUtils.toLong(dados.getIdCondicaoPagamento()));
      extras.putLong("IDTIPOCOBRANCA", NumberUtils.toLong(dados.getIdTipoCobranca()));
      extras.putLong("IDPEDIDOCATALOGO", idCatalogo);


      CatalogoWrapper cw = new CatalogoWrapper();
      Map<Long, CatalogoItemTO> itensPedido = new HashMap<Long, CatalogoItemTO>();

      List<CdaProdutoTO> itens = facade.getPedidoProdutoTOList();
      CatalogoItemTO.Builder builderProduto = new CatalogoItemTO.Builder();
      // The builder is reused, but all four fields are set again on each pass before build. Items
      // are keyed by product id, so a second item for the same product replaces the first.
      for (CdaProdutoTO to : itens) {
        Long idProduto = to.getIdProduto();
        builderProduto.idProduto(idProduto).precoVenda(to.getPrecoVenda()).quantidade(to.getQuantidade())
            .valorDesconto(to.getValorDesconto());
        itensPedido.put(idProduto, builderProduto.build());
      }
      cw.setItensPedido(itensPedido);

      extras.putSerializable("CATALOGO_WRAPPER", cw);

      intent.putExtras(extras);

      // The catalog service is looked up through its catalog interface and run as the general menu
      // service type.
      IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalCatalogoService.class,
          false);
      service.execute(this);

    } catch (Exception e1) {
      logger.error(TAG, e1);
      handleError(e1);
    }
  }

  /**
   * Finalization checks in order: minimum value for the payment condition, then credit limit. If a
   * tax calculation is pending only a notice is shown. Otherwise pending approvals are fetched,
   * and none leads straight to finalizarPedido while some are listed in a dialog first.
   */
  public void validaDadosObrigatoriosFinalizarPedido() {
    try {
      facade.validarValorMinimoCondicaoPagamento();
      facade.validarLimiteCredito();

      boolean calcularImposto = facade.isCalcularImposto();
      if (calcularImposto) {
        dialogCalcularImposto();
      } else {
        // A null or empty approval list counts as nothing to approve.
        List<CdaAprovacaoTO> msgAprovacaoMap = facade.validarAprovacaoFinalizarPedido();

        if ((msgAprovacaoMap == null) || msgAprovacaoMap.isEmpty()) {
          finalizarPedido();
        } else {


          DisplayMetrics dm = getResources().getDisplayMetrics();
          // Converts 8 and 24 dp to pixels for the dialog padding; the cast truncates. Example: at
          // density 2.0 they give 16 and 48 px.
          final int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
          final int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);

          WsLinearLayout mContentView = new WsLinearLayout(this).padding(dpi_8, dpi_8, dpi_24, 0).vertical();

          WsLabel lblTitle = new WsLabel(this, "cda.pedido.msg.pedido.aprovacao");
          // The paddings in this dialog are raw pixels, unlike dpi_8 and dpi_24, so their size
          // varies with screen density.
          lblTitle.setPadding(28, 0, 0, 16);
          lblTitle.setTypeface(null, Typeface.NORMAL);
          lblTitle.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
          lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          mContentView.addViewMatchWrap(lblTitle);

          WsLinearLayout mAprovacoesView = new WsLinearLayout(this).padding(8, 8, 8, 8).vertical();

          // One row per approval, each preceded by a separator, with a pending icon next to its
          // observation text.
          for (CdaAprovacaoTO aprovacaoTO : msgAprovacaoMap) {
            mAprovacoesView.addView(WsAndroidViewUtil.getSeparatorH(this, null, null));

            WsLinearLayout mAprovacao = new WsLinearLayout(this);
            mAprovacao.setPadding(24, 0, 0, 0);

            ImageView imgSituacaoAprovacao = new ImageView(this);
            imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
            imgSituacaoAprovacao.setAdjustViewBounds(true);
            mAprovacao.addViewWrapWrap(imgSituacaoAprovacao, 0f);

            WsLabel lblMsgAprovacao = new WsLabel(this, aprovacaoTO.getObservacao(), WsLabel.STYLE_NOVOPADRAO);
            lblMsgAprovacao.setPadding(8, 4, 0, 0);
            lblMsgAprovacao.setGravity(Gravity.BOTTOM);

            lblMsgAprovacao.setTypeface(null, Typeface.NORMAL);
            lblMsgAprovacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            lblMsgAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mAprovacao.addViewMatchWrap(lblMsgAprovacao, 1f);

            mAprovacoesView.addViewMatchWrap(mAprovacao);

            // When an approval names products, their descriptions go in a nested vertical layout
            // inside a ScrollView under that approval's row.
            List<CdaAprovacaoProdutoTO> aprovacaoProdutoList = aprovacaoTO.getProdutoList();
            if ((aprovacaoProdutoList != null) && (aprovacaoProdutoList.size() > 0)) {

              WsLinearLayout mAprovacaoProdutos = new WsLinearLayout(this);
              mAprovacaoProdutos.setPadding(24, 0, 0, 0);
              mAprovacaoProdutos.setOrientation(LinearLayout.VERTICAL);

              for (CdaAprovacaoProdutoTO aprovacaoProdutoTO : aprovacaoProdutoList) {
                WsLabel lblDescricaoProduto = new WsLabel(this, aprovacaoProdutoTO.getDescricao(), WsLabel.STYLE_NOVOPADRAO);
                lblDescricaoProduto.setPadding(8, 4, 0, 8);
                lblDescricaoProduto.setGravity(Gravity.BOTTOM);

                lblDescricaoProduto.setTypeface(null, Typeface.NORMAL);
                lblDescricaoProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
                lblDescricaoProduto.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mAprovacaoProdutos.addViewMatchWrap(lblDescricaoProduto, 1f);

              }

              ScrollView scrollView = new ScrollView(this);
              scrollView.addView(mAprovacaoProdutos);

              mAprovacoesView.addViewMatchWrap(scrollView);
            }

          }

          mContentView.addViewMatchWrap(mAprovacoesView);

          // OK in the approval dialog continues to finalizarPedido; cancel leaves the order as it
          // is.
          WsDialog.showCustomDialog(this, SISTEMA_TITULO, mContentView, "ok", "cancelar", new DialogOnResultListener() {

            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
              if (EButtonResult.OK == result) {
                finalizarPedido();
              }
            }
          });

        }
      }
    } catch (CdaValorMinimoCondicaoException e1) {
      // The minimum-value and credit-limit exceptions only show their message in a notice; they
      // are not logged or passed to handleError.
      WsDialog.showAvisoDialog(e1.getMessage());
    } catch (CdaLimiteCreditoExceptionException e1) {
      WsDialog.showAvisoDialog(e1.getMessage());
    } catch (Exception e1) {
      logger.error(TAG, e1);
      handleError(e1);
    }

  }

  /**
   * After confirmation, a required but missing signature shows a toast and opens the pad, and a
   * pending tax calculation shows a notice. Otherwise the additional fields are copied from the
   * screen before validation, so validation sees what was typed. Finalization is then requested,
   * the fields are saved and printing is offered.
   */
  private void finalizarPedido() {
    WsDialog.showConfirmation(this, SISTEMA_TITULO, "standard.pedido.msg.pedido.finalizado.apos.sync.confirmacao",
        new DialogOnResultListener() {

          @Override
          public void onResultHandler(EButtonResult result) {
            if (result == EButtonResult.OK) {
              try {
                boolean isAssinaturaObrigatoria = facade.isAssinaturaObrigatoria();
                boolean possuiAssinatura = facade.possuiAssinatura();
                if (isAssinaturaObrigatoria && (!possuiAssinatura)) {
                  Toast.makeText(getApplicationContext(), AppMessages.get("msg.assinatura.obrigatoria"),
                      Toast.LENGTH_LONG).show();
                  abrirTelaAssinatura();
                } else {
                  boolean calcularImposto = facade.isCalcularImposto();
                  if (calcularImposto) {
                    dialogCalcularImposto();
                  } else {
                    tela.alterarCamposAdicionais();
                    facade.validaDadosObrigatoriosFinalizarPedido();
                    solicitaFinalizacaodePedido();
                    facade.saveCampos();
                    solicitaImpressaoPedido();
                  }
                }
              } catch (Exception e) {
                logger.error(TAG, e);
                handleError(e);
              }
            }
          }

        });
  }

  /**
   * Printing is offered only when Android printing is enabled in the general configuration, and
   * runs only on OK.
   */
  private void solicitaImpressaoPedido() {
    boolean ativo =
        configuracao.getConfigGeralLogic().getHabilitarImpressaoAndroid().isAtivo();
    if (ativo) {
      WsDialog.showConfirmation("cda.pedido.relatorio.msg.confirmacao", new DialogOnResultListener() {

        @Override
        public void onResultHandler(EButtonResult result) throws Exception {
          if (result == EButtonResult.OK)
            tela.imprimir();

        }

      });
    }

  }


  /**
   * Shows the notice that taxes must be calculated; callers stop the finalization flow after it.
   */
  private void dialogCalcularImposto() {
    WsDialog.showAvisoDialog("cda.pedido.msg.calcular.imposto");
  }

  /**
   * Saves only an editable order, after validating mandatory data and copying the screen's
   * additional fields into it. saveCampos in finally runs even for a non-editable order or a
   * failed validation, and its own failure is reported separately.
   */
  public void gravarPedido() {
    try {
      if (isEditavel()) {

        facade.validaDadosObrigatoriosPedido();

        tela.alterarCamposAdicionais();
        facade.commitGravacao();
        exibeMensagemGravadoComSucesso();
      }
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    } finally {
      try {
        facade.saveCampos();
      } catch (Exception e) {
        logger.error(TAG, e);
        handleError(e);
      }
    }
  }

  /**
   * Método para alterar valores dos campos dinâmicos que serão mostrados em tela.
   *
   * @param map o {@link Map} contendo os campos dinamicos a serem alterados
   */
  public void alterarCamposDinamicos(Map<Long, String> map) {
    try {
      facade.alterarCampos(map);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * Returns null when the facade fails, after reporting the error.
   */
  public CdaDadosFiltroTO getDadosFiltroProdutos() {
    CdaDadosFiltroTO dados = null;
    try {
      dados = facade.getDadosFiltroProdutos();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return dados;
  }

  public List<CdaProdutoTO> getPedidoProdutoTOList() {
    return facade.getPedidoProdutoTOList();
  }

  /**
   * Selects the parcel by its order number as a string, changes the value and confirms it.
   */
  public void alterarValorParcela(PedidoConfigParcelaTO parcela, BigDecimal valor) {
    try {
      IPedidoConfigParcelaFacade facadePedidoParcela = facade.getFacadePedidoParcela();
      facadePedidoParcela.selecionarParcela(String.valueOf(parcela.getOrdem()));
      facadePedidoParcela.alterarValor(valor);
      facadePedidoParcela.confirmarParcela();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * The date change also calls atualizarParcelas after confirming, which the value change does not
   * do.
   */
  public void alterarDataVencimentoParcela(PedidoConfigParcelaTO parcela, Date data) {
    try {
      IPedidoConfigParcelaFacade facadePedidoParcela = facade.getFacadePedidoParcela();
      facadePedidoParcela.selecionarParcela(String.valueOf(parcela.getOrdem()));
      facadePedidoParcela.alterarDataVencimento(data);
      facadePedidoParcela.confirmarParcela();
      facadePedidoParcela.atualizarParcelas();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * After confirmation this runs, in order: confirm the current parcel, remove the temporary one,
   * redistribute the values and refresh the parcels.
   */
  public void redistribuirParcelas() {
    try {
      WsDialog.showConfirmation(SISTEMA_TITULO, "standard.pedidoconfig.parcelas.redistribuir.valores.parcelas",
          new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) {
              try {
                if (result == EButtonResult.OK) {
                  IPedidoConfigParcelaFacade facadePedidoParcela = facade.getFacadePedidoParcela();
                  facadePedidoParcela.confirmarParcela();
                  facadePedidoParcela.removerParcelaTemporaria();
                  facadePedidoParcela.redistribuirParcelas();
                  facadePedidoParcela.atualizarParcelas();


                }
              } catch (Exception e) {
                logger.error(TAG, e);
                handleError(e);
              }
            }
          });
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * Returns 0 when the parcel facade fails, after reporting the error.
   */
  public long getQtdeParcelas() {
    long qtde = 0;
    try {
      qtde = facade.getFacadePedidoParcela().getNumeroParcelas();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return qtde;
  }

  /**
   * The delivery setters call the delivery facade directly on the caller's thread, with no
   * background task and no clearing of earlier validation errors.
   */
  public void alterarDataEntrega(Date data) {
    try {
      facade.getFacadeEntregaV2().alterarDataEntrega(data);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public void alterarTipoFrete(String idTipoFrete) {
    try {
      facade.getFacadeEntregaV2().alterarTipoFrete(idTipoFrete);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public void alterarLocalEntrega(String idLocalEntrega) {
    try {
      facade.getFacadeEntregaV2().alterarLocalEntrega(idLocalEntrega);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public void buscarFlexTO() {
    try {
      facade.buscarFlexTO();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  /**
   * Lets the facade's ValidationException for that delivery order reach the caller.
   */
  public void validaEntrega(Long ordem) throws ValidationException {
    facade.validarEntrega(ordem);
  }

  /**
   * Returns null when the facade fails, after reporting the error.
   */
  public CdaContadoresTO getContadores() {
    CdaContadoresTO contadores = null;
    try {
      contadores = facade.getContadores();
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
    return contadores;
  }

  public boolean isUtilizaImpostoOnline() {
    return facade.isUtilizaImpostoOnline();
  }

  public void setCalcularImposto(boolean isCalcular) {
    facade.setCalcularImposto(isCalcular);
  }

  /**
   * The discount-type operations report failures themselves, while the search below passes
   * straight through to the facade.
   */
  public void alterarTipoDesconto(Long idTipoDesconto, BigDecimal percentual) {
    try {
      facade.alterarTipoDesconto(idTipoDesconto, percentual);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public void removerTipoDesconto(Long idTipoDesconto) {
    try {
      facade.removerTipoDesconto(idTipoDesconto);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public void adicionarTipoDesconto(Long idTipoDesconto) {
    try {
      facade.adicionarTipoDesconto(idTipoDesconto);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
    }
  }

  public List<CdaTipoDescontoTO> buscarTipoDescontoTOList(boolean buscarTipoDescontoPedido, String valorPesquisa) {
    return facade.buscarTipoDescontoTOList(buscarTipoDescontoPedido, valorPesquisa);
  }

  /**
   * Reads the sell-by-package parameter with false as its default; if reading fails, the error is
   * reported and true is returned.
   */
  public boolean isUtilizaVendaPorEmbalagem() {
    boolean UtilizaVendaPorEmbalagem = false;
    try {
      UtilizaVendaPorEmbalagem =
          getParam.getBoolean("sim3g.pedido.embalagem.utilizavendaporembalagem", false);
    } catch (Exception e) {
      logger.error(TAG, e);
      handleError(e);
      UtilizaVendaPorEmbalagem = true;
    }
    return UtilizaVendaPorEmbalagem;
  }

  /**
   * The report display flags are held by the facade, so each getter and setter pair reads and
   * writes the facade's state.
   */
  public boolean isExibeValoresRelatorio() {
    return facade.isExibeValoresRelatorio();
  }

  public void setExibeValoresRelatorio(boolean exibeValoresRelatorio) {
    facade.setExibeValoresRelatorio(exibeValoresRelatorio);
  }

  public boolean isExibePrecoOriginalRelatorio() {
    return facade.isExibePrecoOriginalRelatorio();
  }

  public void setExibePrecoOriginalRelatorio(boolean exibePrecoOriginalRelatorio) {
    facade.setExibePrecoOriginalRelatorio(exibePrecoOriginalRelatorio);
  }

  public boolean isExibePrecoVendaRelatorio() {
    return facade.isExibePrecoVendaRelatorio();
  }

  public void setExibePrecoVendaRelatorio(boolean exibePrecoVendaRelatorio) {
    facade.setExibePrecoVendaRelatorio(exibePrecoVendaRelatorio);
  }

  public boolean isExibePrecoTotalRelatorio() {
    return facade.isExibePrecoTotalRelatorio();
  }

  public void setExibePrecoTotalRelatorio(boolean exibePrecoTotalRelatorio) {
    facade.setExibePrecoTotalRelatorio(exibePrecoTotalRelatorio);
  }

  public CdaRelatorioTO getPedidoRelatorioTO() throws Exception {
    return facade.getPedidoRelatorioTO();
  }

  public byte[] getAssinatura() {
    return facade.getAssinatura();
  }

  /**
   * Reads the order number from the facade's order identification.
   */
  public String getNumeroPedido() {
    return facade.getPedidoIdentificacao().getNumeroPedido();
  }

  public String getIndexador() {
    return facade.getIndexador();
  }

  /**
   * In the background, an order that is not finalized is validated and committed before printing.
   * A commit failure is reported and printing still happens, while a validation failure reaches
   * the outer catch and skips printing.
   */
  private void imprimirPedido() {


    new WsViewTask(this) {
      @Override
      protected Void doInBackground(Void... params) {

        try {
          if (!facade.isFinalizado()) {
            facade.validaDadosObrigatoriosPedido();
            try {
              facade.commitGravacao();
            } catch (RepositoryException e) {
              AndroidExceptionHandler.handle(e);
            } catch (Exception e) {
              AndroidExceptionHandler.handle(e);
            }
          }
          tela.imprimir();
        } catch (Throwable e) {
          AndroidExceptionHandler.handle(e);
        }
        return null;

      }
    };
  }


}
