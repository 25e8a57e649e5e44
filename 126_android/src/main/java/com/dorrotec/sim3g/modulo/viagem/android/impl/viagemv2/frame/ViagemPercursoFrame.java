/*
 * Builds and drives a form for one leg of a trip: date, vehicle, trip type, paving type, start and
 * end odometer readings, distance covered, a reimbursement flag and an amount. The constructor
 * lays out the views, registers the required ones with the activity's validation handler, attaches
 * listeners, and then loads the transfer object into the views. After that, a combo selection
 * (past the first one) or any odometer edit copies every view into the shared ViagemPercursoTO.
 * The object then goes through the activity facade's atualizarViagemPercursoTO, and the returned
 * object is written back into the views. getViagemPercursoTO only does the copy, and getTutorialTO
 * hands the same views to the tutorial builder.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPercursoActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;

public class ViagemPercursoFrame implements ITutorialFrame {

	/**
	 * Pixel sizes of 1 dp and 10 dp for the current display, set in initGUI; at a density of 1.5
	 * the int cast turns them into 1 and 15 px.
	 */
	private int				dpi_1;
	private int				dpi_10;

	/**
	 * Replaced by whatever the facade returns in preencherDadosFrame, so the instance passed to
	 * the constructor may stop being the one held here; read it back through getViagemPercursoTO.
	 */
	private ViagemPercursoTO to;
	private ViagemPercursoActivity	activity;

	private FrameLayout		rootView;

	private WsLinearLayout  layTourGuide;
	private WsLabel 		lblData;
	private WsDatePicker 	dtData;
	private WsLabel 		lblVeiculo;
	private WsSpinner 		cmbVeiculo;
	private WsLabel 		lblTipoViagem;
	private WsSpinner 		cmbTipoViagem;
	private WsLabel 		lblTipoPavimentacao;
	private WsSpinner 		cmbTipoPavimentacao;
	private WsLabel			lblKmInicial;
	private WsEditTextNumericoTeclado 	txtKmInicial;
	private WsLabel 		lblKmFinal;
	private WsEditTextNumericoTeclado 	txtKmFinal;
	private WsLabel 		lblKmPercorridos;
	private WsEditTextNumericoTeclado 	txtKmPercorridos;
	private WsLabel 		lblReembolsar;
	private WsCheckBox 		cbReembolsar;
	private WsLabel			lblValor;
	private WsEditTextNumericoTeclado 	txtValor;
	
	/**
	 * When false, desabilitarCampos makes the inputs non-clickable once the first fill is done.
	 */
	private boolean 		isViagemEditavel;
	
	/**
	 * The order matters: configureHandler reads label texts that initGUI creates. Listeners are
	 * attached before preencherDadosFrame(true) loads the combos, so the selection event from that
	 * load is the one each combo listener skips.
	 */
	public ViagemPercursoFrame(ViagemPercursoActivity activity, ViagemPercursoTO to, boolean isViagemEditavel) {
		this.activity = activity;
		this.to = to;
		this.isViagemEditavel = isViagemEditavel;
		
		initGUI();
		configureHandler();
		configureActions();	
		this.preencherDadosFrame(true);
		if(!isViagemEditavel)
			desabilitarCampos();
	}
	
	public ViewGroup getRootView() {
		return rootView;
	}
	
	private void initGUI() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension returns float pixels and the cast truncates, so 10 dp at density 1.5
		// becomes 15 and 1 dp becomes 1.
		dpi_1  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,  dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm);	
		rootView = new FrameLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(WsLinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity,AppMessages.get("standard.viagem.percurso"),null));
		layRoot.addView(layToolbar);

		// An empty layout whose only use in this frame is as the screen-level anchor for the
		// tutorial in getTutorialTO.
		layTourGuide = new WsLinearLayout(activity);
		layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(WsLinearLayout.VERTICAL);
		
		{
			lblData = new WsLabel(activity,"data",1);
			layCorpo.addView(lblData);
			
			dtData = new WsDatePicker(activity);
			dtData.setId(R2.id.id_0);
			layCorpo.addView(getHandlerLayout(dtData)); 
			
			lblVeiculo = new WsLabel(activity,"standard.viagem.veiculo",1);
			layCorpo.addView(lblVeiculo);
			
			cmbVeiculo = new WsSpinner(activity);
			cmbVeiculo.setId(R2.id.id_1);
			layCorpo.addView(getHandlerLayout(cmbVeiculo));
			
			lblTipoViagem = new WsLabel(activity,"standard.viagem.tipo.viagem",1);
			layCorpo.addView(lblTipoViagem);
			
			cmbTipoViagem = new WsSpinner(activity);
			cmbTipoViagem.setId(R2.id.id_2);
			layCorpo.addView(getHandlerLayout(cmbTipoViagem));
			
			lblTipoPavimentacao = new WsLabel(activity,"standard.viagem.tipo.pavimentacao",1);
			layCorpo.addView(lblTipoPavimentacao);
			
			cmbTipoPavimentacao = new WsSpinner(activity);
			cmbTipoPavimentacao.setId(R2.id.id_3);
			layCorpo.addView(getHandlerLayout(cmbTipoPavimentacao));
			
			lblKmInicial = new WsLabel(activity,"standard.viagem.km.inicial",1);
			layCorpo.addView(lblKmInicial);
			
			// The second argument is the decimal-place count, as txtValor's use of
			// DecimalUtils.NUM_CASAS_DECIMAIS_GERAL shows. Zero here matches the longValue
			// conversion of odometer readings in preencherDadosTO.
			txtKmInicial = new WsEditTextNumericoTeclado(activity,0,false);
			txtKmInicial.setId(R2.id.id_4);
			layCorpo.addView(getHandlerLayout(txtKmInicial));

			lblKmFinal = new WsLabel(activity,"standard.viagem.km.final",1);
			layCorpo.addView(lblKmFinal);
			
			txtKmFinal = new WsEditTextNumericoTeclado(activity,0,false);
			txtKmFinal.setId(R2.id.id_5);
			layCorpo.addView(getHandlerLayout(txtKmFinal));
			
			lblKmPercorridos = new WsLabel(activity,"standard.viagem.km.percorridos",1);
			layCorpo.addView(lblKmPercorridos);
			
			// Distance is computed by the odometer listeners rather than typed. It is
			// non-clickable and added without getHandlerLayout, so it gets neither the wrapper nor
			// the tag that the inputs get.
			txtKmPercorridos = new WsEditTextNumericoTeclado(activity,0,false);
			txtKmPercorridos.setId(R2.id.id_6);
			txtKmPercorridos.setClickable(false);
			layCorpo.addView(txtKmPercorridos);
			
			LinearLayout layReembolsar = new LinearLayout(activity);
			layReembolsar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layReembolsar.setOrientation(LinearLayout.HORIZONTAL);
			layReembolsar.setPadding(0, dpi_10, 0, dpi_10);
			
			lblReembolsar = new WsLabel(activity,"standard.viagem.reembolsar",1);
			// Weight 1 lets the label take the remaining width, while the checkbox at weight 0
			// keeps its own size at the right edge.
			layReembolsar.addView(lblReembolsar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			
			cbReembolsar = new WsCheckBox(activity);
			cbReembolsar.setId(R2.id.id_7);
			cbReembolsar.setGravity(Gravity.RIGHT);
			layReembolsar.addView(getHandlerLayout(cbReembolsar), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));

			layCorpo.addView(layReembolsar);

			View separador = WsAndroidViewUtil.getSeparatorV(activity,dpi_1,Color.GRAY);
			layCorpo.addView(separador);
			
			lblValor = new WsLabel(activity,"standard.viagem.valor",1);
			lblValor.setPadding(0, dpi_10, 0, 0);
			layCorpo.addView(lblValor);
			
			// Uses the general decimal places and is non-clickable; in this frame its value is set
			// only from the object returned by the facade.
			txtValor = new WsEditTextNumericoTeclado(activity,DecimalUtils.NUM_CASAS_DECIMAIS_GERAL,false);
			txtValor.setId(R2.id.id_8);
			txtValor.setClickable(false);
			layCorpo.addView(txtValor);
			
		}
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);
		layRoot.addView(layScroll);
		rootView.addView(layRoot,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Registers each validated input under a field key, with its label text as the display name;
	 * distance, reimbursement and amount are not registered. Must run after initGUI, because it
	 * reads the label texts.
	 */
	public void configureHandler() {
		AndroidHandlerValidation handler = activity.getHandler();
		handler.add("data", lblData.getText().toString(), dtData);
		handler.add("veiculo", lblVeiculo.getText(), cmbVeiculo);
		handler.add("tipoViagem", lblTipoViagem.getText(), cmbTipoViagem);
		handler.add("tipoPavimentacao", lblTipoPavimentacao.getText(), cmbTipoPavimentacao);
		handler.add("kmInicial", lblKmInicial.getText(), txtKmInicial);
		handler.add("kmFinal", lblKmFinal.getText(), txtKmFinal);
	}

	/**
	 * Wraps an input in a full-width LinearLayout with the screen background, so the parent lays
	 * out the wrapper instead of the input itself.
	 */
	public static View getHandlerLayout(View component) {
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		// Tags the component under a fixed key with a fresh object that holds no data, so only the
		// presence of the tag carries meaning.
		component.setTag(344043440, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
		return handlerLayout;
	}

	/**
	 * Each combo listener keeps its own primeiraVez flag, so the skip happens once per combo. The
	 * flag is not reset when preencherDadosFrame(false) refreshes the form, since that path does
	 * not reload the combos.
	 */
	private void configureActions() {
		// Os combos ignoram o primeiro evento de seleção, disparado ao serem preenchidos.
		cmbVeiculo.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			boolean primeiraVez = true;

			@Override
			public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					// Only a vehicle change passes true, which zeroes the three odometer fields
					// and resets validation errors before the round trip.
					atualizarViagemPercursoTO(true);
				} else {
					primeiraVez = false;
				}
			}
		});

		cmbTipoViagem.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			boolean primeiraVez = true;

			@Override
			public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					atualizarViagemPercursoTO(false);
				} else {
					primeiraVez = false;
				}
			}
		});

		cmbTipoPavimentacao.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			boolean primeiraVez = true;

			@Override
			public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					atualizarViagemPercursoTO(false);
				} else {
					primeiraVez = false;
				}
			}
		});

		// Distance is the final reading minus the new start reading; a final of 1250 and a start
		// of 1200 give 50. While the final reading is not above zero, distance is shown as 0.
		txtKmInicial.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			public void onValueChangedListener(BigDecimal valor, String valorTexto) throws Exception {
				BigDecimal kmFinal = txtKmFinal.getValue();
				if (kmFinal.compareTo(BigDecimal.ZERO) > 0) {
					txtKmPercorridos.setValue(kmFinal.subtract(valor));
				} else {
					txtKmPercorridos.setValue(BigDecimal.ZERO);
				}
				atualizarViagemPercursoTO(false);
			}
		});

		txtKmFinal.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			public void onValueChangedListener(BigDecimal valor, String valorTexto) throws Exception {
				// A new final reading of 1250 with a start of 1200 gives a distance of 50. A final
				// reading of 0 or below sets the distance to 0, whatever the start is.
				if (valor.compareTo(BigDecimal.ZERO) > 0) {
					BigDecimal kmInicial = txtKmInicial.getValue();
					txtKmPercorridos.setValue(valor.subtract(kmInicial));
				} else {
					txtKmPercorridos.setValue(BigDecimal.ZERO);
				}
				atualizarViagemPercursoTO(false);
			}
		});
	}

	/*
	 * Métodos relacionados ao preenchimento do TO com os inputs da tela.
	 */

	private void preencherDadosTO() {
		// Copies every view into the TO, including the computed distance and the amount.
		to.setData(dtData.getDate());
		to.setVeiculo(cmbVeiculo.getSelectedItem());
		to.setTipoViagem(cmbTipoViagem.getSelectedItem());
		to.setTipoPavimentacao(cmbTipoPavimentacao.getSelectedItem());
		// BigDecimal.longValue drops any fraction, so each odometer reading is stored as a whole
		// number.
		to.setKmInicial(txtKmInicial.getValue().longValue());
		to.setKmFinal(txtKmFinal.getValue().longValue());
		to.setKmPercurso(txtKmPercorridos.getValue().longValue());
		// The flag is stored as byte 1 or 0, and preencherDadosFrame treats only 1 as checked.
		to.setIdnReembolso(cbReembolsar.isChecked() ? (byte) 1 : (byte) 0);
		to.setValor(txtValor.getValue());
	}

	/**
	 * Passes the current TO through the facade and writes the result into the views.
	 * preencherCombos reloads the combo lists and selections, and only the constructor asks for
	 * that.
	 */
	private void preencherDadosFrame(boolean preencherCombos) {
		try {
			to = activity.getFacade().atualizarViagemPercursoTO(to);
		} catch (Exception e) {
			// On failure the exception goes to AndroidExceptionHandler, and the views are filled
			// from the previous TO unchanged.
			AndroidExceptionHandler.handle(e);
		}
		
		dtData.setDate(to.getData());
		// A null selection loads the list without choosing an item; otherwise the TO's item is
		// selected in the list.
		if (preencherCombos) {
			if (to.getVeiculo() == null) {
				cmbVeiculo.setDados(to.getVeiculoList());
			} else {
				cmbVeiculo.setDados(to.getVeiculoList(), to.getVeiculo());
			}

			if (to.getTipoViagem() == null) {
				cmbTipoViagem.setDados(to.getTipoViagemList());
			} else {
				cmbTipoViagem.setDados(to.getTipoViagemList(), to.getTipoViagem());
			}

			if (to.getTipoPavimentacao() == null) {
				cmbTipoPavimentacao.setDados(to.getTipoPavimentacaoList());
			} else {
				cmbTipoPavimentacao.setDados(to.getTipoPavimentacaoList(), to.getTipoPavimentacao());
			}
		}

		// A null reading is shown as 0; the ternary keeps a null Long from being unboxed.
		txtKmInicial.setValue(BigDecimal.valueOf(((to.getKmInicial() != null) ? to.getKmInicial() : 0L)));
		txtKmFinal.setValue(BigDecimal.valueOf(((to.getKmFinal() != null) ? to.getKmFinal() : 0L)));
		txtKmPercorridos.setValue(BigDecimal.valueOf(((to.getKmPercurso() != null) ? to.getKmPercurso() : 0L)));
		// Any value other than 1, including 0, leaves the box unchecked.
		cbReembolsar.setChecked(to.getIdnReembolso() == 1 ? true : false);
		txtValor.setValue(to.getValor());
	}
	
	
	/**
	 * Called by every change listener. It writes the views into the TO first and then reloads the
	 * views from the facade's result.
	 */
	private void atualizarViagemPercursoTO(boolean isVeiculo) {
		if(isVeiculo) {
			txtKmInicial.setValue(BigDecimal.valueOf(0L));
			txtKmFinal.setValue(BigDecimal.valueOf(0L));
			txtKmPercorridos.setValue(BigDecimal.valueOf(0L));
			// Errors reported for the previous odometer values are reset together with the values.
			this.activity.getHandler().resetErros();
		}
		preencherDadosTO();
		// Passing false keeps the current combo lists and selections rather than reloading them.
		preencherDadosFrame(false);
	}

	/**
	 * Copies the current views into the TO with no facade call, and returns that same held
	 * instance.
	 */
	public ViagemPercursoTO getViagemPercursoTO(){
		preencherDadosTO();
		return to;
	}
	
	/**
	 * Distance and amount are already non-clickable from initGUI, so they are not listed here.
	 */
	private void desabilitarCampos() {
		dtData.setClickable(false);
		cmbVeiculo.setClickable(false);
		cmbTipoViagem.setClickable(false);
		cmbTipoPavimentacao.setClickable(false);
		txtKmInicial.setClickable(false);
		txtKmFinal.setClickable(false);
		cbReembolsar.setClickable(false);
	}

	
	/**
	 * Adds one configuration per view to the activity's configList and builds this screen's
	 * tutorial from that list. Each call appends ten more entries to the same list.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_AddPercurso).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.dtData).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_dtpData).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbVeiculo).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_cboVeiculo).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbTipoViagem).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_cboTipoViagem).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.cmbTipoPavimentacao).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_cboTipoPavimentacao).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtKmInicial).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_txtKmInicial).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtKmFinal).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_txtKmFinal).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtKmPercorridos).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_txtKmPercorridos).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.cbReembolsar).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_chkReembolsar).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.txtValor).codigo(EWSTutorialControle.VGM_VIAGEM_AddPercurso_txtValor).build());
		
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddPercurso,activity.configList);
	}
}
