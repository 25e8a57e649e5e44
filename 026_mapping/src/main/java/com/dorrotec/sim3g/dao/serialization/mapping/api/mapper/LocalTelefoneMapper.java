/*
 * Converts LocalTelefone entities to and from the entity stream as ten values, in the order that
 * getFields lists. read takes the two leading byte flags, and readOthers continues with the
 * remaining strings and references from where read stops. The three references (local, parceiro,
 * tipoTelefone) are stored as long ids. Lazy instances keep the bare id, full ones exchange whole
 * objects, and write puts 0 for a null reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTelefoneLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class LocalTelefoneMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTelefone();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new LocalTelefoneLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only idnPadrao and idnExportadoErp, the first two values that write emits, and fills
     * the given entity in place.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTelefone entity = (LocalTelefone) ipk;
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnExportadoErp(reader.readByte());
        return entity;
    }

    /**
     * Reads the eight trailing values: three strings, then the three references, then two more
     * strings. Each value must keep the same slot as in write and getFields, or later values land
     * in the wrong setters.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTelefone entity = (LocalTelefone) ipk;
        entity.setTelefone(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setOperadora(reader.readString());
        // A lazy target stores the raw long id; a full target gets the object that readObject
        // returns for the named class.
        if (ipk instanceof ILazy) ((LocalTelefoneLazy)entity).setLocal(reader.readLong());
        else entity.setLocal((Local) reader.readObject(Local.class));
        if (ipk instanceof ILazy) ((LocalTelefoneLazy)entity).setParceiro(reader.readLong());
        else entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        if (ipk instanceof ILazy) ((LocalTelefoneLazy)entity).setTipoTelefone(reader.readLong());
        else entity.setTipoTelefone((TipoTelefone) reader.readObject(TipoTelefone.class));
        entity.setCodigoERP(reader.readString());
        entity.setObservacaoIntegracao(reader.readString());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] { "idnPadrao", "idnExportadoErp", "telefone", "observacao", "operadora", "local", "parceiro", "tipoTelefone", "codigoERP", "observacaoIntegracao" };
    }

    public String[] getIndexes() {
        return new String[] { "idnPadrao", "idnExportadoErp", "telefone", "observacao", "operadora", "local", "parceiro", "tipoTelefone", "codigoERP", "observacaoIntegracao" };
    }

    /**
     * Writes the two flags first so that read can take them without touching the rest. A full
     * entity with no tipoTelefone writes 0 in the eighth slot.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTelefone entity = (LocalTelefone) ipk;
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnExportadoErp());
        writer.writeString(entity.getTelefone());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getOperadora());
        if (entity instanceof LocalTelefoneLazy) writer.writeLong(Local.class, ((LocalTelefoneLazy)entity).getIdLocal());
        else writer.writeLong(Local.class, (entity.getLocal() != null)?entity.getLocal().getIdLocal():0);
        if (entity instanceof LocalTelefoneLazy) writer.writeLong(Parceiro.class, ((LocalTelefoneLazy)entity).getIdParceiro());
        else writer.writeLong(Parceiro.class, (entity.getParceiro() != null)?entity.getParceiro().getIdParceiro():0);
        if (entity instanceof LocalTelefoneLazy) writer.writeLong(TipoTelefone.class, ((LocalTelefoneLazy)entity).getIdTipoTelefone());
        else writer.writeLong(TipoTelefone.class, (entity.getTipoTelefone() != null)?entity.getTipoTelefone().getIdTipoTelefone():0);
        writer.writeString(entity.getCodigoERP());
        writer.writeString(entity.getObservacaoIntegracao());
    }

    /**
     * The L suffix is required because the constant exceeds the int range.
     */
    public long getSignature() {
        return 3341313703L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
