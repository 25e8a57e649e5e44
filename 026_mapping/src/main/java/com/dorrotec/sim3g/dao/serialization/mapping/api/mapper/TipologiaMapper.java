/*
 * Converts Tipologia entities to and from the entity storage stream. The tipoPedidoList
 * many-to-many link through TipoPedidoTipologia is handled by read. readOthers takes idnAtivo,
 * three strings, a one-to-many list of LocalTipologia, a many-to-many link to TabelaPreco through
 * TabelaPrecoTipologia, and finally codigoERP. write emits all of these in one pass, in that
 * combined order, so read has to run before readOthers. getIndexes keeps only the five scalar
 * properties.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TipologiaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Tipologia();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipologiaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tipologia entity = (Tipologia) ipk;
		
		entity.setTipoPedidoList((java.util.List<com.dorrotec.sim3g.entity.api.model.TipoPedido>) reader.readManyToManyList(ipk, TipoPedido.class, TipoPedidoTipologia.class ,"tipologia","tipoPedido"));
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Tipologia entity = (Tipologia) ipk;
		
		entity.setIdnAtivo((java.lang.Byte) reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setSglTipologia(reader.readString());
		// LocalTipologia children are found through this entity and the name tipologia, the same
		// name write passes to writeOneToManyList.
		entity.setLocalTipologiaList((java.util.List<com.dorrotec.sim3g.entity.api.model.LocalTipologia>) reader.readOneToManyList(ipk, LocalTipologia.class 
				,"tipologia"));
		// Links to TabelaPreco go through the TabelaPrecoTipologia join class, with tipologia
		// naming this side and tabelaPreco the other side.
		entity.setTabelaPrecoList((java.util.List<com.dorrotec.sim3g.entity.api.model.TabelaPreco>) reader.readManyToManyList(ipk, TabelaPreco.class, TabelaPrecoTipologia.class 
				,"tipologia","tabelaPreco"));
		// codigoERP sits after both collections in the stored layout, so it must stay the last
		// read, just as it is the last write.
		entity.setCodigoERP(reader.readString());
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "tipoPedidoList", "idnAtivo", "descricao", "codigo", "sglTipologia", "localTipologiaList", "tabelaPrecoList", "codigoERP" };
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] { "idnAtivo", "descricao", "codigo", "sglTipologia", "codigoERP" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Tipologia entity = (Tipologia) ipk;
		
		// Written first so that read, which runs before readOthers, finds the tipoPedido link at
		// the start of the record.
		writer.writeManyToManyList(ipk, entity.getTipoPedidoList(), TipoPedidoTipologia.class, "tipologia", 
				TipoPedido.class,"tipoPedido");
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getSglTipologia());
		writer.writeOneToManyList(ipk, entity.getLocalTipologiaList(), 
				LocalTipologia.class,"tipologia");
		writer.writeManyToManyList(ipk, entity.getTabelaPrecoList(), TabelaPrecoTipologia.class, "tipologia", 
				TabelaPreco.class,"tabelaPreco");
		// Written last, after the TabelaPreco links, matching the final readString in readOthers.
		writer.writeString(entity.getCodigoERP());
	}

	@Override
	public long getSignature() {
		return 1020461585L;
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
