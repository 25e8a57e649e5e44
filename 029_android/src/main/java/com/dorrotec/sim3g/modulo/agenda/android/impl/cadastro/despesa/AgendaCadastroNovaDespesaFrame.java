/*
 * Builds and drives the form for entering a new agenda expense: the constructor lays out a
 * scrolling column of date, expense type, document number, supplier, quantity, charge type,
 * reimbursable yes/no, value, limit/difference and notes controls, then attaches the listeners.
 * The hosting activity takes the view from getRootView, which also registers the two combos with
 * the activity's validation handler, and fills those combos through the IAgendamentoListener
 * callbacks atualizaTipoDespesas and atualizaTipoCobrancas. Changing the expense type or the value
 * loads that type's limit through DAOFactory and shows the difference between limit and value.
 * getDadosDespesaTO gathers the inputs into an AgendaDespesaTO, and getTutorialTO ties each
 * control to a tutorial code.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.ViewUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Both the IAgendamentoListener callbacks and the ITutorialFrame hook are implemented here. Every
 * widget is created once in getCorpo and kept in a field, so later reads and updates go to those
 * same instances.
 */
public class AgendaCadastroNovaDespesaFrame implements IAgendamentoListener, ITutorialFrame {

	/**
	 * Owning activity; it supplies the Context for every widget, the validation handler and the
	 * shared tutorial configList.
	 */
	private AgendaCadastroNovaDespesaActivity activity;
	private WsLinearLayout rootView;

	/* Inicio campos */
	private WsSpinner cmbTipoDespesa;
	private WsDatePicker dpData;

	private WsEditText etFornecedor;
	private WsEditText etNumeroDocumento;
	private WsEditTextNumericoTeclado etQuantidade;
	private WsEditTextNumericoTeclado etValor;
	private WsTextArea taObservacao;
	private WsRadioButton rbtSim;
	private WsRadioButton rbtNao;
	private WsRadioGroup rbtGroup;
	private WsSpinner cmbTipoCobranca;
	/* Fim campos */

	/* Inicio de Labels */
	private WsLabel lblDiferenca;
	private WsLabel lblTipoDespesa;
	private WsLabel lblTipoCobranca;
	private WsLabel lblValorLimite;
	private WsLabel lblValorLimiteValue;
	private RelativeLayout layLinhaValorLimite;
	private WsEditTextNumericoTeclado txtDiferenca;
	private WsLinearLayout layTipoCobranca;
	private WsLinearLayout layTipoDespesa;

