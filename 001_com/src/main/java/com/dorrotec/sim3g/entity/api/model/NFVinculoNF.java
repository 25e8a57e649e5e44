/*
 * Holds one audited link between two NotaFiscal records, one held as notaFiscalSaida and the other
 * as notaFiscalEntrada, with its own key idNFVinculoNF, a codigoERP and a wsVersao. getPK and
 * setPK delegate to getIdNFVinculoNF and setIdNFVinculoNF, so both pairs share the one key field.
 * @Audited makes Hibernate Envers record a revision on each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class NFVinculoNF implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idNFVinculoNF;

    /**
     * Both NotaFiscal fields have the same type and are set independently. Nothing here checks
     * that they differ or that either is non-null, so the direction of the link depends entirely
     * on which setter a caller uses for each record.
     */
    private NotaFiscal notaFiscalSaida;

    private NotaFiscal notaFiscalEntrada;

    private String codigoERP;
    
    private long wsVersao;

    //inicio getter/setters

    /**
     * @return idNFVinculoNF
     */
    public long getIdNFVinculoNF() {
        return this.idNFVinculoNF;
    }

    /**
     * @param idNFVinculoNF
     */
    public void setIdNFVinculoNF(final long idNFVinculoNF) {
        this.idNFVinculoNF = idNFVinculoNF;
    }

    /**
     * @return notaFiscalSaida
     */
    public NotaFiscal getNotaFiscalSaida() {
        return this.notaFiscalSaida;
    }

    /**
     * @param notaFiscalSaida
     */
    public void setNotaFiscalSaida(final NotaFiscal notaFiscalSaida) {
        this.notaFiscalSaida = notaFiscalSaida;
    }

    /**
     * @return notaFiscalEntrada
     */
    public NotaFiscal getNotaFiscalEntrada() {
        return this.notaFiscalEntrada;
    }

    /**
     * @param notaFiscalEntrada
     */
    public void setNotaFiscalEntrada(final NotaFiscal notaFiscalEntrada) {
        this.notaFiscalEntrada = notaFiscalEntrada;
    }

    /**
     * @return codigoERP
     */
    public String getCodigoERP() {
        return this.codigoERP;
    }

    /**
     * @param codigoERP
     */
    public void setCodigoERP(final String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getPK() {
        return this.getIdNFVinculoNF();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPK(final long pkValue) {
        this.setIdNFVinculoNF(pkValue);
    }

    /**
     * @return wsVersao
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

}
