/*
 * Shows one day's report for a promoter, taking the user id and the day, in epoch milliseconds,
 * from the intent extras IDUSUARIO and DIA. A background task calls the promoter and time-record
 * facades. It loads the day summary, planned and worked hours, working-hour list, punch records
 * and justifications into fields, then builds the RegistroRelatorioDiaFrame, whose fragment reads
 * them back through the getters. Justifications are reloaded from storage after a result with
 * request code 2352 or after one is deleted, and the fresh list is pushed into the day fragment.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTaskAsync;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoPromotorResumoDiaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegistroRelatorioDiaActivity extends ActionBarActivity{

	public interface IRegistroRelatorioPagerActionDia {
		public void atualizarTitulo(RegistroRelatorioDiaActivity activity);
	}
    
    /**
     * These fields stay null until the background load fills them, so getters called earlier
     * return null.
     */
    private ArrayList<AtendimentoPromotorResumoDiaTO> resumoDia;
	private String horarioPrevisto;
	private String horarioRealizado;
	private ArrayList<String> horasLaborais;
	private ArrayList<ComboTO> registrosPonto;
	private List<RegistroPonto> justificativas;
	
	private Date data;
	
	private long idUsuario;
	
	private RegistroRelatorioDiaFrame frame;
	
	/**
	 * Intent extra key for the day, read as epoch milliseconds.
	 */
	public static final String DIA = "DIA";
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the summary, the two hour strings, the working hours and the punch records are
		// saved here; justificativas, data and idUsuario are not, and onCreate reads data and
		// idUsuario from the intent again.
		outState.putSerializable("resumoDia",resumoDia);
		outState.putString("horarioPrevisto", horarioPrevisto);
		outState.putString("horarioRealizado", horarioRealizado);
		outState.putSerializable("horasLaborais", horasLaborais);
		outState.putSerializable("registrosRealizados", registrosPonto);
		super.onSaveInstanceState(outState);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty LinearLayout is the content view until loadComplete swaps in the frame's
		// layout.
		setContentView(new LinearLayout(this));
		
		idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
		
		// Bundle.getLong returns 0 when the extra is absent, which would make data the epoch
		// start.
		Long datalong = getIntent().getExtras().getLong(DIA);
		
		data = new Date(datalong);
		
		if(resumoDia== null){
			new WsViewTaskAsync() {

				@Override
				public void onPreExecute() {
					// The progress dialog shown here is dismissed both on completion and on
					// cancellation, so neither path leaves it open.
					WsDialog.showProgressDialog();
				}
				
				@Override
				protected void onCancelled() {
					super.onCancelled();
					
					WsDialog.dismissProgressDialog();
				}

				@Override
				public void onPostExecute(Void result) {
					WsDialog.dismissProgressDialog();
					
					// The frame is built only after the background load has finished, so its
					// fragment finds the fields already filled.
					loadComplete();
				}

				@Override
				protected Void doInBackground(Void... params) {
					carregarInformacoesDoDia();
					
					return null;
				}

				// Any failure goes to AndroidExceptionHandler and is not rethrown. Fields after
				// the failing call stay null, and onPostExecute still builds the frame.
				private synchronized void carregarInformacoesDoDia() {
					try {
						IPromotorFacadeFactory factory = ServiceManager.get(IPromotorFacadeFactory.class);

						IPromotorFacade facade = factory.novo();

						resumoDia = (ArrayList<AtendimentoPromotorResumoDiaTO>) facade.resumoDia(idUsuario, data);

						Calendar c = Calendar.getInstance(); 
						c.setTime(data);
						// Calendar numbers the days from Sunday as 1 to Saturday as 7. Subtracting
						// 1 gives 0 for Sunday through 6 for Saturday, the index passed to the
						// weekday-based lookups.
						int diaSemana = c.get(Calendar.DAY_OF_WEEK)-1;
						
						IRegistroPontoFacadeFactory regFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);

						IRegistroPontoFacade regFacade = regFactory.novo();

						long horarioPrevistoLong = regFacade.buscaHorarioPrevisto(idUsuario, diaSemana);
						long horarioRealizadoLong = regFacade.buscaHorarioRealizado(idUsuario, data);
						
						// Durations are formatted without seconds; for example, 30,600,000 ms is
						// 30600 s, 510 min and 8 h, giving "08:30".
						horarioPrevisto = RegistroRelatorioActivity.longToHoraString(horarioPrevistoLong, false);
						horarioRealizado = RegistroRelatorioActivity.longToHoraString(horarioRealizadoLong, false);
						
						horasLaborais = regFacade.buscaHorarioLaboral(idUsuario, diaSemana);
						registrosPonto = regFacade.buscaHorariosRegistroPonto(idUsuario, data);
						justificativas = regFacade.buscaRegistroPontoJustificativa(idUsuario, data);
					} catch (Throwable e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			};
		}
	}
	
	protected void loadComplete() {
		// The frame's constructor turns the up indicator off, and the action bar calls below turn
		// it back on, so the order of these steps decides the final state.
		frame = new RegistroRelatorioDiaFrame(this);
		setContentView(frame.getRootView());
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}
	
	public List<AtendimentoPromotorResumoDiaTO> getResumoDia(){
		return resumoDia;
	}
	public String getHorarioPrevisto() {
		return horarioPrevisto;
	}
	public String getHorarioRealizado() {
		return horarioRealizado;
	}
	public ArrayList<String> getHorasLaborais() {
		return horasLaborais;
	}
	public ArrayList<ComboTO> getRegistrosPonto(){
		return registrosPonto;
	}
	public List<RegistroPonto> getJustificativas() {
		return justificativas;
	}
	public Date getData() {
		return data;
	}
	public Long getIdUsuario() {
		return idUsuario;
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only this request code triggers a reload of justifications; other results are ignored.
		if (requestCode == 2352) {
			atualizarJustificativas();
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}
	
	private void atualizarJustificativas() {
		try {
			IRegistroPontoFacadeFactory regFactory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
			IRegistroPontoFacade regFacade = regFactory.novo();
			justificativas = regFacade.buscaRegistroPontoJustificativa(idUsuario, data);
			// When the day fragment is null, only the activity's own list is refreshed.
			if(frame.getFragmentFactory().diaFragment != null){
				frame.getFragmentFactory().diaFragment.atualizarJustificativas(justificativas);
			}
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Deletes the record through the generic DAO and then reloads the list. A DAOException from
	 * the removal reaches the caller, while one from the reload is handled inside
	 * atualizarJustificativas.
	 */
	public void removerJustificativa(RegistroPonto registro) throws DAOException{
		IDAO dao = DAOFactory.getDao(RegistroPonto.class);
		dao.remove(registro);
		atualizarJustificativas();
	}
}
