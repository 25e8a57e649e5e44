/*
 * Holds one row of route indicators for a tree-structured grid: the route id, the indicator kind,
 * a description, and a period given as a date, ano, mes, semana and the week's start and end
 * dates. It also carries ten Long totals. The totals are nullable, and isValid reports whether all
 * of them are set, so callers can tell a fully filled row from a partial one. Both toEntity
 * methods return null, so no entity is produced from this object.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ERotaIndicador;
import com.dorrotec.util.api.slickgrid.component.ASlickGridTreeKey;

import java.util.Date;

public class RotaIndicadorTO extends ASlickGridTreeKey {

    private Long idRota;
    private ERotaIndicador tipoIndicador;
    private String descricao;
    private Date data;
    /**
     * ano, mes and semana are stored as text, unlike the Long semana of MapRotaTO.
     */
    private String ano;
    private String mes;
    private String semana;
    private Date inicioSemana;
    private Date fimSemana;

    /**
     * Each total below is a nullable Long; null means unset and makes isValid return false.
     */
    private Long totalLocalPrevisto;

    private Long totalLocalRealizado;

    private Long totalAtendimento;

    private Long totalLocalForaDeRota;

    private Long positivacaoDentroDeRota;

    private Long positivacaoForaDeRota;

    /**
     * Stored apart from tempoTotalAtendimento and totalAtendimento; no code here derives one from
     * the others.
     */
    private Long tempoMedioAtendimento;

    private Long totalJustificado;

    private Long tempoTotalAtendimento;

    private Long totalPedidos;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public Long getTotalLocalPrevisto() {
        return totalLocalPrevisto;
    }

    public void setTotalLocalPrevisto(final Long totalLocalPrevisto) {
        this.totalLocalPrevisto = totalLocalPrevisto;
    }

    public Long getTotalLocalRealizado() {
        return totalLocalRealizado;
    }

    public void setTotalLocalRealizado(final Long totalLocalRealizado) {
        this.totalLocalRealizado = totalLocalRealizado;
    }

    public Long getTotalAtendimento() {
        return totalAtendimento;
    }

    public void setTotalAtendimento(final Long totalAtendimento) {
        this.totalAtendimento = totalAtendimento;
    }

    public Long getTotalLocalForaDeRota() {
        return totalLocalForaDeRota;
    }

    public void setTotalLocalForaDeRota(final Long totalLocalForaDeRota) {
        this.totalLocalForaDeRota = totalLocalForaDeRota;
    }

    public Long getPositivacaoDentroDeRota() {
        return positivacaoDentroDeRota;
    }

    public void setPositivacaoDentroDeRota(final Long positivacaoDentroDeRota) {
        this.positivacaoDentroDeRota = positivacaoDentroDeRota;
    }

    public Long getPositivacaoForaDeRota() {
        return positivacaoForaDeRota;
    }

    public void setPositivacaoForaDeRota(final Long positivacaoForaDeRota) {
        this.positivacaoForaDeRota = positivacaoForaDeRota;
    }

    public Long getTempoMedioAtendimento() {
        return tempoMedioAtendimento;
    }

    public void setTempoMedioAtendimento(final Long tempoMedioAtendimento) {
        this.tempoMedioAtendimento = tempoMedioAtendimento;
    }

    public Long getTempoTotalAtendimento() {
        return tempoTotalAtendimento;
    }

    public void setTempoTotalAtendimento(final Long tempoTotalAtendimento) {
        this.tempoTotalAtendimento = tempoTotalAtendimento;
    }

    public Long getTotalJustificado() {
        return totalJustificado;
    }

    public void setTotalJustificado(final Long totalJustificado) {
        this.totalJustificado = totalJustificado;
    }

    public Long getTotalPedidos() {
        return totalPedidos;
    }

    public void setTotalPedidos(final Long totalPedidos) {
        this.totalPedidos = totalPedidos;
    }

    public Long getIdRota() {
        return idRota;
    }

    public void setIdRota(final Long idRota) {
        this.idRota = idRota;
    }

    public ERotaIndicador getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(final ERotaIndicador tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }

    public Date getData() {
        return data;
    }

    public void setData(final Date data) {
        this.data = data;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(final String ano) {
        this.ano = ano;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(final String mes) {
        this.mes = mes;
    }

    public String getSemana() {
        return semana;
    }

    public void setSemana(final String semana) {
        this.semana = semana;
    }

    public Date getInicioSemana() {
        return inicioSemana;
    }

    public void setInicioSemana(final Date inicioSemana) {
        this.inicioSemana = inicioSemana;
    }

    public Date getFimSemana() {
        return fimSemana;
    }

    public void setFimSemana(final Date fimSemana) {
        this.fimSemana = fimSemana;
    }

    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(final IPrimaryKey entity) {
        return null;
    }

    /**
     * Returns true only when all ten totals are non-null; the ids, the description and the period
     * fields are not checked. For example, a row with every total set except totalPedidos returns
     * false. A row whose totals are all 0 returns true, since only nullness is tested.
     */
    public boolean isValid() {
        return !(this.totalLocalPrevisto == null || this.totalLocalRealizado == null || this.totalAtendimento == null
                || this.totalLocalForaDeRota == null || this.positivacaoDentroDeRota == null || this.positivacaoForaDeRota == null
                || this.tempoMedioAtendimento == null || this.totalJustificado == null || this.tempoTotalAtendimento == null || this.totalPedidos == null);
    }
}
