/*
 * Converts EquipamentoMarcaModelo entities to and from the framework's storage stream as idnAtivo,
 * descricao and the id of the owning EquipamentoMarca. read consumes nothing; readOthers reads the
 * three values in write's order. This is the child side of the list EquipamentoMarcaMapper writes
 * under "equipamentoMarca", the name of the reference field here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EquipamentoMarcaModeloLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;

/**
 * Classe de mapeamento do objeto {@link EquipamentoMarcaModelo} para o sistema de 
 * persistência do framework
 */
public class EquipamentoMarcaModeloMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new EquipamentoMarcaModelo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EquipamentoMarcaModeloLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Returns the instance without reading; all values are read in readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarcaModelo entity = (EquipamentoMarcaModelo)ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarcaModelo entity = (EquipamentoMarcaModelo)ipk;

        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        // A lazy instance keeps just the brand id from readLong; a full instance receives the
        // EquipamentoMarca object from readObject.
        if(ipk instanceof ILazy){
            ((EquipamentoMarcaModeloLazy)entity).setEquipamentoMarca(reader.readLong());
        }
        else{
            entity.setEquipamentoMarca((EquipamentoMarca) reader.readObject(EquipamentoMarca.class));
        }

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "idnAtivo",
            "descricao",
            "equipamentoMarca"
        };
    }

    @Override
    public String []getIndexes() {
        // Unlike EquipamentoMarcaMapper, every field, including the reference, is indexed.
        return new String[]{"idnAtivo", "descricao", "equipamentoMarca"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarcaModelo entity = (EquipamentoMarcaModelo)ipk;

        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        // Lazy instances write their stored brand id. Full instances write the referenced brand's
        // id, or 0 when no brand is set, so a model without a brand reads back as id 0 in the lazy
        // form.
        if(entity instanceof EquipamentoMarcaModeloLazy){
            writer.writeLong(EquipamentoMarca.class, ((EquipamentoMarcaModeloLazy)entity).getIdEquipamentoMarca());
        }
        else{
            writer.writeLong(EquipamentoMarca.class, entity.getEquipamentoMarca() != null ? entity.getEquipamentoMarca().getIdEquipamentoMarca() : 0);
        }
    }

    @Override
    public long getSignature() {
        return 471440553L;
    }

    @Override
    public int getParentFieldIndex() {
        // Returns 0 next to a null parent entity, so no parent relation is declared here.
        return 0;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }
}
