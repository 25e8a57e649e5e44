/*
 * Grid row for a marker icon that maps itself onto a MarcadorIcone entity, with its category held
 * as a combo selection. toEntity() starts from a new entity, and toEntity(IPrimaryKey) fills the
 * given one with the description, the image bytes, the grid key and, when one is chosen, a
 * category reference.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * @see MarcadorIcone
 * 
 */
public class MarcadorIconeTO extends ASlickGridKey {

    /**
     * Kept apart from the inherited grid id: neither toEntity method reads it, because the entity
     * key comes from getId().
     */
    private long idMarcadorIcone;

    private String descricao;

    /**
     * String form held next to the byte array below; only imagem reaches the entity.
     */
    private String image;

    private byte[] imagem;

    private ComboTO marcadorCategoria;

    public long getIdMarcadorIcone() {
        return this.idMarcadorIcone;
    }

    public void setIdMarcadorIcone(long idMarcadorIcone) {
        this.idMarcadorIcone = idMarcadorIcone;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String aValue) {
        this.descricao = aValue;
    }

    public byte[] getImagem() {
        return this.imagem;
    }

    public void setImagem(byte[] value) {
        this.imagem = value;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String aValue) {
        this.image = aValue;
    }

    public ComboTO getMarcadorCategoria() {
        return this.marcadorCategoria;
    }

    public void setMarcadorCategoria(ComboTO idMarcadorCategoria) {
        this.marcadorCategoria = idMarcadorCategoria;
    }

    @Override
    public MarcadorIcone toEntity() {
        MarcadorIcone model = new MarcadorIcone();
        return this.toEntity(model);
    }

    @Override
    public MarcadorIcone toEntity(IPrimaryKey pkEntity) {
        MarcadorIcone model = (MarcadorIcone) pkEntity;

        // A null combo or a combo without an id leaves the entity's current category unchanged, so
        // an existing entity passed in keeps its category. Otherwise a new MarcadorCategoria
        // carrying only the id is attached.
        if (this.marcadorCategoria != null && this.marcadorCategoria.getId() != null) {
            MarcadorCategoria mc = new MarcadorCategoria();
            mc.setIdMarcadorCategoria(this.marcadorCategoria.getIdLong());
            model.setMarcadorCategoria(mc);
        }

        model.setDescricao(this.descricao);
        model.setImagem(this.imagem);

        model.setPK(this.getId());

        return model;
    }

}
