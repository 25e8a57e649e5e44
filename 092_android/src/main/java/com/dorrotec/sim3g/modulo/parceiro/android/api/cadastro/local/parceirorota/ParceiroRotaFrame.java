/*
 * Builds the route tab of a location registration screen as a scrolling vertical form: a
 * frequency-type spinner, seven numeric visit fields (one per weekday), seven delivery checkboxes
 * and a free-text notes area. getRootView must be called first, because it creates every widget
 * that getDados, atualizaItemParceiroRota and configureActions later touch. getDados reads the
 * widgets into a new ParceiroRotaTO, and atualizaItemParceiroRota writes a ParceiroRotaTO back
 * into them. Delivery days travel between the two as a string of day digits, each followed by '#'.
 * User edits are reported through the shared EscutaModificacoes, and four widgets are registered
 * in the activity's mapConfigRota under EWSTutorialControle keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.parceirorota;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILocalFacadeListener only to be usable as a listener; every callback in the interface
 * is left empty here, so the frame's state changes only through getRootView,
 * atualizaItemParceiroRota and user input.
 */
public class ParceiroRotaFrame implements ILocalFacadeListener{

    /**
     * Supplies the Context for every widget and owns mapConfigRota, which getCorpo fills with
     * tutorial entries.
     */
    private CadastroLocalActivity activity;
    /**
     * Hidden field that carries the record id as text from atualizaItemParceiroRota to getDados;
     * it is never added to a layout, so the user cannot see or edit it.
     */
    private WsEditText idParcieroRota;
    private LinearLayout layRootTelaParceiroRota;
    private LinearLayout layoutVisitaGeral;
    private WsSpinner spnTipoFrequencia;
    /**
     * Shared with the caller through the constructor; every listener set in configureActions calls
     * setModificado(true) on it, and nothing here ever resets it to false.
     */
    EscutaModificacoes escuta;
    /**
     * Frequency options from the initial location data; stays null when loading them threw in
     * getCorpo.
     */
    private List<ComboTO> tipoFrequenciaList;
    private WsEditTextNumericoTeclado edtSegunda;
    private WsEditTextNumericoTeclado edtTerca;
    private WsEditTextNumericoTeclado edtQuarta;
    private WsEditTextNumericoTeclado edtQuinta;
    private WsEditTextNumericoTeclado edtSexta;
    private WsEditTextNumericoTeclado edtSabado;
    private WsEditTextNumericoTeclado edtDomingo;
    private WsCheckBox ckSegunda;
    private WsCheckBox ckTerca;
    private WsCheckBox ckQuarta;
    private WsCheckBox ckQuinta;
    private WsCheckBox ckSexta;
    private WsCheckBox ckSabado;
    private WsCheckBox ckDomingo;
    private LinearLayout layoutEntregaGeral;
    private WsLabel lblObservacao;
    private WsTextArea txObs;


    /**
     * Only stores the references; no widget exists until getRootView runs, so calling getDados or
     * atualizaItemParceiroRota before it fails on null fields.
     */
    public ParceiroRotaFrame(CadastroLocalActivity activity,EscutaModificacoes escuta){
        this.activity=activity;
        this.escuta = escuta;
    }

    /**
     * Método responsável por criar os widgets.
     */
    public ViewGroup getRootView() {
        // Wraps the form in a scroll view so the long column of rows can scroll on small screens;
        // the body fills the width and takes only the height it needs.
        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Must follow getCorpo, because the listeners it installs reference the widgets that
        // getCorpo creates.
        configureActions();
        return layScroll;
    }

