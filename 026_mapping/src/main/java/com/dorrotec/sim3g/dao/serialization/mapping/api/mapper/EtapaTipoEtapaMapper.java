/*
 * Maps EtapaTipoEtapa, which links an Etapa to a TipoEtapa with an ordem value. write stores both
 * references as keys, then ordem. readOthers reads them back in that order, keeping raw keys on an
 * EtapaTipoEtapaLazy or resolving full Etapa and TipoEtapa objects with readObject. read consumes
 * nothing. The factory methods create the full or lazy instance, holding only its key, that these
 * reads fill. The entity declares no parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EtapaTipoEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;

/** EtapaTipoEtapaMapper
 * Mapa a forma de escrita dos campos da entidade EtapaTipoEtapa
 * */
public class EtapaTipoEtapaMapper implements IMapper
{

	@Override
	public IPrimaryKey createInstance(long pk)
	{
		 IPrimaryKey ipk = new EtapaTipoEtapa();
		 ipk.setPK(pk);
		 return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk)
	{
		 ILazy iLazy = new EtapaTipoEtapaLazy();
		 iLazy.setPK(pk);
		 return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		EtapaTipoEtapa entity = (EtapaTipoEtapa) ipk;

		// No values of this entity are consumed here; readOthers reads every field.
		return entity;
	}
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		EtapaTipoEtapa entity = (EtapaTipoEtapa) ipk;

		// A lazy instance keeps the Etapa key as read; the cast assumes the ILazy passed in is an
		// EtapaTipoEtapaLazy. A full instance receives the Etapa resolved by readObject.
		if (ipk instanceof ILazy)
		{
		    ((EtapaTipoEtapaLazy) entity).setEtapa(reader.readLong());
		}
		else
		{
		    entity.setEtapa((Etapa) reader.readObject(Etapa.class));
		}

		if (ipk instanceof ILazy)
		{
		    ((EtapaTipoEtapaLazy) entity).setTipoEtapa(reader.readLong());
		}
		else
		{
		    entity.setTipoEtapa((TipoEtapa) reader.readObject(TipoEtapa.class));
		}

		// ordem comes last, after both references, matching its final place in write.
		entity.setOrdem(reader.readLong());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException  {
		return new String[] { "etapa", "tipoEtapa", "ordem"	};
	}
	@Override
	public String[] getIndexes()	{
		// Identical to getFields, so every field, both references included, is listed as an index.
		return new String[] { "etapa", "tipoEtapa", "ordem"	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		EtapaTipoEtapa entity = (EtapaTipoEtapa) ipk;

		// A lazy entity writes its stored Etapa key directly. A full entity writes the referenced
		// key, or 0 when etapa is null.
		if (entity instanceof EtapaTipoEtapaLazy)
		{
		    writer.writeLong(Etapa.class, ((EtapaTipoEtapaLazy) entity).getIdEtapa());
		}
		else
		{
		    writer.writeLong(Etapa.class, (entity.getEtapa() != null ? entity.getEtapa().getIdEtapa() : 0l));
		}
		if (entity instanceof EtapaTipoEtapaLazy)
		{
		    writer.writeLong(TipoEtapa.class, ((EtapaTipoEtapaLazy) entity).getIdTipoEtapa());
		}
		else
		{
		    // Same rule for TipoEtapa: a link with no tipoEtapa is written with key 0.
		    writer.writeLong(TipoEtapa.class, (entity.getTipoEtapa() != null ? entity.getTipoEtapa().getIdTipoEtapa() : 0l));
		}
		// Written without a class argument, unlike the two reference keys above.
		writer.writeLong(entity.getOrdem());

	}

	@Override
	public long getSignature() {
		return 3710049704l;	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}


}
