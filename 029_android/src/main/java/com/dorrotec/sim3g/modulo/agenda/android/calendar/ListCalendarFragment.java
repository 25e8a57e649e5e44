/*
 * Fragment that shows the agenda as a list of appointments for one chosen professional.
 * onCreateView inflates the list layout, registers with the activity's event delegator and starts
 * a ScheduleLoader, whose pre-execute and completion callbacks show and dismiss a progress dialog.
 * onResume, reloadDisplay and a spinner selection each ask the agendamento facade for that
 * professional and the selected agenda types. Holidays are added, the result goes into
 * AndroidCalendar's static list, and the adapter is rebuilt from it. Tapping a row that is not a
 * holiday opens that appointment's registration screen.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.AgendaUpdateDisplayListener;
import com.dorrotec.sim3g.modulo.agenda.android.impl.WsExpandableListViewAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.AgendaCadastroPrincipalActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.List;

/**
 * Classe utilitaria para exibicao do calendario na versao LIST do aplicativo
 */

public class ListCalendarFragment extends CalendarFragmentBase implements GenericAsyncTaskRun, AgendaUpdateDisplayListener{

	public static int MIN_HEIGHT = 2;
	public static int ID = 2;

	/**
	 * The same list object AndroidCalendar holds, so a row position from the list view indexes it
	 * directly; null until reload finds a list.
	 */
	List<AgendamentoTO> eventos;
	
	private Mode _mode = Mode.List;

	private WsLabel lbProfissionais;
	private RelativeLayout rlContent;
	private ListView listView;
	private TextView tvTitle;
	private WsSpinner spnProfissional;
	private AgendaActivity agendaActivity;
	/**
	 * Kept across view recreation of this instance, so the loader is created and started once;
	 * later views only rebind it.
	 */
	private ScheduleLoader _scheduleTask;
	/**
	 * Created lazily by instanciaFacade, which also sets idUsuarioLogado.
	 */
	private IAgendamentoFacade facadeAgendamento;
	private String idUsuarioLogado;

	public ListCalendarFragment() {
		super();
	}

	/**
	 * A null agendaActivity is taken from getActivity() in onCreateView.
	 */
	public ListCalendarFragment(AgendaActivity agendaActivity) {
		super();
		this.agendaActivity = agendaActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Through the no-argument constructor the host activity is used, and it must be an
		// AgendaActivity or the cast throws.
		if (agendaActivity == null) {
			agendaActivity = (AgendaActivity) getActivity();
		}
		View v = inflater.inflate(R2.layout.agenda_schedule_calendar, container,false);
		agendaActivity.getEventDelegator().addListener(this);
		this.rlContent = (RelativeLayout) v.findViewById(R2.id.rlContent);
		// Builds the list view and spinner here, before onResume reads spnProfissional in
		// atualizaItems.
		showListCalendar();
		
		
		if(_scheduleTask != null){
    		_scheduleTask.setRun(this);
    	}else {
    		_scheduleTask = new ScheduleLoader(this, 1);
    		// Token 1 comes back in the run callbacks, which here ignore it; the cast passes a
    		// null array as the varargs parameter.
    		_scheduleTask.execute((Void[])null);
    	}


		return v;
	}

