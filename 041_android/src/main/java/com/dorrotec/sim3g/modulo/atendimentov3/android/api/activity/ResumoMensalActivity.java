/*
 * Builds a monthly summary screen with two lists. The attendance list has one entry for each day
 * of the current month, newest first, and each day's detail comes from the route facade. The
 * absence list has one entry for each distinct justified-absence date found by the time-record
 * facade, sorted newest first, and each date's detail lists the records for that day. onCreate
 * sets up the facades, the frame and the drawer, then gives the initial list building to a
 * WsViewTask that passes both lists to the frame. onResume and atualizarDados rebuild both lists
 * and push them into the existing fragments.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalResumoMensalService;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AusenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.ResumoMensalFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.AtendimentoExpandableListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.AusenciaExpandableListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel1TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel2TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel1TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel2TO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen controller that keeps one route facade, created for the logged-in user, and one
 * time-record facade for its whole life, and serves per-day detail rows to the fragments.
 */
@Rule(value = "mobile.regra.acesso.resumomensal")
public class ResumoMensalActivity extends ActionBarActivity {

	/**
	 * Key names for the parameter map that abrirCadastroAusencia passes to the absence form.
	 */
	public class Parametros {
		public static final String ID_REGISTRO_PONTO = "IDREGISTROPONTO";
		public static final String ID_USUARIO = "IDUSUARIO";
	}

	/**
	 * Scratch calendars reused by every isMesAtual call instead of allocating two per day checked.
	 */
	private Calendar calendarMesAtual = GregorianCalendar.getInstance();
	private Calendar calendarParaVerificar = GregorianCalendar.getInstance();
	private long idUsuario;
	private ResumoMensalFrame frame;
	/**
	 * Handed out unchanged by the tutorial getters below.
	 */
	private List<WSTutorialConfiguracao> tutoriaAtendimentoList = new ArrayList<WSTutorialConfiguracao>();
	private List<WSTutorialConfiguracao> tutorialAusenciaList = new ArrayList<WSTutorialConfiguracao>();
	private IRegistroPontoFacade facade;
	private IRotaFacade rotaFacade;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private ActionBar actionBar;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registers this instance under its canonical class name before anything else runs.
		InstanceManager.putInstancia(this.getClass().getCanonicalName(), this);
		// The saved fragments are not restored: their pager (id 4096) is only built later by the task
		// below, and the frame builds new fragments for it.
		super.onCreate(null);

		// Reads the user from the thread-local, so a user must already be set there; the id then
		// scopes the route facade and every lookup below.
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		IRotaFacadeFactory rotaFactory = ServiceManager
				.get(IRotaFacadeFactory.class);
		rotaFacade = rotaFactory.create(idUsuario);
		
		IRegistroPontoFacadeFactory regFactory = ServiceManager
				.get(IRegistroPontoFacadeFactory.class);
		facade = regFactory.novo();

