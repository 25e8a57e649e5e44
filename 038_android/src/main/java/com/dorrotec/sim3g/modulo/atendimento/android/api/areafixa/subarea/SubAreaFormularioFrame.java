/*
 * Builds a vertical form screen in code for the owning SubAreaFormularioActivity. The form has two
 * spinners and a multi-line text area, with a Cancel/Confirm button bar under them. The
 * constructor creates the views first, then wires the button listeners, then registers the fields
 * with the activity's validation handler. The last two steps read fields that only iniGUI assigns,
 * so that order must stay. The activity supplies the combo lists and saved values through
 * preencheDadosIniciais. Confirm sends the selected ids and the text back to
 * activity.gravarSubAreaCultura, and Cancel closes the screen through the activity's back
 * handling.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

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

public class SubAreaFormularioFrame implements Observer
{
    private final SubAreaFormularioActivity activity;

    /**
     * Root of the whole screen, created once in iniGUI; getRootView hands back this same instance
     * on every call.
     */
    private LinearLayout rootView;

    private WsButton btConfirmar;
    private WsButton btCancelar;

    //Componentes do Formulário
    private WsLabel lbCultura;
    private WsSpinner spCultura;

    private WsLabel lbNivelTecnologico;
    private WsSpinner spNivelTecnologico;

    private WsLabel lbObs;
    private WsTextArea txObs;

    public SubAreaFormularioFrame(SubAreaFormularioActivity subAreaFormularioActivity)
    {
        this.activity = subAreaFormularioActivity;
        // Must run before the next two calls, because they dereference the buttons, labels and
        // inputs it creates.
        iniGUI();
        configureActions();
        configureHandler();
    }

    @Override
    public void update(Observable o, Object arg)
    {
    }

    public View getRootView()
    {
        return rootView;
    }

    private void iniGUI()
    {
        rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // The form takes weight 1 to fill the leftover height, while the button bar keeps weight 0
        // and stays at its own height at the bottom.
        rootView.addView(getFormulario(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
        rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));
    }

    private View getFormulario()
    {
        // The labels and spinners get weight 0 and the text area weight 1, so any spare height in
        // the form goes to the observation area.
        WsLinearLayout layFormulario = new WsLinearLayout(activity);
        layFormulario.setOrientation(LinearLayout.VERTICAL);
        layFormulario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        lbCultura = new WsLabel(activity, "areafixa.subareacultura.label.cultura", true);
        layFormulario.addView(lbCultura, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        spCultura = new WsSpinner(activity);
        layFormulario.addView(spCultura, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        // This label receives text already resolved through AppMessages, while the other two
        // labels receive the raw message key.
        lbNivelTecnologico = new WsLabel(activity, AppMessages.get("agricola.areas.secao.niveltecnologico"), true);
        layFormulario.addView(lbNivelTecnologico, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        spNivelTecnologico = new WsSpinner(activity);
        layFormulario.addView(spNivelTecnologico, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        lbObs = new WsLabel(activity, "areafixa.subareacultura.label.observacao", true);
        layFormulario.addView(lbObs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        // The 4000 passed here matches the limit that preencheDadosIniciais applies again with
        // setMaxLength.
        txObs = new WsTextArea(activity, "", 4000, true, true);
        layFormulario.addView(txObs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        return layFormulario;
    }

    private View getBotoes()
    {
        LinearLayout layBotoesFinais = new LinearLayout(activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        // BOTTOM gravity keeps the buttons at the bottom edge of the bar; both buttons have weight
        // 1 in this horizontal row, so they split its width evenly.
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        btCancelar = new WsButton(activity);
        btCancelar.setTextColor(Color.BLACK);
        btCancelar.setText(AppMessages.get("button.cancelar"));
        btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
        layBotoesFinais.addView(btCancelar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        btConfirmar = new WsButton(activity);
        btConfirmar.setTextColor(Color.BLACK);
        // Unlike Cancel, which sets text resolved by AppMessages, this passes the message key to
        // setTextButton.
        btConfirmar.setTextButton("button.confirmar");
        btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
        layBotoesFinais.addView(btConfirmar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        return layBotoesFinais;
    }

    private void configureActions()
    {
        btConfirmar.setOnClickListener(new OnClickListener()
        {
            // One flag per listener instance: it turns true only after gravarSubAreaCultura
            // returns without throwing, so later taps do nothing. A failed save leaves it false,
            // so the user can tap again and retry.
            boolean isClick = false;

            @Override
            public void onClickHandler(View v) throws Exception
            {
                try
                {
                    if(!isClick)
                    {
                        activity.gravarSubAreaCultura(spCultura.getSelectedItem().getId()
                                , spNivelTecnologico.getSelectedItem().getId()
                                , txObs.getText());
                        isClick = true;
                    }
                }
                catch(Throwable e)
                {
                    // Catching Throwable covers errors as well as exceptions; each one goes to
                    // AndroidExceptionHandler instead of leaving onClickHandler.
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        btCancelar.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClickHandler(View view) throws Exception
            {
                fecharTelaFormulario();
            }
        });
    }

    /**
     * dados must not be null, since its fields are read directly. The lists are loaded into the
     * spinners before selectItemByChave, so the saved keys are looked up among the items just set.
     */
    public void preencheDadosIniciais(List<ComboTO> culturaList, List<ComboTO> nivelList, DadosSubAreaCultura dados)
    {
        spCultura.setDados(culturaList);
        spNivelTecnologico.setDados(nivelList);

        spCultura.selectItemByChave(dados.cultura);
        spNivelTecnologico.selectItemByChave(dados.nivelTecnologico);

        txObs.setText(dados.observacao);
        // The limit is applied after setText, so the saved text is placed first and then capped at
        // the same 4000 used when the area was built.
        txObs.setMaxLength(4000);
    }

    /**
     * The cast assumes the activity's handler is an AndroidHandlerValidation, and a different type
     * throws ClassCastException. Each entry pairs a key with the label's current text and the view
     * to check, so the labels must exist and hold their final text before this runs.
     */
    private void configureHandler()
    {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

        handler.add("cultura", lbCultura.getText().toString(), new View[]{spCultura});
        handler.add("nivelTecnologico", lbNivelTecnologico.getText().toString(), new View[]{spNivelTecnologico});
        handler.add("observacao", lbObs.getText().toString(), new View[]{txObs});
    }

    public void fecharTelaFormulario()
    {
        // Closes by going through the activity's back-press handling instead of finishing
        // directly, so any back logic the activity defines also runs on Cancel.
        activity.onBackPressed();
    }

    /**
     * These getters return the live widgets, so callers can read or change the form directly.
     */
    public WsSpinner getSpCultura()
    {
        return spCultura;
    }

    public WsSpinner getSpNivelTecnologico()
    {
        return spNivelTecnologico;
    }

    public WsTextArea getTxObs()
    {
        return txObs;
    }
}
