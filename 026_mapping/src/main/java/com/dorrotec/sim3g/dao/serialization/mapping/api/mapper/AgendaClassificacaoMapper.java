/*
 * Converts AgendaClassificacao records to and from the entity store: two byte flags, a
 * description, a string code and the list of Agenda children. read consumes nothing, so readOthers
 * restores all five fields in the order write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaClassificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;

public class AgendaClassificacaoMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaClassificacao();
        ipk.setPK(pk);
        return ipk;
    }

    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaClassificacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the instance as passed, since every value is read by readOthers.
     */
    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AgendaClassificacao entity = (AgendaClassificacao)ipk;
        return  entity;
    }

    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AgendaClassificacao entity = (AgendaClassificacao)ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglAgendaClassificacao(reader.readString());
        // Agenda children are loaded through readOneToManyList using this entity and their
        // agendaClassificacao field name. write passes the same name, and the two must agree.
        entity.setAgendaList(reader.readOneToManyList(ipk, Agenda.class,"agendaClassificacao"));
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"idnAtivo","idnPadrao","descricao","sglAgendaClassificacao","agendaList"};
    }

    /**
     * agendaList is named in getFields but is not indexed, which leaves four index names.
     */
    public  String[] getIndexes() {
        return new String[] {"idnAtivo","idnPadrao","descricao","sglAgendaClassificacao"};
    }

    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        AgendaClassificacao entity = (AgendaClassificacao)ipk;
        // The flags are written as single bytes, matching readByte in readOthers.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglAgendaClassificacao());
        // The list comes last, after the four plain values, in step with readOthers.
        writer.writeOneToManyList(ipk, entity.getAgendaList(), Agenda.class,"agendaClassificacao");
    }

    public  long getSignature() {
        return 498004318L;
    }

    /**
     * No parent entity is declared.
     */
    public Class getParentEntity() {
        return (null);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
