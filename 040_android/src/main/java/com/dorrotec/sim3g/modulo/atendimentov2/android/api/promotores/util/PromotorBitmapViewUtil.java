/*
 * Renders a shortcut icon, a colored circle with an image on top, into a square ARGB bitmap off
 * screen. The side of the square, dimensaoAtalho, comes from a density-dependent dimension
 * resource divided by the screen density. The dimension overload of criarViewDoAtalho replaces
 * that side before drawing. The views are measured, laid out at their measured size and drawn onto
 * a Canvas backed by the bitmap, without being attached to a window.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrotec.R2;

public class PromotorBitmapViewUtil {

    /**
     * Side length in pixels of every bitmap produced. It persists, so a later call without a
     * dimension reuses the last one set.
     */
    private int dimensaoAtalho;
    private final Context context;

    public PromotorBitmapViewUtil(Context context) {
        this.context = context;
        this.dimensaoAtalho = getDimensaoAtalhos(getContext());
    }

    public PromotorBitmapViewUtil(Context context, float dimension) {
        this.context = context;
        this.dimensaoAtalho = getDimensaoAtalhos(getContext(), dimension);
    }

    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(getDimensaoActionButton(), getDimensaoActionButton(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Layout relies on the size from measure, which getBitmap runs just before through
        // ajustarDimensoes.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(c);
        return b;
    }

    public Bitmap criarViewDoAtalho(ColorDrawable cor, int idDaImagem, float dimension){
        this.dimensaoAtalho = getDimensaoAtalhos(this.context, dimension);
        return this.criarViewDoAtalho(cor,idDaImagem);
    }

    public Bitmap criarViewDoAtalho(ColorDrawable cor, int idDaImagem) {

        FrameLayout l = new FrameLayout(getContext());
        l.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PromotorCircleView c = new PromotorCircleView(getContext());
        c.setCircleColor(cor.getColor());
        l.addView(c);
        ImageView i = new ImageView(getContext());
        i.setImageResource(idDaImagem);
        l.addView(i);
        // ajustarDimensoes runs here and again in getBitmap, so the view is measured twice at the
        // same stored size.
        this.ajustarDimensoes(l);
        return this.getBitmap(l);
    }

    private Bitmap getBitmap(View v) {
        ajustarDimensoes(v);
        return loadBitmapFromView(v);
    }

    public void ajustarDimensoes(View v) {
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int specWidth = View.MeasureSpec.makeMeasureSpec(getDimensaoActionButton(), View.MeasureSpec.AT_MOST);
        v.getLayoutParams().height = specWidth;
        v.getLayoutParams().width = specWidth;
        v.measure(specWidth, specWidth);
        v.getMeasuredWidth();
    }

    private int getDimensaoActionButton() {
        return dimensaoAtalho;
    }

    public Context getContext() {
        return context;
    }

    public static int getDimensaoAtalhos(Context context) {
        return getDimensaoAtalhos(context, getDimension(context));
    }

    public static int getDimensaoAtalhos(Context context, float dimension) {
        // Divides a pixel dimension by the screen density; for example 96 pixels at density 1.5
        // gives 64.
        return ((int) (dimension / context.getResources().getDisplayMetrics().density));
    }

    private static float getDimension(Context context) {
        final float densityMultiplier = context.getResources().getDisplayMetrics().density;
        // Density 1.5 or above takes dp_64, 0.75 or below takes dp_32, and anything in between
        // takes dp_48.
        return densityMultiplier >= 1.5F ? context.getResources().getDimension(R2.dimen.dp_64) : densityMultiplier <= 0.75F ?
                context.getResources().getDimension(R2.dimen.dp_32) : context.getResources().getDimension(R2.dimen.dp_48);
    }
}
