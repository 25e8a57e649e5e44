/*
 * Hosts the agenda screen, which offers day, week, month and event-list pages. It wires an agenda
 * facade, built for the logged-in user and a per-instance key, to an AgendaV2Frame that listens
 * for its events and draws the pages. Saved preferences choose the professional, the agenda types,
 * the default page and whether holidays show, and the configuration dialog writes them. Menu
 * actions, dialog callbacks and activity results call back into the facade to reload appointments.
 * Closing the screen detaches the frame and clears the facade cache for this key.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ConfiguracaoDialog;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice.EAgendaV2MenuService;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@Rule("mobile.regra.acesso.agenda.visualizar")
public class AgendaV2Activity extends ActionBarActivity {

    /**
     * Creation timestamp that identifies this screen's facade and cache; it goes to the factory,
     * to each menu service that opens an event, and to limparCache, and fecharTela resets it to 0.
     */
    long key = System.currentTimeMillis();
    /**
     * Kept so onCreateOptionsMenu can hide the "today" action when the default page is the event
     * list.
     */
    MenuItem btnDiaAtual;
    /**
     * One percent of the configured screen width, for example 10 for a width of 1080; it is
     * public, so outside code can read it.
     */
    public int width;
    /**
     * Tutorial targets for the menu actions; filled after the menu views exist, in a posted
     * runnable.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
    private IAgendaV2FacadeFactory factory;
    private IAgendaV2Facade facade;
    private AgendaV2Frame frame;
    /**
     * Id of the logged-in user; the professional combo shows it as its preset value.
     */
    private long idUsuario;
    private MenuPrincipalDrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The double product is truncated by the int cast, so a width of 1050 gives 10, not
            // 10.5.
            width = (int) (0.01 * WsAndroidViewConfiguration.getWidth());
            Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
            idUsuario = usuarioLogado.getIdUsuario();

            // Null when no professional was ever saved, so the facade then gets no selected user.
            Long idUsuarioSelecionado = getUsuarioSelecionado();

            factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
            // The facade must exist before the frame is built and before the saved preferences are
            // applied, since every later step calls it.
            facade = factory.createNew(usuarioLogado, idUsuarioSelecionado,key);

            frame = new AgendaV2Frame(this);

            // Registering the frame as listener lets facade updates redraw the pages; finish
            // removes it again.
            facade.getEventDelegatorAgenda().addListener(frame);

            ActionBar actionBar = getSupportActionBar();
            mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
            // Marks the agenda entry of the main menu; the drawer wraps the frame's content and
            // then becomes the activity's content view.
            mDrawerLayout.setAtivo(IMenuPrincipalAgendaService.class, false);
            View contentView = frame.getContentView();
            mDrawerLayout.adicionarTela(contentView);
            this.setContentView(mDrawerLayout);
            // The saved default page is applied only after the frame exists; then the saved
            // agenda-type filter is pushed to the facade.
            abrirVisualizacaoPadrao();
            alterarTipoAgenda();
        } catch (Exception e) {
            // Any failure during setup, including a non-numeric saved preference, ends here
            // instead of crashing onCreate.
            handleError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        btnDiaAtual = menu.add(Menu.NONE, R.id.agendav2_btn_dia_atual, 10, AppMessages.get("standard.agenda.hoje"));
        btnDiaAtual.setIcon(R2.drawable.ic_today_grey_24dp);
        MenuItemCompat.setShowAsAction(btnDiaAtual, MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Page 3 is the event list; the "today" action has no effect there, so it is hidden when
        // that page is the saved default.
        if(Preferences.contains("agendav2.vizualizacao.padrao.radio")) {
			String idSelected = Preferences.getString("agendav2.vizualizacao.padrao.radio", "");
			if ((Integer.valueOf(idSelected) == 3)){
                if(btnDiaAtual != null) {
                    btnDiaAtual.setVisible(false);
                }
        	}
        }

        MenuItem btnConfig = menu.add(Menu.NONE, R.id.agendav2_btn_configuracao, 20, AppMessages.get("cadastro.modulo.produto.catalogo.configuracao"));
        btnConfig.setIcon(R2.drawable.ic_settings_grey_36dp);
        MenuItemCompat.setShowAsAction(btnConfig, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Posting defers findViewById until this callback has returned, so the action bar can
        // first create the views for the items just added.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View menuItemDiaAtual = findViewById(R.id.agendav2_btn_dia_atual);
                configList.add(WSTutorialConfiguracao.builder
                        .view(menuItemDiaAtual)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaDia_btnHoje)
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .build());

                View menuItemConfiguracao = findViewById(R.id.agendav2_btn_configuracao);
                configList.add(WSTutorialConfiguracao.builder
                        .view(menuItemConfiguracao)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_AbaDia_btnConfiguracao)
                        .gravity(Gravity.LEFT | Gravity.BOTTOM)
                        .build());
            }
        });

        // The help action starts the tutorial for the current page in onOptionsItemSelected.
        MenuItem btnAjuda = menu.add(Menu.NONE, R.id.cadastro_usuario_btn_tutorial, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fresh Calendar holds the current date and time, which the frame uses to move the
        // current page to today.
        Calendar instance = Calendar.getInstance();
        // Page indexes follow the default-view radio: 0 day, 1 week, 2 month, 3 event list.
        int page = frame.getCurrentPage();
        switch (item.getItemId()) {
            // On page 3 the "today" action does nothing, because no branch matches.
            case R.id.agendav2_btn_dia_atual:
                if (page == 0) {
                    frame.agendaDia(instance);
                }
                if (page == 1) {
                    frame.agendaSemana(instance);
                }
                if (page == 2) {
                    frame.agendaMes(instance);
                }
                break;
            case R.id.agendav2_btn_configuracao:
                abrirMenuConfiguracao();
                break;
            // Each page has its own tutorial screen; a page index outside 0–3 shows none.
            case R.id.cadastro_usuario_btn_tutorial:
                if (page == 0) {
                    exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_AbaDia.toString(), false);
                }
                if (page == 1) {
                    exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_AbaSemana.toString(), false);
                }
                if (page == 2) {
                    exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_AbaMes.toString(), false);
                }
                if (page == 3) {
                    exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_AbaEventos.toString(), false);
                }

                break;
            // The home button toggles the main menu drawer and is the only case that reports the
            // item as handled.
            case android.R.id.home:
                if (this.mDrawerLayout.isDrawerOpen(this.mDrawerLayout.getRootViewMenuPrincipal())) {
                    this.mDrawerLayout.closeDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                    return true;
                }
                this.mDrawerLayout.openDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                return true;
            default:
                break;
        }
        // Items handled above still return false here, and so do unknown ids.
        return false;
    }

    private void abrirDialogExclusao(final IAgendaV2EventoTO event) {
        // The multi-select stores its checked ids under "agendav2.dialogremover.checkbox"; id 0
        // cancels this appointment and id 1 cancels the following ones. The callback reads them
        // back through isExcluirAgendamento and isExcluirRecorrencia.
        new ConfiguracaoDialog(this, null, "cliente.carteiraclientes.remover", null).addTitle("standard.agenda.agendav2.msg.remover.agendamento").addMultiSelect("agendav2.dialogremover.checkbox", null, new ConfiguracaoDialog.Callback() {

            public List<ComboTO> getList() {
            	List<ComboTO> list = new ArrayList<ComboTO>();
            	list.add(new ComboTO(0L, AppMessages.get("agenda.resumo.cancelaresteagendamentos")));
            	list.add(new ComboTO(1L, AppMessages.get("agenda.resumo.cancelarproximosagendamentos")));
            	return list;
            }
        }).setCallback(new WsCallback<Void>() {

            @Override
            public void onSuccess(Void response) {
                try {
                    long idAgenda = event.getId();
                    // The event's start time is passed to the facade with the removal flags.
                    Date dataInicio = event.getStartTime().getTime();
                    boolean excluirAgendamento = isExcluirAgendamento();
                    boolean excluirRecorrencia = isExcluirRecorrencia();

                    String mensagem = "standard.agenda.agendav2.evento.msg.remover.success.";
                    facade.removerAgenda(idAgenda, excluirAgendamento, excluirRecorrencia, dataInicio);

                    // The suffix picks the message key: recurrence checked gives "plural", only
                    // the single appointment gives "singular", and nothing checked leaves the key
                    // ending in ".". For example, ids {0, 1} give "plural".
                    mensagem += excluirRecorrencia ? "plural" : (excluirAgendamento ? "singular" : "");

                    // A key that still ends with the dot means nothing was chosen, so no
                    // confirmation appears.
                    if (!mensagem.endsWith(".")) {
                        Snackbar.make(frame.mCoordinator, AppMessages.get(mensagem), Snackbar.LENGTH_LONG).show();
                    }

                    // The event-list page shows a count in its title, so it is refreshed after a
                    // removal.
                    if (frame.getCurrentPage() == 3) {
                        frame.atualizarTituloEventos();
                    }
                } catch (WSException e) {
                    // A facade failure is reported and the success message is skipped.
                    handleError(e);
                }
            }
        }).show();
    }

    /**
     * True when any stored checkbox id equals 1; with no stored preference or an empty set it
     * returns false. A non-numeric entry throws NumberFormatException.
     */
    private boolean isExcluirRecorrencia() {
        boolean isExcluirRecorrencia = false;
        if (Preferences.contains("agendav2.dialogremover.checkbox")) {
            Set<String> valorSelecionado = Preferences.getStringList("agendav2.dialogremover.checkbox", null);
            if (valorSelecionado != null) {
                for (String idSelected : valorSelecionado) {
                    isExcluirRecorrencia |= Integer.valueOf(idSelected) == 1;
                }
            }
        }
        return isExcluirRecorrencia;
    }
    
    /**
     * Same scan as isExcluirRecorrencia, but looks for id 0.
     */
    private boolean isExcluirAgendamento() {
        boolean isExcluirAgendamento = false;
        if (Preferences.contains("agendav2.dialogremover.checkbox")) {
            Set<String> valorSelecionado = Preferences.getStringList("agendav2.dialogremover.checkbox", null);
            if (valorSelecionado != null) {
                for (String idSelected : valorSelecionado) {
                    isExcluirAgendamento |= Integer.valueOf(idSelected) == 0;
                }
            }
        }
        return isExcluirAgendamento;
    }

    private void abrirMenuConfiguracao() {
        // Each control saves its value to Preferences under its own key; the success callback then
        // reads those values back and reapplies them to the facade.
        new ConfiguracaoDialog(this, null)
                .addTitle("standard.agenda.agendav2.filtros").addSeparator()
                .addComboBox("agendav2.profissional.selecionado.combo", "standard.agenda.agendav2.profissional", new ConfiguracaoDialog.Callback() {
                    @Override
                    public String getValue() {
                        // Presets the professional combo to the logged-in user.
                        return String.valueOf(idUsuario);
                    }

                    public List<ComboTO> getList() {
                        // The facade supplies the selectable professionals.
                        List<ComboTO> profissionalList = facade.buscarProfissionalList();
                        return profissionalList;
                    }
                })
                .addMultiSelect("agendav2.tipo.agenda.multiselect", "standard.agenda.agendav2.tipo.agenda", new ConfiguracaoDialog.Callback() {

                    public List<ComboTO> getList() {
                        List<ComboTO> list = buscarTipoAgendaList();
                        return list;
                    }
                })
                .addTitle("standard.agenda.agendav2.configuracao").addSeparator()
                .addSwitchButton("agendav2.mostrar.feriado.switch", "standard.agenda.agendav2.exibir.feriados")
                .addSwitchButton("agendav2.expandir.eventos.check", "standard.agenda.agendav2.expandir.eventos")
                
                .addRadioButton("agendav2.vizualizacao.padrao.radio", "standard.agenda.agendav2.visualizacao.padrao.agenda", new ConfiguracaoDialog.Callback() {
                    @Override
                    public ComboTO getValue() {
                        return new ComboTO(0L, AppMessages.get("standard.agenda.agendav2.dia"));
                    }

                    public List<ComboTO> getList() {
                        List<ComboTO> list = new LinkedList<ComboTO>();
                        list.add(new ComboTO(0L, AppMessages.get("standard.agenda.agendav2.dia")));
                        list.add(new ComboTO(1L, AppMessages.get("standard.agenda.agendav2.semana")));
                        list.add(new ComboTO(2L, AppMessages.get("standard.agenda.agendav2.mes")));
                        list.add(new ComboTO(3L, AppMessages.get("standard.agenda.agendav2.eventos")));
                        return list;
                    }
                })
                .setCallback(new WsCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // Order matters: the facade first gets the new professional and agenda
                        // types, then buscarAgendamentos reloads with them.
                        alterarUsuarioSelecionado();
                        alterarTipoAgenda();
                        facade.buscarAgendamentos();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 reloads and, on the event-list page, refreshes the title count; 200
        // only reloads; other codes are ignored.
        switch (requestCode) {
            case 100:
                facade.buscarAgendamentos();
                if (frame.getCurrentPage() == 3) {
                    frame.atualizarTituloEventos();
                }
                break;
            case 200:
                facade.buscarAgendamentos();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the facade cache for this screen and calls finish.
        fecharTela();
    }

    @Override
    public void finish() {
        // The facade is null when onCreate failed before creating it; any error while removing the
        // listener is handled so the activity still finishes.
        if (facade != null) {
            try {
                facade.getEventDelegatorAgenda().removeListener(frame);
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.finish();
    }

    public List<TipoAgendaTO> buscarTipoAgendaTOList() {
        return facade.buscarTipoAgendaList();
    }

    /**
     * Converts each agenda type into an id/description combo entry, keeping the facade's order.
     */
    private List<ComboTO> buscarTipoAgendaList() {
        List<ComboTO> list = new ArrayList<ComboTO>();
        List<TipoAgendaTO> tipoAgendaList = buscarTipoAgendaTOList();
        for (TipoAgendaTO to : tipoAgendaList) {
            long idTipoAgenda = to.getIdTipoAgenda();
            String descricao = to.getDescricao();
            list.add(new ComboTO(idTipoAgenda, descricao));
        }
        return list;
    }

    public List<IAgendaV2EventoTO> buscarEventoList(Calendar date) {
        // The holiday switch defaults to off, so holidays are left out until the user enables it.
        boolean feriados = Preferences.getBoolean("agendav2.mostrar.feriado.switch", false);
        return facade.buscarEventoList(date, feriados);
    }

    public List<IAgendaV2EventoTO> buscarEventosList() {
        return facade.buscarEventoList();
    }

    public int buscarQuantidadeEventosDia(Calendar dia) {
        return facade.buscarQuantidadeEventosDia(dia);
    }

    public int buscarQuantidadeEventosSemana(Calendar date) {
        return facade.buscarQuantidadeEventosSemana(date);
    }

    public int buscarQuantidadeEventosMes(Calendar date) {
        return facade.buscarQuantidadeEventosMes(date);
    }

    /**
     * Opens the saved default page. Ids 0–4 pass the range check, and id 3 also refreshes the
     * event-list title. A parse failure is printed and the frame stays on its initial page.
     */
    private void abrirVisualizacaoPadrao() {
        try {
	        if(Preferences.contains("agendav2.vizualizacao.padrao.radio")) {
				String idSelected = Preferences.getString("agendav2.vizualizacao.padrao.radio", "");
	            int page = Integer.valueOf(idSelected);
	            if (page > -1 && page < 5) {
	                frame.changePage(page);
	            }
	            if (page == 3) {
	                frame.atualizarTituloEventos();
	            }
			}

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void alterarUsuarioSelecionado() {
        Long idProfissional = getUsuarioSelecionado();
        facade.alterarUsuarioSelecionado(idProfissional);
    }

    /**
     * Returns null when the combo was never saved; otherwise the stored string is parsed, and a
     * non-numeric value throws NumberFormatException.
     */
    private Long getUsuarioSelecionado() {
        Long idProfissional = null;
        if (Preferences.contains("agendav2.profissional.selecionado.combo")) {
            String idSelected = Preferences.getString("agendav2.profissional.selecionado.combo", "");
            if (idSelected != null) {
                idProfissional = Long.valueOf(idSelected);
            }
        }
        return idProfissional;
    }

    private void alterarTipoAgenda() {
        Set<Long> idsTipoAgenda = getTipoAgendaSelecionado();
        facade.alterarTipoAgenda(idsTipoAgenda);
    }
    
    /**
     * Returns an empty set when nothing is stored; the set keeps each id once.
     */
    private Set<Long> getTipoAgendaSelecionado() {
        Set<Long> idsTipoAgenda = new HashSet<Long>();
        if (Preferences.contains("agendav2.tipo.agenda.multiselect")) {
            Set<String> valorSelecionado = Preferences.getStringList("agendav2.tipo.agenda.multiselect", null);
            if (valorSelecionado != null) {
                for (String idSelected : valorSelecionado) {
                    idsTipoAgenda.add(Long.valueOf(idSelected));
                }
            }
        }
        return idsTipoAgenda;
    }

    /**
     * Holidays show a toast card. Events without an origin code open through the plain EVENTO
     * service. An origin code with no registered service is only printed, and nothing opens.
     */
    public void abrirTela(final IAgendaV2EventoTO event) {
        if (event != null) {
            if (event.isFeriado()) {
                vizualizarFeriado(event);
            } else {
                String sglOrigem = event.getSglOrigem();
                if (sglOrigem != null) {
                    EAgendaV2MenuService service = EAgendaV2MenuService.getService(sglOrigem);
                    if (service == null) {
                        System.out.println("Não existe um serviço registrado no activator para a sgl =>" + sglOrigem);
                        return;
                    }
                    service.abrirTela(this, key, event);
                } else {
                    EAgendaV2MenuService.EVENTO.abrirTela(this, key, event);
                }
            }
        }
    }

    public void removerAgenda(IAgendaV2EventoTO event) {
        // Holidays can be removed only when editable, and invitations are never removed here.
        if (event != null && (!event.isFeriado() || event.isEditable())) {
            if (!event.isConvite()) {
                String sglOrigem = event.getSglOrigem();
                // Only events without an origin code are removed here; events from other modules
                // show an error naming their agenda type.
                if (sglOrigem == null) {
                    abrirDialogExclusao(event);
                } else {
                    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.evento.msg.remover.error", event.getTipoAgenda()), Snackbar.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Builds a card that holds the holiday title and shows it as the view of a custom Toast; the
     * padding and radius values are in pixels.
     */
    public void vizualizarFeriado(IAgendaV2EventoTO event) {
        if (event.isFeriado()) {
            CardView card = new CardView(this);
            card.setLayoutParams(WsParamsUtils.WRAP_WRAP);
            card.setPadding(16, 16, 16, 16);
            card.setRadius(4);
            card.setCardElevation(10);
            card.setUseCompatPadding(true);

            WsLinearLayout mToast = new WsLinearLayout(this);
            mToast.setGravity(Gravity.CENTER_VERTICAL);
            mToast.setPadding(16, 16, 16, 16);

            WsLabel lblInfo = new WsLabel(this, event.getTitulo());
            lblInfo.setTypeface(null, Typeface.NORMAL);
            lblInfo.setGravity(Gravity.CENTER_VERTICAL);
            mToast.addView(lblInfo, WsParamsUtils.matchMatch(1.0f));

            card.addView(mToast);

            Toast toast = new Toast(this);
            toast.setDuration(2500);
            toast.setView(card);
            toast.show();
        }
    }

    public void fecharTela() {
        if (factory != null) {
            // Drops the facade data cached for this screen's key before the key is zeroed and the
            // activity finishes.
            factory.limparCache(key);
        }
        key = 0;
        finish();
    }

    @Override
    public void handleError(final Throwable e) {
        // Runs the report on the UI thread, so facade callbacks on other threads can call
        // handleError too.
        this.runOnUiThread(new Runnable() {
            public void run() {
                e.printStackTrace();
                AndroidExceptionHandler.handle(e);
            }
        });
    }
}
