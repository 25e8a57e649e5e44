/*
 * Maps ConfiguracaoEnvioEmail entities to a three-value record: the ConfiguracaoEnvio id, the
 * Usuario id and the sglTipoEnvio string. write produces these values and readOthers reads them
 * back in that order, which is also the getFields order. read returns the entity unchanged. Lazy
 * instances hold raw ids for both references; eager instances get full objects from the reader,
 * and on write they contribute those objects' ids, or 0 when a reference is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConfiguracaoEnvioEmailLazy;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConfiguracaoEnvioEmailMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ConfiguracaoEnvioEmail (); 
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = null;
		iLazy = new ConfiguracaoEnvioEmailLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ConfiguracaoEnvioEmail entity = (ConfiguracaoEnvioEmail)ipk; 
		return entity;
	}	
	
	
	@SuppressWarnings("deprecation")
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    ConfiguracaoEnvioEmail entity = (ConfiguracaoEnvioEmail)ipk;
	    // The instanceof ILazy test chooses between setting a raw id read with readLong and
	    // setting the object that readObject returns for that class.
	    if (ipk instanceof ILazy) {
	      ((ConfiguracaoEnvioEmailLazy) entity).setConfiguracaoEnvio(reader.readLong());
	    } else {
	      entity.setConfiguracaoEnvio((ConfiguracaoEnvio) reader.readObject(ConfiguracaoEnvio.class));
	    }
	    if (ipk instanceof ILazy) {
	      ((ConfiguracaoEnvioEmailLazy) entity).setUsuario(reader.readLong());
	    } else {
	      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
	    }
	    // The string comes after both ids, the position write gives it.
	    entity.setSglTipoEnvio(reader.readString());
	    return entity;
	}	
	
	
	@Override
	public long getSignature() {
		return 1764807474;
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
				"configuracaoEnvio",
				"usuario",
				"sglTipoEnvio"
		};
		return fields;
	}

	@Override
	public String[] getIndexes() {
		String[] indexes = {
			 "configuracaoEnvio",
			 "usuario",
			 "sglTipoEnvio"
		};
		return indexes;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final long defaultId = 0; 
		ConfiguracaoEnvioEmail entity = (ConfiguracaoEnvioEmail)ipk;
	    // Lazy entities write their held id directly. Eager ones take getIdConfiguracaoEnvio from
	    // the linked object, or 0L if there is none, so a null link and an id of 0 are stored
	    // alike.
	    if (entity instanceof ConfiguracaoEnvioEmailLazy) {
	      writer.writeLong(ConfiguracaoEnvio.class, ((ConfiguracaoEnvioEmailLazy) entity).getIdConfiguracaoEnvio());
	    } else {
	      writer.writeLong(ConfiguracaoEnvio.class, entity.getConfiguracaoEnvio()==null ? 0L : entity.getConfiguracaoEnvio().getIdConfiguracaoEnvio());
	    }
	    if (entity instanceof ConfiguracaoEnvioEmailLazy) {
	      writer.writeLong(Usuario.class, ((ConfiguracaoEnvioEmailLazy) entity).getIdUsuario());
	    } else {
	      // defaultId is 0, so a missing Usuario also stores 0.
	      writer.writeLong(Usuario.class, entity.getUsuario()==null ? defaultId : entity.getUsuario().getIdUsuario());
	    }
	    writer.writeString(entity.getSglTipoEnvio());
	}
}
