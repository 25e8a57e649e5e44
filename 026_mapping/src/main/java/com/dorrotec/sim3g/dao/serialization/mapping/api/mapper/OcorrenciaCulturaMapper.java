/*
 * Converts an OcorrenciaCultura, which holds only a Cultura reference and an
 * OcorrenciaDegenerativa reference, to and from the reader and writer streams. read consumes
 * nothing, and readOthers reads both references in the order that write emits them. Lazy instances
 * keep each reference as its id, and full ones hold the referenced objects. A missing reference is
 * written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

public class OcorrenciaCulturaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new OcorrenciaCultura();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new OcorrenciaCulturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// No fields are read at this stage, because readOthers takes both references.
		OcorrenciaCultura entity = (OcorrenciaCultura) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaCultura entity = (OcorrenciaCultura) ipk;
		// For an OcorrenciaCulturaLazy, the Cultura reference stays as the long id read here.
		if (ipk instanceof ILazy) {
			((OcorrenciaCulturaLazy) entity).setCultura(reader.readLong());
		} else {
			entity.setCultura((Cultura) reader.readObject(Cultura.class));
		}
		if (ipk instanceof ILazy) {
			((OcorrenciaCulturaLazy) entity).setOcorrenciaDegenerativa(reader.readLong());
		} else {
			entity.setOcorrenciaDegenerativa((OcorrenciaDegenerativa) reader.readObject(OcorrenciaDegenerativa.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		// ocorrenciaDegenerativa is the same field name that OcorrenciaDegenerativaMapper passes
		// when it reads and writes its ocorrenciaCulturaList.
		return new String[]{"cultura", "ocorrenciaDegenerativa"};
	}

	@Override
	public String[] getIndexes() {

		return new String[]{"cultura", "ocorrenciaDegenerativa"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaCultura entity = (OcorrenciaCultura) ipk;
		if (entity instanceof OcorrenciaCulturaLazy) {
			writer.writeLong(Cultura.class, ((OcorrenciaCulturaLazy) entity).getIdCultura());
		} else {
			// For example, a full entity whose Cultura is null writes 0 under Cultura.class, while
			// one with a Cultura writes that object's getIdCultura.
			writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0));
		}
		if (entity instanceof OcorrenciaCulturaLazy) {
			writer.writeLong(OcorrenciaDegenerativa.class, ((OcorrenciaCulturaLazy) entity).getIdOcorrenciaDegenerativa());
		} else {
			writer.writeLong(OcorrenciaDegenerativa.class, (entity.getOcorrenciaDegenerativa() != null ? entity.getOcorrenciaDegenerativa().getIdOcorrenciaDegenerativa() : 0));
		}
	}

	@Override
	public long getSignature() {

		return 3496894942l;
	}

	@Override
	public Class getParentEntity() {

		// No parent entity is declared, and the parent field index stays 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() {

		return 0;
	}
}
