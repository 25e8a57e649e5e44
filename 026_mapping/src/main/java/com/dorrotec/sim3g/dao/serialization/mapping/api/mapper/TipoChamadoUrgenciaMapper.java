/*
 * Converts TipoChamadoUrgencia entities to and from the entity reader/writer stream. Their only
 * fields are two references, one to a TipoUrgencia and one to a TipoChamado. A lazy instance keeps
 * just the referenced ids as longs, while a full instance receives the objects that
 * reader.readObject resolves. write mirrors readOthers field by field, so tipoUrgencia must stay
 * ahead of tipoChamado in both, as getFields and getIndexes also list them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoChamadoUrgenciaLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

@SuppressWarnings({"unchecked", "rawtypes"})
public class TipoChamadoUrgenciaMapper implements IMapper {

	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new TipoChamadoUrgencia();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new TipoChamadoUrgenciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	// No value is consumed here; the entity is returned as given.
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoUrgencia entity = (TipoChamadoUrgencia) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoUrgencia entity = (TipoChamadoUrgencia) ipk;
		// Each reference is filled according to whether this particular instance is lazy. The lazy
		// branch stores a bare id and the full branch stores a resolved object.
		if (ipk instanceof ILazy) {
			((TipoChamadoUrgenciaLazy) entity).setTipoUrgencia(reader.readLong());
		} else {
			entity.setTipoUrgencia((TipoUrgencia) reader.readObject(TipoUrgencia.class));
		}

		if (ipk instanceof ILazy) {
			((TipoChamadoUrgenciaLazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "tipoUrgencia", "tipoChamado" };
	}

	public String[] getIndexes() {
		return new String[] { "tipoUrgencia", "tipoChamado" };
	}

	public long getSignature() {
		return 3844164060L;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoUrgencia entity = (TipoChamadoUrgencia) ipk;
		// A lazy entity writes its stored ids without loading the referenced objects.
		if (entity instanceof TipoChamadoUrgenciaLazy) {
			writer.writeLong(TipoUrgencia.class, ((TipoChamadoUrgenciaLazy) entity).getIdTipoUrgencia());
		} else {
			// A missing reference becomes 0L. For example, a null tipoUrgencia with a tipoChamado
			// of id 5 writes 0 followed by 5.
			writer.writeLong(TipoUrgencia.class,
					entity.getTipoUrgencia() != null ? entity.getTipoUrgencia().getIdTipoUrgencia() : 0L);
		}
		if (entity instanceof TipoChamadoUrgenciaLazy) {
			writer.writeLong(TipoChamado.class, ((TipoChamadoUrgenciaLazy) entity).getIdTipoChamado());
		} else {
			writer.writeLong(TipoChamado.class,
					entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0L);
		}
	}

	// No parent entity is declared here, and the parent field index stays 0.
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