    /**
     * Método responsável por montar o conteúdo da tela.
     */
    private View getCorpo() {
        // Vertical root that receives every section in display order: visit label, frequency
        // spinner, visit grid, delivery label, delivery grid, notes label and notes area.
        layRootTelaParceiroRota = new LinearLayout(activity);
        layRootTelaParceiroRota.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        layRootTelaParceiroRota.setOrientation(LinearLayout.VERTICAL);
        layRootTelaParceiroRota.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layRootTelaParceiroRota.setPadding(10, 0, 10, 00);

        // Created but deliberately left out of the layout, and also hidden with GONE, so it only
        // serves as storage for the id.
        idParcieroRota = new WsEditText(activity);
        idParcieroRota.setVisibility(View.GONE);


        WsLabel lblGradeVisita = new WsLabel(activity, AppMessages.get("grade.visita.sem.pontos"));
        lblGradeVisita.setPadding(5, 5, 5, 5);
        lblGradeVisita.setWsLabelStyle(1);

        layRootTelaParceiroRota.addView(lblGradeVisita);

        //spinner tipoFrequencia
        try {
            // Any failure while reading the initial data is logged and turns into a null list, so
            // building the screen goes on instead of aborting.
            tipoFrequenciaList = CadastroParceiroContext.getDadosIniciaisLocal().getTipoFrequenciaList();
        } catch (Exception e) {
            tipoFrequenciaList = null;
            Log.getLogger(this.getClass()).error(e.getMessage());
        }
        WsLabel lblTipoFrequencia = new WsLabel(activity, AppMessages.get("tipo.frequencia.sem.pontos"));
        lblTipoFrequencia.setWsLabelStyle(1);
        lblTipoFrequencia.setPadding(5, 5, 5, 5);
        // With a null list the spinner is built from ModelUtil.configureComboToList applied to an
        // empty list, so the widget always receives a non-null list.
        spnTipoFrequencia = new WsSpinner(activity, tipoFrequenciaList == null ? ModelUtil.configureComboToList(new ArrayList<ComboTO>(), false, true) : tipoFrequenciaList);
        layRootTelaParceiroRota.addView(lblTipoFrequencia);
        layRootTelaParceiroRota.addView(spnTipoFrequencia);
        // Registers the spinner in the tutorial map, keyed by the enum constant's toString and
        // built with the same constant as its code.
        activity.mapConfigRota.put(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_cboTipoFrequencia.toString(),WSTutorialConfiguracao.builder.view(spnTipoFrequencia).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_cboTipoFrequencia).build());



        // Visit grid: one horizontal row per weekday, each holding a label and a numeric field
        // that share the row through the same 0.5F-weight layout params.
        layoutVisitaGeral = new LinearLayout(activity);
        layoutVisitaGeral.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout lay = new WsLinearLayout(activity);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblsegunda = new WsLabel(activity, AppMessages.get("segunda.feira"));
        lblsegunda.setPadding(5, 5, 5, 5);
        lblsegunda.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblsegunda.setWsLabelStyle(1);
        lay.addView(lblsegunda);

        // Numeric field built with the quantity decimal-places setting from DecimalUtils; getDados
        // later parses its text with Long.valueOf, so only whole-number text survives that step.
        edtSegunda = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtSegunda.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        // TYPE_NULL stops a system input method from editing the field directly, so text reaches
        // it only through the widget's own handling or setText.
        edtSegunda.setInputType(InputType.TYPE_NULL);
        // The same three-digit cap is applied to every weekday field.
        edtSegunda.setMaxDigitos(3);
        lay.addView(edtSegunda);
        layoutVisitaGeral.addView(lay);

        // Each remaining weekday row repeats the Monday row exactly: label, 0.5F weights,
        // TYPE_NULL and a three-digit cap; a change to one row usually needs the same change in
        // all seven.
        WsLinearLayout lay1 = new WsLinearLayout(activity);
        lay1.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblTerca = new WsLabel(activity, AppMessages.get("terca.feira"));
        lblTerca.setPadding(5, 5, 5, 5);
        lblTerca.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblTerca.setWsLabelStyle(1);
        lay1.addView(lblTerca);

        edtTerca = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtTerca.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtTerca.setInputType(InputType.TYPE_NULL);
        edtTerca.setMaxDigitos(3);
        lay1.addView(edtTerca);
        layoutVisitaGeral.addView(lay1);