	private void showListCalendar() {
		LayoutInflater inflater = agendaActivity.getLayoutInflater();
		// Cleared first so repeated calls do not stack a second copy of the list layout.
		this.rlContent.removeAllViews();
		// With a non-null root the layout is attached to rlContent and rlContent is returned, so v
		// is the container and the lookups below search inside it.
		View v = inflater.inflate(R2.layout.agenda_calendar_list, rlContent);
		
		/*********************************************************
		 * Tutorial
		 * *******************************************************
		 */
		agendaActivity.mapList.put(EWSTutorialControle.AGE_AGENDA_Lista_layLista.toString(), WSTutorialConfiguracao.builder.view(v).codigo(EWSTutorialControle.AGE_AGENDA_Lista_layLista).gravity(Gravity.CENTER_VERTICAL).build());
		
		this.lbProfissionais = (WsLabel) v.findViewById(R2.id.agenda_label_profissionais);
		this.lbProfissionais.setText(AppMessages.get("standard.agenda.label.profissional"));
		this.tvTitle = (TextView) v.findViewById(R2.id.tvListTitle);
		this.tvTitle.setText(AppMessages.get("standard.agenda.agendamentos"));

		listView = (ListView) v.findViewById(R2.id.listViewCalendar);
		
		// Null on the first build; onResume then loads the data and reload sets the adapter.
		if (eventos != null) {
			ListModeViewAdapter adapter = new ListModeViewAdapter(agendaActivity, eventos);
			listView.setAdapter(adapter);
		}
		listView.setOnItemClickListener(new AdapterOnItemClickListener() {
			@Override
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Positions match because the adapter was built from this same list; holiday rows
				// are not opened.
				AgendamentoTO item = eventos.get(position);
				if (!item.isFeriado()){
					showInternalEvent(String.valueOf(item.getPk()));
				}
			}
		});
		
