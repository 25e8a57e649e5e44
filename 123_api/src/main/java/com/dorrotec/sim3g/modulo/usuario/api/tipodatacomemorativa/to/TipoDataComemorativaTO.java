/*
 * Plain holder for a TipoDataComemorativa record's key, description, two byte flags and a list of
 * TipoDataComemorativa entities. It does no validation, and its fields keep Java defaults (0 or
 * null) until the setters run.
 */
package com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to;

import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

import java.util.List;

public class TipoDataComemorativaTO {

    private long pk;
    private String descricao;
    private byte idnAtivo;
    private byte idnPadrao;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<TipoDataComemorativa> tipoDataComemorativaList;

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public List<TipoDataComemorativa> getTipoDataComemorativaList() {
        return tipoDataComemorativaList;
    }

    public void setTipoDataComemorativaList(List<TipoDataComemorativa> tipoDataComemorativaList) {
        this.tipoDataComemorativaList = tipoDataComemorativaList;
    }
}
