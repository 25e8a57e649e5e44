/*
 * Converts an AgendaParceiro entity to and from a stored record that holds two references, one to
 * an Agenda and one to a Parceiro. write emits them in that order and readOthers reads them back
 * in the same order. createInstance and createLazyInstance build an empty entity or its lazy form
 * with the given key. For the lazy form the references travel as bare long ids; otherwise
 * readOthers asks the reader to resolve full Agenda and Parceiro objects. read consumes nothing,
 * so readOthers reads the whole record. getFields and getIndexes list the two fields in stream
 * order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class AgendaParceiroMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaParceiro();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaParceiroLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaParceiro entity = (AgendaParceiro) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaParceiro entity = (AgendaParceiro) ipk;
        // The lazy variant keeps only the key, so the long written by write is stored as is
        // instead of being resolved to an object. The cast assumes every ILazy passed here is an
        // AgendaParceiroLazy.
        if(ipk instanceof ILazy ){
            ((AgendaParceiroLazy) entity).setAgenda(reader.readLong());
        }else{
            entity.setAgenda((Agenda) reader.readObject(Agenda.class));
        }
        if(ipk instanceof ILazy ){
            ((AgendaParceiroLazy) entity).setParceiro(reader.readLong());
        }else{
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "agenda", "parceiro"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "agenda", "parceiro"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        //Write all pks
        long l = 0;
        AgendaParceiro entity = (AgendaParceiro) ipk;
        if (entity instanceof AgendaParceiroLazy) {
            writer.writeLong(Agenda.class, ((AgendaParceiroLazy)entity).getIdAgenda());
        } else {
            // A missing Agenda is written as id 0. For example, an entity whose getAgenda() is
            // null stores 0 in this slot, and the Parceiro slot that follows stays aligned.
            writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : l);
        }
        if (entity instanceof AgendaParceiroLazy) {
            writer.writeLong(Parceiro.class, ((AgendaParceiroLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : l);
        }
    }

    public long getSignature() {
        return 1103174360l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
