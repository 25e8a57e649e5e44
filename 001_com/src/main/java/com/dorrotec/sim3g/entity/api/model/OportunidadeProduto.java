package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of this entity, so every change to its mapped fields is also
 * written to the audit tables.
 */
@Audited
public class OportunidadeProduto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private long wsVersao;

    /* Variáveis mapeadas */
    private long idOportunidadeProduto;
    private Oportunidade oportunidade;
    private Produto produto;
    /**
     * quantidade and valor have no default and may be null. Nothing here derives valor from
     * quantidade or checks one against the other.
     */
    private BigDecimal quantidade;
    /**
     * Starts at 0 on a new instance and stays 0 until setIdnExportadoErp is called.
     */
    private byte idnExportadoErp = 0;
	private String codigoErp;
	private BigDecimal valor;

    /**
     * The primary key and idOportunidadeProduto are one field. Writing through setPK or through
     * setIdOportunidadeProduto changes both views.
     */
    @Override
    public long getPK() {
        return this.getIdOportunidadeProduto();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdOportunidadeProduto(pkValue);
    }

    /**
     * @return O valor do campo idOportunidadeProduto.
     */
    public long getIdOportunidadeProduto() {
        return idOportunidadeProduto;
    }

    /**
     * @param idOportunidadeProduto
     *            O novo valor a ser setado no campo idOportunidadeProduto.
     */
    public void setIdOportunidadeProduto(long idOportunidadeProduto) {
        this.idOportunidadeProduto = idOportunidadeProduto;
    }

    /**
     * @return O valor do campo oportunidade.
     */
    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    /**
     * @param oportunidade
     *            O novo valor a ser setado no campo oportunidade.
     */
    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    /**
     * @return O valor do campo produto.
     */
    public Produto getProduto() {
        return produto;
    }

    /**
     * @param produto
     *            O novo valor a ser setado no campo produto.
     */
    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * @return O valor do campo quantidade.
     */
    public BigDecimal getQuantidade() {
        return quantidade;
    }

    /**
     * @param quantidade
     *            O novo valor a ser setado no campo quantidade.
     */
    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }

    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * @return o valor
     */
    public BigDecimal getValor() {
    	return this.valor;
    }
    
    /**
     * @param valor O novo valor a ser setado no campo valor.
     */
    public void setValor(BigDecimal valor) {
    	this.valor = valor;
    }
}
