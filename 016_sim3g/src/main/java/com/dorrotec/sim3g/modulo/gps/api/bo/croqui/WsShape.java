package com.dorrotec.sim3g.modulo.gps.api.bo.croqui;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.impl.Bounds;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.util.api.StringUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Desenha um conjunto de figuras em uma imagem.
 */
public class WsShape {

	/*
	 * Figuras a desenhar
	 */
	protected List<Figura> pontos = new ArrayList<Figura>();
	
	/**
	 * O objeto Bounds tem os maximos e minimos dos pontos das figuras
	 * adicionadas, usado para calcular a escala e o deslocamento.
	 */
	protected final Bounds bound  = new Bounds();
	
	/**
	 * Dimensões da imagem
	 */
	protected final int widthShape;
	protected final int heightShape;
	
	/**
	 * Objeto que vai armazenar a imagem.
	 */
	protected final BufferedImage buffer;
	
	/**
	 * @param widthShape largura do shape
	 * @param heightShape altura do shape
	 */
	public WsShape(int widthShape, int heightShape) {
		this.widthShape = widthShape;
		this.heightShape = heightShape;
		// The new image starts fully transparent, and its alpha is premultiplied.
		buffer = new BufferedImage(widthShape,heightShape,BufferedImage.TYPE_4BYTE_ABGR_PRE);
	}
	
	
	/**
	 * Cria com o tamanho padrão 800 x 600
	 */
	public WsShape() {
		this(800,600);
	}
	/**
	 * Adiciona uma figura. <br>
	 * @param figura figura a incluir
	 */
	public WsShape adicionaFigura(Figura figura) {
		pontos.add(figura);
		// The bounds grow with the raw points of every added figure, so each addition changes the
		// scale used for all figures. Null points throw here.
		for (Point ponto : figura.getPontos()) {
			bound.add(ponto);
		}
		return this;
	}
	
	/**
	 * Adiciona uma figura a partir de um PontoGpsArea.
	 * Se o parâmetro for null, nada é adicionado.
	 */
	public WsShape addPontoGpsArea(PontoGpsArea pontoGpsArea) {
		if(pontoGpsArea == null) {
			return this;
		}
		Point[] points = CroquiUtil.convertePontoGpsAreaToPointArray(pontoGpsArea);
		double area = CroquiUtil.calculaArea(points);
		Figura figura = new Figura();
		
		// Unlike Figura.create, the area is not divided by 10000. The type is always 2.
		figura.setArea(BigDecimal.valueOf(area));
		figura.setCor(pontoGpsArea.getCorAreaMapeada());
		figura.setPontoGpsArea(pontoGpsArea);
		figura.setPontos(points);
		figura.setTipo(2);
		return adicionaFigura(figura);
	}
	/**
	 * Desenha as figuras na imagem.
	 */
	public WsShape paint() throws Exception {
		// This draws over whatever is already in the buffer, so a second call paints over the
		// first.
		Graphics2D g2d = (Graphics2D) buffer.getGraphics();
		desenhaPoligonos(g2d); //polignos principais
		return this;
	}
	/**
	 * Retorna a imagem em PNG, ou null se vazia
	 */
	public byte[] getBytes() throws Exception {
		ByteArrayOutputStream buff = new ByteArrayOutputStream();
		ImageIO.write(buffer, "PNG", buff);
		// The image is encoded as PNG. null is returned only when the writer produced no bytes.
		return buff.size()==0?null:buff.toByteArray();
	}
	/**
	 * @return a imagem
	 */
	public Image getImage(){
		return this.buffer;
	}
	/**
	 * Desenha o contorno e o preenchimento de cada figura
	 */
	private void desenhaPoligonos(Graphics2D g2d){
		double escala = bound.getScale(widthShape, heightShape);
		Point deslocamento = bound.getDeslocamento(widthShape, heightShape,0);
		// Shrinks the scale slightly; for example, 1.0 becomes 0.9949.
		escala -= 0.0051;
		for (Figura poligono : pontos) {
			configTraco(g2d);
			// All figures share one scale and offset, so each figure's cache recomputes only when
			// these change.
			Point pontos[] =  poligono.getPontos(escala, deslocamento);
			int[] x =  new int[pontos.length];
			int[] y =  new int[pontos.length];
			for (int i = 0; i < pontos.length; i++) {
				Point atual = pontos[i]; 
				x[i] =(int)atual.x;
				y[i] =(int) atual.y;
				Point2D pAtual = converter(atual);
				// The last point connects back to the first to close the outline.
				if(i+1 >= pontos.length){
					atual = pontos[0];
				}else{
					atual = pontos[i+1];	
				}
				Point2D pProximo = converter(atual);
				g2d.draw(new Line2D.Double(pAtual, pProximo));
			}
			
			//TODO: 
			//criar um método para limitar o máximo da escala
			//e o mínimo
			g2d.setColor(converter(poligono.getCor()));
			// The fill is drawn after the 5-pixel outline, so it covers the inner half of the
			// stroke.
			g2d.fillPolygon(x, y, pontos.length);
		}
	}
	/**
	 * Preenche com #
	 */
	private Color converter(String color){
		// Accepts a hex colour with or without the leading '#'. Any other text makes Color.decode
		// throw NumberFormatException.
		return Color.decode( StringUtil.contains(color, "#") ? color : "#"+ color   );
	}
	private Point2D converter(Point point){
		return new Point2D.Double(point.x, point.y);
	}
	private void configTraco(Graphics2D g2d) {
		float[] dash1 = {(float)1.0};
		g2d.setColor(Color.black);
		g2d.setStroke(new BasicStroke((float)5.0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, (float)10.0, dash1, (float)0.0));
	}
	
}
