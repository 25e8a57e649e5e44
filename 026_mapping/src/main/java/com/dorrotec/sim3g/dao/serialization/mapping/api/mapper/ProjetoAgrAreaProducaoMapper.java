/*
 * Converts ProjetoAgrAreaProducao records to and from the persistence reader and writer, either as
 * full entities or as lazy ones that hold only related keys. write emits eighteen values in
 * getFields order, with relationships mixed among the scalars and each relationship written as its
 * key. Decoding is split in two: read takes the first two values, and readOthers resumes at
 * pontoGpsArea. For the values to line up, read must run first on the same reader. The parent link
 * is ProjetoAgricolaArea at field index 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaProducaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class ProjetoAgrAreaProducaoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; the other fields keep their defaults until read and readOthers fill
		// them.
		IPrimaryKey ipk = new ProjetoAgrAreaProducao();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// The lazy variant keeps each relation as a long key, which the ILazy branches in read and
		// readOthers store into.
		ILazy iLazy = new ProjetoAgrAreaProducaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaProducao entity = (ProjetoAgrAreaProducao) ipk;
		// Unlike the other two mappers shown, read consumes values here: field 0
		// projetoAgricolaArea, then field 1 tipoProducaoAgricola. That leaves the reader
		// positioned at field 2, pontoGpsArea.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setProjetoAgricolaArea(reader.readLong());
		} else {
			// A full instance resolves the relation to an object through readObject, using the
			// target class.
			entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setTipoProducaoAgricola(reader.readLong());
		} else {
			// The cast assumes any ILazy passed in is a ProjetoAgrAreaProducaoLazy, as
			// createLazyInstance builds; any other ILazy type would throw ClassCastException.
			entity.setTipoProducaoAgricola((TipoProducaoAgricola) reader.readObject(TipoProducaoAgricola.class));
		}

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaProducao entity = (ProjetoAgrAreaProducao) ipk;
		// Starts at field 2, so it only lines up if read has already consumed fields 0 and 1.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setPontoGpsArea(reader.readLong());
		} else {
			entity.setPontoGpsArea((PontoGpsArea) reader.readObject(PontoGpsArea.class));
		}

		// The types must follow write exactly: BigDecimal, BigDecimal, long, BigDecimal. Calling
		// the wrong reader method would no longer match what write produced for every value after
		// it.
		entity.setProdutividade(reader.readBigDecimal());
		entity.setProducao(reader.readBigDecimal());
		entity.setOrdem(reader.readLong());
		entity.setTamanhoArea(reader.readBigDecimal());
		entity.setData(reader.readDate());
		// usuario comes between data and observacaoIntegracao, not with the other relations,
		// because write emits it at that point.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		entity.setObservacaoIntegracao(reader.readString());
		entity.setIdnExportadoERP(reader.readByte());
		entity.setCodigoERP(reader.readString());
		entity.setWsVersao(reader.readLong());
		// vistoria, atendimento and estagio come after wsVersao in that order, mirroring the end
		// of write.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setVistoria(reader.readLong());
		} else {
			entity.setVistoria((Vistoria) reader.readObject(Vistoria.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setAtendimento(reader.readLong());
		} else {
			entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaProducaoLazy) entity).setEstagio(reader.readLong());
		} else {
			entity.setEstagio((Estagio) reader.readObject(Estagio.class));
		}

		// hora is read as a string, not a date, because write uses writeString for it.
		entity.setHora(reader.readString());
		entity.setObservacao(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Lists eighteen names in write order. Entries 0 and 1 are decoded by read and entries 2
		// to 17 by readOthers.
		return new String[] { "projetoAgricolaArea", "tipoProducaoAgricola", "pontoGpsArea", "produtividade", "producao", "ordem", "tamanhoArea", "data", "usuario", "observacaoIntegracao", "idnExportadoERP", "codigoERP", "wsVersao", "vistoria", "atendimento", "estagio", "hora", "observacao" };
	}

	@Override
	public String[] getIndexes() {
		// Returns the same names in the same order as getFields.
		return new String[] { "projetoAgricolaArea", "tipoProducaoAgricola", "pontoGpsArea", "produtividade", "producao", "ordem", "tamanhoArea", "data", "usuario", "observacaoIntegracao", "idnExportadoERP", "codigoERP", "wsVersao", "vistoria", "atendimento", "estagio", "hora", "observacao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaProducao entity = (ProjetoAgrAreaProducao) ipk;
		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			// A lazy instance already holds the key, so the key is written without loading any
			// related object.
			writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdProjetoAgricolaArea());
		}else{
			// A null relation is written as key 0, so the record always has the same eighteen
			// values.
			writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			writer.writeLong(TipoProducaoAgricola.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdTipoProducaoAgricola());
		}else{
			writer.writeLong(TipoProducaoAgricola.class, entity.getTipoProducaoAgricola() != null ? entity.getTipoProducaoAgricola().getIdTipoProducaoAgricola() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			writer.writeLong(PontoGpsArea.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdPontoGpsArea());
		}else{
			writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
		}

		// This way for regular property
		writer.writeBigDecimal(entity.getProdutividade());

		// This way for regular property
		writer.writeBigDecimal(entity.getProducao());

		// This way for regular property
		writer.writeLong(entity.getOrdem());

		// This way for regular property
		writer.writeBigDecimal(entity.getTamanhoArea());

		// This way for regular property
		writer.writeDate(entity.getData());

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			// Written between data and observacaoIntegracao, which is the position readOthers
			// expects.
			writer.writeLong(Usuario.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}

		// This way for regular property
		writer.writeString(entity.getObservacaoIntegracao());

		// This way for regular property
		writer.writeByte(entity.getIdnExportadoERP());

		// This way for regular property
		writer.writeString(entity.getCodigoERP());

		// This way for regular property
		writer.writeLong(entity.getWsVersao());

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			writer.writeLong(Vistoria.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdVistoria());
		}else{
			writer.writeLong(Vistoria.class, entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			writer.writeLong(Atendimento.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdAtendimento());
		}else{
			writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaProducaoLazy) {
			writer.writeLong(Estagio.class, ((ProjetoAgrAreaProducaoLazy)entity).getIdEstagio());
		}else{
			// The Estagio key is the last relation; only the two string scalars follow it.
			writer.writeLong(Estagio.class, entity.getEstagio() != null ? entity.getEstagio().getIdEstagio() : 0);
		}

		// This way for regular property
		writer.writeString(entity.getHora());

		// This way for regular property
		writer.writeString(entity.getObservacao());
	}

	/**
	 * Returns a fixed constant; each of the three mappers shown returns a different value.
	 */
	@Override
	public long getSignature() {
		return 4087854232L;
	}

	@Override
	public Class getParentEntity() {
		// The parent is ProjetoAgricolaArea, which this record holds as the relation read decodes
		// first.
		return ProjetoAgricolaArea.class;
	}

	/**
	 * Index 0 in getFields is projetoAgricolaArea.
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
