/*
 * Holds a time-clock record as it moves between layers and turns it into a RegistroPonto entity
 * with toEntity. Scalar fields are copied as they are. The GPS point, the justification type and
 * the user are rebuilt as new entities that hold only a primary key, so the entity links to
 * existing rows by id. The fields are package-private, so classes in the same package can read and
 * write them without the accessors.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.Date;

public class RegistroPontoTO {
    /**
     * Copied by toEntity as the entity's primary key.
     */
    long idRegistroPonto;
    long idUsuario;

    /**
     * A value of 0 means no GPS point; toEntity then leaves the entity's GPS link unset.
     */
    long idPontoGps;
    /**
     * A value of 0 means no justification type, handled the same way as idPontoGps.
     */
    long idTipoJustificativaPonto;
    Date dataRegistro;
    /**
     * Times are kept as strings and passed to the entity unchanged; no format is checked here.
     */
    String horaRegistro;
    String horaRegistroOriginal;
    String observacao;
    /**
     * Flag bytes are copied to the entity as they are; this class gives them no meaning of its
     * own.
     */
    byte idnAusencia;
    byte idnDiaTodo;
    /**
     * Image bytes are passed to the entity with no check for null or size.
     */
    byte[] imagem;
    String horaFimAusencia;
    String horaInicioAusencia;

    /**
     * Builds a new entity on each call. For example, idPontoGps 0 and idTipoJustificativaPonto 7
     * give an entity with no GPS point and a justification stub whose key is 7. Unlike the two
     * optional links, the user stub is attached even when idUsuario is 0.
     */
    public RegistroPonto toEntity(){

        RegistroPonto rp = new RegistroPonto();
        rp.setDataRegistro(dataRegistro);
        rp.setHoraFimAusencia(horaFimAusencia);
        rp.setHoraInicioAusencia(horaInicioAusencia);
        rp.setHoraRegistro(horaRegistro);
        rp.setHoraRegistroOriginal(horaRegistroOriginal);
        rp.setIdnAusencia(idnAusencia);
        rp.setIdnDiaTodo(idnDiaTodo);
        rp.setImagem(imagem);
        rp.setObservacao(observacao);
        rp.setPK(idRegistroPonto);

        // Zero counts as absent, so only a non-zero id creates a linked stub.
        if (idPontoGps != 0){
            PontoGps gps = new PontoGps();
            gps.setPK(idPontoGps);
            rp.setPontoGps(gps);
        }

        if (idTipoJustificativaPonto != 0){
            TipoJustificativaPonto tjp = new TipoJustificativaPonto();
            tjp.setPK(idTipoJustificativaPonto);
            rp.setTipoJustificativaPonto(tjp);
        }

        Usuario u = new Usuario();
        u.setPK(idUsuario);
        rp.setUsuario(u);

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

    public byte getIdnDiaTodo() {
        return idnDiaTodo;
    }

    public void setIdnDiaTodo(byte idnDiaTodo) {
        this.idnDiaTodo = idnDiaTodo;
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
