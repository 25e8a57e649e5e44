/*
 * Converts CadastroPergunta entities to and from the persistence framework's sequential entity
 * stream. A record holds seven plain values in a fixed order: a byte flag, three strings, the long
 * ordem and two more strings. These are followed by the Cadastro id and then two child lists,
 * CadastroPergResposta and CadastroPergResultado rows that point back through their
 * cadastroPergunta field. readOthers and write must agree on this order, and getFields lists the
 * same names in it. A lazy instance holds the Cadastro reference as an id, and a full one holds it
 * as an object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroPerguntaLazy;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResposta;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;

/**
 * CadastroPerguntaMapper
 */

public class CadastroPerguntaMapper implements IMapper {

	/**
	 * Create an Instance of CadastroPergunta
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CadastroPergunta();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CadastroPergunta
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CadastroPerguntaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CadastroPergunta
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No values are read here; readOthers restores them all.
		CadastroPergunta entity = (CadastroPergunta) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CadastroPergunta
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergunta entity = (CadastroPergunta) ipk;
		// Read order must match write exactly: byte, three strings, long, two strings. Swapping
		// two string reads would assign each field the other's value, since no field name is
		// checked.
		entity.setIdnObrigatorio(reader.readByte());
		entity.setDescricao(reader.readString());
		entity.setSglTipoDado(reader.readString());
		entity.setSglComponente(reader.readString());
		entity.setOrdem(reader.readLong());
		entity.setNomeTabelaOrigem(reader.readString());
		entity.setNomeColunaOrigem(reader.readString());
		// Lazy entities get only the Cadastro id; full entities get the object readObject returns.
		if (ipk instanceof ILazy)
			((CadastroPerguntaLazy) entity).setCadastro(reader.readLong());
		else
			entity.setCadastro((Cadastro) reader.readObject(Cadastro.class));
		// The two child lists are read in the same order write emits them, responses before
		// results.
		entity.setCadastroPergRespostaList(reader.readOneToManyList(ipk, CadastroPergResposta.class, "cadastroPergunta"));
		entity.setCadastroPergResultadoList(reader
			.readOneToManyList(ipk, CadastroPergResultado.class, "cadastroPergunta"));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"idnObrigatorio", "descricao", "sglTipoDado", "sglComponente", "ordem", "nomeTabelaOrigem",
				"nomeColunaOrigem", "cadastro", "cadastroPergRespostaList", "cadastroPergResultadoList"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// Indexes cover every field except the two child lists.
		return new String[] {

			"idnObrigatorio", "descricao", "sglTipoDado", "sglComponente", "ordem", "nomeTabelaOrigem",
				"nomeColunaOrigem", "cadastro"
		};
	}

	/**
	 * Write method for CadastroPergunta
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergunta entity = (CadastroPergunta) ipk;

		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoDado());
		writer.writeString(entity.getSglComponente());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getNomeTabelaOrigem());
		writer.writeString(entity.getNomeColunaOrigem());
		// For a full entity with a null Cadastro the id written is 0; a Cadastro with id 3 writes
		// 3.
		if (entity instanceof CadastroPerguntaLazy)
			writer.writeLong(Cadastro.class, ((CadastroPerguntaLazy) entity).getIdCadastro());
		else
			writer.writeLong(Cadastro.class, (entity.getCadastro() != null ? entity.getCadastro().getIdCadastro() : 0));
		writer.writeOneToManyList(ipk, entity.getCadastroPergRespostaList(), CadastroPergResposta.class,
			"cadastroPergunta");
		writer.writeOneToManyList(ipk, entity.getCadastroPergResultadoList(), CadastroPergResultado.class,
			"cadastroPergunta");
	}

	/**
	 * @return CadastroPergunta signature
	 */
	public long getSignature() {
		return 3959212926L;
	}

	/**
	 * @return CadastroPergunta parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared, and the index below is 0 to match.
		return null;
	}

	/**
	 * @return CadastroPergunta parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
