/*
 * Converts between an Estagio entity and a slick-grid row that holds its description, day count,
 * active flag, cultura id and next-stage combo. The IPrimaryKey constructor reads an Estagio into
 * the row and marks it persisted. toEntity writes the row back onto an existing or new Estagio.
 * The cultura and the next stage travel only as keys, so toEntity attaches key-only stub entities
 * rather than loaded ones.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class EstagioTO extends ASlickGridKey {

    private String descricao;
    private byte idnAtivo;
    private long idCultura;
    private long dias;
    private ComboTO estagioPosterior;

    /**
     * Any IPrimaryKey that is not an Estagio throws ClassCastException on the cast below.
     */
    public EstagioTO(IPrimaryKey IPK) {

        Estagio estagio = (Estagio) IPK;
        this.descricao = estagio.getDescricao();
        this.dias = estagio.getNumeroDiasEstagio();
        this.setIdnAtivo(estagio.getIdnAtivo());
        // With no cultura, idCultura stays 0, and toEntity later reads 0 as "no cultura".
        if (estagio.getCultura() != null) {
            this.setIdCultura(estagio.getCultura().getPK());
        }
        Estagio estagioSuperior = estagio.getEstagioPosterior();
        if (estagioSuperior != null) {
            // The next stage becomes a combo of its key and description; with no next stage the
            // field stays null.
            this.estagioPosterior = new ComboTO(estagioSuperior.getPK(), estagioSuperior.getDescricao());
        }
        this.setId(estagio.getPK());
        // The row is flagged as already saved because it was built from an existing entity.
        this.setIdnPersistido(true);
    }

    public EstagioTO() {
        super();
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo the idnAtivo to set
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getIdCultura() {
        return idCultura;
    }

    public void setIdCultura(long idCultura) {
        this.idCultura = idCultura;
    }

    public long getDias() {
        return dias;
    }

    public void setDias(long dias) {
        this.dias = dias;
    }

    public ComboTO getEstagioPosterior() {
        return estagioPosterior;
    }

    public void setEstagioPosterior(ComboTO estagioPosterior) {
        this.estagioPosterior = estagioPosterior;
    }

    /**
     * Writes onto the given entity and returns it. A null estagioPosterior leaves the entity's
     * current next stage untouched. A cultura id of 0 does the same for the cultura, so these two
     * fields are never cleared here.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        Estagio e = (Estagio) entity;
        if (estagioPosterior != null) {
            Estagio estagioSuperior = new Estagio();
            estagioSuperior.setPK(this.getEstagioPosterior().getIdLong());
            e.setEstagioPosterior(estagioSuperior);
        }
        e.setDescricao(descricao);
        e.setNumeroDiasEstagio(dias);
        e.setIdnAtivo(this.getIdnAtivo());
        if (this.getIdCultura() != 0) {
            Cultura c = new Cultura();
            c.setPK(this.getIdCultura());
            e.setCultura(c);
        }
        // The key always comes from the row id, overwriting any key the passed entity already had.
        e.setPK(this.getId());
        return e;
    }

    @Override
    public IPrimaryKey toEntity() {
        return (this.toEntity(new Estagio()));

    }

}
