/*
 * Holds one binary attachment with its contentType, sglExtensaoAnexo and descricao, linked to a
 * ControleDocumento. Because of @Audited, Hibernate Envers keeps a revision of each change. All
 * state sits in plain fields behind paired accessors. The generic getPK/setPK pair goes through
 * the id accessors, so both views always share idControleDocumentoAnexo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class ControleDocumentoAnexo implements IPrimaryKey, IDescricao {
    private static final long serialVersionUID = 1L;
    /**
     * The setter keeps the caller's array, and the getter hands back that same array. Changing its
     * bytes afterwards therefore changes the entity's content as well.
     */
    private byte[] anexo;
    private String codigoERP;
    private String contentType;
    private ControleDocumento controleDocumento;
    private String descricao;
    /**
     * Primitive long, so a new instance reads 0 until an id is set.
     */
    private long idControleDocumentoAnexo;
    private String sglExtensaoAnexo;
    private long wsVersao;

    public ControleDocumentoAnexo() {
    }

    public long getIdControleDocumentoAnexo() {
        return idControleDocumentoAnexo;
    }

    public void setIdControleDocumentoAnexo(long idControleDocumentoAnexo) {
        this.idControleDocumentoAnexo = idControleDocumentoAnexo;
    }

    public String getSglExtensaoAnexo() {
        return sglExtensaoAnexo;
    }

    public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
        this.sglExtensaoAnexo = sglExtensaoAnexo;
    }

    public ControleDocumento getControleDocumento() {
        return controleDocumento;
    }

    public void setControleDocumento(ControleDocumento controleDocumento) {
        this.controleDocumento = controleDocumento;
    }

    public byte[] getAnexo() {
        return anexo;
    }

    public void setAnexo(byte[] anexo) {
        this.anexo = anexo;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * Calls getIdControleDocumentoAnexo instead of reading the field. A subclass that overrides
     * that getter therefore changes what getPK returns too.
     */
    public long getPK() {
        return getIdControleDocumentoAnexo();
    }

    public void setPK(long pkValue) {
        setIdControleDocumentoAnexo(pkValue);
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
