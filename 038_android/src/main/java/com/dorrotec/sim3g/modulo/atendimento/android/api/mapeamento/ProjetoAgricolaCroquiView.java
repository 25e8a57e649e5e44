/*
 * Draws mapped areas as polygons on an Android view. Areas come in either from a PontoGpsArea,
 * whose points are converted, sorted and coloured, or as a ready list of points with stroke width,
 * colours and label; each add asks for a redraw. onDraw takes the bounding box of every point in
 * every area and fits it into the view with one scale. It leaves room for the margins and an
 * optional footer. It then fills and outlines each area, writes its label and, if asked, dots its
 * vertices.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Croqui (esboço) das áreas mapeadas: cada área é um polígono dos seus pontos GPS, todos
 * escalados juntos para caber na view. exibirSomaArea escreve a soma da área (setSomaArea) no
 * rodapé; exibirPontos marca cada vértice.
 */
public class ProjetoAgricolaCroquiView extends View {

	/**
	 * Fallback colour, used both when an area brings no colour and when a colour string cannot be
	 * parsed.
	 */
	private static final String COR_PADRAO = "#CDCDC1";
	/**
	 * Pixels kept free around the sketch; the footer adds this gap again below its text.
	 */
	private static final int MARGEM = 4;

	private final boolean exibirSomaArea;
	private final boolean exibirPontos;
	/**
	 * Areas are drawn in the order they were added, so a later area paints over an earlier one.
	 */
	private final List<Area> areas = new ArrayList<Area>();
	/**
	 * While this is null no footer is drawn, even when exibirSomaArea is on.
	 */
	private BigDecimal somaArea;

	private static class Area {
		List<PontoGpsTO> pontos;
		int espessura;
		String cor;
		String corBorda;
		String descricao;
	}

	public ProjetoAgricolaCroquiView(Context context, boolean exibirSomaArea, boolean exibirPontos) {
		super(context);
		this.exibirSomaArea = exibirSomaArea;
		this.exibirPontos = exibirPontos;
	}

	public void setSomaArea(BigDecimal somaArea) {
		this.somaArea = somaArea;
		// invalidate schedules onDraw, so the new total shows without any other call.
		invalidate();
	}

	/**
	 * Adds the area's points in their stored order, in the area's mapped colour. A null area, or
	 * one without points, adds nothing.
	 */
	public void add(PontoGpsArea pontoGpsArea) {
		if (pontoGpsArea == null || pontoGpsArea.getPontoGpsList() == null) {
			return;
		}
		List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
		for (PontoGps p : pontoGpsArea.getPontoGpsList()) {
			// The BigDecimal coordinates become doubles, and the point's order is copied before
			// sorting, which uses PontoGpsTO's own ordering.
			PontoGpsTO ponto = new PontoGpsTO(p.getLatitude().doubleValue(), p.getLongitude().doubleValue());
			ponto.setOrdem(p.getOrdemPonto());
			pontos.add(ponto);
		}
		// The path follows the list order, so this sort decides how the vertices are joined.
		Collections.sort(pontos);
		String cor = pontoGpsArea.getCorAreaMapeada() != null ? pontoGpsArea.getCorAreaMapeada() : COR_PADRAO;
		// Stroke width 5, and a null border so the outline takes the fill colour.
		add(pontos, 5, cor, null, pontoGpsArea.getDescricao());
	}