        WsLinearLayout lay2 = new WsLinearLayout(activity);
        lay2.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblQuarta = new WsLabel(activity, AppMessages.get("quarta.feira"));
        lblQuarta.setPadding(5, 5, 5, 5);
        lblQuarta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblQuarta.setWsLabelStyle(1);
        lay2.addView(lblQuarta);

        edtQuarta = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtQuarta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtQuarta.setInputType(InputType.TYPE_NULL);
        edtQuarta.setMaxDigitos(3);
        lay2.addView(edtQuarta);
        layoutVisitaGeral.addView(lay2);

        WsLinearLayout lay3 = new WsLinearLayout(activity);
        lay3.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblQuinta = new WsLabel(activity, AppMessages.get("quinta.feira"));
        lblQuinta.setPadding(5, 5, 5, 5);
        lblQuinta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblQuinta.setWsLabelStyle(1);
        lay3.addView(lblQuinta);

        edtQuinta = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtQuinta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtQuinta.setInputType(InputType.TYPE_NULL);
        edtQuinta.setMaxDigitos(3);
        lay3.addView(edtQuinta);
        layoutVisitaGeral.addView(lay3);

        WsLinearLayout lay4 = new WsLinearLayout(activity);
        lay4.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblSexta = new WsLabel(activity, AppMessages.get("sexta.feira"));
        lblSexta.setPadding(5, 5, 5, 5);
        lblSexta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblSexta.setWsLabelStyle(1);
        lay4.addView(lblSexta);

        edtSexta = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtSexta.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtSexta.setInputType(InputType.TYPE_NULL);
        edtSexta.setMaxDigitos(3);
        lay4.addView(edtSexta);
        layoutVisitaGeral.addView(lay4);

        WsLinearLayout lay5 = new WsLinearLayout(activity);
        lay5.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblSabado = new WsLabel(activity, AppMessages.get("sabado"));
        lblSabado.setPadding(5, 5, 5, 5);
        lblSabado.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblSabado.setWsLabelStyle(1);
        lay5.addView(lblSabado);

        edtSabado = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtSabado.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtSabado.setInputType(InputType.TYPE_NULL);
        edtSabado.setMaxDigitos(3);
        lay5.addView(edtSabado);
        layoutVisitaGeral.addView(lay5);

        WsLinearLayout lay6 = new WsLinearLayout(activity);
        lay6.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblDomingo = new WsLabel(activity, AppMessages.get("domingo"));
        lblDomingo.setPadding(5, 5, 5, 5);
        lblDomingo.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        lblDomingo.setWsLabelStyle(1);
        lay6.addView(lblDomingo);

        edtDomingo = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        edtDomingo.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        edtDomingo.setInputType(InputType.TYPE_NULL);
        edtDomingo.setMaxDigitos(3);
        lay6.addView(edtDomingo);
        layoutVisitaGeral.addView(lay6);

