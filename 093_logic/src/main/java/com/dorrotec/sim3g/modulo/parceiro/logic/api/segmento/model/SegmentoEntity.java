package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;

/**
 * Domain view of a Segmento record. ativo and idnConsomeCotaSupervisor hold as booleans the flags
 * that the Segmento model stores as bytes, 1 or 0.
 */
public class SegmentoEntity implements IEntity<SegmentoEntity> {

    long pk;
    String descricao;
    String codigo;
    String sigla;
    boolean ativo;
    boolean idnConsomeCotaSupervisor;

    /**
     * Package-private, so instances are created by SegmentoEntityFactory in this package.
     */
    SegmentoEntity(long pk, String descricao, String codigo, String sigla, boolean ativo, boolean idnConsomeCotaSupervisor) {
        this.pk = pk;
        this.descricao = descricao;
        this.codigo = codigo;
        this.sigla = sigla;
        this.ativo = ativo;
        this.idnConsomeCotaSupervisor = idnConsomeCotaSupervisor;
    }

    @Override
    public Identity<SegmentoEntity> getId() {
        // A new Identity is built from pk on every call. It always reflects the pk given at
        // construction.
        return new Identity<SegmentoEntity>(pk);
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @param codigo the codigo to set
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * @return the sigla
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * @param sigla the sigla to set
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * @return the ativo
     */
    public boolean isAtivo() {
        return ativo;
    }

    /**
     * @return the idnConsomeCotaSupervisor
     */
    public boolean isIdnConsomeCotaSupervisor() {
        return idnConsomeCotaSupervisor;
    }

    /**
     * Populate a segmento instance with the data of this segmento entity
     *
     * @param segmento the segmento to be populated
     */
    public void toSegmento(Segmento segmento) {
        // Writes every field into the given Segmento, pk included. Both booleans go back as byte 1
        // for true and 0 for false.
        segmento.setPK(this.pk);
        segmento.setDescricao(this.descricao);
        segmento.setCodigo(this.codigo);
        segmento.setSigla(this.sigla);
        segmento.setIdnAtivo(this.isAtivo() ? (byte) 1 : (byte) 0);
        segmento.setIdnConsomeCotaSupervisor(!this.idnConsomeCotaSupervisor ? (byte) 0 : (byte) 1);

    }

    public SegmentoTO toSegmento() {
        // pk goes in as text, so 42 becomes "42". codigo and the supervisor quota flag are not
        // carried into the TO.
        return new SegmentoTO(String.valueOf(pk),
                this.getDescricao(),
                this.getSigla(),
                !this.isAtivo() ? (byte) 0 : (byte) 1);
    }

}
