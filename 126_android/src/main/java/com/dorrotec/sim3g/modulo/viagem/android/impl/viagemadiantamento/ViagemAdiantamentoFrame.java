/*
 * Builds the form for a single trip advance: a date picker and a numeric value field inside a
 * scroll view, with cancel and confirm buttons only when the advance is editable. The constructor
 * order matters: initGUI creates the widgets, configureActions wires them to the listing activity
 * (editable case only), configureHandler registers the value field for validation, and then the
 * initial data fills the fields. As an advance listener, the frame also receives value updates and
 * writes them into the field.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemadiantamento;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemAdiantamentoFrame implements IViagemAdiantamentoListener {

	private ViagemAdiantamentoListagemActivity activity;
	
	private WsLinearLayout rootView;
	
	private WsDatePicker dtData;
	private WsEditTextNumericoTeclado txtValor;
	
	private WsButton btnCancelar;
	private WsButton btnConfirmar;
	
	private WsLabel lblValor;

	/**
	 * configureActions uses the buttons, which getRodape creates only for an editable advance, so
	 * both steps depend on the same flag. configureHandler needs lblValor and txtValor, so it must
	 * come after initGUI.
	 */
	public ViagemAdiantamentoFrame(ViagemAdiantamentoListagemActivity activity, DadosIniciaisViagemAdiantamentoTO dadosIniciais) {
		this.activity = activity;
		initGUI(dadosIniciais.isAdiantamentoEditavel());
		if(dadosIniciais.isAdiantamentoEditavel()) {
			configureActions();
		}
		configureHandler();
		this.preencherDadosIniciais(dadosIniciais);
	}
	
	public ViewGroup getRootView() {
		return rootView;
	}
	
	private void initGUI(boolean isEditavel) {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// A weight of 1 gives the body all remaining height, and a weight of 0 keeps the footer at
		// its natural height below it.
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		// O rodape com os botoes so e exibido quando o adiantamento e editavel
		if (isEditavel){
			rootView.addView(getRodape(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}
	}
	
	private void configureActions() {
		
		btnCancelar.setOnClickListener(new OnClickListener() {			
	        @Override
	        public void onClickHandler(View view) throws Exception {
	               // The listing activity decides what cancelling means; the frame only forwards
	               // the click.
	               activity.voltar();
	        }
		});
		
		btnConfirmar.setOnClickListener(new OnClickListener() {			
	        @Override
	        public void onClickHandler(View view) throws Exception {
	    	   activity.gravarViagemAdiantamento();
	        }
		});
		
		dtData.setOnDataChangedListener(new OnDataChangedListener() {			
			@Override
			public void onDataChangedHandle(Date data) throws Exception {
				activity.alterarData(data);
			}
		});
		
		// Each change first removes any colour filter on the field's background and then hands
		// both the parsed BigDecimal and the text to the activity, which uses only the BigDecimal.
		txtValor.setOnValueChangedListener(new TecladoOnValueChangedListener() {			
			@Override
			public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
				txtValor.getBackground().clearColorFilter();
				activity.alterarValor(value);
			}
		});
	}
	
	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
		// Registered under the key "valor" with the label's text, tying validation of this field
		// to that name.
		handler.add("valor", lblValor.getText(), txtValor );
	}

	private void preencherDadosIniciais(
			DadosIniciaisViagemAdiantamentoTO dadosIniciais) {
		
		ViagemAdiantamentoTO adiantamento = dadosIniciais.getAdiantamento();
		
		// The fields are filled before being disabled, so read-only advances still show their
		// stored date and value.
		dtData.setDate(adiantamento.getData());
		txtValor.setValue(adiantamento.getValor());
		
		// For read-only advances no listeners were attached, and the widgets are also locked here.
		if(!dadosIniciais.isAdiantamentoEditavel()) {
			this.desabilitarCampos();
		}
	}

	private View getCorpo() {
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
			
		WsLabel lblData = new WsLabel(activity, "data", true);
		lblData.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblData);
		
		dtData = new WsDatePicker(activity);
		dtData.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(dtData);
		
		lblValor = new WsLabel(activity, "sim3g.commons.valor", true);
		lblValor.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblValor);
		
		// The number of decimal places comes from DecimalUtils.NUM_CASAS_DECIMAIS_GERAL. The text
		// input type is set right after construction, on this field only.
		txtValor = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, false);
		txtValor.setInputType(InputType.TYPE_CLASS_TEXT);
		txtValor.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(txtValor);
		
		// The scroll view wraps the whole body, so it can scroll on small screens while the footer
		// stays fixed.
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);
		
		return layScroll;
	}
	
	private View getRodape() {
		WsLinearLayout layBotoes = new WsLinearLayout(activity);
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layBotoes.setGravity(Gravity.BOTTOM);
		
		btnCancelar = new WsButton(activity);
		btnCancelar.setText("cancelar");
		btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		// Both buttons have a weight of 1 with MATCH_PARENT width, so they split the footer width
		// equally.
		layBotoes.addView(btnCancelar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		btnConfirmar = new WsButton(activity);
		btnConfirmar.setText("confirmar");
		btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
		layBotoes.addView(btnConfirmar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		return layBotoes;
	}

	private void desabilitarCampos() {
		// The date picker is made non-clickable rather than disabled, while the value field is
		// disabled outright.
		dtData.setClickable(false);
		txtValor.setEnabled(false);
	}

	@Override
	public void atualizarAdiantamentoValor(BigDecimal valor) {
		// Lets facade-side changes to the value reach the screen without the activity touching the
		// widget.
		this.txtValor.setValue(valor);
	}
}
