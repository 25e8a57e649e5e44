/*
 * Converts AgendaContatoPessoa records, each linking an Agenda to a ContatoPessoa, to and from the
 * entity store. Both links are stored as long ids, Agenda first. readOthers takes them back in
 * that order because read consumes nothing. Lazy instances carry only the ids, while full
 * instances hold the objects returned by reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaContatoPessoaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

public class AgendaContatoPessoaMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaContatoPessoa();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy form whose setters take the raw ids. readOthers and write test for it so they can skip
     * the object lookup.
     */
    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaContatoPessoaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AgendaContatoPessoa entity = (AgendaContatoPessoa)ipk;
        return  entity;
    }

    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AgendaContatoPessoa entity = (AgendaContatoPessoa)ipk;
        // The ILazy test decides between keeping the id from readLong and resolving an Agenda
        // through readObject. The same check repeats for ContatoPessoa below.
        if (ipk instanceof ILazy)
            ((AgendaContatoPessoaLazy)entity).setAgenda(reader.readLong());
        else
            entity.setAgenda((Agenda)reader.readObject(Agenda.class));
        if (ipk instanceof ILazy)
            ((AgendaContatoPessoaLazy)entity).setContatoPessoa(reader.readLong());
        else
            entity.setContatoPessoa((ContatoPessoa)reader.readObject(ContatoPessoa.class));
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"agenda","contatoPessoa"};
    }

    /**
     * Both link fields are indexed, matching getFields.
     */
    public  String[] getIndexes() {
        return new String[] {"agenda","contatoPessoa"};
    }

    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        AgendaContatoPessoa entity = (AgendaContatoPessoa)ipk;
        // For full instances a missing Agenda is written as id 0, and the same applies to
        // ContatoPessoa. For example, a link with only a contact stores 0 and then the contact's
        // id.
        if  (entity instanceof AgendaContatoPessoaLazy)
            writer.writeLong(Agenda.class, ((AgendaContatoPessoaLazy)entity).getIdAgenda());
        else
            writer.writeLong(Agenda.class, (entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0));
        if  (entity instanceof AgendaContatoPessoaLazy)
            writer.writeLong(ContatoPessoa.class, ((AgendaContatoPessoaLazy)entity).getIdContatoPessoa());
        else
            writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0));
    }

    public  long getSignature() {
        return 1523831611L;
    }

    public Class getParentEntity() {
        return (null);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
