/*
 * Describes one configurable entry identified by chave, with a label, separate filter, column and
 * visibility flags, and a linha and coluna position. It carries the same fields as
 * WsConfigConsNotaFiscal except contexto, and every accessor reads or writes its field directly
 * with no checks. getPK and setPK route through the id accessors, so the key and
 * idWsConfigConsultaPedido are one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigConsultaPedido implements IPrimaryKey{
	/**
	 * Fixed at 1, so changing it makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

    private long idWsConfigConsultaPedido; 
    private String label; 
    /**
     * idnExibirFiltro, idnExibirColuna and idnVisivel are independent bytes that start at 0;
     * setting one leaves the others unchanged.
     */
    private byte idnExibirFiltro; 
    private byte idnExibirColuna; 
    /**
     * linha and coluna start at 0, and nothing here stops two entries from sharing the same
     * position.
     */
    private long linha; 
    private long coluna; 
    private byte idnVisivel;
    private String codigoErp; 
    private long wsVersao;
    /**
     * With no contexto field here, chave alone is the string this entry carries to identify it,
     * and no code checks that it is unique.
     */
    private String chave;
	
    /** 
     * Standard getter
     */
    public long getIdWsConfigConsultaPedido() {
        return this.idWsConfigConsultaPedido;
    }

    /** 
     * Standard setter
     */
    public void setIdWsConfigConsultaPedido(long idWsConfigConsultaPedido) {
        this.idWsConfigConsultaPedido = idWsConfigConsultaPedido;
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
    public long getPK() {
        // Delegates to getIdWsConfigConsultaPedido, so a new instance reports 0 as its key.
        return getIdWsConfigConsultaPedido();
    }

    /** 
     * Standard setter
     */
    public void setPK(long pkValue) {
        // Writes through setIdWsConfigConsultaPedido, so setting the key and setting the id change
        // the same field.
        setIdWsConfigConsultaPedido(pkValue);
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
