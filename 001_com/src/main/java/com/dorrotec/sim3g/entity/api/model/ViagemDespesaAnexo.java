/*
 * Mutable record that holds the anexo byte array together with nomeArquivo, sglExtensaoAnexo,
 * observacao and ERP-related fields for one ViagemDespesa, audited by Hibernate Envers through
 * @Audited. getPK and setPK delegate to the idViagemDespesaAnexo accessors to meet IPrimaryKey.
 * The viagemDespesa reference is set only through its own setter, and
 * ViagemDespesa.addViagemDespesaAnexo does not fill it in.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ViagemDespesaAnexo implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private long idViagemDespesaAnexo;
    private ViagemDespesa viagemDespesa;
    private String nomeArquivo;
    private String observacao;
    /**
     * Stored by reference: setAnexo keeps the caller's array and getAnexo hands back that same
     * array, so edits to it after either call change this record's content. Null until set.
     */
    private byte anexo[];
    private String sglExtensaoAnexo;   
    /**
     * Starts at 0; the setter accepts any byte, so the meaning of other values rests with callers.
     */
    private byte  idnExportadoErp       =   0x00;    
    private String codigoErp;
    /**
     * Primitive; reads 0 until setWsVersao is called.
     */
    private long wsVersao;
    
    public ViagemDespesaAnexo() {
    }

    
    public long getPK() {
        return getIdViagemDespesaAnexo();
    }

    
    public void setPK(long pkValue) {
        setIdViagemDespesaAnexo(pkValue);
    }
    
    public long getIdViagemDespesaAnexo() {
        return idViagemDespesaAnexo;
    }

    public void setIdViagemDespesaAnexo(long idViagemDespesaAnexo) {
        this.idViagemDespesaAnexo = idViagemDespesaAnexo;
    }

    public ViagemDespesa getViagemDespesa() {
        return viagemDespesa;
    }

    public void setViagemDespesa(ViagemDespesa viagemDespesa) {
        this.viagemDespesa = viagemDespesa;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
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
        return wsVersao;
    }
 
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
