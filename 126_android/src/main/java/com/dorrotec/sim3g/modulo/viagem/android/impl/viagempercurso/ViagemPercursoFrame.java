/*
 * Builds and drives the edit form for one leg of a trip: vehicle, trip type and paving type
 * pickers, start, end and travelled km, value, and a yes/no reimbursement choice. The constructor
 * builds the views, fills the pickers and fields from the initial data, and only then attaches
 * listeners for editable legs, so the initial fill is not reported back as user changes. Each user
 * change is forwarded to the activity one field at a time. The activity can push a new state back
 * through atualizarViagemPercurso. Some fields are also registered with the activity's validation
 * handler, whether or not the leg is editable.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagempercurso;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.util.ViewUtil;

import java.math.BigDecimal;

public class ViagemPercursoFrame implements IViagemPercursoListener {

	private WsLinearLayout rootView;
	private WsButton btnCancelar;
	private WsButton btnConfirmar;

	private WsSpinner cmbVeiculo;
	private WsSpinner cmbTipoViagem;
	private WsSpinner cmbTipoPavimentacao;
	
	private WsLabel lblKmInicial;
	private WsEditTextNumericoTeclado txtKmInicial;
	private WsLabel lblKmFinal;
	private WsEditTextNumericoTeclado txtKmFinal;
	private WsLabel lblKmPercorridos;
	private WsEditTextNumericoTeclado txtKmPercorridos;
	private WsEditTextNumericoTeclado txtValor;
	private WsRadioGroup rbtGroup;
	
	private WsRadioButton rbtSim;
	private WsRadioButton rbtNao;
	
	private WsLabel lblVeiculo;	
	private WsLabel lblTipoViagem;
	private WsLabel lblTipoPavimentacao;

	private ViagemPercursoListagemActivity activity;

	public ViagemPercursoFrame(ViagemPercursoListagemActivity activity, DadosIniciaisViagemPercursoTO dadosIniciais) {
		this.activity = activity;

		// Views must exist before they are filled, and the fill happens before configureActions
		// attaches any listener.
		initGUI(dadosIniciais.isPercursoEditavel());
		preencherDadosIniciais(dadosIniciais);

		if (dadosIniciais.isPercursoEditavel()) {
			// The cancel and confirm buttons only exist when the footer was built, which uses this
			// same flag.
			configureActions();
		}
		// Runs even for read-only legs, since it only registers the labels and widgets with the
		// handler.
		configureHandler();
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI(boolean isEditavel) {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		rootView.addView(getCorpo(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		if (isEditavel) {
			rootView.addView(getRodape(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}
	}

	private void configureActions() {
		this.btnCancelar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.voltar();
			}
		});

		this.btnConfirmar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.gravarViagemPercurso();
			}
		});

		this.cmbVeiculo.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			// Spinners report a selection once after they are laid out. That first callback only
			// echoes the item chosen during the initial fill, so it is swallowed here and only
			// later selections reach the activity.
			boolean primeiraVez = true;
			
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
				// Metodo nao implementado
			}
			
			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					activity.alterarVeiculo(ViewUtil.getIdComboTO(cmbVeiculo.getSelectedItem()));
				} else {
					primeiraVez = false;
				}
			}
		});
		
		// Same skip-the-first-callback scheme as the vehicle spinner, with its own flag.
		this.cmbTipoViagem.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			boolean primeiraVez = true;
			
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
				// Metodo nao implementado
			}
			
			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					activity.alterarTipoViagem(ViewUtil.getIdComboTO(cmbTipoViagem.getSelectedItem()));
				} else {
					primeiraVez = false;
				}
			}
		});
		
		// Same skip-the-first-callback scheme as the vehicle spinner, with its own flag.
		this.cmbTipoPavimentacao.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			boolean primeiraVez = true;

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
				// Metodo nao implementado
			}
			
			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if (!primeiraVez) {
					activity.alterarTipoPavimentacao(ViewUtil.getIdComboTO(cmbTipoPavimentacao.getSelectedItem()));
				} else {
					primeiraVez = false;
				}	
			}
		});
		
		txtKmInicial.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				// Clears any colour filter on the field background before the new value is
				// reported.
				txtKmInicial.getBackground().clearColorFilter();
				// Km is passed as a whole number; longValue drops any fraction, so 12.7 would
				// become 12, though the field is set to zero decimal places.
				activity.alterarKmInicial(value.longValue());
			}
		});
		
		txtKmFinal.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				txtKmFinal.getBackground().clearColorFilter();
				activity.alterarKmFinal(value.longValue());
			}
		});
		
		txtKmPercorridos.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				txtKmPercorridos.getBackground().clearColorFilter();
				activity.alterarKmPercorridos(value.longValue());
			}
		});
		
		txtValor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				txtValor.getBackground().clearColorFilter();
				// The value is forwarded as the full BigDecimal, unlike the km fields.
				activity.alterarValor(value);
			}
		});
		
		// Attached after the initial fill, so the first check() made by atualizarViagemPercurso
		// never reaches the activity. Later check() calls that change the selection do reach it.
		rbtGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				try {
					// Any id other than the yes button maps to 0, including -1 when the group is
					// cleared. OnCheckedChangeListener cannot throw, so failures are passed to
					// AndroidExceptionHandler here instead of propagating.
					activity.alterarIdnReembolso(checkedId == rbtSim.getId() ? (byte) 1 : (byte) 0);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	private void configureHandler() {
		// Each entry pairs a key with the label's displayed text and the widget it describes; km
		// initial and value are not registered.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

		handler.add("veiculo", lblVeiculo.getText(), cmbVeiculo);
		handler.add("tipoViagem", lblTipoViagem.getText(), cmbTipoViagem);
		handler.add("tipoPavimentacao", lblTipoPavimentacao.getText(), cmbTipoPavimentacao);
		handler.add("KmPercorridos", lblKmPercorridos.getText(), txtKmPercorridos);
		handler.add("kmFinal", lblKmFinal.getText(), txtKmFinal);
	}

	private void preencherDadosIniciais(DadosIniciaisViagemPercursoTO dadosIniciais) {
		ViagemPercursoTO viagemPercurso = dadosIniciais.getPercurso();

		// Removes the click listeners of the travelled km and value fields when km editing is not
		// allowed; the fields stay enabled.
		if (!dadosIniciais.isPermiteEditarKmPercurso()) {
			txtKmPercorridos.setOnClickListener(null);
			txtValor.setOnClickListener(null);
		}

		// The spinners must have their data before atualizarViagemPercurso selects items by key.
		cmbVeiculo.setDados(dadosIniciais.getVeiculoList());
		cmbTipoViagem.setDados(dadosIniciais.getTipoViagemList());
		cmbTipoPavimentacao.setDados(dadosIniciais.getTipoPavimentacaoList());

		atualizarViagemPercurso(viagemPercurso);

		// Disabling comes last, after every widget has received its value.
		if (!dadosIniciais.isPercursoEditavel()) {
			desabilitarCampos();
		}
	}

	private View getCorpo() {
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		
		lblVeiculo = new WsLabel(activity, "standard.viagem.veiculo", true);
		layCorpo.addView(lblVeiculo);
		
		cmbVeiculo = new WsSpinner(activity);
		layCorpo.addView(cmbVeiculo);
		
		lblTipoViagem = new WsLabel(activity, "standard.viagem.tipo.viagem", true);
		layCorpo.addView(lblTipoViagem);
		
		cmbTipoViagem = new WsSpinner(activity);
		layCorpo.addView(cmbTipoViagem);
		
		lblTipoPavimentacao = new WsLabel(activity, "standard.viagem.tipo.pavimentacao", true);
		layCorpo.addView(lblTipoPavimentacao);
		
		cmbTipoPavimentacao = new WsSpinner(activity);
		layCorpo.addView(cmbTipoPavimentacao);

		lblKmInicial = new WsLabel(activity, "standard.viagem.km.inicial", true);
		lblKmInicial.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblKmInicial);
		
		// Start and end km use the three-argument constructor; travelled km and value use the
		// one-argument constructor.
		txtKmInicial = new WsEditTextNumericoTeclado(activity, 0, false);	
		// TYPE_NULL keeps the system soft keyboard from opening for these numeric fields.
		txtKmInicial.setInputType(InputType.TYPE_NULL);
		txtKmInicial.setNumeroCasasDecimais(0);
		txtKmInicial.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(txtKmInicial);
		
		lblKmFinal = new WsLabel(activity, "standard.viagem.km.final", true);
		lblKmFinal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblKmFinal);
		
		txtKmFinal = new WsEditTextNumericoTeclado(activity, 0, false);	
		txtKmFinal.setInputType(InputType.TYPE_NULL);
		txtKmFinal.setNumeroCasasDecimais(0);
		txtKmFinal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(txtKmFinal);
		
		lblKmPercorridos = new WsLabel(activity, "standard.viagem.km.percorridos", true);
		lblKmPercorridos.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblKmPercorridos);
		
		txtKmPercorridos = new WsEditTextNumericoTeclado(activity);	
		txtKmPercorridos.setInputType(InputType.TYPE_NULL);
		txtKmPercorridos.setNumeroCasasDecimais(0);
		txtKmPercorridos.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(txtKmPercorridos);
		
		WsLabel lblValor = new WsLabel(activity, "sim3g.commons.valor", true);
		lblValor.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblValor);
		
		txtValor = new WsEditTextNumericoTeclado(activity);	
		// Unlike the km fields, the value field keeps a text input type and its default decimal
		// places.
		txtValor.setInputType(InputType.TYPE_CLASS_TEXT);
		txtValor.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(txtValor);
		
		WsLabel lblReembolsar = new WsLabel(activity, "standard.viagem.reembolsar", true);
		lblReembolsar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblReembolsar);
		
		rbtGroup = new WsRadioGroup(activity);
		rbtGroup.setOrientation(LinearLayout.HORIZONTAL);
				
		rbtSim = new WsRadioButton(activity);
		rbtSim.setText("sim");
		rbtSim.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		rbtGroup.addView(rbtSim);
		
		// A plain spacer between the two radio buttons, padded on both sides by calculaPixels(20);
		// it is not a RadioButton, so check() only ever targets rbtSim or rbtNao.
		WsLinearLayout layEspacamento = new WsLinearLayout(activity);
		layEspacamento.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		layEspacamento.setPadding(WsAndroidViewConfiguration.calculaPixels(20), 0, WsAndroidViewConfiguration.calculaPixels(20), 0);
		rbtGroup.addView(layEspacamento);
		
		rbtNao = new WsRadioButton(activity);
		rbtNao.setText("nao");
		rbtNao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		rbtGroup.addView(rbtNao);
		
		layCorpo.addView(rbtGroup);

		// The whole form sits in a scroll view so it can scroll while the footer, added with
		// weight 0, stays at the bottom.
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);

		return layScroll;
	}

	/**
	 * Built only for editable legs; it creates btnCancelar and btnConfirmar, which
	 * configureActions depends on.
	 */
	private View getRodape() {
		WsLinearLayout layBotoes = new WsLinearLayout(activity);
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layBotoes.setGravity(Gravity.BOTTOM);

		btnCancelar = new WsButton(activity);
		btnCancelar.setText("cancelar");
		btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		layBotoes.addView(btnCancelar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		btnConfirmar = new WsButton(activity);
		btnConfirmar.setText("confirmar");
		btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
		layBotoes.addView(btnConfirmar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		return layBotoes;
	}

	private void desabilitarCampos() {
		cmbVeiculo.setEnabled(false);
		cmbTipoViagem.setEnabled(false);
		cmbTipoPavimentacao.setEnabled(false);
		txtKmInicial.setEnabled(false);
		txtKmFinal.setEnabled(false);
		txtKmPercorridos.setEnabled(false);
		txtValor.setEnabled(false);
		// The radio group is only made non-clickable rather than disabled.
		rbtGroup.setClickable(false);
	}

	@Override
	public void atualizarViagemPercurso(ViagemPercursoTO viagemPercurso) {
		// Each spinner is set by its key against the data loaded through setDados.
		cmbVeiculo.selectItemByChave(viagemPercurso.getIdVeiculo());
		cmbTipoViagem.selectItemByChave(viagemPercurso.getIdTipoViagem());
		cmbTipoPavimentacao.selectItemByChave(viagemPercurso.getIdTipoPavimentacao());
		// The km values are boxed and formatted with DecimalUtils.formatar before display.
		txtKmInicial.setText(DecimalUtils.formatar(Long.valueOf(viagemPercurso.getKmInicial()), 3));
		txtKmFinal.setText(DecimalUtils.formatar(Long.valueOf(viagemPercurso.getKmFinal()), 3));
		txtKmPercorridos.setText(DecimalUtils.formatar(Long.valueOf(viagemPercurso.getKmPercurso()), 3));
		txtValor.setValue(viagemPercurso.getValor());
		// Only an idnReembolso of exactly 1 checks yes; 0 or any other value checks no.
		rbtGroup.check(viagemPercurso.getIdnReembolso() == 1 ? rbtSim.getId() : rbtNao.getId());		
	}

}
