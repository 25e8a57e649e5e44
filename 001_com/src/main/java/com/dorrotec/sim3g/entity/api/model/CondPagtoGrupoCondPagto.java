package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Relaciona o grupo de condição de pagamento com as condições de pagamento respectivas
 */
@Audited
public class CondPagtoGrupoCondPagto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so a link with no key assigned yet reads 0, never null.
     */
    private long               idCondPagtoGrupoCondPagto;

    /**
     * The group and the payment condition are plain references that are not checked for null, so a
     * link can exist with either side unset.
     */
    private GrupoCondPagto     grupoCondPagto;

    private CondicaoPagamento  condicaoPagamento;

    private String             codigoERP;

    private long               wsVersao;

    /**
     * This reads the field directly instead of calling getIdCondPagtoGrupoCondPagto, so overriding
     * that getter would not change the key.
     */
    @Override
    public long getPK() {
        return idCondPagtoGrupoCondPagto;
    }

    /**
     * This writes the same field as setIdCondPagtoGrupoCondPagto. The parameter shadows the field,
     * so the this. prefix is required.
     */
    @Override
    public void setPK( final long idCondPagtoGrupoCondPagto ) {
        this.idCondPagtoGrupoCondPagto = idCondPagtoGrupoCondPagto;
    }

    /**
     * @return O valor do atributo idCondPagtoGrupoCondPagto.
     */
    public long getIdCondPagtoGrupoCondPagto() {
        return idCondPagtoGrupoCondPagto;
    }

    /**
     * Seta o valor do atributo idCondPagtoGrupoCondPagto.
     *
     * @param idCondPagtoGrupoCondPagto
     *         Valor do atributo.
     */
    public void setIdCondPagtoGrupoCondPagto( final long idCondPagtoGrupoCondPagto ) {
        this.idCondPagtoGrupoCondPagto = idCondPagtoGrupoCondPagto;
    }

    /**
     * @return O valor do atributo grupoCondPagto.
     */
    public GrupoCondPagto getGrupoCondPagto() {
        return grupoCondPagto;
    }

    /**
     * Seta o valor do atributo grupoCondPagto.
     *
     * @param grupoCondPagto
     *         Valor do atributo.
     */
    public void setGrupoCondPagto( final GrupoCondPagto grupoCondPagto ) {
        this.grupoCondPagto = grupoCondPagto;
    }

    /**
     * @return O valor do atributo condicaoPagamento.
     */
    public CondicaoPagamento getCondicaoPagamento() {
        return condicaoPagamento;
    }

    /**
     * Seta o valor do atributo condicaoPagamento.
     *
     * @param condicaoPagamento
     *         Valor do atributo.
     */
    public void setCondicaoPagamento( final CondicaoPagamento condicaoPagamento ) {
        this.condicaoPagamento = condicaoPagamento;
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
