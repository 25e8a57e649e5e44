/*
 * Shows the logged-in user's client list inside the main-menu drawer and sends per-client and
 * per-location actions to other screens. onCreate creates the client facade for the user and
 * registers the list frame as a listener on the facade's event delegator, so the frame receives
 * what buscaClientesListV2 and buscaClientesAvancadoV2 produce. The options menu adds a live text
 * filter, a simple filter dialog, an advanced filter dialog, voice search, new-client registration
 * and help. abrirMenuOpcoesCliente and abrirMenuOpcoesLocal build context menus that start orders,
 * the catalogue, registration screens and GPS mapping. When the user's profile requires clock-in
 * and the workday has not started, the request parameters are held in parametrosTemp and the
 * clock-in screen is opened; onActivityResult then resumes the action through
 * startActionFromRequestCode, reloads the list, and saves GPS mapping results inside a DAO
 * transaction.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.util.WebViewMessages;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.MapeamentoPontoLocalService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.MapeamentoPontoSedeService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.frame.ClienteListFrame;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.search.SelecionaClienteNovoSearchAvancadoDialogFrame;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.search.SelecionaClienteNovoSearchDialogFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.LocalListTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroListTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.Cronometro;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

/**
 * The menu item ids declared below share values with the request codes used by this activity.
 * AJUDA (2) is also the request code for local and contact registration, and NOVO_CLIENTE (3) is
 * the request code for the visit screen. onActivityResult checks both values to decide whether to
 * reload the list, so changing one of these constants also changes which returning screens trigger
 * a reload.
 */
@Rule("mobile.regra.acesso.cliente")
public class ClienteListV2Activity extends ActionBarActivity {
        /** Constante AJUDA. valor 2. */
        public static final int AJUDA = 2;

        /**
         * Voice search menu id. onCreateOptionsMenu also passes it as the item's order, so the
         * voice item sorts after help (order 2) and new client (order 3) and before the search
         * field (order 5).
         */
        public static final int BUSCA_VOZ = 4;

        /** Constante NOVO_CLIENTE. valor 3. */
        public static final int NOVO_CLIENTE = 3;

        /** Constante PESQUISA_AVANCADA. valor 1. */
        public static final int PESQUISA_AVANCADA = 1;

        /** Constante PROCURAR. valor 0. */
        public static final int PROCURAR = 0;

        /** Constante LABEL_AGUARDE_PONTUADO. valor "label.aguarde.pontuado". */
        private static final String LABEL_AGUARDE_PONTUADO = "label.aguarde.pontuado";

        /** Constante REGISTRO_PONTO_REQUEST_PEDIDO. valor 2502. */
        public static final int REGISTRO_PONTO_REQUEST_PEDIDO = 2502;

        /** Constante REGISTRO_PONTO_REQUEST_ATENDIMENTO. valor 2501. */
        public static final int REGISTRO_PONTO_REQUEST_ATENDIMENTO = 2501;

        /** Constante REGISTRO_PONTO_REQUEST_CATALOGO. valor 2503. */
        public static final int REGISTRO_PONTO_REQUEST_CATALOGO = 2503;

        /** Constante SEARCH. valor 5. */
        public static final int SEARCH = 5;

        /**
         * Visit facade, created on first use by getAtendimentoFacade. Reach it through that getter
         * rather than reading the field directly, because the field stays null until then.
         */
        private IAtendimentoFacade atendimentoFacade;

        /**
         * Option lists for the simple filter dialog. abrirSearchDialog loads them on its first
         * opening and reuses them afterwards. If loading throws, the field stays null and the next
         * opening tries again.
         */
        private PesquisaAvancadaListasTO dadosIniDialog;

        /**
         * Advanced search frame. getDadosIniciais replaces it on every opening. The advanced
         * dialog's OK handler and alterarUnidadeFederativa both read it, so it must have been
         * created by getDadosIniciais before either of them runs.
         */
        private SelecionaClienteNovoSearchAvancadoDialogFrame dialogSearchAvancado;
        /** Atributo idUsuario. */
        private long idUsuario;

        /** Atributo facade. */
        private IClienteFacade facade;
        /**
         * List screen. It is registered as a listener on the client facade, supplies the adapter
         * whose filter applies the search text, and supplies the RecyclerView whose scroll
         * position onActivityResult restores.
         */
        private ClienteListFrame frame;
        /**
         * Together with top, the scroll position that onActivityResult restores with
         * scrollToPositionWithOffset(index, top) after a reload. This class only reads both
         * fields.
         */
        public int index;

        /** Atributo mDrawerLayout. */
        private MenuPrincipalDrawerLayout mDrawerLayout;

        /**
         * Search field placed in the SEARCH menu item. onCreateOptionsMenu creates a new one each
         * time the menu is built. BUSCA_VOZ and the voice result in onActivityResult open it and
         * fill in its text.
         */
        private SearchView searchView;

        /**
         * Menu item that hosts searchView. It is expanded before a recognised voice query is
         * written into the field.
         */
        private MenuItem searchMenu;

        /**
         * Filters chosen in the simple dialog. They are passed back into the next dialog so the
         * earlier choices reappear, and are replaced when the user confirms with OK. The field
         * starts as an empty TO rather than null.
         */
        private FiltrosListagemClientesTO dadosSelecionadosDialog = new FiltrosListagemClientesTO();
        /** Atributo parametrosTemp. */
        private HashMap<String, Long> parametrosTemp = null;

        /** Atributo top. */
        public int top;


