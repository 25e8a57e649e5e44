/*
 * A read-only text view whose text setters first resolve the given string as a message key through
 * AppMessages, falling back to the raw string. Every constructor funnels into the five-argument
 * one, which applies one of two visual styles and sets wrap-content layout params. When a CamposTO
 * is supplied, it also hides the view if the field is not visible and shows the field's label with
 * a trailing ":". Constructors that take both a label and a configuration set the label
 * afterwards, so the explicit label replaces the configured one. The configuration is kept for
 * later queries such as isObrigatorio.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;

import java.math.BigDecimal;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Componente do tipo texto somente leitura. Ao contrário do {@link TextView} padrão deve-se utilizar os métodos
 * {@link #setText(String)} com o tratamento de i18n, {@link #setTextSemI18n(String)} sem i18n ou o {@link #setTextForInput(String)}
 * que adiciona ":" no final do valor, em vez de {@link TextView#setText(CharSequence)}.
 */
public class WsLabel extends TextView {

    /**
     * Only this value selects the compact style in setWsLabelStyle; any other value, including the
     * 0 passed by default, gives the bold label style.
     */
    public static final int STYLE_NOVOPADRAO = 1;
    /**
     * Null unless a constructor received one; isObrigatorio reads it.
     */
    private CamposTO configuration;

    public WsLabel(Context context) {
        this(context, (CamposTO) null);
    }

    public WsLabel(Context context, String label) {
        this(context, (CamposTO) null);

        setText(label);
    }

    public WsLabel(Context context, String label, boolean doisPontos) {
        this(context, (CamposTO) null);

        if (doisPontos) {
            setTextForInput(label);
        } else {
            setText(label);
        }
    }

    /**
     * this(context, configuration) may already show configuration.getLabelCampo(), and the next
     * call overwrites it with label.
     */
    public WsLabel(Context context, String label, CamposTO configuration) {
        this(context, configuration);
        setTextForInput(label);
    }

    /**
     * The number is formatted first and then passed through setText, so the formatted string is
     * looked up as a message key like any other text.
     */
    public WsLabel(Context context, BigDecimal label) {
        this(context, DecimalUtils.formatar(label));
    }

    public WsLabel(Context context, CamposTO configuration) {
        this(context, null, 0, configuration);
    }

