/*
 * Maps a CotaMovimentacao entity to and from the storage stream. createInstance and
 * createLazyInstance build an empty full or lazy object that carries only the key. readOthers then
 * fills that object from an IEntityReader in the same order write sends values to an
 * IEntityWriter: seven scalar values, then four references. References take two forms: a lazy
 * instance holds bare ids and moves them with readLong/writeLong, while a full instance moves the
 * referenced objects with readObject/writeObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CotaMovimentacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CotaMovimentacaoMapper implements IMapper {
	
	/**
	 * Only the primary key is set. Every other field keeps its default until readOthers runs.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CotaMovimentacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Works like createInstance but returns the lazy subclass, which holds its references as ids.
	 * readOthers and write check for it with instanceof to choose the id form.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CotaMovimentacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Consumes nothing from the reader, because all stored values of this entity are read in
	 * readOthers. The object is returned unchanged.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotaMovimentacao entity = (CotaMovimentacao) ipk;
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CotaMovimentacao entity = (CotaMovimentacao) ipk;
		// Values are read by position, so this order must match write exactly. For example,
		// swapping the motivo and sglTipoMovimentacao reads would load each string into the other
		// field.
		entity.setIdnProcessado(reader.readByte());
		entity.setQuantidade(reader.readBigDecimal());
		entity.setSglTipoMovimentacao(reader.readString());
		entity.setMotivo(reader.readString());
		entity.setDataMovimentacao(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		entity.setQuantidadeProcessada(reader.readBigDecimal());
		// A lazy instance gets only the id of the responsible user. The cast to
		// CotaMovimentacaoLazy depends on lazy instances coming from createLazyInstance.
		if (ipk instanceof ILazy) {
			((CotaMovimentacaoLazy) entity).setUsuarioResponsavel(reader.readLong());
		}
		else {
			entity.setUsuarioResponsavel((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((CotaMovimentacaoLazy) entity).setPedidoProdOcorrencia(reader.readLong());
		}
		else {
			entity.setPedidoProdOcorrencia((PedidoProdOcorrencia) reader.readObject(PedidoProdOcorrencia.class));
		}
		if (ipk instanceof ILazy) {
			((CotaMovimentacaoLazy) entity).setControleCotaUsuarioOrigem(reader.readLong());
		}
		else {
			entity.setControleCotaUsuarioOrigem((ControleCotaUsuario) reader.readObject(ControleCotaUsuario.class));
		}
		if (ipk instanceof ILazy) {
			((CotaMovimentacaoLazy) entity).setControleCotaUsuarioDestino(reader.readLong());
		}
		else {
			entity.setControleCotaUsuarioDestino((ControleCotaUsuario) reader.readObject(ControleCotaUsuario.class));
		}
		return entity;
	}
	
	/**
	 * Names the eleven stored values in the order readOthers and write handle them. A new field
	 * has to be added at the same position here, in getIndexes, in readOthers and in write.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnProcessado", "quantidade", "sglTipoMovimentacao", "motivo", "dataMovimentacao", "dataAtualizacao", "quantidadeProcessada", "usuarioResponsavel", "pedidoProdOcorrencia", "controleCotaUsuarioOrigem", "controleCotaUsuarioDestino" };
	}

	public String[] getIndexes() {
		return new String[] { "idnProcessado", "quantidade", "sglTipoMovimentacao", "motivo", "dataMovimentacao", "dataAtualizacao", "quantidadeProcessada", "usuarioResponsavel", "pedidoProdOcorrencia", "controleCotaUsuarioOrigem", "controleCotaUsuarioDestino" };
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CotaMovimentacao entity = (CotaMovimentacao) ipk;
		writer.writeByte(entity.getIdnProcessado());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeString(entity.getSglTipoMovimentacao());
		writer.writeString(entity.getMotivo());
		writer.writeDate(entity.getDataMovimentacao());
		writer.writeDate(entity.getDataAtualizacao());
		writer.writeBigDecimal(entity.getQuantidadeProcessada());
		// The runtime class decides the branch. A lazy instance writes its held id tagged with
		// Usuario.class, and a full one passes the Usuario object itself to writeObject.
		if (entity instanceof CotaMovimentacaoLazy) {
			writer.writeLong(Usuario.class, ((CotaMovimentacaoLazy) entity).getIdUsuarioResponsavel());
		}
		else {
			writer.writeObject(entity.getUsuarioResponsavel());
		}
		if (entity instanceof CotaMovimentacaoLazy) {
			writer.writeLong(PedidoProdOcorrencia.class, ((CotaMovimentacaoLazy) entity).getIdPedidoProdOcorrencia());
		}
		else {
			writer.writeObject(entity.getPedidoProdOcorrencia());
		}
		if (entity instanceof CotaMovimentacaoLazy) {
			writer.writeLong(ControleCotaUsuario.class, ((CotaMovimentacaoLazy) entity).getIdControleCotaUsuarioOrigem());
		}
		else {
			writer.writeObject(entity.getControleCotaUsuarioOrigem());
		}
		if (entity instanceof CotaMovimentacaoLazy) {
			writer.writeLong(ControleCotaUsuario.class, ((CotaMovimentacaoLazy) entity).getIdControleCotaUsuarioDestino());
		}
		else {
			writer.writeObject(entity.getControleCotaUsuarioDestino());
		}
	}
	
	public long getSignature() {
		return 2134981700l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
