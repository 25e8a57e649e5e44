/*
 * Serializes FaixaAns records: descricao, a numeric priority, tempo kept as text, two decimal
 * factors and an observation, followed by references to TipoChamado and Ans stored as ids.
 * readOthers must consume the values in exactly the order write produces them. A lazy instance
 * from createLazyInstance keeps the two ids unresolved, while a full instance gets objects
 * resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FaixaAnsLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

public class FaixaAnsMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new FaixaAns();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FaixaAnsLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts the instance; every column is consumed in readOthers.
		FaixaAns entity = (FaixaAns) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FaixaAns entity = (FaixaAns) ipk;
		entity.setDescricao(reader.readString());
		entity.setPrioridade(reader.readLong());
		// tempo is stored as a string, not a number, so it must be read with readString to match
		// writeString in write.
		entity.setTempo(reader.readString());
		// Both factors are read as BigDecimal, pairing with the two writeBigDecimal calls in
		// write.
		entity.setFatorQuantidadeChamado(reader.readBigDecimal());
		entity.setFatorSomaTempo(reader.readBigDecimal());
		entity.setObservacao(reader.readString());
		// Lazy instances keep the TipoChamado id; full instances receive the object the reader
		// resolves. The Ans reference below works the same way.
		if (ipk instanceof ILazy) {
			((FaixaAnsLazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
			((FaixaAnsLazy) entity).setAns(reader.readLong());
		} else {
			entity.setAns((Ans) reader.readObject(Ans.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Eight names, one per value in the write order, with the two references last.
		return new String[] { "descricao", "prioridade", "tempo", "fatorQuantidadeChamado", "fatorSomaTempo", "observacao", "tipoChamado", "ans" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "prioridade", "tempo", "fatorQuantidadeChamado", "fatorSomaTempo", "observacao", "tipoChamado", "ans" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FaixaAns entity = (FaixaAns) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeLong(entity.getPrioridade());
		writer.writeString(entity.getTempo());
		writer.writeBigDecimal(entity.getFatorQuantidadeChamado());
		writer.writeBigDecimal(entity.getFatorSomaTempo());
		writer.writeString(entity.getObservacao());
		if (entity instanceof FaixaAnsLazy) {
			writer.writeLong(TipoChamado.class, ((FaixaAnsLazy) entity).getIdTipoChamado());
		} else {
			// A null TipoChamado is written as 0; one with id 3 is written as 3. Ans follows the
			// same rule.
			writer.writeLong(TipoChamado.class, ((entity.getTipoChamado() != null) ? entity.getTipoChamado().getIdTipoChamado() : 0));
		}
		if (entity instanceof FaixaAnsLazy) {
			writer.writeLong(Ans.class, ((FaixaAnsLazy) entity).getIdAns());
		} else {
			writer.writeLong(Ans.class, ((entity.getAns() != null) ? entity.getAns().getIdAns() : 0));
		}
	}

	@Override
	public long getSignature() {
		return 1544018959L;
	}

	@Override
	public Class getParentEntity() {
		// Null means no parent entity type is declared, and the field index 0 goes with that.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