		try {
			this.spnProfissional = (WsSpinner) v.findViewById(R2.id.agenda_spinner_profissionais);
			agendaActivity.mapList.put(EWSTutorialControle.AGE_AGENDA_Lista_cboProfissional.toString(), WSTutorialConfiguracao.builder.view(spnProfissional).codigo(EWSTutorialControle.AGE_AGENDA_Lista_cboProfissional).build());
			
			// Also fills idUsuarioLogado, which the default selection below parses; if the facade
			// cannot be created, the next line throws and the catch below reports it.
			if (facadeAgendamento == null) {
				instanciaFacade();
			}
			spnProfissional.setDados(facadeAgendamento.getUsuariosMostrandoUsuarioLogadoComboTO());
			
			// Zero means no professional has been chosen yet, so the logged-in user becomes the
			// default.
			if (U.getIdProfissionalSelecionado() == 0){
				U.setIdProfissionalSelecionado(Long.parseLong(idUsuarioLogado));
			}
			
			// buscaPosicaoListaPeloId gives -1 when the id is not in the combo list.
			spnProfissional.setSelection(buscaPosicaoListaPeloId(spnProfissional.getDados(), U.getIdProfissionalSelecionado()));
			
			spnProfissional.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
				
				@Override
				public void onNothingSelectedHandler(final AdapterView<?> parent) throws Exception {
					
				}
				
				@Override
				public void onItemSelectedHandler(final AdapterView<?> parent,
											  final View view,
											  final int position,
											  final long id) throws Exception {
				
					// Stores the chosen professional, then builds the same filter atualizaItems
					// builds, taking the id from the stored selection.
					U.setIdProfissionalSelecionado(spnProfissional.getDados().get(position).getIdLong());
					AgendamentoTO to = new AgendamentoTO();
					to.setUsuarioResponsavel(U.getIdProfissionalSelecionado());
					
					if(WsExpandableListViewAgenda.getSelecteds() != null){
						to.setIdsTipoAgenda(WsExpandableListViewAgenda.getSelecteds());
					}
					
					List<AgendamentoTO> toList = facadeAgendamento.getListAgendamentoTO(to);
					List<AgendamentoTO> listComFeriados = facadeAgendamento.getListFeriado(toList);
					AndroidCalendar.setAgendamentoList(listComFeriados);
					reload();
				}
			});
			
		} catch (Exception ex) {
			AndroidExceptionHandler.handle(ex);
		}

	}

	private void showInternalEvent(String eid) {
		final Long idAgendamento = Long.parseLong(eid);
		// The background thread only posts work back to the UI thread, where the intent is built
		// and started.
		Thread t = new Thread() {
			@Override
			public void run() {
				agendaActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// abre a tela de cadastro do agendamento
						Intent intent = new Intent(agendaActivity, AgendaCadastroPrincipalActivity.class);
						// The id goes in as a Long object and tipoAgenda as 0; the host must also
						// be an ActionBarActivity for the cast below.
						intent.putExtra("idAgendamento", idAgendamento);
						intent.putExtra("tipoAgenda", 0);
						((ActionBarActivity)agendaActivity).iniciarActivity(intent);
					}
				});
				
			}
		};
		t.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	
	public Mode getMode() {
		return _mode;
	}
	
	public void setMode(Mode _mode) {
		this._mode = _mode;
		if (_mode == Mode.List) {
		}
	}

	/**
	 * Swipes have no effect in list mode.
	 */
	@Override
	public void leftSwipe() {
	
	}



	@Override
	public void rightSwipe() {
	
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requeries on every resume, so returning from the registration screen shows the updated
		// data.
		atualizaItems();
	}

	@Override
	public void onRunCompleted(int token) {
		// Closes the dialog that onPreExecute opened without automatic dismissal.
		WsDialog.dismissProgressDialog();
	}

	@Override
	public void onPreExecute(int token) {
		WsDialog.showProgressDialogWithoutDismiss(getActivity(), AppMessages.get("carregando.pontuado"), false);
	}

	/**
	 * Reads the logged-in user's id from the session and, if no facade exists yet, creates one for
	 * that user; a failure is reported and leaves the facade null.
	 */
	public void instanciaFacade(){
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		idUsuarioLogado = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
		IAgendamentoFacadeFactory factoryAgendamento = ServiceManager.get(IAgendamentoFacadeFactory.class);
		try {
			if(facadeAgendamento == null){
				facadeAgendamento = factoryAgendamento.createFrom(0L, Long.parseLong(idUsuarioLogado));
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	/**
	 * Returns the index of the first combo entry with a non-null id equal to id, or -1 if none;
	 * entries with a null id are skipped before getIdLong is called.
	 */
	private int buscaPosicaoListaPeloId(List<ComboTO> lista, long id) {
		for(int i = 0; i < lista.size(); i++){
			if(lista.get(i).getId() != null && lista.get(i).getIdLong() == id){
				return i;
			}
		}
		return -1;
	}

	private void reload() {
		// Skipped without an activity; each call builds a new adapter over the current shared
		// list, so listView must already be inflated.
		if (agendaActivity != null) {
			eventos = AndroidCalendar.getAllEvents(agendaActivity.getContentResolver());
			if (eventos != null) {
				ListModeViewAdapter adapter = new ListModeViewAdapter(agendaActivity, eventos );
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void run(int token) {
		
	}

	@Override
	public void reloadDisplay() {
		atualizaItems();
	}
	
	/**
	 * Builds a filter from the spinner's current professional (0 when nothing is selected) and the
	 * agenda types chosen in WsExpandableListViewAgenda. It loads appointments plus holidays,
	 * stores them in AndroidCalendar, which sorts them, and rebinds the list. Any failure,
	 * including a spinner not yet built, goes to the exception handler.
	 */
	private void atualizaItems(){
		try{
			
			long l = 0L;
			if (spnProfissional.getSelectedItem() != null) {
				l = spnProfissional.getSelectedItem().getIdLong();
			}
			AgendamentoTO to = new AgendamentoTO();
			to.setUsuarioResponsavel(l);
			if(WsExpandableListViewAgenda.getSelecteds() != null){
				to.setIdsTipoAgenda(WsExpandableListViewAgenda.getSelecteds());
			}
	
			if(facadeAgendamento == null){
				instanciaFacade();
			}
			
			List<AgendamentoTO> toList = facadeAgendamento.getListAgendamentoTO(to);
			List<AgendamentoTO> listComFeriados = facadeAgendamento.getListFeriado(toList);
			
			AndroidCalendar.setAgendamentoList(listComFeriados);
			reload();
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}
}
