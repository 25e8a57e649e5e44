package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * This is an audited link row between one CondicaoPagamento and one Indexador. Both references may
 * be null until they are set.
 */
@Audited
public class CondicaoPagtoIndexador implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so an unsaved link reads 0 here, never null.
     */
    private long idCondicaoPagtoIndexador;
    private CondicaoPagamento condicaoPagamento;
    private Indexador indexador;

    private String codigoERP;

    private long wsVersao;

    public long getIdCondicaoPagtoIndexador() {
        return this.idCondicaoPagtoIndexador;
    }

    public void setIdCondicaoPagtoIndexador( final long idCondicaoPagtoIndexador ) {
        this.idCondicaoPagtoIndexador = idCondicaoPagtoIndexador;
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
     * @param condicaoPagamento      Valor do atributo.
     */
    public void setCondicaoPagamento( final CondicaoPagamento condicaoPagamento ) {
        this.condicaoPagamento = condicaoPagamento;
    }

    /**
     * @return O valor do atributo indexador.
     */
    public Indexador getIndexador() {
        return indexador;
    }

    /**
     * Seta o valor do atributo indexador.
     *
     * @param indexador      Valor do atributo.
     */
    public void setIndexador( final Indexador indexador ) {
        this.indexador = indexador;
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
     * @param codigoERP      Valor do atributo.
     */
    public void setCodigoERP( final String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    /**
     * getPK and setPK go through getIdCondicaoPagtoIndexador and setIdCondicaoPagtoIndexador, so
     * overriding those accessors also changes the key.
     */
    @Override
    public long getPK() {
        return getIdCondicaoPagtoIndexador();
    }

    @Override
    public void setPK( final long pkValue ) {
        setIdCondicaoPagtoIndexador( pkValue );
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
     * @param wsVersao      Valor do atributo.
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
