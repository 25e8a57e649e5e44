/*
 * Builds the spouse tab of a client registration screen as label and input pairs, each bound to a
 * field of the "conjuge" entity through the shared control object. The constructor creates the
 * components. configureComponentes stacks them vertically, takes label texts from the client data
 * context and registers each input in the activity's tutorial map. configureActions attaches
 * change listeners. preencheDadosIniciais copies stored values into the widgets, salvaDados writes
 * them back, and configureHandler registers the inputs with the current activity's validation
 * handler. Each of these methods skips an input whose widget is null.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AbaConjuge <T extends ViewGroup> extends AAbaComponenteDinamico<T> {
	/**
	 * Entity name given to every component, so each one is keyed by "conjuge" plus its field name;
	 * the same pair is used to look up labels and values.
	 */
	private String entidade = "conjuge";
	
	/**
	 * Each input is paired with a label built on the same field name; configureHandler sends that
	 * label's text to the validation handler.
	 */
	private ComponenteDinamico<WsEditText> txNome;
	private ComponenteDinamico<WsLabel> lbTxNome;

	private ComponenteDinamico<WsEditText> txDocumentoPrincipal;
	private ComponenteDinamico<WsLabel> lbTxDocumentoPrincipal;

	private ComponenteDinamico<WsEditText> txProfissao;
	private ComponenteDinamico<WsLabel> lbTxProfissao;

	private ComponenteDinamico<WsDatePicker> txDataNascimento;
	private ComponenteDinamico<WsLabel> lbTxDataNascimento;

	private ComponenteDinamico<WsSpinner> spnSexo;
	private ComponenteDinamico<WsLabel> lbSpnSexo;

	private ComponenteDinamico<WsSpinner> spnEscolaridade;
	private ComponenteDinamico<WsLabel> lbSpnEscolaridade;
	/**
	 * Empty layout added before all other components; its view is the tutorial anchor for the
	 * whole tab.
	 */
	private CompositeDinamico<WsLinearLayout> layTourGuide;
	/**
	 * Used to read and write each component's value in preencheDadosIniciais and salvaDados.
	 */
	private IControleComponenteDinamico controle;

	/**
	 * Shared by the text inputs and the date picker, so an edit in any of them marks the tab as
	 * changed; each spinner has its own listener below.
	 */
	private EscutaModificacoes escuta;
	private EscutaModificacoes escutaSpnSexo;
	private EscutaModificacoes escutaSpnEscolaridade;
	/**
	 * Supplies the tutorial map, pager, adapter, tab layout and this tab's view.
	 */
	private CadastroClienteActivity activity;

	/**
	 * The unchecked cast needs componenteClass to match T. The listeners are created before
	 * initGUI, so isModificado can be called as soon as the object exists.
	 */
	public AbaConjuge(CadastroClienteActivity activity, Class<? extends ViewGroup> componenteClass,
			IControleComponenteDinamico controle) throws Exception {
		super((Class<T>) componenteClass);
		this.activity = activity;
		this.controle = controle;

		escuta = new EscutaModificacoes();
		escutaSpnSexo = new EscutaModificacoes();
		escutaSpnEscolaridade = new EscutaModificacoes();

		initGUI(controle);
	}

	/**
	 * Adds the tour guide layout first, then each label followed by its input, for nome,
	 * documentoidentificacao, sglsexo, dianascimento, escolaridade and profissao, all built with
	 * the same entity and control.
	 */
	private void initGUI(IControleComponenteDinamico controle) throws Exception {
		layTourGuide =   new CompositeDinamico(WsLinearLayout.class);
		add(layTourGuide);

		String nomeCampo = "nome";
		lbTxNome = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxNome);
		txNome = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
		add(txNome);
		nomeCampo = "documentoidentificacao";
		lbTxDocumentoPrincipal = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxDocumentoPrincipal);
		txDocumentoPrincipal = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
		add(txDocumentoPrincipal);

		nomeCampo = "sglsexo";
		lbSpnSexo = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbSpnSexo);
		spnSexo = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo, controle);
		add(spnSexo);
		// The date picker is keyed by the day field only; month and year are read and written by
		// name in preencheDadosIniciais and salvaDados.
		nomeCampo = "dianascimento";
		lbTxDataNascimento = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxDataNascimento);
		txDataNascimento = new ComponenteDinamico<WsDatePicker>(WsDatePicker.class, entidade, nomeCampo, controle);
		add(txDataNascimento);
		nomeCampo = "escolaridade";
		lbSpnEscolaridade = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo,controle);
		add(lbSpnEscolaridade);
		spnEscolaridade = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo,controle);
		add(spnEscolaridade);

		nomeCampo = "profissao";
		lbTxProfissao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxProfissao);
		txProfissao = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
		add(txProfissao);
	}

	@Override
	protected void configureComponentes() throws Exception {
		// The cast needs T to be a LinearLayout. Vertical orientation puts the added components in
		// a single column.
		final LinearLayout gui = (LinearLayout) getComponente();
		gui.setOrientation(LinearLayout.VERTICAL);

		// Registers the tab itself under the screen code, pointing at the tour guide view.
		activity.mapConfigConjuge.put(EWSTutorialTela.CLI_CADASTRO_Conjuge.toString(), WSTutorialConfiguracao.builder.
				view((View)layTourGuide.getComponente()).
				codigo(EWSTutorialTela.CLI_CADASTRO_Conjuge).
				build());

		// Overwritten by each getDado call below; this first instance is never read.
		CamposTO campo = new CamposTO();

		// For each present input: set label style 1 and use the label from the client data. If
		// that label is null or empty, fall back to a key such as "standard.cliente.nome". Then
		// register the input under its own tutorial code.
		if(getNome()!=null){
			lbTxNome.getComponente().setWsLabelStyle(1);
			//setar nome do campo
			campo = CadastroParceiroContext.getDadosCliente().getDado(txNome.getNomeEntidade(),txNome.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbTxNome.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxNome.getComponente().setText("standard.cliente.nome");
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtNome.toString(), WSTutorialConfiguracao.builder.
					view(getNome()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtNome).
					build());

		}
		// This field has no fallback text, so an empty label from the data leaves the label text
		// as it was.
		if(getDocumentoPrincipal()!=null){
			lbTxDocumentoPrincipal.getComponente().setWsLabelStyle(1);
			//Setar nome do campo

			campo = CadastroParceiroContext.getDadosCliente().getDado(txDocumentoPrincipal.getNomeEntidade(),txDocumentoPrincipal.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbTxDocumentoPrincipal.getComponente().setText(campo.getLabelCampo());
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtDocumentoPrincipal.toString(), WSTutorialConfiguracao.builder.
					view(getDocumentoPrincipal()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtDocumentoPrincipal).
					build());
		}
		if(getDataNascimento()!=null){
			lbTxDataNascimento.getComponente().setWsLabelStyle(1);

			//Setar nome do campo
			campo = CadastroParceiroContext.getDadosCliente().getDado(txDataNascimento.getNomeEntidade(),txDataNascimento.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbTxDataNascimento.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxDataNascimento.getComponente().setText("standard.cliente.dia.mes.ano.nascimento");
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_dtpDataNascimento.toString(), WSTutorialConfiguracao.builder.
					view(getDataNascimento()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_dtpDataNascimento).
					build());
		}

		if(getProfissao()!=null){
			lbTxProfissao.getComponente().setWsLabelStyle(1);
			//setar nome do campo

			campo = CadastroParceiroContext.getDadosCliente().getDado(txProfissao.getNomeEntidade(),txProfissao.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbTxProfissao.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxProfissao.getComponente().setText("standard.cliente.profissao");
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtProfissao.toString(), WSTutorialConfiguracao.builder.
					view(getProfissao()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_txtProfissao).
					build());
		}

		if(getEscolaridade()!=null){
			lbSpnEscolaridade.getComponente().setWsLabelStyle(1);
			//setar nome do campo

			campo = CadastroParceiroContext.getDadosCliente().getDado(spnEscolaridade.getNomeEntidade(),spnEscolaridade.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbSpnEscolaridade.getComponente().setText(campo.getLabelCampo());
			} else {
				lbSpnEscolaridade.getComponente().setText("standard.cliente.escolaridade");
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_cboEscolaridade.toString(), WSTutorialConfiguracao.builder.
					view(getEscolaridade()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_cboEscolaridade).
					build());
		}
		if(getSexo()!=null){
			lbSpnSexo.getComponente().setWsLabelStyle(1);
			//setar nome do campo

			campo = CadastroParceiroContext.getDadosCliente().getDado(spnSexo.getNomeEntidade(),spnSexo.getNomeCampo());
			if(campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
				lbSpnSexo.getComponente().setText(campo.getLabelCampo());
			} else {
				lbSpnSexo.getComponente().setText("standard.cliente.sexo");
			}

			activity.mapConfigConjuge.put(EWSTutorialControle.CLI_CADASTRO_Conjuge_cboSexo.toString(), WSTutorialConfiguracao.builder.
					view(getSexo()).
					codigo(EWSTutorialControle.CLI_CADASTRO_Conjuge_cboSexo).
					build());
		}
	}

	/**
	 * Text inputs and the date picker report through the shared escuta; the two spinners report
	 * item selection through their own listeners.
	 */
	@Override
	protected void configureActions() {
		if(getNome()!=null){
			getNome().addTextChangedListener(escuta);
		}
		if(getDocumentoPrincipal()!=null){
			getDocumentoPrincipal().addTextChangedListener(escuta);
		}
		if(getDataNascimento()!=null){
			getDataNascimento().addTextChangedListener(escuta);
		}
		if(getProfissao()!=null){
			getProfissao().addTextChangedListener(escuta);
		}
		
		if(getSexo()!=null){
			getSexo().setOnItemSelectedListener(escutaSpnSexo);
		}
		if(getEscolaridade()!=null){
			getEscolaridade().setOnItemSelectedListener(escutaSpnEscolaridade);
		}
		if(getProfissao()!=null){
			getProfissao().addTextChangedListener(escuta);
		}
	}

	/**
	 * Text values are cast to String, so the control must hold a String or null for those fields.
	 * Each spinner receives its option list before selectItemByChave picks the stored key.
	 */
	public void preencheDadosIniciais() throws Exception{
		if(getNome()!=null){
			getNome().setText((String)controle.getValue(txNome));
		}
		if(getDocumentoPrincipal()!=null){
			getDocumentoPrincipal().setText((String)controle.getValue(txDocumentoPrincipal));
		}
		if(getDataNascimento()!=null){
			// All three parts must be non-null, because toString() is called on each. Example: day
			// 5, month 3, year 1980 gives "5/3/1980", which is parsed with "dd/MM/yyyy". The month
			// is taken as 1-based, matching what salvaDados stores.
			String dia = controle.getValue(txDataNascimento.getNomeEntidade(), "dianascimento").toString();
			String mes = controle.getValue(txDataNascimento.getNomeEntidade(), "mesnascimento").toString();
			String ano = controle.getValue(txDataNascimento.getNomeEntidade(), "anonascimento").toString();
			Date dtNasc = DateUtil.stringToDate(dia + "/"+mes+"/"+ano, "dd/MM/yyyy");
			getDataNascimento().setDate(dtNasc);
		}
		if(getProfissao()!=null){
			getProfissao().setText((String)controle.getValue(txProfissao));
		}
		if(getSexo()!=null){
			// The options are set first, so the stored key is selected from the loaded list.
			getSexo().setDados(CadastroParceiroContext.getDadosIniciaisCliente().getSexoList());
			String sexo = controle.getValue(spnSexo).toString();
			if("SM".equalsIgnoreCase(sexo)){
			} else if("SF".equalsIgnoreCase(sexo)){
			}
			getSexo().selectItemByChave(sexo);
		}

		if(getEscolaridade()!=null){
			getEscolaridade().setDados(CadastroParceiroContext.getDadosIniciaisCliente().getEscolaridadeList());
			getEscolaridade().selectItemByChave(controle.getValue(spnEscolaridade).toString());
		}
		if(getProfissao()!=null){
			getProfissao().setText((String)controle.getValue(txProfissao));
		}
	}

	/**
	 * Takes the handler from the current activity in ActivityAtualHolder. That activity must
	 * implement IActivity and its handler must be an AndroidHandlerValidation, or the casts throw
	 * ClassCastException. Each present input is registered with its key, its label text as display
	 * name, the pager adapter, and the views input, pager, tab view and tabs.
	 */
	protected void configureHandler(){
		View pager              = activity.getPager();
		WsGenericPagerAdapter pagerAdapter = activity.getAdapter();
		CadastroClienteActivity activity  = this.activity;
		// The tab's view is looked up by the name "CONJUGE".
		View viewAba            = activity.getView("CONJUGE");
		TabLayout tabs = activity.getTabLayout();

		AndroidHandlerValidation handlerValidacao = (AndroidHandlerValidation) ((IActivity)ActivityAtualHolder.getActivityAtual()).getHandler();

		// The label text read here is the one set in configureComponentes, so calling this first
		// would register the label's earlier text.
		if(txNome.getComponente()!=null){
			handlerValidacao.add(txNome.getChave(), lbTxNome.getComponente().getText(), pagerAdapter,
					new View[]{(View)txNome.getComponente(), pager, viewAba, tabs});
		}
		if(txDocumentoPrincipal.getComponente()!=null){
			handlerValidacao.add(txDocumentoPrincipal.getChave(), lbTxDocumentoPrincipal.getComponente().getText(),pagerAdapter,
					new View[]{(View)txDocumentoPrincipal.getComponente(), pager, viewAba, tabs} );
		}
		if(spnSexo.getComponente()!=null){
			handlerValidacao.add(spnSexo.getChave(), lbSpnSexo.getComponente().getText(),pagerAdapter,
					new View[] {
						(View)spnSexo.getComponente(), pager, viewAba, tabs
			});
		}
		if(txDataNascimento.getComponente()!=null){
			handlerValidacao.add(txDataNascimento.getChave(), lbTxDataNascimento.getComponente().getText(), pagerAdapter,
					new View[]{(View)txDataNascimento.getComponente() ,	pager,	viewAba, tabs});
		}

		if(spnEscolaridade.getComponente()!=null){
			handlerValidacao.add(	spnEscolaridade.getChave(),	lbSpnEscolaridade.getComponente().getText(), pagerAdapter,
					new View[]{(View)spnEscolaridade.getComponente(), pager, viewAba, tabs});
		}

		if(txProfissao.getComponente()!=null){
			handlerValidacao.add(txProfissao.getChave(), lbTxProfissao.getComponente().getText(), pagerAdapter,
					new View[]{(View)txProfissao.getComponente(),pager,viewAba, tabs
					});
		}
	}

	/**
	 * Text fields save their current text. Spinners save the id of the selected item, so each
	 * spinner needs a selection, or getSelectedItem().getId() fails. The birth date is saved only
	 * when the picker holds a date.
	 */
	public void salvaDados() throws Exception{
		if(getNome()!=null){
			controle.alteraDado(txNome, getNome().getText().toString());
		}
		if(getDocumentoPrincipal()!=null){
			controle.alteraDado(txDocumentoPrincipal, getDocumentoPrincipal().getText().toString());
		}
		if(getProfissao()!=null){
			controle.alteraDado(txProfissao, getProfissao().getText().toString());
		}
		if(getSexo()!=null){
			controle.alteraDado(spnSexo, getSexo().getSelectedItem().getId());
		}
		if(getEscolaridade()!=null){
			controle.alteraDado(spnEscolaridade, getEscolaridade().getSelectedItem().getId());
		}

		// The date is split into three fields written directly to the client data, not through
		// controle. Example: 5 March 1980 gives DAY_OF_MONTH 5, MONTH 2 (stored as 3) and YEAR
		// 1980.
		if(getDataNascimento()!=null && getDataNascimento().getDate() !=null){
			Date dataNasc = txDataNascimento.getComponente().getDate();
			// GregorianCalendar uses the default time zone and locale, so the day comes from the
			// device's local time.
			Calendar cal = new GregorianCalendar();
			cal.setTime(dataNasc);
			Long dia = (long) cal.get(Calendar.DAY_OF_MONTH);
			Long mes = (long) cal.get(Calendar.MONTH);
			Long ano = (long) cal.get(Calendar.YEAR);
			CadastroParceiroContext.getDadosCliente().alteraDado(txDataNascimento.getNomeEntidade(), "dianascimento", dia);
			// Calendar.MONTH começa em zero
			CadastroParceiroContext.getDadosCliente().alteraDado(txDataNascimento.getNomeEntidade(), "mesnascimento", mes+1L);
			CadastroParceiroContext.getDadosCliente().alteraDado(txDataNascimento.getNomeEntidade(), "anonascimento", ano);
		}
	}

	/**
	 * The getters return the wrapped widget, which may be null; every method in this class checks
	 * for null before using it.
	 */
	public WsEditText getNome() {
		return txNome.getComponente();
	}

	public WsEditText getDocumentoPrincipal() {
		return txDocumentoPrincipal.getComponente();
	}

	public WsDatePicker getDataNascimento() {
		return txDataNascimento.getComponente();
	}

	public WsEditText getProfissao() {
		return txProfissao.getComponente();
	}

	public WsSpinner getSexo() {
		return spnSexo.getComponente();
	}

	public WsSpinner getEscolaridade() {
		return spnEscolaridade.getComponente();
	}

	/**
	 * True when any of the three listeners has recorded a change; the shared text listener is
	 * checked first and short-circuits the rest.
	 */
	public boolean isModificado(){
		return escuta.isModificado() || escutaSpnSexo.isModificado() || escutaSpnEscolaridade.isModificado();
	}
}
