/*
 * Maps TipoAgenda, which points to a parent of its own type through tipoAgendaSuperior. read takes
 * sglTipoAgenda first and readOthers takes the rest; write emits all seven values in that combined
 * order. The parent is written as a long key tagged with TipoAgenda.class. A lazy object keeps
 * just that key, while a full object gets the parent through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAgendaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;

public class TipoAgendaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk =  new TipoAgenda();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAgendaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAgenda entity = (TipoAgenda) ipk;
        entity.setSglTipoAgenda(reader.readString());
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAgenda entity = (TipoAgenda) ipk;
        entity.setDescricao(reader.readString());
        entity.setImagem(reader.readByteArray());
        entity.setIdnSistema(reader.readByte());
        entity.setCor(reader.readString());
        // The branch decides how the parent arrives: lazy instances store the raw long key, and
        // full instances receive the object that readObject returns for TipoAgenda.class. idnAtivo
        // is read only after this, in both cases.
        if (ipk instanceof ILazy) {
            ((TipoAgendaLazy) entity).setTipoAgendaSuperior(reader.readLong());
        } else {
            entity.setTipoAgendaSuperior((TipoAgenda) reader.readObject(TipoAgenda.class));
        }
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "sglTipoAgenda",
            "descricao",
            "imagem",
            "idnSistema",
            "cor",
            "tipoAgendaSuperior",
            "idnAtivo"
        };
    }

    /**
     * Same seven names as getFields, including imagem and the parent reference.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "sglTipoAgenda",
            "descricao",
            "imagem",
            "idnSistema",
            "cor",
            "tipoAgendaSuperior",
            "idnAtivo"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAgenda entity = (TipoAgenda) ipk;
        writer.writeString(entity.getSglTipoAgenda());
        writer.writeString(entity.getDescricao());
        writer.writeByteArray(entity.getImagem());
        writer.writeByte(entity.getIdnSistema());
        writer.writeString(entity.getCor());
        // Writes the parent as its key. Lazy objects already hold it in getIdTipoAgendaSuperior;
        // full objects take it from the parent, and a missing parent becomes 0. So a TipoAgenda
        // without a superior is written as 0, and one whose superior has idTipoAgenda 7 is written
        // as 7.
        if (entity instanceof TipoAgendaLazy) {
            writer.writeLong(TipoAgenda.class, ((TipoAgendaLazy)entity).getIdTipoAgendaSuperior());
        } else {
            writer.writeLong(TipoAgenda.class, (entity.getTipoAgendaSuperior() != null) ? entity.getTipoAgendaSuperior().getIdTipoAgenda() : 0);
        }
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        return 3626972224L;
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
