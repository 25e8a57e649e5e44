/*
 * Builds the small views and drawables used by the product grid screen: a numeric quantity field,
 * gradient shapes with a stroke, pressed/normal state selectors, cell borders and a card-style
 * toast. buildSelectorShapeFromColors feeds two string-colour generateShape results into
 * generateSelectorFromDrawables, and addBorder picks one shape per cell state. The only state kept
 * is each field's isFracionado flag; showMsg can be called from any thread because it posts its
 * work to the UI thread.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.CdaProdutoGradeActivity;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoGradeAdapter;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CdaGridViewUtil {

    /**
     * Quantity field whose empty text stands for zero, so setQuantidade and getQuantidade
     * round-trip a zero value through an empty string.
     */
    public static class CdaEditText extends EditText {

        /**
         * Set only by the two-argument constructor; it chooses the rounding argument in
         * setQuantidade.
         */
        private boolean isFracionado;

        /**
         * Starts as a centered, focusable, integer-only field with a Done action and no
         * background, so the grid cell's own border shows through.
         */
        public CdaEditText(CdaProdutoGradeActivity activity) {
            super(activity);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.setGravity(Gravity.CENTER);
            this.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.setImeOptions(EditorInfo.IME_ACTION_DONE);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
            this.setBackground(null);
        }

        /**
         * The flag is stored before the decimal flag is added, so that display rounding and the
         * keyboard agree for fractional products.
         */
        public CdaEditText(CdaProdutoGradeActivity activity, boolean isFracionado) {
            this(activity);
            this.isFracionado = isFracionado;
            if (isFracionado)
                fracionado();
        }

        /**
         * Adds the decimal flag to the numeric input type so the keyboard also offers a decimal
         * separator.
         */
        public void fracionado() {
            this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        /**
         * Null or zero clears the field instead of showing "0"; any other value is rounded, with 2
         * passed when fractional and 3 otherwise, then shown through toString.
         */
        public void setQuantidade(BigDecimal quantidade) {
            if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) != 0) {
                quantidade = isFracionado ? DecimalUtils.arrendonda(quantidade, 2) : DecimalUtils.arrendonda(quantidade, 3);
                this.setText(quantidade.toString());
            } else
                this.setText("");
        }

        public BigDecimal getQuantidade() {
            String text = this.getEditableText().toString();
            // Empty text returns BigDecimal.ZERO without parsing, matching the blank text that
            // setQuantidade writes for zero.
            return text != null && !text.equals("") ? DecimalUtils.parseDecimal(text) : BigDecimal.ZERO;
        }

    }

    /**
     * StateListDrawable uses the first entry that matches, so normal applies only when the view is
     * neither focused, pressed nor selected; any one of those three states shows pressed.
     */
    public static Drawable generateSelectorFromDrawables(Drawable pressed, Drawable normal) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected}, normal);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{android.R.attr.state_focused}, pressed);
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        return states;
    }

    /**
     * With BOTTOM_TOP the first array element is drawn at the bottom edge, so the top argument
     * ends up at the bottom; passing the same colour twice gives a flat fill.
     */
    public static Drawable generateShape(int top, int bot, int stroke, int stokeSize, float strokeRadius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{top, bot});
        drawable.setStroke(stokeSize, stroke);
        drawable.setCornerRadius(strokeRadius);
        return drawable;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on an unknown string, before any drawable is built.
     */
    public static Drawable generateShape(String colorTop, String colorBot, String colorStroke, int stokeSize, float strokeRadius) {
        int top = Color.parseColor(colorTop);
        int bot = Color.parseColor(colorBot);
        int stroke = Color.parseColor(colorStroke);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{top, bot});
        drawable.setStroke(stokeSize, stroke);
        drawable.setCornerRadius(strokeRadius);
        return drawable;

    }

    /**
     * Both states share one stroke width and corner radius, so only colours change when the view
     * is pressed, focused or selected.
     */
    public static Drawable buildSelectorShapeFromColors(String colorNormalStroke, String colorNormalBackTop, String colorNormalBackBot, String colorPressedStroke,
                                                        String colorPressedBackTop, String colorPressedBackBot, int strokeSize, float strokeRadius) {
        Drawable pressed = generateShape(colorPressedBackTop, colorPressedBackBot, colorPressedStroke, strokeSize, strokeRadius);
        Drawable normal = generateShape(colorNormalBackTop, colorNormalBackBot, colorNormalStroke, strokeSize, strokeRadius);
        return generateSelectorFromDrawables(pressed, normal);
    }

    /**
     * A missing price takes priority over selection: such a cell is always filled light red with a
     * 1px dark gray stroke. Priced cells are white with a 1px stroke, or gray with a 2px stroke
     * when selected, where the stroke is light gray if inativo and white otherwise.
     */
    public static void addBorder(View view, boolean selected, boolean inativo, boolean temPreco) {
        final Drawable drawable;
        if (!temPreco)
            drawable = generateShape(0xFFFFC1C1, 0xFFFFC1C1, Color.DKGRAY, 1, 0);
        else if (!selected)
            drawable = CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(Color.WHITE, Color.WHITE, Color.DKGRAY, 1, 0);
        else
            drawable = CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(Color.GRAY, Color.GRAY, inativo ? Color.parseColor("#EEEEEE") : Color.WHITE, 2, 0);
        view.setBackground(drawable);
    }
    
    public static void showMsg(final ActionBarActivity mActivity, final String msg, final int idIcon, final long idImagem) {
        // Views must be built and the toast shown on the main thread, so the whole body is posted
        // there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CardView card = new CardView(mActivity);
                card.setLayoutParams(WsParamsUtils.WRAP_WRAP);
                card.setPadding(16, 16, 16, 16);
                card.setRadius(4);
                card.setCardElevation(10);
                card.setUseCompatPadding(true);

                WsLinearLayout mToast = new WsLinearLayout(mActivity);
                mToast.setGravity(Gravity.CENTER_VERTICAL);

                WsLabel lblInfo = new WsLabel(mActivity, msg);
                lblInfo.setPadding(16, 16, 16, 16);
                lblInfo.setGravity(Gravity.CENTER_VERTICAL);
                // An id of 0 means no icon; the icon gets at least the dp_48 dimension in both
                // directions and stays centered without scaling.
                if (idIcon != 0) {
                    int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
                    ImageView img = new ImageView(mActivity);
                    img.setPadding(10, 15, 10, 15);
                    img.setImageResource(idIcon);
                    img.setMinimumWidth(dp48);
                    img.setMinimumHeight(dp48);
                    img.setScaleType(ImageView.ScaleType.CENTER);
                    mToast.addView(img, WsParamsUtils.wrapWrap(0));
                }

                // An id of 0 skips the product image; otherwise a square of 10% of the configured
                // screen height is used, e.g. 1920 gives 192 by 192 pixels.
                if (idImagem != 0) {
                    int height = (int) (WsAndroidViewConfiguration.getHeight() * 0.1);
                    WsLinearLayout layoutImg = new WsLinearLayout(mActivity);
                    WsTouchImageView imagem = new WsTouchImageView(mActivity);
                    imagem.setClickable(true);
                    imagem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, idImagem, "IMAGEMPRODUTO", imagem, false);
                    layoutImg.addView(imagem, height, height);
                    mToast.addView(layoutImg, WsParamsUtils.wrapWrap(0));
                }

                // The label is added last with weight 1, so it fills the space left after the
                // optional icon and image.
                mToast.addView(lblInfo, WsParamsUtils.matchMatch(1));
                card.addView(mToast);
                Toast toast = new Toast(mActivity);
                toast.setDuration(2500);
                toast.setView(card);
                toast.show();

            }
        });
    }

}
