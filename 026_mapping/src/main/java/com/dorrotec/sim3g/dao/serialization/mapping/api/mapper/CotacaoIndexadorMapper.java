/*
 * Serializes CotacaoIndexador entities: a date, a decimal value, an hour string, references to an
 * Indexador and to a Local used as filial, and a byte flag. Here read already consumes the first
 * value, data. read therefore has to run before readOthers, or the remaining positions will not
 * line up with what write sent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CotacaoIndexadorLazy;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;

public class CotacaoIndexadorMapper implements IMapper {
	
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CotacaoIndexador();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CotacaoIndexadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotacaoIndexador entity = (CotacaoIndexador) ipk;
		// data is the first value write sends. Reading it here leaves readOthers starting at
		// valor, and calling readOthers without read first would start it one value too early.
		entity.setData(reader.readDate());
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotacaoIndexador entity = (CotacaoIndexador) ipk;
		entity.setValor(reader.readBigDecimal());
		entity.setHora(reader.readString());
		if (ipk instanceof ILazy) {
			((CotacaoIndexadorLazy) entity).setIndexador(reader.readLong());
		}
		else {
			entity.setIndexador((Indexador) reader.readObject(Indexador.class));
		}
		if (ipk instanceof ILazy) {
			((CotacaoIndexadorLazy) entity).setFilial(reader.readLong());
		}
		else {
			entity.setFilial((Local) reader.readObject(Local.class));
		}
		// idnPadrao is read after both references, matching its last place in write.
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "data", "valor", "hora", "indexador", "filial", "idnPadrao" };
	}

	public String[] getIndexes() {
		return new String[] { "data", "valor", "hora", "indexador", "filial", "idnPadrao" };
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CotacaoIndexador entity = (CotacaoIndexador) ipk;
		writer.writeDate(entity.getData());
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getHora());
		if (entity instanceof CotacaoIndexadorLazy) {
			writer.writeLong(Indexador.class, ((CotacaoIndexadorLazy) entity).getIdIndexador());
		}
		else {
			// When no Indexador is loaded, 0 is written as its id. For example, a full entity
			// whose getIndexador() returns null stores Indexador id 0.
			writer.writeLong(Indexador.class, entity.getIndexador() != null ? entity.getIndexador().getIdIndexador() : 0);
		}
		if (entity instanceof CotacaoIndexadorLazy) {
			writer.writeLong(Local.class, ((CotacaoIndexadorLazy) entity).getIdFilial());
		}
		else {
			// The filial reference is a Local, so its key comes from getIdLocal.
			writer.writeLong(Local.class, entity.getFilial() != null ? entity.getFilial().getIdLocal() : 0);
		}
		writer.writeByte(entity.getIdnPadrao());
	}
	
	public long getSignature() {
		return 2730246651l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
