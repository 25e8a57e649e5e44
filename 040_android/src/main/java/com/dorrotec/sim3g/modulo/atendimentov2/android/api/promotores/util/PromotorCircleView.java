/*
 * Draws one filled circle in the middle of the view, grey until setCircleColor changes the paint
 * and redraws.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Filled circle centred in the view, as large as the smaller side allows.
 */
public class PromotorCircleView extends View {

    /**
     * One paint is reused on every draw; it holds the current colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PromotorCircleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side: a 100x60 view gives radius 30.
        float raio = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, raio, paint);
    }
}
