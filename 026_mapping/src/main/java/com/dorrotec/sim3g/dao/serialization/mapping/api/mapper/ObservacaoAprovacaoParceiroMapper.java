/*
 * Converts an ObservacaoAprovacaoParceiro to and from the typed value streams of IEntityReader and
 * IEntityWriter. write emits valor, then four text and date fields, then four references as ids.
 * read and then readOthers consume the values back in that same order, so these methods and
 * getFields must change together. Instances come from createInstance as full entities or from
 * createLazyInstance as lazy ones, and that choice decides whether each reference is rebuilt as an
 * object or kept as an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ObservacaoAprovacaoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObservacaoAprovacaoParceiroMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {

		IPrimaryKey ipk = new ObservacaoAprovacaoParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new ObservacaoAprovacaoParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Only valor is read here, and readOthers continues from where this stops on the same
		// reader.
		ObservacaoAprovacaoParceiro entity = (ObservacaoAprovacaoParceiro) ipk;
		entity.setValor(reader.readBigDecimal());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ObservacaoAprovacaoParceiro entity = (ObservacaoAprovacaoParceiro) ipk;
		entity.setObservacao(reader.readString());
		entity.setObservacaoFinanceiraInterna(reader.readString());
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());
		// A lazy instance keeps only the referenced id, so the long goes into the lazy subclass;
		// the cast holds for instances built by createLazyInstance.
		if (ipk instanceof ILazy) {
			((ObservacaoAprovacaoParceiroLazy) entity).setParceiroAprovacao(reader.readLong());
		} else {
			// A full instance asks the reader for the whole ParceiroAprovacao object instead of
			// keeping its id.
			entity.setParceiroAprovacao((ParceiroAprovacao) reader.readObject(ParceiroAprovacao.class));
		}
		if (ipk instanceof ILazy) {
			((ObservacaoAprovacaoParceiroLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ObservacaoAprovacaoParceiroLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
		} else {
			entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
		}
		if (ipk instanceof ILazy) {
			((ObservacaoAprovacaoParceiroLazy) entity).setObservacaoAprovacaoParceiroSuperior(reader.readLong());
		} else {
			// The superior reference has the same entity type, so one observation can point to
			// another.
			entity.setObservacaoAprovacaoParceiroSuperior((ObservacaoAprovacaoParceiro) reader.readObject(ObservacaoAprovacaoParceiro.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {

		// The names follow the order that write emits and that read plus readOthers consume, from
		// valor through observacaoAprovacaoParceiroSuperior.
		return new String[]{"valor", "observacao", "observacaoFinanceiraInterna", "dataCadastro", "horaCadastro", "parceiroAprovacao", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacaoParceiroSuperior"};
	}

	@Override
	public String[] getIndexes() {

		return new String[]{"valor", "observacao", "observacaoFinanceiraInterna", "dataCadastro", "horaCadastro", "parceiroAprovacao", "usuario", "tipoSituacaoAprovacao", "observacaoAprovacaoParceiroSuperior"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ObservacaoAprovacaoParceiro entity = (ObservacaoAprovacaoParceiro) ipk;
		writer.writeBigDecimal(entity.getValor());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getObservacaoFinanceiraInterna());
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());
		// The test is on the concrete lazy class, so a lazy instance writes the id it already
		// holds and never touches a referenced object.
		if (entity instanceof ObservacaoAprovacaoParceiroLazy) {
			writer.writeLong(ParceiroAprovacao.class, ((ObservacaoAprovacaoParceiroLazy) entity).getIdParceiroAprovacao());
		} else {
			// A missing reference is stored as 0; for example a full entity with no
			// ParceiroAprovacao writes 0 under ParceiroAprovacao.class.
			writer.writeLong(ParceiroAprovacao.class, (entity.getParceiroAprovacao() != null ? entity.getParceiroAprovacao().getIdParceiroAprovacao() : 0));
		}
		if (entity instanceof ObservacaoAprovacaoParceiroLazy) {
			writer.writeLong(Usuario.class, ((ObservacaoAprovacaoParceiroLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
		}
		if (entity instanceof ObservacaoAprovacaoParceiroLazy) {
			writer.writeLong(TipoSituacaoAprovacao.class, ((ObservacaoAprovacaoParceiroLazy) entity).getIdTipoSituacaoAprovacao());
		} else {
			writer.writeLong(TipoSituacaoAprovacao.class, (entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0));
		}
		if (entity instanceof ObservacaoAprovacaoParceiroLazy) {
			writer.writeLong(ObservacaoAprovacaoParceiro.class, ((ObservacaoAprovacaoParceiroLazy) entity).getIdObservacaoAprovacaoParceiroSuperior());
		} else {
			// The superior's id comes from getIdObservacaoAprovacaoParceiro on the referenced
			// observation, and a null superior writes 0.
			writer.writeLong(ObservacaoAprovacaoParceiro.class, (entity.getObservacaoAprovacaoParceiroSuperior() != null ? entity.getObservacaoAprovacaoParceiroSuperior().getIdObservacaoAprovacaoParceiro() : 0));
		}
	}

	@Override
	public long getSignature() {

		// A constant returned on every call; nothing here derives it from the field list.
		return 1480761674;
	}

	@Override
	public Class getParentEntity() {

		// No parent entity is declared, which goes with the parent field index of 0 below.
		return null;
	}

	@Override
	public int getParentFieldIndex() {

		return 0;
	}
}
