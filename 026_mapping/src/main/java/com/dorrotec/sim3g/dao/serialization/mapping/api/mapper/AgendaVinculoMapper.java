/*
 * Serializes AgendaVinculo as sglOrigem, idOrigem and an Agenda reference, in that order. read
 * takes only sglOrigem, the first value write emits, and readOthers continues with idOrigem and
 * the Agenda, so read must run first on the same reader. For the lazy form the Agenda stays a long
 * id; for a full entity the reader resolves it to an Agenda object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;

public class AgendaVinculoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaVinculo entity = (AgendaVinculo) ipk;
        // sglOrigem leads the record, so it is the one value read here; everything after it
        // belongs to readOthers.
        entity.setSglOrigem(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaVinculo entity = (AgendaVinculo) ipk;
        entity.setIdOrigem(reader.readLong());
        // A lazy instance stores the Agenda key as read, while a full entity gets the object
        // resolved for Agenda.class. The cast assumes every ILazy given here is an
        // AgendaVinculoLazy.
        if(ipk instanceof ILazy ){
            ((AgendaVinculoLazy) entity).setAgenda(reader.readLong());
        }else{
            entity.setAgenda((Agenda) reader.readObject(Agenda.class));
        }
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "sglOrigem", "idOrigem", "agenda"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "sglOrigem", "idOrigem", "agenda"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaVinculo entity = (AgendaVinculo) ipk;
        writer.writeString(entity.getSglOrigem());
        writer.writeLong(entity.getIdOrigem());
        if (entity instanceof AgendaVinculoLazy) {
            writer.writeLong(Agenda.class, ((AgendaVinculoLazy)entity).getIdAgenda());
        } else {
            // A null Agenda is stored as 0 rather than failing. For example, a vinculo with no
            // Agenda writes sglOrigem, then idOrigem, then 0.
            writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0);
        }
    }

    public long getSignature() {
        return 4229043412l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
