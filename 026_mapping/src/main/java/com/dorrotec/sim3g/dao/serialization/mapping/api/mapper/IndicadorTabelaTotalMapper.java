/*
 * Maps IndicadorTabelaTotal entities to and from the entity storage stream. createInstance or
 * createLazyInstance builds an object that holds only its key, readOthers fills its fields from an
 * IEntityReader, and write emits the same fields in the same order to an IEntityWriter. The
 * IndicadorGraficoTabela reference is always stored as a long id: lazy instances keep that id, and
 * full instances get the object through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorTabelaTotalLazy;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;

public class IndicadorTabelaTotalMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IndicadorTabelaTotal ipk = new IndicadorTabelaTotal();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		IndicadorTabelaTotalLazy iLazy = new IndicadorTabelaTotalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No fields are read at this stage for this type, so the entity comes back unchanged and
		// readOthers consumes every stored field.
		IndicadorTabelaTotal entity = (IndicadorTabelaTotal)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTabelaTotal entity = (IndicadorTabelaTotal)ipk;
		// Reads must follow the exact order that write uses: string, byte, byte, then the long
		// reference. Changing the order on either side shifts every later field.
		entity.setSglFuncao(reader.readString());
		entity.setIdnExibirAgrupamento(reader.readByte());
		entity.setIdnUltimaLinha(reader.readByte());
		// The lazy branch casts to IndicadorTabelaTotalLazy, so any ILazy passed here must be that
		// class, such as one built by createLazyInstance.
		if(ipk instanceof ILazy) {
			((IndicadorTabelaTotalLazy)entity).setIndicadorGraficoTabela(reader.readLong());
		} else {
			entity.setIndicadorGraficoTabela((IndicadorGraficoTabela) reader.readObject(IndicadorGraficoTabela.class));
		}

		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "sglFuncao", "idnExibirAgrupamento", "idnUltimaLinha", "indicadorGraficoTabela" };
	}

	public String[] getIndexes() {
		// Same names and order as getFields, so all four fields, including the reference, are
		// indexed.
		return new String[] { "sglFuncao", "idnExibirAgrupamento", "idnUltimaLinha", "indicadorGraficoTabela" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTabelaTotal entity = (IndicadorTabelaTotal)ipk;
		writer.writeString(entity.getSglFuncao());
		writer.writeByte(entity.getIdnExibirAgrupamento());
		writer.writeByte(entity.getIdnUltimaLinha());
		if(entity instanceof IndicadorTabelaTotalLazy) {
			writer.writeLong(IndicadorGraficoTabela.class, ((IndicadorTabelaTotalLazy)entity).getIdIndicadorGraficoTabela());
		} else {
			// A missing reference is written as id 0, while an attached object whose id is 42
			// writes 42.
			writer.writeLong(IndicadorGraficoTabela.class,  entity.getIndicadorGraficoTabela() != null ? entity.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela() : 0);
		}

	}

	public long getSignature() {
		return 1279372195;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
