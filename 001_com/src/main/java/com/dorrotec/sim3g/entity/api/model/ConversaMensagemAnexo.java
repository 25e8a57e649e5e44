/*
 * Holds one file attached to a ConversaMensagem: its bytes, nomeArquivo, sglExtensaoAnexo and a
 * long dataCadastro. @Audited makes Hibernate Envers record each change, and that includes the
 * byte content in anexo. getPK/setPK share idConversaMensagemAnexo with the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class ConversaMensagemAnexo implements IPrimaryKey {
    private static final long serialVersionUID = 1L;
    /**
     * setAnexo stores the given array, and getAnexo returns that same array without copying it.
     * Writing into the array afterwards alters the entity.
     */
    private byte[] anexo;
    private String codigoERP;
    private ConversaMensagem conversaMensagem;
    /**
     * A long, so an unset date reads 0.
     */
    private long dataCadastro;
    /**
     * Primitive key, 0 until assigned.
     */
    private long idConversaMensagemAnexo;
    /**
     * nomeArquivo and sglExtensaoAnexo are stored separately, and neither setter derives one from
     * the other.
     */
    private String nomeArquivo;
    private String sglExtensaoAnexo;
    private long wsVersao;

    public ConversaMensagemAnexo() {
    }

    // IPrimaryKey Impl
    public long getPK() {
        return idConversaMensagemAnexo;
    }

    public void setPK(long pkValue) {
        idConversaMensagemAnexo = pkValue;
    }

    public long getIdConversaMensagemAnexo() {
        return idConversaMensagemAnexo;
    }

    public void setIdConversaMensagemAnexo(long idConversaMensagemAnexo) {
        this.idConversaMensagemAnexo = idConversaMensagemAnexo;
    }

    public ConversaMensagem getConversaMensagem() {
        return conversaMensagem;
    }

    public void setConversaMensagem(ConversaMensagem conversaMensagem) {
        this.conversaMensagem = conversaMensagem;
    }

    public long getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(long dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public byte[] getAnexo() {
        return anexo;
    }

    public void setAnexo(byte[] anexo) {
        this.anexo = anexo;
    }

    public String getSglExtensaoAnexo() {
        return sglExtensaoAnexo;
    }

    public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
        this.sglExtensaoAnexo = sglExtensaoAnexo;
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
