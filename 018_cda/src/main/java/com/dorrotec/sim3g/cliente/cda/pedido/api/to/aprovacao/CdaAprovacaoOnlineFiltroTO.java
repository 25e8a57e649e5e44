/*
 * Carries the criteria an online approval search is filtered by: approver user and number text,
 * the de and ate dates, one approval type id, and six sets of selected ids. The sets hold clients,
 * approval kinds, situations, branches, segments and professionals. It has only the implicit
 * constructor, so any field not set reads as null. toString emits JSON with nulls only when
 * sim3g.debug is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.Set;

public class CdaAprovacaoOnlineFiltroTO {

	private String usuarioAprovador;
	private String numero;
	private Date de;
	private Date ate;
	private Long idAprovacaoTipo;
	/**
	 * A Set keeps each selected id once, so choosing the same id twice collapses to one entry.
	 * Whatever Set the caller passes is kept as the same object.
	 */
	private Set<Long> clientesSelecionados;
	private Set<Long> tipoAprovacoesSelecionados;
	private Set<Long> situacoesSelecionados;
	private Set<Long> filiaisSelecionados;
	private Set<Long> segmentosSelecionados;
	private Set<Long> profissionaisSelecionados;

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
	 * The getters of the six id sets are named getIdsX while their setters are setX, so JavaBeans
	 * introspection sees separate read-only and write-only properties. Gson in toString reads the
	 * fields directly and is not affected.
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

	public String getUsuarioAprovador() {
		return usuarioAprovador;
	}

	public void setUsuarioAprovador(String usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}

	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		}
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues()
				.create().toJson(this);
	}

}
