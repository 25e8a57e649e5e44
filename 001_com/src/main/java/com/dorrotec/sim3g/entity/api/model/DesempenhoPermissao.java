/*
 * Ties a PerfilAcesso to a DesempenhoVenda and keeps three byte flags with them:
 * idnVisualizaValor, idnVisualizaPercentual and idnVisualizaIndicador. It also holds a codigoERP
 * and a wsVersao. Every accessor reads or writes one field directly, getPK and setPK alias
 * idDesempenhoPermissao, and @Audited has Hibernate Envers keep revisions of these fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DesempenhoPermissao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idDesempenhoPermissao;
	/**
	 * The flags are bytes rather than booleans and start at 0; the setters accept any byte value,
	 * so callers decide which values are used.
	 */
	private byte idnVisualizaValor;
	private byte idnVisualizaPercentual;
	private byte idnVisualizaIndicador;
	private PerfilAcesso perfilAcesso;
	private DesempenhoVenda desempenhoVenda;
	private String codigoERP;
	private long wsVersao;
	 
	public long getIdDesempenhoPermissao() {
		return idDesempenhoPermissao;
	}

	public void setIdDesempenhoPermissao(long idDesempenhoPermissao) {
		this.idDesempenhoPermissao = idDesempenhoPermissao;
	}

	public byte getIdnVisualizaValor() {
		return idnVisualizaValor;
	}

	public void setIdnVisualizaValor(byte idnVisualizaValor) {
		this.idnVisualizaValor = idnVisualizaValor;
	}

	public byte getIdnVisualizaPercentual() {
		return idnVisualizaPercentual;
	}

	public void setIdnVisualizaPercentual(byte idnVisualizaPercentual) {
		this.idnVisualizaPercentual = idnVisualizaPercentual;
	}

	public byte getIdnVisualizaIndicador() {
		return idnVisualizaIndicador;
	}

	public void setIdnVisualizaIndicador(byte idnVisualizaIndicador) {
		this.idnVisualizaIndicador = idnVisualizaIndicador;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public DesempenhoVenda getDesempenhoVenda() {
		return desempenhoVenda;
	}

	/**
	 * The parameter name differs from the field, but the value goes straight into desempenhoVenda.
	 */
	public void setDesempenhoVenda(DesempenhoVenda trackerVenda) {
		this.desempenhoVenda = trackerVenda;
	}

	
	public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public long getPK() {
		return this.idDesempenhoPermissao;
	}

	/**
	 * Writes the same field as setIdDesempenhoVenda... setIdDesempenhoPermissao, so either setter
	 * assigns the key.
	 */
	public void setPK(long pkValue) {
        this.idDesempenhoPermissao = pkValue;
	}

}
