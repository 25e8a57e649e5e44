/*
 * Shows a list of orders for one client (or one attendance), loads it when the screen opens, and
 * lets the user refine it through a filter dialog or act on one order through a context menu.
 * onCreate reads the client, user and attendance ids from the intent, builds the listing facade
 * and the frame, and registers the frame as a listener on the facade. That registration is how
 * results from every buscarNovoPedidoLista call reach the screen, since this class never uses
 * their return values. The filter path is the search menu item, then abrirTelaPesquisa, then the
 * dialog, then pesquisar. The context menu path is opcoesPedidoMenuContexto, then the option
 * click, then startContextMenuItemActivity. Both paths end by refreshing the frame from the
 * facade's current list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.TelaOpcoesConsultaComparator;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Access to the screen is bound to this rule key. Validation failures go to the
 * AndroidHandlerValidation held in the handler field, which getHandler exposes to the base
 * activity.
 */
@Rule("mobile.regra.acesso.consulta.vendaporpedido")
public class ConsultaNovoPedidoActivity extends ActionBarActivity {

   private IClienteFacade clienteFacade;
   private IConsultaPedidoListagemFacade facade;
   private IConsultaPedidoListagemFacadeFactory factory;
   private ConsultaNovoPedidoFrame frame;
   private Long usuario;
   /**
    * Request code shared by every activity started from here, so onActivityResult can route all of
    * their results through one case.
    */
   public static final int REQUEST_EDICAO_PEDIDO = 43;
   /**
    * Id of the last order opened by iniciarTelaPedido. onActivityResult falls back to it when the
    * result carries no id.
    */
   private Long idPedidoEditado;
   private Long cliente;
   /**
    * Zero means no attendance. onCreate then runs the date-based default search instead of the
    * attendance search.
    */
   private long idAtendimento;
   /**
    * Filter options loaded by the default search in onCreate. They are only assigned, never read,
    * in this class.
    */
   private DadosIniciaisPedidoListagemTO dadosIniciaisPedidoListagemTO;
   /**
    * Filter chosen in the last confirmed search. It is passed back into the dialog so the next
    * opening starts from the previous choice.
    */
   private DadosIniciaisPedidoListagemTO dadosIniciasSelecionado;

   private IPedidoFacade facadePedido;
   public static String TIPONOVOPEDIDO = "TIPONOVOPEDIDO";
   public static String IDUSUARIO = "IDUSUARIO";
   public static String IDPEDIDOORIGEM = "IDPEDIDOORIGEM";

   static final int DATE_DIALOG_ID = 0;
   /**
    * Cache of the dialog's filter options. It is filled by onCreate or, when still null, lazily by
    * abrirTelaPesquisa, so the options are fetched at most once per screen.
    */
   private DadosIniciaisPedidoListagemTO dadosInicias;

   AndroidHandlerValidation handler = new AndroidHandlerValidation();

   /**
    * Scroll offset of the list. It is reset to 0 after each confirmed dialog search so new results
    * show from the top.
    */
   private int scrollPosition = 0;


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


   // Bundle.getLong returns 0 for a missing key, so a missing CLIENTE or USUARIO becomes 0 rather
   // than null.
   Bundle extras = getIntent().getExtras();
      if (extras != null) {
         cliente = extras.getLong("CLIENTE");
         usuario = extras.getLong("USUARIO");
         if (extras.containsKey("ATENDIMENTO")) {
            idAtendimento = (Long)extras.getLong("ATENDIMENTO");
         }
      }

