/*
 * Bundles the values of one project record so they can be passed between layers: a list of areas,
 * a date, text keys and identifiers, unit names and abbreviations, and BigDecimal quantities. It
 * does no computing or checking; each field is read and written through its own getter and setter.
 * It can be filled at once by the long constructor or field by field after the empty one, and the
 * area list can only be filled through its setter.
 */
package com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaTO {
	/**
	 * Not among the constructor's parameters, so it stays null after either constructor until
	 * setTalhoesList is called; the getter returns that same list object rather than a copy.
	 */
	private List<ProjetoAgricolaArea> talhoesList;

	/**
	 * Stored and returned as the same Date object, so a change the caller makes to it after
	 * setData, or after reading it, shows up in this object too.
	 */
	private Date data;

	/**
	 * Keys and identifiers are held as String; no format, length or presence is checked.
	 */
	private String chave;
	private String anoAgricola;
	private String cultura;
	private String sglUnidadeMedidaArea;
	private String idVariedade;
	private String idNivelTecnologico;
	private String idlocal;
	private String idCliente;
	private String idUsuario;
	private String idRomaneio;
	private String idAtendimento;
	/**
	 * Separate from sglUnidadeMedidaProducao below; the two are filled by different constructor
	 * arguments and nothing keeps them in step.
	 */
	private String unidadeMedidaProducao;
	private String unidadeMedidaProdutividade;
	/**
	 * Quantities have no default, so any one not given is null, and callers doing arithmetic on
	 * them must test for that first.
	 */
	private BigDecimal area;
	private BigDecimal prevista;
	private BigDecimal obtida;
	private BigDecimal entregue;
	private BigDecimal produtividadePrevista;
	private BigDecimal produtividadeObtida;
	private String sglUnidadeMedidaProducao;
	
	/**
	 * Leaves every field null, for filling through the setters one at a time.
	 */
	public ProjetoAgricolaTO(){
		
	}
	/**
	 * Arguments are taken by position and most are String, so two swapped String values still
	 * compile and land in the wrong fields; the order is the date, thirteen Strings, six
	 * BigDecimal quantities, then one more String.
	 */
	public ProjetoAgricolaTO(Date data, String chave, String anoAgricola, String cultura, String sglUnidadeMedidaArea, String idVariedade, String idNivelTecnologico, String idlocal, String idCliente, String idUsuario, String idRomaneio, String idAtendimento,
			String unidadeMedidaProducao, String unidadeMedidaProdutividade, BigDecimal area, BigDecimal prevista, BigDecimal obtida, BigDecimal entregue, BigDecimal produtividadePrevista, BigDecimal produtividadeObtida, String sglUnidadeMedida) {
		super();
		this.data = data;
		this.chave = chave;
		this.anoAgricola = anoAgricola;
		this.cultura = cultura;
		this.sglUnidadeMedidaArea = sglUnidadeMedidaArea;
		this.idVariedade = idVariedade;
		this.idNivelTecnologico = idNivelTecnologico;
		this.idlocal = idlocal;
		this.idCliente = idCliente;
		this.idUsuario = idUsuario;
		this.idRomaneio = idRomaneio;
		this.idAtendimento = idAtendimento;
		this.unidadeMedidaProducao = unidadeMedidaProducao;
		this.unidadeMedidaProdutividade = unidadeMedidaProdutividade;
		this.area = area;
		this.prevista = prevista;
		this.obtida = obtida;
		this.entregue = entregue;
		this.produtividadePrevista = produtividadePrevista;
		this.produtividadeObtida = produtividadeObtida;
		// The last argument, named sglUnidadeMedida, fills the production-unit abbreviation; the
		// area abbreviation has its own earlier argument.
		this.sglUnidadeMedidaProducao = sglUnidadeMedida;
	}
	public String getChave() {
		return chave;
	}
	public String getAnoAgricola() {
		return anoAgricola;
	}
	public String getCultura() {
		return cultura;
	}
	public String getSglUnidadeMedidaArea() {
		return sglUnidadeMedidaArea;
	}
	public String getIdVariedade() {
		return idVariedade;
	}
	public String getIdNivelTecnologico() {
		return idNivelTecnologico;
	}
	public String getIdlocal() {
		return idlocal;
	}
	public String getIdCliente() {
		return idCliente;
	}
	public String getIdUsuario() {
		return idUsuario;
	}
	public String getIdRomaneio() {
		return idRomaneio;
	}
	public String getIdAtendimento() {
		return idAtendimento;
	}
	public String getUnidadeMedidaProducao() {
		return unidadeMedidaProducao;
	}
	public String getUnidadeMedidaProdutividade() {
		return unidadeMedidaProdutividade;
	}
	public BigDecimal getArea() {
		return area;
	}
	public BigDecimal getPrevista() {
		return prevista;
	}
	public BigDecimal getObtida() {
		return obtida;
	}
	public BigDecimal getEntregue() {
		return entregue;
	}
	public BigDecimal getProdutividadePrevista() {
		return produtividadePrevista;
	}
	public BigDecimal getProdutividadeObtida() {
		return produtividadeObtida;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public void setAnoAgricola(String anoAgricola) {
		this.anoAgricola = anoAgricola;
	}
	public void setCultura(String cultura) {
		this.cultura = cultura;
	}
	public void setSglUnidadeMedidaArea(String sglUnidadeMedidaArea) {
		this.sglUnidadeMedidaArea = sglUnidadeMedidaArea;
	}
	public void setIdVariedade(String idVariedade) {
		this.idVariedade = idVariedade;
	}
	public void setIdNivelTecnologico(String idNivelTecnologico) {
		this.idNivelTecnologico = idNivelTecnologico;
	}
	public void setIdlocal(String idlocal) {
		this.idlocal = idlocal;
	}
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}
	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
	public void setIdRomaneio(String idRomaneio) {
		this.idRomaneio = idRomaneio;
	}
	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	public void setUnidadeMedidaProducao(String unidadeMedidaProducao) {
		this.unidadeMedidaProducao = unidadeMedidaProducao;
	}
	public void setUnidadeMedidaProdutividade(String unidadeMedidaProdutividade) {
		this.unidadeMedidaProdutividade = unidadeMedidaProdutividade;
	}
	public void setArea(BigDecimal area) {
		this.area = area;
	}
	public void setPrevista(BigDecimal prevista) {
		this.prevista = prevista;
	}
	public void setObtida(BigDecimal obtida) {
		this.obtida = obtida;
	}
	public void setEntregue(BigDecimal entregue) {
		this.entregue = entregue;
	}
	public void setProdutividadePrevista(BigDecimal produtividadePrevista) {
		this.produtividadePrevista = produtividadePrevista;
	}
	public void setProdutividadeObtida(BigDecimal produtividadeObtida) {
		this.produtividadeObtida = produtividadeObtida;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getSglUnidadeMedidaProducao() {
		return sglUnidadeMedidaProducao;
	}
	/**
	 * Sets the same field that the constructor's last argument fills.
	 */
	public void setSglUnidadeMedidaProducao(String sglUnidadeMedidaProducao) {
		this.sglUnidadeMedidaProducao = sglUnidadeMedidaProducao;
	}

	public List<ProjetoAgricolaArea> getTalhoesList() {
		return talhoesList;
	}

	/**
	 * Stores the caller's list itself, so later adds or removals by the caller change what
	 * getTalhoesList returns.
	 */
	public void setTalhoesList(List<ProjetoAgricolaArea> talhoesList) {
		this.talhoesList = talhoesList;
	}
}
