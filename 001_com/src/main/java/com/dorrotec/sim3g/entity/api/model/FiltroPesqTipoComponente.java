/*
 * Data holder for a filter component type, with a long id, a descricao, a sglTipoDado code, and
 * codigoERP and wsVersao values, audited by Hibernate Envers; a nested class groups the two-letter
 * codes for component kinds. No constructor is declared, so the class has only the implicit
 * no-argument one. getPK and setPK delegate to the id accessors, keeping one key field for both
 * views.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tipo de componentes de filtro (TX, CB, RB, etc)
 */
@Audited
public class FiltroPesqTipoComponente implements IPrimaryKey, IDescricao {
    /**
     * Siglas dos tipos de componente
     */
    public class SglTipoComponente {
        /**
         * The codes are static final compile-time constants, so callers read them as
         * FiltroPesqTipoComponente.SglTipoComponente.TEXTBOX without creating an instance, even
         * though the nested class is not static; nothing in this class stores or checks them.
         */
        public static final String CHECKBOX = "CH";
        public static final String COMBOBOX = "CB";
        public static final String DATA_DINAMICA = "DD";
        public static final String FAIXA_DATA = "FD";
        public static final String PESQUISA_SIMPLES = "PS";
        public static final String RADIOBUTTON = "RB";
        public static final String TEXTBOX = "TX";
    }

    private static final long serialVersionUID = 1L;
    private long idFiltroPesqTipoComponente;
    private String descricao;
    /**
     * sglTipoDado is a free string, and its setter does not compare the value against the
     * SglTipoComponente codes.
     */
    private String sglTipoDado;
    private String codigoERP;
    private long wsVersao;

    @Override
    public long getPK() {
        return getIdFiltroPesqTipoComponente();
    }

    @Override
    public void setPK(long value) {
        setIdFiltroPesqTipoComponente(value);
    }

    /**
     * ID de controle
     *
     * @return
     */
    public long getIdFiltroPesqTipoComponente() {
        return idFiltroPesqTipoComponente;
    }

    public void setIdFiltroPesqTipoComponente(long idFiltroPesqTipoComponente) {
        this.idFiltroPesqTipoComponente = idFiltroPesqTipoComponente;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Sigla
     *
     * @return
     */
    public String getSglTipoDado() {
        return sglTipoDado;
    }

    public void setSglTipoDado(String sglTipoDado) {
        this.sglTipoDado = sglTipoDado;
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

    /**
     * @return the wsVersao
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * @param wsVersao the wsVersao to set
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