    public WsLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @AComponenteDinamico
    public WsLabel(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, (CamposTO) null);
    }

    public WsLabel(Context context, AttributeSet attrs, int defStyle, int wsLabelStyle) {
        this(context, attrs, defStyle, (CamposTO) null, wsLabelStyle);
    }

    public WsLabel(Context context, int wsLabelStyle) {
        this(context, null, 0, (CamposTO) null, wsLabelStyle);
    }

    public WsLabel(Context context, String label, int wsLabelStyle) {
        this(context, null, 0, (CamposTO) null, wsLabelStyle);

        setText(label);
    }

    public WsLabel(Context context, String label, boolean doisPontos, int wsLabelStyle) {
        this(context, null, 0, (CamposTO) null, wsLabelStyle);

        if (doisPontos) {
            setTextForInput(label);
        } else {
            setText(label);
        }
    }

    public WsLabel(Context context, String label, CamposTO configuration, int wsLabelStyle) {
        this(context, configuration, wsLabelStyle);
        setTextForInput(label);
    }

    public WsLabel(Context context, BigDecimal label, int wsLabelStyle) {
        this(context, DecimalUtils.formatar(label), wsLabelStyle);
    }

    public WsLabel(Context context, CamposTO configuration, int wsLabelStyle) {
        this(context, null, 0, configuration, wsLabelStyle);
    }

    public WsLabel(Context context, AttributeSet attrs, int defStyle, CamposTO configuration) {
        this(context, attrs, defStyle, configuration, 0);
    }

    /**
     * A defStyle of 0 is replaced by the platform textViewStyle attribute so the view still gets
     * the theme's default text appearance. The style is applied before the configuration, so a
     * configured label keeps the colour and size chosen here.
     */
    public WsLabel(Context context, AttributeSet attrs, int defStyle, CamposTO configuration, int wsLabelStyle) {
        super(context, attrs, defStyle == 0 ? android.R.attr.textViewStyle : defStyle);
        setWsLabelStyle(wsLabelStyle);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.configuration = configuration;

        if (configuration != null) {
            if (!configuration.isVisivel()) {
                setVisibility(View.GONE);
            }

            if (configuration.getLabelCampo() != null) {
                setTextForInput(configuration.getLabelCampo());
            }
        }
    }

    public void setWsLabelStyle(int wsLabelStyle) {
        if (wsLabelStyle == STYLE_NOVOPADRAO) {
            setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            setTypeface(null, Typeface.NORMAL);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

        } else {
            // setTextSize without a unit uses scaled sp, whereas the compact branch sizes the text
            // in raw pixels.
            setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            setTextColor(WsAndroidViewConfiguration.COR_LABEL);
            setTypeface(null, Typeface.BOLD);
        }
    }

    public CamposTO getConfiguration() {
        return this.configuration;
    }

    public boolean isObrigatorio() {
        // Without a configuration a label is never required.
        return this.configuration != null ? this.configuration.isObrigatorio() : false;
    }

    /**
     * text is used as a message key. The resolved text is HTML-unescaped, for example "&amp;"
     * becomes "&". The raw text is shown only when unescaping returns null.
     */
    public void setText(String text) {
        String label = AppMessages.get(text);
        String unescaped = StringEscapeUtils.unescapeHtml(label);

        if (unescaped == null) {
            unescaped = text;
        }

        super.setText(unescaped, BufferType.EDITABLE);
    }

    /**
     * Unlike setText, the message is not HTML-unescaped. A ":" is appended only when missing, so
     * "Nome" becomes "Nome:" while "Nome:" stays as it is.
     */
    public void setTextForInput(String text) {
        String label = AppMessages.get(text);

        if (label == null) {
            label = text;
        }

        if (!label.endsWith(":")) {
            label += ":";
        }

        super.setText(label, BufferType.EDITABLE);
    }

    /**
     * dados are handed to AppMessages.get together with the key. A call such as setText("x") picks
     * the one-argument overload, not this one, because Java prefers non-varargs matches.
     */
    public void setText(String text, Object... dados) {
        String label = AppMessages.get(text, dados);
        String unescaped = StringEscapeUtils.unescapeHtml(label);
        if (unescaped == null) {
            unescaped = text;
        }
        super.setText(unescaped, BufferType.EDITABLE);
    }

    /**
     * Shows the text as given, with no lookup and no unescaping, and null becomes an empty string.
     * Unlike the other setters it uses the default buffer type rather than EDITABLE.
     */
    public void setTextSemI18n(String text) {
        super.setText(text != null ? text : "");
    }

    public WsLabel id(int id) {
        setId(id);
        return this;
    }

    public WsLabel novoPadrao() {
        setWsLabelStyle(STYLE_NOVOPADRAO);
        return this;
    }

    public WsLabel padding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        return this;
    }

    public WsLabel gravity(int gravity) {
        super.setGravity(gravity);
        return this;
    }

    public WsLabel typeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        return this;
    }

    public WsLabel textColor(int color) {
        super.setTextColor(color);
        return this;
    }

    public WsLabel textColor(String color) {
        super.setTextColor(Color.parseColor(color));
        return this;
    }

    public WsLabel textSize(int unit, float size) {
        super.setTextSize(unit, size);
        return this;
    }

    /**
     * Flags are OR'd into the current ones, so this only adds flags and cannot remove any.
     */
    public WsLabel paintFlags(int flags) {
        super.setPaintFlags(getPaintFlags() | flags);
        return this;
    }
    
    public WsLabel visibility(int visibility){
        super.setVisibility(visibility);
        return this;
    }
    
    /**
     * false maps to GONE, not INVISIBLE, so the label gives up its space in the layout.
     */
    public WsLabel visibility(boolean visibility){
        if(visibility){
            visible();
        }else{
            gone();
        }
        return this;
    }
    
    public WsLabel visible() {
        super.setVisibility(View.VISIBLE);
        return this;
    }

    public WsLabel invisible() {
        super.setVisibility(View.INVISIBLE);
        return this;
    }

    public WsLabel gone() {
        super.setVisibility(View.GONE);
        return this;
    }

}
