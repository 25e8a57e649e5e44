/*
 * Holds one justification-type record as an Envers-audited bean with active and default flags, a
 * criticality sigla and a raw list of linked records, whose history Envers skips because of
 * @NotAudited. It offers two setIdnAtivo overloads: the boxed one ignores null and the primitive
 * one always assigns. getPK and setPK go through the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Tipo de justificativas para um chamado
 */
@Audited
public class TipoJustificativa implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

    private static final long serialVersionUID = 1L;


    private long idTipoJustificativa;
    /**
     * With these initializers a new instance has idnAtivo 1 and idnPadrao 0.
     */
    private byte idnAtivo = 0x1;
    private byte idnPadrao = 0x0;
    private String descricao;
    private String codigoERP;
    private long wsVersao;

    private String sglNivelCriticidade;
    private List atendimentoJustificativaList;


    /**
     * Static string constants, read as TipoJustificativa.SglTipoJustificativa.ALTO; nothing in
     * this class compares any field against them.
     */
    public class SglTipoJustificativa {

        public static final String ALTO = "NA";
        public static final String MEDIO = "NM";
        public static final String BAIXO = "NB";

    }

    public long getIdTipoJustificativa() {
        return idTipoJustificativa;
    }

    public void setIdTipoJustificativa(long idTipoJustificativa) {
        this.idTipoJustificativa = idTipoJustificativa;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Java picks this overload for a Byte argument. setIdnAtivo((Byte) null) leaves the current
     * value unchanged, for example the default 1, while setIdnAtivo(Byte.valueOf((byte) 0))
     * unboxes the argument and stores 0.
     */
    public void setIdnAtivo(Byte idnAtivo) {
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo;
        } 
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglNivelCriticidade() {
        return sglNivelCriticidade;
    }

    public void setSglNivelCriticidade(String sglNivelCriticidade) {
        this.sglNivelCriticidade = sglNivelCriticidade;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @Override
    public long getPK() {
        return this.getIdTipoJustificativa();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoJustificativa(pkValue);
    }

    /**
     * Java picks this overload for a primitive byte, so setIdnAtivo((byte) 0) lands here and
     * stores 0 with no null check.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }


    @NotAudited
    public List getAtendimentoJustificativaList() {
        return atendimentoJustificativaList;
    }

    public void setAtendimentoJustificativaList(List atendimentoJustificativaList) {
        this.atendimentoJustificativaList = atendimentoJustificativaList;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
