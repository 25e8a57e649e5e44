package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits every mapped property of this class, so a field added to the mapping also gets a
 * revision history.
 */
@Audited
public class ComponenteValidacao implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so an instance with no key assigned yet reads 0, never null.
     */
    private long         idComponenteValidacao;

    private String       descricao;

    private String       sglTipoCampo;

    private String       sglComponenteValidacao;

    private String       codigoERP;

    /**
     * This defaults to 0, and nothing in this class ever changes it apart from setWsVersao.
     */
    private long         wsVersao;

    /**
     * getPK and setPK are the IPrimaryKey accessors. Both delegate to the id getter and setter, so
     * the two names always read and write the same field.
     */
    @Override
    public long getPK() {
        return getIdComponenteValidacao();
    }

    @Override
    public void setPK( final long pkValue ) {
        setIdComponenteValidacao( pkValue );
    }

    /**
     * @return O valor do atributo idComponenteValidacao.
     */
    public long getIdComponenteValidacao() {
        return idComponenteValidacao;
    }

    /**
     * Seta o valor do atributo idComponenteValidacao.
     *
     * @param idComponenteValidacao
     *         Valor do atributo.
     */
    public void setIdComponenteValidacao( final long idComponenteValidacao ) {
        this.idComponenteValidacao = idComponenteValidacao;
    }

    /**
     * @return O valor do atributo descricao.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta o valor do atributo descricao.
     *
     * @param descricao
     *         Valor do atributo.
     */
    public void setDescricao( final String descricao ) {
        this.descricao = descricao;
    }

    /**
     * @return O valor do atributo sglTipoCampo.
     */
    public String getSglTipoCampo() {
        return sglTipoCampo;
    }

    /**
     * Seta o valor do atributo sglTipoCampo.
     *
     * @param sglTipoCampo
     *         Valor do atributo.
     */
    public void setSglTipoCampo( final String sglTipoCampo ) {
        this.sglTipoCampo = sglTipoCampo;
    }

    /**
     * @return O valor do atributo sglComponenteValidacao.
     */
    public String getSglComponenteValidacao() {
        return sglComponenteValidacao;
    }

    /**
     * Seta o valor do atributo sglComponenteValidacao.
     *
     * @param sglComponenteValidacao
     *         Valor do atributo.
     */
    public void setSglComponenteValidacao( final String sglComponenteValidacao ) {
        this.sglComponenteValidacao = sglComponenteValidacao;
    }

    /**
     * @return O valor do atributo codigoERP.
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * Seta o valor do atributo codigoERP.
     *
     * @param codigoERP
     *         Valor do atributo.
     */
    public void setCodigoERP( final String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return O valor do atributo wsVersao.
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * Seta o valor do atributo wsVersao.
     *
     * @param wsVersao
     *         Valor do atributo.
     */
    public void setWsVersao( final long wsVersao ) {
        this.wsVersao = wsVersao;
    }

}
