/*
 * Reads and writes ObsAprovPedidoProduto records as eight values. Four are references stored as
 * long ids, mixed with three strings and a date. read consumes nothing, so readOthers reads
 * everything in the order that write produced and getFields names. Each reference slot is filled
 * one of two ways: a lazy instance stores the raw id, and a full instance receives the object
 * returned by readObject. It is the only mapper shown that names a parent entity,
 * PedidoProdutoAprov, whose reference is the first stored field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObsAprovPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObsAprovPedidoProdutoMapper implements IMapper {

	/**
	 * Returns a full entity with only the key set, ready for readOthers to populate.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ObsAprovPedidoProduto();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Returns the lazy variant, whose reference setters take plain long ids, as readOthers uses
	 * below.
	 */
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new ObsAprovPedidoProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovPedidoProduto entity = (ObsAprovPedidoProduto) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovPedidoProduto entity = (ObsAprovPedidoProduto) ipk;

		// A lazy instance passed here must be an ObsAprovPedidoProdutoLazy, because the cast
		// follows the ILazy test. This slot holds the PedidoProdutoAprov id, the first value write
		// produces.
		if (ipk instanceof ILazy)
			((ObsAprovPedidoProdutoLazy) entity).setPedidoProdutoAprov(reader.readLong());
		else		
			entity.setPedidoProdutoAprov((PedidoProdutoAprov) reader.readObject(PedidoProdutoAprov.class));

		// observacao and observacaoaprovador are consecutive strings, so swapping these two reads
		// would silently swap their contents rather than fail.
		entity.setObservacao(reader.readString());
		entity.setObservacaoaprovador(reader.readString());
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());

		// Usuario, TipoSituacaoAprovacao and ObservacaoAprovacao follow in that order, mirroring
		// write's last three writeLong calls.
		if (ipk instanceof ILazy)
			((ObsAprovPedidoProdutoLazy) entity).setUsuario(reader.readLong());
		else		
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));

		if (ipk instanceof ILazy)
			((ObsAprovPedidoProdutoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
		else		
			entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));

		if (ipk instanceof ILazy)
			((ObsAprovPedidoProdutoLazy) entity).setObservacaoAprovacao(reader.readLong());
		else		
			entity.setObservacaoAprovacao((ObservacaoAprovacao) reader.readObject(ObservacaoAprovacao.class));

		return entity;
	}

	/**
	 * The position of each name matches the stream slot. pedidoProdutoAprov at position 0 is what
	 * getParentFieldIndex refers to.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "pedidoProdutoAprov", "observacao", "observacaoaprovador", "dataCadastro", "horaCadastro", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacao" };
	}
	
	public String[] getIndexes() {
		return new String[] { "pedidoProdutoAprov", "observacao", "observacaoaprovador", "dataCadastro", "horaCadastro", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacao" };
	}

	/**
	 * Each writeLong for a reference passes the referenced class alongside the id. On a full
	 * entity a null reference is written as 0L; for example, a missing TipoSituacaoAprovacao puts
	 * 0 in the seventh slot.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ObsAprovPedidoProduto entity = (ObsAprovPedidoProduto) ipk;
		// Lazy instances write the id they already hold, without needing the related object
		// loaded.
		if (entity instanceof ObsAprovPedidoProdutoLazy)
			writer.writeLong(PedidoProdutoAprov.class, ((ObsAprovPedidoProdutoLazy)entity).getIdPedidoProdutoAprov());
		else
			writer.writeLong(PedidoProdutoAprov.class, entity.getPedidoProdutoAprov() != null ? entity.getPedidoProdutoAprov().getIdPedidoProdutoAprov() : 0L);

		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getObservacaoaprovador());
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());

		if (entity instanceof ObsAprovPedidoProdutoLazy)
			writer.writeLong(Usuario.class, ((ObsAprovPedidoProdutoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);

		if (entity instanceof ObsAprovPedidoProdutoLazy)
			writer.writeLong(TipoSituacaoAprovacao.class, ((ObsAprovPedidoProdutoLazy)entity).getIdTipoSituacaoAprovacao());
		else
			writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0L);
			
		if (entity instanceof ObsAprovPedidoProdutoLazy)
			writer.writeLong(ObservacaoAprovacao.class, ((ObsAprovPedidoProdutoLazy)entity).getIdObservacaoAprovacao());
		else
			writer.writeLong(ObservacaoAprovacao.class, entity.getObservacaoAprovacao() != null ? entity.getObservacaoAprovacao().getIdObservacaoAprovacao() : 0L);
		
	}

	public long getSignature() {
		return 2750061215L;
	}

	/**
	 * Pairs with getParentFieldIndex returning 0, the position of pedidoProdutoAprov in getFields.
	 */
	public Class getParentEntity() {
		return PedidoProdutoAprov.class;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
