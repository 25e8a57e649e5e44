/*
 * Maps an OperacaoCadOpcoes entity to a stream of one string, one OperacaoCadastro reference as a
 * long id, three byte flags and a long ordem. read takes the name and readOthers takes the rest,
 * in the exact order write emits them, so the two must be called in sequence on one reader. Lazy
 * instances keep the raw OperacaoCadastro id, while full instances get the object the reader
 * resolves. A null reference on a full instance is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoCadOpcoesLazy;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

/**
 * Esta classe implementa o mapeamento estatico da entidade {@link com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes}.
 *  
 * 
 */
public class OperacaoCadOpcoesMapper implements IMapper {
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new OperacaoCadOpcoes();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new OperacaoCadOpcoesLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Only nomeOpcao is read here, the first value in the stream.
		OperacaoCadOpcoes entity = ((OperacaoCadOpcoes)ipk);

		entity.setNomeOpcao(reader.readString());

		return entity;			
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		OperacaoCadOpcoes entity = ((OperacaoCadOpcoes)ipk);

		// Lazy instances store the long as an id, and the cast expects the OperacaoCadOpcoesLazy
		// class made by createLazyInstance.
		if (ipk instanceof ILazy) {
			((OperacaoCadOpcoesLazy)entity).setOperacaoCadastro(reader.readLong());
		} else {
			entity.setOperacaoCadastro((OperacaoCadastro)reader.readObject(OperacaoCadastro.class));
		}


		// The three flags follow in the order idnAtivo, idnOpcaoPadrao, idnExportadoErp; all are
		// bytes, so reordering them would not fail but would swap their values.
		entity.setIdnAtivo(reader.readByte());

		entity.setIdnOpcaoPadrao(reader.readByte());

		entity.setIdnExportadoErp(reader.readByte());


		// ordem is read last as a long, matching write.
		entity.setOrdem(reader.readLong());

		return entity;			
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Same order as the stream.
		return new String[] {"nomeOpcao", "operacaoCadastro", "idnAtivo", "idnOpcaoPadrao", "idnExportadoErp", "ordem"};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		return new String[] {"nomeOpcao", "operacaoCadastro", "idnAtivo", "idnOpcaoPadrao", "idnExportadoErp", "ordem"};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		OperacaoCadOpcoes entity = (OperacaoCadOpcoes) ipk;
		
		writer.writeString(entity.getNomeOpcao());
		
		// A lazy instance writes the id it holds, and a full one writes the related entity's id or
		// 0 when it is null; for example, an option with no operacaoCadastro writes 0.
		if (entity instanceof OperacaoCadOpcoesLazy) {
			writer.writeLong(OperacaoCadastro.class, ((OperacaoCadOpcoesLazy)entity).getIdOperacaoCadastro());
		} else {
			writer.writeLong(OperacaoCadastro.class, entity.getOperacaoCadastro() != null ? entity.getOperacaoCadastro().getIdOperacaoCadastro() : 0 );
		}
	
		writer.writeByte(entity.getIdnAtivo());
		
		writer.writeByte(entity.getIdnOpcaoPadrao());
		
		writer.writeByte(entity.getIdnExportadoErp());
	
		// The last value, read back by readOthers after the flags.
		writer.writeLong(entity.getOrdem());
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 1668628114L;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
