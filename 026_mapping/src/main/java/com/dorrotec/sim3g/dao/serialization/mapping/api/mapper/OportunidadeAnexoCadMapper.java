/*
 * Converts OportunidadeAnexoCad entities to and from a sequential field stream, in a full form or
 * in a lazy form that keeps the oportunidade reference as an id. read consumes nomeArquivo and
 * data, and readOthers continues on the same reader with arquivo, hora, observacao and
 * oportunidade. write emits all six values in that sequence, which getFields and getIndexes also
 * follow.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeAnexoCadLazy;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;

/**
 * OportunidadeAnexoCad mapper file.
 */
public class OportunidadeAnexoCadMapper implements IMapper {

    /**
     * Full entity holding only its key until the read steps fill it.
     */
    public IPrimaryKey createInstance(long PKey) {
        IPrimaryKey rVal;

        rVal = new OportunidadeAnexoCad();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Lazy variant; oportunidade is set from a plain long id.
     */
    public ILazy createLazyInstance(long PKey) {
        ILazy rVal;

        rVal = new OportunidadeAnexoCadLazy();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Reads the two leading fields; the reader is left positioned for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportunidadeAnexoCad entity;

        entity = (OportunidadeAnexoCad)mappedObject;
        entity.setNomeArquivo(reader.readString());
        entity.setData(reader.readDate());
        
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportunidadeAnexoCad entity;

        entity = (OportunidadeAnexoCad)mappedObject;
        // The byte array comes third in the stream, so it must stay between data and hora to match
        // write.
        entity.setArquivo(reader.readByteArray());
        entity.setHora(reader.readString());
        entity.setObservacao(reader.readString());
       	// A lazy instance takes the raw id; a full instance asks the reader for an Oportunidade
       	// object.
       	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoCadLazy)entity).setOportunidade(reader.readLong());
        else entity.setOportunidade((Oportunidade)reader.readObject(Oportunidade.class));

        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey mappedObject)throws PersistenceException {
        OportunidadeAnexoCad entity;

        entity = (OportunidadeAnexoCad)mappedObject;
        writer.writeString(entity.getNomeArquivo());
        writer.writeDate(entity.getData());
        writer.writeByteArray(entity.getArquivo());
        writer.writeString(entity.getHora());
        writer.writeString(entity.getObservacao());
        // A full instance without an Oportunidade writes id 0L tagged with Oportunidade.class.
        if (mappedObject instanceof OportunidadeAnexoCadLazy)
        	writer.writeLong(Oportunidade.class, ((OportunidadeAnexoCadLazy)entity).getIdOportunidade());
        else writer.writeLong(Oportunidade.class, (entity.getOportunidade()
        		!= null ? entity.getOportunidade().getIdOportunidade() : 0L));
    }

    public String[] getFields() throws PersistenceException {
        String[] rVal;

        // Lists the six fields in write order, including the byte-array field arquivo; getIndexes
        // returns the same list.
        rVal = new String[] {"nomeArquivo", "data", "arquivo", "hora", "observacao", 
        				"oportunidade"};
        return rVal;
    }

    public String[] getIndexes() {
        String[] rVal;

        rVal = new String[] {"nomeArquivo", "data", "arquivo", "hora", "observacao", 
        				"oportunidade"};
        return rVal;
    }

    /**
     * Literal constant, not computed from the fields.
     */
    public long getSignature() {
        return 3623882149L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }

}
