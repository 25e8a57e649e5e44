/*
 * Grid row for a marker category that turns itself into a MarcadorCategoria entity. toEntity()
 * creates a new entity and passes it to toEntity(IPrimaryKey), which copies the description, the
 * active flag and the grid key as the primary key.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Set;

/**
 * @see MarcadorCategoria
 * 
 */
public class MarcadorCategoriaTO extends ASlickGridKey {

    private String descricao;

    /**
     * The setter stores the caller's set itself, and neither toEntity method copies it into the
     * entity.
     */
    private Set<Long> icones;

    private byte idnAtivo;

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String aValue) {
        this.descricao = aValue;
    }

    public Set<Long> getIcones() {
        return this.icones;
    }

    public void setIcones(Set<Long> ids) {
        this.icones = ids;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public MarcadorCategoria toEntity() {
        MarcadorCategoria model = new MarcadorCategoria();
        return this.toEntity(model);
    }

    @Override
    public MarcadorCategoria toEntity(IPrimaryKey pkEntity) {
        // Any IPrimaryKey that is not a MarcadorCategoria fails here with ClassCastException.
        MarcadorCategoria model = (MarcadorCategoria) pkEntity;

        model.setDescricao(this.descricao);
        model.setIdnAtivo(this.idnAtivo);

        model.setPK(this.getId());

        return model;
    }

}
