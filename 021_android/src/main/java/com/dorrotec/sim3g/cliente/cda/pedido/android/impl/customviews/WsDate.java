/*
 * Lays out one configured date field as an optional label above a date picker with a calendar
 * icon, plus a red asterisk shown for required fields. It follows the same build and enable rules
 * as the combo field. Unlike the combo, it registers the picker with the activity's validation
 * handler whether or not the field is required. The value and range setters are posted to the UI
 * thread, while getDate reads the picker directly.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

import java.util.Date;

public class WsDate extends WsLinearLayout {

    private ActionBarActivity mActivity;
    private WsDatePicker datePicker;
    private ConfigPedidoCampoTO configCampo;

    public WsDate(ActionBarActivity activity, ConfigPedidoCampoTO configCampo, boolean hasLabel) {
        super(activity);

        this.mActivity = activity;
        this.configCampo = configCampo;

        setOrientation(WsLinearLayout.VERTICAL);

        setVisible(configCampo.isVisivel());
        // This sets only the container from the activity mode; the picker itself is disabled
        // separately below.
        setEnabled(activity.isEditavel());

        int dp_48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        // INICIO BUILD
        if (hasLabel) {
            WsLabel label = new WsLabel(activity, configCampo.getLabel(), true, WsLabel.STYLE_NOVOPADRAO);
            addViewMatchWrap(label, 1);
        }

        datePicker = new WsDatePicker(activity);
        datePicker.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
        datePicker.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
        datePicker.setMinimumHeight(dp_48);
        // The picker starts disabled if either the field or the whole activity is not editable.
        if (!configCampo.isEditavel() || !activity.isEditavel()) {
            WsAndroidViewUtil.desabilitaView(datePicker);
        }

        WsLinearLayout llbaseSpinner = new WsLinearLayout(activity);
        llbaseSpinner.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        llbaseSpinner.addViewMatchWrap(datePicker, 1);
        llbaseSpinner.setGravity(Gravity.CENTER);

        WsLabel obrigLabel = createLabelObrigatorio(activity);
        llbaseSpinner.addViewWrapWrap(obrigLabel, 0);

        // For optional fields the asterisk is INVISIBLE rather than GONE, so the picker keeps the
        // same width as in required rows.
        if (configCampo.isObrigatorio()) {
            obrigLabel.setVisibility(View.VISIBLE);
        } else {
            obrigLabel.setVisibility(View.INVISIBLE);
        }

        // This registration happens for every date field, required or not.
        AndroidHandlerValidation handler = activity.getHandlerValidation();
        handler.add(configCampo.getNomeEntidade(), configCampo.getLabel(), datePicker);

        addViewMatchWrap(llbaseSpinner);
        // FIM BUILD
    }

    private WsLabel createLabelObrigatorio(ActionBarActivity activity) {
        final WsLabel obrigLabel = new WsLabel(activity, "*", false, WsLabel.STYLE_NOVOPADRAO);
        obrigLabel.setPadding(0, 0, 8, 0);
        obrigLabel.setTypeface(null, Typeface.NORMAL);
        obrigLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        obrigLabel.setTextColor(Color.parseColor("#F44336"));
        obrigLabel.setGravity(Gravity.CENTER);
        return obrigLabel;
    }

    /**
     * A non-editable field gets no listener, so changes to its picker are not reported.
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        if (datePicker != null) {
            if (configCampo.isEditavel()) {
                datePicker.setOnDataChangedListener(listener);
            }
        }
    }

    /**
     * Like setMinDate and setMaxDate, this runs on the UI thread. From another thread the date is
     * applied later, so a getDate straight after may still return the old value.
     */
    public void setDate(final Date data) {
        if (datePicker != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    datePicker.setDate(data);
                }
            });
        }
    }

    public void setMinDate(final Date minDate) {
        if (datePicker != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    datePicker.setMinDate(minDate);
                }
            });
        }
    }

    public void setMaxDate(final Date maxDate) {
        if (datePicker != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    datePicker.setMaxDate(maxDate);
                }
            });
        }
    }

    public Date getDate() {
        return datePicker == null ? null : datePicker.getDate();
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as the combo. If the activity is editable, a non-editable field is
     * disabled. A field that is editable with items is enabled for true. Any other editable field
     * gets the opposite of isEditavel. If the activity is read-only, false disables the picker and
     * true changes nothing.
     */
    public void desabilitaHabilitaCampo(boolean isEditavel) {
        if (!isEditavel && mActivity.isEditavel()) {
            // Apenas se estiver desabilitando
        } else {
            if (!isEditavel && !mActivity.isEditavel() && datePicker != null) {
                datePicker.setEnabled(false);
            }
        }

        if (mActivity.isEditavel() && datePicker != null) {
            if (configCampo.isEditavel()) {
                if (configCampo.isEditavelComItens() && isEditavel) {
                    datePicker.setEnabled(true);
                } else {
                    datePicker.setEnabled(!isEditavel);
                }
            } else {
                datePicker.setEnabled(false);
            }
        }
    }
}
