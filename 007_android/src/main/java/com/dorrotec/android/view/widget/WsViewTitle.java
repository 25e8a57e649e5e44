/*
 * Builds a title bar as a white vertical layout. It holds one horizontal row followed by a 1dp
 * separator line. The row has a title section (a hidden checkbox and the title label) and a
 * section for buttons and a search field. Every constructor sets `padding` first and then calls
 * `createView`, which creates the child views. The setters and `add` methods work on those views,
 * so they need `createView` to have run. An attached `SearchView` hides the title section while it
 * is open and shows it again when it closes.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;

import org.apache.commons.lang.StringEscapeUtils;

public class WsViewTitle extends WsLinearLayout {

    private WsLinearLayout layBotoes;
    private WsLinearLayout layTitulos;
    private WsLabel lblTitulo;
    private WsCheckBox checkBox;
    WsLinearLayout layGeral;

    /**
     * Label padding in pixels. Every constructor replaces this default before `createView` reads
     * it.
     */
    int padding = 15;

    public WsViewTitle(Activity activity, String cor, String totalCarteira) {
        super(activity);

        DisplayMetrics metrics = getContext().getResources()
                .getDisplayMetrics();
        // Converts 10dp to pixels for the current screen; at a density of 2.0 this gives 20
        // pixels.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, metrics);

        // A null colour falls back to the fixed default. `Color.parseColor` throws
        // `IllegalArgumentException` for a string it cannot parse.
        createView(
                cor != null ? Color.parseColor(cor) : Color
                        .parseColor("#35b6e5"), totalCarteira);
    }

    public WsViewTitle(Activity activity, String cor, String totalCarteira,
                       int paddin) {
        super(activity);

        // The caller's value is used directly as pixels, with no dp conversion, unlike the other
        // two constructors.
        this.padding = paddin;
        createView(
                cor != null ? Color.parseColor(cor) : Color
                        .parseColor("#35b6e5"), totalCarteira);
    }

    public WsViewTitle(Context context) {
        super(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, metrics);

        createView(Color.parseColor("#35b6e5"), null);
    }

    /**
     * Creates every child view and stores the label, checkbox and layouts in fields. The public
     * setters and `add` methods dereference those fields, so they depend on this having run.
     */
    private void createView(final int cor, String totalCarteira) {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        WsLinearLayout layGeral = new WsLinearLayout(getContext());
        layTitulos = new WsLinearLayout(getContext());
        layTitulos.setGravity(Gravity.CENTER_VERTICAL);

        checkBox = new WsCheckBox(getContext());
        // Starts hidden; callers can reach it through `getCheckBox` to show it.
        checkBox.setVisibility(View.GONE);
        layTitulos.addViewWrapMatch(checkBox, 0.0f);


        lblTitulo = new WsLabel(getContext(), totalCarteira == null ? "" : totalCarteira);
        lblTitulo.setTextColor(cor);
        lblTitulo.setPadding(padding, padding, padding, padding);
        lblTitulo.setTypeface(null, android.graphics.Typeface.NORMAL);
        // Uses the raw pixel unit here, so the configured value is not scaled by density.
        lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
        layTitulos.addView(lblTitulo);
        layGeral.addViewMatchWrap(layTitulos, 1);

        layBotoes = new WsLinearLayout(getContext());
        layGeral.addViewWrapWrap(layBotoes, 0.0f);
        addViewMatchWrap(layGeral, 0.0f);


        // 1dp separator line below the title
        DisplayMetrics metrics = getContext().getResources()
                .getDisplayMetrics();
        // The 1dp height is converted to pixels, so at a density of 3.0 the line is 3 pixels tall.
        addView(WsAndroidViewUtil.getSeparatorV(getContext(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1, metrics), null));


    }


    public void setText(String text) {
        // HTML entities are decoded before display, so "&amp;" shows as "&".
        lblTitulo.setText(StringEscapeUtils.unescapeHtml(text));
    }


    /**
     * Buttons go into the right-hand button section in the order they are added.
     */
    public void addButton(WsImageButton but) {
        layBotoes.addView(but);
    }

    public void addButton(ImageView but) {
        layBotoes.addView(but);
    }

    public void addButton(Button but) {
        layBotoes.addView(but);
    }

    /**
     * A null `SearchView` is ignored, so nothing is added.
     */
    public void addSearchView(SearchView searchView) {
        if (searchView != null) {
            // hide the title while the search field is open
            searchView.setOnSearchClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    layTitulos.setVisibility(View.GONE);
                }
            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {

                    layTitulos.setVisibility(View.VISIBLE);

                    // Returning false lets `SearchView` carry out its own close handling after the
                    // title is shown again.
                    return false;
                }
            });

            layBotoes.addViewWrapWrap(searchView, 0.0f);
        }

    }

    /**
     * This overload uses `TextView`'s default unit, scaled pixels, while `createView` sets the
     * size in raw pixels.
     */
    public void setTextSize(float tamTexto) {
        lblTitulo.setTextSize(tamTexto);

    }

    public void setTextColor(int color) {
        lblTitulo.setTextColor(color);

    }

    /**
     * Passing a null typeface keeps the default font family in the given style, for example
     * `Typeface.BOLD`.
     */
    public void setTextTypeFace(int tipoFont) {
        lblTitulo.setTypeface(null, tipoFont);
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        lblTitulo.setPadding(left, top, right, bottom);
    }


    public WsCheckBox getCheckBox() {
        return checkBox;
    }


    public void setIdLabel(int idLabel) {

        this.lblTitulo.setId(idLabel);
    }


}
