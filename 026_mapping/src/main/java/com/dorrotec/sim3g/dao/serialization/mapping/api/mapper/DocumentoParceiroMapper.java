/*
 * Maps a DocumentoParceiro between its entity object and the persistence stream. read takes the
 * two dates, and readOthers takes the remaining strings and the parceiro and tipoDocumento
 * references. write emits all six fields in that combined order, which getFields lists. For a lazy
 * instance built by createLazyInstance, both references are held as bare ids rather than loaded
 * objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DocumentoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

public class DocumentoParceiroMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long primaryKey) {
		IPrimaryKey ipk = new DocumentoParceiro();
		ipk.setPK(primaryKey);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long primaryKey) {
		ILazy ilazy = new DocumentoParceiroLazy();
		ilazy.setPK(primaryKey);
		return ilazy;
	}

	/**
	 * Reads dataEmissao and then dataVencimento; readOthers continues from valor, the next field
	 * in write's order.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DocumentoParceiro entity = (DocumentoParceiro) ipk;
		entity.setDataEmissao(reader.readDate());
		entity.setDataVencimento(reader.readDate());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		DocumentoParceiro entity = (DocumentoParceiro) ipk;
		entity.setValor(reader.readString());
		entity.setObservacao(reader.readString());
		// The lazy path reads the parceiro id as a long and keeps it on the DocumentoParceiroLazy,
		// while the full path resolves a Parceiro through readObject; tipoDocumento below follows
		// the same pattern.
		if (ipk instanceof ILazy) {
			((DocumentoParceiroLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((DocumentoParceiroLazy) entity).setTipoDocumento(reader.readLong());
		} else {
			entity.setTipoDocumento((TipoDocumento) reader.readObject(TipoDocumento.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "dataEmissao", "dataVencimento", "valor", "observacao", "parceiro", "tipoDocumento" };
	}

	/**
	 * Identical to getFields, so every field is indexed, including both references.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "dataEmissao", "dataVencimento", "valor", "observacao", "parceiro", "tipoDocumento" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		DocumentoParceiro entity = (DocumentoParceiro) ipk;
		writer.writeDate(entity.getDataEmissao());
		writer.writeDate(entity.getDataVencimento());
		writer.writeString(entity.getValor());
		writer.writeString(entity.getObservacao());
		// A full entity writes the referenced Parceiro's id, or 0L when none is set, so the long
		// slot is always present and the reads in readOthers stay aligned with it.
		if (entity instanceof DocumentoParceiroLazy) {
			writer.writeLong(Parceiro.class, ((DocumentoParceiroLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
		}
		if (entity instanceof DocumentoParceiroLazy) {
			writer.writeLong(TipoDocumento.class, ((DocumentoParceiroLazy) entity).getIdTipoDocumento());
		} else {
			writer.writeLong(TipoDocumento.class, entity.getTipoDocumento() != null ? entity.getTipoDocumento().getIdTipoDocumento() : 0L);
		}
	}

	@Override
	public long getSignature() {
		return 1250757078L;
	}

	/**
	 * Returns null together with field index 0, reporting no parent entity.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
