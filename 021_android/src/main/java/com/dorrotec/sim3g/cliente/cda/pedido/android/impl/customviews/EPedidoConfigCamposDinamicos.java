/*
 * Builds the input row for one dynamic order-configuration field and later reads that field's
 * value back as a string, with the widget chosen by field type. A caller picks a constant and
 * calls build with the field data, its position and an enabled flag, then calls getCallback on the
 * same constant to get a reader over the widget it just built. Each constant keeps that widget in
 * a field shared by every use of the constant, so getCallback must follow build and reads the most
 * recently built widget of that type. build fills the widget from the stored value, or else from
 * the default value, and hands it to get, which adds the description, minimum height, edit state
 * and mandatory marker. The combo box and both numeric types also report each change to the
 * supplied listener as a one-entry map keyed by the field identifier.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.TimePicker;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum EPedidoConfigCamposDinamicos {

    /**
     * Single-line text input: a non-empty stored value wins over the default, and the default is
     * used only when the stored value is empty.
     */
    TXT {
        // Widget from the last build call on this constant, wrapped by getCallback.
        private WsEditText view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsEditText(mActivity);
            // The field id becomes the view id; intValue keeps only the low 32 bits of the long.
            view.setId(Long.valueOf(to.getIdCampo()).intValue());
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                this.view.setText(valor);
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    this.view.setText(valorPadrao);
                }
            }
            BigDecimal tamanhoMax = to.getTamanhoMax();
            // A length limit is set only for a nonzero size of at most 4000, so a size of 150 caps
            // input at 150 characters while 5000 sets no limit at all.
            if (DecimalUtils.diferenteDeZero(tamanhoMax) && (tamanhoMax.intValue() <= 4000)) {
                this.view.setMaxLength(tamanhoMax.intValue());
            }
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            // The callback wraps whatever widget the field holds when getCallback runs, so calling
            // build again on this constant first makes it read the newer widget.
            return new Callback<WsEditText>(this.view) {
                @Override
                public String getValor() {
                    return super.view.getText().toString();
                }
            };
        }
    },
    /**
     * Multi-line text area, filled from stored or default value and length-limited under the same
     * rules as TXT.
     */
    TXA {
        private WsTextArea view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsTextArea(mActivity);
            view.setId(Long.valueOf(to.getIdCampo()).intValue());
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                this.view.setText(valor);
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    this.view.setText(valorPadrao);
                }
            }
            BigDecimal tamanhoMax = to.getTamanhoMax();
            if (DecimalUtils.diferenteDeZero(tamanhoMax) && (tamanhoMax.intValue() <= 4000)) {
                this.view.setMaxLength(tamanhoMax.intValue());
            }
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsTextArea>(this.view) {
                @Override
                public String getValor() {
                    return super.view.getText();
                }
            };
        }
    },
    RDB {
        private WsRadioGroupView view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            // The stored value is wrapped as an option id with an empty label to mark the initial
            // choice; unlike the text types, the default value is not consulted here.
            ComboTO selected = new ComboTO(to.getValor(), "");
            this.view = new WsRadioGroupView(to.getListOpcoes(), selected);
            this.view.setId(Long.valueOf(to.getIdCampo()).intValue());
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsRadioGroupView>(this.view) {
                @Override
                public String getValor() {
                    // Yields the selected option's id, or an empty string when no option is
                    // selected.
                    ComboTO selectedItem = super.view.getSelectedItem();
                    String id = "";
                    if (selectedItem != null) {
                        id = selectedItem.getId();
                    }
                    return id;
                }
            };
        }
    },
    CBO {
        private WsSpinner view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsSpinner(mActivity);
            view.setId(Long.valueOf(to.getIdCampo()).intValue());
            List<ComboTO> list = to.getListOpcoes();
            String valor = to.getValor();
            // setDados receives both the option list and the stored value, which marks the initial
            // selection; the default value is not used.
            this.view.setDados(list, valor);
            // Each selection sends {field identifier: selected id} to wsOnExecute, with an empty
            // id when the item is null; any exception is printed and swallowed so a failing
            // listener does not escape the spinner callback.
            this.view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                    try {
                        Map<String, String> response = new HashMap<String, String>();
                        ComboTO selectedItem = (ComboTO) parent.getSelectedItem();
                        String idSelecionado = "";
                        if (selectedItem != null) {
                            idSelecionado = selectedItem.getId();
                        }
                        response.put(to.getIdentificadorCampo(), idSelecionado);
                        wsOnExecute.onExecute(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsSpinner>(this.view) {
                @Override
                public String getValor() {
                    ComboTO selectedItem = super.view.getSelectedItem();
                    String id = "";
                    if (selectedItem != null) {
                        id = selectedItem.getId();
                    }
                    return id;
                }
            };
        }
    },
    /**
     * On/off switch whose on and off texts come from the message bundle.
     */
    SWI {
        private Switch view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new Switch(mActivity);
            view.setId(Long.valueOf(to.getIdCampo()).intValue());
            this.view.setTextOff(AppMessages.get("standard.demanda.lbl.visita.obrigatoriedade.nao"));
            this.view.setTextOn(AppMessages.get("standard.demanda.lbl.visita.obrigatoriedade.sim"));
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                // Boolean.valueOf is true only for "true" in any letter case, so a stored "1" or
                // "sim" leaves the switch off.
                this.view.setChecked(Boolean.valueOf(valor));
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    this.view.setChecked(Boolean.valueOf(valorPadrao));
                } else {
                    // With neither a stored nor a default value the switch starts off.
                    this.view.setChecked(Boolean.FALSE);
                }
            }
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<Switch>(this.view) {
                @Override
                public String getValor() {
                    // Reads back as the string "true" or "false", which Boolean.valueOf in build
                    // accepts again.
                    return String.valueOf(super.view.isChecked());
                }
            };
        }
    },
    /**
     * Date field with a calendar icon on its left side; stored and default strings are parsed, and
     * the read value formatted, with DateUtil, so both directions use the same format.
     */
    DTP {

        private WsDatePicker view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsDatePicker(mActivity);
            view.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
            view.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            this.view.setId(Long.valueOf(to.getIdCampo()).intValue());
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                // A stored date wins; the default is parsed only when the stored value is empty,
                // and with neither the picker keeps its initial date.
                this.view.setDate(DateUtil.stringToDate(valor));
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    this.view.setDate(DateUtil.stringToDate(valorPadrao));
                }
            }
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsDatePicker>(this.view) {
                @Override
                public String getValor() {
                    return DateUtil.dateToString(super.view.getDate());
                }
            };
        }
    },
    /**
     * Numeric field with its own keypad; a stored value is set as raw text, while a default is
     * parsed to BigDecimal and passed through truncateNumber with 4 before being set.
     */
    NBF {
        private WsEditTextNumericoTeclado view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsEditTextNumericoTeclado(mActivity);

            this.view.setId(Long.valueOf(to.getIdCampo()).intValue());
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                this.view.setText(valor);
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    BigDecimal value = DecimalUtils.parseObject(valorPadrao);
                    this.view.setValue(DecimalUtils.truncateNumber(value, 4));
                }
            }

            // Final copy so the anonymous listener can reach the widget; the listener reads the
            // widget's current value instead of the value argument it is given.
            final WsEditTextNumericoTeclado campoView = this.view;
            view.setOnValueChangedListener(new TecladoOnValueChangedListener() {

                public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {

                    Map<String, String> response = new HashMap<String, String>();
                     // The reported value is the widget value parsed by DecimalUtils and converted
                     // back to a string, the same conversion getValor uses.
                     response.put(to.getIdentificadorCampo(), DecimalUtils.parseObject(campoView.getValue()).toString());
                    wsOnExecute.onExecute(response);

                }
            });

            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsEditTextNumericoTeclado>(this.view) {

                @Override
                public String getValor() {
                    // modificar caso seja necessario para nao retornar em double o valor
                    return DecimalUtils.parseObject(super.view.getValue()).toString();
                }
            };
        }
    },
    /**
     * Built and read exactly like NBF, including change reporting and the default passed through
     * truncateNumber with 4.
     */
    NBF_EXPRESSAO {
        private WsEditTextNumericoTeclado view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            this.view = new WsEditTextNumericoTeclado(mActivity);
            this.view.setId(Long.valueOf(to.getIdCampo()).intValue());
            String valor = to.getValor();
            if (!StringUtil.isEmpty(valor)) {
                this.view.setText(valor);
            } else {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao)) {
                    BigDecimal value = DecimalUtils.parseObject(valorPadrao);
                    this.view.setValue(DecimalUtils.truncateNumber(value, 4));
                }
            }

            final WsEditTextNumericoTeclado campoView = this.view;
            view.setOnValueChangedListener(new TecladoOnValueChangedListener() {

                public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {

                    Map<String, String> response = new HashMap<String, String>();
                    response.put(to.getIdentificadorCampo(), DecimalUtils.parseObject(campoView.getValue()).toString());

                    wsOnExecute.onExecute(response);

                }
            });
            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsEditTextNumericoTeclado>(this.view) {
                @Override
                public String getValor() {
                    // modificar caso seja necessario para nao retornar em double o valor
                    return DecimalUtils.parseObject(super.view.getValue()).toString();
                }
            };
        }
    },
    /**
     * Read-only label showing only the default value; it skips get, so it has no minimum height,
     * edit state, asterisk or validation entry.
     */
    LBL {
        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity,AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {
            final WsLinearLayout mContentView = getContentView(mActivity, to, position);
            WsLabel view = new WsLabel(mActivity);
            view.setTypeface(null, Typeface.NORMAL);
            view.setGravity(Gravity.RIGHT);
            String valorPadrao = to.getValorPadrao();
            if (!StringUtil.isEmpty(valorPadrao)) {
                view.setText(valorPadrao);
            }
            mContentView.addViewMatchWrap(view);
            return mContentView;
        }

        @Override
        public Callback<?> getCallback() {
            // No value to read back, so callers of getCallback must handle null for this type.
            return null;
        }
    },
    /**
     * Time field shown as a label styled like an edit box; tapping it opens a time picker and the
     * chosen time replaces the label text.
     */
    TMP {
        private WsLabel view;

        @Override
        public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, final WsOnExecute<Map<String, String>> wsOnExecute,
                                    final PedidoConfigCampoDinamicoTO to, final int position, final boolean enabled) {

            String valor = to.getValor();
            // Resolution order is stored value, then default value, then "00:00" when both are
            // empty.
            if (StringUtil.isEmpty(valor)) {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao) && StringUtil.isEmpty(valor)) {
                    valor = valorPadrao;
                }
            }

            if (StringUtil.isEmpty(valor)) {
                valor = "00:00";
            }

            // The value must hold at least two numeric parts split by a colon, e.g. "08:30" gives
            // hours 8 and minutes 30; a value without a colon throws
            // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
            String[] horaMin = valor.split(":");
            // Captured once at build time, so every opening of the dialog starts at this initial
            // time.
            final Integer horas = Integer.valueOf(horaMin[0]);
            final Integer minutos = Integer.valueOf(horaMin[1]);

            // Built with the platform edit-text style so the read-only label looks like an input
            // box.
            this.view = new WsLabel(mActivity, null, android.R.attr.editTextStyle, null);
            this.view.setId(Long.valueOf(to.getIdCampo()).intValue());
            this.view.setText(valor);
            view.setTypeface(null, Typeface.NORMAL);
            view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            view.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_relogio, 0, 0, 0);

            final WsLabel campoView = this.view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The 24-hour dialog zero-pads both parts, so 7 and 5 become "07:05" and 14
                    // and 30 become "14:30", keeping the text in the form that build can split
                    // again.
                    TimePickerDialog dialog = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker tpView, int hourOfDay, int minute) {
                            String horas = String.valueOf(hourOfDay);
                            if (hourOfDay < 10) {
                                horas = "0" + hourOfDay;
                            }
                            String min = ":" + minute;
                            if (minute < 10) {
                                min = ":0" + minute;
                            }
                            campoView.setText(horas + min);
                        }
                    }, horas, minutos, true);

                    dialog.show();
                }
            });

            if (StringUtil.isEmpty(valor)) {
                String valorPadrao = to.getValorPadrao();
                if (!StringUtil.isEmpty(valorPadrao) && StringUtil.isEmpty(valor)) {
                }
            }

            return get(mActivity,handler, to, position, this.view, enabled);
        }

        @Override
        public Callback<?> getCallback() {
            return new Callback<WsLabel>(this.view) {

                @Override
                public String getValor() {
                    // Returns the label text, either the resolved initial value or the last time
                    // picked.
                    return super.view.getText().toString();
                }
            };
        }
    };

    /**
     * Creates this type's widget for the field and returns its full row; position is used as the
     * number in the description shown by the validation handler.
     */
    public abstract WsLinearLayout build(ActionBarActivity mActivity,AndroidHandlerValidation handler, WsOnExecute<Map<String, String>> wsOnExecute, PedidoConfigCampoDinamicoTO to, int position, boolean enabled);

    /**
     * Returns a reader over the widget from the last build on this constant; LBL returns null.
     */
    public abstract Callback<?> getCallback();

    /**
     * Holds one widget; each constant's anonymous subclass reads it through super.view, which the
     * enclosing enum may access despite being private.
     */
    public static abstract class Callback<T> {
        private T view;

        public Callback(T view) {
            this.view = view;
        }

        public abstract String getValor();
    }

    /**
     * Wraps a field widget in the description header plus a horizontal row holding the widget at
     * weight 1 and a red asterisk at weight 0, then returns the header layout.
     */
    private static WsLinearLayout get(ActionBarActivity mActivity,AndroidHandlerValidation handler, PedidoConfigCampoDinamicoTO to, int position, View view, boolean enabled) {
        WsLinearLayout mContentView = getContentView(mActivity, to, position);
        final int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
        view.setMinimumHeight(dp48);
        // The widget is editable only when the caller enables it and the field itself allows
        // editing; either flag alone disables it.
        boolean permiteEditar = enabled && to.isPermiteEditar();
        WsAndroidViewUtil.enableDisableView(permiteEditar, view);
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setTag(R.id.sys_relative_layout, "ERROR");
        mLayout.addViewMatchWrap(view, 1);
        WsLabel lblObrigatorio = new WsLabel(mActivity, "*", false, WsLabel.STYLE_NOVOPADRAO);
        lblObrigatorio.setPadding(0, 0, 8, 0);
        lblObrigatorio.setTypeface(null, Typeface.NORMAL);
        lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
        lblObrigatorio.setGravity(Gravity.CENTER);

        // Mandatory fields show the asterisk and, when a handler is given, register the row under
        // the field identifier with a message of the form "position) description", e.g. position 3
        // and description "Prazo" give "3) Prazo".
        if (to.isObrigatorio()) {
            lblObrigatorio.setVisibility(android.view.View.VISIBLE);
            if (handler != null) {
                handler.add(to.getIdentificadorCampo(), position + ") " + to.getDescricao(), mLayout);
            }
        } else {
            // INVISIBLE still takes up its space, so the widget width is the same whether or not
            // the field is mandatory.
            lblObrigatorio.setVisibility(android.view.View.INVISIBLE);
        }
        mLayout.addViewWrapWrap(lblObrigatorio, 0);

        mContentView.addViewMatchWrap(mLayout);
        return mContentView;
    }

    /**
     * Starts a vertical layout whose first child is the field description label; get and LBL add
     * the input below it.
     */
    private static WsLinearLayout getContentView(ActionBarActivity mActivity, PedidoConfigCampoDinamicoTO to, int position) {
        final WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(WsLinearLayout.VERTICAL);
        WsLabel lblDescricao = new WsLabel(mActivity, "", WsLabel.STYLE_NOVOPADRAO);
        lblDescricao.setText(to.getDescricao());
        mContentView.addViewMatchMatch(lblDescricao, 1);
        return mContentView;
    }

}
