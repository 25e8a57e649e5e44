/*
 * Converts OportEtapaHistorico entities to and from a sequential field stream, in a full form or
 * in a lazy form holding reference ids. read consumes only the leading data field, and readOthers
 * continues on the same reader with hora, the three references and tempoEtapa, so they run in that
 * order. write emits the six values in exactly that sequence, matching getFields and getIndexes.
 * Each reference is written as a class-tagged long id, with 0L standing for an unset reference on
 * a full instance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportEtapaHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;

/**
 * OportEtapaHistorico mapper file.
 */
public class OportEtapaHistoricoMapper implements IMapper {

    /**
     * Full entity carrying only its key; fields are filled by the two read steps.
     */
    public IPrimaryKey createInstance(long PKey) {
        IPrimaryKey rVal;

        rVal = new OportEtapaHistorico();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Lazy variant whose reference setters take plain long ids.
     */
    public ILazy createLazyInstance(long PKey) {
        ILazy rVal;

        rVal = new OportEtapaHistoricoLazy();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Reads just the first field, leaving the reader positioned for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportEtapaHistorico entity;

        entity = (OportEtapaHistorico)mappedObject;
        entity.setData(reader.readDate());
        
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportEtapaHistorico entity;

        entity = (OportEtapaHistorico)mappedObject;
        // Reads must keep the order and types that write uses, since values are matched by
        // position only.
        entity.setHora(reader.readString());
    	if (mappedObject instanceof ILazy)
        	((OportEtapaHistoricoLazy)entity).setOportunidade(reader.readLong());
        else entity.setOportunidade((Oportunidade)reader.readObject(Oportunidade.class));
    	// etapaOrigem and etapaDestino are both tagged with Etapa.class on write, so only their
    	// position in the stream tells them apart; their order here must stay as in write.
    	if (mappedObject instanceof ILazy)
        	((OportEtapaHistoricoLazy)entity).setEtapaOrigem(reader.readLong());
        else entity.setEtapaOrigem((Etapa)reader.readObject(Etapa.class));
    	if (mappedObject instanceof ILazy)
        	((OportEtapaHistoricoLazy)entity).setEtapaDestino(reader.readLong());
        else entity.setEtapaDestino((Etapa)reader.readObject(Etapa.class));
    	// tempoEtapa is a plain long value, not a reference, so it is read directly on both the
    	// lazy and full paths.
    	entity.setTempoEtapa(reader.readLong());

        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey mappedObject)throws PersistenceException {
        OportEtapaHistorico entity;

        entity = (OportEtapaHistorico)mappedObject;
        writer.writeDate(entity.getData());
        writer.writeString(entity.getHora());
        // A lazy instance writes its stored id; a full one writes the referenced record's id, or
        // 0L when it is null.
        if (mappedObject instanceof OportEtapaHistoricoLazy)
        	writer.writeLong(Oportunidade.class, ((OportEtapaHistoricoLazy)entity).getIdOportunidade());
        else writer.writeLong(Oportunidade.class, (entity.getOportunidade()
        		!= null ? entity.getOportunidade().getIdOportunidade() : 0L));
        if (mappedObject instanceof OportEtapaHistoricoLazy)
        	writer.writeLong(Etapa.class, ((OportEtapaHistoricoLazy)entity).getIdEtapaOrigem());
        else writer.writeLong(Etapa.class, (entity.getEtapaOrigem()
        		!= null ? entity.getEtapaOrigem().getIdEtapa() : 0L));
        if (mappedObject instanceof OportEtapaHistoricoLazy)
        	writer.writeLong(Etapa.class, ((OportEtapaHistoricoLazy)entity).getIdEtapaDestino());
        else writer.writeLong(Etapa.class, (entity.getEtapaDestino()
        		!= null ? entity.getEtapaDestino().getIdEtapa() : 0L));
        // Written without a class tag, unlike the three reference ids above.
        writer.writeLong(entity.getTempoEtapa());
    }

    public String[] getFields() throws PersistenceException {
        String[] rVal;

        // Names the six fields in the order they are written; getIndexes gives the same list.
        rVal = new String[] {"data", "hora", "oportunidade", "etapaOrigem", "etapaDestino", 
        				"tempoEtapa"};
        return rVal;
    }

    public String[] getIndexes() {
        String[] rVal;

        rVal = new String[] {"data", "hora", "oportunidade", "etapaOrigem", "etapaDestino", 
        				"tempoEtapa"};
        return rVal;
    }

    /**
     * Literal constant, not derived from the field list.
     */
    public long getSignature() {
        return 3278656506L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }

}
