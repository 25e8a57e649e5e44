/*
 * Holds a comment posted on an opportunity. The text is kept in descricao, a date and a separate
 * time string record when it was posted, and links point to the opportunity, its stage type and
 * the author. Implementing IDescricao lets code that only knows that interface read the comment
 * text. IPrimaryKey exposes the identifier, and getPK/setPK delegate to the named id accessors.
 * ERP export flag, ERP code and wsVersao follow the same pattern as the attachment and history
 * entities.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeComentario implements IPrimaryKey, IDescricao {
    private long idOportunidadeComentario;
    private String descricao;
    private Date data;
    private String hora;
    private Oportunidade oportunidade;
    private TipoOportunidadeEtapa tipoOportunidadeEtapa;
    /**
     * These deprecated stage links are still ordinary fields with working accessors, separate from
     * tipoOportunidadeEtapa. Setting one does not set the others.
     */
    @Deprecated
    private EtapaTipoEtapa etapaTipoEtapa;
    @Deprecated
    private OportunidadeEtapa oportunidadeEtapa;
    /**
     * Starts at 0 on every new instance.
     */
    private byte idnExportadoErp = 0;
    private String codigoErp;
    private long wsVersao;
    private Usuario usuario;


    private static final long serialVersionUID = 1L;

    public long getPK() {
        return getIdOportunidadeComentario();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeComentario(pkValue);
    }

    public long getIdOportunidadeComentario() {
        return idOportunidadeComentario;
    }

    public void setIdOportunidadeComentario(long idOportunidadeComentario) {
        this.idOportunidadeComentario = idOportunidadeComentario;
    }

    /**
     * Implements IDescricao, so generic code that lists or shows descriptions gets the comment
     * text from here.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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
}
