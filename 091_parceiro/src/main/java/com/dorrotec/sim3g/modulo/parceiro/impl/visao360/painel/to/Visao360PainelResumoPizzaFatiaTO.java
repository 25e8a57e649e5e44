/*
 * Describes one slice of a pie chart: label, numeric value, legend, colour and a link. Every
 * constructor delegates to the three-argument one, which supplies the default link, and the longer
 * ones then overwrite the colour or link. Instances are read by Visao360PainelResumoPizzaTO when
 * it builds its slice string.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

import java.math.BigDecimal;

public class Visao360PainelResumoPizzaFatiaTO {

	private String descricao;	
	
	private BigDecimal valor;
	
	private String legenda;
	
	/**
	 * Starts as an empty string, so a slice built without a colour adds an empty colour field
	 * rather than a null one.
	 */
	private String cor = "";
	
	private Visao360PainelResumoLinkTO link;
	
	/**
	 * Every slice gets a link built from "" and "#" unless a longer constructor replaces it.
	 */
	public Visao360PainelResumoPizzaFatiaTO(String descricao,BigDecimal valor,String legenda){
		this.descricao = descricao;
		this.valor = valor;
		this.legenda = legenda;
		this.link = new Visao360PainelResumoLinkTO("", "#");
	}
	
	public Visao360PainelResumoPizzaFatiaTO(String descricao,BigDecimal valor,String legenda,String cor){
		this(descricao,valor,legenda);
		this.cor = cor;
	}
	
	/**
	 * A null link passed here replaces the default; the pie's string builder then writes "#" as
	 * the URL and an empty target for this slice.
	 */
	public Visao360PainelResumoPizzaFatiaTO(String descricao,BigDecimal valor,String legenda,Visao360PainelResumoLinkTO link){
		this(descricao,valor,legenda);
		this.link = link;
	}
	
	public Visao360PainelResumoPizzaFatiaTO(String descricao,BigDecimal valor,String legenda,String cor,Visao360PainelResumoLinkTO link){
		this(descricao,valor,legenda);
		this.cor = cor;
		this.link = link;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	
	
	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getLegenda() {
		return legenda;
	}
	
	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}
	
	public String getCor() {
		return cor;
	}
	
	public void setCor(String cor) {
		this.cor = cor;
	}

	public Visao360PainelResumoLinkTO getLink() {
		return link;
	}

	public void setLink(Visao360PainelResumoLinkTO link) {
		this.link = link;
	}	
}
