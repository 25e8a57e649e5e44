/*
 * Records one event in an opportunity's history. It keeps a situation code and an event type code,
 * a description, a date with a separate time string, and the user. It links to the opportunity,
 * its stage type, and an Etapa held directly, next to the deprecated stage links.
 * OportunidadeNotificacao points at one of these entries, and OportunidadeEtapa can collect them
 * in its list. Identity goes through getPK/setPK, which delegate to the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeHistorico implements IPrimaryKey {
    private long idOportunidadeHistorico;
    /**
     * The code strings sglSituacao and sglTipoEvento are stored as given, with no check against a
     * set of values here.
     */
    private String sglSituacao;
    private Date data;
    private String hora;
    private Oportunidade oportunidade;
    private TipoOportunidadeEtapa tipoOportunidadeEtapa;
    @Deprecated
    private EtapaTipoEtapa etapaTipoEtapa;
    @Deprecated
    private OportunidadeEtapa oportunidadeEtapa;
    private byte idnExportadoErp = 0;
    private String codigoErp;
    private long wsVersao;
    private Usuario usuario;
    private String descricao;
    private String sglTipoEvento;
    /**
     * This direct Etapa link is separate from the deprecated oportunidadeEtapa. Setting one does
     * not fill the other.
     */
    private Etapa etapa;


    private static final long serialVersionUID = 1L;

    /**
     * Delegates to getIdOportunidadeHistorico, so both ways of reading the id agree.
     */
    public long getPK() {
        return getIdOportunidadeHistorico();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeHistorico(pkValue);
    }

    public long getIdOportunidadeHistorico() {
        return idOportunidadeHistorico;
    }

    public void setIdOportunidadeHistorico(long idOportunidadeHistorico) {
        this.idOportunidadeHistorico = idOportunidadeHistorico;
    }

    public String getSglSituacao() {
        return sglSituacao;
    }

    public void setSglSituacao(String sglSituacao) {
        this.sglSituacao = sglSituacao;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public TipoOportunidadeEtapa getTipoOportunidadeEtapa() {
        return tipoOportunidadeEtapa;
    }

    public void setTipoOportunidadeEtapa(TipoOportunidadeEtapa tipoOportunidadeEtapa) {
        this.tipoOportunidadeEtapa = tipoOportunidadeEtapa;
    }

    @Deprecated
    public EtapaTipoEtapa getEtapaTipoEtapa() {
        return etapaTipoEtapa;
    }

    @Deprecated
    public void setEtapaTipoEtapa(EtapaTipoEtapa etapaTipoEtapa) {
        this.etapaTipoEtapa = etapaTipoEtapa;
    }

    @Deprecated
    public OportunidadeEtapa getOportunidadeEtapa() {
        return oportunidadeEtapa;
    }

    @Deprecated
    public void setOportunidadeEtapa(OportunidadeEtapa oportunidadeEtapa) {
        this.oportunidadeEtapa = oportunidadeEtapa;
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

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * This class does not implement IDescricao, unlike OportunidadeComentario. Code that expects
     * that interface cannot read this description through it.
     */
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoEvento() {
        return sglTipoEvento;
    }

    public void setSglTipoEvento(String sglTipoEvento) {
        this.sglTipoEvento = sglTipoEvento;
    }

    public Etapa getEtapa() {
        return etapa;
    }

    public void setEtapa(Etapa etapa) {
        this.etapa = etapa;
    }
}
