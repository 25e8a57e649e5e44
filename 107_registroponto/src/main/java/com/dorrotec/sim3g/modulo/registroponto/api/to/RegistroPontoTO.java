/*
 * Flat transfer object for one time record that converts into a new RegistroPonto entity. Every id
 * is a primitive long, so an unset id reads as 0. toEntity treats 0 as absent for the GPS point
 * and the two type references, while it always copies the record and user ids. Unlike
 * RegistroDePontoTO, the type references carry only their ids, and there is no all-day flag.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.to;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.Date;

public class RegistroPontoTO {

    /**
     * Primitive ids default to 0, and toEntity relies on that value to mean no GPS point, no
     * justification type or no record type.
     */
    long idRegistroPonto;
    long idTipoRegistroPonto;
    long idUsuario;
    long idPontoGps;
    long idTipoJustificativaPonto;
    Date dataRegistro;
    String horaRegistro;
    String horaRegistroOriginal;
    String observacao;
    byte idnAusencia;
    String horaInicioAusencia;
    String horaFimAusencia;
    byte[] imagem;

    /**
     * Leaves every field at its default: ids and idnAusencia at 0, references at null.
     */
    public RegistroPontoTO() {

    }

    /**
     * Always builds a fresh entity, so unlike the RegistroDePontoTO overload it cannot update one
     * in place. Strings, the date and the image are passed through without checks.
     */
    public RegistroPonto toEntity() {
        RegistroPonto rp = new RegistroPonto();
        rp.setDataRegistro(dataRegistro);
        rp.setHoraFimAusencia(horaFimAusencia);
        rp.setHoraInicioAusencia(horaInicioAusencia);
        rp.setHoraRegistro(horaRegistro);
        rp.setHoraRegistroOriginal(horaRegistroOriginal);
        rp.setIdnAusencia(idnAusencia);
        rp.setImagem(imagem);
        rp.setObservacao(observacao);
        // The record id is passed even when it is 0, with no zero test like the ones applied to
        // the references below.
        rp.setPK(idRegistroPonto);
        // A GPS id of 0 attaches no point. For example, 15 attaches a new PontoGps with PK 15 and
        // nothing else filled in.
        if (idPontoGps != 0) {
            PontoGps gps = new PontoGps();
            gps.setPK(idPontoGps);
            rp.setPontoGps(gps);
        }
        // The justification type uses the same zero test, and its reference carries the id only,
        // with no description.
        if (idTipoJustificativaPonto != 0) {
            TipoJustificativaPonto tjp = new TipoJustificativaPonto();
            tjp.setPK(idTipoJustificativaPonto);
            rp.setTipoJustificativaPonto(tjp);
        }

        if (idTipoRegistroPonto != 0) {
            TipoRegistroPonto trp = new TipoRegistroPonto();
            trp.setPK(idTipoRegistroPonto);
            rp.setTipoRegistroPonto(trp);
        }
        // The user is set unconditionally, so an idUsuario left at 0 still yields a Usuario given
        // PK 0.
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

    public long getIdTipoRegistroPonto() {
        return idTipoRegistroPonto;
    }

    public void setIdTipoRegistroPonto(long idTipoRegistroPonto) {
        this.idTipoRegistroPonto = idTipoRegistroPonto;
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

    public long getIdTipoJustificativaPonto() {
        return idTipoJustificativaPonto;
    }

    public void setIdTipoJustificativaPonto(long idTipoJustificativaPonto) {
        this.idTipoJustificativaPonto = idTipoJustificativaPonto;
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
}
