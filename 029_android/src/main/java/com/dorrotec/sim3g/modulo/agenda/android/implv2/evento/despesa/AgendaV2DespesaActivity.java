/*
 * Shows and edits one expense of an agenda entry, reading the agenda id, the expense id and a
 * facade key from the launching intent. onCreate builds the facade from that key and registers the
 * frame for the facade's expense events. A background task then selects the agenda and the
 * expense. Field edits from the frame go through the alterar methods to the facade, and the save
 * menu item writes the expense. Both back and the home button go through removerDespesaTemp, which
 * can discard the expense created on opening or roll back pending changes before closing.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgendaV2DespesaActivity extends ActionBarActivity {

	private IAgendaV2FacadeFactory factory;
	private IAgendaV2Facade facade;
	private AgendaV2DespesaFrame frame;
	/**
	 * Facade key from the "key" extra; it stays 0 when the extra is missing and is still passed to
	 * createFrom.
	 */
	private long key;
	private long idAgenda;
	/**
	 * Zero means a new expense. It becomes non-zero once gravarAgendaDespesa returns an id, and it
	 * drives isEdicao, the remove menu item and the title.
	 */
	private long idAgendaDespesa;
	private AndroidHandlerValidation handler;
	/**
	 * Id returned by selecionarAgendaDespesa during loading. For a new expense, this is the record
	 * removed when the user leaves without saving.
	 */
	private long idAgendaDespesaTemp;

	/**
	 * Filled with the tutorial targets for the action-bar buttons by the runnable posted in
	 * onCreateOptionsMenu.
	 */
	final List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

		/* Campo teclado */
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			handler = new AndroidHandlerValidation(1);

			Bundle extras = getIntent().getExtras();
			// With no extras, idAgenda, idAgendaDespesa and key all stay 0, so the screen opens as
			// a new expense.
			if(extras != null){
			// idAgendaDespesa is only read when idAgenda is present; its default 0 marks a new
			// expense.
			if (extras.containsKey("idAgenda")){
				this.idAgenda = extras.getLong("idAgenda", 0L);
				this.idAgendaDespesa = extras.getLong("idAgendaDespesa", 0L);
			}

			if(extras.containsKey("key")){
				key = extras.getLong("key");
			}
			}

			factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
			// The facade has to exist before the frame subscribes to it and before the background
			// load uses it.
			this.facade = factory.createFrom(key);

			frame = new AgendaV2DespesaFrame(this);
				// The frame subscribes before the load task is started, so expense events raised
				// while loading can reach it.
				this.facade.getEventDelegatorDespesa().addListener(frame);

			setContentView(frame.getContentView());
			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
					try {
					// The agenda is selected first, then the expense; the id it returns is kept
					// for possible removal on exit.
					facade.selecionar(idAgenda,0L,null);
					idAgendaDespesaTemp = facade.selecionarAgendaDespesa(idAgendaDespesa);

					} catch (Throwable e) {
						handleError(e);
							}
					return null;

				}
			};


			// True is passed here on creation; the help menu item passes false.
			exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Despesa.toString(), true);

		} catch (Exception e) {
			handleError(e);
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 1, 20 and 100 are the ones matched in onOptionsItemSelected.
		MenuItem btnGravar = menu.add(Menu.NONE, 1, 1, AppMessages.get("button.gravar"));
		btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
		MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_ALWAYS);

		// Remove is offered only for a stored expense. invalidateOptionsMenu after the first save
		// rebuilds the menu, so the item then appears.
		if(this.idAgendaDespesa != 0){
			MenuItem btnRemover = menu.add(Menu.NONE, 20, 20, AppMessages.get("button.remover"));
			btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
			MenuItemCompat.setShowAsAction(btnRemover, MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_ALWAYS);

		// Posting defers the view lookups to a later pass of the message loop, after the menu has
		// been handed to the action bar.
		new Handler().post(new Runnable() {
			@Override
			public void run() {

				/* Tutorial botões */
				View menuItemGravar = findViewById(10);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemGravar).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_btnGravar).gravity(Gravity.LEFT | Gravity.BOTTOM).build());
				View menuItemRemover = findViewById(20);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemRemover).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDAV2_Despesa_btnRemover).gravity(Gravity.LEFT | Gravity.BOTTOM).build());

			}
		});

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 1: {
				new WsViewTask(this) {
					@Override
					protected Void doInBackground(Void... params) {
					// Order matters: the frame's values are pushed first, then the difference is
					// recalculated, then the expense is written. isEdicao is read before
					// gravarAgendaDespesa changes the id, so true means the expense was new.
					frame.onSave();
						alterarDiferenca();
						confirmarDespesa(!isEdicao());
					return null;
				}

				};
				break;
			}

			case 100: {
				exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Despesa.toString(), false);
				break;
			}

			case 20: {
				removerDespesa();
				break;
			}

			// The home arrow takes the same discard-or-confirm path as the back key.
			case android.R.id.home:removerDespesaTemp();	break;
		}
		return false;
	}


	@Override
	public AndroidHandlerValidation getHandler() {
		return handler;
	}

	public void alterarDataDespesa(Date data){
		// Validation errors are cleared before each change of date, type, quantity, charge type or
		// value. The free-text setters leave them in place.
		handler.resetErros();
		facade.alterarDataDespesa(data);
	}
	public void alterarTipoDespesa(Long idTipoDespesa){
		handler.resetErros();
		facade.alterarTipoDespesa(idTipoDespesa);
	}
	public void alterarNumeroDocumentoDespesa(String numeroDocumento){
		facade.alterarNumeroDocumentoDespesa(numeroDocumento);
	}
	public void alterarFornecedorDespesa(String fornecedor){
		facade.alterarFornecedorDespesa(fornecedor);
	}
	public void alterarQuantidadeDespesa(BigDecimal quantidade){
		handler.resetErros();
		facade.alterarQuantidadeDespesa(quantidade);
	}
	public void alterarTipoCobrancaDespesa(Long idTipoCobranca){
		handler.resetErros();
		facade.alterarTipoCobrancaDespesa(idTipoCobranca);
	}
	public void alterarValorDespesa(BigDecimal valor){
		handler.resetErros();
		facade.alterarValorDespesa(valor);
	}
	public void alterarObservacaoDespesa(String observacao){
		facade.alterarObservacaoDespesa(observacao);

	}
	 public void alterarReembolso(boolean isChecked){
		 facade.alterarReembolso(isChecked);
	 }

	 public void alterarDiferenca(){
		 facade.alterarDiferenca();
	 }

	/**
	 * verificador only chooses the message: true shows "saved", false shows "updated". For
	 * example, for a new expense with id 0, gravarAgendaDespesa returns 57, isEdicao becomes true,
	 * the title switches to edit and the rebuilt menu gains the remove item.
	 */
	public void confirmarDespesa(boolean verificador){
		try{
			idAgendaDespesa = facade.gravarAgendaDespesa();
			if(verificador) {
				Snackbar.make(frame.mCoordinator, AppMessages.get("msg.alerta.gravado"), Snackbar.LENGTH_SHORT).show();
			}
			else{
				Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.despesa.msg.atualizada"), Snackbar.LENGTH_SHORT).show();
			}

			// The title is set on the UI thread because this method is called from the save task's
			// doInBackground.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String titulo = isEdicao()
							? AppMessages.get("standard.agenda.agendav2.despesa.editar.despesa")
							: AppMessages.get("standard.agenda.agendav2.despesa.nova.despesa");
					getSupportActionBar().setTitle(titulo);
				}
			});
			invalidateOptionsMenu();
		}catch (Exception e) {
			e.printStackTrace();
			handleError(e);
		}
	}

	public void removerDespesa(){
			// The expense is removed only after OK, in a background task. The activity stays open
			// afterwards.
			WsDialog.showConfirmation(AppMessages.get("standard.agenda.agendav2.despesa.msg.remover"), new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(EButtonResult.OK == result){
					new WsViewTask(AgendaV2DespesaActivity.this) {
						@Override
						protected Void doInBackground(Void... params) {
							facade.removerDespesa(idAgendaDespesa);
							Snackbar.make(frame.mCoordinator, AppMessages.get("grid.removido.sucesso"), Snackbar.LENGTH_SHORT).show();
							return null;
						}
					};
				}
			}
		});
	}

	public boolean isEdicao() {
		return this.idAgendaDespesa != 0;
	}
	public void removerDespesaTemp(){

		// If the facade returns no observer, modificacoes stays null and the confirmation dialog
		// is always shown.
		ObservarAlteracoes.IObservarAlteracoes modificacoes = null;
		ObservarAlteracoes.IObservarAlteracoes observarAlteracoes = this.facade.getObservarAlteracoes();
		if (observarAlteracoes != null) {
			// The modification state is read from the proxy's invocation handler, not from the
			// proxy itself.
			modificacoes = (ObservarAlteracoes.IObservarAlteracoes) Proxy.getInvocationHandler(observarAlteracoes);
		}

		// Não houve modificação apenas fecha
		if (modificacoes != null && !modificacoes.isModificado()) {
			// Only a new expense has its temporary record deleted; a stored expense is left as it
			// is.
			if(!this.isEdicao()){
				if(this.idAgendaDespesaTemp != 0){
					this.facade.removerDespesa(this.idAgendaDespesaTemp);
				}
			}
			finish();
		}else {

			// OK deletes the temporary record for a new expense, rolls back the pending changes
			// and closes. Cancel keeps the screen open.
			WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), "msg.alerta.voltarsemgravar", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (EButtonResult.OK == result) {
						if(!isEdicao()){
							if(idAgendaDespesaTemp != 0){
								facade.removerDespesa(idAgendaDespesaTemp);
							}
						}
						facade.rollbackDespesa();
							finish();
					}
				}
			});
		}
	}



	@Override
	public void onBackPressed() {
		removerDespesaTemp();
	}

}
