/*
 * Maps Solicitante entities to and from a positional record. createInstance and createLazyInstance
 * each build an object that holds only its key. readOthers then fills that object from an
 * IEntityReader, and write emits the same values through an IEntityWriter. The record holds the
 * idnAtivo byte followed by three references, Local, Parceiro and Usuario, each written as a long
 * identifier. read consumes nothing, so all field data flows through readOthers, and the order
 * used in readOthers, write and getFields must stay aligned.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SolicitanteLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

public class SolicitanteMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new Solicitante();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SolicitanteLazy();

        obj.setPK(identifier);

        return obj;
    }

    /**
     * Consumes nothing from the reader and hands back the same instance cast to Solicitante; a
     * different entity type fails the cast with ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (Solicitante) ipk;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Solicitante obj = (Solicitante) ipk;

        boolean forcedLoad = false;
        // forcedLoad is fixed at false, so reference is true exactly when the instance is an
        // ILazy, such as one built by createLazyInstance.
        boolean reference = !forcedLoad && ipk instanceof ILazy;

        obj.setIdnAtivo(reader.readByte());

        // A lazy instance keeps only the raw long for each reference, while a full instance
        // receives a Local obtained through readObject.
        if (reference) {
            ((SolicitanteLazy) obj).setLocal(reader.readLong());
        } else {
            obj.setLocal((Local) reader.readObject(Local.class));
        }

        if (reference) {
            ((SolicitanteLazy) obj).setParceiro(reader.readLong());
        } else {
            obj.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        if (reference) {
            ((SolicitanteLazy) obj).setUsuario(reader.readLong());
        } else {
            obj.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        return obj;
    }

    /**
     * Names follow the write order: the flag byte first, then the three references; getIndexes
     * returns the same four names.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"idnAtivo", "local", "parceiro", "usuario"};
    }

    public String[] getIndexes() {
        return new String[]{"idnAtivo", "local", "parceiro", "usuario"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Solicitante obj = (Solicitante) ipk;

        writer.writeByte(obj.getIdnAtivo());

        if (ipk instanceof SolicitanteLazy) {
            writer.writeLong(Local.class, ((SolicitanteLazy) obj).getIdLocal());
        } else {
            // A missing reference is written as 0L, so a Solicitante with no Local stores 0 in
            // that slot.
            writer.writeLong(Local.class, obj.getLocal() != null ? obj.getLocal().getIdLocal() : 0L);
        }

        if (ipk instanceof SolicitanteLazy) {
            writer.writeLong(Parceiro.class, ((SolicitanteLazy) obj).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, obj.getParceiro() != null ? obj.getParceiro().getIdParceiro() : 0L);
        }

        if (ipk instanceof SolicitanteLazy) {
            writer.writeLong(Usuario.class, ((SolicitanteLazy) obj).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, obj.getUsuario() != null ? obj.getUsuario().getIdUsuario() : 0L);
        }
    }

    public long getSignature() {
        return 1657619330;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
