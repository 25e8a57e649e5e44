/*
 * Converts OportunidadeAnexo entities to and from a sequential field stream, in a full form or in
 * a lazy form that holds ids for its five references. read consumes nomeArquivo and data, and
 * readOthers continues on the same reader with arquivo, hora, observacao and then oportunidade,
 * tipoOportunidadeEtapa, etapaTipoEtapa, oportunidadeEtapa and usuario. write emits the ten values
 * in that same sequence, which is also the order of getFields and getIndexes. Each reference is
 * stored as a long id tagged with its class, with 0L for an unset reference on a full instance.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * OportunidadeAnexo mapper file.
 */
public class OportunidadeAnexoMapper implements IMapper {

    /**
     * Full entity carrying only its key; the two read steps fill in its fields.
     */
    public IPrimaryKey createInstance(long PKey) {
        IPrimaryKey rVal;

        rVal = new OportunidadeAnexo();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Lazy variant whose five reference setters take plain long ids.
     */
    public ILazy createLazyInstance(long PKey) {
        ILazy rVal;

        rVal = new OportunidadeAnexoLazy();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Reads only the two leading fields, leaving the reader positioned for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportunidadeAnexo entity;

        entity = (OportunidadeAnexo)mappedObject;
        entity.setNomeArquivo(reader.readString());
        entity.setData(reader.readDate());
        
        return entity;
    }

    /**
     * Values are matched by position only, so this sequence must mirror write step by step.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OportunidadeAnexo entity;

        entity = (OportunidadeAnexo)mappedObject;
        // arquivo, hora and observacao are read the same way on lazy and full instances; only the
        // references branch.
        entity.setArquivo(reader.readByteArray());
        entity.setHora(reader.readString());
        entity.setObservacao(reader.readString());
    	// For each of the five references a lazy instance keeps the raw long, and a full instance
    	// asks the reader for an object of that class.
    	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoLazy)entity).setOportunidade(reader.readLong());
        else entity.setOportunidade((Oportunidade)reader.readObject(Oportunidade.class));
    	// Placed second among the references; moving it would shift every later reference by one
    	// slot.
    	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoLazy)entity).setTipoOportunidadeEtapa(reader.readLong());
        else entity.setTipoOportunidadeEtapa(
        		(TipoOportunidadeEtapa)reader.readObject(TipoOportunidadeEtapa.class));
    	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoLazy)entity).setEtapaTipoEtapa(reader.readLong());
        else entity.setEtapaTipoEtapa((EtapaTipoEtapa)reader.readObject(EtapaTipoEtapa.class));
    	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoLazy)entity).setOportunidadeEtapa(reader.readLong());
        else entity.setOportunidadeEtapa(
        		(OportunidadeEtapa)reader.readObject(OportunidadeEtapa.class));
    	if (mappedObject instanceof ILazy)
        	((OportunidadeAnexoLazy)entity).setUsuario(reader.readLong());
        else entity.setUsuario((Usuario)reader.readObject(Usuario.class));

        return entity;
    }

    /**
     * Writes in the order read and readOthers consume.
     */
    public void write(IEntityWriter writer, IPrimaryKey mappedObject)throws PersistenceException {
        OportunidadeAnexo entity;

        entity = (OportunidadeAnexo)mappedObject;
        writer.writeString(entity.getNomeArquivo());
        writer.writeDate(entity.getData());
        writer.writeByteArray(entity.getArquivo());
        writer.writeString(entity.getHora());
        writer.writeString(entity.getObservacao());
        // Each reference: the lazy instance writes its stored id, the full one writes the
        // referenced record's id, or 0L when that reference is null.
        if (mappedObject instanceof OportunidadeAnexoLazy)
        	writer.writeLong(Oportunidade.class, ((OportunidadeAnexoLazy)entity).getIdOportunidade());
        else writer.writeLong(Oportunidade.class, (entity.getOportunidade()
        		!= null ? entity.getOportunidade().getIdOportunidade() : 0L));
        if (mappedObject instanceof OportunidadeAnexoLazy)
        	writer.writeLong(TipoOportunidadeEtapa.class, 
        			((OportunidadeAnexoLazy)entity).getIdTipoOportunidadeEtapa());
        else writer.writeLong(TipoOportunidadeEtapa.class, (entity.getTipoOportunidadeEtapa()
        		!= null ? entity.getTipoOportunidadeEtapa().getIdTipoOportunidadeEtapa() : 0L));
        // E.g. a full entity with no EtapaTipoEtapa writes 0 tagged with EtapaTipoEtapa.class.
        if (mappedObject instanceof OportunidadeAnexoLazy)
        	writer.writeLong(EtapaTipoEtapa.class, ((OportunidadeAnexoLazy)entity).getIdEtapaTipoEtapa());
        else writer.writeLong(EtapaTipoEtapa.class, (entity.getEtapaTipoEtapa()
        		!= null ? entity.getEtapaTipoEtapa().getIdEtapaTipoEtapa() : 0L));
        if (mappedObject instanceof OportunidadeAnexoLazy)
        	writer.writeLong(OportunidadeEtapa.class, 
        			((OportunidadeAnexoLazy)entity).getIdOportunidadeEtapa());
        else writer.writeLong(OportunidadeEtapa.class, (entity.getOportunidadeEtapa()
        		!= null ? entity.getOportunidadeEtapa().getIdOportunidadeEtapa() : 0L));
        // usuario is the last value written, matching the last read in readOthers.
        if (mappedObject instanceof OportunidadeAnexoLazy)
        	writer.writeLong(Usuario.class, ((OportunidadeAnexoLazy)entity).getIdUsuario());
        else writer.writeLong(Usuario.class, (entity.getUsuario()
        		!= null ? entity.getUsuario().getIdUsuario() : 0L));
    }

    public String[] getFields() throws PersistenceException {
        String[] rVal;

        // Ten field names in write order; name i matches the i-th value written.
        rVal = new String[] {"nomeArquivo", "data", "arquivo", "hora", "observacao", 
        				"oportunidade", "tipoOportunidadeEtapa", "etapaTipoEtapa", 
        				"oportunidadeEtapa", "usuario"};
        return rVal;
    }

    public String[] getIndexes() {
        String[] rVal;

        // Same ten names and order as getFields, so each stored field is listed as an index.
        rVal = new String[] {"nomeArquivo", "data", "arquivo", "hora", "observacao", 
        				"oportunidade", "tipoOportunidadeEtapa", "etapaTipoEtapa", 
        				"oportunidadeEtapa", "usuario"};
        return rVal;
    }

    /**
     * Literal constant; it does not follow changes to the field list on its own.
     */
    public long getSignature() {
        return 802721907L;
    }

    /**
     * No parent entity is declared, with getParentFieldIndex returning 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }

}
