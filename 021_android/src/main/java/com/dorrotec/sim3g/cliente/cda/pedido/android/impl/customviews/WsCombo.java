/*
 * Lays out one configured order field as a label above a dropdown, with a red asterisk beside the
 * dropdown that shows when the field is required. The constructor sets visibility and enablement
 * from the field config and the activity's edit mode, and registers required fields with the
 * activity's validation handler. Loading data and selecting items go through the UI thread. A
 * touch-gated listener forwards only the selections the user made by touching the dropdown.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class WsCombo extends WsLinearLayout {

    private CdaActivity mActivity;
    private WsSpinner spinner;
    private ConfigPedidoCampoTO configCampo;

    public WsCombo(CdaActivity activity, ConfigPedidoCampoTO configCampo) {
        super(activity);

        this.mActivity = activity;
        this.configCampo = configCampo;

        setOrientation(WsLinearLayout.VERTICAL);

        setVisible(configCampo.isVisivel());
        // This sets only the container from the activity mode; the spinner itself is disabled
        // separately below.
        setEnabled(activity.isEditavel());

        final int dp_48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        // INICIO BUILD
        WsLabel label = new WsLabel(activity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO);
        addViewMatchWrap(label, 1);

        spinner = new WsSpinner(activity);
        spinner.disableAnimation();
        spinner.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        spinner.setMinimumHeight(dp_48);
        // The spinner starts disabled if either the field or the whole activity is not editable.
        if (!configCampo.isEditavel() || !activity.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(spinner);
        }

        WsLinearLayout llbaseSpinner = new WsLinearLayout(activity);
        llbaseSpinner.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        llbaseSpinner.addViewMatchWrap(spinner, 1);
        llbaseSpinner.setGravity(Gravity.CENTER);

        WsLabel obrigLabel = createLabelObrigatorio(activity);
        llbaseSpinner.addViewWrapWrap(obrigLabel, 0);

        // Only required fields are registered for validation, keyed by the field's entity name.
        // For an optional field the asterisk is INVISIBLE rather than GONE, so it still takes its
        // width and the spinners line up.
        if (configCampo.isObrigatorio()) {
            obrigLabel.setVisibility(View.VISIBLE);
            AndroidHandlerValidation handler = activity.getHandler();
            handler.add(configCampo.getNomeEntidade(), configCampo.getLabel(), spinner);
        } else {
            obrigLabel.setVisibility(View.INVISIBLE);
        }

        addViewMatchWrap(llbaseSpinner);
        // FIM BUILD
    }

    private WsLabel createLabelObrigatorio(CdaActivity activity) {
        final WsLabel obrigLabel = new WsLabel(activity, "*", false, WsLabel.STYLE_NOVOPADRAO);
        obrigLabel.setPadding(0, 0, 8, 0);
        obrigLabel.setTypeface(null, Typeface.NORMAL);
        obrigLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        obrigLabel.setTextColor(Color.parseColor("#F44336"));
        obrigLabel.setGravity(Gravity.CENTER);
        return obrigLabel;
    }

    /**
     * Does nothing for a non-editable field, so its listener is never called. One object serves as
     * both touch and selection listener, so the touch flag reaches the selection callback.
     */
    public void setOnItemSelectedListener(OnComboSelectedListener listener) {

        if (spinner != null) {
            if (configCampo.isEditavel()) {
                SpinnerInteractionListener siListener = new SpinnerInteractionListener(listener);
                spinner.setOnTouchListener(siListener);
                spinner.setOnItemSelectedListener(siListener);
            }
        }
    }

    /**
     * Posted to the UI thread, so callers on other threads may use it. Unless the call is already
     * on the UI thread, the change happens later.
     */
    public void setDados(final List<ComboTO> items) {
        if (spinner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner.setDados(items);
                }
            });
        }
    }

    public void selectItemByChave(final String chave) {
        if (spinner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner.selectItemByChave(chave);
                }
            });
        }
    }

    /**
     * Reads the spinner directly, without the UI-thread hop, so right after setDados or
     * selectItemByChave from another thread it may still return the earlier item.
     */
    public ComboTO getSelectedItem() {
        return spinner == null ? null : spinner.getSelectedItem();
    }

    public String getIdSelected() {
        ComboTO item = getSelectedItem();
        return item != null ? item.getId() : null;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * The result depends on the activity's edit mode. If the activity is editable, a non-editable
     * field is disabled. An editable field that is also editable with items is enabled when
     * isEditavel is true. Any other editable field is set to the opposite of isEditavel, so true
     * disables it and false enables it. If the activity is not editable, false disables the
     * spinner and true leaves it unchanged.
     */
    public void desabilitaHabilitaCombos(boolean isEditavel) {

        if (!isEditavel && mActivity.isEditavel()) {
            // Apenas se estiver desabilitando
        } else {
            if (!isEditavel && !mActivity.isEditavel() && spinner != null) {
                spinner.setEnabled(false);
            }
        }

        if (mActivity.isEditavel() && spinner != null) {
            if (configCampo.isEditavel()) {
                if (configCampo.isEditavelComItens() && isEditavel) {
                    spinner.setEnabled(true);
                } else {
                    spinner.setEnabled(!isEditavel);
                }
            } else {
                spinner.setEnabled(false);
            }
        }

    }

    public interface OnComboSelectedListener {

        void onItemSelected(View view, int position, String id);
    }

    /**
     * Separates user picks from programmatic ones. A touch sets userSelect, and the next selection
     * clears the flag and is forwarded. Selections from setDados or selectItemByChave with no
     * touch before them are ignored.
     */
    private class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;
        private OnComboSelectedListener listener;

        public SpinnerInteractionListener(OnComboSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userSelect = true;
            // Returning false lets the spinner still handle the touch and open its list.
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (userSelect) {
                userSelect = false;

                if (listener != null) {
                    // Clears any validation error for this field before notifying, since the user
                    // has just chosen a value.
                    mActivity.getHandler().resetErro(configCampo.getNomeEntidade());
                    listener.onItemSelected(view, pos, getIdSelected());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
}
