/*
 * Provides a settings dialog for catalog formatting: a full-screen cover switch, a
 * restore-defaults switch, a text color picker and a three-step font size slider. The constructor
 * builds the views, wires the listeners and loads the stored values from CatalogoConfiguracaoTO,
 * and show() reloads them each time so unconfirmed edits are dropped. The slider and the stored
 * size meet in alterarTamanho, which keeps the label, the slider position and the tamanhoFonte
 * field in step. Confirm writes all four values back to CatalogoConfiguracaoTO, closes the dialog
 * and applies the cover setting to the activity's current screen.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.android.view.widget.LineColorPicker;
import com.dorrotec.util.api.AppMessages;

public class CatalogoFormatacaoDialog extends Dialog {

    private Switch capaFullscreen;
    private Switch sRestaurarPadroes;
    private WsLabel lblTamanhoFonte;
    private LineColorPicker colorPicker;
    private SeekBar sbTamanhoFonte;
    /**
     * Font size that Confirm will save. It is always 12, 16 or 22 once alterarTamanho has matched
     * a value.
     */
    private int tamanhoFonte = WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO;

    private final ACatalogoActionBarActivity mActivity;

    private WsButton btnCancelar;
    private WsButton btnConfirmar;

    /**
     * The order matters: initGUIDialog creates every field that configureActions and
     * preencheDadosIniciais use.
     */
    public CatalogoFormatacaoDialog(ACatalogoActionBarActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;

        setTitle(AppMessages.get("sistema.titulo"));
        setContentView(initGUIDialog());

        configureActions();
        preencheDadosIniciais();
    }

    @Override
    public void show() {
        // The window is resized only after super.show(), once the dialog window is shown.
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

        // Reloading the stored values here resets any changes the user made before closing with
        // Cancel.
        preencheDadosIniciais();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears any orientation lock on the activity, letting it rotate freely again after the
        // dialog closes.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }



    private View initGUIDialog() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setPadding(10, 10, 10, 10);

        WsLabel lbl = new WsLabel(mActivity, AppMessages.get("configuracao.menu.titulo"));
        lbl.setPadding(0, 10, 15, 15);
        lbl.setTypeface(null, Typeface.BOLD);
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mContentView.addViewMatchWrap(lbl);
        WsLinearLayout linhaUm = new WsLinearLayout(mActivity);

        linhaUm.setOrientation(LinearLayout.VERTICAL);
        linhaUm.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

        capaFullscreen = new Switch(mActivity);
        capaFullscreen.setPadding(0, 5, 0, 5);
        capaFullscreen.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        capaFullscreen.setText(AppMessages.get("standard.catalogo.configuracao.capa.fullscreen"));
        linhaUm.addViewMatchWrap(capaFullscreen);

        sRestaurarPadroes = new Switch(mActivity);
        sRestaurarPadroes.setPadding(0, 5, 0, 5);
        sRestaurarPadroes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        sRestaurarPadroes.setText(AppMessages.get("standard.catalogo.configuracao.restaurar.padroes"));
        // When switched on, this resets the color to black and moves the slider to position 0,
        // which sets the size to 12 through the slider listener. It then disables both controls.
        // Switching it off only enables them again. The listener uses colorPicker and
        // sbTamanhoFonte, which are created further down. It only runs on a state change, and the
        // first one can come from preencheDadosIniciais after the build is done.
        sRestaurarPadroes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    colorPicker.setSelectedColor(Color.parseColor("#000000"));
                    sbTamanhoFonte.setProgress(0);
                }
                WsAndroidViewUtil.enabled(!isChecked, new View[]{colorPicker, sbTamanhoFonte});
            }
        });
        linhaUm.addViewMatchWrap(sRestaurarPadroes);

        WsLabel lblCorPadrao = new WsLabel(mActivity, "standard.catalogo.configuracao.restaurar.cores");
        lblCorPadrao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblCorPadrao.setTypeface(null, Typeface.NORMAL);
        linhaUm.addViewWrapWrap(lblCorPadrao, 0);

        colorPicker = new LineColorPicker(mActivity, null);
        colorPicker.setColors(LineColorPicker.Palette.DEFAULT);
        colorPicker.setSelectedColor(CatalogoConfiguracaoTO.corTexto());
        // The picker is given a height of 0.15f through CatalogoUtils.heightOfPercent, not a
        // wrap-content height.
        linhaUm.addView(colorPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CatalogoUtils.heightOfPercent(0.15f)));
        linhaUm.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));;
        WsLinearLayout layoutSeek = new WsLinearLayout(mActivity);
        layoutSeek.setPadding(0, 5, 0, 5);

        WsLabel lblNumColumns = new WsLabel(mActivity, "standard.catalogo.configuracao.restaurar.tamanhos");
        lblNumColumns.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblNumColumns.setTypeface(null, Typeface.NORMAL);
        layoutSeek.addViewWrapWrap(lblNumColumns, 0);

        sbTamanhoFonte = new SeekBar(mActivity);
        // Max 2 gives three positions, 0, 1 and 2, for small, medium and large.
        sbTamanhoFonte.setMax(2);
        sbTamanhoFonte.setProgress(0);
        sbTamanhoFonte.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layoutSeek.addViewMatchWrap(sbTamanhoFonte, 1);

        lblTamanhoFonte = new WsLabel(mActivity);
        lblTamanhoFonte.setTypeface(null, Typeface.NORMAL);
        layoutSeek.addViewWrapWrap(lblTamanhoFonte, 0);
        // The slider takes weight 1 in this row, so it fills the space between the two labels.
        linhaUm.addViewMatchWrap(layoutSeek, 1);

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

        return mContentView;
    }

    private void configureActions() {
        sbTamanhoFonte.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {}

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider reports its position, 0 to 2, and alterarTamanho turns it into a
                // size.
                alterarTamanho(progress);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each value is read from the current widget state. The saved size comes from
                // tamanhoFonte, not directly from the slider.
                CatalogoConfiguracaoTO.alterarCapaFullScreen(capaFullscreen.isChecked());
                CatalogoConfiguracaoTO.alterarRestaurarPadroes(sRestaurarPadroes.isChecked());
                CatalogoConfiguracaoTO.alterarCorFontePadrao(colorPicker.getColor());
                CatalogoConfiguracaoTO.alterarTamanhoFonte(tamanhoFonte);

                dismiss();

                ((CatalogoSelecaoFrame) mActivity.tela).capaFullscreen(capaFullscreen.isChecked());
            }
        });
    }

    private void preencheDadosIniciais() {
        capaFullscreen.setChecked(CatalogoConfiguracaoTO.isCapaFullscreen());
        // Setting this switch can run its listener, which may reset the color and size. The next
        // two lines then apply the stored size and color over that reset.
        sRestaurarPadroes.setChecked(CatalogoConfiguracaoTO.restaurarPadroes());
        // Passes the stored size, for example 16. alterarTamanho shows "medio", sets tamanhoFonte
        // to 16 and moves the slider to 1.
        alterarTamanho(CatalogoConfiguracaoTO.tamanhoFonte());
        colorPicker.setSelectedColor(CatalogoConfiguracaoTO.corTexto());
    }

    // Accepts either the seek bar position (0..2) or a stored font size (12, 16, 22)
    private void alterarTamanho(int progress) {
        // The three checks are separate ifs on disjoint values. Any value outside these six leaves
        // the label, the field and the slider unchanged. Moving the slider can call back through
        // the listener with the new position, which maps to the same size.
        if(progress == 0 || progress == 12) {
            lblTamanhoFonte.setText(AppMessages.get("standard.catalogo.catalogo.pequeno"));
            tamanhoFonte = 12;
            sbTamanhoFonte.setProgress(0);
        }
        if(progress == 1 || progress == 16) {
            lblTamanhoFonte.setText(AppMessages.get("standard.catalogo.catalogo.medio"));
            tamanhoFonte = 16;
            sbTamanhoFonte.setProgress(1);
        }
        if(progress == 2 || progress == 22) {
            lblTamanhoFonte.setText(AppMessages.get("standard.catalogo.catalogo.grande"));
            tamanhoFonte = 22;
            sbTamanhoFonte.setProgress(2);
        }
    }
}
