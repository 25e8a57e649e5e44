/*
 * Defines a named time limit as a BigDecimal amount paired with a UnidadeMedida, plus an active
 * flag that starts at 1, an ERP code and wsVersao, all audited by Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class FluxoEtapaSituPrazo implements IPrimaryKey, IDescricao, IIdnAtivo {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;

	
	private long idFluxoEtapaSituPrazo;
	/**
	 * Holds the amount only, and it has meaning only when read together with unidadeMedida. For
	 * example, 48 says nothing until paired with its unit. No conversion, scale or sign check
	 * happens here.
	 */
	private BigDecimal tempoMaximo;
	private UnidadeMedida unidadeMedida;
	/**
	 * Starts at 1 for new instances. The setter stores any byte as given, from -128 to 127.
	 */
	private byte idnAtivo = 1;
	private String descricao;
	private String codigoERP;	
	private long wsVersao; 

	public long getIdFluxoEtapaSituPrazo() {
		return idFluxoEtapaSituPrazo;
	}

	public void setIdFluxoEtapaSituPrazo(long idFluxoEtapaSituPrazo) {
		this.idFluxoEtapaSituPrazo = idFluxoEtapaSituPrazo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getTempoMaximo() {
		return tempoMaximo;
	}

	public void setTempoMaximo(BigDecimal tempoMaximo) {
		this.tempoMaximo = tempoMaximo;
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * getPK and setPK go through the id accessors, so the key and idFluxoEtapaSituPrazo are one
	 * value.
	 */
	public long getPK() {
		return this.getIdFluxoEtapaSituPrazo();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoEtapaSituPrazo(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
