/*
 * Serializes and deserializes a Consulta entity through the storage reader and writer. read
 * consumes nothing, so readOthers reads all eight values, and write emits them in that same
 * sequence. The one link, to Conexao, is stored as a long id: a lazy entity keeps the raw id, and
 * a full entity gets the resolved object. getFields and getIndexes return the same eight names
 * because there is no one-to-many list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConsultaLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;

public class ConsultaMapper implements IMapper {

	/**
	 * Full entity with only its key set; readOthers fills every field.
	 */
	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new Consulta();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant keeps conexao as a raw id rather than a Conexao object.
	 */
	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ConsultaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no values and leaves the reader where it was, so readOthers starts at descricao.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Nenhum atributo de lista simples
		final Consulta entity = (Consulta) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos
		final Consulta entity = (Consulta) ipk;
		entity.setDescricao(reader.readString());
		// Coloca os relacionamentos de um para um
		if (ipk instanceof ILazy) {
			((ConsultaLazy)entity).setConexao(reader.readLong());
		} else {
			// A full entity gets the Conexao the reader resolves; the lazy branch above stores
			// only the long id.
			entity.setConexao((Conexao) reader.readObject(Conexao.class));
		}
		entity.setIdnConsiderarUsuario(reader.readByte());
		entity.setNomeParametro(reader.readString());
		entity.setCampoUsuarioLogado(reader.readString());
		entity.setIdnVerificado(reader.readByte());
		// consultaSql is stored as raw bytes, so write must use writeByteArray at this same
		// position.
		entity.setConsultaSql(reader.readByteArray());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "descricao", "conexao", "idnConsiderarUsuario", "nomeParametro", "campoUsuarioLogado", "idnVerificado",
				"consultaSql", "idnAtivo"};
	}

	/**
	 * Identical to getFields because nothing is excluded; consultaSql is listed even though it is
	 * a byte array.
	 */
	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "descricao", "conexao", "idnConsiderarUsuario", "nomeParametro", "campoUsuarioLogado", "idnVerificado",
				"consultaSql", "idnAtivo"};
	}

	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos e relacionamentos de um para um
		final Consulta entity = (Consulta) ipk;
		writer.writeString(entity.getDescricao());
		if (entity instanceof ConsultaLazy) {
			writer.writeLong(Conexao.class, ((ConsultaLazy)entity).getIdConexao());
		} else {
			// A null conexao is written as id 0; a Conexao with id 5 writes 5.
			writer.writeLong(Conexao.class, (entity.getConexao() != null ? entity.getConexao().getIdConexao() : 0));
		}
		writer.writeByte(entity.getIdnConsiderarUsuario());
		writer.writeString(entity.getNomeParametro());
		writer.writeString(entity.getCampoUsuarioLogado());
		writer.writeByte(entity.getIdnVerificado());
		writer.writeByteArray(entity.getConsultaSql());
		writer.writeByte(entity.getIdnAtivo());
	}

	public long getSignature() {
		// Fixed constant, independent of the entity's contents.
		return 3492206715L;
	}

	public Class getParentEntity() {
		// Returns null because there is no parent entity; getParentFieldIndex returns 0 to go with
		// it.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
