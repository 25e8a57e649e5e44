/*
 * Screen for editing how an agenda event repeats. onCreate reads the launch extras, builds the
 * facade for the given key, and registers the frame as a listener on the facade's recurrence
 * events. The frame forwards the user's edits through the public alterar* methods, which pass them
 * straight to that shared facade. The Save menu item runs frame.onSave on a background thread,
 * then shows a toast and closes the screen if it succeeds. On failure the error goes to
 * handleError and the screen stays open.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.recorrencia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AgendaV2RecorrenciaActivity extends ActionBarActivity {

	/**
	 * Collects validation errors and shows them as long toasts. The save action clears it before
	 * each attempt.
	 */
	private AndroidHandlerValidation handler;
	private IAgendaV2FacadeFactory factory;
	private IAgendaV2Facade facade;
	private AgendaV2RecorrenciaFrame frame;
	private Calendar dataInicio;
	/**
	 * Stays 0 when the "idAgenda" extra is absent, and 0 is then passed to facade.selecionar.
	 */
	private long idAgenda;
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();;
	/**
	 * Selects which facade instance the factory creates. It defaults to 0 when the "key" extra is
	 * missing.
	 */
	long key;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			handler = new AndroidHandlerValidation(Toast.LENGTH_LONG);
			
			Bundle extras = getIntent().getExtras();
			// When there are no extras at all, the missing start date raises no error and
			// dataInicio stays null.
			if(extras != null){
				if (extras.containsKey("idAgenda")) {
					idAgenda = extras.getLong("idAgenda", 0);
				}
				if (!extras.containsKey("dataInicio")){
					throw new LogicException("A data de início não foi informada");
				}
				long dtInicio = extras.getLong("dataInicio");
				
				dataInicio = Calendar.getInstance();
				dataInicio.setTimeInMillis(dtInicio);
				
				if (extras.containsKey("key")) {
					key = extras.getLong("key");
				}
			}
			
			factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
			// The facade must exist before the frame is attached, because the listener is
			// registered on its recurrence event delegator.
			facade = factory.createFrom(key);
			
			frame = new AgendaV2RecorrenciaFrame(this);
			facade.getEventDelegatorRecorrencia().addListener(frame);
			
			setContentView(frame.getContentView());
			
			new WsViewTask(this){
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// Selection comes before buscarAgendaRecorrencia, so the recurrence is
						// looked up for the agenda that was just selected.
						facade.selecionar(idAgenda, 0l, null);
						facade.buscarAgendaRecorrencia();
						
					} catch (Throwable e) {
						handleError(e);
					}
					return null;
				}
			};
			exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Evento.toString(), true);
		} catch (Exception e) {
			handleError(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuItem btnGravar = menu.add(0, 10, 10, AppMessages.get("button.gravar"));
		btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		Handler handler = new Handler();
	    // The lookup is posted to the main thread's queue so it runs after the menu has been
	    // built. It then finds the Save item's view by its item id and adds it to the tutorial
	    // list.
	    handler.post(new Runnable() {
	        @Override
	        public void run() {
	        	View menuItemGravar = findViewById(btnGravar.getItemId());
	        	configList.add(WSTutorialConfiguracao.builder.view(menuItemGravar).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_btnGravar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());	        	
	        }
	    });
		
		MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId()){
			case android.R.id.home:
				fecharTela();
				break;
			// Item id 10 is the Save button created in onCreateOptionsMenu.
			case 10:
				handler.resetErros();
					new AsyncTask<Void, Void, Void>(){
					  private ProgressDialog progressDialog;  
					  
					  @Override
						protected void onPreExecute() {
							  progressDialog = new ProgressDialog(AgendaV2RecorrenciaActivity.this);
							  progressDialog.setMessage(AppMessages.get("carregando.pontuado"));
							  progressDialog.setCancelable(false);
							  progressDialog.show();
						};
					  
						@Override
						protected Void doInBackground(Void... params) {
							try {
								frame.onSave();									
							} catch (Throwable e) {
								handleError(e);
								// Cancelling the task makes AsyncTask call onCancelled instead of
								// onPostExecute. The progress dialog is closed, but the screen
								// stays open and no success toast appears.
								cancel(true);
							}
							return null;
						}
						
						@Override
						protected void onCancelled() {
							progressDialog.cancel();
						}
						
						@Override
						public void onPostExecute(Void result){
							WsDialog.dismissProgressDialog();
							Toast.makeText(AgendaV2RecorrenciaActivity.this,AppMessages.get("standard.agenda.gravado.sucesso"), Toast.LENGTH_SHORT).show();
							finish();
							cancel(true);
						}
					}.execute();
				break;
			// Item id 100 is the help button. The false argument differs from the true used in
			// onCreate.
			case 100:
				exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Evento.toString(), false);
				break;
			default:
			break;
		}
		return true;
	}
	
	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}
	
	/**
	 * Fecha a tela, chamando o finish()
	 */
	private void fecharTela(){
		finish();
	}
	
	public void alterarFrequenciaRepeticao(BigDecimal frequenciaRepeticao) {
		// longValue drops any fraction, so a frequency of 2.7 is stored as 2.
		facade.alterarRecorrenciaRepeteCada(frequenciaRepeticao.longValue());
	}
	
	public void alterarRepetirNoDia(boolean repetirNoDia) {
		facade.alterarRepetirNoDia(repetirNoDia);
	}
	
	public void alterarModoRepeticao(long modoRepeticao) {
		facade.alterarModoRepeticao(modoRepeticao);
	}
	
	public void alterarQuantidadeAgendamentos(BigDecimal quantidade) {
		// The count is truncated the same way, so 10.9 becomes 10 occurrences.
		facade.alterarRecorrenciaQuantidadeTermino(quantidade.longValue());
	}
	
	public void alterarDataDermino(Date dataTermino) {
		facade.alterarRecorrenciaDataTermino(dataTermino);
	}
	
	public void alterarDiasRecorrencia(Set<Integer> dias, boolean isChecked) throws Exception {
		// The days are stored before confirmarRecorrencias runs, so the confirmation sees the new
		// set.
		facade.alterarDiasRecorrencia(dias);
		facade.confirmarRecorrencias(isChecked);
	}
}
