/*
 * Moves tax rows between a grid and the Imposto entity in both directions. The IPrimaryKey
 * constructor reads an entity into the fields and flags the row as persisted. toEntity writes the
 * fields back onto a new or supplied entity. The grid id is used both as the entity's primary key
 * and as its tax id.
 */
package com.dorrotec.sim3g.modulo.produto.api.imposto;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

public class ImpostoTO extends ASlickGridKey {
    
    
    private String sglImposto;
    private String descricao;
    private byte idnAtivo;
    private String observacao;
    private Date data;
    
    /**
     * Leaves every field at its default and never calls setIdnPersistido, so the row is not marked
     * as persisted.
     */
    public ImpostoTO() {
        
    }
    
    public ImpostoTO(final IPrimaryKey IPK) {
        // A non-Imposto argument throws ClassCastException. A null argument fails on the first
        // getter.
        final Imposto imposto = (Imposto)IPK;
        this.data = imposto.getData();
        this.descricao = imposto.getDescricao();
        this.idnAtivo = imposto.getIdnAtivo();
        this.observacao = imposto.getObservacao();
        this.sglImposto = imposto.getSglImposto();
        setId( imposto.getPK() );
        // The row came from a stored entity, so it is marked as persisted.
        setIdnPersistido( true );
    }
    
    @Override public Imposto toEntity() {
        return toEntity( new Imposto() );
    }
    
    @Override public Imposto toEntity( final IPrimaryKey entity ) {
        final Imposto i = (Imposto)entity;
        i.setData( this.data );
        i.setDescricao( this.descricao );
        // The same inherited id is written here and again to the primary key two lines below. For
        // example, id 7 gives idImposto 7 and PK 7.
        i.setIdImposto( getId() );
        i.setIdnAtivo( this.idnAtivo) ;
        i.setObservacao( this.observacao );
        i.setPK( getId() );
        i.setSglImposto( this.sglImposto );
        return i;
    }
    public String getSglImposto() {
        return sglImposto;
    }
    public void setSglImposto(String sglImposto) {
        this.sglImposto = sglImposto;
    }
    public String getDescricao() {
        return descricao;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    public byte getIdnAtivo() {
        return idnAtivo;
    }
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }
    public String getObservacao() {
        return observacao;
    }
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    public Date getData() {
        return data;
    }
    public void setData(Date data) {
        this.data = data;
    }
    
    
    
    
}
