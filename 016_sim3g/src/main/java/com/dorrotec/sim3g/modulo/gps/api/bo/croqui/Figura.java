package com.dorrotec.sim3g.modulo.gps.api.bo.croqui;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;

import java.math.BigDecimal;

/**
 * Encapsula informacoes sobre uma figura que vai aparecer no croqui
 * 
 */
public class Figura {

	/*
	 * Pontos da figura em um padrão que o Croqui possa entender
	 */
	private Point [] pontos;
	
	/*
	 * Cor da figura em um padrão que o Croqui possa entender
	 */
	private String cor;
	
	/*
	 * Área da figura em um padrão que o Croqui possa entender
	 */
	private BigDecimal area;
	
	/*
	 * tipo da figura
	 */
	private int tipo;
	
	/*
	 * Variavel auxiliar, que deve conter uma cópia exata
	 * da figura em forma de PontoGpsArea.
	 * 
	 * Valor pode (e está permitido que seja) null.
	 */
	private PontoGpsArea pontoGpsArea;
	
	
	
	
	/*
	 * Campos utilizados apenas para o funcionamento do Mapa da Sede
	 */
	// Id do Local ao qual esta área pertence no compartilhamento de Áreas
	private String idAreaPertencente;
	// Id que indica que esta área pertence a um Produto Compendio
	private Boolean isProdutoCompendio;
	
	
	/**
	 * @return the pontos
	 */
	public Point[] getPontos() {
		return pontos;
	}
	/**
	 * @param pontos the pontos to set
	 */
	public void setPontos(Point[] pontos) {
		this.pontos = pontos;
	}
	/**
	 * @return the cor
	 */
	public String getCor() {
		return cor;
	}
	/**
	 * @param cor the cor to set
	 */
	public void setCor(String cor) {
		this.cor = cor;
	}
	/**
	 * @return the area
	 */
	public BigDecimal getArea() {
		return area;
	}
	/**
	 * @param area the area to set
	 */
	public void setArea(BigDecimal area) {
		this.area = area;
	}

	/**
	 * @return the tipo
	 */
	public int getTipo() {
		return tipo;
	}
	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	/**
	 * @return the pontoGpsArea
	 */
	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}
	/**
	 * @param pontoGpsArea the pontoGpsArea to set
	 */
	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}
	
	/*
	 * Id do PontoGpsArea associado
	 */
	private String idArea;
	/**
	 * @return the idArea
	 */
	public String getIdArea() {
		return idArea;
	}
	/**
	 * @param idArea the idArea to set
	 */
	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}
	
	/*
	 * Variáveis para armazenar o estado de escalonamento atual dos pontos
	 */
	private Point[] escalados;
	/**
	 * Starts at 0.0 with a null offset, so the first getPontos(escala, deslocamento) call always
	 * computes.
	 */
	private double escala;
	private Point deslocamento;
	
	/**
	 * Pega os pontos atuais desde que o parametro de oescala e deslocamento (offSet)
	 * parametrizado seja diferente do anterior. Se for  o mesmo, retorna o último array gerado.
	 * @param escala 
	 * @param novoDeslocamento
	 * @return os pontos deslocados e escalados
	 */
	public Point[] getPontos(double escala, Point novoDeslocamento) {
		// This is a cache: it recomputes only when the scale changes, there is no earlier offset,
		// or the offset's x or y differs. A new Point with the same coordinates reuses the last
		// array.
		if ((escala != this.escala) || (deslocamento == null) ||(novoDeslocamento.x != deslocamento.x || novoDeslocamento.y != deslocamento.y)){
			// Here the offset is applied before the scale. GeraFiguraListDePontoGpsAreaListBO
			// applies the scale first.
			escalados = CroquiUtil.aplicaDeslocamento(this.pontos, novoDeslocamento);
			escalados = CroquiUtil.aplicaEscala(escalados,escala);
			this.escala = escala;
			// Keeps the caller's Point reference. If the caller later changes that Point and
			// passes it again, it compares equal to itself and the stale array is returned.
			this.deslocamento = novoDeslocamento;
		}
		// Returns the cached array itself, so changes made by a caller alter what later calls
		// return.
		return escalados;
	}
	/**
	 * @return the escala
	 */
	public double getEscala() {
		return escala;
	}
	/**
	 * @return the deslocamento
	 */
	public Point getDeslocamento() {
		return deslocamento;
	}
	/**
	 * @return the idAreaPertencente
	 */
	public String getIdAreaPertencente() {
		return idAreaPertencente;
	}
	/**
	 * @param idAreaPertencente the idAreaPertencente to set
	 */
	public void setIdAreaPertencente(String idAreaPertencente) {
		this.idAreaPertencente = idAreaPertencente;
	}
	/**
	 * @return the isProdutoCompendio
	 */
	public Boolean getIsProdutoCompendio() {
		return isProdutoCompendio;
	}
	/**
	 * @param isProdutoCompendio the isProdutoCompendio to set
	 */
	public void setIsProdutoCompendio(Boolean isProdutoCompendio) {
		this.isProdutoCompendio = isProdutoCompendio;
	}
	/**
	 * Fábrica de Figura
	 * @param pontos pontos da figura
	 * @param tipo tipo da figura
	 * @param cor String representando a cor da figura, em uma forma que o Croqui possa entender
	 */
	public static Figura create(Point [] pontos, int tipo, String cor) {
		Figura fig = new Figura();
		
		// Figures built here have an empty idArea and no PontoGpsArea.
		fig.setIdArea("");
		fig.setTipo(tipo);
		fig.setPontos(pontos);
		fig.setCor(cor);
		fig.setPontoGpsArea(null);
		
		// Area é dividida por 10000.
		double areaDouble = CroquiUtil.calculaArea(pontos);
		// For example, a calculated area of 25000 becomes 2.5. new BigDecimal(double) keeps the
		// exact binary value of the quotient.
		BigDecimal area = new BigDecimal(areaDouble/10000);
		fig.setArea(area);
		
		
		return fig;
	}
	
	
	
}
