/*
 * Builds the General tab of the client registration screen as a scrolling vertical form. It holds
 * a CNPJ field with a search button, a state registration field with an exemption checkbox,
 * municipal registration, CNAE, Suframa, name and trade name, and puts the custom-fields tab above
 * them when the custom-fields service exists. The search button hands the digits-only CNPJ, and
 * the custom-field values when the service asks for them, to the activity's query method. The
 * processed answer comes back through atualizarTela, which fills and locks each field that
 * returned non-empty. Every labelled column is registered with the activity's validation handler,
 * except the CNPJ field.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.CadastroConsultaClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.List;
import java.util.Map;

/**
 * Classe que representa o layout da aba Geral da tela de Cadastro de Cliente
 */
public class AbaCadastroClienteGeral extends WsLinearLayout {
	/**
	 * Supplies the custom-fields service, the validation handler, the CNPJ query and the UI thread
	 * used by this tab.
	 */
	private CadastroConsultaClienteActivity activity;
	/**
	 * Stays null unless the service was available when the constructor ran.
	 */
	private AbaCadastroCamposAdicionaisCustom abaCadastroCamposAdicionaisCustom;

	/**
	 * Componentes da tela
	 */
	private WsEditText txtCNPJ;
	private WsEditText txtInscEst;
	private WsEditText txtInscMun;
	private WsEditText txtInscSuframa;
	private WsEditText txtCnae;
	private WsEditText txtNome;
	private WsEditText txtNomeFantasia;
	/**
	 * Ticking it writes "Isento" into the state registration field and disables it. Unticking
	 * clears the field and enables it again.
	 */
	private WsCheckBox ckIsento;

	/**
	 * Read once in the constructor. When null, no custom-fields tab is built and the search sends
	 * no custom values.
	 */
	private ICamposAdicionaisCustomService serviceCamposCustom;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            Activity
	 */
	public AbaCadastroClienteGeral(CadastroConsultaClienteActivity activity) {
		super(activity);
		this.activity = activity;
		// A failure while reading the service or building the layout is passed to the exception
		// handler instead of propagating. The tab can then be left partly built, and the getters
		// throw NullPointerException on fields that were never created.
		try {

			serviceCamposCustom = this.activity.servicoCamposAdicionaisCustom();

			initGUI();

		} catch (Exception exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	/**
	 * Pixel sizes derived from the screen density in initGUI. They must be set before any
	 * getLayout method reads dpi_48. For example, at density 2.0, dpi_10 is 20 px and dpi_48 is 96
	 * px.
	 */
	int dpi_10, dpi_48;

	/**
	 * Inicia a interface
	 */
	private void initGUI() throws Exception {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);

		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		ScrollView scroll = new ScrollView(activity);
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);

		scroll.addView(layCorpo);

		// The body sits inside a ScrollView so the whole form stays reachable on short screens.
		rootView.addViewMatchWrap(scroll);

		// The custom-fields tab is placed at the top of the body and exists only when the service
		// does. Without it there are no custom fields to send or update.
		if (serviceCamposCustom != null) {
			abaCadastroCamposAdicionaisCustom = new AbaCadastroCamposAdicionaisCustom(activity);
			layCorpo.addView(abaCadastroCamposAdicionaisCustom);
		}

		// The order of these calls is the top-to-bottom order of the fields on screen.
		layCorpo.addView(getLayoutConsultaCNPJ());
		layCorpo.addView(getLayoutInscEstadual());
		layCorpo.addView(getLayoutInscMunicipal());
		layCorpo.addView(getLayoutCNAE());
		layCorpo.addView(getLayoutSuframa());
		layCorpo.addView(getLayoutNomeParceiro());
		layCorpo.addView(getLayoutNomeParceiroFantasia());

		// Weight 1 makes the root fill this tab.
		addViewMatchMatch(rootView, 1);
	}

