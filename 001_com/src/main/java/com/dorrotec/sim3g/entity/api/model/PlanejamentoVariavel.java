/*
 * Audited bean pairing a Variavel with a PlanejamentoItemMetrica, carrying a decimal valor,
 * free-text tipo and operacao strings, an ERP code and a wsVersao counter. Getters and setters
 * store and return values unchanged. getPK and setPK forward to the idPlanejamentoVariavel
 * accessors, so both views address the same key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Super Interface representando as Variaveis que são utilizadas de uma Matrícula para representar
 * o item de um Modelo que ele pertence e suas Métricas de Comportamento.
 */
@Audited
public class PlanejamentoVariavel implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

	/**
	 * Primary key; 0 until assigned through either setter pair.
	 */
	private long idPlanejamentoVariavel;

    private Variavel variavel;

    private PlanejamentoItemMetrica planejamentoItemMetrica;

    /**
     * BigDecimal keeps the value exact in decimal, so 0.1 stays 0.1 rather than a binary
     * approximation; compare values with compareTo, since equals treats 2.0 and 2.00 as different.
     */
    private BigDecimal valor;

    /**
     * tipo and operacao are unchecked strings; any value, including null or empty, is stored as
     * given.
     */
    private String tipo;

    private String operacao;

    private String codigoERP;

    private long wsVersao;

    @Override
    public long getPK() {
		return getIdPlanejamentoVariavel();
	}

    @Override
	public void setPK( long pkValue ) {
		setIdPlanejamentoVariavel( pkValue );
	}
    
	public long getIdPlanejamentoVariavel() {
		return idPlanejamentoVariavel;
	}

	public void setIdPlanejamentoVariavel( long idPlanejamentoVariavel ) {
		this.idPlanejamentoVariavel = idPlanejamentoVariavel;
	}

	public Variavel getVariavel() {
        return variavel;
    }

    public void setVariavel( Variavel variavel ) {
        this.variavel = variavel;
    }

    public PlanejamentoItemMetrica getPlanejamentoItemMetrica() {
        return planejamentoItemMetrica;
    }

    public void setPlanejamentoItemMetrica( PlanejamentoItemMetrica planejamentoItemMetrica ) {
        this.planejamentoItemMetrica = planejamentoItemMetrica;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor( BigDecimal valor ) {
        this.valor = valor;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo( String tipo ) {
        this.tipo = tipo;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao( String operacao ) {
        this.operacao = operacao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP( String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao( long wsVersao ) {
        this.wsVersao = wsVersao;
    }

}
