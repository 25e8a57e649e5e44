/*
 * Converts EquipamentoMarca entities to and from the framework's storage stream as idnAtivo,
 * descricao and the list of EquipamentoMarcaModelo children. read consumes nothing, and readOthers
 * reads all three in write's order. The child list is stored through the one-to-many writer under
 * the name "equipamentoMarca", which matches the reference field listed by
 * EquipamentoMarcaModeloMapper.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EquipamentoMarcaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;

/**
 * Classe de mapeamento do objeto {@link EquipamentoMarca} para o sistema de 
 * persistência do framework
 */
public class EquipamentoMarcaMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new EquipamentoMarca();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EquipamentoMarcaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Reads nothing here; the stored values are taken by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarca entity = (EquipamentoMarca)ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarca entity = (EquipamentoMarca)ipk;

        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        // Passes the entity itself as owner, along with the child class and name, the same
        // arguments write uses for the list.
        entity.setEquipamentoMarcaModeloList(reader.readOneToManyList(ipk, EquipamentoMarcaModelo.class, "equipamentoMarca"));

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "idnAtivo",
            "descricao",
            "equipamentoMarcaModeloList"
        };
    }

    @Override
    public String []getIndexes() {
        // Leaves out equipamentoMarcaModeloList, so only the two scalar fields are indexed.
        return new String[]{"idnAtivo", "descricao"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        EquipamentoMarca entity = (EquipamentoMarca)ipk;

        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        // The list is written last, after the two scalar fields, matching readOthers.
        writer.writeOneToManyList(ipk, entity.getEquipamentoMarcaModeloList(), EquipamentoMarcaModelo.class, "equipamentoMarca");
    }

    @Override
    public long getSignature() {
        return 184125283L;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }
}
