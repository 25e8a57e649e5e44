/*
 * Holds one additional-freight-type record as an Envers-audited bean with id, codigo, sigla,
 * description, codigoERP and wsVersao. getPK and setPK delegate to getIdTipoFreteAdicional and
 * setIdTipoFreteAdicional, so both routes touch the single idTipoFreteAdicional field. Unlike most
 * Tipo classes here, it has no active flag.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoFreteAdicional implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;


    private long idTipoFreteAdicional;

    private String codigoERP;
    /**
     * codigo and codigoERP are separate strings: setting one does not change the other, and both
     * stay null until set.
     */
    private String codigo;
    private long wsVersao;
    private String descricao;
    private String sglTipoFreteAdicional;


    /**
     * Delegates to the getter rather than reading the field, which keeps the key and the id
     * accessor in one place.
     */
    @Override
    public long getPK() {
        return this.getIdTipoFreteAdicional();
    }

    
    @Override
    public void setPK(long pkValue) {
        this.setIdTipoFreteAdicional(pkValue);
    }
    
    public long getIdTipoFreteAdicional() {
        return idTipoFreteAdicional;
    }

    public void setIdTipoFreteAdicional(long idTipoFreteAdicional) {
        this.idTipoFreteAdicional = idTipoFreteAdicional;
    }
    
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoFreteAdicional() {
        return sglTipoFreteAdicional;
    }

    public void setSglTipoFreteAdicional(String sglTipoFreteAdicional) {
        this.sglTipoFreteAdicional = sglTipoFreteAdicional;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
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
