/*
 * Maps an OperacaoCadastro entity to a stream of a string, a BigDecimal, three more strings, three
 * byte flags, a long ordem and, last, an Operacao reference stored as a long id. read consumes the
 * first five values and readOthers the rest, in the order write emits them, so readOthers must
 * follow read on the same reader. A lazy instance keeps the raw Operacao id and a full one gets
 * the resolved object. A null Operacao on a full instance is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoCadastroLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

/**
 * Esta classe implementa o mapeamento estatico da entidade {@link com.dorrotec.sim3g.entity.api.model.OperacaoCadastro}.
 *  
 * 
 */
public class OperacaoCadastroMapper implements IMapper {
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new OperacaoCadastro();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new OperacaoCadastroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Reads the five leading values: descricao, quantidadeMaxCaracteres as a BigDecimal, then
		// the three sgl strings. Those three strings cannot be told apart in the stream, so their
		// order must match write.
		OperacaoCadastro entity = ((OperacaoCadastro)ipk);

		entity.setDescricao(reader.readString());

		entity.setQuantidadeMaxCaracteres(reader.readBigDecimal());

		entity.setSglTipoComponente(reader.readString());

		entity.setSglLocalExibicao(reader.readString());

		entity.setSglAmbienteExibicao(reader.readString());

		return entity;			
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		OperacaoCadastro entity = ((OperacaoCadastro)ipk);

		// The flags come in the order idnObrigatorio, idnAtivo, idnExportadoErp, followed by ordem
		// and then the reference.
		entity.setIdnObrigatorio(reader.readByte());

		entity.setIdnAtivo(reader.readByte());

		entity.setIdnExportadoErp(reader.readByte());


		entity.setOrdem(reader.readLong());

		// The reference is the final value, read after ordem; a lazy instance keeps it as an id.
		if (ipk instanceof ILazy) {
			((OperacaoCadastroLazy)entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao)reader.readObject(Operacao.class));
		}

		return entity;			
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Same order as the stream, with operacao last.
		return new String[] {"descricao", "quantidadeMaxCaracteres", "sglTipoComponente", "sglLocalExibicao", "sglAmbienteExibicao", "idnObrigatorio", "idnAtivo", "idnExportadoErp", "ordem", "operacao"};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		return new String[] {"descricao", "quantidadeMaxCaracteres", "sglTipoComponente", "sglLocalExibicao", "sglAmbienteExibicao", "idnObrigatorio", "idnAtivo", "idnExportadoErp", "ordem", "operacao"};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		// Writes the eight scalar values first and the Operacao id last, the order that read and
		// readOthers expect.
		OperacaoCadastro entity = (OperacaoCadastro) ipk;
		
		writer.writeString(entity.getDescricao());
		
		writer.writeBigDecimal(entity.getQuantidadeMaxCaracteres());
		
		writer.writeString(entity.getSglTipoComponente());
		
		writer.writeString(entity.getSglLocalExibicao());
		
		writer.writeString(entity.getSglAmbienteExibicao());
	
		writer.writeByte(entity.getIdnObrigatorio());
		
		writer.writeByte(entity.getIdnAtivo());
		
		writer.writeByte(entity.getIdnExportadoErp());
	
		writer.writeLong(entity.getOrdem());
		
		// A lazy instance writes its stored id, and a full one writes getIdOperacao of the related
		// Operacao, or 0 when it is null.
		if (entity instanceof OperacaoCadastroLazy) {
			writer.writeLong(Operacao.class, ((OperacaoCadastroLazy)entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0 );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 2093956658L;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		// Returns null, with 0 from getParentFieldIndex, as in the other mappers here.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
