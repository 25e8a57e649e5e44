/*
 * Collects the criteria for searching approvals: a date range, an approval type id, a document
 * number, and sets of selected ids for client, approval type, situation, segment, branch and
 * professional. Every field starts null and stays null until its setter runs.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

import java.util.Date;
import java.util.Set;

public class AprovacaoOnlineFiltroTO {

	/**
	 * Dates and sets are kept by reference, so a caller that changes them after setting also
	 * changes this filter.
	 */
	private Date de;
	private Date ate;
	private Long idAprovacaoTipo;
	private Set<Long> clientesSelecionados;
	private Set<Long> tipoAprovacoesSelecionados;
	private Set<Long> situacoesSelecionados;
	private Set<Long> segmentosSelecionados;
	private Set<Long> filiaisSelecionados;
	private Set<Long> profissionaisSelecionados;
	private String numero;

	public Long getIdAprovacaoTipo() {
		return idAprovacaoTipo;
	}

	public void setIdAprovacaoTipo(Long idAprovacaoTipo) {
		this.idAprovacaoTipo = idAprovacaoTipo;
	}

	public Date getDe() {
		return de;
	}

	public void setDe(Date de) {
		this.de = de;
	}

	public Date getAte() {
		return ate;
	}

	public void setAte(Date ate) {
		this.ate = ate;
	}

	/**
	 * The getters for the id sets carry an Ids prefix that their setters lack. A bean serializer
	 * therefore sees a read property idsClientesSelecionados and a separate write property
	 * clientesSelecionados. Renaming either side changes the property names such serializers use.
	 */
	public Set<Long> getIdsClientesSelecionados() {
		return clientesSelecionados;
	}

	public void setClientesSelecionados(Set<Long> clientesSelecionados) {
		this.clientesSelecionados = clientesSelecionados;
	}

	public Set<Long> getIdsTipoAprovacoesSelecionados() {
		return tipoAprovacoesSelecionados;
	}

	public void setTipoAprovacoesSelecionados(Set<Long> tipoAprovacoesSelecionados) {
		this.tipoAprovacoesSelecionados = tipoAprovacoesSelecionados;
	}

	public Set<Long> getIdsSituacoesSelecionados() {
		return situacoesSelecionados;
	}

	public void setSituacoesSelecionados(Set<Long> situacoesSelecionados) {
		this.situacoesSelecionados = situacoesSelecionados;
	}

	public Set<Long> getIdsFiliaisSelecionados() {
		return filiaisSelecionados;
	}

	public void setFiliaisSelecionados(Set<Long> filiaisSelecionados) {
		this.filiaisSelecionados = filiaisSelecionados;
	}

	public Set<Long> getIdsSegmentosSelecionados() {
		return segmentosSelecionados;
	}

	public void setSegmentosSelecionados(Set<Long> segmentosSelecionados) {
		this.segmentosSelecionados = segmentosSelecionados;
	}

	public Set<Long> getIdsProfissionaisSelecionados() {
		return profissionaisSelecionados;
	}

	public void setProfissionaisSelecionados(Set<Long> profissionaisSelecionados) {
		this.profissionaisSelecionados = profissionaisSelecionados;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

}
