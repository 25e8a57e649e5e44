/*
 * Builds the Local (address) tab of the client registration screen as a scrolling column of ten
 * labelled fields, two of them spinners for state (UF) and city. The constructor first builds the
 * widgets, then loads the UF list from the activity and an initial city list. Choosing a UF
 * reloads the cities from the activity while the city spinner is enabled. atualizarTela writes the
 * processed client-query answer into the fields on the UI thread. It locks every field it fills
 * except phone and e-mail. Unlike the General tab, these fields are not registered with a
 * validation handler.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.CadastroConsultaClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que exibe a aba Local da tela de Cadastro de Cliente a partir do Web
 * Service de Consulta de Cliente
 * 
 * @see CadastroConsultaClienteActivity
 * @see AbaCadastroClienteGeral
 */
public class AbaCadastroClienteLocal extends WsLinearLayout {

	/**
	 * Supplies the UF and city lookups and the UI thread for this tab.
	 */
	private CadastroConsultaClienteActivity activity;

	/**
	 * Componentes da tela
	 */
	private WsEditText txtDescricao;
	private WsEditText txtLogradouro;
	private WsEditText txtNumero;
	private WsEditText txtBairro;
	private WsEditText txtComplemento;
	private WsEditText txtCEP;
	/**
	 * Its selection listener refills cmbCidade, so cmbCidade must exist before a selection event
	 * is handled.
	 */
	private WsSpinner cmbUf;
	private WsSpinner cmbCidade;
	/**
	 * Formatted with the TELEFONE_9 mask. atualizarTela leaves it editable.
	 */
	private WsEditText txtTelefone;
	private WsEditText txtEmail;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            Activity
	 */
	public AbaCadastroClienteLocal(Activity activity) {
		super(activity);
		try {
			// The cast sits inside the try block. Passing any other Activity type raises
			// ClassCastException, which goes to the handler and leaves this tab without widgets.
			this.activity = (CadastroConsultaClienteActivity) activity;

			initGUI();
			// Must run after initGUI, because it fills the spinners that initGUI creates.
			preencheDadosUFeCidade();

		} catch (Exception exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	/**
	 * Density-converted pixel sizes. For example, at density 1.5, dpi_10 is 15 px and dpi_48 is 72
	 * px.
	 */
	int dpi_10, dpi_16, dpi_36, dpi_48, dpi_72;

	/**
	 * Inicia a interface
	 */
	private void initGUI() throws Exception {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_36 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, dm);
		dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
		dpi_72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm);

		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);

		layCorpo.addView(getLayoutDescricao());
		layCorpo.addView(getLayoutLogradouro());
		layCorpo.addView(getLayoutNumero());
		layCorpo.addView(getLayoutBairro());
		layCorpo.addView(getLayoutComplemento());
		layCorpo.addView(getLayoutCEP());
		layCorpo.addView(getLayoutUF());
		layCorpo.addView(getLayoutCidade());
		layCorpo.addView(getLayoutTelefone());
		layCorpo.addView(getLayoutEmail());

		ScrollView scroll = new ScrollView(activity);
		// The body is filled before it goes into the ScrollView so the long address form can
		// scroll.
		scroll.addView(layCorpo);

		rootView.addViewMatchWrap(scroll);

