/*
 * Builds a vertical row that shows an optional key label above or beside a value label, with an
 * optional action view at the end and an optional separator underneath. The constructor assembles
 * the nested layouts once and keeps the key/value container and both labels in fields. Each later
 * setter only restyles or retexts those views and returns this for chaining. The key label exists
 * only when a non-null label was passed, so every key setter does nothing otherwise. Value text
 * goes through WsLabel.setText, so a plain value is first looked up as a message key.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class WsKeyValueView extends WsLinearLayout {

    /**
     * Resolved each time an instance is constructed, and used as that instance's context.
     */
    private final Activity ACTIVITY_ATUAL;
    /**
     * Holds the key and value labels; its orientation and gravity can still be changed after
     * construction through setKeyValueOrientation and setKeyValueGravity.
     */
    private WsLinearLayout layoutKeyValue;
    /**
     * Null when the constructor received a null label, which is why each key setter checks it
     * first.
     */
    private WsLabel lblKey;
    private WsLabel lblValue;

    public WsKeyValueView(String label) {
        this(true, label);
    }

    public WsKeyValueView(boolean isVisivel, String label) {
        this(isVisivel, label, null, false, LinearLayout.HORIZONTAL);
    }

    public WsKeyValueView(boolean isVisivel, String label, boolean separator) {
        this(isVisivel, label, null, separator);
    }

    public WsKeyValueView(boolean isVisivel, String label, View actionView, boolean separator) {
        this(isVisivel, label, actionView, separator, LinearLayout.HORIZONTAL);
    }

    /**
     * Every shorter constructor ends here, passing as defaults visible, no action view, no
     * separator and horizontal key/value orientation.
     */
    public WsKeyValueView(boolean isVisivel, String label, View actionView, boolean separator, int orientation) {
        super(ActivityAtualHolder.getActivityAtual());
        // The context comes from the holder rather than a parameter, and the cast requires it to
        // be an Activity, otherwise construction throws ClassCastException.
        ACTIVITY_ATUAL = (Activity) getContext();
        setOrientation(LinearLayout.VERTICAL);
        setPadding(8, 12, 8, 12);
        setVisible(isVisivel);

        // mContentView keeps LinearLayout's default horizontal orientation, so the key/value block
        // with weight 1 fills the width left after the wrap-sized action.
        WsLinearLayout mContentView = new WsLinearLayout(ACTIVITY_ATUAL);
        layoutKeyValue = new WsLinearLayout(ACTIVITY_ATUAL);
        layoutKeyValue.setOrientation(orientation);
        layoutKeyValue.setGravity(Gravity.CENTER_VERTICAL);

        if (label != null) {
            // The true flag makes the key end with ":", for example a key whose message is "Nome"
            // is shown as "Nome:".
            lblKey = new WsLabel(ACTIVITY_ATUAL, label, true, WsLabel.STYLE_NOVOPADRAO);
            lblKey.setTypeface(null, Typeface.NORMAL);
            lblKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            lblKey.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

            layoutKeyValue.addViewMatchWrap(lblKey, 1);
        }

        // The value starts empty in light grey; the setValueText overloads that take a colour
        // replace that colour.
        lblValue = new WsLabel(ACTIVITY_ATUAL, "");
        lblValue.setPadding(8, 0, 8, 0);
        lblValue.setTextColor(Color.parseColor("#BDBDBD"));
        lblValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutKeyValue.addViewMatchWrap(lblValue, 1);

        mContentView.addViewMatchWrap(layoutKeyValue, 1);

        // The action is placed after the key/value block, preceded by a separator view and sized
        // to its own content.
        if (actionView != null) {
            WsLinearLayout layoutAction = new WsLinearLayout(ACTIVITY_ATUAL);
            layoutAction.setGravity(Gravity.CENTER);
            layoutAction.addView(WsAndroidViewUtil.getSeparatorH(ACTIVITY_ATUAL, null, null));
            layoutAction.addViewMatchMatch(actionView, 1);

            mContentView.addViewWrapWrap(layoutAction);
        }

        addViewMatchWrap(mContentView);

        // Because the outer layout is vertical, the separator is stacked under the content row.
        if (separator) {
            addView(WsAndroidViewUtil.getSeparatorV(ACTIVITY_ATUAL, 1, Color.LTGRAY));
        }
    }

    /**
     * Applies one gravity to the container and both labels so key and value stay aligned.
     */
    public WsKeyValueView setKeyValueGravity(int gravity) {
        layoutKeyValue.setGravity(gravity);
        if (lblKey != null) {
            lblKey.setGravity(gravity);
        }
        lblValue.setGravity(gravity);
        return this;
    }

    public WsKeyValueView setKeyValueOrientation(int orientation) {
        layoutKeyValue.setOrientation(orientation);
        return this;
    }

    public WsKeyValueView viewID(int id) {
        setId(id);
        return this;
    }

    public WsKeyValueView setKeyTextSize(int unit, float size) {
        if (lblKey != null) {
            lblKey.setTextSize(unit, size);
        }

        return this;
    }

    public WsKeyValueView setKeyText(String valueText) {
        if (lblKey != null) {
            lblKey.setText(valueText);
        }

        return this;
    }

    public WsKeyValueView setValueTextSize(int unit, float size) {
        if (lblValue != null) {
            lblValue.setTextSize(unit, size);
        }

        return this;
    }

    public WsKeyValueView setValueTextMaxLines(int maxLines) {
        if (lblValue != null) {
            lblValue.setMaxLines(maxLines);
        }

        return this;
    }

    /**
     * WsLabel.setText treats the string as a message key and HTML-unescapes the result before
     * display.
     */
    public WsKeyValueView setValueText(String valueText) {
        if (lblValue != null) {
            lblValue.setText(valueText);
        }

        return this;
    }

    public WsKeyValueView setValueText(String valueText, String defaultText) {
        return setValueText(valueText, defaultText, "#E0E0E0");
    }

    /**
     * The colour is applied before the text, and a null textColor falls back to "#424242". Both
     * null and "" count as empty, so valueText "" shows defaultText.
     */
    public WsKeyValueView setValueText(String valueText, String defaultText, String textColor) {
        if (lblValue != null) {
            setValueColor(textColor);

            if (StringUtils.isEmpty(valueText)) {
                lblValue.setText(defaultText);
            } else {
                lblValue.setText(valueText);
            }
        }

        return this;
    }

    /**
     * A null date shows defaultText; otherwise the string from DateUtil.dateToString is shown,
     * still passing through the label's message lookup.
     */
    public WsKeyValueView setValueText(Date value, String defaultText, String textColor) {
        if (lblValue != null) {
            setValueColor(textColor);

            if (value == null) {
                lblValue.setText(defaultText);
            } else {
                lblValue.setText(DateUtil.dateToString(value));
            }

        }

        return this;
    }

    public WsKeyValueView setKeyTypeface(int style) {
        if (lblKey != null) {
            lblKey.setTypeface(null, style);
        }

        return this;
    }

    @Deprecated
    public WsKeyValueView setTypeface(int style) {
        return setValueTypeface(style);
    }

    public WsKeyValueView setValueTypeface(int style) {
        if (lblValue != null) {
            lblValue.setTypeface(null, style);
        }

        return this;
    }

    public WsKeyValueView setValueColor(String color) {
        return setValueColor(color, "#424242");
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading "#".
     */
    public WsKeyValueView setValueColor(String color, String defaultTextCOlor) {
        if (lblValue != null) {
            if (color != null) {
                lblValue.setTextColor(Color.parseColor(color));
            } else {
                lblValue.setTextColor(Color.parseColor(defaultTextCOlor));
            }
        }

        return this;
    }

    public WsKeyValueView setValueGravity(int gravity) {
        if (lblValue != null) {
            lblValue.setGravity(gravity);
        }

        return this;
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the row takes no space in its parent.
     */
    public WsKeyValueView setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Flags are OR'd into the current ones, so this can add a flag such as
     * Paint.UNDERLINE_TEXT_FLAG but never clear one.
     */
    public WsKeyValueView setKeyPaintFlags(int flags) {
        if (lblKey != null) {
            lblKey.setPaintFlags(lblKey.getPaintFlags() | flags);
        }
        return this;
    }

    public WsKeyValueView setValuePaintFlags(int flags) {
        lblValue.setPaintFlags(lblValue.getPaintFlags() | flags);
        return this;
    }

}
