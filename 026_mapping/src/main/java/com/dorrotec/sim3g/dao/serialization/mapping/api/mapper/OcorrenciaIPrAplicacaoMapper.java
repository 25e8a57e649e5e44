/*
 * Converts an OcorrenciaIPrAplicacao, made of an OcorrenciaIdentificada reference and a
 * ProdutoAplicacao reference, to and from the reader and writer streams. Both references are
 * consumed in read, readOthers reads nothing, and write emits them in the same order. It names
 * ProdutoAplicacao as its parent entity, whose field sits at index 1 of getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaIPrAplicacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

public class OcorrenciaIPrAplicacaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new OcorrenciaIPrAplicacao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new OcorrenciaIPrAplicacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaIPrAplicacao entity = (OcorrenciaIPrAplicacao) ipk;
		// Both references are read here rather than in readOthers. A lazy instance keeps the
		// OcorrenciaIdentificada as its long id.
		if (ipk instanceof ILazy) {
			((OcorrenciaIPrAplicacaoLazy) entity).setOcorrenciaIdentificada(reader.readLong());
		} else {
			entity.setOcorrenciaIdentificada((OcorrenciaIdentificada) reader.readObject(OcorrenciaIdentificada.class));
		}
		if (ipk instanceof ILazy) {
			((OcorrenciaIPrAplicacaoLazy) entity).setProdutoAplicacao(reader.readLong());
		} else {
			entity.setProdutoAplicacao((ProdutoAplicacao) reader.readObject(ProdutoAplicacao.class));
		}
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Nothing is left to read, because read has already taken both references.
		OcorrenciaIPrAplicacao entity = (OcorrenciaIPrAplicacao) ipk;
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		// The order matters here, because position 1, produtoAplicacao, is the index that
		// getParentFieldIndex returns.
		return new String[]{"ocorrenciaIdentificada", "produtoAplicacao"};
	}

	@Override
	public String[] getIndexes() {

		return new String[]{"ocorrenciaIdentificada", "produtoAplicacao"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaIPrAplicacao entity = (OcorrenciaIPrAplicacao) ipk;
		// A lazy instance writes the id it holds. A full one writes getIdOcorrenciaIdentificada of
		// the referenced object, or 0 when it is null.
		if (entity instanceof OcorrenciaIPrAplicacaoLazy) {
			writer.writeLong(OcorrenciaIdentificada.class, ((OcorrenciaIPrAplicacaoLazy) entity).getIdOcorrenciaIdentificada());
		} else {
			writer.writeLong(OcorrenciaIdentificada.class, (entity.getOcorrenciaIdentificada() != null ? entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : 0));
		}
		if (entity instanceof OcorrenciaIPrAplicacaoLazy) {
			writer.writeLong(ProdutoAplicacao.class, ((OcorrenciaIPrAplicacaoLazy) entity).getIdProdutoAplicacao());
		} else {
			writer.writeLong(ProdutoAplicacao.class, (entity.getProdutoAplicacao() != null ? entity.getProdutoAplicacao().getIdProdutoAplicacao() : 0));
		}
	}

	@Override
	public long getSignature() {

		return 3028821298l;
	}

	@Override
	public Class getParentEntity() {

		// The declared parent type matches the type of the produtoAplicacao reference.
		return ProdutoAplicacao.class;
	}

	@Override
	public int getParentFieldIndex() {

		// Index 1 picks produtoAplicacao in getFields, with ocorrenciaIdentificada at 0, so
		// reordering getFields means changing this number too.
		return 1;
	}
}