	private View getLayoutConsultaCNPJ() {
		WsLinearLayout cnpjLayout = new WsLinearLayout(activity).vertical();

		WsLabel lblCNPJ = new WsLabel(activity, AppMessages.get("standard.parceiro.cadastro.cnpj"), true, 1);
		cnpjLayout.addView(lblCNPJ);

		txtCNPJ = new WsEditText(activity);
		txtCNPJ.setMinimumHeight(dpi_48);
		txtCNPJ.setTypeface(null, Typeface.NORMAL);
		// Applies the CNPJ mask from the validation enum while the user types.
		new MaskFormatter(txtCNPJ, EnumComponentValidation.CNPJ.getMask());
		cnpjLayout.addViewMatchWrap(txtCNPJ);

		ImageButton btnPesquisarCNPJ = new ImageButton(activity);
		btnPesquisarCNPJ.setSelected(true);
		btnPesquisarCNPJ.setImageResource(R2.drawable.ic_mono_pesquisa_dp24);
		btnPesquisarCNPJ.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnPesquisarCNPJ.setMinimumHeight(dpi_48);
		
		btnPesquisarCNPJ.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// An empty or null field shows a warning dialog instead of running the query.
				if (txtCNPJ.getText() != null && StringUtil.isNotEmpty(txtCNPJ.getText().toString())) {
					// Strips every non-digit, so "12.345.678/0001-90" becomes "12345678000190"
					// before it is handed to the activity.
					String cnpj = txtCNPJ.getText().toString().replaceAll("\\D", "");

					Map<String, String> dadosCamposAdicionaisParaPersistir = null;
					// Custom values are collected only when the service exists and says they
					// should be sent. Otherwise null is passed on.
					if (serviceCamposCustom != null && serviceCamposCustom.isEnviarCamposAdicionaisCustom()) {
						dadosCamposAdicionaisParaPersistir = dadosCamposAdicionaisParaPersistir();
					}
					activity.consultarClienteReceitaFederal(cnpj, dadosCamposAdicionaisParaPersistir);
				} else {
					WsDialog.showAvisoDialog("Favor informar o CNPJ");
				}
			}
		});

		// The CNPJ column takes the remaining width with weight 1, and the button keeps its
		// natural width with weight 0.
		return getLayoutColunaDupla(cnpjLayout, btnPesquisarCNPJ);
	}

	private View getLayoutInscEstadual() {
		txtInscEst = new WsEditText(activity);

		ckIsento = new WsCheckBox(activity);
		// Unticking clears whatever text the field holds, not only the "Isento" placeholder.
		ckIsento.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
				if (txtInscEst != null) {
					if (isChecked) {
						txtInscEst.setText("Isento");
						txtInscEst.setEnabled(false);
					} else {
						txtInscEst.setText("");
						txtInscEst.setEnabled(true);
					}
				}
			}
		});
		// Both columns are registered with the validation handler, under the keys "insc_estadual"
		// and "isento".
		return getLayoutColunaDupla(
				getLayoutColuna("insc_estadual", txtInscEst,	AppMessages.get("standard.parceiro.cadastro.insc.estadual")),
				getLayoutColuna("isento", 			 ckIsento, 	AppMessages.get("standard.parceiro.cadastro.isento")));
	}

	private View getLayoutInscMunicipal() {
		txtInscMun = new WsEditText(activity);
		return getLayoutColuna("insc_municipal", txtInscMun, 	AppMessages.get("standard.parceiro.cadastro.insc.municipal"));
	}

	private View getLayoutCNAE() {
		txtCnae = new WsEditText(activity);
		return getLayoutColuna("canae", txtCnae, 	AppMessages.get("standard.parceiro.cadastro.cnae"));
	}

	private View getLayoutSuframa() {
		txtInscSuframa = new WsEditText(activity);
		return getLayoutColuna("insc_suframa", txtInscSuframa, 	AppMessages.get("standard.parceiro.cadastro.insc.suframa"));
	}

	private View getLayoutNomeParceiro() {
		txtNome = new WsEditText(activity);
		return getLayoutColuna("nome_parceiro", txtNome, 	AppMessages.get("standard.cliente.nome"));
	}

	private View getLayoutNomeParceiroFantasia() {
		txtNomeFantasia = new WsEditText(activity);
		return getLayoutColuna("nome_fantasia", txtNomeFantasia, 	AppMessages.get("standard.cliente.nome.fantasia"));
	}

	/**
	 * Registers the view with the activity's validation handler under the given key and label
	 * before wrapping it. Each call therefore adds one handler entry. The result is a transparent
	 * vertical column with the label above the view.
	 */
	private WsLinearLayout getLayoutColuna(String name, View view, String label) {
		AndroidHandlerValidation handler = activity.getHandler();
		handler.add(name, label, view);

		return new WsLinearLayout(activity)
				.backgroundColor(Color.TRANSPARENT)
				.gravity(Gravity.CENTER)
				.padding(0, 0, 16, 0)
				.vertical()
				.addViewMatchWrap(new WsLabel(activity, label, true, 1), 1)
				.addViewMatchWrap(view, 1);
	}

	/**
	 * Lays out two views side by side: the left one stretches with weight 1 and the right one
	 * keeps its wrapped size with weight 0.
	 */
	private WsLinearLayout getLayoutColunaDupla(View viewEsquerda, View viewDireita) {
		return new WsLinearLayout(activity)
				.horizontal()
				.addViewMatchWrap(viewEsquerda, 1)
				.addViewWrapWrap(viewDireita, 0);
	}

	/**
	 * Returns the masked text as shown, unlike the search path, which sends digits only.
	 */
	public String getCNPJ() {
		return txtCNPJ.getText().toString();
	}
	public String getInscEst() {
		return txtInscEst.getText().toString();
	}
	public String getInscMun() {
		return txtInscMun.getText().toString();
	}
	public String getInscSuframa() {
		return txtInscSuframa.getText().toString();
	}
	public String getCnae() {
		return txtCnae.getText().toString();
	}
	public String getNome() {
		return txtNome.getText().toString();
	}
	public String getNomeFantasia() {
		return txtNomeFantasia.getText().toString();
	}

	/**
	 * Can be called off the UI thread because the widget updates are posted with runOnUiThread.
	 * Only non-empty answer values overwrite and lock a field, so empty ones leave the user's
	 * input editable. Nothing here re-enables a field.
	 */
	public void atualizarTela(final ConsultaClienteRespostaProcessadaTO respostaProcessada){
    	activity.runOnUiThread(new Runnable() {
 	    	public void run() {

 	    		// Locking the state registration field leaves the exemption checkbox active.
 	    		// Toggling the checkbox afterwards clears the field and enables it again.
 	    		if(StringUtil.isNotEmpty(respostaProcessada.getInscricaoEstadual())){
 	    			txtInscEst.setText(respostaProcessada.getInscricaoEstadual());
 	    			txtInscEst.setEnabled(false);
 	    		}

 	    		if(StringUtil.isNotEmpty(respostaProcessada.getInscricaoSuframa())){
 	    			txtInscSuframa.setText(respostaProcessada.getInscricaoSuframa());
 	    			txtInscSuframa.setEnabled(false);
 	    		}

 	    		if(StringUtil.isNotEmpty(respostaProcessada.getAtividadeEconomicaPrincipalCodigoNorm())){
 	    			txtCnae.setText(respostaProcessada.getAtividadeEconomicaPrincipalCodigoNorm());
 	    			txtCnae.setEnabled(false);
 	    		}

 	    		if(StringUtil.isNotEmpty(respostaProcessada.getNomeEmpresarial())){
 	    			txtNome.setText(respostaProcessada.getNomeEmpresarial());
 	    			txtNome.setEnabled(false);
 	    		}

 	    		if(StringUtil.isNotEmpty(respostaProcessada.getNomeFantasia())){
 	    			txtNomeFantasia.setText(respostaProcessada.getNomeFantasia());
 	    			txtNomeFantasia.setEnabled(false);
 	    		}
 	    	}
   		});
	}

	/**
	 * Null when the custom-fields tab was not created (no service at construction).
	 */
	public Map<String, String> dadosCamposAdicionaisParaPersistir() {
    	// Delegates to the custom-fields tab. This is the same map the search button sends when
    	// the service asks for custom values.
    	return this.abaCadastroCamposAdicionaisCustom == null ? null : this.abaCadastroCamposAdicionaisCustom.dadosCamposAdicionaisParaPersistir();
    }

	/**
	 * Does nothing when the custom-fields tab was not created.
	 */
	public void atualizarDados(final List<CamposAdicionaisAtualizadoTO> dadosAtualizados) {
		// Passes the updated custom-field values to the custom-fields tab when that tab exists.
		if (this.abaCadastroCamposAdicionaisCustom != null) {
			this.abaCadastroCamposAdicionaisCustom.atualizarDados(dadosAtualizados);
		}
	}
}
