/*
 * Serializes AgendaRecorrencia as an Agenda reference followed by modoRepeticao, repeteCada,
 * dataTermina, quantidadeTermino, diaMes and semanaMes. write emits them and readOthers consumes
 * them in that order. read takes nothing from the stream, leaving the full record to readOthers.
 * For the lazy form from createLazyInstance the Agenda is kept as a long id; for a full entity the
 * reader resolves it to an Agenda object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaRecorrenciaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

public class AgendaRecorrenciaMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaRecorrencia();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaRecorrenciaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaRecorrencia entity = (AgendaRecorrencia) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaRecorrencia entity = (AgendaRecorrencia) ipk;
        // A lazy instance stores the Agenda key read as a long, while a normal entity receives the
        // object the reader builds for Agenda.class. Either way one slot is consumed before the
        // scalar fields.
        if(ipk instanceof ILazy ){
            ((AgendaRecorrenciaLazy) entity).setAgenda(reader.readLong());
        }else{
            entity.setAgenda((Agenda) reader.readObject(Agenda.class));
        }
        // From here the reads mirror write one to one: two longs, a date, a long, then two
        // strings. Any added field must go in the same place in both methods and in getFields.
        entity.setModoRepeticao(reader.readLong());
        entity.setRepeteCada(reader.readLong());
        entity.setDataTermina(reader.readDate());
        entity.setQuantidadeTermino(reader.readLong());
        entity.setDiaMes(reader.readString());
        entity.setSemanaMes(reader.readString());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "agenda", "modoRepeticao", "repeteCada", "dataTermina", "quantidadeTermino", "diaMes", "semanaMes"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "agenda", "modoRepeticao", "repeteCada", "dataTermina", "quantidadeTermino", "diaMes", "semanaMes"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaRecorrencia entity = (AgendaRecorrencia) ipk;
        if (entity instanceof AgendaRecorrenciaLazy) {
            writer.writeLong(Agenda.class, ((AgendaRecorrenciaLazy)entity).getIdAgenda());
        } else {
            // With no Agenda attached the slot gets 0 rather than failing on the null. For
            // example, getAgenda() null writes 0, and the six scalar fields still follow in their
            // usual positions.
            writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0);
        }
        writer.writeLong(entity.getModoRepeticao());
        writer.writeLong(entity.getRepeteCada());
        writer.writeDate(entity.getDataTermina());
        writer.writeLong(entity.getQuantidadeTermino());
        writer.writeString(entity.getDiaMes());
        writer.writeString(entity.getSemanaMes());
    }

    public long getSignature() {
        return 4175292366l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
