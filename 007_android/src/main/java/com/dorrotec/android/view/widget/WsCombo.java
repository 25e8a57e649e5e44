/*
 * Builds a vertical form field: an optional title label sits above a row that holds a WsSpinner
 * and a required-field asterisk. When the activity has a validation handler, the spinner is
 * registered with it. Calls that load data or change the selection are posted to the UI thread
 * through the owning activity, while the getters read the spinner's current selection directly. A
 * listener set with setOnItemSelectedListener is wrapped so that it fires only for a selection
 * that follows a touch on the spinner, after the handler's errors are reset.
 */
package com.dorrotec.android.view.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WsCombo extends WsLinearLayout {

    /**
     * Used to post spinner updates to the UI thread and to reach the activity's handler when the
     * user makes a selection.
     */
    private ActionBarActivity mActivity;
    private WsSpinner spinner;

    public WsCombo(ActionBarActivity activity, String label) {
        this(activity, "", label, false);
    }

    public WsCombo(ActionBarActivity activity, String chave, String label) {
        this(activity, chave, label, false);
    }

    public WsCombo(ActionBarActivity activity, String chave, String label, boolean isObrigatorio) {
        super(activity);
        mActivity = activity;
        setOrientation(LinearLayout.VERTICAL);
        // Minimum spinner height comes from a dimension resource, so it is already in pixels for
        // the current screen density.
        final int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
        // A null or empty label adds no title view, leaving only the spinner row.
        if (StringUtils.isNotEmpty(label)) {
            addViewMatchWrap(new WsLabel(activity, label, true, Gravity.CENTER_HORIZONTAL), 1f);
        }

        spinner = new WsSpinner(activity);
        spinner.disableAnimation();
        spinner.setTag(344043440, "ERROR");
        spinner.setMinimumHeight(dp48);

        // Spinner and the required-field marker side by side
        final WsLinearLayout handlerLayout = new WsLinearLayout(activity);
        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        handlerLayout.addViewMatchWrap(spinner, 1f);
        handlerLayout.setGravity(Gravity.CENTER);

        // The asterisk is always added to the row; only its visibility depends on isObrigatorio.
        final WsLabel lblObrigatorio = new WsLabel(activity, "*", false, Gravity.CENTER_HORIZONTAL);
        lblObrigatorio.setPadding(0, 0, 8, 0);
        lblObrigatorio.setTypeface(null, Typeface.NORMAL);
        lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
        lblObrigatorio.setGravity(Gravity.CENTER);
        handlerLayout.addViewWrapWrap(lblObrigatorio, 0f);

        // INVISIBLE rather than GONE keeps the asterisk's width reserved, so the spinner has the
        // same width whether or not the field is required.
        if (isObrigatorio) {
            lblObrigatorio.setVisibility(View.VISIBLE);
        } else {
            lblObrigatorio.setVisibility(View.INVISIBLE);
        }

        // Registration is skipped when the activity returns no handler; the two-argument
        // constructor registers under an empty key.
        final AndroidHandlerValidation handler = activity
                .getHandlerValidation();
        if (handler != null) {
            handler.add(chave, label, spinner);
        }

        addViewMatchWrap(handlerLayout);
    }

    /**
     * Installs one wrapper as both the touch and the selection listener, so calling this again
     * replaces the earlier listener completely.
     */
    public void setOnItemSelectedListener(
            final OnComboSelectedListener listener) {
        if (this.spinner != null) {
            final SpinnerInteractionListener siListener = new SpinnerInteractionListener(
                    listener);
            this.spinner.setOnTouchListener(siListener);
            this.spinner.setOnItemSelectedListener(siListener);
        }
    }

    public void setDados(final List<ComboTO> items) {
        if (this.spinner != null) {
            // runOnUiThread runs the update at once on the UI thread and posts it from any other
            // thread, so this can be called from a worker; the getters are not posted and can
            // still see the old items until the runnable has run.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner.setDados(items);
                }
            });
        }
    }

    public void selectItemByChave(final String chave) {
        if (this.spinner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner.selectItemByChave(chave);
                }
            });
        }
    }

    public void selectItem(final Long id) {
        if (this.spinner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinner.selectItem(id);
                }
            });
        }
    }

    public ComboTO getSelectedItem() {
        return this.spinner == null ? null : this.spinner.getSelectedItem();
    }

    public String getIdSelected() {
        final ComboTO c = getSelectedItem();
        return (c != null) ? c.getId() : null;
    }

    public Long getSelectedIdLong() {
        final ComboTO c = getSelectedItem();
        // Returns null when nothing is selected, otherwise the selected item's numeric id, boxed.
        return (c != null) ? Long.valueOf(c.getIdLong()) : null;
    }

    public void setVisible(boolean value) {
        if (value) {
            setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden combo takes no space in the layout.
            setVisibility(View.GONE);
        }
    }

    public void desabilitaHabilitaCombos(boolean desabilitaHabilita) {
        // The flag is inverted before it is passed on, so true here reaches toggleView as false.
        WsAndroidViewUtil.toggleView(spinner, !desabilitaHabilita);
    }

    public WsSpinner getSpinner() {
        return spinner;
    }

    /**
     * Separates user choices from programmatic ones: Spinner also reports selections made by
     * setSelection or during the first layout, so a selection is forwarded only when a touch came
     * before it.
     */
    private class SpinnerInteractionListener implements
            AdapterView.OnItemSelectedListener, View.OnTouchListener {
        boolean userSelect = false;
        private OnComboSelectedListener listener;

        public SpinnerInteractionListener(OnComboSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            userSelect = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View yourSpinnerView,
                                   int pos, long id) {
            if (userSelect) {
                // Cleared at once, so one touch forwards at most one selection; later programmatic
                // selections stay silent until the next touch.
                userSelect = false;
                if (this.listener != null) {
                    AndroidHandlerValidation handler = (AndroidHandlerValidation) mActivity
                            .getHandler();
                    if (handler != null) {
                        // Earlier validation errors are reset through the activity's handler
                        // before the callback runs; if there is no handler, this step is skipped.
                        handler.resetErros();
                    }
                    // The id passed is the string id of the item now selected, read through
                    // getIdSelected rather than derived from pos.
                    this.listener.onItemSelected(yourSpinnerView, pos,
                            getIdSelected());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    public interface OnComboSelectedListener {
        public void onItemSelected(View spinnerView, int pos, String id);
    }
}
