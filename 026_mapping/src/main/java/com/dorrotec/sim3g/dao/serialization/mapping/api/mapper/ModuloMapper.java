/*
 * Converts Modulo records to and from the entity stream, including the list of ModuloAmbiente
 * records that point back to each one. All stored values are handled in read, which reads nine
 * scalar fields and then the one-to-many list. readOthers leaves the instance untouched. write
 * emits the same fields in the same order and finishes with the list, which uses the same target
 * class and the same "modulo" back-reference name as the read. getFields names all ten fields,
 * while getIndexes stops before the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ModuloLazy;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;

public class ModuloMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Modulo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ModuloLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Modulo entity = (Modulo) ipk;

        // The two flag bytes come before the seven strings here and in write; changing the order
        // on one side only would misread every later field.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnExcluido(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setTitulo1(reader.readString());
        entity.setTitulo2(reader.readString());
        entity.setTitulo3(reader.readString());
        entity.setDescricao1(reader.readString());
        entity.setDescricao2(reader.readString());
        entity.setDescricao3(reader.readString());
        // The list is read through the reader using this entity as owner, ModuloAmbiente as the
        // element type, and "modulo" as the field on those elements that refers back here, which
        // is the same name that ModuloAmbienteMapper lists.
        entity.setModuloAmbienteList(reader.readOneToManyList(ipk, ModuloAmbiente.class, "modulo"));

        return entity;
    }

    /**
     * Every value for this entity is read in read, so nothing is read in this second pass.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Modulo entity = (Modulo) ipk;

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "idnExcluido",
            "codigo",
            "titulo1",
            "titulo2",
            "titulo3",
            "descricao1",
            "descricao2",
            "descricao3",
            "moduloAmbienteList"
        };
    }

    @Override
    public String[] getIndexes() {
        // Holds the same nine scalar names as getFields in the same order but leaves out
        // moduloAmbienteList.
        return new String[] {
            "idnAtivo",
            "idnExcluido",
            "codigo",
            "titulo1",
            "titulo2",
            "titulo3",
            "descricao1",
            "descricao2",
            "descricao3"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Modulo entity = (Modulo) ipk;

        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnExcluido());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getTitulo1());
        writer.writeString(entity.getTitulo2());
        writer.writeString(entity.getTitulo3());
        writer.writeString(entity.getDescricao1());
        writer.writeString(entity.getDescricao2());
        writer.writeString(entity.getDescricao3());
        // The list is written with the same owner, element class and back-reference field name
        // that read passes to readOneToManyList, so the two sides stay paired.
        writer.writeOneToManyList(ipk, entity.getModuloAmbienteList(), ModuloAmbiente.class, "modulo");

    }

    @Override
    public long getSignature() {
        return 2986491360L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
