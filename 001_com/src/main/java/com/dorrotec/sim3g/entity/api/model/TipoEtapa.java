/*
 * Bean for tipo_etapa with an id, active and exported byte flags, a description, a long duracao,
 * an ERP code, a ws version and a raw list of etapa links. The class is marked @Deprecated, so the
 * compiler warns where it is used, and it also carries @Audited for Envers. Unlike TipoEstoque,
 * its list getter has no @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_etapa.
 */
@Audited
@Deprecated
public class TipoEtapa implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idTipoEtapa;

    private byte idnAtivo = 1; // Deve vir por padrão “1”.

    private String descricao;

    /**
     * A bare long with no unit stated here. It starts at 0, and the setter accepts negative
     * values.
     */
    private long duracao;

    /**
     * Starts at 0 and changes only through setIdnExportadoERP.
     */
    private byte idnExportadoERP = 0; // Deve vir por padrão “0”.

    private String codigoERP;

    /**
     * A raw List that stays null until setEtapaTipoEtapaList is called. The getter hands back that
     * same list, so changes made through it change this entity.
     */
    private List etapaTipoEtapaList;

    private long wsVersao;

    public long getPK() {
        return getIdTipoEtapa();
    }

    public void setPK(final long pkValue) {
        setIdTipoEtapa(pkValue);
    }

    public long getIdTipoEtapa() {
        return idTipoEtapa;
    }

    public void setIdTipoEtapa(final long idTipoEtapa) {
        this.idTipoEtapa = idTipoEtapa;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getDuracao() {
        return duracao;
    }

    public void setDuracao(final long duracao) {
        this.duracao = duracao;
    }

    public List getEtapaTipoEtapaList() {
        return etapaTipoEtapaList;
    }

    public void setEtapaTipoEtapaList(final List etapaTipoEtapaList) {
        this.etapaTipoEtapaList = etapaTipoEtapaList;
    }

    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(final byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(final String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(final long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
