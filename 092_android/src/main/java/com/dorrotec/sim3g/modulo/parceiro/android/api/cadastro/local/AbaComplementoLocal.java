/*
 * Builds one tab of the "local" registration screen and keeps its widgets in step with the
 * registration data. The constructor creates dynamic components for each field, and the component
 * code in CadastroParceiroContext decides whether a choice field gets a spinner or a multi-choice.
 * configureComponentes loads option lists and labels and records tutorial anchors in the
 * activity's mapConfigComplemento. preencheDadosIniciais then selects the stored values read
 * through the shared IControleComponenteDinamico, and configureHandler registers the widgets with
 * the current activity's validation handler. configureActions attaches listeners that push each
 * choice to the facade and raise the EscutaModificacoes flag behind isModificado, while
 * salvarDados writes everything back.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab whose widgets are all held in ComponenteDinamico wrappers, and nearly every step checks
 * getComponente() for null before touching a view. Most choice fields keep a spinner slot, a
 * multi-choice slot and a label. initGUI fills at most one of the two widget slots, and every
 * later method tests which slot is non-null to pick its branch.
 */
public class AbaComplementoLocal<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

   /**
    * Shared controller that reads each component's value (getValue), stores it (alteraDado) and
    * reports whether it is enabled (isEnabled). Every ComponenteDinamico built here receives it
    * too.
    */
   private IControleComponenteDinamico controle;
   /**
    * Owning activity. It supplies mapConfigComplemento for tutorial entries, and the pager,
    * adapter, tab layout and view that configureHandler passes to the validation handler.
    */
   private CadastroLocalActivity activity;

   /**
    * Entity name used for every field of this tab except the identification documents, which keep
    * the entity name of their own CamposTO descriptor.
    */
   private String nomeEntidade = "local";

   /**
    * Spinner, label and multi-choice for tipolocal. initGUI always creates the label but only one
    * of the other two, so the remaining slot stays null; that null decides the branch in every
    * later method.
    */
   private ComponenteDinamico<WsSpinner> spTipoLocal;
   private ComponenteDinamico<WsLabel> lbTipoLocal;
   private ComponenteDinamico<WsMultiChoice> mcTipoLocal;
   
   private ComponenteDinamico<WsSpinner> spTipologia;
   private ComponenteDinamico<WsLabel> lbTipologia;
   private ComponenteDinamico<WsMultiChoice> mcTipologia;
   
   /**
    * For regiao, a component code other than "CB" or "CH" leaves both spRegiao and mcRegiao null,
    * so every regiao branch in this class is skipped and only the label is shown.
    */
   private ComponenteDinamico<WsSpinner> spRegiao;
   private ComponenteDinamico<WsLabel> lbRegiao;
   private ComponenteDinamico<WsMultiChoice> mcRegiao;
   
   private ComponenteDinamico<WsSpinner> spTabelaPreco;
   private ComponenteDinamico<WsLabel> lbTabelaPreco;
   private ComponenteDinamico<WsMultiChoice> mcTabelaPreco;
   
   private ComponenteDinamico<WsSpinner> spCondicaoPagamento;
   private ComponenteDinamico<WsLabel> lbCondicaoPagamento;
   private ComponenteDinamico<WsMultiChoice> mcCondicaoPagamento;
   
   private ComponenteDinamico<WsSpinner> spTipoCobranca;
   private ComponenteDinamico<WsLabel> lbTipoCobranca;
   private ComponenteDinamico<WsMultiChoice> mcTipoCobranca;

   /**
    * Segmento, profissional and filial have a fixed widget type and do not read a component code.
    */
   private ComponenteDinamico<WsSpinner> spnSegmento;
   private ComponenteDinamico<WsLabel> lbSpnSegmento;
   
   private ComponenteDinamico<WsSpinner> spProfissional;
   private ComponenteDinamico<WsLabel> lbProfissional;

   private ComponenteDinamico<WsMultiChoice> mcUnidades;
   private ComponenteDinamico<WsLabel> lbMcUnidades;

   /**
    * Sorted copy of all field descriptors. It is kept after initGUI so getLabelCampo can search it
    * for document labels.
    */
   private ArrayList<CamposTO> campos;

   /**
    * Label wrapper per document field name, so preencheDadosIniciais can find the label that
    * belongs to a given text field or checkbox.
    */
   private Map<String, ComponenteDinamico<WsLabel>> lbDocumentosComplementares;
   /**
    * Container that holds, in sorted field order, a label and a text field for each document, plus
    * two checkboxes placed right after the inscricaoestadual text field.
    */
   private CompositeDinamico<WsLinearLayout> documentosComplementares;

   /**
    * Direct references to particular document text fields. Each is set only when a descriptor with
    * that field name exists, and stays null otherwise.
    */
   private ComponenteDinamico<WsEditText> txInscMunicipal;
   private ComponenteDinamico<WsEditText> txInscEstadual;
   private ComponenteDinamico<WsEditText> txCnpj;
   
   /**
    * Both checkboxes carry the inscricaoestadual field name, like the text field. Loops over
    * documentosComplementares therefore tell them from the text field by the WsCheckBox type, and
    * from each other by reference.
    */
   private ComponenteDinamico<WsCheckBox> chkInscEstProdutorRural;
   private ComponenteDinamico<WsCheckBox> chkInscEstIsento;

   /**
    * Created on first use in altualizarInscricaoEstadualProdutorRural and reused afterwards. It is
    * attached to and detached from the inscricaoestadual text field as a text listener.
    */
   private MaskFormatter maskTxtInscEstadual;
   
   /**
    * One modification tracker shared by the text watchers and every selection listener.
    * isModificado reports its flag.
    */
   EscutaModificacoes escuta = new EscutaModificacoes();
   
   /**
    * Base price input with its label. The wrapper is always created in initGUI, so later code only
    * null-checks the widget.
    */
   private ComponenteDinamico<WsEditTextNumericoTeclado> txPrecoBase;
   private ComponenteDinamico<WsLabel> lbTxPrecoBase;

   /**
    * Notes area with its label, also always created in initGUI.
    */
   private ComponenteDinamico<WsTextArea> txObservacao;
   private ComponenteDinamico<WsLabel> lbTxObservacao;
   
   
   
   /**
    * Empty layout added before every field, so the tab-level tutorial entry has a view at the top
    * of the tab to anchor to.
    */
   private CompositeDinamico<WsLinearLayout> layTourGuide;

   /**
    * Builds all wrappers at construction time. controle must be assigned before initGUI because
    * each ComponenteDinamico created there receives it; a null controle at that point would be
    * passed to every component.
    */
   public AbaComplementoLocal(CadastroLocalActivity activity,
         Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception {
      // The class token is cast to Class<T> without a runtime check; the caller decides which
      // ViewGroup type T really is.
      super((Class<T>) componenteClass);
      this.activity = activity;

      this.controle = controle;
      initGUI();
   }

   /**
    * Creates and adds the wrappers; the order of the add calls is the order in which fields appear
    * on screen. Each choice field's descriptor is dereferenced directly, so a descriptor must
    * exist for tipolocal, tipologia, regiao, tabelapreco, condicaopagamento and tipocobranca. A
    * code of "CH" yields a multi-choice, and any other code yields a spinner (regiao is the
    * exception).
    */
   private void initGUI() throws Exception {

      // Added first so the tab-level tutorial anchor is the topmost child.
      layTourGuide = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
      add(layTourGuide);
      
      // TIPO LOCAL
      String nomeCampo = "tipolocal";
      String componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbTipoLocal = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbTipoLocal);

      // Any code other than "CH", including a null code, produces the spinner here.
      if ("CH".equals(componente)) {
         mcTipoLocal = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcTipoLocal);
      } else {
         spTipoLocal = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spTipoLocal);
      }

      // TIPOLOGIA
      nomeCampo = "tipologia";
      componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbTipologia = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbTipologia);

      if ("CH".equals(componente)) {
         mcTipologia = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcTipologia);
      } else {
         spTipologia = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spTipologia);
      }

      // REGIAO
      nomeCampo = "regiao";
      componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbRegiao = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbRegiao);
      
      // Regiao tests "CB" explicitly, unlike the other choice fields. A code such as "XX" creates
      // neither widget and leaves only the label.
      if ("CB".equals(componente)) {
         spRegiao = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spRegiao);
      } else if ("CH".equals(componente)) {
         mcRegiao = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcRegiao);
      }

      // TABELA PREÇO
      nomeCampo = "tabelapreco";
      componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbTabelaPreco = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbTabelaPreco);
      
      if ("CH".equals(componente)) {
         mcTabelaPreco = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcTabelaPreco);
      } else {
         spTabelaPreco = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spTabelaPreco);
         
      }
      
      // CONDICAO PAGAMENTO
      nomeCampo = "condicaopagamento";
      componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbCondicaoPagamento = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbCondicaoPagamento);
      
      if ("CH".equals(componente)) {
         mcCondicaoPagamento = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcCondicaoPagamento);
      } else {
         spCondicaoPagamento = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spCondicaoPagamento);
        
      }

      // TIPO COBRANÇA 
      nomeCampo = "tipocobranca";
      componente = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, nomeCampo).getComponente();

      lbTipoCobranca = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbTipoCobranca);
      
      if ("CH".equals(componente)) {
         mcTipoCobranca = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
         add(mcTipoCobranca);
      } else {
         spTipoCobranca = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
         add(spTipoCobranca);
         
      }
      
      
      //SEGMENTO
      nomeCampo = "segmento";
      // Segmento always becomes a spinner. Its descriptor is not read here, only later for its
      // label.
      lbSpnSegmento = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbSpnSegmento);
      spnSegmento = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
      add(spnSegmento);
      
      //PROFISSIONAL
      nomeCampo = "profissional";
      lbProfissional = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbProfissional);
      
      spProfissional = new ComponenteDinamico(WsSpinner.class, nomeEntidade, nomeCampo, controle);
      add(spProfissional);
      
      // FILIAL (Lista de Filiais).
      nomeCampo = "filial";
      // Filial is always a multi-choice, so several branches can be selected.
      lbMcUnidades = new ComponenteDinamico(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbMcUnidades);
      mcUnidades = new ComponenteDinamico(WsMultiChoice.class, nomeEntidade, nomeCampo, controle);
      add(mcUnidades);
      
      // CAMPOS COMPLEMENTARES
      lbDocumentosComplementares = new HashMap<String, ComponenteDinamico<WsLabel>>(0);
      documentosComplementares = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
      
      // Copied into a new ArrayList so that sorting it does not reorder the list held by the
      // context.
      campos = new ArrayList<CamposTO>(CadastroParceiroContext.getDadosLocal().getDados());
      
      // Sorting by field name fixes the on-screen order of documents. For example cnpj comes
      // before inscricaoestadual, which comes before inscricaomunicipal: after the shared prefix
      // "inscricao", e sorts before m. The comparison is case-sensitive.
      Collections.sort(campos, new Comparator<CamposTO>() {

         @Override
         public int compare(CamposTO o1, CamposTO o2) {
            return o1.getNomeCampo().compareTo(o2.getNomeCampo());
         }
      });
      
      // Only descriptors of entity tipoidentificacao_local become documents, each as a label plus
      // a text field. Names are matched with equalsIgnoreCase, so a field named "CNPJ" is still
      // stored in txCnpj.
      for (CamposTO campo : campos) {
         if (campo.getNomeEntidade().equals("tipoidentificacao_local")) {
            ComponenteDinamico<WsLabel> lbComponente = new ComponenteDinamico<WsLabel>(WsLabel.class,
                  campo.getNomeEntidade(), campo.getNomeCampo(), controle);
            lbDocumentosComplementares.put(campo.getNomeCampo(), lbComponente);
            
            ComponenteDinamico<WsEditText> txComponente = new ComponenteDinamico<WsEditText>(WsEditText.class,
                  campo.getNomeEntidade(), campo.getNomeCampo(), controle);
            
            // Label before text field; preencheDadosIniciais and configureHandler walk this order.
            documentosComplementares.add(lbComponente);
            documentosComplementares.add(txComponente);
            
            if (campo.getNomeCampo().equalsIgnoreCase("inscricaomunicipal")) {
               this.txInscMunicipal = txComponente;
            }
            
            if (campo.getNomeCampo().equalsIgnoreCase("cnpj")) {
               this.txCnpj = txComponente;
            }
            
            // The inscricaoestadual field also gets the produtor rural checkbox and then the
            // isento checkbox, both after its text field. preencheDadosIniciais depends on the
            // text field coming first, because the produtor rural check reads the text it has just
            // filled.
            if (campo.getNomeCampo().equalsIgnoreCase("inscricaoestadual")) {
               this.txInscEstadual = txComponente;
               
               ComponenteDinamico<WsCheckBox> chkIEProdutorRural = new ComponenteDinamico<WsCheckBox>(
                     WsCheckBox.class, campo.getNomeEntidade(), campo.getNomeCampo(), controle);
               
               this.chkInscEstProdutorRural = chkIEProdutorRural;
               documentosComplementares.add(chkIEProdutorRural);
               
               ComponenteDinamico<WsCheckBox> chkIEIsento = new ComponenteDinamico<WsCheckBox>(
                     WsCheckBox.class, campo.getNomeEntidade(), campo.getNomeCampo(), controle);
               
               this.chkInscEstIsento = chkIEIsento;
               documentosComplementares.add(chkIEIsento);
            }
         }
      }
      // Added once every document is in, so the block sits after filial and before preço base.
      add(documentosComplementares);
      
      // PREÇO BASE
      nomeCampo = "precobase";
      // Preço base uses the numeric-keyboard edit widget.
      lbTxPrecoBase = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
      add(lbTxPrecoBase);

      txPrecoBase = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, nomeEntidade, nomeCampo, controle);
      add(txPrecoBase);
      
      nomeCampo = "observacao";
      lbTxObservacao = new ComponenteDinamico<WsLabel>(WsLabel.class,nomeEntidade, nomeCampo, controle);
      add(lbTxObservacao);
      
      // Observação uses a multi-line text area.
      txObservacao = new ComponenteDinamico<WsTextArea>(WsTextArea.class, nomeEntidade, nomeCampo, controle);
      add(txObservacao);
   }

   /**
    * Loads option lists and labels into whichever widgets initGUI built, and records tutorial
    * entries. Each label comes from the descriptor when its label is non-blank, otherwise from
    * AppMessages. Because the descriptor label is trimmed first, a label of "   " counts as blank
    * and falls back to the message key.
    */
   @Override
   protected void configureComponentes() throws Exception {
      ((LinearLayout)this.getComponente()).setOrientation(LinearLayout.VERTICAL);
      
      
      // Tab-level tutorial entry anchored to layTourGuide. Every entry in mapConfigComplemento is
      // keyed by the toString of its tutorial enum, so a later put with the same key replaces the
      // earlier one.
      activity.mapConfigComplemento.put(EWSTutorialTela.CLI_CADASTROLOCAL_Complemento.toString(), 

            WSTutorialConfiguracao.builder
            .view(layTourGuide.getComponente())
            .codigo(EWSTutorialTela.CLI_CADASTROLOCAL_Complemento)
            .build());
      
      
      
      //TIPOLOCAL
      String labelTipoLocal;
      // The list comes from getDadosIniciaisLocal. The multi-choice branch below changes it in
      // place; no copy is made here.
      List<ComboTO> tipoLocais = CadastroParceiroContext.getDadosIniciaisLocal().gettipoLocalList();
      CamposTO campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "tipolocal");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelTipoLocal = campo.getLabelCampo();
      } else {
         labelTipoLocal = AppMessages.get("standard.local.tipo.local");
      }
      if (mcTipoLocal != null && mcTipoLocal.getComponente() != null) {
         if (lbTipoLocal != null && lbTipoLocal.getComponente() != null) {
            lbTipoLocal.getComponente().setWsLabelStyle(1);
            lbTipoLocal.getComponente().setText(labelTipoLocal);
         }

         // Only for the multi-choice, a leading entry without an id is removed before display, and
         // only the first element is checked. For example [no-id, id 1, id 2] becomes [id 1, id
         // 2], while [id 1, no-id] is left as it is. The spinner branch keeps the full list.
         if (tipoLocais != null && tipoLocais.size() > 0 && tipoLocais.get(0).getId() == null) {
            tipoLocais.remove(0);
         }
         
         mcTipoLocal.getComponente().setParams(tipoLocais);

         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoLocal.toString(),
               WSTutorialConfiguracao.builder
                  .view(mcTipoLocal.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoLocal)
                  .build());

      } else if (spTipoLocal != null && spTipoLocal.getComponente() != null) {
         if (lbTipoLocal != null && lbTipoLocal.getComponente() != null) {
            lbTipoLocal.getComponente().setWsLabelStyle(1);
            lbTipoLocal.getComponente().setText(labelTipoLocal);
         }
         
         // The spinner receives the list unchanged, including any leading entry without an id.
         spTipoLocal.getComponente().setDados(tipoLocais);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoLocal.toString(),
               WSTutorialConfiguracao.builder
                  .view(spTipoLocal.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoLocal)
                  .build());
         
      }

      // PROFISSIONAL
      String labelProfissional;
      // Profissional has only a spinner branch and gets no tutorial entry.
      List<ComboTO> profissionais = CadastroParceiroContext.getDadosIniciaisLocal().getProfissionais();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "profissional");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelProfissional = campo.getLabelCampo();
      } else {
         labelProfissional = AppMessages.get("standard.cliente.selecionaclienteavancado.profissional");
      }

      if (spProfissional != null && spProfissional.getComponente() != null) {
         if (lbProfissional != null && lbProfissional.getComponente() != null) {
            lbProfissional.getComponente().setWsLabelStyle(1);
            lbProfissional.getComponente().setText(labelProfissional);
         }
         spProfissional.getComponente().setDados(profissionais);
      }

      // TIPOLOGIA
      String labelTipologia;
      // Tipologia follows the same rules as tipolocal: the first entry is removed for the
      // multi-choice only, and a tutorial entry is made for either widget.
      List<ComboTO> tipologias = CadastroParceiroContext.getDadosIniciaisLocal().gettipologiaList();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "tipologia");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelTipologia = campo.getLabelCampo();
      } else {
         labelTipologia = AppMessages.get("standard.local.tipologia");
      }
      if (mcTipologia != null && mcTipologia.getComponente() != null) {
         if (lbTipologia != null && lbTipologia.getComponente() != null) {
            lbTipologia.getComponente().setWsLabelStyle(1);
            lbTipologia.getComponente().setText(labelTipologia);
         }
      
         if (tipologias != null && tipologias.size() > 0 && tipologias.get(0).getId() == null) {
            tipologias.remove(0);
         }
         mcTipologia.getComponente().setParams(tipologias);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipologia.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcTipologia.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipologia)
                  .build());
         
      } else if (spTipologia != null && spTipologia.getComponente() != null) {
         if (lbTipologia != null && lbTipologia.getComponente() != null) {
            lbTipologia.getComponente().setWsLabelStyle(1);
            lbTipologia.getComponente().setText(labelTipologia);
         }
         spTipologia.getComponente().setDados(tipologias);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipologia.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spTipologia.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipologia)
                  .build());
      }

      // TABELA PREÇO
      String labelTabelaPreco;
      List<ComboTO> tabelaPrecoList = CadastroParceiroContext.getDadosIniciaisLocal().getTabelaPrecoList();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "tabelapreco");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelTabelaPreco = campo.getLabelCampo();
      } else {
         labelTabelaPreco = AppMessages.get("standard.local.tabelapreco");
      }
      if (mcTabelaPreco != null && mcTabelaPreco.getComponente() != null) {
         if (lbTabelaPreco != null && lbTabelaPreco.getComponente() != null) {
            lbTabelaPreco.getComponente().setWsLabelStyle(1);
            lbTabelaPreco.getComponente().setText(labelTabelaPreco);
         }
         
         // Same first-entry removal as above, guarded by ModelUtil.listNotEmpty instead of
         // explicit null and size checks.
         if (ModelUtil.listNotEmpty(tabelaPrecoList)) {
            if(tabelaPrecoList.get(0).getId() == null) {
               tabelaPrecoList.remove(0);
            }
         }
         mcTabelaPreco.getComponente().setParams(tabelaPrecoList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTabelaPreco.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcTabelaPreco.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTabelaPreco)
                  .build());
         
      } else if (spTabelaPreco != null && spTabelaPreco.getComponente() != null) {
         if (lbTabelaPreco != null && lbTabelaPreco.getComponente() != null) {
            lbTabelaPreco.getComponente().setWsLabelStyle(1);
            lbTabelaPreco.getComponente().setText(labelTabelaPreco);
         }
         spTabelaPreco.getComponente().setDados(tabelaPrecoList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTabelaPreco.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spTabelaPreco.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTabelaPreco)
                  .build());
         
      }

      // CONDICAO PAGAMENTO
      String labelCondicaoPagamento;
      // Condição de pagamento: same label rule, removal and tutorial pattern as tabela preço.
      List<ComboTO> condicaoPagamentoList = CadastroParceiroContext.getDadosIniciaisLocal().getCondicaoPagamentoList();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "condicaopagamento");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelCondicaoPagamento = campo.getLabelCampo();
      } else {
         labelCondicaoPagamento = AppMessages.get("standard.local.condicoespagamento");
      }
      if (mcCondicaoPagamento != null && mcCondicaoPagamento.getComponente() != null) {
         if (lbCondicaoPagamento != null && lbCondicaoPagamento.getComponente() != null) {
            lbCondicaoPagamento.getComponente().setWsLabelStyle(1);
            lbCondicaoPagamento.getComponente().setText(labelCondicaoPagamento);
         }
         
         if (ModelUtil.listNotEmpty(condicaoPagamentoList)) {
            if(condicaoPagamentoList.get(0).getId() == null) {
               condicaoPagamentoList.remove(0);
            }
         }
         mcCondicaoPagamento.getComponente().setParams(condicaoPagamentoList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboCondicaoPagamento.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcCondicaoPagamento.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboCondicaoPagamento)
                  .build());
         
      } else if (spCondicaoPagamento != null && spCondicaoPagamento.getComponente() != null) {
         if (lbCondicaoPagamento != null && lbCondicaoPagamento.getComponente() != null) {
            lbCondicaoPagamento.getComponente().setWsLabelStyle(1);
            lbCondicaoPagamento.getComponente().setText(labelCondicaoPagamento);
         }
         spCondicaoPagamento.getComponente().setDados(condicaoPagamentoList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboCondicaoPagamento.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spCondicaoPagamento.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboCondicaoPagamento)
                  .build());
         
      }

      // TIPO COBRANCA
      String labelTipoCobranca;
      // Tipo cobrança: same pattern again, with its own message key and tutorial control.
      List<ComboTO> tipoCobrancaList = CadastroParceiroContext.getDadosIniciaisLocal().getTipoCobrancaList();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "tipocobranca");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelTipoCobranca = campo.getLabelCampo();
      } else {
         labelTipoCobranca = AppMessages.get("standard.local.tiposcobranca");
      }
      if (mcTipoCobranca != null && mcTipoCobranca.getComponente() != null) {
         if (lbTipoCobranca != null && lbTipoCobranca.getComponente() != null) {
            lbTipoCobranca.getComponente().setWsLabelStyle(1);
            lbTipoCobranca.getComponente().setText(labelTipoCobranca);
         }
         
         if (ModelUtil.listNotEmpty(tipoCobrancaList)) {
            if(tipoCobrancaList.get(0).getId() == null) {
               tipoCobrancaList.remove(0);
            }
         }
         mcTipoCobranca.getComponente().setParams(tipoCobrancaList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoCobranca.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcTipoCobranca.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoCobranca)
                  .build());
         
      } else if (spTipoCobranca != null && spTipoCobranca.getComponente() != null) {
         if (lbTipoCobranca != null && lbTipoCobranca.getComponente() != null) {
            lbTipoCobranca.getComponente().setWsLabelStyle(1);
            lbTipoCobranca.getComponente().setText(labelTipoCobranca);
         }
         spTipoCobranca.getComponente().setDados(tipoCobrancaList);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoCobranca.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spTipoCobranca.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboTipoCobranca)
                  .build());
      }

      // REGIAO
      String labelRegiao;
      
      // Regiao: with neither widget built (an unknown code), only the label text is computed and
      // nothing else happens.
      List<ComboTO> regioes = CadastroParceiroContext.getDadosIniciaisLocal().getRegiaoList();
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "regiao");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelRegiao = campo.getLabelCampo();
      } else {
         labelRegiao = AppMessages.get("standard.local.regiao");
      }
      if (mcRegiao != null && mcRegiao.getComponente() != null) {
         if (lbRegiao != null && lbRegiao.getComponente() != null) {
            lbRegiao.getComponente().setWsLabelStyle(1);
            lbRegiao.getComponente().setText(labelRegiao);
         }
         
         if (regioes != null && regioes.size() > 0 && regioes.get(0).getId() == null) {
            regioes.remove(0);
         }
         
         mcRegiao.getComponente().setParams(regioes);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboRegiao.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcRegiao.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboRegiao)
                  .build());
         
      } else if (spRegiao != null && spRegiao.getComponente() != null) {
         if (lbRegiao != null && lbRegiao.getComponente() != null) {
            lbRegiao.getComponente().setWsLabelStyle(1);
            lbRegiao.getComponente().setText(labelRegiao);
         }
         spRegiao.getComponente().setDados(regioes);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboRegiao.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spRegiao.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboRegiao)
                  .build());
         
      }

      // SEGMENTO
      String labelSegmento;
      List<ComboTO> segmentos = CadastroParceiroContext.getDadosIniciaisLocal().getSegmentoList();
      // The descriptor is looked up with the entity and field names stored on the wrapper, which
      // initGUI set to nomeEntidade and "segmento".
      campo = CadastroParceiroContext.getDadosLocal().getDado(spnSegmento.getNomeEntidade(),
            spnSegmento.getNomeCampo());
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelSegmento = campo.getLabelCampo();
      } else {
         labelSegmento = AppMessages.get("segmento");
      }
      if (spnSegmento != null && spnSegmento.getComponente() != null) {
         if (lbSpnSegmento != null && lbSpnSegmento.getComponente() != null) {
            lbSpnSegmento.getComponente().setWsLabelStyle(1);
            lbSpnSegmento.getComponente().setText(labelSegmento);
         }
         spnSegmento.getComponente().setDados(segmentos);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboSegmento.toString(), 
               WSTutorialConfiguracao.builder
                  .view(spnSegmento.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboSegmento)
                  .build());
         
      }

      // UNIDADE
      String labelFilial;
      // Filial's label uses a cliente message key as its fallback, and its option list is fetched
      // only when the multi-choice exists.
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "filial");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelFilial = campo.getLabelCampo();
      } else {
         labelFilial = AppMessages.get("standard.cliente.filiais");
      }

      if (mcUnidades != null && mcUnidades.getComponente() != null) {
         if (lbMcUnidades != null & lbMcUnidades.getComponente() != null) {
            lbMcUnidades.getComponente().setWsLabelStyle(1);
            lbMcUnidades.getComponente().setText(labelFilial);
         }

         List<ComboTO> unidades = CadastroParceiroContext.getDadosIniciaisLocal().getFiliais();

         // The leading entry without an id is dropped as for the other multi-choices.
         if (unidades != null && unidades.size() > 0 && unidades.get(0).getId() == null)
            unidades.remove(0);

         mcUnidades.getComponente().setParams(unidades);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboUnidade.toString(), 
               WSTutorialConfiguracao.builder
                  .view(mcUnidades.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_cboUnidade)
                  .build());
      }

      // Document settings apply only when the container exists. Each dedicated text field is still
      // null-checked, because its descriptor may be absent.
      if (documentosComplementares.getComponente() != null) {
         
         documentosComplementares.getComponente().setOrientation(LinearLayout.VERTICAL);
         
         if (txInscEstadual != null && txInscEstadual.getComponente() != null) {
            // Inscrição estadual takes the number input class and up to 80 characters; inscrição
            // municipal and CNPJ are limited to 60 characters each.
            txInscEstadual.getComponente().setInputType(InputType.TYPE_CLASS_NUMBER);
            txInscEstadual.getComponente().setMaxLength(80);
         }
         if (txInscMunicipal != null && txInscMunicipal.getComponente() != null) {
            txInscMunicipal.getComponente().setMaxLength(60);
         }
         
         if (txCnpj != null && txCnpj.getComponente() != null) {
            txCnpj.getComponente().setMaxLength(60);
         }
         
         // A single tutorial entry anchored on the whole document container, keyed under the
         // inscricaoestadual tutorial control.
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txtInsEst.toString(), 

               WSTutorialConfiguracao.builder
                  .view(documentosComplementares.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txtInsEst)
                  .build());
         
      }
      
      // PREÇO BASE
      String labelPrecoBase;
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "precobase");
      if (campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("")) {
         labelPrecoBase = campo.getLabelCampo();
      } else {
         labelPrecoBase = AppMessages.get("standard.local.precobase");
      }
      // setInputType(TYPE_CLASS_TEXT) and setHabilitaMaisMenos(false) are applied to the
      // numeric-keyboard widget. The label is set in a separate block, so it gets its text even
      // when the edit widget is absent.
      if (txPrecoBase.getComponente() != null) {
         txPrecoBase.getComponente().setInputType(InputType.TYPE_CLASS_TEXT);
         txPrecoBase.getComponente().setHabilitaMaisMenos(false);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txtPrecoBase.toString(), 

               WSTutorialConfiguracao.builder
                  .view(txPrecoBase.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txtPrecoBase)
                  .build());
      }  
      if (lbTxPrecoBase != null && lbTxPrecoBase.getComponente() != null) {
         lbTxPrecoBase.getComponente().setWsLabelStyle(1);
         lbTxPrecoBase.getComponente().setText(labelPrecoBase);
      }
      
      // OBSERVAÇÃO
      campo = CadastroParceiroContext.getDadosLocal().getDado(nomeEntidade, "observacao");
      // Same label rule as the other fields, written as a single conditional expression.
      String s =
            campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("") ? campo
                  .getLabelCampo() : AppMessages.get("standard.cliente.observacao");
      if (txObservacao.getComponente() != null) {
         // Caps notes at 255 characters and enables setLimitTexting. The tutorial entry for this
         // area uses Gravity.TOP.
         txObservacao.getComponente().setMaxLength(255);
         txObservacao.getComponente().setLimitTexting(true);
         
         activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txaObservacao.toString(), 
               WSTutorialConfiguracao.builder
                  .view(txObservacao.getComponente())
                  .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_txaObservacao)
                  .gravity(Gravity.TOP)
                  .build());
         
      }
      if (lbTxObservacao != null && lbTxObservacao.getComponente() != null) {
         lbTxObservacao.getComponente().setWsLabelStyle(1);
         lbTxObservacao.getComponente().setText(s);
      }
   }

   /**
    * Selects the stored values in the widgets. A value from controle.getValue is used only when it
    * is a List. A multi-choice receives the stored list as its selection over the items that
    * configureComponentes loaded, so this must run after that method. A spinner selects only the
    * first element's id: a stored [id 7, id 9] selects 7, and an empty list selects the null key.
    */
   @Override
   protected void preencheDadosIniciais() throws Exception {
      // Tipo local
      if (mcTipoLocal != null && mcTipoLocal.getComponente() != null && controle.getValue(mcTipoLocal) instanceof List) {
         List<ComboTO> tipoLocais = (List) controle.getValue(mcTipoLocal);
         // The widget's own current item list is passed back as the first argument, and the stored
         // list as the second.
         this.getTipoLocalCheck().setParams(this.getTipoLocalCheck().getItems(), tipoLocais);

      } else if (spTipoLocal != null
                && spTipoLocal.getComponente() != null
            && controle.getValue(spTipoLocal) instanceof List) {
         
         List<ComboTO> tipoLocais = (List<ComboTO>) controle.getValue(spTipoLocal);
         if(tipoLocais.size() > 0) {
            // Only the first stored entry can be shown, because a spinner holds one selection.
            getTipoLocalCombo().selectItemByChave(tipoLocais.get(0).getId());
         } else {
            getTipoLocalCombo().selectItemByChave(null);
         }
         
      }

      // Tipologia
      if (mcTipologia != null && mcTipologia.getComponente() != null
            && controle.getValue(mcTipologia) instanceof List) {

         // Same multi-choice and spinner handling for tipologia.
         List<ComboTO> tipologias = (List) controle.getValue(mcTipologia);
         this.getTipologiaCheck().setParams(this.getTipologiaCheck().getItems(), tipologias);
      } else if (spTipologia != null && spTipologia.getComponente() != null
            && controle.getValue(spTipologia) instanceof List) {

         List<ComboTO> tipologias = (List) controle.getValue(spTipologia);
         if (tipologias.size() > 0) {
            getTipologiaCombo().selectItemByChave(tipologias.get(0).getId());
         } else {
            getTipologiaCombo().selectItemByChave(null);
         }

      }

      // Tabela preço.
      if (mcTabelaPreco != null && mcTabelaPreco.getComponente() != null
            && controle.getValue(mcTabelaPreco) instanceof List) {

         // Tabela preço uses ModelUtil.listNotEmpty for the spinner case; an empty stored list
         // again selects the null key.
         List<ComboTO> tabelaPrecoList = (List) controle.getValue(mcTabelaPreco);
         this.getTabelaPrecoCheck().setParams(this.getTabelaPrecoCheck().getItems(), tabelaPrecoList);

      } else if (spTabelaPreco != null && spTabelaPreco.getComponente() != null
            && controle.getValue(spTabelaPreco) instanceof List) {

         List<ComboTO> tabelaPrecoList = (List) controle.getValue(spTabelaPreco);
         if (ModelUtil.listNotEmpty(tabelaPrecoList)) {
            getTabelaPrecoCombo().selectItemByChave(tabelaPrecoList.get(0).getId());
         } else {
            getTabelaPrecoCombo().selectItemByChave(null);
         }

      }

      // Condição de Pagamento.
      if (mcCondicaoPagamento != null && mcCondicaoPagamento.getComponente() != null
            && controle.getValue(mcCondicaoPagamento) instanceof List) {

         // Condição de pagamento follows the same pattern.
         List<ComboTO> condicaoPagamentoList = (List) controle.getValue(mcCondicaoPagamento);
         this.getCondicaoPagamentoCheck().setParams(this.getCondicaoPagamentoCheck().getItems(),
            condicaoPagamentoList);

      } else if (spCondicaoPagamento != null && spCondicaoPagamento.getComponente() != null
            && controle.getValue(spCondicaoPagamento) instanceof List) {

         List<ComboTO> condicaoPagamentoList = (List) controle.getValue(spCondicaoPagamento);
         if (ModelUtil.listNotEmpty(condicaoPagamentoList)) {
            getCondicaoPagamentoCombo().selectItemByChave(condicaoPagamentoList.get(0).getId());
         } else {
            getCondicaoPagamentoCombo().selectItemByChave(null);
         }

      }

      // Tipo de Cobrança.
      if (mcTipoCobranca != null && mcTipoCobranca.getComponente() != null
            && controle.getValue(mcTipoCobranca) instanceof List) {

         // Tipo cobrança follows the same pattern.
         List<ComboTO> tipoCobrancaList = (List) controle.getValue(mcTipoCobranca);
         this.getTipoCobrancaCheck().setParams(this.getTipoCobrancaCheck().getItems(), tipoCobrancaList);

      } else if (spTipoCobranca != null && spTipoCobranca.getComponente() != null
            && controle.getValue(spTipoCobranca) instanceof List) {

         List<ComboTO> tipoCobrancaList = (List) controle.getValue(spTipoCobranca);
         if (ModelUtil.listNotEmpty(tipoCobrancaList)) {
            getTipoCobrancaCombo().selectItemByChave(tipoCobrancaList.get(0).getId());
         } else {
            getTipoCobrancaCombo().selectItemByChave(null);
         }

      }

      // Regiao
      if (mcRegiao != null && mcRegiao.getComponente() != null && controle.getValue(mcRegiao) instanceof List) {
         // Regiao: when neither widget was built, both conditions fail and nothing is selected.
         List<ComboTO> regioes = (List) controle.getValue(mcRegiao);
         this.getRegiaoCheck().setParams(this.getRegiaoCheck().getItems(), regioes);
      } else if (spRegiao != null && spRegiao.getComponente() != null && controle.getValue(spRegiao) instanceof List) {
         List<ComboTO> regioes = (List) controle.getValue(spRegiao);
         if (regioes.size() > 0) {
            getRegiaoCombo().selectItemByChave(regioes.get(0).getId());
         } else {
            getRegiaoCombo().selectItemByChave(null);
         }
      }

      // Segmentos
      if (spnSegmento != null && spnSegmento.getComponente() != null
            && controle.getValue(spnSegmento) instanceof List) {
         // Segmento and profissional always have spinners, so only the instanceof check on the
         // stored value decides whether anything is selected.
         List<ComboTO> segmentos = (List) controle.getValue(spnSegmento);
         if (segmentos.size() > 0) {
            getSegmento().selectItemByChave(segmentos.get(0).getId());
         } else {
            getSegmento().selectItemByChave(null);
         }

      }

      // Preenche combo profissional
      if (spProfissional != null && spProfissional.getComponente() != null
            && controle.getValue(spProfissional) instanceof List) {
         List<ComboTO> profissionais = (List) controle.getValue(spProfissional);
         if (profissionais.size() > 0) {
            getProfissional().selectItemByChave(profissionais.get(0).getId());
         } else {
            getProfissional().selectItemByChave(null);
         }
      }

      // Unidades (Lista de Filiais).
      if (mcUnidades != null && mcUnidades.getComponente() != null && controle.getValue(mcUnidades) instanceof List) {
         // Filiais use the same two-argument setParams call as the other multi-choices, keeping
         // the items already loaded.
         List<ComboTO> unidades = (List<ComboTO>) controle.getValue(mcUnidades);
         mcUnidades.getComponente().setParams(mcUnidades.getComponente().getItems(),
            unidades);
      }

      // Walks the container in insertion order. For inscricaoestadual that order is label, text
      // field, produtor rural checkbox, isento checkbox. Labels are skipped by exact class
      // WsLabel. Every other wrapper re-sets its label text from getLabelCampo and reads its value
      // from the context.
      if (documentosComplementares.getComponente() != null) {
         List<IComponenteDinamico<?>> list = documentosComplementares.getComponentes();
         for (int i = 0; i < list.size(); i++) {
            IComponenteDinamico<?> componente = list.get(i);
            if (componente.getComponente() != null && !componente.getComponente().getClass().equals(WsLabel.class)) {
               IComponenteDinamicoEntidadeCampo c = (IComponenteDinamicoEntidadeCampo) componente;
               
               // TextViews
               String labelText = getLabelCampo("tipoidentificacao_local", c.getNomeCampo());
               // Both checkboxes share the inscricaoestadual name, so they find the same label as
               // the text field and set its text again. A null from getLabelCampo reaches setText
               // as null.
               ComponenteDinamico<WsLabel> lbComponente = lbDocumentosComplementares.get(c.getNomeCampo());
               lbComponente.getComponente().setWsLabelStyle(1);
               lbComponente.getComponente().setText(labelText);
               
               // EditTexts
               Object ob =
                     CadastroParceiroContext.getDadosLocal().getDado(c.getNomeEntidade(), c.getNomeCampo()).getValue();
               // A null stored value becomes "", so the comparisons below work on a String.
               String value = ob == null ? "" : ob.toString();
               
               // A stored "isento" in any case is shown as the localized message; for example
               // "ISENTO" becomes AppMessages.get("validacao.isento"). The isento checkbox then
               // compares against that same message.
               if (value.equalsIgnoreCase("isento")) {
                  value = AppMessages.get("validacao.isento");
               }
               
               if (c.getNomeCampo().equals("inscricaoestadual") && componente.getComponente() instanceof WsCheckBox) {
                 
                  WsCheckBox chkComponente = (WsCheckBox)componente.getComponente();
               
                  // The isento checkbox is checked when the value equals the localized message.
                  // The text field's enabled state changes only when the controller reports it
                  // enabled, so a field the controller has disabled stays disabled.
                  if (chkInscEstIsento == componente) {
                     chkComponente.setText(AppMessages.get("validacao.isento"));
                     boolean isChecked = value.equalsIgnoreCase(AppMessages.get("validacao.isento"));
                     chkComponente.setChecked(isChecked);
                     
                     if (controle.isEnabled(txInscEstadual))
                        txInscEstadual.getComponente().setEnabled(!isChecked);
                  
                  } else if (chkInscEstProdutorRural == componente) {
                     chkComponente.setText(AppMessages.get("validacao.produtor.rural"));
                     // Reads the text field that this loop filled one element earlier, since the
                     // text field precedes the checkboxes. A stored "P123" therefore checks
                     // produtor rural, and "123" leaves it unchecked.
                     boolean isChecked = txInscEstadual.getComponente().getText().toString().startsWith("P");
                     chkComponente.setChecked(isChecked);
                  
                  }
                  
               } else {
                  // Every non-label wrapper except the two checkboxes is a text field, so the cast
                  // holds for the components initGUI puts in this container.
                  WsEditText txComponente = (WsEditText)componente.getComponente();
                  txComponente.setText(value);
               }
            }
         }
      }
      
      
      // These values go through toString without an instanceof check, so getValue must return a
      // non-null value for preço base and observação.
      if(this.getPrecoBase() != null) {
         this.getPrecoBase().setText(controle.getValue(txPrecoBase).toString());
      }
      
      if(this.getObservacao() != null) {
         this.getObservacao().setText(controle.getValue(txObservacao).toString());
      }
      
   }
   
   /**
    * Sets the produtor rural checkbox without changing whether it is enabled, and does nothing
    * when the wrapper or its view is absent. The isento listener uses it to clear produtor rural.
    */
   public void setCheckedChkInscEstProdutorRural (boolean checked) {
      if (chkInscEstProdutorRural != null) {
         WsCheckBox chkComponent = chkInscEstProdutorRural.getComponente();
         if (chkComponent != null) {
            chkComponent.setChecked(checked);
         }
      }
   }
   
   /**
    * Adds or removes the mask on the inscricaoestadual text. The mask applies only when the
    * produtor rural checkbox exists, siglaUF equals "SP", isProdutorRural is true and the text
    * wrapper is visible. Otherwise the mask listener is detached and a leading "P" is cut, so
    * "P123" becomes "123" and "123" stays as it is.
    */
   public void altualizarInscricaoEstadualProdutorRural(String siglaUF, boolean isProdutorRural) throws Exception {
      if (chkInscEstProdutorRural != null) {
         // txInscEstadual is used without a null check; initGUI creates it in the same branch as
         // the produtor rural checkbox, so one exists whenever the other does.
         WsEditText txtInscEstadual = txInscEstadual.getComponente();
         if (txtInscEstadual != null) {
            WsCheckBox chkComponent = chkInscEstProdutorRural.getComponente();
            String ie = txtInscEstadual.getText().toString();
            
            if (chkComponent != null && siglaUF != null && siglaUF.equals("SP") && isProdutorRural && txInscEstadual.isVisible()) {
           
               // On the first call the mask is only constructed with the field and the pattern
               // "P999999999999". Later calls re-add the stored instance as a listener, after the
               // else branch has removed it.
               if (this.maskTxtInscEstadual == null) {
                  this.maskTxtInscEstadual = new MaskFormatter(txtInscEstadual, "P999999999999");
                  
               } else {
                  txtInscEstadual.addTextChangedListener(maskTxtInscEstadual);
               }
               
               // Writing the current text back makes the attached text watchers process it again,
               // so an existing value is reformatted under the mask.
               txtInscEstadual.setText(ie);
            
            } else {
               // Detached before the text is rewritten, so the mask does not rework the stripped
               // value written on the lines below.
               txtInscEstadual.removeTextChangedListener(maskTxtInscEstadual);
               if (ie != null && !ie.isEmpty() && ie.startsWith("P")) {
                  ie = ie.substring(1, ie.length());
                  txtInscEstadual.setText(ie);
               }
            }
         }
      }
         
   }
   
         
   /**
    * Shows the produtor rural checkbox only when siglaUF is "SP" and the inscricaoestadual text is
    * visible. In every other case, including a null siglaUF, it is GONE and takes no space.
    * txInscEstadual is used unchecked for the same reason as in the method above.
    */
   public void exibirInscricaoEstadualProdutorRural(String siglaUF) throws Exception {
      if (chkInscEstProdutorRural != null) {
         WsCheckBox chkComponent = chkInscEstProdutorRural.getComponente();
         if (chkComponent != null) {
            if (siglaUF != null && siglaUF.equals("SP") && txInscEstadual.isVisible()) {
               chkComponent.setVisibility(View.VISIBLE);
               
            } else chkComponent.setVisibility(View.GONE); 
         }
      }
   }
   
   /**
    * Linear search of the sorted descriptor copy. It returns the label of the first descriptor
    * matching both entity and field name, or null when none matches.
    */
   private String getLabelCampo (String nomeEntidade, String nomeCampo) {

      for (CamposTO campo : campos) {
         if (campo.getNomeEntidade().equals(nomeEntidade) && campo.getNomeCampo().equals(nomeCampo)) {
            return campo.getLabelCampo();
         }
      }
      
      return null;
   }

   /**
    * Registers every present widget with the current activity's validation handler. Each entry
    * gets the widget's key, its label's current text as the display name, and the adapter, pager,
    * view and tab layout from the activity. The label texts come from configureComponentes, so
    * this depends on that method having run.
    */
   @Override
   protected void configureHandler() throws Exception {
      View pager = activity.getPager();
      WsGenericPagerAdapter adapter = activity.getAdapter();
      TabLayout layoutTabs = activity.getTabLayout();
      // The same view, obtained with activity.getView(1L), is passed with every entry.
      View view = activity.getView(1L);

      // The handler belongs to whatever activity ActivityAtualHolder holds at this moment. That
      // activity must implement IActivity, and its handler must be an AndroidHandlerValidation, or
      // the casts throw.
      AndroidHandlerValidation handler = (AndroidHandlerValidation) (((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler());

      // Both the spinner and the multi-choice are tested for each field, but initGUI built at most
      // one of them, so at most one add per field runs.
      if (spTipoLocal != null && spTipoLocal.getComponente() != null) {
         handler.add(spTipoLocal.getChave(), lbTipoLocal.getComponente().getText(), adapter,
               ((View) spTipoLocal.getComponente()), pager, view, layoutTabs);
      }

      if (mcTipoLocal != null && mcTipoLocal.getComponente() != null) {
         handler.add(mcTipoLocal.getChave(), lbTipoLocal.getComponente().getText(), adapter,
               ((View) mcTipoLocal.getComponente()), pager, view, layoutTabs);
      }
      
      if (spTipologia != null && spTipologia.getComponente() != null) {
         handler.add(spTipologia.getChave(), lbTipologia.getComponente().getText(), adapter,
               ((View)spTipologia.getComponente()), pager, view, layoutTabs);
      }

      if (mcTipologia != null && mcTipologia.getComponente() != null) {
         handler.add(mcTipologia.getChave(), lbTipologia.getComponente().getText(), adapter,
               ((View)mcTipologia.getComponente()), pager, view, layoutTabs);
      }
      
      if (spRegiao != null && spRegiao.getComponente() != null) {
         handler.add(spRegiao.getChave(), lbRegiao.getComponente().getText(), adapter,
               ((View)spRegiao.getComponente()), pager, view, layoutTabs);
      }

      if (mcRegiao != null && mcRegiao.getComponente() != null) {
         handler.add(mcRegiao.getChave(), lbRegiao.getComponente().getText(), adapter,
               ((View)mcRegiao.getComponente()), pager, view, layoutTabs);
      }
      
      if (spTabelaPreco != null && spTabelaPreco.getComponente() != null) {
         handler.add(spTabelaPreco.getChave(), lbTabelaPreco.getComponente().getText(), adapter,
               ((View)spTabelaPreco.getComponente()), pager, view, layoutTabs);
      }
      
      if (mcTabelaPreco != null && mcTabelaPreco.getComponente() != null) {
         handler.add(mcTabelaPreco.getChave(), lbTabelaPreco.getComponente().getText(), adapter,
               ((View)mcTabelaPreco.getComponente()), pager, view, layoutTabs);
      }
      
      if (spCondicaoPagamento != null && spCondicaoPagamento.getComponente() != null) {
         handler.add(spCondicaoPagamento.getChave(), lbCondicaoPagamento.getComponente().getText(), adapter,
               ((View)spCondicaoPagamento.getComponente()), pager, view, layoutTabs);
      }
      
      if (mcCondicaoPagamento != null && mcCondicaoPagamento.getComponente() != null) {
         handler.add(mcCondicaoPagamento.getChave(), lbCondicaoPagamento.getComponente().getText(), adapter,
               ((View)mcCondicaoPagamento.getComponente()), pager, view, layoutTabs);
      }
      
      if (spTipoCobranca != null && spTipoCobranca.getComponente() != null) {
         handler.add(spTipoCobranca.getChave(), lbTipoCobranca.getComponente().getText(), adapter,
               ((View)spTipoCobranca.getComponente()), pager, view, layoutTabs);
      }
      
      if (mcTipoCobranca != null && mcTipoCobranca.getComponente() != null) {
         handler.add(mcTipoCobranca.getChave(), lbTipoCobranca.getComponente().getText(), adapter,
               ((View)mcTipoCobranca.getComponente()), pager, view, layoutTabs);
      }
      
      // The segmento, profissional, filial, preço base and observação wrappers always exist after
      // initGUI, so only their widgets are null-checked.
      if (spnSegmento.getComponente() != null) {
         handler.add(spnSegmento.getChave(), lbSpnSegmento.getComponente().getText(), adapter,
            ((View) spnSegmento.getComponente()), pager, view, layoutTabs);
      }
      
      if (spProfissional.getComponente() != null) {
         handler.add(spProfissional.getChave(), lbProfissional.getComponente().getText(), adapter,
            ((View) spProfissional.getComponente()), pager, view, layoutTabs);
      }

      if (mcUnidades.getComponente() != null) {
         handler.add(mcUnidades.getChave(), lbMcUnidades.getComponente().getText(), adapter,
            ((View) mcUnidades.getComponente()), pager, view, layoutTabs);
      }
      
      if (txPrecoBase.getComponente() != null) {
         handler.add(txPrecoBase.getChave(), lbTxPrecoBase.getComponente().getText(), adapter,
               ((View)txPrecoBase.getComponente()), pager, view, layoutTabs);
      }

      if (txObservacao.getComponente() != null) {
         handler.add(txObservacao.getChave(), lbTxObservacao.getComponente().getText(), adapter,
               ((View)txObservacao.getComponente()), pager, view, layoutTabs);
      }
      
      // Documents are registered under the label text from the descriptors rather than the label
      // widget. The two inscricaoestadual checkboxes are skipped, so only text fields are
      // registered.
      List<IComponenteDinamico<?>> listDocsComplementares = documentosComplementares.getComponentes();
      for (IComponenteDinamico<?> componente : listDocsComplementares) {
         
         if (componente.getComponente() != null && !componente.getComponente().getClass().equals(WsLabel.class)) {
            if (((IComponenteDinamicoEntidadeCampo) componente).getNomeCampo()
                  .equalsIgnoreCase("inscricaoestadual") && componente.getComponente() instanceof WsCheckBox)
               continue;
            
            ComponenteDinamico<WsEditText> c = (ComponenteDinamico)componente;
            
            if (c.getComponente() != null) {
               String labelText = this.getLabelCampo("tipoidentificacao_local", c.getNomeCampo());

               handler.add(c.getChave(), labelText, adapter,
                     (View)c.getComponente(), pager, view, layoutTabs);
            }
         }
      }
   }

   /**
    * Writes the widget state back. A multi-choice passes its selected list to controle.alteraDado,
    * and a spinner passes a one-element list with its selected item. The tipo local spinner is the
    * exception: it bypasses the controller and sends only the id to the facade.
    */
   public void salvarDados() throws Exception {
      // Tipo local.
      if (mcTipoLocal != null && mcTipoLocal.getComponente() != null) {
         controle.alteraDado(mcTipoLocal, getTipoLocalCheck().getSelectedItens());
      } else if(spTipoLocal != null && spTipoLocal.getComponente() != null) {
         CadastroParceiroContext.getFacadeLocal().alteraTipoLocal(getTipoLocalCombo().getSelectedItem().getId());
      }

      // Tipologia.
      if (mcTipologia != null && mcTipologia.getComponente() != null) {
         // Tipologia, regiao, tabela preço, condição de pagamento and tipo cobrança all follow the
         // multi-choice list versus one-element spinner list pattern.
         controle.alteraDado(mcTipologia, getTipologiaCheck().getSelectedItens());
      } else if (spTipologia != null && spTipologia.getComponente() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getTipologiaCombo().getSelectedItem());
         controle.alteraDado(spTipologia, selecionado);
      }

      // Regiao
      if (mcRegiao != null && mcRegiao.getComponente() != null) {
         controle.alteraDado(mcRegiao, getRegiaoCheck().getSelectedItens());
      } else if (spRegiao != null && spRegiao.getComponente() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getRegiaoCombo().getSelectedItem());
         controle.alteraDado(spRegiao, selecionado);
      }
      
      // Tabela Preco
      if (mcTabelaPreco != null && mcTabelaPreco.getComponente() != null) {
         controle.alteraDado(mcTabelaPreco, getTabelaPrecoCheck().getSelectedItens());
      } else if (spTabelaPreco != null && spTabelaPreco.getComponente() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getTabelaPrecoCombo().getSelectedItem());
         controle.alteraDado(spTabelaPreco, selecionado);
      }
      
      // Codição Pagamento.
      if (mcCondicaoPagamento != null && mcCondicaoPagamento.getComponente() != null) {
         controle.alteraDado(mcCondicaoPagamento, getCondicaoPagamentoCheck().getSelectedItens());
      } else if (spCondicaoPagamento != null && spCondicaoPagamento.getComponente() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getCondicaoPagamentoCombo().getSelectedItem());
         controle.alteraDado(spCondicaoPagamento, selecionado);
      }
      
      // Tipo de Cobrança.
      if (mcTipoCobranca != null && mcTipoCobranca.getComponente() != null) {
         controle.alteraDado(mcTipoCobranca, getTipoCobrancaCheck().getSelectedItens());
      } else if (spTipoCobranca != null && spTipoCobranca.getComponente() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getTipoCobrancaCombo().getSelectedItem());
         controle.alteraDado(spTipoCobranca, selecionado);
      }

      // Segmento
      if (this.getSegmento() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getSegmento().getSelectedItem());
         controle.alteraDado(spnSegmento, selecionado);
      }

      // Profissional
      if (this.getProfissional() != null) {
         ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
         selecionado.add(getProfissional().getSelectedItem());
         controle.alteraDado(spProfissional, selecionado);
      }

      // Checkboxes are skipped because their effect already lives in the text, which the isento
      // listener fills with the localized message. Text equal to "isento", "free" or "exento" in
      // any case is stored as "ISENTO"; for example "Exento" becomes "ISENTO". Any other text is
      // stored as typed.
      if (documentosComplementares.getComponente() != null) {
         for (IComponenteDinamico<?> componente : documentosComplementares.getComponentes()) {
            // TextViews
            if (componente.getComponente() != null && !componente.getComponente().getClass().equals(WsLabel.class)) {
               IComponenteDinamicoEntidadeCampo c = (IComponenteDinamicoEntidadeCampo) componente;
                  
               // EditTexts
               if (c.getNomeCampo().equals("inscricaoestadual") && componente.getComponente() instanceof WsCheckBox) 
                  continue;
               
               String value = ((WsEditText)componente.getComponente()).getText().toString();
               
               if (value.equalsIgnoreCase("isento")) {
                  value = "ISENTO";
               
               } else if (value.equalsIgnoreCase("free")) {
                  value = "ISENTO";
               
               } else if (value.equalsIgnoreCase("exento")) {
                  value = "ISENTO";
               }
               
               controle.alteraDado(c, value);
            }
         }
      }
      
      // Unidades (Lista de Filiais).
      if (mcUnidades.getComponente() != null && mcUnidades.getComponente() != null) {
         // Every filial is removed through the facade, then each selected id is added back with a
         // null second argument. The stored set ends up equal to the current selection, and no
         // selection leaves it empty.
         CadastroParceiroContext.getFacadeLocal().removeTodasFiliais();
         List<ComboTO> unidadesFiliais = mcUnidades.getComponente().getSelectedItens();
         for (ComboTO filial : unidadesFiliais) {
            CadastroParceiroContext.getFacadeLocal().adicionaFilial(filial.getId(), null);
         }
      }
      
      // Preço base and observação pass whatever getText() returns straight to alteraDado.
      if(this.getPrecoBase() != null) {
         controle.alteraDado(txPrecoBase, this.getPrecoBase().getText());
      }
      
      if(this.getObservacao() != null) {
         controle.alteraDado(txObservacao, this.getObservacao().getText());
      }
   }

   /**
    * Attaches the listeners that react to edits. Text watchers share escuta; choice listeners set
    * its flag and push the choice to the facade at once; the inscricaoestadual checkboxes drive
    * the mask and enabled states. Choice and text listeners are posted to the main looper, so they
    * attach only after the current main-thread task ends. The checkbox listeners attach
    * immediately.
    */
   @Override
   protected void configureActions() {
      new Handler(Looper.getMainLooper()).post(new Runnable() {

         @Override
         public void run() {
            
            if (AbaComplementoLocal.this.txObservacao.getComponente() != null) {
               // Typing in observação or preço base flags the tab as modified through the shared
               // escuta watcher.
               AbaComplementoLocal.this.txObservacao.getComponente().addTextChangedListener(AbaComplementoLocal.this.escuta);
            }
            
            if (AbaComplementoLocal.this.txPrecoBase.getComponente() != null) {
               AbaComplementoLocal.this.txPrecoBase.getComponente().addTextChangedListener(AbaComplementoLocal.this.escuta);
            }
            
            if (mcTipoLocal != null && mcTipoLocal.getComponente() != null) {
               // Each change first clears the facade value with null, then sends every selected id
               // in order. Selecting ids 2 and 5 calls alteraTipoLocal(null), then
               // alteraTipoLocal(2), then alteraTipoLocal(5).
               mcTipoLocal.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
                     escuta.setModificado(true);
                     CadastroParceiroContext.getFacadeLocal().alteraTipoLocal(null);
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().alteraTipoLocal(comboTO.getId());
                     }
                  }

               });
            } else if (spTipoLocal != null && spTipoLocal.getComponente() != null) {
               spTipoLocal.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  
                  // Per-listener state: the last position handled and whether this is the first
                  // callback. The first callback never sets the modified flag, but still updates
                  // the facade when its position differs from 0. Trace: first call at 3 sends item
                  // 3 and leaves the flag alone; another call at 3 does nothing; a call at 5 sets
                  // the flag and sends item 5.
                  int posicaoSelecionada = 0;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {

                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           CadastroParceiroContext.getFacadeLocal().alteraTipoLocal(
                           spTipoLocal.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }
            
            // Tipologia.
            if (mcTipologia != null && mcTipologia.getComponente() != null) {
               // Same reset-then-send pattern as tipo local, sent to alteraTipologia.
               mcTipologia.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
                     escuta.setModificado(true);
                     CadastroParceiroContext.getFacadeLocal().alteraTipologia(null);
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().alteraTipologia(comboTO.getId());
                     }
                  }

               });
            } else if (spTipologia != null && spTipologia.getComponente() != null) {
               spTipologia.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Same first-callback and position logic as the tipo local spinner: a first
                  // callback at position 0 changes nothing.
                  int posicaoSelecionada = 0;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {
                        
                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           
                           CadastroParceiroContext.getFacadeLocal().alteraTipologia(
                              spTipologia.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }
            
            // Regiao
            if (mcRegiao != null && mcRegiao.getComponente() != null) {
               // Same reset-then-send pattern for regiao.
               mcRegiao.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected)throws Exception {
                     escuta.setModificado(true);
                     CadastroParceiroContext.getFacadeLocal().alteraRegiao(null);
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().alteraRegiao(comboTO.getId());
                     }
                  }

               });
            } else if (spRegiao != null && spRegiao.getComponente() != null) {
               spRegiao.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Same first-callback logic for the regiao spinner, sent to alteraRegiao.
                  int posicaoSelecionada = 0;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {
                        
                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           CadastroParceiroContext.getFacadeLocal().alteraRegiao(
                              spRegiao.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }
            
            // Tabela preço
            if (mcTabelaPreco != null && mcTabelaPreco.getComponente() != null) {
               mcTabelaPreco.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected)throws Exception {
                     escuta.setModificado(true);
                     // No null call precedes this loop, so when the selection becomes empty
                     // alteraTabelaPreco is not called at all.
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().alteraTabelaPreco(comboTO.getId());
                     }
                  }

               });
            } else if (spTabelaPreco != null && spTabelaPreco.getComponente() != null) {
               spTabelaPreco.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Starts at -1 with no first-callback flag, so the very first callback at any
                  // position sets the modified flag and sends the item. Trace: first call at 0
                  // compares -1 with 0, so the flag is set and item 0 is sent.
                  int posicaoSelecionada = -1;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {
                        if (posicaoSelecionada != position) {
                           escuta.setModificado(true);
                           posicaoSelecionada = position;
                           CadastroParceiroContext.getFacadeLocal().alteraTabelaPreco(
                                 spTabelaPreco.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }
            
            // Condicao de pagamento.
            if (mcCondicaoPagamento != null && mcCondicaoPagamento.getComponente() != null) {
               mcCondicaoPagamento.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected)throws Exception {
                     escuta.setModificado(true);
                     // Like tabela preço, each selected id is sent without a preceding null call.
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().alteraCondicaoPagamento(comboTO.getId());
                     }  
                  }

               });
            } else if (spCondicaoPagamento != null && spCondicaoPagamento.getComponente() != null) {
               spCondicaoPagamento.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Starts at -1 with a first-callback flag. The first callback sends the item at
                  // any position, including 0, but does not set the modified flag.
                  int posicaoSelecionada = -1;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {
                        
                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           CadastroParceiroContext.getFacadeLocal().alteraCondicaoPagamento(
                              spCondicaoPagamento.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }
            
            // Tipo de cobranca
            if (mcTipoCobranca != null && mcTipoCobranca.getComponente() != null) {
               mcTipoCobranca.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected)throws Exception {
                     escuta.setModificado(true);
                     for (ComboTO comboTO : selected) {
                        // Each selected id is sent to alteraTipoCobranca without a preceding null
                        // call.
                        CadastroParceiroContext.getFacadeLocal().alteraTipoCobranca(comboTO.getId());
                     }
                  }

               });
            } else if (spTipoCobranca != null && spTipoCobranca.getComponente() != null) {
               spTipoCobranca.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Same -1 start and first-callback handling as the condição de pagamento
                  // spinner.
                  int posicaoSelecionada = -1;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {

                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           CadastroParceiroContext.getFacadeLocal().alteraTipoCobranca(
                              spTipoCobranca.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
            }

            // Segmento.
            if (spnSegmento != null && spnSegmento.getComponente() != null) {
               spnSegmento.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Same logic as the tipo local spinner, sent to alteraSegmento: a first callback
                  // at 0 changes nothing.
                  int posicaoSelecionada = 0;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {

                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           
                           CadastroParceiroContext.getFacadeLocal().alteraSegmento(
                           spnSegmento.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
               
            }

            // Profissional
            if (spProfissional != null && spProfissional.getComponente() != null) {
               spProfissional.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  // Same logic as the tipo local spinner, sent to alteraProfissional.
                  int posicaoSelecionada = 0;
                  boolean isPrimeiraVez = true;
                  
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     try {

                        if (!isPrimeiraVez) {
                           
                           if (posicaoSelecionada != position) {
                              escuta.setModificado(true);
                           }
                           
                        } else isPrimeiraVez = false;
                        
                        if (posicaoSelecionada != position) {
                           posicaoSelecionada = position;
                           
                           CadastroParceiroContext.getFacadeLocal().alteraProfissional(
                           spProfissional.getComponente().getSelectedItem().getId());
                        }
                     
                     } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                     }
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {}
               });
               
            }

            // Unidade.
            if (mcUnidades.getComponente() != null) {
               // Each change removes all filiais and re-adds the current selection, the same
               // sequence salvarDados runs.
               mcUnidades.getComponente().setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

                  @Override
                  public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
                     escuta.setModificado(true);
                     CadastroParceiroContext.getFacadeLocal().removeTodasFiliais();
                     for (ComboTO comboTO : selected) {
                        CadastroParceiroContext.getFacadeLocal().adicionaFilial(comboTO.getId(), null);
                     }
                  }

               });
            }
         }
      });

      // Checking isento first runs the mask update with false, which detaches the mask and strips
      // a leading "P", so the localized message written next is not masked. It then disables the
      // text, unchecks produtor rural and disables it. Unchecking clears the text and re-enables
      // both.
      if (chkInscEstIsento != null && chkInscEstIsento.getComponente() != null) {
         chkInscEstIsento.getComponente().setOnCheckedChangeListener(new OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
               if (isChecked) {
                  altualizarInscricaoEstadualProdutorRural(siglaUF, false);
                  txInscEstadual.getComponente().setText(AppMessages.get("validacao.isento"));
                  txInscEstadual.getComponente().setEnabled(false);
                  setCheckedChkInscEstProdutorRural(false);
                  chkInscEstProdutorRural.getComponente().setEnabled(false);
                  
               } else {
                  txInscEstadual.getComponente().setText("");
                  txInscEstadual.getComponente().setEnabled(true);
                  chkInscEstProdutorRural.getComponente().setEnabled(true);
               }
            }
         });   
      }
      
      
      // Forwards siglaUF as it is when the event fires, so a later setSiglaUF call changes how the
      // next toggle behaves.
      if (chkInscEstProdutorRural != null && chkInscEstProdutorRural.getComponente() != null) {
         chkInscEstProdutorRural.getComponente().setOnCheckedChangeListener(new OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
               altualizarInscricaoEstadualProdutorRural(siglaUF, isChecked);
            }
         });   
      }

   }   

   /**
    * @return the modificado
    */
   public boolean isModificado() {
      // True once any watcher or listener has set the shared flag.
      return escuta.isModificado();
   }
   

   /**
    * Returns the widget of an always-created wrapper; callers check the result for null.
    */
   public WsEditTextNumericoTeclado getPrecoBase() {
      return this.txPrecoBase.getComponente();
   }
   
   /**
    * Dereferences spTipoLocal directly, so call it only when the spinner variant was built. With
    * the "CH" code that field is null.
    */
   public WsSpinner getTipoLocalCombo() {
      return this.spTipoLocal.getComponente();
   }
   
   /**
    * Multi-choice counterpart, usable only when tipolocal was configured with "CH".
    */
   public WsMultiChoice getTipoLocalCheck() {
      return this.mcTipoLocal.getComponente();
   }
   
   /**
    * The spinner getters here require a code other than "CH" (for regiao, exactly "CB"), and the
    * multi-choice getters below require "CH".
    */
   public WsSpinner getTipologiaCombo() {
      return this.spTipologia.getComponente();
   }
   
   public WsSpinner getRegiaoCombo() {
      return this.spRegiao.getComponente();
   }
   
   public WsSpinner getTabelaPrecoCombo() {
      return this.spTabelaPreco.getComponente();
   }
   
   public WsSpinner getCondicaoPagamentoCombo() {
      return this.spCondicaoPagamento.getComponente();
   }
   
   public WsSpinner getTipoCobrancaCombo() {
      return this.spTipoCobranca.getComponente();
   }
   
   public WsSpinner getSegmento() {
      return this.spnSegmento.getComponente();
   }
   
   public WsSpinner getProfissional() {
      return this.spProfissional.getComponente();
   }
  
   /**
    * Each multi-choice getter dereferences a field that is null when the spinner variant was built
    * instead.
    */
   public WsMultiChoice getTipologiaCheck() {
      return this.mcTipologia.getComponente();
   }
   
   public WsMultiChoice getRegiaoCheck() {
      return this.mcRegiao.getComponente();
   }
   
   public WsMultiChoice getTabelaPrecoCheck() {
      return this.mcTabelaPreco.getComponente();
   }
   
   public WsMultiChoice getCondicaoPagamentoCheck() {
      return this.mcCondicaoPagamento.getComponente();
   }
   
   public WsMultiChoice getTipoCobrancaCheck() {
      return this.mcTipoCobranca.getComponente();
   }
   
   /**
    * Returns the notes widget of an always-created wrapper; callers check it for null.
    */
   public WsTextArea getObservacao() {
      return this.txObservacao.getComponente();
   }

   public void atualizaTipologias(List<ComboTO> tipologias) {
   }

   public void atualizaTipoLocais(List<ComboTO> tipoLocais) {
      System.out.println("Teste");
   }

   public void atualizaUnidades(List<ComboTO> unidades) {
   }
   
   /**
    * Set only through setSiglaUF and read by the checkbox listeners. While it is null the mask
    * never applies and the produtor rural checkbox stays hidden.
    */
   private String siglaUF;
   
   public void setSiglaUF(String siglaUF) {
      this.siglaUF = siglaUF;
   }

}
