/*
 * Serializes and deserializes a Conjunto entity field by field through the storage reader and
 * writer. createInstance or createLazyInstance builds an empty full or lazy entity with its key
 * set. read and then readOthers fill it from the reader, and write emits all eleven values in that
 * same combined sequence. One-to-one links travel as a long id, which the lazy entity keeps and
 * the full entity gets resolved to an object. The three one-to-many lists are passed with the
 * back-reference name "conjunto". getFields lists the fields in the stored sequence.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConjuntoLazy;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;

public class ConjuntoMapper implements IMapper {

	/**
	 * Full entity with only the primary key set; its attributes stay unset until read and
	 * readOthers run.
	 */
	public IPrimaryKey createInstance(long pk) {
		// Cria instancia da Entidade
		final IPrimaryKey ipk = new Conjunto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant holds related entities as raw ids instead of objects, which the ILazy
	 * branches in readOthers and write rely on.
	 */
	public ILazy createLazyInstance(long pk) {
		// Cria instancia da Entidade Lazy
		final ILazy iLazy = new ConjuntoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final Conjunto entity = (Conjunto) ipk;
		// These three values come first in the stored sequence, so read must run before readOthers
		// on the same reader.
		entity.setCodigo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos
		final Conjunto entity = (Conjunto) ipk;
		// Continues where read stopped: two dates and then the long ordem, in the same order write
		// emits them.
		entity.setInicioVigencia(reader.readDate());
		entity.setFimVigencia(reader.readDate());
		entity.setOrdem(reader.readLong());
		// Coloca os relacionamentos de um para um
		if (ipk instanceof ILazy) {
			((ConjuntoLazy)entity).setImagemPadrao(reader.readLong());
		} else {
			// For a full entity the reader resolves the stored id into a ConjuntoImagemFile; the
			// lazy branch above keeps only the long id.
			entity.setImagemPadrao((ConjuntoImagemFile) reader.readObject(ConjuntoImagemFile.class));
		}
		if (ipk instanceof ILazy) {
			((ConjuntoLazy)entity).setGrupoConjunto(reader.readLong());
		} else {
			entity.setGrupoConjunto((GrupoConjunto) reader.readObject(GrupoConjunto.class));
		}
		// Coloca os relacionamentos de um para muitos
		entity.setConjuntoImagemList(reader.readOneToManyList(ipk, ConjuntoImagem.class, "conjunto"));
		// Each list is read with the owning entity and the field name "conjunto", the same
		// arguments write passes for that list.
		entity.setConjuntoCatalogoList(reader.readOneToManyList(ipk, ConjuntoCatalogo.class, "conjunto"));
		entity.setProdutoConjuntoList(reader.readOneToManyList(ipk, ProdutoConjunto.class, "conjunto"));
		return entity;
	}

	/**
	 * The order must match the read/write sequence: index 0 is codigo and index 10 is
	 * produtoConjuntoList.
	 */
	public String[] getFields() throws PersistenceException {
		// Indices dos campos (incluindo relacionamentos)
		return new String[] { "codigo", "descricao", "idnAtivo", "inicioVigencia", "fimVigencia", "ordem", "imagemPadrao", "grupoConjunto", "conjuntoImagemList", "conjuntoCatalogoList", "produtoConjuntoList" };
	}

	/**
	 * Same as getFields without the three one-to-many lists, so its eight entries keep the indices
	 * of the first eight fields.
	 */
	public String[] getIndexes() {
		// Indices de pesquisas (sem OneToMany)
		return new String[] { "codigo", "descricao", "idnAtivo", "inicioVigencia", "fimVigencia", "ordem", "imagemPadrao", "grupoConjunto" };
	}

	/**
	 * Writes the eleven values in the order that read followed by readOthers consumes them;
	 * reordering here without changing those would put values into the wrong fields.
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk)
			throws PersistenceException {
		// Coloca os atributos de lista simples
		final Conjunto entity = (Conjunto) ipk;
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		// Coloca os atributos
		writer.writeDate(entity.getInicioVigencia());
		writer.writeDate(entity.getFimVigencia());
		writer.writeLong(entity.getOrdem());
		// Coloca os relacionamentos de um para um
		if (entity instanceof ConjuntoLazy) {
			writer.writeLong(ConjuntoImagemFile.class, ((ConjuntoLazy)entity).getIdImagemPadrao());
		} else {
			// A missing imagemPadrao is stored as id 0; a full entity linked to image 12 writes
			// 12.
			writer.writeLong(ConjuntoImagemFile.class, (entity.getImagemPadrao() != null ? entity.getImagemPadrao().getIdConjuntoImagemFile() : 0));
		}
		if (entity instanceof ConjuntoLazy) {
			writer.writeLong(GrupoConjunto.class, ((ConjuntoLazy)entity).getIdGrupoConjunto());
		} else {
			writer.writeLong(GrupoConjunto.class, (entity.getGrupoConjunto() != null ? entity.getGrupoConjunto().getIdGrupoConjunto() : 0));
		}
		// Coloca os relacionamentos de um para muitos
		writer.writeOneToManyList(ipk, entity.getConjuntoImagemList(), ConjuntoImagem.class, "conjunto");
		// Like the list above it, each list goes out with the owner and the "conjunto" name that
		// readOthers uses.
		writer.writeOneToManyList(ipk, entity.getConjuntoCatalogoList(), ConjuntoCatalogo.class, "conjunto");
		writer.writeOneToManyList(ipk, entity.getProdutoConjuntoList(), ProdutoConjunto.class, "conjunto");
	}

	public long getSignature() {
		// Fixed constant, not derived from the entity's data.
		return 590419731L;
	}

	public Class getParentEntity() {
		// Returns null, so no parent entity is named, and getParentFieldIndex returns 0 to match.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