        // The visit grid is added after the spinner, so it shows below it; the grid itself is then
        // registered for the tutorial as a whole.
        layRootTelaParceiroRota.addView(layoutVisitaGeral);
        activity.mapConfigRota.put(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_lytVisitaGeral.toString(),WSTutorialConfiguracao.builder.view(layoutVisitaGeral).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_lytVisitaGeral).build());



        // Header for the delivery grid, styled like the other section labels through
        // setWsLabelStyle(1).
        WsLabel lblGradeEntrega = new WsLabel(activity, AppMessages.get("grade.entrega.sem.pontos"));
        lblGradeEntrega.setPadding(5, 5, 5, 5);
        lblGradeEntrega.setWsLabelStyle(1);

        layRootTelaParceiroRota.addView(lblGradeEntrega);


        // Delivery grid: one checkbox per row, top to bottom from ckSegunda to ckDomingo. This
        // order matches the digits 1 to 7 that getDados writes for them.
        layoutEntregaGeral = new LinearLayout(activity);
        layoutEntregaGeral.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout lay7 = new WsLinearLayout(activity);
        lay7.setOrientation(LinearLayout.HORIZONTAL);

        ckSegunda = new WsCheckBox(activity);
        ckSegunda.setText("segunda.feira");
        // Checkbox text is forced to black rather than taken from a theme.
        ckSegunda.setTextColor(Color.BLACK);
        lay7.addView(ckSegunda);
        layoutEntregaGeral.addView(lay7);

        WsLinearLayout lay8 = new WsLinearLayout(activity);
        lay8.setOrientation(LinearLayout.HORIZONTAL);
        ckTerca = new WsCheckBox(activity);
        ckTerca.setText("terca.feira");
        ckTerca.setTextColor(Color.BLACK);
        lay8.addView(ckTerca);
        layoutEntregaGeral.addView(lay8);

        WsLinearLayout lay9 = new WsLinearLayout(activity);
        lay9.setOrientation(LinearLayout.HORIZONTAL);
        ckQuarta = new WsCheckBox(activity);
        ckQuarta.setText("quarta.feira");
        ckQuarta.setTextColor(Color.BLACK);
        lay9.addView(ckQuarta);
        layoutEntregaGeral.addView(lay9);

        WsLinearLayout lay10 = new WsLinearLayout(activity);
        lay10.setOrientation(LinearLayout.HORIZONTAL);
        ckQuinta = new WsCheckBox(activity);
        ckQuinta.setText("quinta.feira");
        ckQuinta.setTextColor(Color.BLACK);
        lay10.addView(ckQuinta);
        layoutEntregaGeral.addView(lay10);

        WsLinearLayout lay11 = new WsLinearLayout(activity);
        lay11.setOrientation(LinearLayout.HORIZONTAL);
        ckSexta = new WsCheckBox(activity);
        ckSexta.setText("sexta.feira");
        ckSexta.setTextColor(Color.BLACK);
        lay11.addView(ckSexta);
        layoutEntregaGeral.addView(lay11);

        WsLinearLayout lay12 = new WsLinearLayout(activity);
        lay12.setOrientation(LinearLayout.HORIZONTAL);
        ckSabado = new WsCheckBox(activity);
        ckSabado.setText("sabado");
        ckSabado.setTextColor(Color.BLACK);
        lay12.addView(ckSabado);
        layoutEntregaGeral.addView(lay12);

        WsLinearLayout lay13 = new WsLinearLayout(activity);
        lay13.setOrientation(LinearLayout.HORIZONTAL);
        ckDomingo = new WsCheckBox(activity);
        ckDomingo.setText("domingo");
        ckDomingo.setTextColor(Color.BLACK);
        lay13.addView(ckDomingo);
        layoutEntregaGeral.addView(lay13);

        layRootTelaParceiroRota.addView(layoutEntregaGeral);
        // Registers the whole delivery grid, not the single checkboxes, as one tutorial target.
        activity.mapConfigRota.put(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_lytGradeEntrega.toString(),WSTutorialConfiguracao.builder.view(layoutEntregaGeral).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_lytGradeEntrega).build());


        lblObservacao = new WsLabel(activity, AppMessages.get("label.observacao.sempontos"));
        lblObservacao.setPadding(5, 5, 5, 5);
        lblObservacao.setWsLabelStyle(1);
        layRootTelaParceiroRota.addView(lblObservacao);

        // Notes area that starts empty; its text is copied unchanged into the TO's observacao by
        // getDados.
        txObs = new WsTextArea(activity,"",4000,true,true);
        layRootTelaParceiroRota.addView(txObs);
        // Unlike the other three tutorial entries, this one also passes Gravity.TOP to the
        // builder.
        activity.mapConfigRota.put(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_txaObservacao.toString(),WSTutorialConfiguracao.builder.view(txObs).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_txaObservacao).gravity(Gravity.TOP).build());




        // getRootView places this root inside the scroll view.
        return layRootTelaParceiroRota;
    }
    /**
     * Builds a fresh ParceiroRotaTO from the current widget values. An empty text field leaves its
     * property unset instead of writing zero, so a new record with no hidden id goes out without
     * setIdParceiroRota. Long.valueOf throws NumberFormatException for any non-empty text that is
     * not a whole number.
     */
    public ParceiroRotaTO getDados(){
        ParceiroRotaTO to = new ParceiroRotaTO();

        if(idParcieroRota.getText().length()>0){
            to.setIdParceiroRota(Long.valueOf(idParcieroRota.getText().toString()));
        }
        // Stores toString of the selected item. atualizaItemParceiroRota later looks the value up
        // by ComboTO descricao, so reloading restores the selection only when this toString equals
        // that descricao. A spinner with no selected item would make this line throw.
        to.setTipoFrequencia(spnTipoFrequencia.getSelectedItem().toString());
        // The seven weekday fields follow the same rule: text present gives a Long, empty text
        // leaves the day unset.
        if(edtSegunda.getText().length()>0){
            to.setSegundaFeira(Long.valueOf(edtSegunda.getText().toString()));
        }
        if(edtTerca.getText().length()>0){
            to.setTercaFeira(Long.valueOf(edtTerca.getText().toString()));
        }
        if(edtQuarta.getText().length()>0){
            to.setQuartaFeira(Long.valueOf(edtQuarta.getText().toString()));
        }

        if(edtQuinta.getText().length()>0){
            to.setQuintaFeira(Long.valueOf(edtQuinta.getText().toString()));
        }
        if(edtSexta.getText().length()>0){
            to.setSextaFeira(Long.valueOf(edtSexta.getText().toString()));
        }
        if(edtSabado.getText().length()>0){
            to.setSabado(Long.valueOf(edtSabado.getText().toString()));
        }
        if(edtDomingo.getText().length()>0){
            to.setDomingo(Long.valueOf(edtDomingo.getText().toString()));
        }
        // Encodes the checked delivery days in fixed order, ckSegunda as 1 through ckDomingo as 7,
        // each followed by '#'. For example, ckSegunda, ckQuarta and ckDomingo checked give
        // "1#3#7#", and no box checked gives the empty string.
        StringBuilder diasEntrega = new StringBuilder();
        if(ckSegunda.isChecked()){
            diasEntrega.append("1#");
        }
        if(ckTerca.isChecked()){
            diasEntrega.append("2#");
        }
        if(ckQuarta.isChecked()){
            diasEntrega.append("3#");
        }
        if(ckQuinta.isChecked()){
            diasEntrega.append("4#");
        }
        if(ckSexta.isChecked()){
            diasEntrega.append("5#");
        }
        if(ckSabado.isChecked()){
            diasEntrega.append("6#");
        }
        if(ckDomingo.isChecked()){
            diasEntrega.append("7#");
        }
        to.setDiasEntrega(diasEntrega.toString());

        // Notes are always set, even when empty.
        to.setObservacao(txObs.getText().toString());
        return to;
    }
    /**
     * Copies a ParceiroRotaTO into the widgets; getRootView must have run first. Each Long is
     * shown through String.valueOf, and the id goes into the hidden field so that a later getDados
     * sends the same id back.
     */
    public void atualizaItemParceiroRota(ParceiroRotaTO dados) {

        idParcieroRota.setText(String.valueOf(dados.getIdParceiroRota()));
        // Finds the spinner position whose descricao equals the stored frequency; an unknown or
        // null value selects position 0.
        spnTipoFrequencia.setSelection(buscaPosicaoListaPelaString(spnTipoFrequencia.getDados(), dados.getTipoFrequencia()));
        edtSegunda.setText(String.valueOf(dados.getSegundaFeira()));
        edtTerca.setText(String.valueOf(dados.getTercaFeira()));
        edtQuarta.setText(String.valueOf(dados.getQuartaFeira()));
        edtQuinta.setText(String.valueOf(dados.getQuintaFeira()));
        edtSexta.setText(String.valueOf(dados.getSextaFeira()));
        edtSabado.setText(String.valueOf(dados.getSabado()));
        edtDomingo.setText(String.valueOf(dados.getDomingo()));
        // A null delivery string is treated as empty, so no checkbox is touched.
        String diasEntrega= dados.getDiasEntrega() != null ? dados.getDiasEntrega(): "";
         // Each digit is checked with contains, so the '#' separators play no part. For example,
         // "1#3#7#" checks ckSegunda, ckQuarta and ckDomingo. Boxes are only ever set to checked
         // here, never cleared.
         if(diasEntrega.contains("1")){
             ckSegunda.setChecked(true);
         }
        if(diasEntrega.contains("2")){
            ckTerca.setChecked(true);
        }
        if(diasEntrega.contains("3")){
            ckQuarta.setChecked(true);
        }
        if(diasEntrega.contains("4")){
            ckQuinta.setChecked(true);
        }
        if(diasEntrega.contains("5")){
            ckSexta.setChecked(true);
        }
        if(diasEntrega.contains("6")){
            ckSabado.setChecked(true);
        }
        if(diasEntrega.contains("7")){
            ckDomingo.setChecked(true);
        }
        // A null note is shown as an empty area.
        txObs.setText(dados.getObservacao() != null ? dados.getObservacao() : "");


    }

    /**
     * Linear search for the first entry whose descricao equals the given text exactly (compareTo
     * == 0), skipping entries with a null descricao. With descriptions [A, B, C], "B" returns 1,
     * while "Z" or a null descricao returns 0, the same result as a match on the first entry. The
     * list must be non-null whenever descricao is non-null.
     */
    private int buscaPosicaoListaPelaString(List<ComboTO> lista, String descricao) {
        if(descricao != null){
            for (int i = 0; i < lista.size(); i++) {
                if (lista.get(i).getDescricao() != null && lista.get(i).getDescricao().compareTo(descricao) == 0) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Posting to the main Looper's Handler runs the registration later on the UI thread, not
     * inside getRootView. Every listener only raises the shared modified flag and changes no
     * widget value.
     */
    private void configureActions() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Ignores the first selection callback and reselection of the current position;
                // any move to a different position marks the form modified. Trace: the first call
                // at position 3 only clears isPrimeiraVez and records 3; a later call at 3 does
                // nothing; a call at 1 sets modified and records 1.
                spnTipoFrequencia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Per-listener state, held inside the anonymous class so it persists between
                    // callbacks.
                    int posicaoSelecionada = 0;
                    boolean isPrimeiraVez = true;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(isPrimeiraVez || posicaoSelecionada == position){
                            isPrimeiraVez=false;
                        } else{
                            escuta.setModificado(true);
                        }
                        if(posicaoSelecionada != position){
                            posicaoSelecionada = position;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Any key event on the field, whether press or release, marks the form modified.
                // Returning false leaves the event unconsumed, so the field still handles the key.
                // The other six weekday fields use identical listeners.
                edtSegunda.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtTerca.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtQuarta.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtQuinta.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtSexta.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtSabado.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
                edtDomingo.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });

                // Fires on every change of checked state, including changes made by setChecked,
                // and marks the form modified. All seven checkboxes use the same listener.
                ckSegunda.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckTerca.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckQuarta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckQuinta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckSexta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckSabado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                ckDomingo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        escuta.setModificado(true);
                    }
                });
                // The notes area uses the same key-event rule as the weekday fields: flag
                // modified, then return false so typing still reaches the area.
                txObs.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        escuta.setModificado(true);
                        return false;
                    }
                });
            }
        });
    }

    /**
     * From here on, every ILocalFacadeListener callback is an empty body, so none of these facade
     * notifications change this frame's widgets or state.
     */
    @Override
    public void atualizaReferencias(List<TableTO> referencias) throws Exception {

    }

    @Override
    public void atualizaContatos(List<TableTO> contatos) throws Exception {

    }

    @Override
    public void atualizaTelefone(TelefoneTO telefone) throws Exception {

    }

    @Override
    public void atualizaTelefones(List<TableTO> telefones) throws Exception {

    }

    @Override
    public void atualizaEmail(EmailTO to) throws Exception {

    }

    @Override
    public void atualizaEmails(List<TableTO> emails) throws Exception {

    }

    @Override
    public void atualizaTelefonePadrao(TelefoneTO telefone) throws Exception {

    }

    @Override
    public void atualizaEmailPadrao(EmailTO email) throws Exception {

    }

    @Override
    public void atualizaTipoLocais(List<ComboTO> tipoLocais) throws Exception {

    }

    @Override
    public void atualizaTipologias(List<ComboTO> tipologias) throws Exception {

    }

    @Override
    public void atualizaCidades(List<ComboTO> cidades) throws Exception {

    }

    @Override
    public void atualizaLocais(List<TableTO> locais) throws Exception {

    }

    @Override
    public void atualizaComissoes(List<TableTO> comissoes) throws Exception {

    }

    @Override
    public void atualizaFiliais(List<ComboTO> filiais, List<ComboTO> distancias) throws Exception {

    }

    @Override
    public void atualizaTabelaPrecoList(List<ComboTO> tabelaPrecoList) {

    }

    @Override
    public void atualizaTabelaPreco(ComboTO tabela) {

    }

    @Override
    public void atualizaPesquisaTabelaPreco(List<ComboTO> tabelaPrecoList) {

    }

    @Override
    public void atualizaPesquisaCondicaoPagamento(List<ComboTO> condicaoPagamentoList) {

    }

    @Override
    public void atualizaCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {

    }

    @Override
    public void atualizaCondicaoPagamento(ComboTO condicaoPagamento) {

    }

    @Override
    public void atualizaTipoCobrancaList(List<ComboTO> tipoCobrancaList) {

    }

    @Override
    public void atualizaPesquisaTipoCobranca(List<ComboTO> tipoCobrancaList) {

    }

    @Override
    public void atualizaTipoCobranca(ComboTO tipoCobranca) {

    }

    @Override
    public void atualizaContato(TableTO contato) throws Exception {

    }

    @Override
    public void atualizaPesquisaFilial(List<ComboTO> filiais) {

    }

    @Override
    public void atualizaPesquisaProfissional(List<ComboTO> profissionais) {

    }

    @Override
    public void atualizaProfissionais(List<ComboTO> profissionais) throws Exception {

    }

    @Override
    public void atualizaReferencia(TableTO referencia) throws Exception {

    }

    @Override
    public void atualizaComissaoProfissionais(List<ComboTO> profissionais) throws Exception {

    }

    @Override
    public void atualizaComissaoFiliais(List<ComboTO> filiais) throws Exception {

    }

    /**
     * Empty here; the frequency list is read directly from CadastroParceiroContext in getCorpo
     * instead of through this callback.
     */
    @Override
    public void atualizaDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciaisLocal) {

    }

    @Override
    public void atualizaCidadeList(List<ComboTO> cidades) {

    }

    @Override
    public void atualizaUFs(List<ComboTO> ufs) {

    }

    @Override
    public void atualizaPesquisaLocais(List<TableTO> locais) throws Exception {

    }

    @Override
    public void removerEmailPadrao() {

    }

    @Override
    public void removerTelefonePadrao() {

    }

    @Override
    public void atualizaInscricaoEstadualProdutorRural(String siglaUF, boolean isProdutorRural) {

    }

    @Override
    public void atualizaTipoReferenciaList(List<ComboTO> tipoReferenciaList) {

    }

    @Override
    public void buscaTipoReferenciaList() throws Exception {

    }

    @Override
    public void atualizaSegmentos(List<ComboTO> segmentos) throws Exception {

    }

    public void atualizaRegioes(List<ComboTO> regioes) throws Exception {

    }
}
