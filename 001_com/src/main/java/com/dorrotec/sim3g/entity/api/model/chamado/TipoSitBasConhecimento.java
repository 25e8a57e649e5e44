/*
 * Holds one knowledge-base situation type: key, description, color, active flag, sgl code, sort
 * position, codigoERP and wsVersao, all stored exactly as given by their setters. Envers audits
 * every field, since no property is excluded. getPK and setPK delegate to the id accessors, so
 * both share idTipoSitBasConhecimento. The nested SglTipoSitBasConhecimento class groups three
 * string constants.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSitBasConhecimento implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idTipoSitBasConhecimento;

    private String descricao;

    private String cor;

    /**
     * Defaults to 1, so new instances are active.
     */
    private byte idnAtivo = 1;

    private String sglTipoSitBasConhecimento;

    /**
     * Plain long with no range check; starts at 0 until set.
     */
    private long ordem;

    private String codigoERP;

    private long wsVersao;

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public String getSglTipoSitBasConhecimento() {
        return sglTipoSitBasConhecimento;
    }

    public void setSglTipoSitBasConhecimento(String sglTipoSitBasConhecimento) {
        this.sglTipoSitBasConhecimento = sglTipoSitBasConhecimento;
    }

    public long getIdTipoSitBasConhecimento() {
        return this.idTipoSitBasConhecimento;
    }

    public void setIdTipoSitBasConhecimento(long idTipoSitBasConhecimento) {
        this.idTipoSitBasConhecimento = idTipoSitBasConhecimento;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Delegates to getIdTipoSitBasConhecimento, so both getters always agree.
     */
    public long getPK() {
        return this.getIdTipoSitBasConhecimento();
    }

    public void setPK(long pkValue) {
        this.setIdTipoSitBasConhecimento(pkValue);
    }
    
    /**
     * Non-static inner class used as a constant holder; its three values are compile-time
     * constants readable without any instance.
     */
    public class SglTipoSitBasConhecimento {
        public static final String APROVADO = "TSA";
        public static final String REPROVADO = "TSR";
        public static final String NAO_AVALIADO = "TSNA";

        public SglTipoSitBasConhecimento() {
            super();
        }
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

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

}
