/*
 * Envers-audited record that holds a long peso, a String cor and references to one TipoImpacto and
 * one TipoUrgencia, under a long id with a codigoERP and a wsVersao.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Prioridade implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    /**
     * Stored as given with no format check; null when never set.
     */
    private String cor;
    private long idPrioridade;
    /**
     * Plain long with no range check; it is 0 until setPeso is called.
     */
    private long peso;
    /**
     * tipoImpacto and tipoUrgencia are set separately, and nothing here keeps the pair unique or
     * requires both before use.
     */
    private TipoImpacto tipoImpacto;
    private TipoUrgencia tipoUrgencia;
    private long wsVersao;
    
    public Prioridade() {
    }

    /**
     * @return the idPrioridade
     */
    public long getIdPrioridade() {
        return idPrioridade;
    }

    /**
     * @param idPrioridade the idPrioridade to set
     */
    public void setIdPrioridade(long idPrioridade) {
        this.idPrioridade = idPrioridade;
    }

    /**
     * @return the peso
     */
    public long getPeso() {
        return peso;
    }

    /**
     * @param peso the peso to set
     */
    public void setPeso(long peso) {
        this.peso = peso;
    }

    /**
     * @return the cor
     */
    public String getCor() {
        return cor;
    }

    /**
     * @param cor the cor to set
     */
    public void setCor(String cor) {
        this.cor = cor;
    }
    
    public TipoImpacto getTipoImpacto() {
        return this.tipoImpacto;
    }

    public void setTipoImpacto(TipoImpacto tipoImpacto) {
        this.tipoImpacto = tipoImpacto;
    }

    public TipoUrgencia getTipoUrgencia() {
        return this.tipoUrgencia;
    }

    public void setTipoUrgencia(TipoUrgencia tipoUrgencia) {
        this.tipoUrgencia = tipoUrgencia;
    }

    @Override
    public long getPK() {
        // getPK and setPK go through the idPrioridade accessors, so both names address one field;
        // equals and hashCode are Object's, so identity decides equality.
        return this.getIdPrioridade();
    }
    @Override
    public void setPK(long pkValue) {
        this.setIdPrioridade(pkValue);
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    }
