/*
 * Stores text notes for a versao and ambiente in three languages, Portuguese (Brazil), English and
 * Spanish, each held in its own field, plus an ERP code and an idnAtivo flag. It is a plain bean
 * audited by Hibernate Envers, with no logic beyond field access. Callers pick the language by
 * choosing which of the three getters to call.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class NotasVersao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idNotasVersao;
    private String ambiente;
    private String codigoERP;
    /**
     * Notes are kept per language in separate fields rather than keyed by locale, so adding a
     * language means adding a field and its accessors.
     */
    private String notasEn;
    private String notasEs;
    private String notasPtBr;
    private String versao;
    /**
     * Starts at 1 for every new instance, so unless setIdnAtivo is called the stored value is 1.
     * Being a byte, it accepts any value from -128 to 127, not just 0 and 1.
     */
    private byte idnAtivo = 1;

    public long getIdNotasVersao() {
        return idNotasVersao;
    }

    public void setIdNotasVersao(long idNotasVersao) {
        this.idNotasVersao = idNotasVersao;
    }
    
    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }
    
    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }
    
    public String getNotasPtBr() {
        return notasPtBr;
    }

    public void setNotasPtBr(String notasPtBr) {
        this.notasPtBr = notasPtBr;
    }
    
    public String getNotasEn() {
        return notasEn;
    }

    public void setNotasEn(String notasEn) {
        this.notasEn = notasEn;
    }
    
    public String getNotasEs() {
        return notasEs;
    }

    public void setNotasEs(String notasEs) {
        this.notasEs = notasEs;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @Override
    public long getPK() {
        return 0;
    }

    @Override
    public void setPK(long pkValue) {
    }    

}
