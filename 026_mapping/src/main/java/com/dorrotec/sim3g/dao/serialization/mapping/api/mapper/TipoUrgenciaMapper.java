/*
 * Converts TipoUrgencia entities to and from the entity storage stream. Three strings, the ordem
 * long and the idnAtivo byte are followed by a one-to-many list of TipoChamadoUrgencia children.
 * write and readOthers handle them in the same order, and read consumes nothing. The child list
 * appears in getFields but not in getIndexes, so only the five scalar properties are offered as
 * indexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoUrgenciaLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

public class TipoUrgenciaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoUrgencia();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoUrgenciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoUrgencia entity = (TipoUrgencia) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoUrgencia entity = (TipoUrgencia) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setCor(reader.readString());
		entity.setSglTipoUrgencia(reader.readString());
		entity.setOrdem((java.lang.Long)reader.readLong());
		// The child list is located through this entity and the property name tipoUrgencia. That
		// is the same name write passes to writeOneToManyList, so renaming one without the other
		// leaves saved children unreachable on load.
		entity.setIdnAtivo((java.lang.Byte)reader.readByte());
		entity.setTipoChamadoUrgenciaList((java.util.List<com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia>) reader.readOneToManyList(ipk, TipoChamadoUrgencia.class ,"tipoUrgencia"));
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","cor","sglTipoUrgencia","ordem","idnAtivo","tipoChamadoUrgenciaList"};
	}
	@Override
	public String[] getIndexes() {
		return new String[]{"descricao","cor","sglTipoUrgencia","ordem","idnAtivo"};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoUrgencia entity = (TipoUrgencia) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCor());
		writer.writeString(entity.getSglTipoUrgencia());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnAtivo());
		// The children are written last, matching readOthers, which reads the list after the
		// idnAtivo byte.
		writer.writeOneToManyList(ipk, entity.getTipoChamadoUrgenciaList(), 
			TipoChamadoUrgencia.class,"tipoUrgencia");
	}

	@Override
	public long getSignature() {
		return 1820346490L;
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
