/*
 * Dialog that lets the user choose between the camera and a bluetooth reader for scanning
 * barcodes, and toggle whether scanned items go to the cart. The constructor builds the view tree
 * and then wires listeners onto the widgets that tree created. The choice is read from Preferences
 * when the view is built and written back in dismiss. Choosing the reader turns the dialog into a
 * capture screen: a hidden text field receives the reader's keystrokes, and each line that ends
 * with the line separator is handed to the activity as a barcode. show locks the screen
 * orientation, and dismiss releases it and leaves bluetooth mode.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.util.api.AppMessages;

public class CatalogoScannerDialog extends Dialog {

    /**
     * Owning activity; it supplies display metrics and orientation, and it receives scanned codes,
     * keyboard hiding and the bluetooth on/off state.
     */
    private final ACatalogoActionBarActivity mActivity;

    private Switch tbAdicionarAoCarrinho;
    private WsRadioGroup rg;
    private WsEditText editText;
    private WsButton btnConfirmar;
    private WsButton btnSair;

    /**
     * Preference keys for the scanner choice; dismiss writes both together, so after a selection
     * exactly one of them is true.
     */
    private static final String CATALOGO_CAMERA_SELECTED = "catalogo.cameraSelected";
    private static final String CATALOGO_LEITOR_SELECTED = "catalogo.leitorSelected";

    public CatalogoScannerDialog(ACatalogoActionBarActivity activity) {
        super(activity);
        mActivity = activity;
        // Order matters: configureActions dereferences editText, btnConfirmar, btnSair and rg,
        // which only initGUIDialog assigns; reversing these calls would throw a
        // NullPointerException.
        setContentView(initGUIDialog());
        configureActions();
    }

    @Override
    public void show() {
        super.show();
        // Window width is set after super.show(), using the 0.8 fraction passed to
        // CatalogoUtils.widthOfPercent; height wraps the content.
        int width = CatalogoUtils.widthOfPercent(0.8F);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // SCREEN_ORIENTATION_LOCKED exists only from API 18 (JELLY_BEAN_MR2), so older devices pin
        // the current orientation explicitly, and only when it is portrait or landscape; any other
        // value leaves the request unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (mActivity.getCurrentOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (mActivity.getCurrentOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When no radio button is checked the id is -1, and neither preference is touched.
        int checkedRadioButtonId = rg.getCheckedRadioButtonId();
        if (checkedRadioButtonId == 1) {
            Preferences.putBoolean(CATALOGO_CAMERA_SELECTED, true);
            Preferences.putBoolean(CATALOGO_LEITOR_SELECTED, false);
        } else if (checkedRadioButtonId == 2) {
            Preferences.putBoolean(CATALOGO_LEITOR_SELECTED, true);
            Preferences.putBoolean(CATALOGO_CAMERA_SELECTED, false);
        }
        // Saves the switch state again; the change listener already saves it on every toggle, so
        // this only repeats the current value.
        CatalogoConfiguracaoTO.alterarAdicionarAoCarrinho(tbAdicionarAoCarrinho.isChecked());
        mActivity.setBluetooth(false);
        // Undoes the orientation lock applied in show.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }


    public View initGUIDialog() {
        final DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Converts 15dp to pixels for the current density; for example, at density 2.0 this gives
        // 30 px.
        int dpi_15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, dm);

        final WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setOrientation(WsLinearLayout.VERTICAL);
        mContentView.setPadding(dpi_15, dpi_15, dpi_15, dpi_15);

        WsLabel lbl = new WsLabel(mActivity, AppMessages.get("standard.catalogo.dialog.escaner.escanear.codigos.via"));
        // Top padding is a raw 10 px, while the right and bottom use the density-scaled value.
        lbl.setPadding(0, 10, dpi_15, dpi_15);
        lbl.setTypeface(null, Typeface.BOLD);
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        mContentView.addViewMatchWrap(lbl);
        tbAdicionarAoCarrinho = new Switch(mActivity);
        tbAdicionarAoCarrinho.setPadding(0, 5, 0, 5);
        // Starts from the stored configuration, and the listener below writes each toggle straight
        // back.
        tbAdicionarAoCarrinho.setChecked(CatalogoConfiguracaoTO.adicionarAoCarrinho());
        tbAdicionarAoCarrinho.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CatalogoConfiguracaoTO.alterarAdicionarAoCarrinho(tbAdicionarAoCarrinho.isChecked());
            }
        });
        tbAdicionarAoCarrinho.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        tbAdicionarAoCarrinho.setText(AppMessages.get("standard.catalogo.dialog.escaner.adicionar.ao.carrinho"));

        // Hidden when the catalog was opened from the main menu, but dismiss still saves its
        // value.
        if (ECatalogoFrom.menuPrincipal()) {
            tbAdicionarAoCarrinho.setVisibility(View.GONE);
        }

        mContentView.addViewMatchWrap(tbAdicionarAoCarrinho);
        mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));
        rg = new WsRadioGroup(mActivity);
        rg.setOrientation(RadioGroup.VERTICAL);

        // Radio button ids: 1 = camera, 2 = bluetooth reader
        WsRadioButton rbCamera = new WsRadioButton(mActivity);
        rbCamera.setPadding(40, 5, 40, 5);
        rbCamera.setId(1);
        rbCamera.setText("standard.catalogo.dialog.escaner.camera");
        rbCamera.setTextColor(Color.BLACK);
        rg.addView(rbCamera);

        WsRadioButton rbleitor = new WsRadioButton(mActivity);
        rbleitor.setPadding(40, 5, 40, 5);
        rbleitor.setId(2);
        rbleitor.setText("standard.catalogo.dialog.escaner.leitor.bluetooth");
        rbleitor.setTextColor(Color.BLACK);
        rg.addView(rbleitor);

        // The camera default of true means a first use with nothing saved selects the camera; the
        // reader is checked only when the camera flag is false and the reader flag is true, and if
        // both are false nothing is checked.
        boolean cameraChecked = Preferences.getBoolean(CATALOGO_CAMERA_SELECTED, true);
        if (cameraChecked) {
            rg.check(1);
        } else if (Preferences.getBoolean(CATALOGO_LEITOR_SELECTED, false)) {
            rg.check(2);
        }

        mContentView.addView(rg);

        // Capture field for the bluetooth reader; it stays hidden until the user confirms reader
        // mode.
        editText = new WsEditText(mActivity);
        editText.setVisibility(View.GONE);
        mContentView.addView(editText);

        final WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
        layoutRodape.setOrientation(WsLinearLayout.VERTICAL);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

        WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
        layoutBotoesFinais.setPadding(0, 10, 0, 0);
        btnSair = new WsButton(mActivity, "standard.catalogo.btn.cancelar");
        btnSair.setTypeface(null, Typeface.NORMAL);
        // Both buttons use weight 1F, so they split the footer row equally.
        layoutBotoesFinais.addView(btnSair, WsParamsUtils.matchWrap(1F));

        btnConfirmar = new WsButton(mActivity, "standard.catalogo.btn.confirmar");
        btnConfirmar.setTypeface(null, Typeface.NORMAL);
        layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1F));

        layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0F);

        mContentView.addViewMatchWrap(layoutRodape, 0F);
        return mContentView;
    }


    private void configureActions() {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the soft keyboard before every incoming change, since the text comes from
                // the reader rather than from typing.
                mActivity.ocultarTeclado();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code counts as complete only when the text ends with the system line
                // separator; for example, "789123\n" is trimmed to "789123" and passed to
                // processarCodigoDeBarras with true.
                String codigoDeBarra = editText.getEditableText().toString();
                if (codigoDeBarra == null || codigoDeBarra.endsWith(System.getProperty("line.separator"))) {
                    try {
                        codigoDeBarra = codigoDeBarra.trim();
                        mActivity.processarCodigoDeBarras(codigoDeBarra, true);
                    } finally {
                        // Clearing in finally empties the field even if processing throws; the
                        // resulting empty text does not end with a separator, so the nested
                        // afterTextChanged call processes nothing.
                        editText.setText("");
                    }
                    mActivity.ocultarTeclado();
                }
            }
        });


        btnConfirmar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Camera mode hands off to the activity's camera scanner. Reader mode turns
                // bluetooth on and reshapes the dialog in place, and the only way out is the exit
                // button, which dismisses it.
                int checkedRadioButtonId = rg.getCheckedRadioButtonId();
                if (checkedRadioButtonId == 1) {
                    mActivity.abrirScannerCamera();
                } else if (checkedRadioButtonId == 2) {
                    mActivity.setBluetooth(true);
                    setTitle(AppMessages.get("standard.catalogo.dialog.escaner.escanear.codigo"));
                    btnSair.setText("standard.catalogo.dialog.escaner.sair");
                    btnConfirmar.setVisibility(View.GONE);
                    rg.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                }
            }
        });

        btnSair.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, so leaving always persists the choice and
                // turns bluetooth off.
                dismiss();
            }
        });
    }
}
