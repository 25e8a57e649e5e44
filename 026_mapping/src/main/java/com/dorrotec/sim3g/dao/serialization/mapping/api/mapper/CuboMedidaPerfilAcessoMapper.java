/*
 * Serializes the CuboMedidaPerfilAcesso join record, which holds two references, one to a
 * CuboMedida and one to a PerfilAcesso, each stored as a long id. Its field names cuboMedida and
 * perfilAcesso are the ones CuboMedidaMapper passes when reading and writing its PerfilAcesso
 * list. Lazy records keep the raw ids and full records hold the related objects, so each read and
 * write step branches on laziness.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboMedidaPerfilAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboMedidaPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

/**
 * Mapper class for CuboMedidaPerfilAcesso entity
 *
 *
 */
public class CuboMedidaPerfilAcessoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new CuboMedidaPerfilAcesso();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CuboMedidaPerfilAcessoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboMedidaPerfilAcesso entity = (CuboMedidaPerfilAcesso) ipk;

		return entity;
	}

	/**
	 * Consumes the CuboMedida id first and the PerfilAcesso id second, matching write. read
	 * consumes nothing, so all reading happens here.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		CuboMedidaPerfilAcesso entity = (CuboMedidaPerfilAcesso) ipk;

		// Read fields
		if (ipk instanceof ILazy) {
			((CuboMedidaPerfilAcessoLazy) entity).setCuboMedida(reader.readLong());
		} else {
			entity.setCuboMedida((CuboMedida) reader.readObject(CuboMedida.class));
		}
		if (ipk instanceof ILazy) {
			((CuboMedidaPerfilAcessoLazy) entity).setPerfilAcesso(reader.readLong());
		} else {
			entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
		}

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		return new String[] { "cuboMedida", "perfilAcesso" };
	}

	/**
	 * Both reference fields are also listed as indexes, in write order.
	 */
	@Override
	public String[] getIndexes() {

		return new String[] { "cuboMedida", "perfilAcesso" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		CuboMedidaPerfilAcesso entity = (CuboMedidaPerfilAcesso) ipk;

		// Write fields
		if (entity instanceof CuboMedidaPerfilAcessoLazy) {
			writer.writeLong(CuboMedida.class, ((CuboMedidaPerfilAcessoLazy) entity).getIdCuboMedida());
		} else {
			writer.writeLong(CuboMedida.class,
					entity.getCuboMedida() != null ? entity.getCuboMedida().getIdCuboMedida() : 0);
		}
		if (entity instanceof CuboMedidaPerfilAcessoLazy) {
			writer.writeLong(PerfilAcesso.class, ((CuboMedidaPerfilAcessoLazy) entity).getIdPerfilAcesso());
		} else {
			writer.writeLong(PerfilAcesso.class,
					entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
		}
	}

	@Override
	public long getSignature() {

		return 2440657454L;
	}

	@Override
	public Class getParentEntity() {

		return null;
	}

	@Override
	public int getParentFieldIndex() {

		return 0;
	}
}
