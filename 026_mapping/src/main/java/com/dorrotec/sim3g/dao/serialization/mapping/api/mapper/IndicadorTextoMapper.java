/*
 * Maps IndicadorTexto entities to and from the entity storage stream. read loads the one-to-many
 * list of IndicadorTextoFormatacao linked back through their indicadorTexto field, and readOthers
 * then reads the byte-array texto and the Indicador reference. write emits the list first and the
 * rest after, matching that split. The Indicador reference is stored as a long id, which lazy
 * instances keep as it is.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorTextoLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;

public class IndicadorTextoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IndicadorTexto ipk = new IndicadorTexto();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		IndicadorTextoLazy iLazy = new IndicadorTextoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTexto entity = (IndicadorTexto)ipk;
		// The "indicadorTexto" argument names the back-reference field that
		// IndicadorTextoFormatacaoMapper writes, so renaming it there breaks this link.
		entity.setIndicadorTextoFormatacaoList(reader.readOneToManyList(ipk, IndicadorTextoFormatacao.class, "indicadorTexto"));
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTexto entity = (IndicadorTexto)ipk;
		entity.setTexto(reader.readByteArray());
		// The lazy branch casts to IndicadorTextoLazy, so any ILazy passed here must be that
		// class.
		if(ipk instanceof ILazy) {
			((IndicadorTextoLazy)entity).setIndicador(reader.readLong());
		} else {
			entity.setIndicador((Indicador) reader.readObject(Indicador.class));
		}

		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "indicadorTextoFormatacaoList", "texto", "indicador" };
	}

	public String[] getIndexes() {
		// Unlike getFields, this omits indicadorTextoFormatacaoList, so only the two stored fields
		// are indexed.
		return new String[] { "texto", "indicador" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTexto entity = (IndicadorTexto)ipk;
		// The list is written first, in the same position where read consumes it before
		// readOthers.
		writer.writeOneToManyList(ipk, entity.getIndicadorTextoFormatacaoList(), IndicadorTextoFormatacao.class, "indicadorTexto");
		writer.writeByteArray(entity.getTexto());
		if(entity instanceof IndicadorTextoLazy) {
			writer.writeLong(Indicador.class, ((IndicadorTextoLazy)entity).getIdIndicador());
		} else {
			writer.writeLong(Indicador.class,  entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0);
		}

	}

	public long getSignature() {
		// The value is above the int maximum of 2147483647, so it needs the long suffix to
		// compile.
		return 4137696701l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
