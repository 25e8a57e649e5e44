/*
 * Converts ProjetoAgrAreaSemente records to and from the persistence reader and writer, either as
 * full entities or as lazy ones that hold only related keys. write emits fifteen values, starting
 * with the idnExportadoERP byte ahead of the six relationships, and writes each relationship as
 * its key. read consumes nothing, so readOthers decodes all fifteen values in write order. Because
 * the byte comes first, the parent link to ProjetoAgricolaArea is field index 1 here, not 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaSementeLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class ProjetoAgrAreaSementeMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Only the key is set; the other fields keep their defaults until readOthers fills them.
		IPrimaryKey ipk = new ProjetoAgrAreaSemente();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// The lazy variant keeps each relation as a long key, which the ILazy branches in
		// readOthers store into.
		ILazy iLazy = new ProjetoAgrAreaSementeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Reads no values and leaves the reader where it was, because readOthers decodes every
		// field.
		ProjetoAgrAreaSemente entity = (ProjetoAgrAreaSemente) ipk;

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProjetoAgrAreaSemente entity = (ProjetoAgrAreaSemente) ipk;
		// The byte is decoded before any relation because write begins with writeByte. Moving it
		// would also move the parent field away from index 1.
		entity.setIdnExportadoERP(reader.readByte());
		// The cast assumes any ILazy passed in is a ProjetoAgrAreaSementeLazy, as
		// createLazyInstance builds; any other ILazy type would throw ClassCastException.
		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setProjetoAgricolaArea(reader.readLong());
		} else {
			// A full instance resolves the relation to an object through readObject, using the
			// target class.
			entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setLocalFilial(reader.readLong());
		} else {
			// localFilial is typed Local. The full form resolves it as a Local, while the lazy
			// form keeps the key as idLocalFilial.
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setVistoria(reader.readLong());
		} else {
			entity.setVistoria((Vistoria) reader.readObject(Vistoria.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setTipoClasseSemente(reader.readLong());
		} else {
			entity.setTipoClasseSemente((TipoClasseSemente) reader.readObject(TipoClasseSemente.class));
		}

		if (ipk instanceof ILazy) { 
			((ProjetoAgrAreaSementeLazy) entity).setTipoSituacaoSemente(reader.readLong());
		} else {
			entity.setTipoSituacaoSemente((TipoSituacaoSemente) reader.readObject(TipoSituacaoSemente.class));
		}

		// The eight scalars follow the six relations in write order: date, string, BigDecimal,
		// four strings, then long.
		entity.setData(reader.readDate());
		entity.setNumeroAreaSemente(reader.readString());
		entity.setTamanhoAreaSituacao(reader.readBigDecimal());
		entity.setObservacao(reader.readString());
		entity.setDescricaoNaoConformidade(reader.readString());
		entity.setDescricaoMedidaCorretiva(reader.readString());
		entity.setCodigoERP(reader.readString());
		entity.setWsVersao(reader.readLong());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Index 0 is idnExportadoERP and index 1 is projetoAgricolaArea, which is why
		// getParentFieldIndex returns 1.
		return new String[] { "idnExportadoERP", "projetoAgricolaArea", "localFilial", "vistoria", "usuario", "tipoClasseSemente", "tipoSituacaoSemente", "data", "numeroAreaSemente", "tamanhoAreaSituacao", "observacao", "descricaoNaoConformidade", "descricaoMedidaCorretiva", "codigoERP", "wsVersao" };
	}

	@Override
	public String[] getIndexes() {
		// Returns the same names in the same order as getFields.
		return new String[] { "idnExportadoERP", "projetoAgricolaArea", "localFilial", "vistoria", "usuario", "tipoClasseSemente", "tipoSituacaoSemente", "data", "numeroAreaSemente", "tamanhoAreaSituacao", "observacao", "descricaoNaoConformidade", "descricaoMedidaCorretiva", "codigoERP", "wsVersao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// The first value written is the byte, matching the first readByte in readOthers.
		ProjetoAgrAreaSemente entity = (ProjetoAgrAreaSemente) ipk;
		// This way for regular property
		writer.writeByte(entity.getIdnExportadoERP());

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			// A lazy instance already holds the key, so the key is written without loading any
			// related object.
			writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrAreaSementeLazy)entity).getIdProjetoAgricolaArea());
		}else{
			// A null relation is written as key 0, so the record always has the same fifteen
			// values.
			writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			writer.writeLong(Local.class, ((ProjetoAgrAreaSementeLazy)entity).getIdLocalFilial());
		}else{
			// The key for a full Local comes from getIdLocal; the lazy form has its own
			// getIdLocalFilial.
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			writer.writeLong(Vistoria.class, ((ProjetoAgrAreaSementeLazy)entity).getIdVistoria());
		}else{
			writer.writeLong(Vistoria.class, entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			writer.writeLong(Usuario.class, ((ProjetoAgrAreaSementeLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			writer.writeLong(TipoClasseSemente.class, ((ProjetoAgrAreaSementeLazy)entity).getIdTipoClasseSemente());
		}else{
			writer.writeLong(TipoClasseSemente.class, entity.getTipoClasseSemente() != null ? entity.getTipoClasseSemente().getIdTipoClasseSemente() : 0);
		}

		// This way for relationship
		if (entity instanceof ProjetoAgrAreaSementeLazy) {
			writer.writeLong(TipoSituacaoSemente.class, ((ProjetoAgrAreaSementeLazy)entity).getIdTipoSituacaoSemente());
		}else{
			writer.writeLong(TipoSituacaoSemente.class, entity.getTipoSituacaoSemente() != null ? entity.getTipoSituacaoSemente().getIdTipoSituacaoSemente() : 0);
		}

		// This way for regular property
		writer.writeDate(entity.getData());

		// This way for regular property
		writer.writeString(entity.getNumeroAreaSemente());

		// This way for regular property
		writer.writeBigDecimal(entity.getTamanhoAreaSituacao());

		// This way for regular property
		writer.writeString(entity.getObservacao());

		// This way for regular property
		writer.writeString(entity.getDescricaoNaoConformidade());

		// This way for regular property
		writer.writeString(entity.getDescricaoMedidaCorretiva());

		// This way for regular property
		writer.writeString(entity.getCodigoERP());

		// This way for regular property
		writer.writeLong(entity.getWsVersao());
	}

	/**
	 * Returns a fixed constant; each of the three mappers shown returns a different value.
	 */
	@Override
	public long getSignature() {
		return 188121921L;
	}

	@Override
	public Class getParentEntity() {
		// The parent is ProjetoAgricolaArea, which this record holds as its projetoAgricolaArea
		// relation.
		return ProjetoAgricolaArea.class;
	}

	/**
	 * The value is 1 rather than the 0 used by the other two mappers, because idnExportadoERP
	 * takes index 0 in getFields here.
	 */
	@Override
	public int getParentFieldIndex() {
		return 1;
	}
}
