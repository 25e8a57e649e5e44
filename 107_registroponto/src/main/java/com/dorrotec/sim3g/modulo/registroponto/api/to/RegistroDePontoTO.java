/*
 * Grid row for one time record that converts itself into a RegistroPonto entity. toEntity() fills
 * a new entity, while toEntity(entity) overwrites the one passed in. Scalar fields are copied
 * unconditionally, the GPS point and the two type references only when present, and the user is
 * always replaced by a fresh Usuario holding just the id. The id fields are boxed Long while their
 * getters and setters use long, and posicao defaults to 1 but is not copied into the entity.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class RegistroDePontoTO extends ASlickGridKey {

    /**
     * Boxed ids start as null, and the long getters below unbox them, so each id must be set
     * before it is read.
     */
    Long idRegistroPonto;
    Long idUsuario;
    Long idPontoGps;
    ComboTO tipoRegistroPonto;
    Date dataRegistro;
    String horaRegistro;
    String horaRegistroOriginal;
    String observacao;
    byte idnAusencia;
    String horaInicioAusencia;
    String horaFimAusencia;
    byte idnDiaTodo;
    byte[] imagem;
    ComboTO tipoJustificativaPonto;
    long posicao = 1L;

    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new RegistroPonto());
    }

    /**
     * The argument must be a RegistroPonto, or the cast throws ClassCastException. When an
     * existing entity is passed, fields skipped by the checks below keep their previous values.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        RegistroPonto rp = (RegistroPonto) entity;
        // These copies run with no null checks, so null fields are handed to the entity setters as
        // they are.
        rp.setDataRegistro(dataRegistro);
        rp.setHoraFimAusencia(horaFimAusencia);
        rp.setHoraInicioAusencia(horaInicioAusencia);
        rp.setHoraRegistro(horaRegistro);
        rp.setHoraRegistroOriginal(horaRegistroOriginal);
        rp.setIdnAusencia(idnAusencia);
        rp.setImagem(imagem);
        rp.setObservacao(observacao);
        rp.setPK(idRegistroPonto);
        rp.setIdnDiaTodo(idnDiaTodo);
        // Comparing the Long with 0 unboxes it, so idPontoGps must be non-null. A value of 0 means
        // no GPS point, while for example 42 attaches a new PontoGps whose PK is 42.
        if (idPontoGps != 0) {
            PontoGps gps = new PontoGps();
            gps.setPK(idPontoGps);
            rp.setPontoGps(gps);
        }
        // Type references are rebuilt from the combo's id and description. A null combo leaves the
        // entity's existing type untouched.
        if (tipoRegistroPonto != null) {
            TipoRegistroPonto trp = new TipoRegistroPonto();
            trp.setPK(tipoRegistroPonto.getIdLong());
            trp.setDescricao(tipoRegistroPonto.getDescricao());
            rp.setTipoRegistroPonto(trp);
        }
        if (tipoJustificativaPonto != null) {
            TipoJustificativaPonto tjp = new TipoJustificativaPonto();
            tjp.setPK(tipoJustificativaPonto.getIdLong());
            tjp.setDescricao(tipoJustificativaPonto.getDescricao());
            rp.setTipoJustificativaPonto(tjp);
        }
        // The user is replaced on every call by a new Usuario that carries only the PK from
        // idUsuario.
        Usuario usuario = new Usuario();
        usuario.setPK(idUsuario);
        rp.setUsuario(usuario);
        return rp;
    }

    public long getIdRegistroPonto() {
        return idRegistroPonto;
    }

    public void setIdRegistroPonto(long idRegistroPonto) {
        this.idRegistroPonto = idRegistroPonto;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public long getIdPontoGps() {
        return idPontoGps;
    }

    public void setIdPontoGps(long idPontoGps) {
        this.idPontoGps = idPontoGps;
    }

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public String getHoraRegistro() {
        return horaRegistro;
    }

    public void setHoraRegistro(String horaRegistro) {
        this.horaRegistro = horaRegistro;
    }

    public String getHoraRegistroOriginal() {
        return horaRegistroOriginal;
    }

    public void setHoraRegistroOriginal(String horaRegistroOriginal) {
        this.horaRegistroOriginal = horaRegistroOriginal;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public byte getIdnAusencia() {
        return idnAusencia;
    }

    public void setIdnAusencia(byte idnAusencia) {
        this.idnAusencia = idnAusencia;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
    }

    public String getHoraFimAusencia() {
        return horaFimAusencia;
    }

    public void setHoraFimAusencia(String horaFimAusencia) {
        this.horaFimAusencia = horaFimAusencia;
    }

    public String getHoraInicioAusencia() {
        return horaInicioAusencia;
    }

    public void setHoraInicioAusencia(String horaInicioAusencia) {
        this.horaInicioAusencia = horaInicioAusencia;
    }

    public byte getIdnDiaTodo() {
        return idnDiaTodo;
    }

    public void setIdnDiaTodo(byte idnDiaTodo) {
        this.idnDiaTodo = idnDiaTodo;
    }

    /**
     * Defaults to 1 and stays on this row only; neither toEntity overload reads it.
     */
    public long getPosicao() {
        return posicao;
    }

    public void setPosicao(long posicao) {
        this.posicao = posicao;
    }


    public ComboTO getTipoRegistroPonto() {
        return tipoRegistroPonto;
    }

    public void setTipoRegistroPonto(ComboTO tipoRegistroPonto) {
        this.tipoRegistroPonto = tipoRegistroPonto;
    }

    public ComboTO getTipoJustificativaPonto() {
        return tipoJustificativaPonto;
    }

    public void setTipoJustificativaPonto(ComboTO tipoJustificativaPonto) {
        this.tipoJustificativaPonto = tipoJustificativaPonto;
    }
}
