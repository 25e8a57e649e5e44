/*
 * Serializes FaixaDesempenhoVenda records to and from an entity stream. read restores the
 * DesempenhoVenda reference, and readOthers restores the other eight values. write emits that
 * reference first and then those eight values in the same order, so the two read methods together
 * consume exactly what write produced. Lazy instances keep the reference as a bare id, while full
 * instances hold the resolved DesempenhoVenda object. getFields and getIndexes list all nine names
 * in that stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FaixaDesempenhoVendaLazy;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;

public class FaixaDesempenhoVendaMapper implements IMapper {

	/**
	 * Builds a plain entity that carries only its key; read and readOthers fill in every other
	 * field later.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new FaixaDesempenhoVenda();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy variant, whose reference field holds an id instead of an object, so read
	 * stores a long rather than calling readObject.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FaixaDesempenhoVendaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FaixaDesempenhoVenda entity = (FaixaDesempenhoVenda)ipk;
		// Lazy inputs must be FaixaDesempenhoVendaLazy instances, because the cast follows a check
		// on the wider ILazy type.
		if (ipk instanceof ILazy) {
			((FaixaDesempenhoVendaLazy)entity).setDesempenhoVenda(reader.readLong());
		} else {
			entity.setDesempenhoVenda((DesempenhoVenda)reader.readObject(DesempenhoVenda.class));
		}
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FaixaDesempenhoVenda entity = (FaixaDesempenhoVenda)ipk;
		// This order must stay in step with write: two strings, two BigDecimals, two bytes, a
		// long, then a byte.
		entity.setCor(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setPercentualInicial(reader.readBigDecimal());
		entity.setPercentualFinal(reader.readBigDecimal());
		entity.setIdnRequerAprovacao(reader.readByte());
		entity.setIdnPermiteFinalizarPedido(reader.readByte());
		entity.setOrdem(reader.readLong());
		entity.setIdnProdutoRequerAprovacao(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"desempenhoVenda","cor","descricao","percentualInicial","percentualFinal","idnRequerAprovacao","idnPermiteFinalizarPedido","ordem","idnProdutoRequerAprovacao"};
	}

	public String[] getIndexes() {
		return new String[]{"desempenhoVenda","cor","descricao","percentualInicial","percentualFinal","idnRequerAprovacao","idnPermiteFinalizarPedido","ordem","idnProdutoRequerAprovacao"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FaixaDesempenhoVenda entity = (FaixaDesempenhoVenda)ipk;
		// A full entity with no DesempenhoVenda is written as id 0; one whose DesempenhoVenda has
		// id 42 is written as 42.
		if (entity instanceof FaixaDesempenhoVendaLazy) {
			writer.writeLong(DesempenhoVenda.class, ((FaixaDesempenhoVendaLazy)entity).getIdDesempenhoVenda());
		} else {
			writer.writeLong(DesempenhoVenda.class, entity.getDesempenhoVenda() != null ? entity.getDesempenhoVenda().getIdDesempenhoVenda() : 0);
		}
		writer.writeString(entity.getCor());
		writer.writeString(entity.getDescricao());
		writer.writeBigDecimal(entity.getPercentualInicial());
		writer.writeBigDecimal(entity.getPercentualFinal());
		writer.writeByte(entity.getIdnRequerAprovacao());
		writer.writeByte(entity.getIdnPermiteFinalizarPedido());
		writer.writeLong(entity.getOrdem());
		writer.writeByte(entity.getIdnProdutoRequerAprovacao());
	}

	public long getSignature() {
		return 1798982684;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
