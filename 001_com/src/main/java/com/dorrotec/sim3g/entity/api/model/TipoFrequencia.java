/*
 * Holds one frequency-type record as a plain Envers-audited bean: an id, flags and text fields
 * that are set and read through getters and setters with no checks between them. getPK and setPK
 * read and write the same idTipoFrequencia field as getIdTipoFrequencia and setIdTipoFrequencia,
 * so either pair can be used to key the record. The nested SglTipoFrequencia class only groups
 * string constants.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Relaciona os tipos de frequência da contagem
 */
@Audited
public class TipoFrequencia implements IPrimaryKey, ICodigo, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;


    private long idTipoFrequencia;

    /**
     * This flag has no initializer, unlike in TipoGrafico or TipoJustificativaItem, so a newly
     * constructed instance reports idnAtivo 0 until setIdnAtivo is called.
     */
    private byte idnAtivo;

    private String codigoERP;
    private String codigo;
    private long wsVersao;
    private String descricao;
    private String sglTipoFrequencia;
    private String diasSemana;
    /**
     * Plain long that starts at 0; no range is enforced on it here.
     */
    private long valorFrequencia;

    
    /**
     * Inner class used only as a namespace for constants, read as
     * TipoFrequencia.SglTipoFrequencia.DIARIA; the constants are static, so reading them needs no
     * enclosing instance. setSglTipoFrequencia accepts any string, not only these values.
     */
    public class SglTipoFrequencia {
        public static final String DIARIA = "DIA";
        public static final String SEMANAL = "SMN";
        public static final String QUI = "QUI";
        public static final String QUA = "QUA";
        public static final String TER = "TER";
        public static final String SEG = "SEG";
        public static final String DOM = "DOM";
        public static final String SEX = "SEX";
        public static final String SAB = "SAB";
        public static final String MESAL = "MES";


    }
    public long getIdTipoFrequencia() {
        return idTipoFrequencia;
    }

    public void setIdTipoFrequencia(long idTipoFrequencia) {
        this.idTipoFrequencia = idTipoFrequencia;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoFrequencia() {
        return sglTipoFrequencia;
    }

    public void setSglTipoFrequencia(String sglTipoFrequencia) {
        this.sglTipoFrequencia = sglTipoFrequencia;
    }

    public String getDiasSemana() {
        return diasSemana;
    }

    public void setDiasSemana(String diasSemana) {
        this.diasSemana = diasSemana;
    }

    public long getValorFrequencia() {
        return valorFrequencia;
    }

    public void setValorFrequencia(long valorFrequencia) {
        this.valorFrequencia = valorFrequencia;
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

    /**
     * Returns the same field as getIdTipoFrequencia, so the two getters always agree.
     */
    @Override
    public long getPK() {
        return idTipoFrequencia;
    }

    @Override
    public void setPK(long pkValue) {
        this.idTipoFrequencia = pkValue;
    }

    @Override
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

}