		addViewMatchMatch(rootView, 1);
	}

	private View getLayoutDescricao() {
		txtDescricao = new WsEditText(activity);
		return getLayoutColuna(txtDescricao, AppMessages.get("standard.cliente.descricao"));
	}

	private View getLayoutLogradouro() {
		txtLogradouro = new WsEditText(activity);
		return getLayoutColuna(txtLogradouro, AppMessages.get("standard.cliente.logradouro"));
	}

	private View getLayoutNumero() {
		txtNumero = new WsEditText(activity);
		return getLayoutColuna(txtNumero, AppMessages.get("standard.local.numero"));
	}

	private View getLayoutBairro() {
		txtBairro = new WsEditText(activity);
		return getLayoutColuna(txtBairro, AppMessages.get("standard.local.bairro"));
	}

	private View getLayoutComplemento() {
		txtComplemento = new WsEditText(activity);
		return getLayoutColuna(txtComplemento, AppMessages.get("standard.cliente.complemento"));
	}

	private View getLayoutCEP() {
		txtCEP = new WsEditText(activity);
		// Applies the CEP mask from the validation enum to typed input.
		new MaskFormatter(txtCEP, EnumComponentValidation.CEP.getMask());
		return getLayoutColuna(txtCEP, AppMessages.get("standard.local.cep"));
	}

	private View getLayoutUF() {
		cmbUf = new WsSpinner(activity);
		cmbUf.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Cities are reloaded only while the city spinner is enabled. After atualizarTela
				// locks a returned city, changing the UF no longer replaces it. The selected UF's
				// numeric id is the lookup key.
				if (cmbCidade != null && cmbCidade.isEnabled()) {
					List<ComboTO> buscarCidadePorUF = activity.buscarCidadePorUF(cmbUf.getSelectedIdLong());
					cmbCidade.setDados(buscarCidadePorUF);
				}
			}
		});

		return getLayoutColuna(cmbUf, AppMessages.get("standard.local.uf"));
	}

	private View getLayoutCidade() {
		cmbCidade = new WsSpinner(activity);
		return getLayoutColuna(cmbCidade, AppMessages.get("standard.local.cidade"));
	}

	private View getLayoutTelefone() {
		txtTelefone = new WsEditText(activity);
		new MaskFormatter(txtTelefone, EnumComponentValidation.TELEFONE_9.getMask());
		return getLayoutColuna(txtTelefone, AppMessages.get("standard.local.telefone"));
	}

	private View getLayoutEmail() {
		txtEmail = new WsEditText(activity);
		return getLayoutColuna(txtEmail, AppMessages.get("standard.local.email"));
	}

	/**
	 * Builds a transparent vertical column with the label above the view. Nothing is registered
	 * with the validation handler here.
	 */
	private WsLinearLayout getLayoutColuna(View view, String label) {
		return new WsLinearLayout(activity)
				.backgroundColor(Color.TRANSPARENT)
				.gravity(Gravity.CENTER)
				.padding(0, 0, 16, 0)
				.vertical()
				.addViewMatchWrap(new WsLabel(activity, label, true, 1), 1)
				.addViewMatchWrap(view, 1);
	}

	@SuppressWarnings("unchecked")
	private void preencheDadosUFeCidade() {
		// The UF spinner gets the activity's list of federative units. The city spinner starts
		// with the list built by ModelUtil.configureComboToList until a UF is chosen.
		if (cmbUf != null) {
			activity.buscaUnidadeFederativas();
			cmbUf.setDados(activity.buscaUnidadeFederativas());
		}
		if (cmbCidade != null) {
			cmbCidade.setDados(ModelUtil.configureComboToList(null, false, true));
		}
	}

	public String getDescricao() {
		return txtDescricao.getText().toString();
	}
	public String getLogradouro() {
		return txtLogradouro.getText().toString();
	}
	public String getNumero() {
		return txtNumero.getText().toString();
	}
	public String getBairro() {
		return txtBairro.getText().toString();
	}
	public String getComplemento() {
		return txtComplemento.getText().toString();
	}
	public String getCEP() {
		return txtCEP.getText().toString();
	}
	/**
	 * Returns the id of the selected UF item, not its displayed text. The same holds for
	 * getCidade.
	 */
	public String getUf() {
		return cmbUf.getSelectedId();
	}
	public String getCidade() {
		return cmbCidade.getSelectedId();
	}
	public String getTelefone() {
		return txtTelefone.getText().toString();
	}
	public String getEmail() {
		return txtEmail.getText().toString();
	}

	@SuppressWarnings("unchecked")
	public void atualizarTela(final ConsultaClienteRespostaProcessadaTO respostaProcessada){
    	// Posted to the UI thread so it can be called from the thread that received the query
    	// answer.
    	activity.runOnUiThread(new Runnable() {
 	    	public void run() {
 	    		// The description is filled with the company name, the same value the General tab
 	    		// writes into its name field.
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getNomeEmpresarial())){
 	    			txtDescricao.setText(respostaProcessada.getNomeEmpresarial());
 	    			txtDescricao.setEnabled(false);
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getLogradouro())){
 	    			txtLogradouro.setText(respostaProcessada.getLogradouro());
 	    			txtLogradouro.setEnabled(false);
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getNumero())){
 	    			txtNumero.setText(respostaProcessada.getNumero());
 	    			txtNumero.setEnabled(false);
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getBairroDistrito())){
 	    			txtBairro.setText(respostaProcessada.getBairroDistrito());
 	    			txtBairro.setEnabled(false);
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getComplemento())){
 	    			txtComplemento.setText(respostaProcessada.getComplemento());
 	    			txtComplemento.setEnabled(false);
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getCep())){
 	    			txtCEP.setText(respostaProcessada.getCep());
 	    			txtCEP.setEnabled(false);
 	    		}
 	    		// Each spinner's contents are replaced by a one-item list holding only the
 	    		// returned value, which becomes the only choice before the spinner is locked. A
 	    		// null value, or one with id 0, leaves the spinner as it was.
 	    		List<ComboTO> listTO = new ArrayList<>(0);
 	    		if(respostaProcessada.getUf() != null && respostaProcessada.getUf().getIdLong() != 0){
 	    			listTO = new ArrayList<>(0);
 	    			cmbUf.setDados(listTO);
 	    			listTO.add(respostaProcessada.getUf());
 		    		cmbUf.setDados(listTO);
	    			cmbUf.setEnabled(false);
	 	    	}
 	    		// The same replacement is applied to the city. It also disables the city spinner,
 	    		// which stops the UF listener from reloading cities later.
 	    		if(respostaProcessada.getMunicipio() != null && respostaProcessada.getMunicipio().getIdLong() != 0){
 	    			listTO = new ArrayList<>(0);
 	    			cmbCidade.setDados(listTO);
 	    			listTO.add(respostaProcessada.getMunicipio());
		    		cmbCidade.setDados(listTO);
		    		cmbCidade.setEnabled(false);
		    	}
 	    		// Phone and e-mail are written when present but stay enabled, so the user can
 	    		// still edit them.
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getTelefone())){
 	    			txtTelefone.setText(respostaProcessada.getTelefone());
 	    		}
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getEnderecoEletronico())){
 	    			txtEmail.setText(respostaProcessada.getEnderecoEletronico());
 	    		}
 	    	}
   		});
	}

}
