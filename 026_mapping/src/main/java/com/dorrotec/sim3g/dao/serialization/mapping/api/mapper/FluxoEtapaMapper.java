/*
 * Converts FluxoEtapa entities to and from the storage stream. read takes the leading active-flag
 * byte, and readOthers takes the order, the Fluxo reference, the description and the list of
 * FluxoEtapaSituacao children, in the order write emits them. A lazy instance keeps the Fluxo
 * reference as an id, while a full instance holds the loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;

public class FluxoEtapaMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity carrying only its key.
		IPrimaryKey ipk = new FluxoEtapa();
		ipk.setPK(pOID);

		return ipk;
	}

	public ILazy createLazyInstance(long pOID) {
		ILazy lObject = new FluxoEtapaLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapa entity = (FluxoEtapa)ipk;

		// Only the first byte written by write is read here; readOthers continues from the next
		// position.
		entity.setIdnAtivo(pEntityReader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		FluxoEtapa entity = (FluxoEtapa)pEntityPK;

		// Ordem is stored as a long and sits between the flag and the Fluxo id. Its place in this
		// sequence must stay in step with write.
		entity.setOrdem(pEntityReader.readLong());

		// A lazy entity receives the raw Fluxo id; a full entity receives the object returned by
		// readObject.
		if (pEntityPK instanceof ILazy) {
			((FluxoEtapaLazy)entity).setFluxo(pEntityReader.readLong());
		} else {
			entity.setFluxo((Fluxo)pEntityReader.readObject(Fluxo.class));
		}
		entity.setDescricao(pEntityReader.readString());

		// The "fluxoEtapa" name matches the back-reference field listed by
		// FluxoEtapaSituacaoMapper.
		entity.setFluxoEtapaSituacaoList(pEntityReader.readOneToManyList(pEntityPK, FluxoEtapaSituacao.class, "fluxoEtapa"));

		return pEntityPK;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{
		"idnAtivo",
		"ordem",
		"fluxo",
		"descricao",
		"fluxoEtapaSituacaoList"
		};
	}

	/**
	 * Same as getFields minus the child list.
	 */
	public String[] getIndexes() {
		return new String[]{
		"idnAtivo",
		"ordem",
		"fluxo",
		"descricao"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapa entity = (FluxoEtapa)ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getOrdem());

		// A lazy entity writes its held id without loading the Fluxo. A full entity writes its
		// Fluxo's id, or 0L when none is set.
		if (entity instanceof FluxoEtapaLazy) {
			writer.writeLong(Fluxo.class, ((FluxoEtapaLazy)entity).getIdFluxo());
		} else {
			writer.writeLong(Fluxo.class, entity.getFluxo() != null ? entity.getFluxo().getIdFluxo() : 0L);
		}
		writer.writeString(entity.getDescricao());

		// The child list goes last, which is where readOthers expects it.
		writer.writeOneToManyList(ipk, entity.getFluxoEtapaSituacaoList(), FluxoEtapaSituacao.class, "fluxoEtapa");
	}

	public long getSignature() {
		return 2826411939L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
