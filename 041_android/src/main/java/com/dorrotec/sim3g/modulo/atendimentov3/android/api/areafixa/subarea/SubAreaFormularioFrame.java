/*
 * Builds and wires the widgets of SubAreaFormularioActivity in code: a vertical root holds the
 * form, which takes the spare height, and below it a row with the cancel and confirm buttons. The
 * constructor must run iniGUI before configureActions and configureHandler, because both use the
 * widgets it creates, and configureHandler also needs the activity's handler to exist already. The
 * activity then calls preencheDadosIniciais to load the combos and initial values. When it saves
 * state it reads the widgets back through the getters, and on confirm it receives the selected ids
 * and the text through gravarSubAreaCultura.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubAreaFormularioFrame implements Observer {
    //region:::::::::::::::::::::::::::::::::::::::::::::::::::ATRIBUTOS
    private final SubAreaFormularioActivity activity;

    private LinearLayout rootView;
    private WsButton btConfirmar;
    private WsButton btCancelar;

    private WsSpinner spCultura;
    private WsSpinner spNivelTecnologico;
    private WsTextArea txObs;

    private WsLabel lbCultura;
    private WsLabel lbNivelTecnologico;
    private WsLabel lbObs;
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::CONSTRUTOR
    public SubAreaFormularioFrame(SubAreaFormularioActivity culturaFormularioActivity) {
        this.activity = culturaFormularioActivity;
        // Order required: the actions and the handler reference the buttons, spinners, text area
        // and labels that iniGUI creates.
        iniGUI();
        configureActions();
        configureHandler();
    }
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::GETs
    public View getRootView() {
        return this.rootView;
    }

    private void iniGUI() {
        this.rootView = new LinearLayout(this.activity);
        this.rootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootView.setBackgroundColor(Color.WHITE);
        this.rootView.setOrientation(LinearLayout.VERTICAL);
        // The form has weight 1 and the buttons weight 0, so the form takes all remaining height
        // and the button row keeps its natural height at the bottom.
        this.rootView.addView(this.getFormulario(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        this.rootView.addView(this.getBotoes(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
    }


    private View getFormulario() {
        WsLinearLayout layFormulario = new WsLinearLayout(this.activity);
        layFormulario.setOrientation(LinearLayout.VERTICAL);
        layFormulario.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.lbCultura = new WsLabel(this.activity, "areafixa.subareacultura.label.cultura", true);
        layFormulario.addView(this.lbCultura, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

        this.spCultura = new WsSpinner(this.activity);

        layFormulario.addView(this.spCultura, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

        this.lbNivelTecnologico = new WsLabel(this.activity, AppMessages.get("agricola.areas.secao.niveltecnologico"), true);
        layFormulario.addView(this.lbNivelTecnologico, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

        this.spNivelTecnologico = new WsSpinner(this.activity);
        layFormulario.addView(this.spNivelTecnologico, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

        this.lbObs = new WsLabel(this.activity, "areafixa.subareacultura.label.observacao", true);
        layFormulario.addView(this.lbObs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

        this.txObs = new WsTextArea(this.activity, "", 4000, true, true);
        // The text area is the only form child with weight 1, so it absorbs the form's leftover
        // height while the labels and spinners stay at wrap size.
        layFormulario.addView(this.txObs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        return layFormulario;
    }

    private View getBotoes() {
        LinearLayout layBotoesFinais = new LinearLayout(this.activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);
        this.btCancelar = new WsButton(this.activity);
        this.btCancelar.setTextColor(Color.BLACK);
        this.btCancelar.setText(AppMessages.get("button.cancelar"));
        this.btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
        // Both buttons have weight 1, so they split the row width equally.
        layBotoesFinais.addView(this.btCancelar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        this.btConfirmar = new WsButton(this.activity);
        this.btConfirmar.setTextColor(Color.BLACK);
        this.btConfirmar.setTextButton("button.confirmar");
        this.btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
        layBotoesFinais.addView(this.btConfirmar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return layBotoesFinais;
    }

    private void configureActions() {
        this.btConfirmar.setOnClickListener(new OnClickListener() {
            // This flag belongs to the listener instance and is set only after
            // gravarSubAreaCultura returns normally. A save that throws, for example on validation
            // or parsing, therefore leaves it false and allows a retry, while taps after a
            // successful save are ignored.
            boolean isClick = false;

            @Override
            public void onClickHandler(View v) throws Exception {
                try {
                    if (!isClick) {
                        activity.gravarSubAreaCultura(spCultura.getSelectedItem().getId(),spNivelTecnologico.getSelectedItem().getId(),txObs.getText());
                        isClick = true;
                    }
                } catch (Throwable e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        this.btCancelar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // Cancel goes through the activity's back handling, so it shows the same
                // confirmation as the back key.
                fecharTelaFormulario();
            }
        });

    }

    public void preencheDadosIniciais(List<ComboTO> culturaList, List<ComboTO> nivelList, DadosSubAreaCultura dados){
        // The lists are set before selecting by key, because the selection looks up the key among
        // the loaded items.
        this.spCultura.setDados(culturaList);
        this.spNivelTecnologico.setDados(nivelList);
        this.spCultura.selectItemByChave(dados.cultura);
        this.spNivelTecnologico.selectItemByChave(dados.nivelTecnologico);

        this.txObs.setText(dados.observacao);
        // This limit matches the 4000 passed when the text area was created.
        this.txObs.setMaxLength(4000);
    }

    private void configureHandler() {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
        // The label text read here needs the labels that iniGUI already created; each field name
        // is registered with that text and its widget.
        handler.add("cultura", this.lbCultura.getText().toString(), new View[]{spCultura});
        handler.add("nivelTecnologico", this.lbNivelTecnologico.getText().toString(), new View[]{spNivelTecnologico});
        handler.add("observacao", this.lbObs.getText().toString(), new View[]{txObs});
    }
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::MÉTODOS DA ACTIVITY
    public void fecharTelaFormulario() {
        activity.onBackPressed();
    }
    //endregion

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Together with the next two getters, this is read by the activity's onSaveInstanceState to
     * copy the current selections and text into DadosSubAreaCultura.
     */
    public WsSpinner getSpCultura() {
        return spCultura;
    }

    public WsSpinner getSpNivelTecnologico() {
        return spNivelTecnologico;
    }

    public WsTextArea getTxObs() {
        return txObs;
    }
}
