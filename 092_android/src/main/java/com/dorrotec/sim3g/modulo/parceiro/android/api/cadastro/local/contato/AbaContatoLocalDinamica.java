/*
 * Builds the contact tab of the partner registration screen from field metadata, then moves a
 * contact record into and out of its widgets. The constructor calls initGUI, which creates the
 * labels, inputs and nested layouts for the "contatopessoa" entity. The remaining work is split
 * into separate methods: configureComponentes styles the widgets and registers tutorial targets,
 * preencheDadosIniciais loads the current contact, configureActions attaches listeners,
 * configureHandler registers fields for validation, and salvarDados writes values back through the
 * activity. Phone and email keep a record key in chaveTelefone and chaveEmail, which the listeners
 * and the atualiza and limpar methods share. A shared EscutaModificacoes instance records whether
 * the user changed anything.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamicoComLabel;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The generic T is handed to AAbaComponenteDinamico and only fixes the container type;
 * configureComponentes casts the container to LinearLayout, so T must be a LinearLayout subclass
 * at run time.
 */
public class AbaContatoLocalDinamica<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

    /**
     * Each label is built from the same entity and field pair as its input, so that
     * configureComponentes can look up the label text in the field metadata for that pair.
     */
    private ComponenteDinamico<WsLabel> lbSituacao;
    private ComponenteDinamico<WsLabel> lbTxNome;
    private ComponenteDinamico<WsLabel> lbTxDocIdentificacao;
    private ComponenteDinamico<WsLabel> lbNascimento;
    private ComponenteDinamico<WsLabel> lbTxDepartamento;
    private ComponenteDinamico<WsLabel> lbTxCargo;
    private ComponenteDinamico<WsLabel> lbSpnTipoContato;
    private ComponenteDinamico<WsLabel> lbTelefone;
    private ComponenteDinamico<WsLabel> lbEmail;
    private ComponenteDinamico<WsLabel> lbTxObservacao;
    /**
     * Input widgets are wrapped in ComponenteDinamico, and the code reads the actual view through
     * getComponente(); every block below first checks that the view exists.
     */
    private ComponenteDinamico<WsDatePicker> dataNascimento;
    private ComponenteDinamico<WsEditText> txNome;
    private ComponenteDinamico<WsEditText> txDocIdentificacao;
    private ComponenteDinamico<WsEditText> txDepartamento;
    private ComponenteDinamico<WsEditText> txCargo;
    private ComponenteDinamico<WsSpinner> spnTipoContato;
    private ComponenteDinamico<WsEditText> txTelefone;
    private ComponenteDinamico<WsImageButton> btTelefone;
    private ComponenteDinamico<WsEditText> txEmail;
    private ComponenteDinamico<WsImageButton> btEmail;
    private ComponenteDinamico<WsTextArea> txObservacao;
    private ComponenteDinamico<WsRadioButton> rbAtivo;
    private ComponenteDinamico<WsRadioButton> rbInativo;
    /**
     * Composites group child components: the radio group holds the two situation buttons, and the
     * linear layouts hold the phone and email rows.
     */
    private CompositeDinamico<WsRadioGroup> rgSituacao;
    private CompositeDinamico<WsLinearLayout> layNascimento;
    private CompositeDinamico<WsLinearLayout> layTourGuide;
    private CompositeDinamico<WsLinearLayout> layTelefone;
    private CompositeDinamico<WsLinearLayout> layNumTelefone;
    private CompositeDinamico<WsLinearLayout> layEmail;
    private CompositeDinamico<WsLinearLayout> layDesEmail;
    private CompositeDinamico<WsLinearLayout> documentosComplementares;
    /**
     * Field-control object handed to every component constructor in initGUI; it is stored but not
     * read again in this class.
     */
    private final IControleComponenteDinamico controle;
    /**
     * Owning screen: it receives every value change (altera), holds the tutorial map, and opens
     * the phone and email screens.
     */
    private CadastroContatoActivity activity;
    /**
     * Shared change tracker, attached as a text, check and selection listener; isModificado
     * reports its state.
     */
    private EscutaModificacoes escuta;
    /**
     * Entity name used for every field built in initGUI except the complementary documents, which
     * carry their own entity name.
     */
    private String entidade = "contatopessoa";
    /**
     * Key of the default phone record; null until a contact phone is loaded or received through
     * atualizaTelefone, and reset to null when the phone button removes an empty phone.
     */
    private String chaveTelefone = null;
    /**
     * Key of the default email record; the email watcher refreshes it after each successful add
     * and clears it after a removal.
     */
    private String chaveEmail = null;
    /**
     * Raised while atualizaTelefone or limparTelefonePadrao rewrites the phone field, and lowered
     * right after.
     */
    private boolean atualizaTelefonePadrao = false;
    /**
     * Raised while the email field is set by code, so the email text watcher does not add or
     * remove an email record for that change.
     */
    private boolean atualizaEmailPadrao = false;

 
    /**
     * Builds the whole component tree right away; the configure, fill and save methods all assume
     * initGUI has already run.
     */
    public AbaContatoLocalDinamica(CadastroContatoActivity activity, Class<? extends ViewGroup>
            componenteClass, IControleComponenteDinamico controle) throws Exception {
        
    	// The raw Class cast lets a wildcard ViewGroup class pass as the Class<T> the generic
    	// superclass expects.
    	super((Class) componenteClass);
        this.controle = controle;
        this.activity = activity;
        // The tracker is created before initGUI so that it exists before any listener can
        // reference it.
        escuta = new EscutaModificacoes();
        initGUI(controle);
    }

    /**
     * Creates every component in display sequence and adds it either to this tab or to its parent
     * composite. nomeCampo is reassigned before each label and input pair, so one variable names
     * the metadata field for both.
     */
    private void initGUI(IControleComponenteDinamico controle) throws Exception {
        // Wrap-content parameters, given only to the "active" radio button when it is constructed.
        RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);

        // Copied into a local so the same entity name is passed to every label and input below.
        String nomeEntidade = entidade;
        String nomeCampo = "idnativo";
        // Empty layout added first; configureComponentes uses its view as the anchor for the
        // screen-level tutorial entries.
        layTourGuide = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        add(layTourGuide);
        lbSituacao = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbSituacao);
        rgSituacao = new CompositeDinamico<WsRadioGroup>(WsRadioGroup.class);
        add(rgSituacao);
        // Both situation buttons bind to the same "idnativo" field; salvarDados sends the value
        // through rbAtivo alone.
        rbAtivo = new ComponenteDinamico<WsRadioButton>(WsRadioButton.class, nomeEntidade,
                nomeCampo, controle, p);
        rgSituacao.add(rbAtivo);
        rbInativo = new ComponenteDinamico<WsRadioButton>(WsRadioButton.class, nomeEntidade,
                nomeCampo, controle);
        rgSituacao.add(rbInativo);
        nomeCampo = "nome";
        lbTxNome = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbTxNome);
        txNome = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo,
                controle);
        add(txNome);
        nomeCampo = "documentoidentificacao";
        lbTxDocIdentificacao = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbTxDocIdentificacao);
        txDocIdentificacao = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade,
                nomeCampo, controle);
        add(txDocIdentificacao);
        
        // Holds one text field for each identification type defined in the contact metadata,
        // placed between the main document field and the birth date.
        documentosComplementares = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
		// Sorting a new ArrayList leaves the list held by CadastroParceiroContext in its original
		// order.
		List<CamposTO> campos = new ArrayList<CamposTO>(CadastroParceiroContext.getDadosContato().getDados());
		// Fields are ordered by field name, so entries named "cpf" and "rg" would show cpf first,
		// whatever order the metadata returns them in.
		Collections.sort(campos, new Comparator<CamposTO>() {
			@Override
			public int compare(CamposTO o1, CamposTO o2) {
				return o1.getNomeCampo().compareTo(o2.getNomeCampo()) ;
			}
		});
		for (CamposTO campo : campos) {
			// Only fields of the entity "tipoidentificacao_contatopessoa" become inputs; all other
			// contact fields in the list are skipped here.
			if (campo.getNomeEntidade().equals("tipoidentificacao_contatopessoa")) {

				String labelText = campo.getLabelCampo();
				
				// The label text comes from the metadata and goes into the component itself, and
				// configureHandler later reads it back with getLabelText.
				ComponenteDinamicoComLabel<WsEditText> txComponente = new ComponenteDinamicoComLabel<WsEditText>(WsEditText.class, campo.getNomeEntidade(),
						campo.getNomeCampo(), controle, labelText);
				documentosComplementares.add(txComponente);
			}
		}
		// The container is added after it has been filled, so all the document fields go in as one
		// block.
		add(documentosComplementares);
        
        nomeCampo = "datanascimento";
        lbNascimento = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbNascimento);
        layNascimento = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        add(layNascimento);
        dataNascimento = new ComponenteDinamico<WsDatePicker>(WsDatePicker.class, nomeEntidade,
                nomeCampo, controle);
        layNascimento.add(dataNascimento);
        nomeCampo = "departamento";
        lbTxDepartamento = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbTxDepartamento);
        txDepartamento = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo,
                controle);
        add(txDepartamento);
        nomeCampo = "cargo";
        lbTxCargo = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbTxCargo);
        txCargo = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo,
                controle);
        add(txCargo);
        nomeCampo = "tipocontato";
        lbSpnTipoContato = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        add(lbSpnTipoContato);
        spnTipoContato = new ComponenteDinamico<WsSpinner>(WsSpinner.class, nomeEntidade, nomeCampo,
                controle);
        add(spnTipoContato);
        // Phone is laid out as a vertical block: the label on top, then a horizontal row holding
        // the number field and its button.
        nomeCampo = "telefone";
        
        layTelefone = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        add(layTelefone);
        
        lbTelefone = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        layTelefone.add(lbTelefone);
        
        // This inner row is not added to the tab directly; it is nested inside layTelefone below.
        layNumTelefone = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        txTelefone = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade,
                nomeCampo, controle);
        layNumTelefone.add(txTelefone);
        btTelefone = new ComponenteDinamico<WsImageButton>(WsImageButton.class, nomeEntidade, nomeCampo,
                controle);
        layNumTelefone.add(btTelefone);
        
        layTelefone.add(layNumTelefone);
        
        nomeCampo = "email";
        layEmail = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        add(layEmail);
        
        lbEmail = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo,
                controle);
        layEmail.add(lbEmail);
        
        // The email row follows the same layout as the phone row: a label above a horizontal row
        // with the text field and the button.
        layDesEmail = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
        txEmail = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo,
                controle);
        layDesEmail.add(txEmail);
        btEmail = new ComponenteDinamico<WsImageButton>(WsImageButton.class, nomeEntidade, nomeCampo,
                controle);
        layDesEmail.add(btEmail);
        
        layEmail.add(layDesEmail);
        
        nomeCampo = "observacao";
        lbTxObservacao = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade,
                nomeCampo, controle);
        add(lbTxObservacao);
        txObservacao = new ComponenteDinamico<WsTextArea>(WsTextArea.class, nomeEntidade,
                nomeCampo, controle);
        add(txObservacao);
    }

    /**
     * Applies orientation, layout parameters, label text, masks and filters to the widgets built
     * by initGUI, and records the view for each tutorial step in activity.mapConfigContato.
     * configureHandler reads the label texts set here as validation names, so it must run after
     * this method.
     */
    public void configureComponentes() throws Exception {
        // Full width and wrap-content height, reused for the radio group, the birth-date layout
        // and the phone and email layouts.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ((LinearLayout) getComponente()).setOrientation(LinearLayout.VERTICAL);
        // Both the feature-level and the screen-level tutorial entries point at the empty
        // layTourGuide view at the top of the tab.
        activity.mapConfigContato.put(EWSTutorialFuncionalidade.CLI_CADASTROCONTATO.toString(), 
				WSTutorialConfiguracao.builder.view((View) layTourGuide.getComponente()).codigo(EWSTutorialFuncionalidade.CLI_CADASTROCONTATO).build()); 
        activity.mapConfigContato.put(EWSTutorialTela.CLI_CADASTROCONTATO_Contato.toString(), 
				WSTutorialConfiguracao.builder.view((View) layTourGuide.getComponente()).codigo(EWSTutorialTela.CLI_CADASTROCONTATO_Contato).build());
        CamposTO campo = new CamposTO();
        // The situation block runs only when the group and both buttons exist; the same four-part
        // check guards this group in the fill, save, listener and validation code.
        if (rgSituacao != null && rgSituacao.getComponente() != null
                && rbAtivo.getComponente() != null && rbInativo.getComponente() != null) {
            rgSituacao.getComponente().setOrientation(LinearLayout.HORIZONTAL);
            rgSituacao.getComponente().setGravity(Gravity.CENTER);
            rgSituacao.getComponente().setLayoutParams(p);
            // The situation label is read from the client data set, unlike the other labels, which
            // come from the contact data set.
            campo = CadastroParceiroContext.getDadosCliente().getDado(rbAtivo.getNomeEntidade(),
                    rbAtivo.getNomeCampo());
            lbSituacao.getComponente().setWsLabelStyle(1);
            // A null or empty metadata label falls back to the "situacao" message; the other
            // labels below use the same fallback pattern.
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbSituacao.getComponente().setText(campo.getLabelCampo());
            } else {
                lbSituacao.getComponente().setText(AppMessages.get("situacao"));
            }
            rbAtivo.getComponente().setText(AppMessages.get("ativo"));
            rbAtivo.getComponente().setTextColor(Color.BLACK);
            rbInativo.getComponente().setText(AppMessages.get("inativo"));
            rbInativo.getComponente().setTextColor(Color.BLACK);
            // New contacts start as active; preencheDadosIniciais may later change this to
            // inactive.
            rgSituacao.getComponente().check(rbAtivo.getComponente().getId());
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_rdbSituacao.toString(), 
					WSTutorialConfiguracao.builder.view((View) rgSituacao.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_rdbSituacao).build());
        }
        // The label falls back to the raw key string "standard.cliente.nome" here, without going
        // through AppMessages.
        if (getNome() != null) {
            campo = CadastroParceiroContext.getDadosContato().getDado(txNome.getNomeEntidade(),
                    txNome.getNomeCampo());
            lbTxNome.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTxNome.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxNome.getComponente().setText("standard.cliente.nome");
            }
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtNome.toString(), 
					WSTutorialConfiguracao.builder.view((View) txNome.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtNome).build());
        }
        // Vertical orientation stacks the complementary document fields one under another.
        if (documentosComplementares.getComponente() != null){
        	documentosComplementares.getComponente().setOrientation(LinearLayout.VERTICAL);
        }
        // The number input type opens a numeric keyboard for the document field.
        if (getDocIdentificacao() != null) {
            getDocIdentificacao().setInputType(InputType.TYPE_CLASS_NUMBER);
            campo = CadastroParceiroContext.getDadosContato().getDado(
                    txDocIdentificacao.getNomeEntidade(), txDocIdentificacao.getNomeCampo());
            lbTxDocIdentificacao.getComponente().setWsLabelStyle(1);
            // There is no fallback for this label: with no metadata label, it keeps whatever text
            // it already has.
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTxDocIdentificacao.getComponente().setText(campo.getLabelCampo());
            }
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtCpf.toString(), 
					WSTutorialConfiguracao.builder.view((View) txDocIdentificacao.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtCpf).build());
        }
        // Birth date sits in a horizontal layout, and the label text falls back to a raw key
        // string.
        if (layNascimento.getComponente() != null && lbNascimento.getComponente() != null) {
            layNascimento.getComponente().setOrientation(LinearLayout.HORIZONTAL);
            layNascimento.getComponente().setLayoutParams(p);
            campo = CadastroParceiroContext.getDadosContato().getDado(
                    lbNascimento.getNomeEntidade(), lbNascimento.getNomeCampo());
            lbNascimento.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbNascimento.getComponente().setText(campo.getLabelCampo());
            } else {
                lbNascimento.getComponente().
                        setText("standard.cliente.dia.mes.ano.nascimento");
            }
            // Weight 1 lets the date picker take the free width of the horizontal layout.
            if (dataNascimento != null && dataNascimento.getComponente() != null) {
                (dataNascimento.getComponente())
                        .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtDataNascimento.toString(), 
					WSTutorialConfiguracao.builder.view((View) layNascimento.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtDataNascimento).build());
        }
        if (getDepartamento() != null) {
            campo = CadastroParceiroContext.getDadosContato().getDado(
                    txDepartamento.getNomeEntidade(), txDepartamento.getNomeCampo());
            lbTxDepartamento.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTxDepartamento.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxDepartamento.getComponente().setText("standard.cliente.departamento");
            }
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtDepartamento.toString(), 
					WSTutorialConfiguracao.builder.view((View) txDepartamento.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtDepartamento).build());
        }
        if (getCargo() != null) {
            campo = CadastroParceiroContext.getDadosContato().getDado(txCargo.getNomeEntidade(),
                    txCargo.getNomeCampo());
            lbTxCargo.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTxCargo.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxCargo.getComponente().setText("standard.cliente.cargo");
            }
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtCargo.toString(), 
					WSTutorialConfiguracao.builder.view((View) txCargo.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtCargo).build());
        }
        // The tipo contato label always gets the fixed key string; the metadata is not consulted
        // for it.
        if (getTipoContato() != null) {
            lbSpnTipoContato.getComponente().setWsLabelStyle(1);
            lbSpnTipoContato.getComponente().
                    setText("standard.cliente.tipo.contato");
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_cboTipoContato.toString(), 
					WSTutorialConfiguracao.builder.view(getTipoContato()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_cboTipoContato).build());
        }
        // Every phone piece has to exist before any of them is configured, because the block
        // touches the label, both layouts, the field and the button.
        if (layTelefone != null && layNumTelefone != null 
        		&& lbTelefone != null && lbTelefone.getComponente() != null 
        		&& txTelefone != null && btTelefone != null) {
            layTelefone.getComponente().setOrientation(LinearLayout.VERTICAL);
            layTelefone.getComponente().setLayoutParams(p);
            layNumTelefone.getComponente().setOrientation(LinearLayout.HORIZONTAL);
            layNumTelefone.getComponente().setLayoutParams(p);
            
            campo = CadastroParceiroContext.getDadosContato().getDado(txTelefone.getNomeEntidade(),
                    txTelefone.getNomeCampo());
            lbTelefone.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTelefone.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTelefone.getComponente().setText(AppMessages.get("telefone"));
            }
            // The field has weight 1 and the button below has weight 0, so the number takes all
            // the width the icon button leaves.
            txTelefone.getComponente().setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The nine-digit phone mask is the starting format; the focus listener and the fill
            // code switch to the shorter mask when there are exactly 10 digits.
            new MaskFormatter(txTelefone.getComponente(),
                    EnumComponentValidation.TELEFONE_9.getMask());
            txTelefone.getComponente().setInputType(InputType.TYPE_CLASS_NUMBER);
            // Weight 0 keeps the phone button at its wrap-content width.
            btTelefone.getComponente().setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            btTelefone.getComponente().setImageDrawable(activity
                    .getResources().getDrawable(R2.drawable.ic_phone_grey_24dp));
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtTelefone.toString(), 
   					    WSTutorialConfiguracao.builder.view((View) txTelefone.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtTelefone).build());
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnTelefone.toString(), 
					WSTutorialConfiguracao.builder.view((View) btTelefone.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnTelefone).build());
        }
        // The email block needs the same complete set of pieces as the phone block, and it adds a
        // filter and single-line mode.
        if (layEmail != null && layDesEmail != null 
        		&& lbEmail != null && lbEmail.getComponente() != null 
        		&& txEmail != null && btEmail != null) {
            layEmail.getComponente().setOrientation(LinearLayout.VERTICAL);
            layEmail.getComponente().setLayoutParams(p);
            layDesEmail.getComponente().setOrientation(LinearLayout.HORIZONTAL);
            layDesEmail.getComponente().setLayoutParams(p);
            campo = CadastroParceiroContext.getDadosContato().getDado(txEmail.getNomeEntidade(),
                    txEmail.getNomeCampo());
            lbEmail.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbEmail.getComponente().setText(campo.getLabelCampo());
            } else {
                lbEmail.getComponente().setText(AppMessages.get("email"));
            }
            txEmail.getComponente().setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Rejects any input containing whitespace
            InputFilter filter = new InputFilter() { 
                @Override  
                public CharSequence filter(CharSequence source, int start, 
                		int end, Spanned dest, int dstart, int dend) { 
                	// Scans only the inserted range start to end, because the text already in dest
                	// has passed this filter before.
                	for (int i = start; i < end; i++) {  
                    	if (Character.isSpaceChar(source.charAt(i))) {
                    		// Returning an empty string drops the whole inserted chunk; for
                    		// example, pasting "a b" inserts nothing, not "ab".
                    		// Character.isSpaceChar matches Unicode space, line and paragraph
                    		// separators.
                    		return "";  
                    	}
                    }
                    // Returning null keeps the inserted text as it is.
                    return null;  
                }  
            }; 
            // setFilters replaces any filters the field already had with this one.
            txEmail.getComponente().setFilters(new InputFilter[] { filter });
            // Single-line mode keeps the Enter key from adding a line break to the address.
            txEmail.getComponente().setSingleLine(true);
            btEmail.getComponente().setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            btEmail.getComponente().setImageDrawable(activity
                    .getResources().getDrawable(R2.drawable.ic_email_grey_24dp));
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtEmail.toString(), 
					WSTutorialConfiguracao.builder.view((View) txEmail.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txtEmail).build());
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnEmail.toString(), 
					WSTutorialConfiguracao.builder.view((View) btEmail.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_btnEmail).build());
        }
        // The observation text area is limited to 255 characters, and limit texting is turned on.
        if (getObservacao() != null) {
            campo = CadastroParceiroContext.getDadosContato().getDado(
                    txObservacao.getNomeEntidade(), txObservacao.getNomeCampo());
            txObservacao.getComponente().setMaxLength(255);
            txObservacao.getComponente().setLimitTexting(true);
            lbTxObservacao.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")){
                lbTxObservacao.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxObservacao.getComponente().setText("standard.cliente.observacao");
            }
		}
        // This tutorial entry is registered even when the block above is skipped; gravity TOP is
        // passed to the tutorial builder for the text area.
        activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txaObservacao.toString(), 
				WSTutorialConfiguracao.builder.view((View) txObservacao.getComponente()).codigo(EWSTutorialControle.CLI_CADASTROCONTATO_Contato_txaObservacao).gravity(Gravity.TOP).build());
    }

    /**
     * Fills the widgets from the contact held by the contact facade. The tipo contato spinner gets
     * its list before the contact's type is selected, because selectItemByChave can only pick an
     * item that is already loaded.
     */
    public void preencheDadosIniciais() throws Exception {
        // The spinner is filled even when there is no contact, so a new record still gets its
        // choices.
        if (getTipoContato() != null) {
            getTipoContato().setDados(
                    CadastroParceiroContext.getDadosIniciaisLocal().getTipoContatoList());
        }

        // With no current contact, only the spinner is filled and the other widgets keep their
        // defaults.
        ContatoEntity contato = (ContatoEntity)
                CadastroParceiroContext.getFacadeContato().getContato();
        if (contato != null) {
            if (rgSituacao != null && rgSituacao.getComponente() != null
                    && rbAtivo.getComponente() != null && rbInativo.getComponente() != null) {
                Byte idnAtivoValue = contato.getIdnAtivo();
                // A null flag counts as active: null or 1 checks the "active" button, and any
                // other value, such as 0, checks "inactive".
                if (idnAtivoValue == null || idnAtivoValue.byteValue() == 1){
                    rgSituacao.getComponente().check(rbAtivo.getComponente().getId());
                } else {
                    rgSituacao.getComponente().check(rbInativo.getComponente().getId());
                }
            }
            if (txNome != null && contato.getNome() != null && getNome() != null) {
                getNome().setText(contato.getNome());
            }
            // setText receives the document value even when it is null.
            if (txDocIdentificacao != null && getDocIdentificacao() != null) {
                getDocIdentificacao().setText(contato.getDocumentoIdentificacao());
            }
            // Complementary documents are read from the edit data set by entity and field, and not
            // from the ContatoEntity.
            if (documentosComplementares.getComponente() != null) {
				for (IComponenteDinamico<?> componente : documentosComplementares.getComponentes()) {
					if (componente.getComponente() != null) {
						IComponenteDinamicoEntidadeCampo c = (IComponenteDinamicoEntidadeCampo) componente;
						Object ob = CadastroParceiroContext.getDadosContatoEdicao().getDado(c.getNomeEntidade(), c.getNomeCampo()).getValue();
						// A missing value shows as an empty field instead of the text "null"; a
						// numeric value such as 123 shows as "123".
						String s = ob == null ? "" : ob.toString();
						WsEditText txComponente = (WsEditText) componente.getComponente();
						txComponente.setText(s);
					}

				}
			}
            if (dataNascimento != null && dataNascimento.getComponente() != null &&
                    contato.getDataNascimento() != null) {
                (dataNascimento.getComponente())
                        .setDate(contato.getDataNascimento());
            }
            if (txDepartamento != null && getDepartamento() != null) {
                getDepartamento().setText(contato.getDepartamento());
            }
            if (txCargo != null && getCargo() != null) {
                getCargo().setText(contato.getCargo());
            }
            // The type is matched by its key as a string; for example, type 7 selects the spinner
            // item whose key is "7".
            if (spnTipoContato != null && contato.getTipoContato() != null) {
                getTipoContato().selectItemByChave(String.valueOf(contato.getTipoContato().longValue()));
            }
            // The phone is filled only when both the phone object and its number are present.
            if (txTelefone != null && contato.getTelefone() != null &&
                    contato.getTelefone().getTelefone() != null) {
                // Every TextWatcher on the phone field is detached first, so earlier mask
                // formatting does not act on the number set below.
                for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()) {
                    txTelefone.getComponente().removeTextChangedListener(tw);
                }
                String telefone = contato.getTelefone().getTelefone();
                telefone = WsMask.unmask(telefone);
                // The mask is chosen on the unmasked digits: exactly 10 digits use the TELEFONE
                // mask, and any other length, such as 11, uses TELEFONE_9.
                if (telefone.length() == 10) {
                    new MaskFormatter(txTelefone.getComponente(), 
                    		EnumComponentValidation.TELEFONE.getMask());
                } else {
                    new MaskFormatter(txTelefone.getComponente(),
                            EnumComponentValidation.TELEFONE_9.getMask());
                }
                txTelefone.getComponente().setText(telefone);
                // The key is kept so that later phone edits update this record instead of adding a
                // new one.
                chaveTelefone = contato.getTelefone().getChave();
            }
            // atualizaEmailPadrao is not raised here, so if configureActions has already attached
            // the email watcher, this setText runs that watcher with the old chaveEmail.
            if (txEmail != null && contato.getEmail() != null) {
                txEmail.getComponente().setText(contato.getEmail().getEmail());
                chaveEmail = contato.getEmail().getChave();
            }
            if (txObservacao != null && getObservacao() != null) {
                getObservacao().setText(contato.getObservacao());
            }
        }
    }

    /**
     * Sends each widget's value to the activity through altera, paired with the component that
     * names its entity and field. The birth date is the one value written straight into the
     * contact data set.
     */
    public void salvarDados() throws Exception {
        if (rgSituacao != null && rgSituacao.getComponente() != null
        		&& rbInativo.getComponente() != null && rbAtivo.getComponente() != null) {
            // Situation is saved as a byte: 1 when "active" is checked, otherwise 0.
            activity.altera(rbAtivo, rbAtivo.getComponente().isChecked() ? (byte) 1 : (byte) 0);
        }
        if (txNome != null && getNome() != null) {
            activity.altera(txNome, getNome().getText().toString());
        }
        if (txDocIdentificacao != null && getDocIdentificacao() != null) {
            activity.altera(txDocIdentificacao, getDocIdentificacao().getText().toString());
        }
        // Each complementary document is cast to an entity-field component and a WsEditText,
        // matching how initGUI built them.
        if (documentosComplementares.getComponente() != null) {
			for (IComponenteDinamico<?> componente : documentosComplementares.getComponentes()) {
				activity.altera((IComponenteDinamicoEntidadeCampo) componente,
						((WsEditText) componente.getComponente()).getText().toString());
			}
		}
        if (txDepartamento != null && getDepartamento() != null) {
            activity.altera(txDepartamento, getDepartamento().getText().toString());
        }
        if (txCargo != null && getCargo() != null) {
            activity.altera(txCargo, getCargo().getText().toString());
        }
        if (spnTipoContato != null && getTipoContato() != null) {
            ComboTO item = getTipoContato().getSelectedItem();
            // The spinner saves the id of the selected ComboTO, not its display text.
            activity.altera(spnTipoContato, item.getId());
        }
        if (txObservacao != null && getObservacao() != null) {
            activity.altera(txObservacao, getObservacao().getText().toString());
        }
        // The date goes to the contact data through alteraDado, skipping the activity's altera.
        if (dataNascimento != null && dataNascimento.getComponente() != null) {
            CadastroParceiroContext.getDadosContato().alteraDado(dataNascimento.getNomeEntidade(),
                    dataNascimento.getNomeCampo(),
                    dataNascimento.getComponente().getDate());
        }
        // An empty phone field is not saved at all, so clearing the text does not send an empty
        // value here.
        if (txTelefone != null && txTelefone.getComponente() != null && 
        		!txTelefone.getComponente().getText().toString().isEmpty()) {
            String telefone = txTelefone.getComponente().getText().toString();
            telefone = WsMask.unmask(telefone);
            activity.altera(txTelefone, telefone);
            // The unmasked digits are both saved as the field value and passed on as the default
            // phone under the current key.
            activity.adicionarTelefonePadrao(chaveTelefone, telefone);
        }
        // Email is saved even when it is empty, unlike the phone.
        if (txEmail != null && txEmail.getComponente() != null) {
            activity.altera(txEmail, txEmail.getComponente().getText().toString());
        }
    }

    /**
     * Attaches the listeners for phone focus, the phone and email buttons, email text and the
     * change tracker. The phone and email handlers read and update chaveTelefone and chaveEmail,
     * which the fill and atualiza methods also change.
     */
    @Override
    protected void configureActions() {
        if (txTelefone.getComponente() != null) {
            // The phone mask is swapped on focus: editing uses the nine-digit mask, and leaving
            // the field reformats to whichever mask fits the digit count.
            txTelefone.getComponente().setOnFocusChangeListener(
            		new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String telefone = txTelefone.getComponente().getText().toString();
                    telefone = WsMask.unmask(telefone);
                    // Watchers are cleared on both gaining and losing focus, so a fresh
                    // MaskFormatter is created each time and older ones are not stacked.
                    for (TextWatcher tw : (txTelefone.getComponente())
                    		.getTextWatchers()) {
                        txTelefone.getComponente().removeTextChangedListener(tw);
                    }
                    // On losing focus the digits are written back under the chosen mask, for
                    // example 10 digits under TELEFONE, and then passed to the activity as the
                    // default phone.
                    if (!hasFocus) {
                        telefone = WsMask.unmask(telefone);
                        if (telefone.length() == 10) {
                            new MaskFormatter(txTelefone.getComponente(),
                            		EnumComponentValidation.TELEFONE.getMask());
                        } else {
                            new MaskFormatter(txTelefone.getComponente(),
                                    EnumComponentValidation.TELEFONE_9.getMask());
                        }
                        txTelefone.getComponente().setText(telefone);
                        // The focus callback cannot throw checked exceptions, so a failure here is
                        // only printed and the field keeps its new text.
                        try {
                            activity.adicionarTelefonePadrao(chaveTelefone, telefone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On gaining focus the soft keyboard is requested explicitly, and the
                        // nine-digit mask is applied for typing.
                        InputMethodManager imm = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(v, 0);
                        new MaskFormatter(txTelefone.getComponente(),
                                EnumComponentValidation.TELEFONE_9.getMask());
                    }
                }
            });
        }
        if (btTelefone.getComponente() != null) {
            // The phone button syncs the default phone before opening the phone screen, and marks
            // the tab as modified.
            btTelefone.getComponente().setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    String telefone = txTelefone.getComponente().getText().toString();
                    // Non-blank text is passed as it appears in the field, without unmasking,
                    // under the current key.
                    if (telefone != null && !telefone.trim().equals("")) {
                        activity.adicionarTelefonePadrao(chaveTelefone, telefone);
                    } else if (telefone != null && telefone.trim().equals("") &&
                            chaveTelefone != null) {
                        // Blank text with a known key removes that phone record, and clearing the
                        // key stops a second click from removing it again.
                        activity.removeTelefone(chaveTelefone);
                        chaveTelefone = null;
                    }
                    // The phone screen opens whether or not a phone was added or removed.
                    activity.abreTelaTelefone();
                    escuta.setModificado(true);
                }
            });
        }
        if (txEmail.getComponente() != null) {
            // Every email edit is synced at once with the activity's default email, unless
            // atualizaEmailPadrao shows the change came from code.
            txEmail.getComponente().addTextChangedListener(
            		new com.dorrotec.android.view.listener.TextWatcher() {
                String oldText = null;
                @Override
                public void onTextChangedHandler(CharSequence s, int start, int before,
                		int count) throws Exception {
                }
                @Override
                public void beforeTextChangedHandler(CharSequence s, int start, int count,
                		int after) throws Exception {
                    // The text before each change is kept so that a rejected address can be put
                    // back.
                    oldText = s.toString();
                }
                @Override
                public void afterTextChangedHandler(Editable s) throws Exception {
                    escuta.setModificado(true);
                    // Any change marks the tab as modified, including changes made by code; only
                    // the add and remove calls are skipped when the flag is raised.
                    if (!atualizaEmailPadrao) {
                        String email = txEmail.getComponente().getText().toString();
                        if (email != null && !email.trim().equals("")) {
                            try {
                                // A non-blank address is added or updated under chaveEmail as the
                                // user types.
                                activity.adicionarEmailPadrao(chaveEmail, email);
                            } catch (Exception e) {
                                // On failure the previous text is restored before rethrowing; that
                                // setText runs this watcher again with the old text.
                                txEmail.getComponente().setText(oldText);
                                throw e;
                            }
                            // The key is read back from the facade's current EmailTO, so a newly
                            // created email gets its key here.
                            chaveEmail = CadastroParceiroContext.getFacadeContato().getEmailTO().getChave();
                        } else if (email != null && email.trim().equals("") && chaveEmail != null) {
                            // Emptying the field removes the known email record, and the key is
                            // then dropped.
                            activity.removeEmail(chaveEmail);
                            chaveEmail = null;
                        }
                    }
                }
            });
        }
        if (btEmail.getComponente() != null) {
            // The email button validates the address only when the field's metadata rule is EMAIL
            // and the text is not blank; the email screen opens either way.
            btEmail.getComponente().setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    String email = txEmail.getComponente().getText().toString();
                	// The rule is looked up by the literal entity and field names, not through
                	// txEmail.
                	String validacao = CadastroParceiroContext.getDadosContato().getDado("contatopessoa", "email").getValidacao();
                    if (EnumComponentValidation.EMAIL.isEquals(validacao) 
                    		&& email != null && !email.trim().equals("")) {
                        activity.validaEmail(chaveEmail, email);
                    }
                    activity.abreTelaEmail();
                    escuta.setModificado(true);
                }
            });
        }
        // The shared tracker listens on the radio buttons, text fields, text area and date picker;
        // phone and email mark it themselves in the handlers above.
        if (rgSituacao != null && rgSituacao.getComponente() != null 
        		&& rbAtivo.getComponente() != null && rbInativo.getComponente() != null) {
            rbAtivo.getComponente().setOnCheckedChangeListener(escuta);
            rbInativo.getComponente().setOnCheckedChangeListener(escuta);
        }
        if (txNome != null && getNome() != null) {
            getNome().addTextChangedListener(escuta);
        }
        if (txDocIdentificacao != null && getDocIdentificacao() != null) {
            getDocIdentificacao().addTextChangedListener(escuta);
        }
        if (txDepartamento != null && getDepartamento() != null) {
            getDepartamento().addTextChangedListener(escuta);
        }
        if (txCargo != null && getCargo() != null) {
            getCargo().addTextChangedListener(escuta);
        }
        // Spinner changes mark the tab as modified from the second selection callback onward.
        if (spnTipoContato != null && getTipoContato() != null) {
            getTipoContato().setOnItemSelectedListener(
            		new AdapterView.OnItemSelectedListener() {
            	// Ignores the initial selection fired when the spinner is populated
            	boolean primeiraVez = true;
            	@Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, 
                		long id) {
                    if(!primeiraVez){
                        escuta.setModificado(true);
                    }else{
                        primeiraVez = false;
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        if (txObservacao != null && getObservacao() != null) {
            getObservacao().addTextChangedListener(escuta);
        }
        if (dataNascimento != null && dataNascimento.getComponente() != null) {
            dataNascimento.getComponente().addTextChangedListener(escuta);
        }
    }

	/**
	 * Registers each existing field with the current activity's validation handler. Each entry
	 * carries a key, a display name, the pager adapter and the views involved: the field itself,
	 * the pager, the tabs and the view the activity returns for id 101. Display names are read
	 * from the labels, so configureComponentes must run first.
	 */
	protected void configureHandler() {
		View pager = activity.getPager();
		WsGenericPagerAdapter adapter = activity.getAdapter();
		TabLayout layoutTabs = activity.getTabLayout();
		// This view is passed as the last element of every view array below.
		View view = activity.getView(101L);
		// The handler comes from the activity held by ActivityAtualHolder, not from the stored
		// activity field.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) ((IActivity) ActivityAtualHolder.getActivityAtual())
				.getHandler();
		if (rgSituacao != null && rgSituacao.getComponente() != null && rbAtivo.getComponente() != null
				&& rbInativo.getComponente() != null) {
			handler.add(lbSituacao.getChave(), lbSituacao.getComponente().getText(), adapter,
					new View[] { (View) rgSituacao.getComponente(), pager, layoutTabs, view });
		}
		if (txNome.getComponente() != null) {
			handler.add(txNome.getChave(), lbTxNome.getComponente().getText(), adapter,
					new View[] { (View) txNome.getComponente(), pager, layoutTabs, view });
		}
		if (txDocIdentificacao.getComponente() != null) {
			handler.add(txDocIdentificacao.getChave(), lbTxDocIdentificacao.getComponente().getText(),
					adapter, new View[] { (View) txDocIdentificacao.getComponente(), pager, layoutTabs, view });
		}
		if (dataNascimento != null && dataNascimento.getComponente() != null) {
			handler.add(dataNascimento.getChave(), AppMessages.get("standard.cliente.dia.mes.ano.nascimento"), adapter,
					new View[] { (View) dataNascimento.getComponente(), pager, layoutTabs, view });
		}
		if (txDepartamento.getComponente() != null) {
			handler.add(txDepartamento.getChave(), lbTxDepartamento.getComponente().getText(), adapter,
					new View[] { (View) txDepartamento.getComponente(), pager, layoutTabs, view });
		}
		if (txCargo.getComponente() != null) {
			handler.add(txCargo.getChave(), lbTxCargo.getComponente().getText(), adapter,
					new View[] { (View) txCargo.getComponente(), pager, layoutTabs, view });
		}
		if (spnTipoContato.getComponente() != null) {
			handler.add(spnTipoContato.getChave(), lbSpnTipoContato.getComponente().getText(), adapter,
					new View[] { (View) spnTipoContato.getComponente(), pager, layoutTabs, view });
		}
		if (txTelefone.getComponente() != null) {
			// Phone and email are registered under their label's key while pointing at the edit
			// field, whereas the other fields use the key of the input component.
			handler.add(lbTelefone.getChave(), lbTelefone.getComponente().getText(), adapter,
					new View[] { (View) txTelefone.getComponente(), pager, layoutTabs, view });
		}
		if (txEmail.getComponente() != null) {
			handler.add(lbEmail.getChave(), lbEmail.getComponente().getText(), adapter,
					new View[] { (View) txEmail.getComponente(), pager, layoutTabs, view });
		}
		if (txObservacao.getComponente() != null) {
			handler.add(txObservacao.getChave(), lbTxObservacao.getComponente().getText(), adapter,
					new View[] { (View) txObservacao.getComponente(), pager, layoutTabs, view });
		}
		// Complementary documents use the label text stored in each component as their validation
		// name.
		List<IComponenteDinamico<?>> listDocsComplementares = documentosComplementares.getComponentes();
		for (IComponenteDinamico<?> componente : listDocsComplementares) {

			// The cast to ComponenteDinamicoComLabel holds because initGUI adds only that type to
			// this container.
			ComponenteDinamicoComLabel<WsEditText> c = (ComponenteDinamicoComLabel<WsEditText>) componente;
			if (c.getComponente() != null) {
				handler.add(c.getChave(), c.getLabelText(), adapter,
						new View[] { (View) c.getComponente(), pager, layoutTabs, view });
			}

		}
	}

	/**
	 * The getters return the inner widgets and do not check the wrapper, so they need initGUI to
	 * have run.
	 */
	public WsEditText getNome() {
        return txNome.getComponente();
    }

    public WsRadioGroup getSituacao() {
        return rgSituacao.getComponente();
    }

    public WsEditText getDocIdentificacao() {
        return txDocIdentificacao.getComponente();
    }

    public WsEditText getDepartamento() {
        return txDepartamento.getComponente();
    }

    public WsEditText getCargo() {
        return txCargo.getComponente();
    }

    public WsTextArea getObservacao() {
        return txObservacao.getComponente();
    }

    public WsSpinner getTipoContato() {
        return spnTipoContato.getComponente();
    }

    /**
     * Replaces the phone field with a phone chosen elsewhere and adopts its key. The mask is
     * chosen on the raw string length: 10 characters use TELEFONE, while null or any other length
     * uses TELEFONE_9.
     */
    public void atualizaTelefone(TelefoneTO t) {
        if (txTelefone.getComponente() != null && t != null) {
            atualizaTelefonePadrao = true;
            String telefone = t.getTelefone();
            for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()) {
                txTelefone.getComponente().removeTextChangedListener(tw);
            }
            // Unlike the fill and focus paths, this length check does not unmask first, so a
            // number given with mask characters is longer than 10 and gets TELEFONE_9.
            if (telefone != null && telefone.length() == 10) {
                new MaskFormatter(txTelefone.getComponente(),
                		EnumComponentValidation.TELEFONE.getMask());
            } else {
                new MaskFormatter(txTelefone.getComponente(),
                        EnumComponentValidation.TELEFONE_9.getMask());
            }
            txTelefone.getComponente().setText(t.getTelefone());
            // Adopting the key means later edits and button clicks act on this phone record.
            chaveTelefone = t.getChave();
            atualizaTelefonePadrao = false;
        }
    }

    /**
     * Shows an email chosen elsewhere and adopts its key, with the flag raised so the email
     * watcher does not add that address again.
     */
    public void atualizaEmail(EmailTO e) {
        if (txEmail.getComponente() != null && e != null) {
        	atualizaEmailPadrao = true;
            txEmail.getComponente().setText(e.getEmail());
            chaveEmail = e.getChave();
            atualizaEmailPadrao = false;
        }
    }

    /**
     * Reports the shared tracker's state, set by user edits and by the button and email handlers.
     */
    public boolean isModificado() {
        return escuta.isModificado();
    }

    /**
     * Empties the phone field; chaveTelefone is kept as it was.
     */
    public void limparTelefonePadrao() {
        if (txTelefone.getComponente() != null) {
            atualizaTelefonePadrao = true;
            txTelefone.getComponente().setText("");
            atualizaTelefonePadrao = false;
        }
    }

    /**
     * Empties the email field with the flag raised, so the watcher does not remove the record;
     * chaveEmail is kept as it was.
     */
    public void limparEmailPadrao(){
        if (txEmail.getComponente() != null) {
            atualizaEmailPadrao = true;
            txEmail.getComponente().setText("");
            atualizaEmailPadrao = false;
        }
    }
}
