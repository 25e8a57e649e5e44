/*
 * Builds the scrollable header form of a homologation record and reports the user's edits to the
 * activity. The caller loads the contact and product lists, then calls preencheDadosIniciais. That
 * method keeps the record's flags, writes its values into the fields on the UI thread, enables or
 * disables fields by those flags, and attaches the listeners about 100 ms later. From then on,
 * each change to contact, frota, modelo, produto or objetivo goes to the matching alterar method
 * of the activity, while the atualizar methods let outside code set single fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * UI relacionado ao Cabecalho.
 */
public class HomologacaoProdutoCabecalhoView extends WsLinearLayout {

    private HomologacaoProdutoActivity mActivity;
    private WsLinearLayout mContentView;

    /**
     * Client and place are read-only: they are disabled at creation, and nothing in this class
     * enables them again.
     */
    private WsEditText txtCliente;
    private WsEditText txtLocal;
    private WsSpinner cmbContato;
    private WsEditText txtFrota;
    private WsEditText txtModelo;
    private WsSpinner cmbProduto;

    protected WsTextArea txtObjetivo;

    /**
     * Copied from the record in preencheDadosIniciais before the UI fill runs, so configureCampos
     * sees the latest record's flags.
     */
    boolean editavel;
    boolean finalizado;
    boolean produtoEditavel;

    public HomologacaoProdutoCabecalhoView(HomologacaoProdutoActivity activity) {
        super(activity);
        mActivity = activity;
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        initGUI();
    }

    /**
     * Lays out a vertical column of label and field pairs with 16 dp padding, inside a horizontal
     * row, inside a scroll view that fills this view by weight.
     */
    private void initGUI(){

        mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsLinearLayout.HORIZONTAL);

