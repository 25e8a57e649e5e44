/*
 * Custom view that scales a list of figures to fit its size and draws them. Each onDraw recomputes
 * the bounding box of all figure points and derives a scale and offset from it. It then makes two
 * passes: the first fills each shown figure in its own colour at half opacity, outlines it in
 * black and numbers its vertices; the second strokes the outlines again. A figure is drawn when
 * its type is in mostrar or it counts as selected, which thickens its stroke. atualizaFiguras
 * swaps the list and requests a redraw.
 */
package com.dorrotec.sim3g.modulo.gps.android.api.croqui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.Figura;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.Bounds;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * View que desenha as figuras do croqui
 *
 */
public class CroquiGpsView extends View {

	Point[][] figurasAdicionais;

	PontoGpsTO posicaoUsuario;

	public static final int DIAMETRO_PONTO = 6; // diâmetro do círculo que representa um ponto isolado

	private Bounds bounds;
	
	/**
	 * Figure types drawn even when not selected; the constructor fills it with 0x01 to 0x05.
	 */
	private Set mostrar = new HashSet();
	/**
	 * Pixels kept free on each side: onDraw takes 2*margin off the width and height before
	 * scaling.
	 */
	private int margin = 1;

	/**
	 * @param context
	 * @param listFiguras 
	 */
	public CroquiGpsView(Context context, List<Figura> listFiguras) {
		super(context);

		// tipos de figura exibidos
		mostrar.add(new Integer(0x05));
		mostrar.add(new Integer(0x01));
		mostrar.add(new Integer(0x03));
		mostrar.add(new Integer(0x04));
		mostrar.add(new Integer(0x02));

		this.figuraSelecionada = null;		
		
		// A null list is replaced by an empty one so the loops in calculaBounds and onDraw need no
		// null checks.
		this.figuras = listFiguras==null?new ArrayList<Figura>():listFiguras;
	}

	/**
	 * Método que calcula as bordas limites das figuras
	 */
	private void calculaBounds() {
		// calcula variação das figuras
		bounds = new Bounds();
		for (Figura f : this.figuras) {
			for (int i = 0; i < f.getPontos().length; i++) {
				bounds.add(f.getPontos()[i]);
			}
		}

		// amplia levemente os limites para fora em cada direção
		Point pm = new Point(bounds.getMinX(), bounds.getMinY());
		Point pM = new Point(bounds.getMaxX(), bounds.getMaxY());
		// Each bound moves outward by a relative 1e-6, and the sign test picks the factor so that
		// negative values move the right way too. For example, minX 100 becomes 99.9999, minX -50
		// becomes -50.00005 and maxX 200 becomes 200.0002. A bound of exactly 0 stays 0.
		if(pm.x < 0)
		{
			pm.x = pm.x*(1+0.000001);
		}else{
			pm.x = pm.x*(1-0.000001);
		}		

		if(pm.y < 0)
		{
			pm.y = pm.y*(1+0.000001);
		}else{
			pm.y = pm.y*(1-0.000001);
		}

		if(pM.x < 0)
		{
			pM.x = pM.x*(1-0.000001);
		}else{
			pM.x = pM.x*(1+0.000001);
		}		

		if(pM.y < 0)
		{
			pM.y = pM.y*(1-0.000001);
		}else{
			pM.y = pM.y*(1+0.000001);
		}
		bounds.add(pm);
		bounds.add(pM);			
	}

