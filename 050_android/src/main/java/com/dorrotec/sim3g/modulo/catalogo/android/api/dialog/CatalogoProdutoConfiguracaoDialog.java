/*
 * Shows a dialog with two product display switches, one for inverting grid information and one for
 * showing increase and decrease controls. Both are loaded from CatalogoConfiguracaoTO when the
 * dialog is built and again on every show(), and are saved back only on Confirm. Whether the
 * activity uses a grid decides whether the increase and decrease switch is shown and which text
 * the invert switch has. When ECatalogoFrom.menuPrincipal() is true, both switches are hidden. The
 * content sits in a ScrollView.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.util.api.AppMessages;

public class CatalogoProdutoConfiguracaoDialog extends Dialog {

    private Switch tbInverterGradeInformacoes;
    private Switch tbExibirIncreaseDecrease;

    private final ACatalogoActionBarActivity mActivity;

    private WsButton btnCancelar;
    private WsButton btnConfirmar;

    /**
     * initGUIDialog must run first, because configureActions and preencheDadosIniciais use the
     * switches and buttons it creates.
     */
    public CatalogoProdutoConfiguracaoDialog(ACatalogoActionBarActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;

        setTitle(AppMessages.get("sistema.titulo"));
        setContentView(initGUIDialog());

        configureActions();
        preencheDadosIniciais();
    }

    @Override
    public void show() {
        super.show();
        int width;
        // Phones in portrait pass a fraction of 1 to widthOfPercent, while tablets and landscape
        // pass 0.8f. The height always wraps the content.
        if (!WsAndroidViewConfiguration.isTablet() && WsAndroidViewConfiguration.isRetrato()) {
            width = CatalogoUtils.widthOfPercent(1);
        } else {
            width = CatalogoUtils.widthOfPercent(0.8f);
        }
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Reloads the stored values, so changes cancelled earlier do not reappear on the next
        // show().
        preencheDadosIniciais();
    }



    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setPadding(10, 10, 10, 10);

        WsLinearLayout linhaUm = new WsLinearLayout(mActivity);
        linhaUm.setOrientation(LinearLayout.VERTICAL);

        tbExibirIncreaseDecrease = new Switch(mActivity);

        // This switch is still created and added when hidden, so preencheDadosIniciais and Confirm
        // can read and set it without null checks.
        if(!mActivity.utilizaGrade()) {
            tbExibirIncreaseDecrease.setVisibility(View.GONE);
        }

        tbExibirIncreaseDecrease.setPadding(0, 5, 0, 5);
        tbExibirIncreaseDecrease.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        tbExibirIncreaseDecrease.setText(AppMessages.get("standard.catalogo.configuracao.exibir.aumentar.diminuir"));
        linhaUm.addViewMatchWrap(tbExibirIncreaseDecrease);

        tbInverterGradeInformacoes = new Switch(mActivity);
        tbInverterGradeInformacoes.setPadding(0, 5, 0, 5);
        tbInverterGradeInformacoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);

        // The same switch and setting are used in both modes. Only the label text changes,
        // depending on whether the activity uses a grid.
        if(mActivity.utilizaGrade()) {
            tbInverterGradeInformacoes.setText(AppMessages.get("standard.catalogo.configuracao.inverter.informacao.grade"));
        } else {
            tbInverterGradeInformacoes.setText(AppMessages.get("standard.catalogo.configuracao.inverter.informacao.produto"));
        }

        linhaUm.addViewMatchWrap(tbInverterGradeInformacoes);

        mContentView.addViewMatchWrap(linhaUm);

        WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
        layoutRodape.setOrientation(LinearLayout.VERTICAL);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));;

        WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
        layoutBotoesFinais.setPadding(0, 10, 0, 0);

        btnCancelar = new WsButton(mActivity, "standard.catalogo.btn.cancelar");
        btnCancelar.setTypeface(null, Typeface.NORMAL);
        layoutBotoesFinais.addView(btnCancelar, WsParamsUtils.matchWrap(1));

        btnConfirmar = new WsButton(mActivity, "standard.catalogo.btn.confirmar");
        btnConfirmar.setTypeface(null, Typeface.NORMAL);
        layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1));
        layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);

        mContentView.addViewMatchWrap(layoutRodape, 0);

        // The ScrollView lets the switches and buttons stay reachable when the content is taller
        // than the window.
        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(mContentView);

        return scrollView;
    }

    private void configureActions() {

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both values are saved from the switches even when a switch is hidden. A hidden
                // switch keeps the value it was loaded with.
                CatalogoConfiguracaoTO.inverterGradeInformacoes(tbInverterGradeInformacoes.isChecked());
                CatalogoConfiguracaoTO.exibirIncreaseDecrease(tbExibirIncreaseDecrease.isChecked());

                dismiss();
            }
        });
    }

    private void preencheDadosIniciais() {
        tbInverterGradeInformacoes.setChecked(CatalogoConfiguracaoTO.inverterGradeInformacoes());
        tbExibirIncreaseDecrease.setChecked(CatalogoConfiguracaoTO.exibirIncreaseDecrease());

        // Runs on every fill. When true, both switches are set to GONE, which removes them from
        // the layout.
        if(ECatalogoFrom.menuPrincipal()) {
            tbInverterGradeInformacoes.setVisibility(View.GONE);
            tbExibirIncreaseDecrease.setVisibility(View.GONE);
        }
    }
}
