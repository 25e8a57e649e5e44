package com.dorrotec.sim3g.modulo.rota.android.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.List;

/**
 * Desenha no mapa o caminho de uma rota simulada (os pontos da Route, em ordem), com o mesmo traco
 * semitransparente de RotaDiretaOverlay.
 */
public class RotaSimuladaOverlay extends Overlay {

	private static final float STROKE = 4.5f;
	private static final int ALPHA = 120;

	private final Route route;
	private final int colour;

	private final Path path;
	private final Paint paint;
	private final Point p;

	public RotaSimuladaOverlay(Route route, int defaultColour) {
		this.route = route;
		this.colour = defaultColour;

		this.path = new Path();
		this.paint = new Paint();
		this.p = new Point();
	}

	@Override
	public final void draw(Canvas c, MapView mv, boolean shadow) {
		super.draw(c, mv, shadow);

		paint.setColor(colour);
		paint.setAlpha(ALPHA);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(STROKE);
		paint.setStyle(Paint.Style.STROKE);

		// As posicoes em pixels dependem da projecao atual, entao o caminho e refeito a cada desenho.
		redrawPath(mv);
		c.drawPath(path, paint);
	}

	private void redrawPath(MapView mv) {
		Projection prj = mv.getProjection();
		path.rewind();

		List<WsGeoPoint> pontos = route.getPoints();
		for (int i = 0; i < pontos.size(); i++) {
			prj.toPixels(pontos.get(i), p);
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
	}
}
