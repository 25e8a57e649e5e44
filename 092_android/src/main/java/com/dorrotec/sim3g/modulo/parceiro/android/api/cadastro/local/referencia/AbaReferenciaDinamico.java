/*
 * Builds the form tab for one reference record: a label and an input for each of six fields of the
 * "localreferencia" entity, with field metadata and values taken from the shared
 * CadastroParceiroContext data. The constructor creates and adds every pair. configureComponentes
 * then sets label texts, per-field limits and tutorial entries in the owning activity's map.
 * preencheDadosIniciais copies stored values into the inputs, configureActions switches the phone
 * mask on focus changes, and configureHandler registers each input with the current activity's
 * validation handler. salvarDados writes the inputs back through the activity's altera and
 * adiciona, and a field whose component is null is skipped in every step.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.referencia;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.List;

/**
 * Generic over the container type; the concrete ViewGroup class passed to the constructor is
 * handed to the base class, and configureComponentes casts the resulting container to
 * LinearLayout, so that class has to be a LinearLayout or a subclass of it.
 */
public class AbaReferenciaDinamico<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

    private ComponenteDinamico<WsLabel> lbTxDescricao;
    private ComponenteDinamico<WsEditText> txDescricao;

    private ComponenteDinamico<WsLabel> lbTxTelefone;
    private ComponenteDinamico<WsEditText> txTelefone;

    private ComponenteDinamico<WsLabel> lbTxEmail;
    private ComponenteDinamico<WsEditText> txEmail;

    private ComponenteDinamico<WsLabel> lbTxObservacao;
    private ComponenteDinamico<WsTextArea> txObservacao;

    private ComponenteDinamico<WsLabel> lbSpnTipoReferencia;
    private ComponenteDinamico<WsSpinner> spnTipoReferencia;

    private ComponenteDinamico<WsLabel> lbTxResponsavel;
    private ComponenteDinamico<WsEditText> txResponsavel;

    /**
     * Entity name shared by every component created in initGUI and by the reads in
     * preencheDadosIniciais; salvarDados repeats the same name as a literal for the extra
     * tiporeferencia description.
     */
    private String entidade = "localreferencia";
    private IControleComponenteDinamico controle;
    /**
     * Owning activity, used to hold tutorial configurations and to write edited values into the
     * shared reference data.
     */
    private CadastroReferenciaActivity context;

    /**
     * The Context argument is cast to CadastroReferenciaActivity, so passing any other context
     * throws ClassCastException before initGUI runs.
     */
    public AbaReferenciaDinamico(Context context, Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception {
        super((Class) componenteClass);
        this.controle = controle;
        this.context = (CadastroReferenciaActivity) context;

        this.initGUI(controle);
    }

    /**
     * Each field gets a label and an input built with the same entity and field name, so both
     * resolve to the same field; they are added label first, in the order descricao, telefone,
     * email, tiporeferencia, responsavel, observacao.
     */
    private void initGUI(IControleComponenteDinamico controle) throws Exception {

        String nomeCampo = "descricao";
        lbTxDescricao = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbTxDescricao);
        txDescricao = new ComponenteDinamico<>(WsEditText.class, entidade, nomeCampo, controle);
        this.add(txDescricao);

        nomeCampo = "telefone";
        lbTxTelefone = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbTxTelefone);
        txTelefone = new ComponenteDinamico<>(WsEditText.class, entidade, nomeCampo, controle);
        this.add(txTelefone);

        nomeCampo = "email";
        lbTxEmail = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbTxEmail);
        txEmail = new ComponenteDinamico<>(WsEditText.class, entidade, nomeCampo, controle);
        this.add(txEmail);

        nomeCampo = "tiporeferencia";
        lbSpnTipoReferencia = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbSpnTipoReferencia);
        spnTipoReferencia = new ComponenteDinamico<>(WsSpinner.class, entidade, nomeCampo, controle);
        this.add(spnTipoReferencia);

        nomeCampo = "responsavel";
        lbTxResponsavel = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbTxResponsavel);
        txResponsavel = new ComponenteDinamico<>(WsEditText.class, entidade, nomeCampo, controle);
        this.add(txResponsavel);

        nomeCampo = "observacao";
        lbTxObservacao = new ComponenteDinamico<>(WsLabel.class, entidade, nomeCampo, controle);
        this.add(lbTxObservacao);
        txObservacao = new ComponenteDinamico<>(WsTextArea.class, entidade, nomeCampo, controle);
        this.add(txObservacao);
    }

    @Override
    public void configureComponentes() throws Exception {
        // The initial instance is replaced in each branch by the metadata looked up for that
        // field.
        CamposTO campo = new CamposTO();
        ((LinearLayout) this.getComponente()).setOrientation(LinearLayout.VERTICAL);

        // Label text comes from the field's metadata label when it is non-null and not the empty
        // string; otherwise a fixed message key is set. A label of only spaces counts as present
        // here, unlike the tipo referencia branch, which trims.
        if (getDescricao() != null) {
            campo = CadastroParceiroContext.getDadosReferencia().getDado(txDescricao.getNomeEntidade(), txDescricao.getNomeCampo());
            lbTxDescricao.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
                lbTxDescricao.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxDescricao.getComponente().setText("standard.cliente.descricao");
            }

            // TUTORIAL
            context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtDescricao.toString(),
                    (WSTutorialConfiguracao.builder)
                            .view(txDescricao.getComponente())
                            .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtDescricao)
                            .build());
        }

        if (getTelefone() != null) {
            campo = CadastroParceiroContext.getDadosReferencia().getDado(txTelefone.getNomeEntidade(), txTelefone.getNomeCampo());
            lbTxTelefone.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
                lbTxTelefone.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxTelefone.getComponente().setText("standard.local.telefone");
            }

            // TUTORIAL
            context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtTelefone.toString(),
                    (WSTutorialConfiguracao.builder)
                            .view(txTelefone.getComponente())
                            .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtTelefone)
                            .build());
        }
        if (getEmail() != null) {
            campo = CadastroParceiroContext.getDadosReferencia().getDado(txEmail.getNomeEntidade(), txEmail.getNomeCampo());
            // Weight 1.0 lets the email input take the remaining space of a horizontal parent;
            // width and height still wrap content.
            txEmail.getComponente().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // Rejects any inserted text containing a space character: returning "" drops the whole
            // insertion, while null keeps the source unchanged. Typing "a" passes, but pasting "a
            // b" inserts nothing at all.
            InputFilter filter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.isSpaceChar(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                }
            };
            // setFilters replaces any filters the widget already had, so only the space filter
            // applies, and single-line mode blocks line breaks typed via the keyboard.
            txEmail.getComponente().setFilters(new InputFilter[]{filter});
            txEmail.getComponente().setSingleLine(true);

            lbTxEmail.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
                lbTxEmail.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxEmail.getComponente().setText("standard.local.email");
            }

            // TUTORIAL
            context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtEmail.toString(),
                    (WSTutorialConfiguracao.builder)
                            .view(txEmail.getComponente())
                            .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtEmail)
                            .build());
        }

        if (getObservacao() != null) {
            campo = CadastroParceiroContext.getDadosReferencia().getDado(txObservacao.getNomeEntidade(), txObservacao.getNomeCampo());
            // Observation text is capped at 255 characters.
            txObservacao.getComponente().setMaxLength(255);
            txObservacao.getComponente().setLimitTexting(true);
            lbTxObservacao.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
                lbTxObservacao.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxObservacao.getComponente().setText("standard.cliente.observacao");
            }

            // TUTORIAL
            context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txaObservacao.toString(),
                    (WSTutorialConfiguracao.builder)
                            .view(txObservacao.getComponente())
                            .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txaObservacao)
                            .gravity(Gravity.TOP)
                            .build());
        }

        if (getTipoReferencia() != null) {
            // Spinner options come from the initial local data list, while the label metadata is
            // read from the local data set instead of the reference data used by the other fields.
            List<ComboTO> segmentos = CadastroParceiroContext.getDadosIniciaisLocal().getTipoReferenciaList();
            campo = CadastroParceiroContext.getDadosLocal().getDado(spnTipoReferencia.getNomeEntidade(), spnTipoReferencia.getNomeCampo());
            // Here a label that is blank after trimming falls back to the localized default, so "
            // " is treated as missing.
            String s = campo.getLabelCampo() != null && !campo.getLabelCampo().trim().equals("") ? campo.getLabelCampo() : AppMessages.get("standard.local.tipo.referencia");
            // The label is updated only if it exists as well; the options and the tutorial entry
            // depend only on the spinner being present.
            if (spnTipoReferencia != null && spnTipoReferencia.getComponente() != null) {
                if (lbSpnTipoReferencia != null && lbSpnTipoReferencia.getComponente() != null) {
                    lbSpnTipoReferencia.getComponente().setWsLabelStyle(1);
                    lbSpnTipoReferencia.getComponente().setText(s);
                }
                spnTipoReferencia.getComponente().setDados(segmentos);

                // TUTORIAL
                context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_cboTipoReferencia.toString(),
                        (WSTutorialConfiguracao.builder)
                                .view(getTipoReferencia())
                                .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_cboTipoReferencia)
                                .build());
            }
        }

        if (getResponsavel() != null) {
            campo = CadastroParceiroContext.getDadosReferencia().getDado(txResponsavel.getNomeEntidade(), txResponsavel.getNomeCampo());
            lbTxResponsavel.getComponente().setWsLabelStyle(1);
            if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
                lbTxResponsavel.getComponente().setText(campo.getLabelCampo());
            } else {
                lbTxResponsavel.getComponente().setText("standard.local.responsavel");
            }

            // TUTORIAL
            context.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtResponsavel.toString(),
                    (WSTutorialConfiguracao.builder)
                            .view(txResponsavel.getComponente())
                            .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_txtResponsavel)
                            .build());
        }
    }

    @Override
    public void preencheDadosIniciais() throws Exception {
        DadosCadastroTO ref = CadastroParceiroContext.getDadosReferencia();

        // With no reference data loaded, the inputs keep whatever text they already had.
        if (ref != null) {

            if (getDescricao() != null) {
                CamposTO descricao = ref.getDado(entidade, "descricao");
                // A missing field fills the input with "", while a present field's value is cast
                // to String and set as is.
                getDescricao().setText(descricao == null ? "" : (String) descricao.getValue());
            }
            if (getTelefone() != null) {
                CamposTO telefone = ref.getDado(entidade, "telefone");
                getTelefone().setText(telefone == null ? "" : (String) telefone.getValue());
            }
            if (getEmail() != null) {
                CamposTO email = ref.getDado(entidade, "email");
                getEmail().setText(email == null ? "" : (String) email.getValue());
            }
            if (getObservacao() != null) {
                CamposTO observacao = ref.getDado(entidade, "observacao");
                getObservacao().setText(observacao == null ? "" : (String) observacao.getValue());
            }
            if (getTipoReferencia() != null) {
                CamposTO tipoReferencia = ref.getDado(entidade, "tiporeferencia");
                // When the field or its value is absent, the item with key "0" is selected.
                getTipoReferencia().selectItemByChave(tipoReferencia != null && tipoReferencia.getValue() != null ? (String) tipoReferencia.getValue() : "0");
            }
            if (getResponsavel() != null) {
                CamposTO responsavel = ref.getDado(entidade, "responsavel");
                getResponsavel().setText(responsavel == null ? "" : (String) responsavel.getValue());
            }
        }
    }

    @Override
    protected void configureActions() throws Exception {
        // The focus listener strips and reapplies the phone mask so the mask length matches the
        // digit count.
        if (txTelefone.getComponente() != null) {
            txTelefone.getComponente().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Every current watcher is removed before a new MaskFormatter is built for the
                    // field, then the unmasked digits are set again.
                    for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()) {
                        txTelefone.getComponente().removeTextChangedListener(tw);
                    }
                    String telefone = txTelefone.getComponente().getText().toString();
                    telefone = WsMask.unmask(telefone);
                    if (!hasFocus) {
                        // On losing focus, exactly 10 digits get the TELEFONE mask and any other
                        // count, for example 11, gets TELEFONE_9. On gaining focus TELEFONE_9 is
                        // always used.
                        if (telefone.length() == 10) {
                            new MaskFormatter(txTelefone.getComponente(), EnumComponentValidation.TELEFONE.getMask());
                        } else {
                            new MaskFormatter(txTelefone.getComponente(), EnumComponentValidation.TELEFONE_9.getMask());
                        }
                        txTelefone.getComponente().setText(telefone);
                    } else {
                        new MaskFormatter(txTelefone.getComponente(), EnumComponentValidation.TELEFONE_9.getMask());
                        txTelefone.getComponente().setText(telefone);
                    }
                }
            });

        }
    }

    @Override
    protected void configureHandler() throws Exception {
        // The handler comes from whichever activity ActivityAtualHolder reports as current, cast
        // to IActivity.
        AndroidHandlerValidation handler = ((AndroidHandlerValidation) ((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler());
        if (txDescricao.getComponente() != null) {
            // The label text at this moment is registered as the field's display name, so it
            // reflects whatever configureComponentes set if that ran first. Only the input is
            // null-checked; the matching label component is dereferenced directly.
            handler.add(txDescricao.getChave(), lbTxDescricao.getComponente().getText(), txDescricao.getComponente());
        }
        if (txTelefone.getComponente() != null) {
            handler.add(txTelefone.getChave(), lbTxTelefone.getComponente().getText(), txTelefone.getComponente());
        }
        if (txEmail.getComponente() != null) {
            handler.add(txEmail.getChave(), lbTxEmail.getComponente().getText(), txEmail.getComponente());
        }
        if (txObservacao.getComponente() != null) {
            handler.add(txObservacao.getChave(), lbTxObservacao.getComponente().getText(), txObservacao.getComponente());
        }
        if (spnTipoReferencia.getComponente() != null) {
            handler.add(spnTipoReferencia.getChave(), lbSpnTipoReferencia.getComponente().getText(), spnTipoReferencia.getComponente());
        }
        if (txResponsavel.getComponente() != null) {
            handler.add(txResponsavel.getChave(), lbTxResponsavel.getComponente().getText(), txResponsavel.getComponente());
        }
    }

    /**
     * Each getter returns the wrapped widget; callers throughout this class treat null as meaning
     * the field is not present.
     */
    public WsEditText getDescricao() {
        return txDescricao.getComponente();
    }

    public WsEditText getTelefone() {
        return txTelefone.getComponente();
    }

    public WsEditText getEmail() {
        return txEmail.getComponente();
    }

    public WsTextArea getObservacao() {
        return txObservacao.getComponente();
    }

    public WsSpinner getTipoReferencia() {
        return spnTipoReferencia.getComponente();
    }

    public WsEditText getResponsavel() {
        return txResponsavel.getComponente();
    }

    /**
     * Copies each present input into the shared reference data under its component's entity and
     * field.
     */
    public void salvarDados() throws Exception {

        if (getDescricao() != null) {
            context.altera(txDescricao, getDescricao().getText().toString());
        }
        if (getTelefone() != null) {
            context.altera(txTelefone, getTelefone().getText().toString());
        }
        if (getEmail() != null) {
            context.altera(txEmail, getEmail().getText().toString());
        }
        if (getObservacao() != null) {
            context.altera(txObservacao, getObservacao().getText().toString());
        }
        if (getTipoReferencia() != null) {
            // The spinner stores the selected item's id under tiporeferencia, and its description
            // is added separately as descricaotiporeferencia.
            String selecionado = getTipoReferencia().getSelectedItem().getId();
            context.altera(spnTipoReferencia, selecionado);
            context.adiciona("localreferencia", "descricaotiporeferencia", getTipoReferencia().getSelectedItem().getDescricao());
        }
        if (getResponsavel() != null) {
            context.altera(txResponsavel, getResponsavel().getText().toString());
        }
    }
}
