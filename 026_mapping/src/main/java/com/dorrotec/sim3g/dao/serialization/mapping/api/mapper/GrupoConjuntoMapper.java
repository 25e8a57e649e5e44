/*
 * Serializes GrupoConjunto, a group that can point to a superior group of its own type and holds
 * lists of inferior groups and Conjunto members. write emits idnAtivo, descricao, codigo, the
 * superior's id and then both child lists. read consumes the first two fields and readOthers the
 * remainder, in that order on one reader. Lazy instances from createLazyInstance keep the superior
 * as a raw id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoConjuntoLazy;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;

public class GrupoConjuntoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new GrupoConjunto();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new GrupoConjuntoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoConjunto entity = (GrupoConjunto) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        GrupoConjunto entity = (GrupoConjunto) ipk;
        entity.setCodigo(reader.readString());
        // A lazy target keeps only the superior group's id, and any ILazy here must be a
        // GrupoConjuntoLazy for the cast to succeed. A full entity gets the resolved GrupoConjunto
        // object instead.
        if (ipk instanceof ILazy) {
            ((GrupoConjuntoLazy) entity).setGrupoConjuntoSuperior(reader.readLong());
        } else {
            entity.setGrupoConjuntoSuperior((GrupoConjunto) reader.readObject(GrupoConjunto.class));
        }
        // The inferior list is the reverse side of grupoConjuntoSuperior. Its children are the
        // groups whose superior field refers to this one, hence that field name.
        entity.setGrupoConjuntoInferiorList(reader.readOneToManyList(ipk, GrupoConjunto.class, "grupoConjuntoSuperior"));
        // Read last, matching its final position in write.
        entity.setConjuntoList(reader.readOneToManyList(ipk, Conjunto.class, "grupoConjunto"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] fields = new String[]{
            "idnAtivo",
            "descricao",
            "codigo",
            "grupoConjuntoSuperior",
            "grupoConjuntoInferiorList",
            "conjuntoList"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        // The superior reference is indexed, but the two one-to-many lists from getFields are not.
        String[] indexes = new String[]{
            "idnAtivo",
            "descricao",
            "codigo",
            "grupoConjuntoSuperior"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        GrupoConjunto entity = (GrupoConjunto) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        // A lazy entity writes its stored superior id directly.
        if (entity instanceof GrupoConjuntoLazy) {
            writer.writeLong(GrupoConjunto.class, ((GrupoConjuntoLazy) entity).getIdGrupoConjuntoSuperior());
        } else {
            // A top-level group with no superior writes 0L, so 0 stands for no superior when the
            // record is read back.
            writer.writeLong(
                    GrupoConjunto.class, (entity.getGrupoConjuntoSuperior()
                            != null ? entity.getGrupoConjuntoSuperior().getIdGrupoConjunto() : 0L));
        }
        writer.writeOneToManyList(ipk, entity.getGrupoConjuntoInferiorList(), GrupoConjunto.class, "grupoConjuntoSuperior");
        writer.writeOneToManyList(ipk, entity.getConjuntoList(), Conjunto.class, "grupoConjunto");
    }

    @Override
    public long getSignature() {
        // Fixed value returned on every call, independent of the fields listed above.
        return 3504961232L;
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
