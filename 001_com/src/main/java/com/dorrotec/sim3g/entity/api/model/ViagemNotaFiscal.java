/*
 * Mutable record tying a numeroNota and three dates (dataEmissao, dataVencimento, dataRecebimento)
 * to one Viagem, plus idnExportadoErp, codigoErp and wsVersao; @Audited makes Hibernate Envers
 * version its persisted changes. getPK and setPK delegate to the idViagemNotaFiscal accessors. The
 * dates are independent: nothing here orders them or requires any of them to be present.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ViagemNotaFiscal implements IPrimaryKey {
  
    private static final long serialVersionUID = 1L;

    private long idViagemNotaFiscal;
    private Viagem viagem;
    /**
     * Kept as a String, so leading zeros or non-digit characters are stored as given.
     */
    private String numeroNota;
    /**
     * Each Date is kept by reference, so mutating a Date after passing it to a setter, or one
     * returned by a getter, changes this record too.
     */
    private Date dataEmissao;
    private Date dataVencimento;
    private Date dataRecebimento;
    /**
     * Starts at 0; the setter stores any byte without checks.
     */
    private byte  idnExportadoErp       =   0x00;
    private String codigoErp;
    private long wsVersao;

    public ViagemNotaFiscal(){
        
    }
        
    /**
     * Goes through getIdViagemNotaFiscal, so both read the same field; the result is 0 before any
     * id is set.
     */
    public long getPK() {
        return getIdViagemNotaFiscal();
    }

    
    public void setPK(long pkValue) {
        setIdViagemNotaFiscal(pkValue);
    }
    
    /**
     * @return the idViagemNotaFiscal
     */
    public long getIdViagemNotaFiscal() {
        return idViagemNotaFiscal;
    }

    /**
     * @param idViagemNotaFiscal the idViagemNotaFiscal to set
     */
    public void setIdViagemNotaFiscal(long idViagemNotaFiscal) {
        this.idViagemNotaFiscal = idViagemNotaFiscal;
    }

    /**
     * @return the viagem
     */
    public Viagem getViagem() {
        return viagem;
    }

    /**
     * @param viagem the viagem to set
     */
    public void setViagem(Viagem viagem) {
        this.viagem = viagem;
    }

    /**
     * @return the numeroNota
     */
    public String getNumeroNota() {
        return numeroNota;
    }

    /**
     * @param numeroNota the numeroNota to set
     */
    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }
    
    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public Date getDataRecebimento() {
        return dataRecebimento;
    }

    public void setDataRecebimento(Date dataRecebimento) {
        this.dataRecebimento = dataRecebimento;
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
