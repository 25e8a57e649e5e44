/*
 * Converts ConfigDadoPessoal entities to and from a sequential record. write emits seven values
 * and readOthers consumes them in the same order, which is also the getFields order. read leaves
 * the entity untouched, so every stored value is restored by readOthers. The references to
 * WsConfigEntidadeCampo, Campo and ClasseDadoPessoal are stored as ids: a lazy instance from
 * createLazyInstance keeps and returns raw ids, while an eager instance from createInstance gets
 * the referenced objects from the reader and writes their ids. Moving a field in one method
 * without the others shifts every later value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConfigDadoPessoalLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public class ConfigDadoPessoalMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ConfigDadoPessoal (); 
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = null;
		iLazy = new ConfigDadoPessoalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ConfigDadoPessoal entity = (ConfigDadoPessoal)ipk; 
		return entity;
	}	
	
	
	@SuppressWarnings("deprecation")
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    ConfigDadoPessoal entity = (ConfigDadoPessoal)ipk;
	    // Lazy entities receive only the stored id through readLong, while others get the
	    // referenced object from readObject; the same split repeats for each reference below.
	    if (ipk instanceof ILazy) {
	      ((ConfigDadoPessoalLazy) entity).setWsConfigEntidadeCampo(reader.readLong());
	    } else {
	      entity.setWsConfigEntidadeCampo((WsConfigEntidadeCampo) reader.readObject(WsConfigEntidadeCampo.class));
	    }
	    if (ipk instanceof ILazy) {
	      ((ConfigDadoPessoalLazy) entity).setCampo(reader.readLong());
	    } else {
	      entity.setCampo((Campo) reader.readObject(Campo.class));
	    }
	    if (ipk instanceof ILazy) {
	      ((ConfigDadoPessoalLazy) entity).setClasseDadoPessoal(reader.readLong());
	    } else {
	      entity.setClasseDadoPessoal((ClasseDadoPessoal) reader.readObject(ClasseDadoPessoal.class));
	    }
	    entity.setIdnSensivel(reader.readByte());
	    entity.setIdnPermiteAnonimizar(reader.readByte());
	    entity.setJustificativa(reader.readString());
	    // Read with readLong(false), paired with the writeLong call in write that passes no entity
	    // class, unlike the three reference ids above.
	    entity.setIdEntidadeAnonimizacao(reader.readLong(false));
	    
	    return entity;
	}	
	
	
	@Override
	public long getSignature() {
		return 25478716;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		String[] fields = {  
				"wsConfigEntidadeCampo",
				"campo",
				"classeDadoPessoal",
				"idnSensivel",
				"idnPermiteAnonimizar",
				"justificativa",
				"idEntidadeAnonimizacao"
		};
		return fields;
	}

	@Override
	public String[] getIndexes() {
		// The same seven names in the same order as getFields.
		String[] indexes = {
			 "wsConfigEntidadeCampo",
			 "campo",
			 "classeDadoPessoal",
			 "idnSensivel",
			 "idnPermiteAnonimizar",
			 "justificativa",
			 "idEntidadeAnonimizacao"	
		};
		return indexes;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Fallback id written for a missing ClasseDadoPessoal; it equals the 0L literal used for
		// the other two references.
		final long defaultId = 0; 
		ConfigDadoPessoal entity = (ConfigDadoPessoal)ipk;
	    // The lazy branch writes the id it holds without loading the referenced object. The eager
	    // branch writes 0 when the reference is null, so an entity with no WsConfigEntidadeCampo
	    // stores 0 in that slot.
	    if (entity instanceof ConfigDadoPessoalLazy) {
	      writer.writeLong(WsConfigEntidadeCampo.class, ((ConfigDadoPessoalLazy) entity).getIdWsConfigEntidadeCampo());
	    } else {
	      writer.writeLong(WsConfigEntidadeCampo.class, entity.getWsConfigEntidadeCampo()==null ? 0L : entity.getWsConfigEntidadeCampo().getIdWsConfigEntidadeCampo());
	    }
	    if (entity instanceof ConfigDadoPessoalLazy) {
	      writer.writeLong(Campo.class, ((ConfigDadoPessoalLazy) entity).getIdCampo());
	    } else {
	      writer.writeLong(Campo.class, entity.getCampo()==null ? 0L : entity.getCampo().getIdCampo());
	    }
	    if (entity instanceof ConfigDadoPessoalLazy) {
	      writer.writeLong(ClasseDadoPessoal.class, ((ConfigDadoPessoalLazy) entity).getIdClasseDadoPessoal());
	    } else {
	      writer.writeLong(ClasseDadoPessoal.class, entity.getClasseDadoPessoal()==null ? defaultId : entity.getClasseDadoPessoal().getIdClasseDadoPessoal());
	    }
	    writer.writeByte(entity.getIdnSensivel());
	    writer.writeByte(entity.getIdnPermiteAnonimizar());
	    writer.writeString(entity.getJustificativa());
	    writer.writeLong(entity.getIdEntidadeAnonimizacao());		
	}
}
