/*
 * Holds one audited record that ties a Mix to a second Mix held in mixPremio, plus a Produto, a
 * percentualDesconto and a quantidade, each a plain field with its own getter and setter. @Audited
 * has Hibernate Envers keep a revision of the state whenever it is persisted. getPK and setPK
 * delegate to the idMixPremiacao accessors, so either pair reads and writes the same key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class MixPremiacao implements IPrimaryKey {
    
    private static final long serialVersionUID = 1L;
    private long idMixPremiacao;
    /**
     * Spelled codigoErp here, not the codigoERP of the other Mix link classes, so anything that
     * binds properties by name finds getCodigoErp and setCodigoErp on this class.
     */
    private String codigoErp;
    private Mix mix;
    /**
     * Same type as mix, but the two are independent fields: nothing here ties them together or
     * stops both from referring to the same Mix instance.
     */
    private Mix mixPremio;
    private long wsVersao;
    private Produto produto;
    /**
     * Both BigDecimal fields start as null, not zero, and their setters store whatever is passed,
     * null included, so arithmetic on them needs a null check first.
     */
    private BigDecimal percentualDesconto;
    private BigDecimal quantidade;
    
    /**
     * @return long
     */
    public long getIdMixPremiacao() {
        return this.idMixPremiacao;
    }

    /**
     * @param idMixPremiacao
     */
    public void setIdMixPremiacao(final long idMixPremiacao) {
        this.idMixPremiacao = idMixPremiacao;
    }

    /**
     * @return mix
     */
    public Mix getMix() {
        return this.mix;
    }

    /**
     * @param mix
     */
    public void setMix(final Mix mix) {
        this.mix = mix;
    }

    /**
     * @return mixPremio
     */
    public Mix getMixPremio() {
        return this.mixPremio;
    }

    /**
     * @param mixPremio
     */
    public void setMixPremio(final Mix mixPremio) {
        this.mixPremio = mixPremio;
    }

    /**
     * @return string
     */
    public String getCodigoErp() {
        return this.codigoErp;
    }

    /**
     * @param codigoErp
     */
    public void setCodigoErp(final String codigoErp) {
        this.codigoErp = codigoErp;
    }

    /**
     * @return long
     */
    public long getWsVersao() {
        return this.wsVersao;
    }

    /**
     * @param wsVersao
     */
    public void setWsVersao(final long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getPK() {
        return this.getIdMixPremiacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPK(final long pkValue) {
        this.setIdMixPremiacao(pkValue);
    }

    /**
	 * @return produto
	 */
    public Produto getProduto() {
        return this.produto;
    }

    /**
	 * @param produto
	 */
    public void setProduto(final Produto produto) {
        this.produto = produto;
    }

    /**
	 * @return percentualDesconto
	 */
    public BigDecimal getPercentualDesconto() {
        return this.percentualDesconto;
    }

    /**
	 * @param percentualDesconto
	 */
    public void setPercentualDesconto(final BigDecimal percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    /**
	 * @return quantidade
	 */
    public BigDecimal getQuantidade() {
        return this.quantidade;
    }

    /**
	 * @param quantidade
	 */
    public void setQuantidade(final BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

}
