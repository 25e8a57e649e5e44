/*
 * Links a FluxoEtapa to one situation, which is identified by the bare number idSituacao. It also
 * holds a type code, a restriction code, an optional FluxoEtapaSituPrazo time limit and a default
 * flag that starts at 0. The nested SglTipoRestricao class lists the two-letter restriction codes.
 * Envers audits every property except the list of FluxoControleRegistro rows, which is marked
 * @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class FluxoEtapaSituacao implements IPrimaryKey, IIdnPadrao {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;

	
	private long idFluxoEtapaSituacao;
	private String sglTiposituacao;
	private FluxoEtapa fluxoEtapa;
	/**
	 * Kept as a plain long rather than an entity reference, so no object is attached for it, and
	 * an unset instance holds 0.
	 */
	private long idSituacao;
	private String sglTipoRestricao;
	/**
	 * Can be left null, because the setter accepts any reference, including none.
	 */
	private FluxoEtapaSituPrazo fluxoEtapaSituPrazo;
	/**
	 * Starts at 0 for new instances. Nothing here stops several situations of one stage from all
	 * holding the same value.
	 */
	private byte idnPadrao = 0;
	private List fluxoControleRegistroList;	
	private String codigoERP;
	private long wsVersao; 

	public long getIdFluxoEtapaSituacao() {
		return idFluxoEtapaSituacao;
	}

	public void setIdFluxoEtapaSituacao(long idFluxoEtapaSituacao) {
		this.idFluxoEtapaSituacao = idFluxoEtapaSituacao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getSglTiposituacao() {
		return sglTiposituacao;
	}

	public void setSglTiposituacao(String sglTiposituacao) {
		this.sglTiposituacao = sglTiposituacao;
	}

	public FluxoEtapa getFluxoEtapa() {
		return fluxoEtapa;
	}

	public long getIdSituacao() {
		return idSituacao;
	}

	public String getSglTipoRestricao() {
		return sglTipoRestricao;
	}

	public void setSglTipoRestricao(String sglTipoRestricao) {
		this.sglTipoRestricao = sglTipoRestricao;
	}

	public void setIdSituacao(long idSituacao) {
		this.idSituacao = idSituacao;
	}

	public void setFluxoEtapa(FluxoEtapa fluxoEtapa) {
		this.fluxoEtapa = fluxoEtapa;
	}

	public FluxoEtapaSituPrazo getFluxoEtapaSituPrazo() {
		return fluxoEtapaSituPrazo;
	}

	public void setFluxoEtapaSituPrazo(FluxoEtapaSituPrazo fluxoEtapaSituPrazo) {
		this.fluxoEtapaSituPrazo = fluxoEtapaSituPrazo;
	}

	@NotAudited
	public List getFluxoControleRegistroList() {
		return fluxoControleRegistroList;
	}

	public void setFluxoControleRegistroList(List fluxoControleRegistroList) {
		this.fluxoControleRegistroList = fluxoControleRegistroList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.getIdFluxoEtapaSituacao();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoEtapaSituacao(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	/**
	 * A non-static inner class holding only compile-time String constants, so they can be read as
	 * FluxoEtapaSituacao.SglTipoRestricao.BLOQUEADA without any instance. sglTipoRestricao is a
	 * free String, and its setter does not check it against these codes.
	 */
	public class SglTipoRestricao {
		
		public static final String NEHUMA = "RN";
		public static final String ACEITAVEL = "RA";
		public static final String BLOQUEADA = "RP";
		public static final String ABORTADA= "RC";
		
	}
}
