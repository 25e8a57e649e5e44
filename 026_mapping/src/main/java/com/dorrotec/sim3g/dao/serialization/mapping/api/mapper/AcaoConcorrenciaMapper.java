/*
 * Converts AcaoConcorrencia records, which hold only plain values and no references, to and from
 * the entity store: a description string, a long order value and a byte active flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AcaoConcorrenciaLazy;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;

public class AcaoConcorrenciaMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AcaoConcorrencia();
        ipk.setPK(pk);
        return ipk;
    }

    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AcaoConcorrenciaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * No fields are stored ahead of readOthers, so this returns the instance without reading.
     */
    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AcaoConcorrencia entity = (AcaoConcorrencia)ipk;
        return  entity;
    }

    /**
     * Reads the three values in the order write produced them. The reader matches values by
     * position, so this method, write and getFields must change together.
     */
    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AcaoConcorrencia entity = (AcaoConcorrencia)ipk;
        entity.setDescricao(reader.readString());
        entity.setOrdem(reader.readLong());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"descricao","ordem","idnAtivo"};
    }

    public  String[] getIndexes() {
        return new String[] {"descricao","ordem","idnAtivo"};
    }

    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        AcaoConcorrencia entity = (AcaoConcorrencia)ipk;
        writer.writeString(entity.getDescricao());
        // ordem is written with the plain writeLong, not the form with a class argument that other
        // mappers use for reference ids.
        writer.writeLong(entity.getOrdem());
        writer.writeByte(entity.getIdnAtivo());
    }

    public  long getSignature() {
        return 3657473505L;
    }

    /**
     * Declares no parent entity, and there are no references to resolve lazily.
     */
    public Class getParentEntity() {
        return (null);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