	/**
	 * Método que desenha as figuras na tela
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth()-margin*2;
		int h = getHeight()-margin*2;

		// Bounds are rebuilt on every draw, so a list replaced through atualizaFiguras is rescaled
		// on the next redraw.
		calculaBounds();
		
		// calcula escala de desenho
		double escala = bounds.getScale(w, h);

		// calcula deslocamento de desenho
		Point deslocamento = bounds.getDeslocamento(w, h, margin);

		Paint p = new Paint();
		
		p.setAntiAlias(true);
		p.setColor(Color.BLACK);
		
		// Desenha figuras
		int tipo, x, y;
		Figura figura;
		boolean selecionada;
		int[] pts;
		Path poly;
		
		// Radius of the circle used for single-point figures: 6 / 2 = 3 pixels.
		int DIAMETRO = DIAMETRO_PONTO / 2;
		
		for (int i = 0; i < figuras.size(); i++) {
			figura = figuras.get(i);
			// In this pass, a figure counts as selected when its linked area point has the same
			// primary key as that of figuraSelecionada, and only when both figuraSelecionada and
			// the figure's own area point are non-null.
			tipo = figura.getTipo();
			// verifica se figura está selecionada
			if (	figuraSelecionada != null && figura.getPontoGpsArea()!=null &&
					((figura.getPontoGpsArea().getPK()) == (figuraSelecionada.getPontoGpsArea().getPK()))
			) {
				selecionada = true;
			} else {
				selecionada = false;
			}

			// desenha figura no mapa
			if (
					(selecionada) ||
					(mostrar.contains(new Integer(tipo)))
				)
			 {
				p.setColor(WsAndroidImageUtil.converteStringToColor(figura.getCor()));
				// Alpha 127 of 255 draws the fill at roughly half opacity, so overlapping figures
				// stay visible.
				p.setAlpha(127);
				
				if (selecionada) {
					p.setStrokeWidth(4.0f);
				} else {
					p.setStrokeWidth(2.0f);
				}

				// pts is a flat x,y array in view pixels, so its length is twice the point count.
				// More than 2 entries means a polygon; otherwise the figure is a single point.
				pts = CroquiUtil.convertePontosToIntArray(
						figura.getPontos(
								escala, deslocamento
						)
				);
				if (pts.length > 2) {
					p.setStyle(Paint.Style.FILL);
					poly = new Path();
					x = pts[0];
					y = pts[1];
					poly.moveTo(x, y);
					for (int q = 0; q < pts.length; q = q + 2) {
						poly.lineTo(pts[q], pts[q + 1]);
					}
					// Returning to pts[0] closes the shape so that the fill and the stroke both
					// cover the last edge.
					poly.lineTo(pts[0], pts[1]);
					canvas.drawPath(poly, p);
					
					// The same path is stroked in black over the fill, and the text size set here
					// applies to the vertex numbers drawn next.
					p.setStyle(Paint.Style.STROKE);
					p.setColor(Color.BLACK);
					p.setTextSize(25);
					canvas.drawPath(poly, p);
					
					p.setStyle(Paint.Style.FILL);
					// Each vertex is labelled with its index; for example, four points give pts of
					// length 8 and labels 0 to 3 at their positions.
					for (int j = 0; j < pts.length / 2 ; j++) {
						canvas.drawText(""+j, pts[2*j], pts[2*j+1], p);
					}					
					
				} else {
					p.setStyle(Paint.Style.FILL);
					// A one-point figure becomes a filled circle of radius DIAMETRO around it,
					// followed by an outline of the same circle.
					canvas.drawOval(new RectF(pts[0] - DIAMETRO, pts[1] - DIAMETRO, pts[0] + DIAMETRO, pts[1] + DIAMETRO), p);					
					p.setStyle(Paint.Style.STROKE);
					canvas.drawOval(new RectF(pts[0] - DIAMETRO, pts[1] - DIAMETRO, pts[0] + DIAMETRO, pts[1] + DIAMETRO), p);					
				}
			}
		}
		
		// Desenha contornos
		for (int i = 0; i < figuras.size(); i++) {
			figura = figuras.get(i);
			// Unlike the fill pass, this check compares the linked area points by reference.
			tipo = figura.getTipo();
			// verifica se figura está selecionada
			if (	figuraSelecionada != null && figura.getPontoGpsArea()==figuraSelecionada.getPontoGpsArea()
			) {
				selecionada = true;
			} else {
				selecionada = false;
			}

			// desenha figura no mapa
			if (
					(selecionada) ||
					(mostrar.contains(new Integer(tipo)))
				)
			 {

				if (selecionada) {
					p.setStrokeWidth(4.0f);
				} else {
					p.setStrokeWidth(2.0f);
				}

			 	pts = CroquiUtil.convertePontosToIntArray(
			 			figura.getPontos(
			 					escala, deslocamento
			 			)
				);
				
				// Outlines are stroked again after all fills, so the fill of a later figure can't
				// hide the border of an earlier one.
				if (pts.length > 2) {
					p.setStyle(Paint.Style.STROKE);
					poly = new Path();
					poly.moveTo(pts[0], pts[1]);
					for (int q = 0; q < pts.length; q = q + 2) {
						poly.lineTo(pts[q], pts[q + 1]);
					}
					poly.lineTo(pts[0], pts[1]);
					canvas.drawPath(poly, p);
				} else {
					p.setStyle(Paint.Style.FILL);
					canvas.drawOval(new RectF(pts[0] - DIAMETRO, pts[1] - DIAMETRO, pts[0] + DIAMETRO, pts[1] + DIAMETRO), p);					
				}	
			}
		}
	}
	
	Figura figuraSelecionada;

	List<Figura> figuras;

	public void atualizaFiguras(List<Figura>listaFiguras) {
		this.figuras = listaFiguras==null?new ArrayList<Figura>():listaFiguras;
		// invalidate schedules an onDraw, which recomputes the bounds and scale for the new list.
		invalidate();
	}
	
	public List<Figura> getFiguras()
	{
		// Returns the list the view draws from, not a copy.
		return this.figuras; 
	}

}