        int dp16 =  mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_16);
        WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
        mLayoutCampos.setPadding(dp16,dp16,dp16,dp16);
        mLayoutCampos.setOrientation(WsLinearLayout.VERTICAL);

        txtCliente = new WsEditText(mActivity);
        txtCliente.setEnabled(false);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity,"cliente",true, 1),0);
        mLayoutCampos.addViewMatchWrap(txtCliente);

        txtLocal = new WsEditText(mActivity);
        txtLocal.setEnabled(false);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity,"local",true, 1),0);
        mLayoutCampos.addViewMatchWrap(txtLocal);

        cmbContato = new WsSpinner(mActivity);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity,"contato",true, 1),0);
        mLayoutCampos.addViewMatchWrap(cmbContato);

        txtFrota = new WsEditText(mActivity);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity,"frota",true, 1),0);
        mLayoutCampos.addViewMatchWrap(txtFrota);

        txtModelo = new WsEditText(mActivity);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity, "homologacao.modelo.label",true, 1),0);
        mLayoutCampos.addViewMatchWrap(txtModelo);

        cmbProduto = new WsSpinner(mActivity);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity, "homologacao.produto.label",true, 1),0);
        mLayoutCampos.addViewMatchWrap(cmbProduto);

        txtObjetivo = new WsTextArea(mActivity);
        mLayoutCampos.addViewMatchWrap(new WsLabel(mActivity, "objetivo",true, 1),0);
        mLayoutCampos.addViewMatchWrap(txtObjetivo);

        mContentView.addViewMatchWrap(mLayoutCampos,1);

        WsScrollView scrollView = new WsScrollView(mActivity);
        scrollView.addView(mContentView, WsParamsUtils.MATCH_WRAP);

        addViewMatchWrap(scrollView , 1);

    }

    /**
     * The listeners are registered inside a posted runnable, so they take effect only after the
     * messages already queued on this thread have run.
     */
    public void configureActions(){

        new Handler().post(new Runnable(){
            @Override
            public void run() {

                cmbContato.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                        // Reads the spinner's current selection, not the position argument; an
                        // empty selection sends null as the contact id.
                        ComboTO comboTO = cmbContato.getSelectedItem();
                        String idContato = comboTO == null ? null : comboTO.getId();
                        mActivity.alterarContato(idContato);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) { }
                });


                txtFrota.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Sends the whole text after each edit, so typing "AB" calls alterarFrota
                        // twice, first with "A" and then with "AB".
                        if (txtFrota != null) {
                            String frota = txtFrota.getEditableText().toString();
                            mActivity.alterarFrota(frota);
                        }
                    }
                });

                txtModelo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // As with frota, the full text goes to alterarModelo after every change.
                        if (txtModelo != null) {
                            String modelo = txtModelo.getEditableText().toString();
                            mActivity.alterarModelo(modelo);
                        }
                    }
                });


                cmbProduto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                        // As with contact, a missing product selection is reported as a null id.
                        ComboTO comboTO = cmbProduto.getSelectedItem();
                        String idProduto = comboTO == null ? null : comboTO.getId();
                        mActivity.alterarProduto(idProduto);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) { }
                });


                txtObjetivo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The text area's getText value goes to alterarObjetivo after every
                        // change.
                        if (txtObjetivo != null) {
                            String objetivo = txtObjetivo.getText();
                            mActivity.alterarObjetivo(objetivo);
                        }
                    }
                });
            }
        });
    }

    /**
     * Call this after atualizarContatoList and atualizarProdutoList, because contact and product
     * are selected by id among the loaded items. dados must not be null, since its flags are read
     * at once on the calling thread.
     */
    public void preencheDadosIniciais(final HomologacaoProdutoTO dados){

        editavel = dados.isEditavel();
        produtoEditavel = dados.isProdutoEditavel();
        finalizado = dados.isFinalizado();

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text fields are filled before the text watchers are registered, so this fill
                // does not reach alterarFrota, alterarModelo or alterarObjetivo.
                txtCliente.setText(dados.getParceiro());
                txtLocal.setText(dados.getLocal());
                atualizarContato(dados.getIdContato());
                atualizarFrota(dados.getFrota());
                atualizarModelo(dados.getModelo());
                atualizarProduto(dados.getIdProduto());
                atualizarObjetivo(dados.getObjetivo());
                configureCampos();
            }
        });


        // Listeners are attached only after the initial values are filled in
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay lets the fill posted above run first; configureActions then
                // posts once more before it registers the listeners.
                configureActions();
            }
        }, 100);
    }

    /**
     * Fields stay editable only when the record is editable and not finished. With editavel true
     * and finalizado true, or editavel false, all five editable fields are disabled. With editavel
     * true and finalizado false, they keep their state, and produto is enabled only if
     * produtoEditavel is true.
     */
    public void configureCampos(){

        if (!(editavel && !finalizado)) {
            desabilitarCampos();
        } else {
            cmbProduto.setEnabled(produtoEditavel);
        }
    }

    /**
     * Disables the five user-editable fields; cliente and local are already disabled.
     */
    public void desabilitarCampos(){
        cmbContato.setEnabled(false);
        txtFrota.setEnabled(false);
        txtModelo.setEnabled(false);
        cmbProduto.setEnabled(false);
        txtObjetivo.setEnabled(false);
    }

    /**
     * Loads the contact choices that atualizarContato later selects from by id.
     */
    public void atualizarContatoList(List<ComboTO> contatoList){
        cmbContato.setDados(contatoList);
    }

    public void atualizarProdutoList(List<ComboTO> produtoList){
        cmbProduto.setDados(produtoList);
    }

    /**
     * Selects the contact whose key matches the id; used both in the initial fill and by the frame
     * when the activity reports a new contact.
     */
    public void atualizarContato(String idContato){
        cmbContato.selectItemByChave(idContato);
    }

    /**
     * Once the listeners are attached, setting the text here also calls alterarFrota with the new
     * value.
     */
    public void atualizarFrota(String frota){
        txtFrota.setText(frota);
    }

    /**
     * Once the listeners are attached, this also reports the new text through alterarModelo.
     */
    public void atualizarModelo(String modelo){
        txtModelo.setText(modelo);
    }

    /**
     * Selects the product whose key matches the id; used in the initial fill and by the frame's
     * atualizarProduto.
     */
    public void atualizarProduto(String idProduto){
        cmbProduto.selectItemByChave(idProduto);
    }

    public void atualizarObjetivo(String objetivo){
        txtObjetivo.setText(objetivo);
    }

}