    /**
     * Last text typed into searchView. It starts empty and is reapplied to the adapter filter
     * after every reload in onActivityResult, so a refreshed list keeps the user's text filter.
     */
    private String filtroPesquisa = "";

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
                // The superclass setup runs before anything else, as Android requires.
                super.onCreate(savedInstanceState);
                try {
                        // The logged-in user's id, taken from the thread-local user. It creates
                        // the facade here and is later used in visit, order, mapping and
                        // registration parameters.
                        idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
                        getIntent().getExtras();
                        IClienteFacadeFactory factory;
                        // The factory comes from the service registry, and the facade it creates
                        // is bound to this user id.
                        factory = ServiceManager.get(IClienteFacadeFactory.class);
                        facade = factory.create(idUsuario);
                        frame = new ClienteListFrame(this);
                        // The frame is registered before any search starts, so list results
                        // published by the facade reach the frame.
                        this.facade.getEventDelegatorList().addListener(this.frame);
                        this.mDrawerLayout = new MenuPrincipalDrawerLayout(this, getSupportActionBar(), null, true);
                        // Background task that loads the default client list. A WSException raised
                        // by the load is handled inside the task and does not reach the outer
                        // catch.
                        new WsViewTask(this) {
                                @Override
                                protected Void doInBackground(Void... params) {
                                        try {
                                                facade.buscaClientesListV2();
                                        } catch (WSException e) {
                                                AndroidExceptionHandler.handle(e);
                                        }
                                        return null;
                                }


                        };
                        // Marks the drawer's IMenuPrincipalAtendimentoService entry with false, so
                        // that entry is set inactive while this screen is shown.
                        this.mDrawerLayout.setAtivo(IMenuPrincipalAtendimentoService.class, false);
                        // The frame's root view must be a WsLinearLayout. Any other type throws
                        // ClassCastException here, and the outer catch then handles it.
                        WsLinearLayout layoutTela = (WsLinearLayout) this.frame.getContentView();
                        this.mDrawerLayout.adicionarTela(layoutTela);
                        // The drawer wraps the list screen, so the whole drawer, not the frame's
                        // view, becomes the activity content.
                        setContentView(this.mDrawerLayout);
                } catch (Exception e) {
                        // A failure at any step above skips the remaining steps, including
                        // setContentView.
                        AndroidExceptionHandler.handle(e);
                }
        }

        /** {@inheritDoc} */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // Built anew each time the menu is created, so listeners and searchable info are
                // attached to the current instance.
                this.searchView = new SearchView(this);
                this.searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
                // Simple filter dialog entry (id PROCURAR, order 0).
                MenuItem iv = menu.add(0, PROCURAR, 0, WebViewMessages.get("button.procurar"));
                iv.setIcon(R2.drawable.ic_mono_search);
                MenuItem pAv = menu.add(0, PESQUISA_AVANCADA, 1, WebViewMessages.get("pesquisa.avancada"));
                pAv.setIcon(R2.drawable.ic_mono_search_add);
                // The SEARCH item (order 5) hosts searchView as its action view and is always
                // shown in the action bar.
                this.searchMenu = menu.add(0, SEARCH, 5, WebViewMessages.get("button.procurar")).setActionView(searchView);
                this.searchMenu.setIcon(R2.drawable.ic_mono_search);
                MenuItemCompat.setShowAsAction(searchMenu, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                // Links the field to this activity's searchable configuration, which SearchManager
                // looks up by component name.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                                // Returning false leaves submit handling to SearchView. The list
                                // is filtered while typing, not on submit.
                                return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                                // Each change filters the adapter at once and records the text, so
                                // onActivityResult can reapply the same filter after reloading.
                                // For example, typing "ab" filters by "ab" and stores "ab".
                                frame.getAdapter().getFilter().filter(newText);
                                filtroPesquisa = newText;
                                return false;
                        }
                });

                // The new-client entry appears only when the facade allows partner registration.
                if (facade.permiteCadastrarParceiro()) {
                    MenuItem buttonNovo = menu.add(0, NOVO_CLIENTE, 3, WebViewMessages.get("cliente.modulo.cadastrar"));
                    buttonNovo.setIcon(R2.drawable.ic_mono_adicionar)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
                // The voice entry is added only when VoiceUtil reports that speech recognition is
                // available on the device.
                if (VoiceUtil.isPresent(this)) {
                        MenuItem buttonVoz = menu.add(0, BUSCA_VOZ, BUSCA_VOZ, WebViewMessages.get("button.pesquisar"));
                        buttonVoz.setIcon(R2.drawable.abc_ic_voice_search_api_mtrl_alpha);
                        MenuItemCompat.setShowAsAction(buttonVoz, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
                }

                // Help has order 2 and is never shown as an action, so it always sits in the
                // overflow menu.
                MenuItem btnAjuda = menu.add(0, AJUDA, 2, WebViewMessages.get("configuracao.modulo.tutorial.ajuda"));
                btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
                MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_NEVER);

        	return true;
        }

        /** {@inheritDoc} */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                // Only the home case sets this to true. Every other item reports the event as not
                // consumed, even though it was acted on.
                boolean result = false;
                // The superclass runs first, and its return value is ignored.
                super.onOptionsItemSelected(item);
                switch (item.getItemId()) {
                        case AJUDA:
                            exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_PESQUISA.toString(), false);
                            break;
                        case PROCURAR: {
                                // abrirSearchDialog is called from doInBackground because it may
                                // load option lists through the facade. It posts the dialog itself
                                // to the UI thread.
                                new WsViewTask(this) {

                                        @Override
                                        protected Void doInBackground(Void... params) {
                                                abrirSearchDialog();
                                                return null;
                                        }
                                };
                                break;
                        }
                        case PESQUISA_AVANCADA:
                                // The user's primary key is read once, before the task, and
                                // captured for getDadosIniciais.
                                final Long idUsuarioLogado = Sim3gThreadLocal.getUsuario().getPK();
                                new WsViewTask(this) {
                                        @Override
                                        public void onPreExecute() {
                                                super.onPreExecute();
                                                getDadosIniciais(idUsuarioLogado);
                                                abrirSearchDialogAvancado();
                                        }

                                        @Override
                                        protected Void doInBackground(Void... params) {
                                                return null;
                                        }

                                        @Override
                                        public void onPostExecute(Void result) {
                                                super.onPostExecute(result);
                                                // The dialog's current window attributes are copied,
                                                // and then width and height are set to MATCH_PARENT,
                                                // so the advanced dialog fills the screen. This
                                                // depends on the static WsDialogNovo.dialog being
                                                // the dialog just shown by
                                                // abrirSearchDialogAvancado.
                                                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                                lp.copyFrom(WsDialogNovo.dialog.getWindow().getAttributes());
                                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                WsDialogNovo.dialog.getWindow().setAttributes(lp);
                                        }
                                };

                                break;

                        case NOVO_CLIENTE:

                                // Opens new-client registration. Its return through request code
                                // 17 reloads the list.
                                iniciarCadastroCliente();

                                break;
                        case BUSCA_VOZ:
                                // Starts speech recognition. The recognised text comes back
                                // through the voice branch of onActivityResult.
                                VoiceUtil.startRecognition(this);

                                // Turning off iconified mode and requesting focus opens the search
                                // field, ready to show the recognised query.
                                searchView.setIconifiedByDefault(false);
                                searchView.requestFocus();
                                break;
                        case android.R.id.home:
                                // Home toggles the main-menu drawer: it closes the drawer if open,
                                // otherwise opens it. This is the only branch that reports the
                                // event as consumed.
                                if (this.mDrawerLayout.isDrawerOpen(this.mDrawerLayout.getRootViewMenuPrincipal())) {
                                        this.mDrawerLayout.closeDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                                } else {
                                        this.mDrawerLayout.openDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                                }
                                result = true;
                                break;
                        default:
                                break;
                }
                return result;
        }

        /** void. */
        private void abrirSearchDialog() {
                // The option lists are loaded only on first use. A failed load is handled and
                // leaves the field null, so the dialog then gets null lists.
                if (this.dadosIniDialog == null) {
                        try {
                                this.dadosIniDialog = this.facade.getPesquisaAvancadaListasTO();
                        } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                        }
                }
                // This method runs from a background task, so the dialog is built and shown on the
                // UI thread.
                runOnUiThread(new Runnable() {

                        /** {@inheritDoc} */
                        @Override
                        public void run() {
                            // The dialog frame receives both the option lists and the previous
                            // selections, so it opens with what the user chose last time.
                            SelecionaClienteNovoSearchDialogFrame frameDialog = new SelecionaClienteNovoSearchDialogFrame(ClienteListV2Activity.this, dadosIniDialog,
                                    dadosSelecionadosDialog);
                            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(ClienteListV2Activity.this).title("consulta.filtros")
                                    .view(frameDialog.getRootView())
                                    .textPositiveButton(WebViewMessages.get("pedido.consulta.button.pesquisar"))
                                    .textNegativeButton(WebViewMessages.get("agenda.resumo.cancelar"))
                                    .cancelable(true)
                                    .handle(new DialogOnResultListener() {
                                        @Override
                                        public void onResultHandler(EButtonResult result) throws Exception {
                                            // Only OK starts a search. Any other result does
                                            // nothing in this handler.
                                            if (result == EButtonResult.OK) {
                                                new WsViewTask(ClienteListV2Activity.this) {
                                                    @Override
                                                    protected Void doInBackground(Void... params) {
                                                        try {
                                                            // The selections are stored before the search, so
                                                            // they are kept for the next opening even if the
                                                            // search throws.
                                                            dadosSelecionadosDialog = frameDialog.getDadosSelecionados();
                                                            // Filtered search. Results reach the list through
                                                            // the frame listener registered in onCreate.
                                                            facade.buscaClientesListV2(dadosSelecionadosDialog);
                                                        } catch (Exception e) {
                                                            AndroidExceptionHandler.handle(e);
                                                        }
                                                        return null;
                                                    }

                                                    ;
                                                };
                                            }


                                        }
                                    });
                            builder.show();
                        }
                });

        }

        /**
         *
         * @param idUsuarioLogado
         *            {@link Long}
         */
        public void getDadosIniciais(Long idUsuarioLogado) {
            // A fresh frame is built from this activity on every opening. The simple dialog, by
            // contrast, keeps dadosSelecionadosDialog between openings.
            this.dialogSearchAvancado = new SelecionaClienteNovoSearchAvancadoDialogFrame(this);
        }

        /** void. */
        private void abrirSearchDialogAvancado() {
            // With closeAutomatically(false), the handler decides when the dialog closes: OK and
            // CANCEL dismiss it explicitly, while NEUTRAL (restore filters) leaves it open.
            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(ClienteListV2Activity.this).title("consulta.filtros")
                    .view(dialogSearchAvancado.getRootView())
                    .textNeutralButton(WebViewMessages.get("standard.cliente.restaurar.filtros"))
                    .textPositiveButton(WebViewMessages.get("pedido.consulta.button.pesquisar"))
                    .textNegativeButton(WebViewMessages.get("agenda.resumo.cancelar"))
                    .closeAutomatically(false)
                    .cancelable(true)
                    .handle(new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(EButtonResult result) throws Exception {
                            if (result == EButtonResult.OK) {
                                new WsViewTask(ClienteListV2Activity.this) {
                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        try {
                                            // The selections are read inside the task, at the
                                            // moment OK is pressed.
                                            FiltrosListagemClientesTO to = dialogSearchAvancado.getDadosSelecionados();
                                            Location myLocation = getLocation();
                                            // Coordinates default to 0 and 0 when getLocation has
                                            // no last known fix from either GPS or network.
                                            // buscaClientesAvancadoV2 then receives (0, 0).
                                            double latitude = 0;
                                            double longitude = 0;
                                            if (myLocation != null) {
                                                latitude = myLocation.getLatitude();
                                                longitude = myLocation.getLongitude();
                                            }
                                            // Advanced search with the device position. Results
                                            // reach the list through the frame listener.
                                            facade.buscaClientesAvancadoV2(to, latitude, longitude);
                                        } catch (Exception e) {
                                            AndroidExceptionHandler.handle(e);
                                        }
                                        return null;
                                    }

                                    ;
                                };
                                    // The dialog is dismissed right after the search task is
                                    // created, so closing does not wait for the search to finish.
                                    WsDialogNovo.dialog.dismiss();
                            } else if (result == EButtonResult.CANCEL) {
                                WsDialogNovo.dialog.dismiss();
                            } else if (result == EButtonResult.NEUTRAL) {

                            }


                        }

					});



			// Shows the dialog. The caller's onPostExecute later resizes it to full screen.
			builder.show();
		};

        /**
         *
         * @param idUsuario
         *            {@link Long}
         * @param idUnidade
         *            {@link Long}
         * @param idCliente
         *            {@link Long}
         * @param isAtivo
         *            {@link Boolean}
         * @throws Exception
         */
        public void iniciaAtendimento(long idUsuario, long idUnidade, long idCliente, boolean isAtivo, long idLocal)
                throws Exception {
                // Parameters for the visit screen, all stored as Long. isAtivo is encoded as 1 or
                // 0, so true becomes 1L, and ISTELASELECAOCLIENTE is always 1.
                // startActionFromRequestCode reads the same keys back.
                final HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put("IDUSUARIO", idUsuario);
                parametros.put("IDFILIAL", idUnidade);
                parametros.put("IDCLIENTE", idCliente);
                parametros.put("IDLOCAL", idLocal);
                parametros.put("ISATIVO", (long) (isAtivo ? 1 : 0));
                parametros.put("ISTELASELECAOCLIENTE", new Long(1));
                Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
                PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
                // Clock-in gate. When the profile's mandatory flag is 1 and the workday has not
                // started, the parameters are kept in parametrosTemp and the clock-in prompt opens
                // with REGISTRO_PONTO_REQUEST_ATENDIMENTO. After clock-in,
                // startActionFromRequestCode calls this method again, and it then passes the gate.
                if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
                    this.parametrosTemp = parametros;
                    abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_ATENDIMENTO);
                } else {
                        // Times the lookup of the client's last visit and prints the elapsed time.
                        final Cronometro ul = new Cronometro("Ultimo atendimento").start();
                        // Last visit for this client, passing 0L as the second argument. The
                        // result may be null, and every use below checks for that.
                        final AtendimentoResumoTO to = getAtendimentoFacade().getUltimoAtendimento(idCliente, 0L);
                        ul.stop().printTime();
                        /* ATUALIZA O CONTEXTO */
                        CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
                        CadastroParceiroContext.setIdCliente(idCliente);
                        // The choice is needed when the facade reports unfinished visits, or when
                        // the last visit is from today and has no end time. Otherwise the visit
                        // starts directly. For example, a visit opened this morning and never
                        // closed goes to the first branch below.
                        if (getAtendimentoFacade().isAtendimentosNaoFinalizados(idUsuario, idCliente, 0L) || (to != null && to.getHoraFim() == null && DateUtils.isSameDay(to.getData(), DateUtil.newDate()))) {
                                try {
                                        // An open visit from today is checked first, so it takes
                                        // precedence over the general unfinished-visits prompt.
                                        if (to != null && to.getHoraFim() == null && DateUtils.isSameDay(to.getData(), DateUtil.newDate())) {
                                                // The confirmation is posted to the UI thread
                                                // because this method is also reached from
                                                // background code.
                                                runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                WsDialog.showConfirmation(WebViewMessages.get("msg.continuar.atendimento.anterior",
                                                                                new Object[]{DateUtil.dateToString(to.getData()), to.getHora()}),
                                                                        new DialogOnResultListener() {

                                                                        @Override
                                                                        public void onResultHandler(EButtonResult result) throws Exception {
                                                                                if (result == EButtonResult.OK) {
                                                                                        // Confirming resumes that visit: its id and local
                                                                                        // replace IDLOCAL in the parameters.
                                                                                        parametros.put("IDATENDIMENTO", to.getId());
                                                                                        parametros.put("IDLOCAL", to.getIdLocal());
                                                                                }
                                                                                // Runs for either answer. Declining starts a new
                                                                                // visit with the original parameters.
                                                                                iniciarAtendimento(parametros);
                                                                        }
                                                                }).setCancelable(true);
                                                        }
                                                });
                                        } else {
                                                // Other unfinished visits. OK opens the visit
                                                // history, and any other answer starts a new visit.
                                                WsDialog.showConfirmation("standard.atendimentov3.continuarsemfinalizar", new DialogOnResultListener() {

                                                        @Override
                                                        public void onResultHandler(EButtonResult result) throws Exception {
                                                                if (result == EButtonResult.OK) {
                                                                        iniciarHistorico(parametros);
                                                                } else {
                                                                        iniciarAtendimento(parametros);
                                                                }
                                                        }
                                                }).setCancelable(true);
                                        }

                                } catch (Exception e) {
                                        AndroidExceptionHandler.handle(e);
                                }
                        } else {
                                // No open visit, so the visit screen starts directly.
                                iniciarAtendimento(parametros);
                        }
                }
        }

        /**
         * Abre a dialog de marcação de ponto quando a opção Ponto Obrigatório está habilitado nas configurações do
         * servidor.
         *
         * @param requestCode   int.
         */
        private void abrirRegistroPontoObrigatorioDialog(final int requestCode) {
                WsDialog.showConfirmation(ClienteListV2Activity.this, WebViewMessages.get("atendimento.registrar.ponto"),
                        WebViewMessages.get("atendimento.promotor.iniciar.jornada.trabalho"), new DialogOnResultListener() {
                                @Override
                                public void onResultHandler(EButtonResult result) throws Exception {
                                        if (result.equals(EButtonResult.OK)) {
                                                 // The clock-in activity is loaded by name through
                                                 // the custom class loader. REORDER_TO_FRONT brings
                                                 // an existing instance forward instead of stacking a
                                                 // new one.
                                                 final Class<?> activityClass =ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity");
                                                Intent intent = new Intent(ClienteListV2Activity.this, activityClass);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                // The request code comes back in onActivityResult,
                                                // which passes it to startActionFromRequestCode to
                                                // resume the held action.
                                                ClienteListV2Activity.this.startActivityForResult(intent, requestCode);
                                        } else {
                                                // Declining clock-in discards the held parameters,
                                                // so no action resumes later.
                                                parametrosTemp = null;
                                        }
                                }
                        });
        }

        /**
         * void.
         */
        @SuppressWarnings("unchecked")
        public void abrirMenuOpcoesLocal( final ParceiroListTO parceiro, final LocalListTO local) {

                try {
                        // Visit-menu services and client-edit services registered in the service
                        // registry. The second list supplies the mapping entries below.
                        List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
                        List<IMenuClienteEditarService> servicosAgricola = ServiceManager.getList(IMenuClienteEditarService.class);

                        IMenuAtendimentoService pedidoService = null;
                        // A partner or local counts as active only when its flag is exactly 1.
                        boolean isParceiroAtivo = parceiro.getIdnAtivo() == 1 ? true : false;
                        boolean isLocalAtivo = local.getIdnAtivo() == 1 ? true : false;

                        // If several services have the sigla "pedido", the last one in the list is
                        // used.
                        for (IMenuAtendimentoService servico : servicos) {
                                if (servico.getSglServico().equals("pedido")) {
                                                        pedidoService = servico;
                                }

                        }


                        WsContextMenu menu = new WsContextMenu(ClienteListV2Activity.this);

                        // The new-order entry needs all of the following: facade permission for
                        // prospect orders, an order service, an active partner and local, the sale
                        // parameter, and idnExibePedido equal to 1 in the visit config.
                        if (facade.permitePedidoClienteProspect() && pedidoService != null && isParceiroAtivo && isLocalAtivo) {

                                IGetParam param = ServiceManager.get(IGetParam.class);
                                Boolean parametro = param.getBoolean("sim3g.venda.idnpermitevendasematendimento");
                                // An unset parameter is treated as true, so orders are allowed
                                // unless the parameter is explicitly false.
                                if (parametro == null) {
                                        parametro = true;
                                }
                                boolean i1 = getAtendimentoFacade().getAtendimentoConfig().getIdnExibePedido() == 1;
                                if (parametro && i1) {
                                    menu.addItem(R2.drawable.ic_mono_monetario_plus, "standard.local.novo.pedido", new WsContextMenu.OnItemClickListener() {

                                        /** 
                                         * @throws Exception
                                         *             Exception
                                         */
                                        @Override
                                        public void onItemClick() throws Exception {
                                            // When the facade reports isFaixaExtraIds, a warning
                                            // is shown instead of starting the order.
                                            boolean faixaIDS = facade.isFaixaExtraIds();

                                            if (faixaIDS) {
                                                    WsDialog.showAvisoDialog(WebViewMessages.get("vld.faixa.id.disponivel"));

                                            } else {
                                            // An order from the local menu carries the local's id.
                                            // The client menu passes null instead.
                                            iniciarPedido(local.getId(), parceiro.getId());

                                            }

                                        }
                                    });
                                }
                        }

                        // The catalogue service is optional here and may be null, which is checked
                        // below together with its module being active and idnExibeBtnCatalogo
                        // being 1.
                        IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
                            boolean exibirCatalogo = getAtendimentoFacade().getAtendimentoConfig().getIdnExibeBtnCatalogo() == 1;
                            if (service != null && service.getModule() != null && service.getModule().isActive() && exibirCatalogo) {
                                menu.addItem(R2.drawable.ic_mono_catalogo, "standard.pedido.pedido.catalogo.produtos", new WsContextMenu.OnItemClickListener() {
                            /** 
                             * @throws Exception
                             *             Exception
                             */
                            @Override
                            public void onItemClick() throws Exception {

                                    iniciarCatalogo(parceiro.getId(), service);

                            }
                        });

                        }

                        // Edit and add-contact entries are added for every local, with no
                        // permission check.
                        menu.addItem(R2.drawable.ic_mono_editar, "login.btn.editarcadastro", new WsContextMenu.OnItemClickListener() {

                            /** 
                             * @throws Exception
                             *             Exception
                             */
                            @Override
                            public void onItemClick() throws Exception {
                                        // Editing passes the local id as text, so
                                        // iniciarCadastroLocal selects that existing local in the
                                        // registration context.
                                        iniciarCadastroLocal(String.valueOf(local.getId()), parceiro.getId());
                                }


                        });

                            menu.addItem(R2.drawable.ic_mono_add_contato, "adicionar.contato", new WsContextMenu.OnItemClickListener() {

                            /** 
                             * @throws Exception
                             *             Exception
                             */
                            @Override
                            public void onItemClick() throws Exception {
                                                iniciarCadastroContato(String.valueOf(local.getId()),parceiro.getId());
                            }
                        });


                        // Each client-edit service that is a MapeamentoPontoSedeService or a
                        // MapeamentoPontoLocalService adds its own entry, labelled by the service.
                        // Services of other types add nothing.
                        for (IMenuClienteEditarService serv : servicosAgricola) {
                                if (serv instanceof MapeamentoPontoSedeService) {
                                                        menu.addItem(R2.drawable.ic_mono_pontocentral, serv.getLabel(), new WsContextMenu.OnItemClickListener() {

                                            /**
                                             * @throws Exception
                                             *             Exception
                                             */
                                            @Override
                                            public void onItemClick() throws Exception {

                                                // Opens GPS editing of the sede point for this
                                                // local. Its result returns with request code 1037.
                                                iniciaMapeamentoPontoSedeService(String.valueOf(local.getId()));

                                            }

                                        });
                                }
                                if (serv instanceof MapeamentoPontoLocalService) {
                                                        menu.addItem(R2.drawable.ic_mono_arealocal, serv.getLabel(), new WsContextMenu.OnItemClickListener() {

                                            /**
                                             * @throws Exception
                                             *             Exception
                                             */
                                            @Override
                                            public void onItemClick() throws Exception {

                                                // Opens area mapping for this local. Its result
                                                // returns with request code 1038.
                                                iniciaMapeamentoPontoLocalService(String.valueOf(local.getId()), parceiro.getId(), parceiro.getNomeCliente());

                                            }

                                        });
                                }
                        }


                        menu.show();

                } catch (Exception e) {
                        // A failure anywhere while building the menu is handled, and the menu is
                        // not shown.
                        AndroidExceptionHandler.handle(e);
                }
        };


        /**
         *
         * @param parceiro
         *            {@link ParceiroListTO}
         */
        public void abrirMenuOpcoesCliente(final ParceiroListTO parceiro) {
                try {

                        // Same order-service lookup as the local menu. If several services have
                        // the sigla "pedido", the last one wins.
                        List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
                        IMenuAtendimentoService pedidoService = null;
                        boolean isAtivo = parceiro.getIdnAtivo() == 1 ? true : false;

                        for (IMenuAtendimentoService servico : servicos) {
                                if (servico.getSglServico().equals("pedido")) {
                                        pedidoService = servico;
                                }

                        }
                        WsContextMenu menu;
                        IGetParam param = ServiceManager.get(IGetParam.class);
                        // An unset sale parameter counts as true, as in the local menu.
                        Boolean parametro = param.getBoolean("sim3g.venda.idnpermitevendasematendimento");
                        if (parametro == null) {
                            parametro = true;
                        }
                        menu = new WsContextMenu(ClienteListV2Activity.this);
                        // The visit config is fetched once and reused for both the order check and
                        // the catalogue check.
                        AtendimentoConfig atendimentoConfig = getAtendimentoFacade().getAtendimentoConfig();
                        if (parametro) {
                            boolean i1 = atendimentoConfig.getIdnExibePedido() == 1;
                            // For a client, the order entry needs an active partner only; no local
                            // is involved, so iniciarPedido receives null as the local.
                            if (facade.permitePedidoClienteProspect() && pedidoService != null && isAtivo && i1) {
                                menu.addItem(R2.drawable.ic_mono_monetario_plus, "standard.local.novo.pedido", new WsContextMenu.OnItemClickListener() {

                            /**
                             * @throws Exception
                             *             Exception
                             */
                            @Override
                            public void onItemClick() throws Exception {

                                // Shows the same faixaExtraIds warning as the local menu before
                                // any order is started.
                                boolean faixaIDS = facade.isFaixaExtraIds();

                                if (faixaIDS) {
                                        WsDialog.showAvisoDialog(WebViewMessages.get("vld.faixa.id.disponivel"));

                                } else {
                                    // A null local becomes IDLOCAL 0 inside iniciarPedido.
                                    iniciarPedido(null, parceiro.getId());

                                }

                            }
                        });

                            }
                        }

                        IMenuPrincipalService service;
                        service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
                        boolean i1 = atendimentoConfig.getIdnExibeBtnCatalogo() == 1;
                        if (service != null && service.getModule() != null && service.getModule().isActive() && i1) {
                               menu.addItem(R2.drawable.ic_mono_catalogo, "standard.pedido.pedido.catalogo.produtos", new WsContextMenu.OnItemClickListener() {

                                /**
                                 * @throws Exception
                                 *             Exception
                                 */
                                @Override
                                public void onItemClick() throws Exception {

                                    iniciarCatalogo(parceiro.getId(), service);

                                }
                            });
                                }


                                menu.addItem(R2.drawable.ic_mono_editar, "login.btn.editarcadastro", new WsContextMenu.OnItemClickListener() {

                        /**
                         * @throws Exception
                         *             Exception
                         */
                        @Override
                        public void onItemClick() throws Exception {

                            // The progress dialog is shown before a worker thread builds the edit
                            // intent. A registered custom registration service supplies the
                            // activity class, otherwise CadastroClienteActivity is used. Request
                            // code 17 reloads the list on return, and finally dismisses the
                            // progress dialog even when the start fails.
                            WsDialog.showProgressDialog(ClienteListV2Activity.this, LABEL_AGUARDE_PONTUADO);

                            new Thread(){

                                @Override
                                public void run() {
                                    try {
                                        ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
                                        Intent i;
                                        if (service != null) {
                                            i = new Intent(ClienteListV2Activity.this, service.getCustomActivityClass());
                                        } else {
                                            i = new Intent(ClienteListV2Activity.this, CadastroClienteActivity.class);
                                        }
                                        i.putExtra("IDUSUARIO", getIdUsuario());
                                        i.putExtra("IDCLIENTE", parceiro.getId());
                                        iniciarActivityForResult(i, 17);
                                    } catch (Exception e) {
                                        AndroidExceptionHandler.handle(e);
                                    } finally {
                                        WsDialog.dismissProgressDialog();
                                    }
                                }
                            }.start();

                        }
                    });
                        // Add-local appears only when the facade allows it. Passing null makes
                        // iniciarCadastroLocal clear any local data from the context.
                        if (facade.permiteCadastrarLocal()) {
                                menu.addItem(R2.drawable.ic_mono_add_local, "adicionar.local", new WsContextMenu.OnItemClickListener() {

                                    /**
                                     * @throws Exception
                                     *             Exception
                                     */
                                    @Override
                                    public void onItemClick() throws Exception {
                                WsDialog.showProgressDialog(ClienteListV2Activity.this, LABEL_AGUARDE_PONTUADO);
                                new Thread(){

                                    @Override
                                    public void run() {
                                        try {
                                            iniciarCadastroLocal(null,parceiro.getId());
                                        } catch (Exception e) {
                                            AndroidExceptionHandler.handle(e);
                                        } finally {
                                            WsDialog.dismissProgressDialog();
                                        }
                                    }
                                }.start();
                            }
                        });

                        }
                        menu.addItem(R2.drawable.ic_mono_add_contato, "adicionar.contato", new WsContextMenu.OnItemClickListener() {

                            /**
                             * @throws Exception
                             *             Exception
                             */
                            @Override
                            public void onItemClick() throws Exception {

                                WsDialog.showProgressDialog(ClienteListV2Activity.this, LABEL_AGUARDE_PONTUADO);
                                // Contact registration starts on the UI thread. The progress
                                // dialog closes in finally whatever the outcome.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            iniciarCadastroContato(null,parceiro.getId());
                                        } catch (Exception e) {
                                            AndroidExceptionHandler.handle(e);
                                        } finally {
                                            WsDialog.dismissProgressDialog();
                                        }
                                    }
                                });
                            }
                        });

                        // The menu is shown only after all entries have been added.
                        menu.show();

                } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                }
        }

        /**
         *
         * @param parametros
         *            {@link HashMap}
         */
        private void iniciarAtendimento(final HashMap<String, Long> parametros) {
                // The visit screen is started by class name with request code NOVO_CLIENTE (3),
                // which is in the set that reloads the list on return.
                iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros, NOVO_CLIENTE);
        }

        /**
         * @param parametros   HashMap<String,Long>
         */
        private void iniciarHistorico(final HashMap<String, Long> parametros) {
                // History opens without a request code, so its return does not reload the list.
                iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
        }

        /**
         * @param idCliente
         *            {@link Long}
         * @param service
         *            {@link IMenuPrincipalService}
         */
        private void iniciarCatalogo(final long idCliente, final IMenuPrincipalService service) {
                // Only IDCLIENTE is held for the catalogue. When the action resumes,
                // startActionFromRequestCode looks up the catalogue service again.
                HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put("IDCLIENTE", idCliente);
                Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
                PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
                if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
                    this.parametrosTemp = parametros;
                    abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_CATALOGO);
                } else {
                        // The client id is placed on this activity's own intent only while
                        // service.execute runs. Afterwards IDCLIENTE and IDLOCAL are removed, so
                        // the intent carries neither.
                        Bundle extras = new Bundle();
                        extras.putLong("IDCLIENTE", idCliente);
                        getIntent().putExtras(extras);
                        service.execute(ClienteListV2Activity.this);
                        getIntent().removeExtra("IDCLIENTE");
                        getIntent().removeExtra("IDLOCAL");
                }
        }

        /**
         * void.
         */
        private void iniciarPedido(final Long idLocal, final Long idCliente) {
                // IDFILIAL is always 0, and a null local becomes 0. For example, the client menu's
                // null gives IDLOCAL 0L.
                HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put("IDUSUARIO", idUsuario);
                parametros.put("IDFILIAL", 0L);
                parametros.put("IDCLIENTE", idCliente);
                parametros.put("IDLOCAL", idLocal != null ? idLocal : 0L);
                Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
                PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
                // Same clock-in gate as visits. The held parameters return through
                // REGISTRO_PONTO_REQUEST_PEDIDO.
                if (perfilUsuario.getIdnPontoObrigatorio() == 1 && !getController().isJornadaTrabalhoIniciada(usuarioLogado.getIdUsuario())) {
                    this.parametrosTemp = parametros;
                    abrirRegistroPontoObrigatorioDialog(REGISTRO_PONTO_REQUEST_PEDIDO);
                } else {
                        String nomeClasse = "com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity";

                        // The order screen is loaded by class name with request code 100, which is
                        // not in the reload set, so returning from an order leaves the list as it
                        // was.
                        iniciarActivityForResult(nomeClasse, parametros, 100);
                }
        }

        /**
         * @param idLocal
         *            {@link String}
         * @throws Exception
         *             Exception
         */
        private void iniciarCadastroLocal(String idLocal, Long idCliente) throws Exception {
                // With an id, that local is selected in the registration context. With null, the
                // context's local data and local facade are cleared, so the screen opens for a new
                // local.
                CadastroParceiroContext.setIdUsuario(String.valueOf(this.idUsuario));
                CadastroParceiroContext.setIdCliente(idCliente);
                if (idLocal != null) {
                        CadastroParceiroContext.selecionarLocal(idLocal);
                } else {
                        CadastroParceiroContext.setDadosLocal(null);
                        CadastroParceiroContext.setFacadeLocal(null);
                }
                Intent i = new Intent(this, CadastroLocalActivity.class);
                i.putExtra(CadastroLocalActivity.PARAMETRO_ID_LOCAL, idLocal);
                // Request code 2 equals AJUDA, so returning from this screen reloads the list when
                // the frame exists.
                this.iniciarActivityForResult(i, 2);
        }

        /**
         * @param idLocal
         *            {@link String}
         * @throws Exception
         *             Exception
         */
        private void iniciarCadastroContato(String idLocal, Long idCliente) throws Exception {
                // The whole registration context is reset before it is filled, so nothing from an
                // earlier registration carries over. The selected contact key is set to null.
                CadastroParceiroContext.reset();
                CadastroParceiroContext.setIdUsuario(String.valueOf(this.idUsuario));
                CadastroParceiroContext.setIdCliente(idCliente);
                CadastroParceiroContext.selecionarLocal(idLocal);
                CadastroParceiroContext.setContatoSelecionadoChave(null);
                Intent i = new Intent(this, CadastroContatoActivity.class);
                // Request code 2, so this return also triggers the list reload.
                this.iniciarActivityForResult(i, 2);
        }

        public void iniciarCadastroCliente() {
                // The progress dialog is shown on the calling thread, and the intent is built and
                // started on a new thread. It is dismissed only after iniciarActivityForResult
                // returns.
                WsDialog.showProgressDialog(this, LABEL_AGUARDE_PONTUADO);
        new Thread() {
                        @Override
                        public void run() {
                                // Uses the registered custom registration activity when a service
                                // is present, otherwise CadastroClienteActivity. Only IDUSUARIO is
                                // passed, unlike editing, which also passes IDCLIENTE.
                                ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
                            Intent i;
                            if (service != null) {
                                i = new Intent(ClienteListV2Activity.this, service.getCustomActivityClass());
                            } else {
                                i = new Intent(ClienteListV2Activity.this, CadastroClienteActivity.class);
                            }
                                i.putExtra("IDUSUARIO", idUsuario);
                                ClienteListV2Activity.this.iniciarActivityForResult(i, 17);
                                WsDialog.dismissProgressDialog();
                        }
                }.start();
            };


        /**
         * PontoGpsTO.
         * @return Ponto GPS
         * @throws Exception
         *             Exception
         */
        public PontoGpsTO getPontoGpsSede() throws Exception {
                // Returns the facade's sede point as a PontoGpsTO, or null when the facade has
                // none. An object of any other type throws ClassCastException at the cast.
                Object ponto = facade.getPontoSede();
                if (ponto == null) {
                    ponto = null;
                } else {
                    ponto = (PontoGpsTO) ponto;
                }
                return (PontoGpsTO) ponto;

        }

        /**
         * @param idLocal
         *            {@link String}
         */
        private void iniciaMapeamentoPontoSedeService(String idLocal) {
                try {

                        // The local is selected in the facade first, so the sede point read below
                        // belongs to that local.
                        facade.selecionaLocal(idLocal);
                        HashMap<String, Object> parametros = new HashMap<String, Object>();
                        // Passed to GPSActivity under APENASUMPONTO, with a message key as its
                        // value.
                        parametros.put("APENASUMPONTO", "gps.validacao.pontospontosede");
                        PontoGpsTO ponto;
                        ponto = getPontoGpsSede();
                        // When a sede point exists, its key, altitude, coordinates and order are
                        // copied into one parcelable and sent as a single-item PONTOS list.
                        // Without a point, PONTOS is left out.
                        if (ponto != null) {
                                ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
                                PontoGPSTOParcelable p = new PontoGPSTOParcelable();
                                p.setChave(ponto.getChave());
                                p.setAltitude(ponto.getAltitude());
                                p.setLatitude(ponto.getLatitude());
                                p.setLongitude(ponto.getLongitude());
                                p.setOrdem(ponto.getOrdem());
                                listaPontoParcel.add(p);
                                parametros.put("PONTOS", listaPontoParcel);
                        }
                        // Request code 1037 sends the edited point back to the sede branch of
                        // onActivityResult.
                        iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1037);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }

        };

        /**
         * @param idLocal
         *            String
         * @param idCliente
         *            {@link Long}
         * @param nomeCliente
         *            String
         */
        private void iniciaMapeamentoPontoLocalService(String idLocal, Long idCliente, String nomeCliente) {
                final HashMap<String, Object> parametros = new HashMap<String, Object>();
                // The local id string is parsed into a Long. Non-numeric text throws
                // NumberFormatException, which is not caught in this method.
                parametros.put("IDLOCAL", new Long(idLocal));
                parametros.put("IDUSUARIO", idUsuario);
                parametros.put("IDCLIENTE", idCliente);
                parametros.put("CLIENTENOME", nomeCliente);
                // Request code 1038 sends the mapped area back to the local-mapping branch of
                // onActivityResult.
                iniciarActivityForResult(MapeamentoAreaActivity.class.getName(), parametros, 1038);

        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);

                // retorno do reconhecimento de voz
                if (resultCode == RESULT_OK && requestCode == 35845) {
                        // The first recognised phrase becomes the query. The menu item is expanded
                        // first so the field is visible, and setting the text runs the text-change
                        // listener, which filters the list.
                        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        MenuItemCompat.expandActionView(searchMenu);
                        searchView.setQuery(matches.get(0), true);
                }

                // By operator precedence, the reload runs for code 2 only when frame is not null,
                // and for codes 17 and 3 unconditionally, whatever the result code. For example,
                // returning from local registration (code 2) reloads the list.
                if ((this.frame != null && requestCode == AJUDA) || requestCode == 17 || requestCode == 3) {

                        try {
                                // The list is reloaded, the saved search text is reapplied, and
                                // the scroll position saved in index and top is restored.
                                facade.buscaClientesListV2();
                                frame.getAdapter().getFilter().filter(filtroPesquisa);
                                LinearLayoutManager layoutManager = (LinearLayoutManager) frame.getRecyclerView().getLayoutManager();
                                layoutManager.scrollToPositionWithOffset(index, top);
                        } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                        }
                }

                try {
                        // GPS results are written inside one DAO transaction. Exceptions inside
                        // the 1037 and 1038 branches are handled there, so the commit still runs.
                        // Only failures outside them reach the rollback below.
                        DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

                        // Sede result: the first returned point becomes the new sede altitude and
                        // coordinates. Then every id listed as removed is passed to
                        // removePontoSede, even when no point came back.
                        if (requestCode == 1037) {
                                try {
                                        ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
                                        if (lista != null) {
                                                if (!lista.isEmpty()) {
                                                        PontoGPSTOParcelable p = lista.get(0);
                                                        getController().alterarPontoSede(p.getAltitude(), p.getLatitude(), p.getLongitude());
                                                }
                                        }

                                        List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
                                        getController().removePontoSede(removidos);

                                } catch (Exception e) {
                                        AndroidExceptionHandler.handle(e);
                                }
                        } else if (requestCode == 1038) {
                                // Area result, only when data is present; its COR extra gives the
                                // area colour. A non-empty point list is converted, and points
                                // without a key get "0". When the list is empty or null, the
                                // facade is called with an empty list only if some ids were
                                // removed.
                                if (data != null) {
                                        ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
                                        String cor = data.getExtras().getString("COR");
                                        if (lista != null) {
                                                if (!lista.isEmpty()) {
                                                        ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
                                                        for (PontoGPSTOParcelable pontoParcel : lista) {
                                                                PontoGpsTO temp = pontoParcel.toPontoGpsTO();
                                                                // A point without a key is given "0", so every point
                                                                // sent to alterarMapeamentoLocal has a key. For
                                                                // example, a newly drawn point with a null key
                                                                // becomes "0".
                                                                if (temp.getChave() == null) {
                                                                        temp.setChave("0");
                                                                }
                                                                pontos.add(temp);
                                                        }

                                                        List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();

                                                        try {

                                                                getController().alterarMapeamentoLocal(pontos, removidos, cor);

                                                        } catch (Exception e) {
                                                                AndroidExceptionHandler.handle(e);
                                                        }

                                                } else {
                                                        List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
                                                        if (removidos != null && !removidos.isEmpty()) {
                                                                ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
                                                                try {

                                                                        getController().alterarMapeamentoLocal(pontos, removidos, cor);

                                                                } catch (Exception e) {
                                                                        AndroidExceptionHandler.handle(e);
                                                                }
                                                        }
                                                }
                                        } else {
                                                List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
                                                if (removidos != null && !removidos.isEmpty()) {
                                                        ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
                                                        try {

                                                                getController().alterarMapeamentoLocal(pontos, removidos, cor);

                                                        } catch (Exception e) {
                                                                AndroidExceptionHandler.handle(e);
                                                        }
                                                }
                                        }

                                }
                        }

                        // Reached after either branch or neither, so even an unrelated request
                        // code opens and commits an empty transaction.
                        DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
                } catch (Exception throwable) {
                        try {
                                // A rollback failure is handled first, then the original
                                // exception.
                                DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
                        } catch (DAOException e) {
                                AndroidExceptionHandler.handle(e);
                        }
                        AndroidExceptionHandler.handle(throwable);
                }
                // Clock-in returns are checked after the database work, whatever the result code.
                // startActionFromRequestCode checks the workday again before acting.
                if (requestCode == REGISTRO_PONTO_REQUEST_ATENDIMENTO || requestCode == REGISTRO_PONTO_REQUEST_PEDIDO || requestCode == REGISTRO_PONTO_REQUEST_CATALOGO) {
                    startActionFromRequestCode(requestCode);
                }
        }

        private void startActionFromRequestCode(final int requestCode) {
            // If the workday still has not started, nothing happens, and parametrosTemp keeps the
            // held parameters.
            if (getController().isJornadaTrabalhoIniciada(Sim3gThreadLocal.getUsuario().getIdUsuario())) {
                switch (requestCode) {
                    case REGISTRO_PONTO_REQUEST_ATENDIMENTO:
                        try {
                            // The held Long values are unboxed. IDFILIAL and ISATIVO come back
                            // exactly as iniciaAtendimento stored them, and ISATIVO equal to 1
                            // becomes true again.
                            long idUsuario   = parametrosTemp.get("IDUSUARIO");
                            long idUnidade   = parametrosTemp.get("IDFILIAL");
                            long idCliente   = parametrosTemp.get("IDCLIENTE");
                            long idLocal     = parametrosTemp.get("IDLOCAL");
                            // Re-enters iniciaAtendimento, which now passes the clock-in gate and
                            // continues to the open-visit checks.
                            iniciaAtendimento(idUsuario, idUnidade, idCliente, parametrosTemp.get("ISATIVO") == 1, idLocal);
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                        break;

                    case REGISTRO_PONTO_REQUEST_PEDIDO:
                        try {
                            // An IDLOCAL of 0, stored earlier for a null local, is passed back as
                            // 0 and stays 0.
                            long idCliente   = parametrosTemp.get("IDCLIENTE");
                            long idLocal     = parametrosTemp.get("IDLOCAL");
                            iniciarPedido(idLocal, idCliente);
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                        break;

                    case REGISTRO_PONTO_REQUEST_CATALOGO:
                        try {
                            // The catalogue service is looked up again because only the client id
                            // was held.
                            IMenuPrincipalService service = (IMenuPrincipalService) ServiceManager.get(IMenuPrincipalCatalogoService.class, false);
                            long idCliente   = parametrosTemp.get("IDCLIENTE");
                            iniciarCatalogo(idCliente, service);
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                        break;

                    default:
                        break;

                }
            }
        }

        /*
         * Carrega a facade do módulo de atendimento (atendimentoFacade).
         */
        private IAtendimentoFacade getAtendimentoFacade() throws Exception {
                // The facade is created by the registry's factory on first call and then reused
                // for the life of the activity.
                if (atendimentoFacade == null) {
                        IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
                        this.atendimentoFacade = atendimentoFacadeFactory.acessar();
                }
                return this.atendimentoFacade;
        }

        public void alterarUnidadeFederativa(List<ComboTO> list) {
                try {
                        // Looks up the cities for the given states and pushes them into the
                        // advanced search frame. Only DAOException is caught here.
                        List<ComboTO> cidadeList = facade.buscaCidadeList(list);
                        dialogSearchAvancado.atualizaCidadeList(cidadeList);
                } catch (DAOException e) {
                        AndroidExceptionHandler.handle(e);
                }
        }

        public Location getLocation() {
                LocationManager lm;
                lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Uses the last known fix, trying GPS first and network second. It may return
                // null, and no new fix is requested.
                Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (location == null) {
                        location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                return location;
        }

        public Long getIdUsuario() {
                // Returns the user id captured in onCreate, boxed to Long.
                return idUsuario;
        }

        public IClienteFacade getController() {
                // Returns the client facade created in onCreate. Other screens and this activity
                // reach it through this getter.
                return facade;
        }

        /**
         * This method will find all views which contains given tag name
         *
         * @param root given view
         * @param tag  given tag which used to find views
         * @return List<View>
         */
        public List<View> findViewWithTagRecursively(ViewGroup root, Object tag) {
                // Walks the tree depth first. Only non-group views are compared, so the root and
                // any ViewGroup are never matched, even if they carry the tag. For example, a
                // button tagged "x" inside a nested layout is found, but the layout itself is not.
                // The result is empty when nothing matches.
                List<View> allViews = new ArrayList<>();

                int childCount = root.getChildCount();

                for (int i = 0; i < childCount; i++) {
                        View childView = root.getChildAt(i);

                        if (childView instanceof ViewGroup) {

                                allViews.addAll(findViewWithTagRecursively(
                                        (ViewGroup) childView, tag));

                        } else {

                                final Object tagView = childView.getTag();

                                // The comparison uses equals on the child's tag, so a null tag
                                // never matches, and a null search tag also matches nothing.
                                if (tagView != null && tagView.equals(tag)) {

                                        allViews.add(childView);

                                }
                        }
                }

                return allViews;
        }

        public LinearLayoutManager getRecyclerLayoutManager() {
                // Same cast as in onActivityResult. It needs the frame's RecyclerView to use a
                // LinearLayoutManager.
                return (LinearLayoutManager) frame.getRecyclerView().getLayoutManager();
        }
}
