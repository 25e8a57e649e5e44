/*
 * Serializes Imposto entities field by field through IEntityWriter and rebuilds them with
 * IEntityReader. write emits twelve values in the order listed by getFields. read consumes the
 * first ten of them, including five one-to-many lists, and readOthers consumes the trailing date
 * and ERP code, so the two read methods must run in that order on the same reader. getIndexes
 * repeats the seven scalar fields and leaves out the five lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import java.util.List;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ImpostoLazy;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;

public class ImpostoMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Imposto();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ImpostoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Each call takes the next value from the reader, so this sequence must mirror write exactly;
	 * moving a line here without moving the matching writer call shifts every later field.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Imposto entity = (Imposto)ipk;
		entity.setSglImposto( reader.readString() );
		entity.setDescricao( reader.readString() );
		entity.setIdnAtivo( reader.readByte() );
		entity.setObservacao( reader.readString() );
		// The string names the back-reference field on the child; "imposto" and "impostoReducao"
		// both appear in ImpostoProdutoUFMapper.getFields, and that is all that keeps two lists of
		// the same child class apart.
		entity.setImpostoProdutoUFList( (List<ImpostoProdutoUF>)reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "imposto") );
		entity.setImpostoReducaoProdutoUFList( (List<ImpostoProdutoUF>)reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "impostoReducao") );
		entity.setPedidoImpostoList( (List<PedidoImposto>)reader.readOneToManyList(ipk, PedidoImposto.class, "imposto") );
		entity.setPedidoImpostoReducaoList( (List<PedidoImposto>)reader.readOneToManyList(ipk, PedidoImposto.class, "impostoReducao") );
		entity.setProdutoImpostoList( (List<ProdutoImposto>)reader.readOneToManyList(ipk, ProdutoImposto.class, "imposto") );
		// Read after the lists because write emits it after them, even though it is a plain string
		// like the fields above.
		entity.setSglTipoImposto( reader.readString() );
		return entity;
	}

	/**
	 * Picks up where read stopped: data and codigoERP are the last two values write emits, so this
	 * must run after read on the same reader.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Imposto entity = (Imposto)ipk;		
		entity.setData( reader.readDate() );
		entity.setCodigoERP( reader.readString() );
		return entity;
	}

	/**
	 * Matches write position for position: index 0 is sglImposto, indexes 4 to 8 are the lists,
	 * and index 11 is codigoERP.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "sglImposto", "descricao", "idnAtivo", "observacao", "impostoProdutoUFList", "impostoReducaoProdutoUFList", "pedidoImpostoList", "pedidoImpostoReducaoList", "produtoImpostoList", "sglTipoImposto", "data", "codigoERP" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "sglImposto", "descricao", "idnAtivo", "observacao", "sglTipoImposto", "data", "codigoERP"  };
	}
	
	/**
	 * Emits the full twelve-value record in one pass, while reading splits it across read and
	 * readOthers.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Imposto entity = (Imposto)ipk;
		writer.writeString(entity.getSglImposto());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getObservacao());
		writer.writeOneToManyList(ipk, entity.getImpostoProdutoUFList(), ImpostoProdutoUF.class, "imposto");
		writer.writeOneToManyList(ipk, entity.getImpostoReducaoProdutoUFList(), ImpostoProdutoUF.class, "impostoReducao");
		writer.writeOneToManyList(ipk, entity.getPedidoImpostoList(), PedidoImposto.class, "imposto");
		writer.writeOneToManyList(ipk, entity.getPedidoImpostoReducaoList(), PedidoImposto.class, "impostoReducao");
		writer.writeOneToManyList(ipk, entity.getProdutoImpostoList(), ProdutoImposto.class, "imposto");
		writer.writeString(entity.getSglTipoImposto());
		writer.writeDate(entity.getData());
		writer.writeString(entity.getCodigoERP());
	}
	
	@Override
	public long getSignature() {
		return Long.parseLong("1461251773");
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
