/*
 * Holds a size-group grid row with a description and an active flag. It copies these onto a
 * GrupoTamanho entity, either a fresh one or one given by the caller.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupotamanho.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class GrupoTamanhoTO extends ASlickGridKey {
    
    private String descricao;
    private byte idnAtivo;
    
    public String getDescricao() {
        return descricao;
    }
    
    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
    
    public byte getIdnAtivo() {
        return idnAtivo;
    }
    
    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }
    
    @Override
    public GrupoTamanho toEntity() {
        return toEntity(new GrupoTamanho());
    }
    
    @Override
    public GrupoTamanho toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException for any other entity type. The primary key is taken
        // from the inherited id.
        final GrupoTamanho g = (GrupoTamanho) entity;
        g.setDescricao(descricao);
        g.setIdnAtivo(idnAtivo);
        g.setPK(getId());
        
        return g;
    }
    
}