      try {

         facadePedido = null;
         factory = ServiceManager.get(IConsultaPedidoListagemFacadeFactory.class);
         facade = factory.novo();
         IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
         clienteFacade = clienteFacadeFactory.create(usuario);
         // The client facade only needs the id selected. The other fields are empty strings, the
         // current date and true.
         ClienteTO clienteTO = new ClienteTO(cliente, "", "", "", DateUtil.newDate(), true);
         clienteFacade.selecionarCliente(clienteTO);
         frame = new ConsultaNovoPedidoFrame(this);
         facade.getEventDelegatorPedidoListener().addListener(frame);
         setContentView(frame.getRootView());
         // When the caller asks for a preset search, realizarPesquisaAction runs synchronously on
         // this thread. Otherwise the default search runs inside a WsViewTask.
         boolean realizarPesquisa = (Boolean) extras.getBoolean("REALIZARPESQUISA", false);

         if (!realizarPesquisa) {

            new WsViewTask(this) {
               @Override
               protected Void doInBackground(Void... params) {

                  try {
                     // An attendance id wins over any date filter. Only the orders of that
                     // attendance are fetched.
                     if (idAtendimento != 0L) {
                        facade.buscarNovoPedidoListaDoAtendimento(idAtendimento);
                     } else {


                        dadosIniciaisPedidoListagemTO = facade.getDadosIniciaisPedidoListagemTO();
                        dadosInicias = dadosIniciaisPedidoListagemTO;

                        IGetParam getParam = ServiceManager.get(IGetParam.class);
                        String qtdeDias = getParam.getString("sim3g.consulta.qtdediasconsultapadrao");
                        // The start date goes back by the configured number of days. With "30" it
                        // is today minus 30 days. With no parameter it is today. A non-numeric
                        // value throws and is caught below.
                        Date dataDE = DateUtil.add(DateUtil.newDate(), qtdeDias != null ? - (Integer.parseInt(qtdeDias)) : 0);
                        Date dataATE = DateUtil.newDate();

                        HashSet<Long> clientes = new HashSet<Long>();

                        HashSet<Long> unidadesDeVenda = new HashSet<Long>();

                        HashSet<Long> unidadesDeFaturamento = new HashSet<Long>();

                        HashSet<Long> segmentos = new HashSet<Long>();

                        HashSet<Long> tipos = new HashSet<Long>();

                        HashSet<Long> situacoes = new HashSet<Long>();


                        HashSet<Long> safras = new HashSet<Long>();

                        HashSet<Long> situacaoAprovacaoList = new HashSet<Long>();

                        // Empty id sets and the zero and empty-string arguments leave those
                        // filters open. Only the date range, client, user and attendance restrict
                        // this default search.
                        facade.buscarNovoPedidoLista(dataDE, dataATE, clientes, unidadesDeVenda, unidadesDeFaturamento, segmentos, tipos, situacoes, 0L, "", 0L, "0", "0", safras, true, false, cliente, usuario, idAtendimento, true, "", situacaoAprovacaoList);

                     }
                  } catch (Throwable e) {
                     AndroidExceptionHandler.handle(e);
                  }
                  return null;
               }
            };
         }
         else {
            realizarPesquisaAction(extras, realizarPesquisa);
         }

         exibirTutorial(frame, EWSTutorialFuncionalidade.CON_HISTORICOPEDIDO.toString(), true);

      } catch (Throwable e) {
         AndroidExceptionHandler.handle(e);
      }
   }

   @Override
   public Object getHandler() {
      return handler;
   }

   private void realizarPesquisaAction(Bundle extras, boolean realizarPesquisa) {
      if (realizarPesquisa) {
         try {
         // Status codes map to 1, 2 or 3. Any other or missing code keeps 0.
         String status = (String) extras.get("PARAMETROSTATUS");
         long st = 0L;
         if (status != null) {
            if (status.equals("NT")) {st = 1L;}
            if (status.equals("TR")) {st = 2L;}
            if (status.equals("NE")) {st = 3L;}
         }
         Long situacao = (Long) extras.get("TIPOSITUACAOPEDIDO");
         Set<Long> sit = new HashSet<Long>(0);
         if (situacao != null ) {
               {sit.add(situacao);}
         }

         // The user hierarchy is included unless the caller passes HIERARQUIAUSUARIO explicitly.
         boolean hierarquiaUsuario = true;

         if (extras.containsKey("HIERARQUIAUSUARIO")) {
            hierarquiaUsuario = (Boolean) extras.getBoolean("HIERARQUIAUSUARIO");
         }

            HashSet<Long> situacaoAprovacaoList = new HashSet<Long>();

            // Null date range and null sets leave those filters out. Only the situation, status,
            // user, client and attendance from the intent apply.
            facade.buscarNovoPedidoLista(null, null, null, null, null, null, null, sit, st, null, usuario, "0", "0", null, false, false, cliente, usuario, idAtendimento, hierarquiaUsuario, null, situacaoAprovacaoList);
         } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
         }

      }
   }

   public void setScrollPosition(int scrollPosition) {
      this.scrollPosition = scrollPosition;
   }

   public int getScrollPosition() {
      return scrollPosition;
   }



   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
         case REQUEST_EDICAO_PEDIDO: {
            switch (resultCode) {
               // Result code 250 carries the edited order's id in the extras. Any other result
               // refreshes the order remembered by iniciarTelaPedido.
               case 250: {
                  long idPedidoEditado = (Long) data.getExtras().getLong("IDPEDIDOEDITADO");
                  atualizaPedido(idPedidoEditado);
                  break;
               }
               default: {
                  atualizaPedido(idPedidoEditado);
                  break;
               }
            }
         }
      }
   }

   /**
    * A null id skips reloading a single order but still redraws the list and the client value
    * summary from the facade.
    */
   private void atualizaPedido(Long idPedidoEditado) {
      try {
         if (idPedidoEditado != null){
            this.facade.atualizarPedido(idPedidoEditado);
         }
         this.frame.atualizarPedidoLista(facade.getPedidoLista(), facade.getResumoValoresCliente());
      } catch (Exception e) {
         AndroidExceptionHandler.handle(e);
      }
   }


   public void iniciarTelaPedido(String chave) {
      HashMap parametros = new HashMap();
      try {
         // A non-numeric key throws NumberFormatException, which is handled below, so no activity
         // is started.
         idPedidoEditado = new Long(chave);
         parametros.put("IDPEDIDO", idPedidoEditado);
         parametros.put("IDUSUARIO", this.usuario);
         iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, REQUEST_EDICAO_PEDIDO);
      } catch (Exception e) {
         AndroidExceptionHandler.handle(e);
      }
   }


   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuItem buttonEditar;
      // The search item is left out when this screen was started from a UltimoAtendimentoActivity,
      // so only the help item (id 1) is added there.
      if (!this.getCallingActivity().getClassName().contains("UltimoAtendimentoActivity")) {
         buttonEditar = menu.add(Menu.NONE, 0, Menu.NONE, AppMessages.get("button.pesquisar"));

         buttonEditar.setIcon(R2.drawable.ic_mono_search);
         MenuItemCompat.setShowAsAction(buttonEditar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

         // Registers the search button in the tutorial once the menu view exists
         Handler handler = new Handler();
         handler.post(new Runnable() {
            public void run() {

               // Looks up the view with id 0, the id given to the search item above, to anchor the
               // tutorial circle on it.
               View menuItemView = findViewById(0);
               configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).
                       codigo(EWSTutorialControle.CON_HISTORICOPEDIDO_Pedido_btnPesquisar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());

            }
         });
      }
      MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
      btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
      MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

      return super.onCreateOptionsMenu(menu);
   }


   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The superclass call comes first, and the method returns false for every item.
      super.onOptionsItemSelected(item);
      switch (item.getItemId()) {
         case 0: { //BOTAO Pesquisar
            // The search work is started through a WsViewTask showing the "searching" message.
            // abrirTelaPesquisa itself moves the dialog onto the UI thread.
            new WsViewTask(this, "pedido.msg.pesquisando") {
               protected Void doInBackground(Void... params) {
                  abrirTelaPesquisa();
                  return null;
               }
            };
            break;
         }
         case 1: { //Ajuda
            exibirTutorial(frame, EWSTutorialFuncionalidade.CON_HISTORICOPEDIDO.toString(), false);
            break;
         }
          case (android.R.id.home): {
            // The home/up button closes the screen.
            super.finish();
            break;
         }
      }

      return false;
   }


   public void abrirTelaPesquisa() {
      // If a WsDialogNovo dialog is already showing, nothing happens, which keeps repeated taps
      // from stacking filter dialogs.
      if (WsDialogNovo.dialog == null || !WsDialogNovo.dialog.isShowing()) {
         try {
            // A failure here is handled, but the dialog is still built, possibly with null
            // options.
            dadosInicias = dadosInicias == null ? facade.getDadosIniciaisPedidoListagemTO() : dadosInicias;
         } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
         }

         Callable<Void> callable = new Callable<Void>() {
            public Void call() throws Exception {
               final ConsultaNovoPedidoSearchDialogFrame telaDialog = new ConsultaNovoPedidoSearchDialogFrame(ConsultaNovoPedidoActivity.this, dadosInicias, dadosIniciasSelecionado);
               WsDialogNovo.Builder builder = new WsDialogNovo.Builder(ConsultaNovoPedidoActivity.this).title("consulta.filtros").view(telaDialog.getRootView())
                       .textPositiveButton(AppMessages.get("pedido.consulta.button.pesquisar")).textNegativeButton(AppMessages.get("agenda.resumo.cancelar")).cancelable(true).handle(new DialogOnResultListener() {
                  public void onResultHandler(EButtonResult result) throws Exception {
                     // Cancel or dismiss leaves the list and the stored filter unchanged.
                     if (result == EButtonResult.OK) {
                        try {
                           DadosIniciaisPedidoListagemTO dados = telaDialog.getDadosSelecionados();

                           EmptyEntityValidator val = new EmptyEntityValidator();
                           // The start date is checked against the end date as its maximum. A
                           // start after the end fails with the "end date smaller" message key.
                           RangeDateValidator validator = new RangeDateValidator("", "agenda.resumo.datafimmenor").max(dados.getPeriodoAte());
                           val.get("filtroDataInicio").add(validator).value(dados.getPeriodoDe());

                           // The boolean result is not read. pesquisar is reached whenever isValid
                           // returns, and an exception from it skips the search through the catch
                           // below.
                           val.isValid();
                           pesquisar(dados);
                           setScrollPosition(0);
                        } catch (Exception e) {
                           AndroidExceptionHandler.handle(e);
                        }
                     }
                  }
               });
               builder.show();
               return null;
            }
         };

         // The dialog must be built on the UI thread. runOnUiThread runs the task at once when
         // already there, or posts it otherwise. task.get then blocks the calling thread until
         // builder.show has returned.
         FutureTask<Void> task = new FutureTask<Void>(callable);
         runOnUiThread(task);
         try {
            task.get();
         } catch (InterruptedException e) {
            AndroidExceptionHandler.handle(e);
         } catch (ExecutionException e) {
            AndroidExceptionHandler.handle(e);
         }
      }
   }

   /**
    * Counts matching orders first and only fetches the list when the count fits the configured
    * limit. Otherwise it shows a warning with both numbers.
    */
   @SuppressWarnings("unchecked")
   public void pesquisar(final DadosIniciaisPedidoListagemTO dados) throws Exception {


      // Stored before anything can fail, so the dialog reopens with this filter even if the count
      // throws.
      this.dadosIniciasSelecionado = dados;


      HashSet<Long> clienteList = new HashSet<Long>();
      // A screen opened for one client searches only that client, whatever the dialog selected.
      // For example, cliente 15 gives {15}. A null or 0 client uses the dialog's client list.
      if (this.cliente!=null && this.cliente!=0) {
         clienteList.add(this.cliente);
      }
      else {
         for (ComboTO cliente : dados.getClientePedidoList()) {
            clienteList.add(cliente.getIdLong());
         }
      }

      HashSet<Long> unidadeVendaList = new HashSet<Long>();
      for (ComboTO unidadeVenda : dados.getUnidadeVendaPedidoList()) {
         unidadeVendaList.add(unidadeVenda.getIdLong());
      }

      HashSet<Long> unidadeFaturamentoList = new HashSet<Long>();
      for (ComboTO unidadeFaturamento : dados.getUnidadeFaturamentoPedidoList()) {
         unidadeFaturamentoList.add(unidadeFaturamento.getIdLong());
      }

      HashSet<Long> segmentoList = new HashSet<Long>();
      for (ComboTO segmento : dados.getSegmentoPedidoList()) {
         segmentoList.add(segmento.getIdLong());
      }
      HashSet<Long> tipoList = new HashSet<Long>();
      for (ComboTO tipo : dados.getTipoPedidoList()) {
         tipoList.add(tipo.getIdLong());
      }

      HashSet<Long> sitaucaoList = new HashSet<Long>();
      for (ComboTO situacao : dados.getTipoSituacaoList()) {
         sitaucaoList.add(situacao.getIdLong());
      }

      HashSet<Long> safraList = new HashSet<Long>();
      for (ComboTO safra : dados.getSafraList()) {
         safraList.add(safra.getIdLong());
      }

      boolean isFiltroPeriodo;
      // Selector 1 filters by period and 2 by agricultural year. Any other value enables neither
      // flag.
      if (dados.getFiltroSelecionado() == 1) {
         isFiltroPeriodo = true;
      }
      else {
         isFiltroPeriodo = false;
      }

      boolean isFiltroAnoAgricola;

      if (dados.getFiltroSelecionado() == 2) {
         isFiltroAnoAgricola = true;
      }
      else {
         isFiltroAnoAgricola = false;
      }

       HashSet<Long> situacaoAprovacaoList = new HashSet<Long>();
       for (ComboTO situacaoAprovacao : dados.getSituacaoAprovacaoList()) {
           situacaoAprovacaoList.add(situacaoAprovacao.getIdLong());
       }

      Integer totalPedido;
      // The count uses the same filters as the search below, except for the attendance id and the
      // hierarchy flag, which only the search receives.
      totalPedido = facade.countBuscaPedido(dados.getPeriodoDe(), dados.getPeriodoAte(), clienteList, unidadeVendaList, unidadeFaturamentoList, segmentoList, tipoList, sitaucaoList, dados.getStatusPedido(), dados.getOrigemPedido(), usuario, dados.getNumero(), dados.getNumeroPedidoCliente(), safraList, isFiltroPeriodo, isFiltroAnoAgricola, cliente, usuario, dados.getMatricula(), situacaoAprovacaoList);

      IGetParam getParam = ServiceManager.get(IGetParam.class);
      Integer qtdMaximaPesquisa = getParam.getInt("sim3g.android.pesquisas.maximoresultados", 100);

      // The limit defaults to 100. A total of 100 still searches, while 101 shows the max-results
      // warning with 100 and 101 as its arguments.
      if (totalPedido.compareTo(qtdMaximaPesquisa) <= 0) {
         final boolean periodoFinal = isFiltroPeriodo;
         final boolean anoAgricolaFinal = isFiltroAnoAgricola;
         new WsViewTask(ConsultaNovoPedidoActivity.this, "pedido.msg.pesquisando") {
            protected Void doInBackground(Void... params) {
               try {
                  facade.buscarNovoPedidoLista(dados.getPeriodoDe(), dados.getPeriodoAte(), clienteList, unidadeVendaList, unidadeFaturamentoList, segmentoList, tipoList, sitaucaoList, dados.getStatusPedido(), dados.getOrigemPedido(), usuario, dados.getNumero(), dados.getNumeroPedidoCliente(), safraList, periodoFinal, anoAgricolaFinal, cliente, usuario, idAtendimento, true, dados.getMatricula(), situacaoAprovacaoList);
               }
               catch (Throwable e) {
                  // Background failures go through handleError so they are reported on the UI
                  // thread.
                  handleError(e);
               }
               return null;
            }
         };
      } else {
         StringBuffer msg = new StringBuffer();
         msg.append(AppMessages.get("standard.pedido.exception.pesquisa.maxresults", new Object[] { qtdMaximaPesquisa, totalPedido }));
         WsDialog.showAvisoDialog(msg.toString());
      }
   }


   public void opcoesPedidoMenuContexto(long idPedido, int posicao) throws WSException {

      WsContextMenu menu = new WsContextMenu(this);

      // The registered options are copied into a new list before sorting, so the sort does not
      // reorder the list ServiceManager returned.
      final List<IPedidoOpcoesTelaConsulta> opcoes = new ArrayList<IPedidoOpcoesTelaConsulta>(ServiceManager.getList(IPedidoOpcoesTelaConsulta.class));

      Collections.sort(opcoes, new TelaOpcoesConsultaComparator());

      for (IPedidoOpcoesTelaConsulta ipo : opcoes) {
         try {
            // Each option decides its own visibility for this order and facade. An option that
            // throws is handled and skipped, and the rest are still offered.
            if (ipo.isVisivel(new Long(idPedido), facade, "SIM3GAND")) {
               menu.addItem(ipo.getImage(), ipo.getLabel(), onContextMenuItemClick(ipo, idPedido));
            }
         } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
         }
      }

      // The menu only appears when at least one option is visible.
      if (menu.contemItens()) {
         menu.show();
      }
   }

    private WsContextMenu.OnItemClickListener onContextMenuItemClick(final IPedidoOpcoesTelaConsulta ipo, final long idPedido) {
        return new WsContextMenu.OnItemClickListener() {
            public void onItemClick() throws Exception {
               // Default progress message key, used unless the option supplies a non-blank key of
               // its own.
               String mensagem = "carregando.pontuado";
               if (ipo.getMessagemViewTask() != null && ipo.getMessagemViewTask().trim().length() > 0) {
                  mensagem = ipo.getMessagemViewTask();
               }

               new WsViewTask(ConsultaNovoPedidoActivity.this, AppMessages.get(mensagem)) {
                  protected Void doInBackground(Void... params) {
                     try {
                        // Options needing confirmation only proceed when the user answers OK.
                        // Otherwise the action starts immediately.
                        if (ipo.necessitaConfirmacao()) {
                           WsDialog.showConfirmation("standard.pedido.titulo.confirmar.remocao",
                                   ipo.exibirMensagem(), new DialogOnResultListener() {
                              public void onResultHandler(EButtonResult result) throws Exception {
                                 if (result == EButtonResult.OK) {
                                    startContextMenuItemActivity(ipo, idPedido);
                                 }
                              }
                           });
                        } else {
                           startContextMenuItemActivity(ipo, idPedido);
                        }
                     } catch (Exception ex) {
                        AndroidExceptionHandler.handle(ex);
                     }
                     return null;
                  }
               };
            }
         };
    }

    /**
     * The option prepares a facade for the chosen order. When it returns one, the order behind
     * that facade is opened, and its id may differ from the source order, which travels as
     * IDPEDIDOORIGEM.
     */
    private void startContextMenuItemActivity(IPedidoOpcoesTelaConsulta ipo, long idPedido) throws Exception {
       HashMap<String, Object> parametros = new HashMap<String, Object>();
       facadePedido = ipo.iniciarFacadePedido(new Long(idPedido), usuario, REQUEST_EDICAO_PEDIDO);
       if (facadePedido != null) {
           // The observed-changes object is a dynamic proxy. Its invocation handler is the
           // IObservarAlteracoes, whose monitored object is the order aggregate holding the id to
           // open. A non-proxy would make getInvocationHandler throw IllegalArgumentException.
           ObservarAlteracoes.IObservarAlteracoes modificacoes = (ObservarAlteracoes.IObservarAlteracoes) Proxy.getInvocationHandler(facadePedido.getObservarAlteracoes());
           parametros.put("IDPEDIDO", ((IPedidoAggregate) modificacoes.getObjetoMonitorado()).getId().longValue());
           parametros.put(ConsultaPedidoActivity.IDPEDIDOORIGEM, new Long(idPedido));
           parametros.put(ConsultaPedidoActivity.TIPONOVOPEDIDO, ipo.getTipo());
           iniciarActivityForResult(ipo.getEnderecoActivityPedido(), parametros, REQUEST_EDICAO_PEDIDO);
       }
       // The source order and the list are refreshed whether or not an activity was started.
       facade.atualizarPedido(idPedido);
       this.frame.atualizarPedidoLista(facade.getPedidoLista(), facade.getResumoValoresCliente());
    }

   public Long getCliente() {
      return cliente;
   }

   public IClienteFacade getClienteFacade() {
      return clienteFacade;
   }

   /**
    * Tutorial entries for this screen. The search button's entry is appended once the options menu
    * has been built.
    */
   List<WSTutorialConfiguracao> configList =  new ArrayList<WSTutorialConfiguracao>() ;

   public long getIdAtendimento() {
      return idAtendimento;
   }

   public void setIdAtendimento(long idAtendimento) {
      this.idAtendimento = idAtendimento;
   }

   /**
    * Can be called from a background task. The error is printed and handled on the UI thread.
    */
   @Override
   public void handleError(final Throwable e) {
      runOnUiThread(new Runnable() {
         public void run() {
              e.printStackTrace();
              AndroidExceptionHandler.handle(e);
         }
      });
   }
}
