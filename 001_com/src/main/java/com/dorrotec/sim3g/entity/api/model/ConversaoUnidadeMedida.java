package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Providencia a base de informações referentes as unidades de medida que sejam possiveis 
 * conversões entre a mesmas (Unidade x Metro, Peça x Metro quadrado etc.).
 */
@Audited
public class ConversaoUnidadeMedida implements IPrimaryKey{
	
	/**
	 * Kept at 1 so that serialized instances stay readable after fields change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set. This class assumes no default factor.
	 */
	private BigDecimal fatorConversao; // FATOR_CONVERSAO
	private long idConversaoUnidadeMedida; // ID_CONVERSAO_UNIDADE_MEDIDA
	
	private String codigoERP; // CODIGO_ERP
    private long wsVersao; // WS_VERSAO
    
	private UnidadeMedida unidadeMedidaDestino; // Define o FETCH (getter de um relacionamento).
	private UnidadeMedida unidadeMedidaOrigem;  // Define o FETCH (getter de um relacionamento).

	/**
	 * The primary key contract maps onto idConversaoUnidadeMedida through its getter and setter,
	 * so getPK and getIdConversaoUnidadeMedida always return the same value.
	 */
	public long getPK() {
		return getIdConversaoUnidadeMedida();
	}

	public void setPK(long pkValue) {
		setIdConversaoUnidadeMedida(pkValue);
	}
	
	public long getIdConversaoUnidadeMedida() {
		return idConversaoUnidadeMedida;
	}
	public void setIdConversaoUnidadeMedida(long idConversaoUnidadeMedida) {
		this.idConversaoUnidadeMedida = idConversaoUnidadeMedida;
	}
	
	public BigDecimal getFatorConversao() {
		return fatorConversao;
	}
	public void setFatorConversao(BigDecimal fatorConversao) {
		this.fatorConversao = fatorConversao;
	}
	
	public UnidadeMedida getUnidadeMedidaOrigem() {
		return unidadeMedidaOrigem;
	}
	public void setUnidadeMedidaOrigem(UnidadeMedida origem) {
		this.unidadeMedidaOrigem = origem;
	}
	
	public UnidadeMedida getUnidadeMedidaDestino() {
		return unidadeMedidaDestino;
	}
	public void setUnidadeMedidaDestino(UnidadeMedida destino) {
		this.unidadeMedidaDestino = destino;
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
}
