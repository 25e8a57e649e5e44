/*
 * Serializes AgendaUsuario across both read methods. read takes idnNotificarPorMensagem, the first
 * value write emits. readOthers takes the rest: sglSituacao, observacaoSituacao, the Agenda and
 * Usuario references, and the idnAceite and idnRecusado bytes. Because the split follows the order
 * of write, the record decodes correctly only when read runs before readOthers on the same reader.
 * Lazy instances from createLazyInstance hold the two references as long ids; full entities get
 * Agenda and Usuario objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AgendaUsuarioMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AgendaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaUsuarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AgendaUsuario entity = (AgendaUsuario) ipk;
        // This byte is the first value in the record, so it must be consumed here before
        // readOthers starts with sglSituacao.
        entity.setIdnNotificarPorMensagem(reader.readByte());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        AgendaUsuario entity = (AgendaUsuario) ipk;
        entity.setSglSituacao(reader.readString());
        entity.setObservacaoSituacao(reader.readString());
        // A lazy instance takes the key as a long, while a full entity gets the object the reader
        // builds for Agenda.class. The same choice follows for Usuario, and each reference
        // consumes exactly one slot in the stream.
        if(ipk instanceof ILazy ){
            ((AgendaUsuarioLazy) entity).setAgenda(reader.readLong());
        }else{
            entity.setAgenda((Agenda) reader.readObject(Agenda.class));
        }
        if(ipk instanceof ILazy ){
            ((AgendaUsuarioLazy) entity).setUsuario(reader.readLong());
        }else{
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        entity.setIdnAceite(reader.readByte());
        entity.setIdnRecusado(reader.readByte());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
                "idnNotificarPorMensagem", "sglSituacao", "observacaoSituacao", "agenda", "usuario", "idnAceite", "idnRecusado"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "idnNotificarPorMensagem", "sglSituacao", "observacaoSituacao", "agenda", "usuario", "idnAceite", "idnRecusado"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        // Fallback id written for a null Agenda or Usuario reference.
        long l = 0;
        AgendaUsuario entity = (AgendaUsuario) ipk;
        writer.writeByte(entity.getIdnNotificarPorMensagem());
        writer.writeString(entity.getSglSituacao());
        writer.writeString(entity.getObservacaoSituacao());
        if (entity instanceof AgendaUsuarioLazy) {
            writer.writeLong(Agenda.class, ((AgendaUsuarioLazy)entity).getIdAgenda());
        } else {
            // An entity with no Agenda writes 0 here; for example, getAgenda() null gives id 0.
            // The slot stays present, so the Usuario id and the two trailing bytes stay aligned
            // with readOthers.
            writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : l);
        }
        if (entity instanceof AgendaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((AgendaUsuarioLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : l);
        }
        writer.writeByte(entity.getIdnAceite());
        writer.writeByte(entity.getIdnRecusado());
    }

    public long getSignature() {
        return 3677818319l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