		frame = new ResumoMensalFrame(this);

		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null,
				true);
		mDrawerLayout.setAtivo(IMenuPrincipalResumoMensalService.class, false);

		// The frame's root view is placed inside the drawer layout, and the drawer layout becomes
		// the whole content view.
		mDrawerLayout.adicionarTela(frame.getRootView());
		setContentView(mDrawerLayout);
		new WsViewTask(this) {

			// The frame only gets its fragments here, so frame.fragmentFactory may still be null
			// until this work has finished.
			protected Void doInBackground(Void... params) {
				List<DadosResMensAtendNivel1TO> diasMes = ResumoMensalActivity.this.getParentsAtendimento();
				List<DadosResMensAusenciaNivel1TO> diasAusencia = ResumoMensalActivity.this.getParentsAusencia();
				frame.inicializaFragments(diasMes, diasAusencia);
				return null;
			}

		};



	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 5 here must match case 5 in onOptionsItemSelected.
		MenuItem btnAjuda = menu.add(Menu.NONE, 5, 5,
				AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda,
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		// Shows the attendance tutorial for the frame and returns false.
		case 5:
			exibirTutorial(frame, EWSTutorialTela.REM_RESUMOMENSAL_Atendimento
					.toString(), false);
			return false;
		case android.R.id.home:
			// get the drawer state using isDrawerOpen() or call the callbacks
			// of the DrawerListener.
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal()))
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			else
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());

			// The home button only toggles the main menu drawer: it closes it if open, otherwise
			// opens it.
			return true;

		default:
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onResume() {
	    // Skips the refresh while the frame has no fragment factory yet, for example before the
	    // task started in onCreate has built the fragments; only the super call runs then.
	    if (frame != null && frame.fragmentFactory != null) {
	        new WsViewTask(this) {
	            @Override
	            protected Void doInBackground(Void... params) {
	                // Both fragments are fetched by the frame's static keys and cast to their
	                // concrete types.
	                AtendimentoFragment atendimentoFragment = (AtendimentoFragment) frame.fragmentFactory.getFragment(ResumoMensalFrame.atendimento);
	                AusenciaFragment ausenciaFragment = (AusenciaFragment) frame.fragmentFactory.getFragment(ResumoMensalFrame.ausencia);
	                // Usando variáveis final para capturar os valores
	                final List<DadosResMensAtendNivel1TO> atualizados = getParentsAtendimento();
	                // Both lists are built inside the task; only the handover to the fragments is
	                // posted to the UI thread below.
	                final List<DadosResMensAusenciaNivel1TO> updated = getParentsAusencia();

	                // Atualizando o UI na thread principal, dentro de um runOnUiThread:
	                runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        // The static child lists shared by the two list view classes are
	                        // emptied before the new parent lists are handed over.
	                        AtendimentoExpandableListView.childs.clear();
	                        AusenciaExpandableListView.childs.clear();
	                        atendimentoFragment.atualizaDadosAtendimento(atualizados);
	                        ausenciaFragment.atualizarDadosAusencia(updated);
	                        // Closes the drawer if it was left open when the user came back to
	                        // this screen.
	                        if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
	                            mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
	                        }
	                    }
	                });

	                return null;
	            }
	        };

	    }
	    super.onResume();
	}

	/**
	 * Turns every date from getDiasMes into a parent entry with its formatted date and weekday;
	 * the order is kept, so today comes first.
	 */
	public List<DadosResMensAtendNivel1TO> getParentsAtendimento() {
		List<DadosResMensAtendNivel1TO> retorno = new ArrayList<DadosResMensAtendNivel1TO>();
		List<Date> dias = getDiasMes();

		for (Date date : dias) {
			Calendar c = new GregorianCalendar();
			c.setTime(date);
			DadosResMensAtendNivel1TO n1to = new DadosResMensAtendNivel1TO();
			n1to.setDiaMes(date);
			n1to.setDataExtenso(getDataPorExtenso(c));
			n1to.setDiaSemana(DateUtil.getDiaDaSemana(c.getTime(), false, true));
			retorno.add(n1to);

		}
		return retorno;
	}

	/**
	 * Asks the route facade for a one-day summary and maps it into display rows; on any Throwable
	 * the handler is called and the list built so far is returned.
	 */
	public List<DadosResMensAtendNivel2TO> getChildAtendimentoDia(Date date) {
		new ArrayList<DadosResMensAtendNivel1TO>();
		List<DadosResMensAtendNivel2TO> retorno = new ArrayList<DadosResMensAtendNivel2TO>();
		List<Date> dia = new ArrayList<Date>();
		dia.add(date);
		try {
			List<DadosIniciaisRotaResumoDoDiaTO> rotas = rotaFacade.resumoMes(
					idUsuario, dia);
			for (DadosIniciaisRotaResumoDoDiaTO rto : rotas) {
				DadosResMensAtendNivel2TO n2to = new DadosResMensAtendNivel2TO();
				n2to.setTotalClientes(rto.getTotalClientes());
				n2to.setTotalAtendimentos(rto.getTotalClientesAtendidos());
				n2to.setTotalAtendFora(rto.getTotalAtendForaRota());
				n2to.setTotalTempoDiario(longToHoraString(
						rto.getTotalTempoEmClientes(), true));

				// Each pass replaces the list, so the result holds only the row from the last
				// summary returned; with no summaries it stays empty.
				retorno = new ArrayList<DadosResMensAtendNivel2TO>();
				retorno.add(n2to);

			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return retorno;
	}

	/**
	 * Collects the justified time records for this user, keeps one entry for each distinct Date,
	 * and formats each one. On failure the entries built so far are still sorted and returned.
	 */
	public List<DadosResMensAusenciaNivel1TO> getParentsAusencia() {
		List<DadosResMensAusenciaNivel1TO> retorno = new ArrayList<DadosResMensAusenciaNivel1TO>();
		List<RegistroPonto> registrosPontoJustificativa = new ArrayList<RegistroPonto>();
		// Date equality is exact to the millisecond, so two records on the same day with different
		// times give two entries.
		Set<Date> dias = new HashSet<Date>();
		try {
			registrosPontoJustificativa = facade
					.buscaRegistrosJustificativaMes(getIdUsuario());
			for (RegistroPonto rp : registrosPontoJustificativa) {
				dias.add(rp.getDataRegistro());
			}
			for (Date date : dias) {
				DadosResMensAusenciaNivel1TO n1 = new DadosResMensAusenciaNivel1TO();
				Calendar c = new GregorianCalendar();
				c.setTime(date);
				n1.setDiaMes(date);
				n1.setDiaSemana(DateUtil
						.getDiaDaSemana(c.getTime(), false, true));
				n1.setDataExtenso(getDataPorExtenso(c));
				retorno.add(n1);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		// A HashSet has no defined order, so the entries are sorted here, newest date first.
		ordenarDiasAusencia(retorno);
		return retorno;

	}

	/**
	 * Maps each justified record of the given day into a row with its record id, its period text
	 * and its reason text.
	 */
	public List<DadosResMensAusenciaNivel2TO> getChildAusenciaDia(Date diaMes) {
		List<DadosResMensAusenciaNivel2TO> retorno = new ArrayList<DadosResMensAusenciaNivel2TO>();
		List<RegistroPonto> registros = new ArrayList<RegistroPonto>();
		try {
			registros = facade.buscaRegistroPontoJustificativa(idUsuario,
					diaMes);
			for (RegistroPonto rp : registros) {
				DadosResMensAusenciaNivel2TO n2 = new DadosResMensAusenciaNivel2TO();
				n2.setIdRegistroPonto(rp.getIdRegistroPonto());
				// When the whole-day flag is 1, the row shows the localized whole-day label;
				// otherwise the start and end times are joined with " - ".
				if (rp.getIdnDiaTodo() == 1) {
					n2.setPeriodo(AppMessages.get("resumo.mensal.ausencia.diatodo"));
				} else {
					n2.setPeriodo(rp.getHoraInicioAusencia() + " - " + rp.getHoraFimAusencia());
				}
				// The reason is the localized "motivo" label, a colon, and the justification
				// type's description.
				n2.setMotivo(AppMessages.get("motivo") + ": "
						+ rp.getTipoJustificativaPonto().getDescricao());
				retorno.add(n2);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return retorno;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public ResumoMensalFrame getFrame() {
		return frame;
	}

	public List<WSTutorialConfiguracao> getTutorialAtendimentoList() {
		return tutoriaAtendimentoList;
	}

	public List<WSTutorialConfiguracao> getTutorialAusenciaList() {
		return tutorialAusenciaList;
	}

	/**
	 * Starts at the current system time and steps back one day at a time while the month still
	 * matches the current month. On the 14th this gives 14 dates, from the 14th down to the 1st.
	 */
	public List<Date> getDiasMes() {
		ArrayList<Date> retorno = new ArrayList<Date>();
		GregorianCalendar atual = new GregorianCalendar();
		while (isMesAtual(atual.getTime())) {
			retorno.add(DateUtil.corrigeHorario(atual.getTime()));
			atual.add(Calendar.DAY_OF_MONTH, -1);
		}
		return retorno;
	}

	/**
	 * Compares only the month field, against DateUtil.newDate() taken again on each call and
	 * written into the shared scratch calendars.
	 */
	private boolean isMesAtual(Date time) {
		Date timeAtual = DateUtil.newDate();

		calendarMesAtual.setTime(timeAtual);

		calendarParaVerificar.setTime(time);

		int mesAtual = calendarMesAtual.get(Calendar.MONTH);

		int mesDaPagina = calendarParaVerificar.get(Calendar.MONTH);

		return mesAtual == mesDaPagina;
	}

	/**
	 * Splits milliseconds into hours, minutes and seconds, padding each to two digits. For
	 * 3,725,000 ms: 3725 s gives 5 s remaining, 62 min gives 2 min remaining and 1 h, so the
	 * result is "01:02:05", or "01:02" when segundoss is false. Hours are not wrapped at 24, so
	 * 100 h prints as "100:00".
	 */
	public static String longToHoraString(long duracao, boolean segundoss) {
		long segundos = duracao / 1000;
		long segundos2 = segundos % 60;
		long minutos = (segundos - segundos2) / 60;
		long minutos2 = minutos % 60;
		long horas = (minutos - minutos2) / 60;
		return segundoss ? (horas < 10 ? "0" : "") + horas + ":"
				+ (minutos2 < 10 ? "0" : "") + minutos2 + ":"
				+ (segundos2 < 10 ? "0" : "") + segundos2 : (horas < 10 ? "0"
				: "")
				+ horas + ":" + (minutos2 < 10 ? "0" : "") + minutos2;
	}

	/**
	 * Fills the "dataporextenso" message with the day of the month, the month description and the
	 * year as text.
	 */
	public String getDataPorExtenso(Calendar c) {
		String dataPorExtenso = AppMessages.get("dataporextenso", c
				.get(Calendar.DAY_OF_MONTH), DateUtil.getDescricaoMes(c
				.getTime()), "" + c.get(Calendar.YEAR));
		return dataPorExtenso;
	}

	private void ordenarDiasAusencia(List<DadosResMensAusenciaNivel1TO> lista) {
		Collections.sort(lista,
				new Comparator<DadosResMensAusenciaNivel1TO>() {
					@Override
					public int compare(DadosResMensAusenciaNivel1TO o1,
							DadosResMensAusenciaNivel1TO o2) {
						// Arguments are reversed (o2 against o1), so the sort is descending.
						return o2.getDiaMes().compareTo(o1.getDiaMes());
					}
				});

	}

	/**
	 * Opens the absence form through iniciarActivity, using its class name. An id of 0 leaves out
	 * ID_REGISTRO_PONTO, so the form gets no record id; any other id is passed to it.
	 */
	public void abrirCadastroAusencia(final long id) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(final Void... params) {
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				// The user id is put in as a String, while the record id below is put in as a
				// long.
				parametros.put(Parametros.ID_USUARIO, String
						.valueOf(getIdUsuario()));
				if (id != 0L) {
					parametros.put(Parametros.ID_REGISTRO_PONTO, id);
				}
				iniciarActivity(
						"com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalAusenciaNewActivity",
						parametros);
				return null;
			}

		};

	}

	/**
	 * Does the same refresh as onResume, but synchronously on the caller's thread, so it must run
	 * where the fragments may be updated.
	 */
	public void atualizarDados(AtendimentoFragment atendimentoFragment,
			AusenciaFragment ausenciaFragment) {
		List<DadosResMensAtendNivel1TO> atualizados = ResumoMensalActivity.this
				.getParentsAtendimento();
		List<DadosResMensAusenciaNivel1TO> updated = ResumoMensalActivity.this
				.getParentsAusencia();
		AtendimentoExpandableListView.childs.clear();
		AusenciaExpandableListView.childs.clear();
		atendimentoFragment.atualizaDadosAtendimento(atualizados);
		ausenciaFragment.atualizarDadosAusencia(updated);

	}
}