	/**
	 * Adds a polygon. A null corBorda draws the border in the fill colour; a null descricao writes
	 * no label.
	 */
	public void add(List<PontoGpsTO> pontos, int espessura, String cor, String corBorda, String descricao) {
		if (pontos == null || pontos.isEmpty()) {
			return;
		}
		Area area = new Area();
		// The caller's list is stored as is, so later changes to it appear on the next redraw.
		area.pontos = pontos;
		area.espessura = espessura;
		area.cor = cor != null ? cor : COR_PADRAO;
		// The border falls back to the fill colour only after the fill colour has itself fallen
		// back to the default.
		area.corBorda = corBorda != null ? corBorda : area.cor;
		area.descricao = descricao;
		areas.add(area);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (areas.isEmpty()) {
			return;
		}
		// Starting from the extremes lets the first point set all four bounds; -Double.MAX_VALUE
		// is used because Double.MIN_VALUE is the smallest positive double.
		double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
		for (Area area : areas) {
			for (PontoGpsTO p : area.pontos) {
				minLat = Math.min(minLat, p.getLatitude());
				maxLat = Math.max(maxLat, p.getLatitude());
				minLon = Math.min(minLon, p.getLongitude());
				maxLon = Math.max(maxLon, p.getLongitude());
			}
		}
		Paint texto = new Paint(Paint.ANTI_ALIAS_FLAG);
		texto.setColor(Color.BLACK);
		// One twentieth of the view height, never below 10: a view 400 px tall gives 20.
		texto.setTextSize(Math.max(10f, getHeight() / 20f));
		// The footer is text size plus margin, for example 20 + 4 = 24 px, and only when it is
		// enabled and a total is set.
		int rodape = exibirSomaArea && somaArea != null ? (int) (texto.getTextSize() + MARGEM) : 0;

		float largura = getWidth() - 2 * MARGEM;
		float altura = getHeight() - 2 * MARGEM - rodape;
		double dLon = maxLon - minLon;
		double dLat = maxLat - minLat;
		// One scale for both axes keeps the shape; a single point or a line gets the whole box.
		double escala = Math.min(dLon > 0 ? largura / dLon : Double.MAX_VALUE, dLat > 0 ? altura / dLat : Double.MAX_VALUE);
		// When every point shares one position, scale 0 maps them all to the centre of the box.
		if (escala == Double.MAX_VALUE) {
			escala = 0;
		}
		// Centres the scaled box. For a 200x400 view with no footer, largura is 192 and altura
		// 392. With dLon 0.01 and dLat 0.02 the scale is min(19200, 19600) = 19200, so offX = 4
		// and offY = 4 + (392 - 384) / 2 = 8.
		float offX = (float) (MARGEM + (largura - dLon * escala) / 2);
		float offY = (float) (MARGEM + (altura - dLat * escala) / 2);

		for (Area area : areas) {
			Path path = new Path();
			boolean primeiro = true;
			for (PontoGpsTO p : area.pontos) {
				float x = (float) (offX + (p.getLongitude() - minLon) * escala);
				// Screen y grows downward while latitude grows north, so y is measured from
				// maxLat.
				float y = (float) (offY + (maxLat - p.getLatitude()) * escala);
				if (primeiro) {
					path.moveTo(x, y);
					primeiro = false;
				} else {
					path.lineTo(x, y);
				}
			}
			// Closing joins the last vertex back to the first.
			path.close();

			Paint preenchimento = new Paint(Paint.ANTI_ALIAS_FLAG);
			preenchimento.setStyle(Paint.Style.FILL);
			preenchimento.setColor(parseCor(area.cor));
			// setColor also sets alpha from the colour, so the translucency must come after it;
			// 120 of 255 lets overlapping areas show through.
			preenchimento.setAlpha(120);
			canvas.drawPath(path, preenchimento);

			Paint borda = new Paint(Paint.ANTI_ALIAS_FLAG);
			borda.setStyle(Paint.Style.STROKE);
			borda.setStrokeWidth(area.espessura);
			borda.setColor(parseCor(area.corBorda));
			// The outline is drawn after the fill so it stays on top of it.
			canvas.drawPath(path, borda);

			if (area.descricao != null) {
				PontoGpsTO p = area.pontos.get(0);
				// The label's baseline starts at the area's first vertex.
				canvas.drawText(area.descricao, (float) (offX + (p.getLongitude() - minLon) * escala), (float) (offY + (maxLat - p.getLatitude()) * escala), texto);
			}

			if (exibirPontos) {
				Paint ponto = new Paint(Paint.ANTI_ALIAS_FLAG);
				ponto.setColor(Color.BLACK);
				for (PontoGpsTO p : area.pontos) {
					canvas.drawCircle((float) (offX + (p.getLongitude() - minLon) * escala), (float) (offY + (maxLat - p.getLatitude()) * escala), 3, ponto);
				}
			}
		}
		if (rodape > 0) {
			// The total sits at the bottom-left, its baseline one margin above the bottom edge.
			canvas.drawText(DecimalUtils.formatar(somaArea), MARGEM, getHeight() - MARGEM, texto);
		}
	}

	/**
	 * Any colour string Color.parseColor rejects is drawn in the default colour instead.
	 */
	private static int parseCor(String cor) {
		try {
			return Color.parseColor(cor);
		} catch (IllegalArgumentException e) {
			return Color.parseColor(COR_PADRAO);
		}
	}
}
