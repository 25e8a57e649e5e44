/*
 * Converts an OcorrenciaDegenerativa to and from the reader and writer streams. The fields are an
 * active flag byte, a description, a TipoOcorrencia reference, two one-to-many child lists and an
 * observation text. read consumes nothing, and readOthers reads everything in the order that write
 * emits it. Each child list is passed to the reader or writer with this entity as owner and the
 * child field name ocorrenciaDegenerativa.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaDegenerativaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class OcorrenciaDegenerativaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new OcorrenciaDegenerativa();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new OcorrenciaDegenerativaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Nothing is read here, because readOthers supplies all six fields.
		OcorrenciaDegenerativa entity = (OcorrenciaDegenerativa) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaDegenerativa entity = (OcorrenciaDegenerativa) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDescricao(reader.readString());
		// A lazy instance keeps the TipoOcorrencia as the long id read here instead of a loaded
		// object.
		if (ipk instanceof ILazy) {
			((OcorrenciaDegenerativaLazy) entity).setTipoOcorrencia(reader.readLong());
		} else {
			entity.setTipoOcorrencia((TipoOcorrencia) reader.readObject(TipoOcorrencia.class));
		}
		// The list is read with this entity as owner and the child field ocorrenciaDegenerativa,
		// the same name that OcorrenciaCulturaMapper lists for its reference back.
		entity.setOcorrenciaCulturaList(reader.readOneToManyList(ipk, OcorrenciaCultura.class, "ocorrenciaDegenerativa"));
		entity.setProdutoRecCultOcorList(reader.readOneToManyList(ipk, ProdutoRecCultOcor.class, "ocorrenciaDegenerativa"));
		entity.setObservacao(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		return new String[]{"idnAtivo", "descricao", "tipoOcorrencia", "ocorrenciaCulturaList", "produtoRecCultOcorList", "observacao"};
	}

	@Override
	public String[] getIndexes() {

		// The two list fields are left out, so only four of the six names in getFields are
		// indexed.
		return new String[]{"idnAtivo", "descricao", "tipoOcorrencia", "observacao"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		OcorrenciaDegenerativa entity = (OcorrenciaDegenerativa) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		if (entity instanceof OcorrenciaDegenerativaLazy) {
			writer.writeLong(TipoOcorrencia.class, ((OcorrenciaDegenerativaLazy) entity).getIdTipoOcorrencia());
		} else {
			writer.writeLong(TipoOcorrencia.class, (entity.getTipoOcorrencia() != null ? entity.getTipoOcorrencia().getIdTipoOcorrencia() : 0));
		}
		// The lists are written in the same position, with the same owner and field name, that
		// readOthers uses to read them back.
		writer.writeOneToManyList(ipk, entity.getOcorrenciaCulturaList(), OcorrenciaCultura.class, "ocorrenciaDegenerativa");
		writer.writeOneToManyList(ipk, entity.getProdutoRecCultOcorList(), ProdutoRecCultOcor.class, "ocorrenciaDegenerativa");
		// observacao comes last, after the lists, matching its place in readOthers and getFields.
		writer.writeString(entity.getObservacao());
	}

	@Override
	public long getSignature() {

		return 3826110830l;
	}

	@Override
	public Class getParentEntity() {

		return null;
	}

	@Override
	public int getParentFieldIndex() {

		return 0;
	}
}
