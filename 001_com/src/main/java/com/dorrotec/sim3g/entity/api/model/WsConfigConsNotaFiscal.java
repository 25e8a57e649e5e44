/*
 * Describes one configurable entry found by chave and contexto, with a label, separate filter,
 * column and visibility flags, and a linha and coluna position. Every accessor reads or writes its
 * field directly, with no checks and no link between fields. getPK and setPK route through the id
 * accessors, so the key and idWsConfigConsNotaFiscal are one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigConsNotaFiscal implements IPrimaryKey {
	/**
	 * Fixed at 1, so changing it makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

    private long idWsConfigConsNotaFiscal; 
    /**
     * Stored as given, null included; nothing here looks it up from chave.
     */
    private String label; 
    /**
     * This and the next two byte flags, idnExibirColuna and idnVisivel, are independent: each
     * starts at 0 and setting one leaves the others unchanged.
     */
    private byte idnExibirFiltro; 
    private byte idnExibirColuna; 
    /**
     * linha and coluna are primitive longs that start at 0; no code here stops two entries from
     * sharing the same position.
     */
    private long linha; 
    private long coluna; 
    private byte idnVisivel;
    private String codigoErp; 
    private long wsVersao;
    /**
     * chave and contexto are plain strings with no uniqueness check, so two entries may carry the
     * same pair.
     */
    private String chave;
	private String contexto;

    /** 
     * Standard getter
     */
    public long getIdWsConfigConsNotaFiscal() {
        return this.idWsConfigConsNotaFiscal;
    }

    /** 
     * Standard setter
     */
    public void setIdWsConfigConsNotaFiscal(long idWsConfigConsNotaFiscal) {
        this.idWsConfigConsNotaFiscal = idWsConfigConsNotaFiscal;
    }

    /** 
     * Standard getter
     */
    public String getChave() {
        return this.chave;
    }

    /** 
     * Standard setter
     */
    public void setChave(String chave) {
        this.chave = chave;
    }

    /** 
     * Standard getter
     */
    public String getContexto() {
        return this.contexto;
    }

    /** 
     * Standard setter
     */
    public void setContexto(String contexto) {
        this.contexto = contexto;
    }

    /** 
     * Standard getter
     */
    public long getPK() {
        // Delegates to getIdWsConfigConsNotaFiscal, so a new instance reports 0 as its key.
        return getIdWsConfigConsNotaFiscal();
    }

    /** 
     * Standard setter
     */
    public void setPK(long pkValue) {
        // Writes through setIdWsConfigConsNotaFiscal, so both setters change the same field.
        setIdWsConfigConsNotaFiscal(pkValue);
    }

    /** 
     * Standard getter
     */
    public String getLabel() {
        return this.label;
    }

    /** 
     * Standard setter
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /** 
     * Standard getter
     */
    public byte getIdnExibirColuna() {
        return this.idnExibirColuna;
    }

    /** 
     * Standard setter
     */
    public void setIdnExibirColuna(byte idnExibirColuna) {
        this.idnExibirColuna = idnExibirColuna;
    }

    /** 
     * Standard getter
     */
    public byte getIdnExibirFiltro() {
        return this.idnExibirFiltro;
    }

    /** 
     * Standard setter
     */
    public void setIdnExibirFiltro(byte idnExibirFiltro) {
        this.idnExibirFiltro = idnExibirFiltro;
    }

    /** 
     * Standard getter
     */
    public byte getIdnVisivel() {
        return this.idnVisivel;
    }

    /** 
     * Standard setter
     */
    public void setIdnVisivel(byte idnVisivel) {
        this.idnVisivel = idnVisivel;
    }

    /** 
     * Standard getter
     */
    public long getLinha() {
        return this.linha;
    }

    /** 
     * Standard setter
     */
    public void setLinha(long linha) {
        this.linha = linha;
    }

    /** 
     * Standard getter
     */
    public long getColuna() {
        return this.coluna;
    }

    /** 
     * Standard setter
     */
    public void setColuna(long coluna) {
        this.coluna = coluna;
    }

    /** 
     * Standard getter
     */
    public String getCodigoErp() {
        return this.codigoErp;
    }

    /** 
     * Standard setter
     */
    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    /** 
     * Standard getter
     */
    public long getWsVersao() {
        return this.wsVersao;
    }

    /** 
     * Standard setter
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
