/*
 * Converts Funcionalidade entities to and from the persistence layer's field stream and tells that
 * layer how to build them. write emits six scalar fields and then the moduloAmbiente reference as
 * a long id. read consumes the first six and readOthers the reference, so a record is read by
 * calling read and then readOthers on the same reader. createInstance builds a full entity and
 * createLazyInstance a FuncionalidadeLazy, each already carrying its key. The lazy form holds
 * references as bare ids rather than loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FuncionalidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;

public class FuncionalidadeMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        IPrimaryKey ipk;
        ipk = new Funcionalidade();
        // The key is set before returning, so read and readOthers receive an identified but
        // otherwise empty entity to fill.
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        ILazy iLazy;
        iLazy = new FuncionalidadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        Funcionalidade entity = (Funcionalidade) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnExcluido(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setDescricao1(reader.readString());
        entity.setDescricao2(reader.readString());
        entity.setDescricao3(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        Funcionalidade entity = (Funcionalidade) ipk;
        // A lazy target keeps only the referenced id. Any ILazy reaching here must be a
        // FuncionalidadeLazy, or the cast throws ClassCastException. A full entity instead gets
        // the ModuloAmbiente object that the reader resolves from the stream.
        if (ipk instanceof ILazy) {
            ((FuncionalidadeLazy) entity).setModuloAmbiente(reader.readLong());
        } else {
            entity.setModuloAmbiente((ModuloAmbiente) reader.readObject(ModuloAmbiente.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The order matches the write stream and the read-then-readOthers sequence, so all three
        // must change together when a field is added or moved.
        String[] fields = new String[]{
            "idnAtivo",
            "idnExcluido",
            "codigo",
            "descricao1",
            "descricao2",
            "descricao3",
            "moduloAmbiente"
        };
        return fields;
    }

    @Override
    public String[] getIndexes() {
        String[] indexes = new String[]{
            "idnAtivo",
            "idnExcluido",
            "codigo",
            "descricao1",
            "descricao2",
            "descricao3",
            "moduloAmbiente"
        };
        return indexes;
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        Funcionalidade entity = (Funcionalidade) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnExcluido());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getDescricao1());
        writer.writeString(entity.getDescricao2());
        writer.writeString(entity.getDescricao3());
        // A lazy entity writes the id it already holds without touching a loaded object. A full
        // entity writes its reference's id, or 0L when moduloAmbiente is null, so 0 in the stream
        // means no module.
        if (entity instanceof FuncionalidadeLazy) {
            writer.writeLong(ModuloAmbiente.class, ((FuncionalidadeLazy) entity).getIdModuloAmbiente());
        } else {
            writer.writeLong(
                    ModuloAmbiente.class, (entity.getModuloAmbiente()
                            != null ? entity.getModuloAmbiente().getIdModuloAmbiente() : 0L));
        }
    }

    @Override
    public long getSignature() {
        // The constant is returned unchanged on every call and is not derived from the field list,
        // so editing fields does not alter it here.
        return 3306046562L;
    }

    @Override
    public Class getParentEntity() {
        // Reports no parent entity; the 0 returned by getParentFieldIndex goes with this null.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
