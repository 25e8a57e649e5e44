/*
 * Builds and drives the synchronization screen: a scrollable form (server choice, address, option
 * checkboxes, run and optional SQLite backup buttons, and a list of step rows) above a bottom area
 * holding a step progress bar and an overall progress bar. The constructor reads the dashboard
 * parameter first, then builds the views, then wires the listeners, so every widget exists before
 * a listener touches it. The sync process can call addTableItem, updateTableItem and the
 * ProgressBarLabel setters from any thread; each one checks for the main looper and otherwise
 * posts its work there. Step rows are kept in htSteps by index, so later updates find their views,
 * and getTutorialTO hands the main widgets to the tutorial overlay.
 */
package com.dorrotec.sim3g.modulo.sync.android.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.adapter.ComboTOSpinnerAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.entity.api.ISqliteDatabaseManagerService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sync.client.api.to.SincronizacaoClientDadosIniciaisTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Screen object owned by SincronizacaoActivity; it exposes the root view plus getters the activity
 * reads when it starts a sync (server address, checkbox choices).
 */
public class SincronizacaoFrame implements ITutorialFrame {
	
	private WsLinearLayout rootView;
	private ProgressBarLabel progressBarLabelEtapa;
	private ProgressBarLabel progressBarLabelGeral;
	private Spinner cmbServidor;
	private EditText txtEndereco;
	private Button btnExecutar;
	private CheckBox checkImagensCatalogo;
	private CheckBox checkAtualizarSomentePorWifi;
	private CheckBox checkDashboard;
	private LinearLayout table;
	/**
	 * Step rows keyed by the index passed to addTableItem; a second add with the same index
	 * replaces the earlier entry, but its row stays in the table.
	 */
	public Hashtable<Byte, StepView> htSteps;
	private WsLinearLayout layTourGuide;
	private WsLabel txtDateLastSync;
	private LinearLayout layoutEtapa;
	private LinearLayout layoutProgressoGeral;
	/**
	 * Mirrors the last value given to changeBtnExecutarState, so callers can tell whether the run
	 * button currently means "cancel".
	 */
	private boolean btnExecutarIsInRunning = false;
	/**
	 * Selected combo id, used directly as an index into the original server list; it stays 0 until
	 * the spinner reports a selection.
	 */
	private long servidorSelecionado;
	private SincronizacaoActivity activity;
	private SincronizacaoClientDadosIniciaisTO dadosIniciaisTO;
	private Button btnBackupSQLite;
	/**
	 * Fixed at construction; decides whether checkDashboard is created at all, so every use of
	 * checkDashboard must test this flag first.
	 */
	private boolean syncDash;

	public SincronizacaoFrame(SincronizacaoActivity activity, SincronizacaoClientDadosIniciaisTO dadosIniciasTO){
		this.activity = activity;
		this.dadosIniciaisTO = dadosIniciasTO;
		// Must run before initGUI, which reads syncDash to decide whether to build the dashboard
		// checkbox.
		this.syncDash = getParamIsSyncDash();
		htSteps = new Hashtable<Byte, StepView>();
		initGUI();
		configureActions();
	}
	
	/**
	 * Reads the dashboard-sync parameter from the IGetParam service; a WSException is swallowed
	 * and leaves the default false, which hides the dashboard option.
	 */
	private boolean getParamIsSyncDash() {
		boolean syncDash = false;
		try { 
			syncDash = ServiceManager.get(IGetParam.class).getBoolean("sim3gm.sincronizacao.idnHabilitarSincronizacaoDashboards", false);
		} catch(WSException e){}
		return syncDash;
	}

	/**
	 * Builds the whole view tree into rootView; the form goes in a ScrollView weighted 0.5 and the
	 * progress area sits below it at its natural height, so the bars stay visible while the form
	 * scrolls.
	 */
	public void initGUI() {
		
		final int padding = WsAndroidViewConfiguration.calculaPixels(5);

		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(padding, padding, padding, 0);
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide);

