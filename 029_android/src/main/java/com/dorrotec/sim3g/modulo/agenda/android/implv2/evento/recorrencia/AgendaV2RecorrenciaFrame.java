/*
 * Builds, in code, the screen that edits an agenda event's recurrence and passes each edit to
 * AgendaV2RecorrenciaActivity. The constructor creates the views, registers some of them with the
 * activity's validation handler, then schedules the listeners that report changes. The mode
 * spinner (0 daily, 1 weekly, 2 monthly) and the end-date checkbox decide which sections are
 * visible. Values come in through atualizarRecorrencia, which applies a recurrence TO on the UI
 * thread. They go out through the listeners and onSave, which call the activity's alterar methods;
 * getTutorialTO maps the same views to tutorial codes.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.recorrencia;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsLinearLayoutManager;
import com.dorrotec.android.view.widget.WsMultiChoiceFilterAdapter;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2RecorrenciaListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgendaV2RecorrenciaFrame implements IAgendaV2RecorrenciaListener, ITutorialFrame {

	/**
	 * Owning activity: it is the context for every view and supplies the validation handler and
	 * the UI thread. Every edit is sent to it through its alterar methods.
	 */
	private AgendaV2RecorrenciaActivity mActivity;	
	/**
	 * Backs the weekly day list. Its selection is what onSave sends as recurrence days, and
	 * atualizarRecorrencia fills it only while nothing is selected.
	 */
	private WsMultiChoiceFilterAdapter mAdapter;
	
	private WsLinearLayout mContentView;
	/**
	 * Package-private and tagged "mCoordinator"; it holds the whole vertical screen layout.
	 */
	CoordinatorLayout mCoordinator;
	
	/**
	 * Shown only in weekly mode (1); mLayoutMensal is shown only in monthly mode (2).
	 */
	private WsLinearLayout mLayoutSemanal;
	private RecyclerView mRecyclerSemanal;
	private WsLinearLayout mLayoutMensal;
	private WsRadioGroup radioGroup;
	private RadioButton rdbTodoDia;
	private RadioButton rdbRepetirNa;
	
	/**
	 * Checked means the recurrence ends on dpDataTermino; unchecked means it ends after the count
	 * in txtQtdeAgendamentos.
	 */
	private WsCheckBox checkBox;
	private WsSpinner cmbModoRepeticao;
	private WsEditTextNumericoTeclado txtFrequenciaRepeticao;
	private WsEditTextNumericoTeclado txtQtdeAgendamentos;
	private WsDatePicker dpDataTermino;
	
	private WsLinearLayout mLayoutQtdRepeticao;
	private WsLinearLayout mLayoutDtTermino;
	private WsLabel lblFrequencia;
	
	/**
	 * Empty row under the toolbar; it serves as the view for the screen-level tutorial entry.
	 */
	private WsLinearLayout layTourGuide;//TUTORIAL

	/**Construtor*/
	public AgendaV2RecorrenciaFrame(AgendaV2RecorrenciaActivity activity) {
		this.mActivity = activity;
		// Order matters: configureHandler passes views that initGUI creates, so it must come
		// second. configureActions only posts listener setup to run later.
		initGUI();
		configureHandler();
		configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

	/**Inicializar componentes visuais.*/
	private void initGUI() {

		// Root view returned by getContentView; it holds the coordinator, which holds the toolbar,
		// the tour-guide row and the scrolling form, in that order.
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(WsLinearLayout.VERTICAL);

		// CABECALHO / TOOLBAR
		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.agenda.agendav2.recorrencia.titulo", null));

		//LINHA DO TOUR GUIDE
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// GUI
		layout.addViewMatchMatch(getLayout());

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getLayout() {

		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mLayout.setOrientation(WsLinearLayout.VERTICAL);
		mLayout.setPadding(8, 4, 8, 32);
		
		WsLabel lblModoRepeticao = new WsLabel(mActivity, "standard.agenda.agendav2.recorrencia.modo.repeticao", 1);
		mLayout.addViewMatchWrap(lblModoRepeticao);
		
		cmbModoRepeticao = new WsSpinner(mActivity);
		cmbModoRepeticao.setId(R2.id.id_0);
		// The ids 0, 1 and 2 are the mode values compared in toogleVisibilityModoRepeticao and
		// atualizarRecorrencia, so renumbering these entries changes which sections appear.
		List<ComboTO> items = new ArrayList<ComboTO>();
		items.add(new ComboTO(0L, AppMessages.get("standard.agenda.diario")));
		items.add(new ComboTO(1L, AppMessages.get("standard.agenda.semanal")));
		items.add(new ComboTO(2L, AppMessages.get("standard.agenda.mensal")));
		cmbModoRepeticao.setDados(items);
		mLayout.addViewMatchWrap(cmbModoRepeticao);

		// Its text is replaced per mode (days, weeks or months) by toogleVisibilityModoRepeticao.
		lblFrequencia = new WsLabel(mActivity, "standard.agenda.agendav2.recorrencia.frequencia.repeticao.dias", 1);
		mLayout.addView(lblFrequencia);

		txtFrequenciaRepeticao = new WsEditTextNumericoTeclado(mActivity, 0);
		txtFrequenciaRepeticao.setId(R2.id.id_1);
		txtFrequenciaRepeticao.setHabilitaCalculadora(false);
		txtFrequenciaRepeticao.setHabilitaMaisMenos(false);
		txtFrequenciaRepeticao.setTag(344043440, "ERROR");
		mLayout.addView(txtFrequenciaRepeticao);

		WsLinearLayout mLayoutConfiguracao = new WsLinearLayout(mActivity);
		mLayoutConfiguracao.setPadding(0, 16, 0, 16);
		mLayoutConfiguracao.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mLayoutConfiguracao.setOrientation(WsLinearLayout.VERTICAL);
		
		//LAYOUT RECORRENCIA SEMANAL
		mLayoutSemanal = new WsLinearLayout(mActivity);
		// Both mode sections start hidden, which matches daily mode (0), the first spinner entry.
		mLayoutSemanal.setVisibility(View.GONE);
		mLayoutSemanal.setPadding(0, 18,0 ,18);
		mLayoutSemanal.setOrientation(WsLinearLayout.VERTICAL);
		
		mAdapter = new WsMultiChoiceFilterAdapter(mActivity, true);
		
		mRecyclerSemanal = new RecyclerView(mActivity);
		mRecyclerSemanal.setId(R2.id.id_6);
		mRecyclerSemanal.setHasFixedSize(true);
		WsLinearLayoutManager layoutManager = new WsLinearLayoutManager(mActivity);
		layoutManager.setOrientation(WsLinearLayoutManager.VERTICAL);
		mRecyclerSemanal.setLayoutManager(layoutManager);
		mRecyclerSemanal.setAdapter(mAdapter);
		mLayoutSemanal.addViewMatchWrap(mRecyclerSemanal);
		
		mLayoutConfiguracao.addViewMatchWrap(mLayoutSemanal);

		//LAYOUT RECORRENCIA MENSAL
		mLayoutMensal = new WsLinearLayout(mActivity);
		mLayoutMensal.setVisibility(View.GONE);
		mLayoutMensal.setPadding(0, 18,0 ,18);
		mLayoutMensal.setOrientation(WsLinearLayout.VERTICAL);

		radioGroup = new WsRadioGroup(mActivity);
		radioGroup.setId(R2.id.id_5);

        rdbTodoDia = new RadioButton(mActivity);
        // Explicit ids 1 and 2; the radio listener and alterarRepetirNoDia rely on checkedId == 1
        // meaning this button.
        rdbTodoDia.setId(1);
        rdbTodoDia.setText(AppMessages.get("standard.agenda.agendav2.recorrencia.repetir.todo.dia"));
        radioGroup.addView(rdbTodoDia, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

        rdbRepetirNa = new RadioButton(mActivity);
        rdbRepetirNa.setId(2);
        rdbRepetirNa.setText(AppMessages.get("standard.agenda.agendav2.recorrencia.repetir.no.dia"));
        radioGroup.addView(rdbRepetirNa, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

		mLayoutMensal.addView(radioGroup);

		mLayoutConfiguracao.addView(mLayoutMensal);
		
		mLayout.addView(mLayoutConfiguracao);
		
		checkBox = new WsCheckBox(mActivity);
		checkBox.setId(R2.id.id_2);
		checkBox.setText("standard.agenda.agendav2.recorrencia.data.termino");

		mLayout.addView(checkBox, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));		
		
		// The count section and the end-date section both start visible; only
		// toogleVisibilityTermino hides one of them.
		mLayoutQtdRepeticao = new WsLinearLayout(mActivity);
		mLayoutQtdRepeticao.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mLayoutQtdRepeticao.setOrientation(WsLinearLayout.VERTICAL); 
		
		WsLabel lblQtdAgendamentos = new WsLabel(mActivity, "standard.agenda.agendav2.recorrencia.quantidade.repeticao.antes.termino", 1);
		mLayoutQtdRepeticao.addView(lblQtdAgendamentos);
		
		mLayoutQtdRepeticao.setTag(344043440, "ERROR");
		txtQtdeAgendamentos = new WsEditTextNumericoTeclado(mActivity, 0);
		txtQtdeAgendamentos.setId(R2.id.id_3);
		txtQtdeAgendamentos.setHabilitaCalculadora(false);
		txtQtdeAgendamentos.setHabilitaMaisMenos(false);
		mLayoutQtdRepeticao.addView(txtQtdeAgendamentos);

		mLayout.addView(mLayoutQtdRepeticao);
		
		mLayoutDtTermino = new WsLinearLayout(mActivity);
		mLayoutDtTermino.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mLayoutDtTermino.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLabel lblDataTermino = new WsLabel(mActivity, "standard.agenda.agendav2.recorrencia.data.termino.recorrencia", 1);
		mLayoutDtTermino.addViewMatchWrap(lblDataTermino);
		
		dpDataTermino = new WsDatePicker(mActivity);
		dpDataTermino.setId(R2.id.id_4);
		
		mLayoutDtTermino.addViewMatchWrap(dpDataTermino);
		
		mLayout.addViewMatchWrap(mLayoutDtTermino);
		
		// Scrolling lets the form grow past the screen height when the weekly list is shown.
		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mLayout);
		
		return scrollView;
	}
	
	private void configureActions() {
		// Listener setup is posted to the Looper of the thread that built the frame. It therefore
		// runs after the current message, not during construction.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
		
				cmbModoRepeticao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The mode is taken from the selected ComboTO's id, not from the position,
						// so it matches the 0/1/2 values even if entries are reordered.
						long modoRepeticao = cmbModoRepeticao.getSelectedItem().getIdLong();
						toogleVisibilityModoRepeticao(modoRepeticao);
						// Visibility is updated before the activity is told, so the right section
						// is shown whatever the activity does next.
						mActivity.alterarModoRepeticao(modoRepeticao);
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				txtFrequenciaRepeticao.setOnValueChangedListener(new TecladoOnValueChangedListener() {
					@Override
					public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
						mActivity.alterarFrequenciaRepeticao(value);
					} 
				});

                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                       // True only for rdbTodoDia (id 1); choosing rdbRepetirNa (id 2) sends
                       // false.
                       mActivity.alterarRepetirNoDia(checkedId == 1);
                    }
                });

				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Only visibility changes here; the checkbox state reaches the activity
						// through onSave.
						toogleVisibilityTermino();
					}
				});	
				
				txtQtdeAgendamentos.setOnValueChangedListener(new TecladoOnValueChangedListener() {
					@Override
					public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
						mActivity.alterarQuantidadeAgendamentos(value);
					}
				});
				
				dpDataTermino.setOnDataChangedListener(new OnDataChangedListener() {
					public void onDataChangedHandle(Date data) throws Exception {
						mActivity.alterarDataDermino(data);
					}					
				});
			}
		});
	}
	
	/**
	 * Values other than 0, 1 and 2 leave the label and both sections as they are.
	 */
	protected void toogleVisibilityModoRepeticao(final long idModoRepeticao) {
		// runOnUiThread runs the block at once when called on the UI thread and posts it
		// otherwise. Calls from atualizarRecorrencia therefore apply immediately.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(idModoRepeticao == 0L) {
					lblFrequencia.setText("standard.agenda.agendav2.recorrencia.frequencia.repeticao.dias");
					
					mLayoutSemanal.setVisibility(View.GONE);
					mLayoutMensal.setVisibility(View.GONE);
				}
				else if(idModoRepeticao == 1L) {
					lblFrequencia.setText("standard.agenda.agendav2.recorrencia.frequencia.repeticao.semanas");

					mLayoutSemanal.setVisibility(View.VISIBLE);
					mLayoutMensal.setVisibility(View.GONE);

				}
				else if(idModoRepeticao == 2L) {
					lblFrequencia.setText("standard.agenda.agendav2.recorrencia.frequencia.repeticao.meses");

					mLayoutSemanal.setVisibility(View.GONE);
					mLayoutMensal.setVisibility(View.VISIBLE);

				}
			}
		});
	}
	
	protected void toogleVisibilityTermino() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Exactly one of the two end sections is visible after each call, chosen by the
				// checkbox's current state.
				if(checkBox.isChecked()) {
					mLayoutQtdRepeticao.setVisibility(View.GONE);
					mLayoutDtTermino.setVisibility(View.VISIBLE);
				}		
				else {
					mLayoutQtdRepeticao.setVisibility(View.VISIBLE);
					mLayoutDtTermino.setVisibility(View.GONE);
				}
			}
		});
		
	}

	@Override
	public void atualizarRecorrencia(final AgendaV2RecorrenciaTO to) {
		// Invoked as an IAgendaV2RecorrenciaListener. All view changes are pushed onto the UI
		// thread because the caller's thread is not fixed here.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				long modoRepeticao = to.getModoRepeticao();
				// Sections are switched before the spinner is set, so the label and sections
				// already match the incoming mode.
				toogleVisibilityModoRepeticao(modoRepeticao);
				cmbModoRepeticao.selectItem(modoRepeticao);
				txtFrequenciaRepeticao.setValue(BigDecimal.valueOf(to.getRepeteCada()));
				long quantidadeTermino = to.getQuantidadeTermino();
				// A recurrence with no count but with an end date ends on a date, so the checkbox is
				// checked for it. Visibility then follows the checkbox's current state.
				if (quantidadeTermino <= 0 && to.getDataTermina() != null) {
					checkBox.setChecked(true);
				}
				// The checkbox is only ever set to checked above and never cleared here; otherwise
				// it keeps its existing state.
				toogleVisibilityTermino();
				// Daily mode uses neither the day list nor the radio buttons, so both are left
				// untouched.
				if (modoRepeticao != 0L){
					List<ComboTO> diaSemanaRecorenciaList = to.getDiaSemanaRecorenciaList();
					Set<Long> idDiaSelecionados = new HashSet<Long>();
					// A null list leaves the set empty, so weekly mode then loads the days with
					// none selected.
					if (diaSemanaRecorenciaList!=null){
						for (ComboTO comboTO : diaSemanaRecorenciaList) {
							// The descricao holds the weekday number; the id is the stored row's key.
							idDiaSelecionados.add(Long.valueOf(comboTO.getDescricao()));
						}
					}
					// The items are loaded only while the adapter has no selection, so later
					// updates do not overwrite days the user already picked. For example, with
					// Monday already selected, a second call leaves the list as it is.
					if (modoRepeticao == 1L && mAdapter.getCountItensSelecionados() <= 0){
						mAdapter.atualizarItens(to.getDiaSemanaList(), false);
						mAdapter.atualizarSelecionados(idDiaSelecionados);
					}
					if (modoRepeticao == 2L){
						// Both buttons are set explicitly from the same flag, so exactly one ends
						// up checked.
						rdbTodoDia.setChecked(to.isRecorrenciaNoDia());
						rdbRepetirNa.setChecked(!to.isRecorrenciaNoDia());
					}
				}
				
				// Count and end date are both filled whichever section is visible. Toggling the
				// checkbox then reveals values that are already loaded.
				txtQtdeAgendamentos.setValue(BigDecimal.valueOf(quantidadeTermino));
				dpDataTermino.setDate(to.getDataTermina());

				// Button texts are rebuilt with the event's day of month and weekday description,
				// replacing the plain texts set in getLayout.
				rdbTodoDia.setText(AppMessages.get("standard.agenda.agendav2.recorrencia.repetir.todo.dia", to.getDiaMes()));
                rdbRepetirNa.setText(AppMessages.get("standard.agenda.agendav2.recorrencia.repetir.no.dia", to.getDiaSemanaMesDescricao()));
			}
		});

	}

	/**
	 * Passes the ids straight to the adapter; the adapter resolves which items they select.
	 */
	public void atualizarSelecionados(List<Long> ids){
		mAdapter.atualizarSelecionados(ids);
	}

	public void onSave() throws Exception {
		// Collects the ids of the selected items as Integers. For example, items with ids 2 and 4
		// give {2, 4}, and an empty or null selection gives an empty set.
		Set<Integer> dias = new HashSet<Integer>();
		Map<Long, ComboTO> selecionados = mAdapter.getSelecionados();
		if (selecionados!=null && selecionados.size() > 0){
			Collection<ComboTO> values = selecionados.values();
			for (ComboTO comboTO : values) {
				dias.add(Integer.valueOf(comboTO.getId()));
			}
		}
		// The second argument is true when the recurrence ends by count (checkbox unchecked) and
		// false when it ends on a date.
		mActivity.alterarDiasRecorrencia(dias, !checkBox.isChecked());
	}

	@Override
	public TutorialTO getTutorialTO() {

		Collection<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		// The first entry registers the whole screen through layTourGuide; the others each tie one
		// control or section to its tutorial code.
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDAV2_Recorrencia).build());
		configList.add(WSTutorialConfiguracao.builder.view(cmbModoRepeticao).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_cboModoRepeticao).build());
		configList.add(WSTutorialConfiguracao.builder.view(txtFrequenciaRepeticao).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_txtFrequencia).build());
		configList.add(WSTutorialConfiguracao.builder.view(mRecyclerSemanal).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_lstSemanal).build());
		configList.add(WSTutorialConfiguracao.builder.view(mLayoutMensal).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_layMensal).build());
		configList.add(WSTutorialConfiguracao.builder.view(checkBox).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_chkDataTermino).build());
		configList.add(WSTutorialConfiguracao.builder.view(mLayoutQtdRepeticao).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_txtQuantidadeTermino).build());
		configList.add(WSTutorialConfiguracao.builder.view(mLayoutDtTermino).codigo(EWSTutorialControle.AGE_AGENDAV2_Recorrencia_dtpDateTermino).build());
		
		// Entries are added in the order of the controls on screen, from the mode spinner down to
		// the end date.
		return WSTutorial.build(EWSTutorialTela.AGE_AGENDAV2_Recorrencia, configList);
	}
	
	

public void configureHandler(){
		
		// Links the validation field names to message keys and to the sections to mark. Errors for
		// "dias", for example, are shown on the whole weekly section rather than on a single row.
		AndroidHandlerValidation handler = mActivity.getHandler();
		
		//MODO RECORRENCIA SEMANAL
		handler.add("dias", "cadastro.modulo.agenda.horariolaboral.diasemana.semdoispontos", new View[]{mLayoutSemanal});

		//QUANTIDADE AGENDAMENTOS
		handler.add("quantidadeTermino", "standard.agenda.agendav2.recorrencia.quantidade.repeticao.antes.termino", new View[]{mLayoutQtdRepeticao});

		//DATA TERMINO RECORRENCIA
		handler.add("dataTermino", "standard.agenda.agendav2.recorrencia.data.termino.recorrencia", new View[]{mLayoutDtTermino});
	}





}