	/**
	 * One static LayoutParams instance with weight 0.5 is reused for most label/field pairs across
	 * all instances of this frame, so changing it changes every row that uses it.
	 */
	private static final LinearLayout.LayoutParams PARAMS_FILL_WRAP_05 = new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 0.5f);
	/* Fim de Labels */

    /* Tutorial */
    private WsLinearLayout layTourGuide;

	/**
	 * Field creation must come before listener wiring: configureActions dereferences
	 * cmbTipoDespesa and etValor, which exist only after initGUI has run getCorpo.
	 */
	public AgendaCadastroNovaDespesaFrame(AgendaCadastroNovaDespesaActivity activity) {
		this.activity = activity;

		initGUI();
		configureActions();
	}

	/**
	 * Stacks three children vertically: the toolbar, an empty tour-guide strip and the scrolling
	 * form body.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);

		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("standard.agenda.despesas"), null));

        // Stays empty here; getTutorialTO registers it under the screen-level tutorial code, which
        // makes it the anchor for the screen as a whole.
        layTourGuide = new WsLinearLayout(this.activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// A weight of 1 lets the body take all height left over after the toolbar and the tour
		// strip.
		rootView.addView(this.getCorpo(), new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));
	}

	/**
	 * Retorno a view principal referente a frame
	 */
	public ViewGroup getRootView() {
		// Validations are registered on each call, not in the constructor, and they depend on
		// lblTipoDespesa and lblTipoCobranca already holding their text.
		this.configureHandler();
		return rootView;
	}

	/**
	 * Configurando o handler de Despesas
	 */
	private void configureHandler() {
		// The keys "tipodespesa" and "tipocobranca" must match the ones used by resetErro in the
		// combo listener and by validaDespesa; the label text becomes the field name the handler
		// reports, and the wrapping layouts are the views it flags.
		AndroidHandlerValidation handler = this.activity.getHandler();

	    // Configuração das validações
		handler.add("tipodespesa", this.lblTipoDespesa.getText().toString(),
				new View[] { this.layTipoDespesa });

		handler.add("tipocobranca", this.lblTipoCobranca.getText().toString(),
				new View[] { this.layTipoCobranca });
	}

	/**
	 * Retorna o corpo da tela de despesas
	 */
	public View getCorpo() {

		// Each block below adds a vertical label-over-control row to layCampos, so the order of
		// blocks is the order on screen.
		WsLinearLayout layCampos = new WsLinearLayout(activity);
		layCampos.setOrientation(LinearLayout.VERTICAL);

		/* Inicio do campo Data */
		// Label
		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblData = new WsLabel(activity, "standard.agenda.data", true);
		layLinha.addView(lblData, PARAMS_FILL_WRAP_05);
		// View
		dpData = new WsDatePicker(activity);
		// Defaults the date to the current date from DateUtil.newDate, so getDadosDespesaTO always
		// has a date even if the user never touches the picker.
		dpData.setDate(DateUtil.newDate());
		layLinha.addView(dpData, PARAMS_FILL_WRAP_05);
		layCampos.addView(layLinha);
		/* Fim do campo Data */

		/* Inicio do campo Tipo Despesa */
		// Label
		this.layTipoDespesa = new WsLinearLayout(this.activity);
		this.layTipoDespesa.setOrientation(WsLinearLayout.VERTICAL);
		this.lblTipoDespesa = new WsLabel(activity, "standard.agenda.tipodedespesa", true);
		this.layTipoDespesa.addView(this.lblTipoDespesa, PARAMS_FILL_WRAP_05);
		// View
		cmbTipoDespesa = new WsSpinner(activity);
		this.layTipoDespesa.addView(cmbTipoDespesa, PARAMS_FILL_WRAP_05);
		layCampos.addView(this.layTipoDespesa);
		/* Fim do campo Tipo Despesa */

		/* Inicio do campo Nº Documento */
		// Label
		WsLinearLayout layLinha1 = new WsLinearLayout(activity);
		layLinha1.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblNumeroDocumento = new WsLabel(activity, "standard.agenda.numero.documento", true);
		layLinha1.addView(lblNumeroDocumento, PARAMS_FILL_WRAP_05);
		// View
		etNumeroDocumento = new WsEditText(activity);
		layLinha1.addView(etNumeroDocumento, PARAMS_FILL_WRAP_05);
		layCampos.addView(layLinha1);
		/* Fim do campo Nº Documento */

		/* Inicio do campo Fornecedor */
		// Label
		WsLinearLayout layLinha2 = new WsLinearLayout(activity);
		layLinha2.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblFornecedor = new WsLabel(activity, "standard.agenda.fornecedor", true);
		layLinha2.addView(lblFornecedor, PARAMS_FILL_WRAP_05);
		// View
		etFornecedor = new WsEditText(activity);
		layLinha2.addView(etFornecedor, PARAMS_FILL_WRAP_05);
		layCampos.addView(layLinha2);
		/* Fim do campo Fornecedor */

		/* Inicio do campo Quantidade */
		// Label
		WsLinearLayout layLinha3 = new WsLinearLayout(activity);
		layLinha3.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblQuantidade = new WsLabel(activity, "standard.agenda.quantidade", true);
		layLinha3.addView(lblQuantidade, PARAMS_FILL_WRAP_05);
		// View
		etQuantidade = new WsEditTextNumericoTeclado(activity,
				DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
		// TYPE_NULL declares no editable text class, so the system soft keyboard is not offered
		// for this field.
		etQuantidade.setInputType(InputType.TYPE_NULL);
		layLinha3.addView(etQuantidade, PARAMS_FILL_WRAP_05);
		layCampos.addView(layLinha3);
		/* Fim do campo Quantidade */

		/* Inicio do campo Tipo Cobrança */
		// Label
		this.layTipoCobranca = new WsLinearLayout(this.activity);
		this.layTipoCobranca.setOrientation(WsLinearLayout.VERTICAL);
		// Unlike the other labels this one is given an already resolved message, not a key;
		// configureHandler later reads its text as the validation field name.
		this.lblTipoCobranca = new WsLabel(activity, AppMessages.get("standard.agenda.labelcobranca.long"), true);
		this.layTipoCobranca.addView(this.lblTipoCobranca, PARAMS_FILL_WRAP_05);
		// View
		cmbTipoCobranca = new WsSpinner(activity);
		this.layTipoCobranca.addView(cmbTipoCobranca, PARAMS_FILL_WRAP_05);
		layCampos.addView(this.layTipoCobranca);
		/* Fim do campo Tipo Cobrança */

		/* Inicio do campo Reembolsar */
		// Label
		WsLabel lblReembolsar = new WsLabel(activity,
				AppMessages.get("standard.agenda.labelReembolsar"), true);
		lblReembolsar.setLayoutParams(new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT));
		layCampos.addView(lblReembolsar);
		// View
		rbtGroup = new WsRadioGroup(activity);
		rbtGroup.setOrientation(WsRadioGroup.HORIZONTAL);

		rbtSim = new WsRadioButton(activity);
		rbtSim.setText("sim");
		rbtSim.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		
		/*
		 * Implementando um layout entre os radio buttons
		 */
		rbtSim.setId(54321);
		rbtGroup.addView(rbtSim);
		
		// A padded empty layout between the two buttons spaces them horizontally, since the group
		// is horizontal.
		final WsLinearLayout layEspacamento = new WsLinearLayout(activity);
		layEspacamento.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
		layEspacamento.setPadding(WsAndroidViewConfiguration.calculaPixels(20), 0, WsAndroidViewConfiguration.calculaPixels(20), 0);
		rbtGroup.addView(layEspacamento);
		
		rbtNao = new WsRadioButton(activity);
		rbtNao.setText("nao");
		rbtNao.setId(12345);
		rbtNao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		rbtGroup.addView(rbtNao);

		
		// Checks the button with id 54321, so "sim" is the default and a saved expense is
		// reimbursable (1) unless the user picks "nao".
		rbtGroup.check(54321);
		
		layCampos.addView(rbtGroup);
		/* Fim do campo Reembolsar */

		/* Inicio do campo Valor */
		// Label
		WsLinearLayout layLinha4 = new WsLinearLayout(activity);
		layLinha4.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblValor = new WsLabel(activity, "standard.agenda.valor", true);
		layLinha4.addView(lblValor, PARAMS_FILL_WRAP_05);
		// View
		etValor = new WsEditTextNumericoTeclado(activity,
				DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, false);

		// Unlike etQuantidade this field keeps a text input class, so a soft keyboard can be
		// offered for the value.
		etValor.setInputType(InputType.TYPE_CLASS_TEXT);
		layLinha4.addView(etValor, PARAMS_FILL_WRAP_05);
		layCampos.addView(layLinha4);

		// Two rule sets pin the limit caption to the left edge and the limit amount to the right
		// edge of the same row.
		RelativeLayout.LayoutParams lpRuleLeft = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RelativeLayout.LayoutParams lpRuleRight = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		lpRuleRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		this.layLinhaValorLimite = new RelativeLayout(activity);
		this.layLinhaValorLimite.setLayoutParams(new RelativeLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
		this.layLinhaValorLimite.setBackgroundColor(Color.TRANSPARENT);
		this.lblValorLimite = new WsLabel(activity, "viagem.despesas.valorlimite.long", true);
		this.lblValorLimite.setPadding(0, 0, 5, 0);
		this.lblValorLimite.setLayoutParams(lpRuleLeft);
		this.layLinhaValorLimite.addView(this.lblValorLimite);
		
		// Starts blank; atualizarValorLimite fills it once an expense type is chosen or the value
		// changes.
		this.lblValorLimiteValue = new WsLabel(activity);
		this.lblValorLimiteValue.setLayoutParams(lpRuleRight);
		this.layLinhaValorLimite.addView(this.lblValorLimiteValue);
		layCampos.addView(this.layLinhaValorLimite);
		
		this.lblDiferenca = new WsLabel(activity, "viagem.despesas.diferenca.long", true);
		this.lblDiferenca.setPadding(0, 0, 5, 0);
		layCampos.addView(this.lblDiferenca);
		this.txtDiferenca = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, false);
		this.txtDiferenca.setInputType(InputType.TYPE_CLASS_TEXT);
		this.txtDiferenca.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
		// Disabled because its content is computed, never typed: only atualizarValorDiferenca
		// writes to it.
		this.txtDiferenca.setEnabled(false);
		layCampos.addView(this.txtDiferenca);
		
		/* Fim do campo Valor */

		/* Inicio do campo Observação */
		// Label
		WsLinearLayout layLinha5 = new WsLinearLayout(activity);
		layLinha5.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblObservacao = new WsLabel(activity,
				"standard.agenda.observacao", true);
		layLinha5.addView(lblObservacao, new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT));
		// View
		taObservacao = new WsTextArea(activity, "", 4000, true, true);
		layLinha5.addView(taObservacao, new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT));
		layCampos.addView(layLinha5);
		/* Fim do campo Observação */

		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCampos, new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT));

		return layScroll;
	}
	
	/**
	 * Gerar o objeto da despesa
	 * 
	 * @throws Exception
	 */
	public AgendaDespesaTO getDadosDespesaTO() throws Exception {
		AgendaDespesaTO to = new AgendaDespesaTO();

		// Stays 0 when no expense type is selected, which skips the limit lookup further down.
		long idTipoDespesa = 0l;

		to.setData(dpData.getDate());

		// A selected item id of 0L counts as no choice, so type description and id are left unset
		// on the TO in that case.
		if (cmbTipoDespesa != null
				&& cmbTipoDespesa.getSelectedItemId() != 0L) {
			to.setDescricaoTipoDespesa(cmbTipoDespesa.getSelectedItem()
					.getDescricao());
			to.setIdTipoDespesa(cmbTipoDespesa.getSelectedItem().getIdLong());
			idTipoDespesa = cmbTipoDespesa.getSelectedItem().getIdLong();
		}

		to.setNumeroDocumento(etNumeroDocumento.getText().toString());
		to.setFornecedor(etFornecedor.getText().toString());
		to.setQuantidade(etQuantidade.getValue());
		// The value is parsed from the displayed text with DecimalUtils.parse, whereas quantity
		// comes straight from the widget's getValue.
		to.setValor(DecimalUtils.parse(etValor.getText().toString()));
		to.setObservacao(taObservacao.getText());
		// Reimbursable is stored as a byte flag: 1 when "sim" is checked, otherwise 0.
		to.setIdnReembolsavel(rbtSim.isChecked() ? (byte) 1 : (byte) 0);

		if (cmbTipoCobranca != null
				&& cmbTipoCobranca.getSelectedItemId() != 0L) {
			to.setDescricaoTipoCobranca(cmbTipoCobranca.getSelectedItem()
					.getDescricao());
			to.setIdTipoCobranca(cmbTipoCobranca.getSelectedItem().getIdLong());
		}

		// Looks up the chosen TipoDespesa by primary key to copy its limit into the TO; any lookup
		// failure propagates to the caller, so no TO is returned.
		if (idTipoDespesa != 0l) {

			try {

				TipoDespesa tipoDespesa = (TipoDespesa) DAOFactory
						.getDao(TipoDespesa.class)
						.findByPk(idTipoDespesa);
				to.setValorLimite(tipoDespesa.getValorLimite());

			} catch (Exception e) {
				throw e;
			}
		
		}

		return to;
	}

	/**
	 * Seta todos os eventos na tela
	 */
	public void configureActions() {

		// Shows the limit and clears the "tipodespesa" validation error whenever a real expense
		// type is picked.
		this.cmbTipoDespesa.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			// The first callback is skipped, so the selection reported when the spinner is first
			// laid out or filled does not trigger a database lookup.
			boolean primeiraVez = true;

			public void onNothingSelectedHandler(AdapterView<?> parent)	throws Exception { }
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position,long id) throws Exception {

				if (!primeiraVez) {
					// An item whose id is null cannot be turned into a Long for the lookup, so
					// such a choice is ignored.
					if (cmbTipoDespesa.getSelectedItem().getId() != null) {
						atualizarValorLimite(Long.valueOf(ViewUtil.getIdComboTO(cmbTipoDespesa.getSelectedItem())));
						
						// Validação
						activity.getHandler().resetErro("tipodespesa");
					}
				} else {
					this.primeiraVez = false;
				}
			}
		});
        
        // Recomputes the difference as the value is edited; validaDespesa runs first, so with no
        // type chosen it throws and the lookup never happens.
        this.etValor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                // Text longer than 18 characters is ignored and leaves the limit and difference as
                // they were.
                if (txtValue.length() <= 18) {
                    try {
                        validaDespesa();
						atualizarValorLimite(Long.valueOf(ViewUtil.getIdComboTO(cmbTipoDespesa.getSelectedItem())));
                    } catch (Exception e) {
                        // Validation and lookup failures are passed to AndroidExceptionHandler
                        // rather than escaping the listener.
                        AndroidExceptionHandler.handle(e);
                    }
                }
            }
        });
	}

	
	// --------------------------------------- Implementação da Interface
	// IAgendamentoListener -------------------------------------|

	public void atualizaTipoDespesas(List<ComboTO> comboTOList) {
		// Both incoming lists go through ModelUtil.configureComboToList with the same two flags
		// before being bound, so the expense-type and charge-type combos are prepared the same
		// way.
		List<ComboTO> comboTOTipoDespesaList = ModelUtil.configureComboToList(comboTOList, true, true);
		this.cmbTipoDespesa.setDados(comboTOTipoDespesaList);
	}

	/**
	 * The callbacks from here down to atualizaErroDatas exist only to satisfy
	 * IAgendamentoListener; this frame does nothing on them.
	 */
	public void atualizaItemGravadoDespesa(AgendaDespesaTO agendaDespesaTO) {
	}

	public void atualizaDadosIniciais(List<AgendaDespesaTO> toList) {
	}

	public void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> toList, String sk){
	}

	public void atualizaItemGravadoImagem(AgendaImagemTO agendaImagemTO) {
	}

	public void atualizaDetalhesDespesa(AgendaDespesaTO retorno) {
	}

	public void atualizaAgendamentoGravado(long idAgendamento) {
	}

	public void atualizaListAgendamento(List<AgendamentoTO> toList) {
	}

	public void atualizaAgendamentoEdicao(AgendamentoTO to) {
	}

	public void atualizaParticipantes(AgendaParticipanteTO to) {
	}

	public void atualizaDadosIniciasParticipantes(AgendaParticipanteTO to) {
	}

	public void atualizaDadosIniciaisLembrete(ArrayList<AgendaLembreteTO> toList){
	}

	public void atualizaAgendaTempoLembretes(List<ComboTO> retorno) {
	}

	public void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> toList) {
	}

	public void atualizaItemGravadoLembrete(AgendaLembreteTO agendaLembreteTO) {
	}

	public void atualizaConvites(List<AgendaConviteTO> retorno) {
	}

	public void atualizaRecorrencia(AgendaRecorrenciaTO agendaRecorrencia) {
	}

	public void atualizaTiposRecorrencia(List<ComboTO> items) {
	}

	public void atualizaAgendamentos(List<AgendamentoTO> toList) {
	}

	public void atualizaValidacao(String messageError) {
	}

	public void atualizaPontoGps(AgendaPontoGpsTO agendaPontoGps) {

	}

	public void atualizaAgendamentosOutros(List<AgendamentoOutrosTO> toList) {
	}

	public void atualizaValidacaoDataRecorrencia(boolean valida) {
	}

	public void atualizaErroDatas(String message) {
	}

	public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {
		// Same preparation as atualizaTipoDespesas, applied to the charge-type combo.
		List<ComboTO> comboTOTipoCobrancaList = ModelUtil.configureComboToList(comboTOList, true, true);
		this.cmbTipoCobranca.setDados(comboTOTipoCobrancaList);
	}
	
	/**
     * Valida se um tipo de despesa foi selecionado
     */
    private void validaDespesa() throws ValidationException {
        new EntityValidatorTemplate() {
            @Override
            protected void configure(Object obj) {
                ComboTO to = (ComboTO) obj;
                get("tipodespesa").add(new NotNullValidator()).value(to.getId());
            }
        }.isValid(cmbTipoDespesa.getSelectedItem());
    }
	
	/**
	 * Shows the limit rounded with ROUND_HALF_UP and sets the difference to limit minus value, or
	 * to the whole limit when the value is zero or less. Example: limit 100 and value 35.5 give
	 * 64.5 before rounding; a value of 120 gives -20.
	 */
	public void atualizarValorLimite(long idTipoDespesa) throws DAOException {
		TipoDespesa tipoDespesa = (TipoDespesa) DAOFactory.getDao(TipoDespesa.class).findByPk(idTipoDespesa);
		this.lblValorLimiteValue.setText(tipoDespesa.getValorLimite().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP).toString());
		
		// A value that is not above zero is treated as nothing spent yet, so the full limit is
		// shown as the difference.
		if (this.etValor.getValue().compareTo(DecimalUtils.zero()) > 0) {
			this.atualizarValorDiferenca(DecimalUtils.diminuir(tipoDespesa.getValorLimite(), this.etValor.getValue()).setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP));
		} else {
			this.atualizarValorDiferenca(tipoDespesa.getValorLimite().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP));
		} 
	}
	
	/**
	 * Only writer of txtDiferenca; it takes the already rounded amount from atualizarValorLimite.
	 */
	public void atualizarValorDiferenca(BigDecimal valorDiferenca) {
		this.txtDiferenca.setValue(valorDiferenca);
	}

    /**
     * Appends one configuration per control to the activity's shared configList and builds the
     * tutorial from that list; since it appends, a second call adds the same entries again. Only
     * the notes area is given vertical centering.
     */
    @Override
    public TutorialTO getTutorialTO() {
        // Linear layout
        activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).
                codigo(EWSTutorialTela.AGE_AGENDA_CadastroNovaDespesa).
                build());

        // Campos
        activity.configList.add(WSTutorialConfiguracao.builder.view(dpData).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_dtpData).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbTipoDespesa).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_cboTipoDespesa).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(etNumeroDocumento).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtNumeroDocumento).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(etFornecedor).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtFornecedor).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(etQuantidade).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtQuantidade).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(cmbTipoCobranca).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_cboTipoCobranca).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(rbtGroup).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_rdbReembolsar).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(etValor).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtValor).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(layLinhaValorLimite).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtValorLimite).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(txtDiferenca).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtDiferenca).
                build());
        activity.configList.add(WSTutorialConfiguracao.builder.view(taObservacao).
                codigo(EWSTutorialControle.AGE_AGENDA_CadastroNovaDespesa_txtObservacao).
                gravity(Gravity.CENTER_VERTICAL).
                build());

        // Configuração
        return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_CadastroNovaDespesa, activity.configList);
    }
}