		LinearLayout layoutConteudo = new LinearLayout(activity);
		layoutConteudo.setOrientation(LinearLayout.VERTICAL);
		layoutConteudo.setPadding(padding, padding, padding, padding);
		
		WsLabel lblDateLastSync = new WsLabel(activity, "sincronizacao.date.last", Typeface.BOLD);
		lblDateLastSync.setPadding(0, 0, 0, padding);
		layoutConteudo.addView(lblDateLastSync);
		
		txtDateLastSync = new WsLabel(activity);
		txtDateLastSync.setPadding(0, 0, 0, padding);
		// The last sync date comes from Preferences; a null or blank value leaves the label empty
		// instead of showing whitespace.
		String lastDateSync = Preferences.getString("dateLastSync", null);
		if(lastDateSync != null && lastDateSync.trim().length() > 0){
			txtDateLastSync.setText(lastDateSync);
			txtDateLastSync.setTypeface(null, Typeface.NORMAL);
		}
		layoutConteudo.addView(txtDateLastSync);
		
		WsLabel lblServidor = new WsLabel(activity, "sync.form.servidor", Typeface.BOLD);
		lblServidor.setPadding(0, 0, 0, padding);
		layoutConteudo.addView(lblServidor);
		cmbServidor = new Spinner(activity);
		cmbServidor.setMinimumHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		cmbServidor.setPadding(0, 0, 0, padding);
		// The spinner shows the display list, while the address text is taken later from
		// getOriginalServidorList, so the two lists must agree by id.
		List<ComboTO> servidorList = dadosIniciaisTO.getServidorList();
		ComboTOSpinnerAdapter adapterServidor = new ComboTOSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, servidorList, null);
		cmbServidor.setAdapter(adapterServidor);
		layoutConteudo.addView(cmbServidor);

		txtEndereco = new EditText(activity);
		txtEndereco.setMinHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		txtEndereco.setId(R2.id.id_0);
		txtEndereco.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		txtEndereco.setPadding(0, 0, 0, padding);
		layoutConteudo.addView(txtEndereco);
		
		LinearLayout layoutCheckImagensCatalogo = new LinearLayout(activity);
		layoutCheckImagensCatalogo.setId(layoutCheckImagensCatalogo.hashCode());
		layoutCheckImagensCatalogo.setLayoutParams(WsParamsUtils.matchWrap(0f));
		layoutCheckImagensCatalogo.setOrientation(LinearLayout.HORIZONTAL);
		layoutCheckImagensCatalogo.setPadding(0, 0, 0, padding);
		layoutCheckImagensCatalogo.setVerticalGravity(Gravity.CENTER);
		
		checkImagensCatalogo = new CheckBox(activity);		
		checkImagensCatalogo.setMinimumHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
		checkImagensCatalogo.setId(R2.id.id_1);
		layoutCheckImagensCatalogo.addView(checkImagensCatalogo);
		
		WsLabel lblImagensCatalogo = new WsLabel(activity, "sync.catalogo.imagens", Typeface.BOLD);
		lblImagensCatalogo.setLayoutParams(WsParamsUtils.matchWrap(0f));
		lblImagensCatalogo.setGravity(Gravity.CENTER_VERTICAL);
		lblImagensCatalogo.setTextSize(18f);
		layoutCheckImagensCatalogo.addView(lblImagensCatalogo);
		
		layoutConteudo.addView(layoutCheckImagensCatalogo);		
		
		if(syncDash){
			LinearLayout layoutCheckDashboard = new LinearLayout(activity);
			layoutCheckDashboard.setId(layoutCheckDashboard.hashCode());
			layoutCheckDashboard.setLayoutParams(WsParamsUtils.matchWrap(0f));
			layoutCheckDashboard.setOrientation(LinearLayout.HORIZONTAL);
			layoutCheckDashboard.setPadding(0, 0, 0, padding);
			layoutCheckDashboard.setVerticalGravity(Gravity.CENTER);
			checkDashboard = new CheckBox(activity);		
			checkDashboard.setMinimumHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
			checkDashboard.setId(R2.id.id_1);
			layoutCheckDashboard.addView(checkDashboard);		
			WsLabel lblDashboard = new WsLabel(activity, "sync.dashboard", Typeface.BOLD);
			lblDashboard.setLayoutParams(WsParamsUtils.matchWrap(0f));
			lblDashboard.setGravity(Gravity.CENTER_VERTICAL);
			lblDashboard.setTextSize(18f);
			layoutCheckDashboard.addView(lblDashboard);
			layoutConteudo.addView(layoutCheckDashboard);					
		}
		
		
		LinearLayout layoutCheckAtualizarSomentePorWifi = new LinearLayout(activity);
		layoutCheckAtualizarSomentePorWifi.setId(layoutCheckAtualizarSomentePorWifi.hashCode());
		layoutCheckAtualizarSomentePorWifi.setLayoutParams(WsParamsUtils.matchWrap(0f));
		layoutCheckAtualizarSomentePorWifi.setOrientation(LinearLayout.HORIZONTAL);
		layoutCheckAtualizarSomentePorWifi.setPadding(0, 0, 0, padding);
		layoutCheckAtualizarSomentePorWifi.setVerticalGravity(Gravity.CENTER);
		
		checkAtualizarSomentePorWifi = new CheckBox(activity);		
		checkAtualizarSomentePorWifi.setMinimumHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_48));		
		checkAtualizarSomentePorWifi.setId(R2.id.id_2);
		// Wi-Fi-only updates start checked, so a user who never touches the box gets the Wi-Fi
		// restriction.
		checkAtualizarSomentePorWifi.setChecked(true);
		layoutCheckAtualizarSomentePorWifi.addView(checkAtualizarSomentePorWifi);
		
		WsLabel lblAtualizarSomentePorWifi = new WsLabel(activity, "sync.atualizar.somenteporwifi", Typeface.BOLD);		
		lblAtualizarSomentePorWifi.setLayoutParams(WsParamsUtils.matchWrap(0f));
		lblAtualizarSomentePorWifi.setGravity(Gravity.CENTER_VERTICAL);
		lblAtualizarSomentePorWifi.setTextSize(18f);
		layoutCheckAtualizarSomentePorWifi.addView(lblAtualizarSomentePorWifi);
		
		layoutConteudo.addView(layoutCheckAtualizarSomentePorWifi);
					
		btnExecutar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnExecutar.setText(AppMessages.get("sync.sincronizar"));
		btnExecutar.setPadding(0,16,0,16);
		btnExecutar.setGravity(Gravity.CENTER);
		btnExecutar.setTypeface(null,Typeface.NORMAL);
		btnExecutar.setPadding(0, 0, 16, 0); 
		btnExecutar.setTextColor(Color.WHITE);
		btnExecutar.setBackground(activity.getResources().getDrawable(R2.drawable.button_novo_success));
		btnExecutar.setId(R2.id.sync_btnsincronizar);
		layoutConteudo.addView(btnExecutar);
		
		// The backup button exists only when the initial data enables SQLite; configureActions
		// checks for null before attaching its listener.
		if( dadosIniciaisTO.isHabilitarSQLite() ) {
			btnBackupSQLite = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialdefault, null);
			btnBackupSQLite.setText(AppMessages.get("sync.backup.sqlite"));
			btnBackupSQLite.setPadding(0, 16, 0, 16);
			btnBackupSQLite.setGravity(Gravity.CENTER);
			btnBackupSQLite.setTypeface(null, Typeface.NORMAL);
			btnBackupSQLite.setPadding(0, 0, 16, 0); 
			btnBackupSQLite.setTextColor(Color.WHITE);
			
			btnBackupSQLite.setBackground(activity.getResources().getDrawable(R2.drawable.button_novo_default));
			layoutConteudo.addView(btnBackupSQLite);
		}
		
		// Container that addTableItemThreadSafe appends step rows to; clearTableSteps empties it.
		table = new LinearLayout(activity);
		table.setPadding(0, 0, 0, 20);
		table.setOrientation(LinearLayout.VERTICAL);
		layoutConteudo.addView(table);

		ScrollView scroll = new ScrollView(activity);
		scroll.addView(layoutConteudo);
			
		LinearLayout layoutBottom = new LinearLayout(activity);
		layoutBottom.setOrientation(LinearLayout.VERTICAL);
		layoutBottom.setGravity(Gravity.BOTTOM);
	
		// Both sections are appended to layoutBottom in this order, so the step bar sits above the
		// overall bar.
		this.progressBarLabelEtapa = createEtapaSection(layoutBottom);
		this.progressBarLabelGeral = createGeralSection(layoutBottom);

		rootView.addView(scroll, WsParamsUtils.matchMatch(0.5f));
		rootView.addView(layoutBottom, WsParamsUtils.matchWrap(0f));
		// Starts the step caption with both placeholders filled with "0" until the sync sets real
		// counts.
		getProgressBarLabelEtapa().setDescricao(AppMessages.get("sync.form.etapas",new Object[] { "0", "0" }));				
	}

	/**
	 * Attaches listeners; it must run after initGUI, because it reads cmbServidor, btnExecutar and
	 * btnBackupSQLite.
	 */
	public void configureActions() {
		cmbServidor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Each selection copies the matching address into txtEndereco, e.g. a combo whose
				// idLong is 2 loads entry 2 of the original server list; the user may then edit
				// the text, and conectar sends the edited text.
				ComboTO comboTO = (ComboTO) cmbServidor.getSelectedItem();
				servidorSelecionado = comboTO.getIdLong();
				txtEndereco.setText(dadosIniciaisTO.getOriginalServidorList().get(
						(int) servidorSelecionado));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		
		btnExecutar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception{
				// The run button always calls conectar; whether a run starts or is cancelled is
				// left to the activity.
				conectar();
			}
		});
		
		if(btnBackupSQLite != null) {
			btnBackupSQLite.setOnClickListener(new OnClickListener() {			
				// Runs the SQLite backup through the service when one is registered, then disables
				// the button whether or not a service was found, so it works once per screen.
				public void onClickHandler(View view) throws Exception{
					ISqliteDatabaseManagerService sm = ServiceManager.get(ISqliteDatabaseManagerService.class);
					if(sm != null) {
						sm.backup();
					}
					btnBackupSQLite.setEnabled(false);
				}
			});	
		}
	}
	
	/**
	 * Clears only the step map before handing the typed address to the activity; rows already in
	 * the table stay until clearTableSteps removes them.
	 */
	public void conectar() {
		htSteps.clear();
		activity.conectar(txtEndereco.getText().toString());
	}
	
	public WsLinearLayout getRootView(){
		return this.rootView;
	}
	
	/**
	 * Builds the "steps" caption, a horizontal bar that takes the spare width (weight 1), and a
	 * percentage label at least 40 dp wide; the bar starts at 0 of the ProgressBar default
	 * maximum.
	 */
	private ProgressBarLabel createEtapaSection(ViewGroup layoutBottom) {
		layoutEtapa = new LinearLayout(activity);
		layoutEtapa.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layoutEtapa.setOrientation(LinearLayout.HORIZONTAL);
		
		WsLabel lblEtapa = new WsLabel(activity, "sync.form.etapas", Typeface.BOLD);
		lblEtapa.setLayoutParams(WsParamsUtils.WRAP_WRAP);	
		lblEtapa.setTypeface(null,Typeface.NORMAL);
		layoutBottom.addView(lblEtapa);
		
		ProgressBar progressEtapa = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressEtapa.setLayoutParams(WsParamsUtils.WRAP_MATCH);
		progressEtapa.setIndeterminate(false);
		layoutEtapa.addView(progressEtapa, WsParamsUtils.wrapMatch(1f));
		
		WsLabel lblPercentEtapa = new WsLabel(activity, Typeface.BOLD);
		lblPercentEtapa.setMinimumWidth(WsAndroidViewConfiguration.calculaPixels(40));
		lblPercentEtapa.setLayoutParams(WsParamsUtils.WRAP_MATCH);	
		lblPercentEtapa.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lblPercentEtapa.setText("0%");
		lblPercentEtapa.setTypeface(null,Typeface.NORMAL);
		
		// The chronometer starts stopped with its base set to now; it is kept in the returned
		// ProgressBarLabel for callers to reach through getChronometer.
		Chronometer cronometroEtapa = new Chronometer(activity);
		cronometroEtapa.setLayoutParams(WsParamsUtils.wrapWrap(0));
		cronometroEtapa.setBase(SystemClock.elapsedRealtime());
		cronometroEtapa.stop();
		
		layoutEtapa.addView(lblPercentEtapa, WsParamsUtils.wrapMatch(0f));
		layoutBottom.addView(layoutEtapa);
		return new ProgressBarLabel(progressEtapa, lblPercentEtapa, lblEtapa, cronometroEtapa);
	}

	/**
	 * Same layout as the step section, but the caption spans the full width and the chronometer
	 * uses the secondary colour and small font.
	 */
	private ProgressBarLabel createGeralSection(ViewGroup layoutBottom) {
		WsLabel lblProgressoGeral = new WsLabel(activity, "sync.form.progressogeral", Typeface.BOLD);
		lblProgressoGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		lblProgressoGeral.setTypeface(null,Typeface.NORMAL);
		layoutBottom.addView(lblProgressoGeral);

		layoutProgressoGeral = new LinearLayout(activity);
		layoutProgressoGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layoutProgressoGeral.setOrientation(LinearLayout.HORIZONTAL);

		ProgressBar progressGeral = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressGeral.setLayoutParams(WsParamsUtils.WRAP_MATCH);
		progressGeral.setIndeterminate(false);
		layoutProgressoGeral.addView(progressGeral, WsParamsUtils.wrapMatch(1f));
		
		WsLabel lblPercentGeral = new WsLabel(activity, Typeface.BOLD);
		lblPercentGeral.setMinimumWidth(WsAndroidViewConfiguration.calculaPixels(40));
		lblPercentGeral.setLayoutParams(WsParamsUtils.WRAP_MATCH);
		lblPercentGeral.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lblPercentGeral.setText("0%");
		lblPercentGeral.setTypeface(null,Typeface.NORMAL);
		
		Chronometer cronometroGeral = new Chronometer(activity);
		cronometroGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		cronometroGeral.setBase(SystemClock.elapsedRealtime());
		cronometroGeral.stop();
		cronometroGeral.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		cronometroGeral.setTypeface(null, Typeface.NORMAL);
		
		cronometroGeral.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		
		layoutProgressoGeral.addView(lblPercentGeral, WsParamsUtils.wrapMatch(0f));		
		
		layoutBottom.addView(layoutProgressoGeral);
		
		return new ProgressBarLabel(progressGeral, lblPercentGeral, lblProgressoGeral, cronometroGeral);
	}

	/**
	 * Must run on the main thread: builds a row of status icon, description and running
	 * chronometer, appends it to the table, registers it in htSteps under index, and then applies
	 * the state through updateTableItemThreadSafe.
	 */
	private StepView addTableItemThreadSafe(String text, byte state, byte index, byte etapa) {

		LinearLayout linha = new LinearLayout(activity);
		linha.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		linha.setOrientation(LinearLayout.HORIZONTAL);
		linha.setGravity(Gravity.CENTER_VERTICAL);

		ImageView img = new ImageView(activity);
		img.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_small_sync_progress_executando));
		img.setPadding(0, 0, WsAndroidViewConfiguration.calculaPixels(2), 0);

		WsLabel descricao = new WsLabel(activity, Typeface.BOLD);
		descricao.setLayoutParams(WsParamsUtils.matchWrap(1f));
		descricao.setText(text);

		Chronometer cronometroParcial = new Chronometer(activity);
		cronometroParcial.setLayoutParams(WsParamsUtils.wrapWrap(0));
		// Base set to now, so the elapsed time counts from row creation once state 3 starts it.
		cronometroParcial.setBase(SystemClock.elapsedRealtime());
		cronometroParcial.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		cronometroParcial.setTypeface(null, Typeface.NORMAL);
		
		cronometroParcial.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		
		linha.addView(img);
		linha.addView(descricao);
		linha.addView(cronometroParcial);

		table.addView(linha);
		StepView stepView = new StepView(img, descricao, cronometroParcial, etapa);
		// Registered before updateTableItemThreadSafe runs, so the row can be found by index even
		// while its first state is being applied.
		htSteps.put(index, stepView);
		
		updateTableItem(stepView, text, state);
		
		return stepView;
	}

	/**
	 * Adds a step row from any thread and returns its StepView; a background caller is blocked
	 * until the main thread has built the row, so the returned value is never an unbuilt row.
	 */
	public StepView addTableItem(final String text, final byte state, final byte index, final byte etapa) {

		StepView stepViewResult;
		if (!Looper.getMainLooper().equals(Looper.myLooper())) {
			
			// Wraps the row creation so the waiting thread can read both the finished flag and the
			// created StepView.
			RunnableResult addTableItemExec = new RunnableResult() {
				private StepView stepView;
				private boolean ready = false;
				public void run() {
					stepView = addTableItemThreadSafe(text, state, index, etapa);
					ready = true;
				}
				public StepView getStepViewResult() {
					return stepView;
				}
				public boolean getReady() {
					return ready;
				}
			};
			
			Handler mHandler = new Handler( Looper.getMainLooper() );
			mHandler.post(addTableItemExec);
			
			// waits for the main thread to create the row
			synchronized (addTableItemExec) {
				while (!addTableItemExec.getReady()) {
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						Log.getLogger(getClass()).error(e.getMessage(),e);
					}
				}
				stepViewResult = addTableItemExec.getStepViewResult();
			}
			
		} else {
			stepViewResult = addTableItemThreadSafe(text, state, index, etapa);
    	}
		
		return stepViewResult;
	}

	/**
	 * Must run on the main thread: a null text keeps the current description, and the state picks
	 * the icon and timing. 3 means running: icon set, step bar reset to 0, row timer started. 1
	 * (ok) and 2 (error) set their icon, fill the step bar to 100 and stop the timer. Any other
	 * value changes only the text.
	 */
	private void updateTableItemThreadSafe(StepView stepView, String text, byte state) {

		if (text != null) {
			stepView.getDescricao().setText(text);
		}

		switch (state) {
		case 3: // executando
			stepView.getImg().setImageResource(R2.drawable.ic_small_sync_progress_executando);
			
			getProgressBarLabelEtapa().setProgress(0);
			 
			stepView.getCronometro().start();
			break;
		case 1: // ok
			stepView.getImg().setImageResource(R2.drawable.ic_small_sync_progress_ok);
			getProgressBarLabelEtapa().setProgress(100);
			stepView.getCronometro().stop();
			break;
		case 2: // erro
			stepView.getImg().setImageResource(R2.drawable.ic_small_sync_progress_erro);
			getProgressBarLabelEtapa().setProgress(100);
			stepView.getCronometro().stop();
			break;
		default:
			break;
		}

	}

	/**
	 * Unlike addTableItem, a background caller does not wait; the update is posted and runs later
	 * on the main thread in post order.
	 */
	public void updateTableItem(final StepView stepView,final String text, final byte state) {
		
		if (!Looper.getMainLooper().equals(Looper.myLooper())) {
			Handler mHandler = new Handler( Looper.getMainLooper() );
			mHandler.post(new Runnable() {
				  @Override
				  public void run() {	
					  updateTableItemThreadSafe(stepView, text, state);
				  }
			});
			
		} else {
			updateTableItemThreadSafe(stepView, text, state);
    	}
		
	}

	public ProgressBarLabel getProgressBarLabelEtapa() {
		return progressBarLabelEtapa;
	}

	public ProgressBarLabel getProgressBarLabelGeral() {
		return progressBarLabelGeral;
	}

	/**
	 * Returns null when no row was added under that index, or after conectar or clearTableSteps
	 * has emptied the map.
	 */
	public StepView getSteps(Byte inx){
		return htSteps.get(inx);
	}

	public void setDisableBtnExecutar() {
		btnExecutar.setEnabled(false);
	}

	/**
	 * Removes the rows and the map entries together, so the views and htSteps stay in step.
	 */
	public void clearTableSteps() {
		table.removeAllViews();
		htSteps.clear();
	}

	/**
	 * Switches the run button between "sync" and "cancel" text and blocks the activity menu while
	 * processing; the flag is set first so getBtnExecutarIsInRunning already reflects the new
	 * state.
	 */
	public void changeBtnExecutarState(boolean isProcessing) {
		btnExecutarIsInRunning = isProcessing;
		if(isProcessing){
			btnExecutar.setText(AppMessages.get("sync.cancelar"));
			activity.blockMenu(true);
		} else {
			btnExecutar.setText(AppMessages.get("sync.sincronizar"));
			activity.blockMenu(false);
		}
	}
	
	public boolean getBtnExecutarIsInRunning() {
		return btnExecutarIsInRunning;
	}
	
	/**
	 * Enables or disables the inputs together during a run; the dashboard box is touched only when
	 * it was created.
	 */
	public void setCamposHabilidado(boolean state){
		cmbServidor.setEnabled(state);
		txtEndereco.setEnabled(state);
		checkImagensCatalogo.setEnabled(state);
		checkAtualizarSomentePorWifi.setEnabled(state);
		if(syncDash) {
			checkDashboard.setEnabled(state);
		}
	}
	
	/**
	 * Returns false without touching checkDashboard when dashboards are off, since the box was
	 * never built.
	 */
	public boolean isAtualizarDashboards(){
		return syncDash ? checkDashboard.isChecked() : false;
	}
	
	public boolean isSincronizarImagensMidias(){
		return checkImagensCatalogo.isChecked();
	}
	
	public boolean isAtualizarSomentePorWifi(){
		return checkAtualizarSomentePorWifi.isChecked();
	}
	
	/**
	 * Returns the original list entry for the selected id, not the text in txtEndereco; before any
	 * selection event this is entry 0.
	 */
	public String getServidor(){
		return dadosIniciaisTO.getOriginalServidorList().get((int) servidorSelecionado);
	}
	
	/**
	 * Takes the catalog-image choice from the activity, so the checkbox reflects that value rather
	 * than the user's last click.
	 */
	public void checkSyncImagemCatalogo(){
		checkImagensCatalogo.setChecked(activity.isSincronizarImagens());
	}
	
	
	/**
	 * Lists the tutorial targets in display order: the tour area, the last-sync date, server
	 * combo, address, images checkbox, run button, then the two progress rows, with the progress
	 * rows marked with TOP gravity.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialFuncionalidade.SYN_SINCRONIZACAO).build());
		
		if(txtDateLastSync != null) {
			configList.add(WSTutorialConfiguracao.builder.view(txtDateLastSync)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_lblDataUltimaSync)
				.build());
		}
		configList.add(WSTutorialConfiguracao.builder.view(cmbServidor)
					.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_cboServidor)
					.build());

		configList.add(WSTutorialConfiguracao.builder.view(txtEndereco)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_txtServidor)
				.build());
		
		configList.add(WSTutorialConfiguracao.builder.view(checkImagensCatalogo)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_chkImagens)
				.build());
				
		configList.add(WSTutorialConfiguracao.builder.view(btnExecutar)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_btnExecutar)
				.build());
			
		configList.add(WSTutorialConfiguracao.builder.view(layoutEtapa)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_layEtapa)
				.gravity(Gravity.TOP)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(layoutProgressoGeral)
				.codigo(EWSTutorialControle.SYN_SINCRONIZACAO_Sincronizacao_layProgressoGeral)
				.gravity(Gravity.TOP)
				.build());
	
		return WSTutorial.build(EWSTutorialFuncionalidade.SYN_SINCRONIZACAO, configList);
	}


	/**
	 * Groups one progress bar with its percentage label, caption and chronometer, so the sync can
	 * drive a section through one object from any thread.
	 */
	public class ProgressBarLabel {
		private ProgressBar progressBar;
		private WsLabel lblPercentual;
		private WsLabel lblDescricao;
		private Chronometer chronometer;
		public ProgressBarLabel (ProgressBar progressBar, WsLabel lblPercentual, WsLabel lblDescricao, Chronometer chronometer) {
			this.progressBar = progressBar;
			this.lblPercentual = lblPercentual;
			this.lblDescricao = lblDescricao;
			this.chronometer = chronometer;
		}
		/**
		 * The label shows the integer percentage of the current maximum, e.g. value 50 with max
		 * 200 gives 5000 / 200 = 25%, and value 1 with max 3 gives 33% because the division
		 * truncates.
		 */
		public void setProgress(final int value) {
			
			if (!Looper.getMainLooper().equals(Looper.myLooper())) {
				Handler handler = new Handler( Looper.getMainLooper() );
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressBar.setProgress(value);
						// Reads the maximum while running on the main thread, so a setProgressMax
						// posted earlier is already applied.
						lblPercentual.setText(String.valueOf( (value * 100) / getProgressMax()) + "%");
					}
				});
			} else {
				progressBar.setProgress(value);
				lblPercentual.setText(String.valueOf( (value * 100) / getProgressMax()) + "%");
	    	}
			
		}
		/**
		 * Recomputes the percentage from the current progress against the new maximum, e.g.
		 * progress 30 and new max 60 shows 50%.
		 */
		public void setProgressMax(final int value) {
			
			if (!Looper.getMainLooper().equals(Looper.myLooper())) {
				Handler handler = new Handler( Looper.getMainLooper() );
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressBar.setMax(value);
						lblPercentual.setText(String.valueOf( (getProgress() * 100) / getProgressMax()) + "%");
					}
				});
			} else {
				progressBar.setMax(value);
				lblPercentual.setText(String.valueOf( (getProgress() * 100) / getProgressMax()) + "%");
	    	}
			
		}
		/**
		 * Read straight from the bar without switching threads; from a background thread this may
		 * miss values that are still posted and not yet applied.
		 */
		public int getProgress() {
			return progressBar.getProgress();
		}
		public int getProgressMax() {
			return progressBar.getMax();
		}
		/**
		 * Same thread rule as setProgress: a background caller's caption change is posted and
		 * applied later on the main thread.
		 */
		public void setDescricao(final String descricao) {
			
			if (!Looper.getMainLooper().equals(Looper.myLooper())) {
				Handler handler = new Handler( Looper.getMainLooper() );
				handler.post(new Runnable() {
					@Override
					public void run() {
						lblDescricao.setText(descricao);
					}
				});
			} else {
				lblDescricao.setText(descricao);
	    	}
			
		}
		public Chronometer getChronometer() {
			return chronometer;
		}
	}

}
