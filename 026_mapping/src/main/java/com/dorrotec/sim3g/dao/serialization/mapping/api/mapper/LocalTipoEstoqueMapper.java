/*
 * Converts LocalTipoEstoque records to and from storage through IEntityReader and IEntityWriter.
 * Unlike the other two mappers here, the idnPadrao byte comes first. write emits the byte and then
 * four references as long ids tagged with their entity class. read consumes just that byte, and
 * readOthers consumes the four references, so read must run first on the same reader.
 * createInstance or createLazyInstance supplies the object to fill. getFields and getIndexes name
 * the five values in write's order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoEstoqueLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class LocalTipoEstoqueMapper implements IMapper {

	@Override
	public long getSignature() {
		// A fixed constant for this mapper, distinct from the other two mappers' values.
		return 267684238L;
	}

	@Override
	public IPrimaryKey createInstance(long idLocalTipoEstoque) {
		IPrimaryKey localTipoEstoque = new LocalTipoEstoque();
		localTipoEstoque.setPK(idLocalTipoEstoque);
		return localTipoEstoque;
	}

	@Override
	public ILazy createLazyInstance(long idLocalTipoEstoque) {
		// A lazy entity, whose references are held as ids. The casts require LocalTipoEstoqueLazy
		// to also be a LocalTipoEstoque.
		ILazy localTipoEstoque = new LocalTipoEstoqueLazy();
		localTipoEstoque.setPK(idLocalTipoEstoque);
		return localTipoEstoque;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey localTipoEstoque) throws PersistenceException {
		LocalTipoEstoque entity = (LocalTipoEstoque) localTipoEstoque;

		// read takes only this leading byte and no references, matching the writeByte that opens
		// write.
		entity.setIdnPadrao(reader.readByte());

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey localTipoEstoque) throws PersistenceException {
		LocalTipoEstoque entity = (LocalTipoEstoque) localTipoEstoque;

		// Runs after read has taken the byte. A lazy instance stores the raw parceiro id; a full
		// instance stores the object that readObject returns for Parceiro.class.
		if (localTipoEstoque instanceof ILazy)
			((LocalTipoEstoqueLazy) entity).setParceiro(reader.readLong());
		else
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));

		if (localTipoEstoque instanceof ILazy)
			((LocalTipoEstoqueLazy) entity).setLocal(reader.readLong());
		else
			entity.setLocal((Local) reader.readObject(Local.class));

		if (localTipoEstoque instanceof ILazy)
			((LocalTipoEstoqueLazy) entity).setTipoEstoque(reader.readLong());
		else
			entity.setTipoEstoque((TipoEstoque) reader.readObject(TipoEstoque.class));

		// localFilial is the last value and references a Local, so it is read with Local.class.
		if (localTipoEstoque instanceof ILazy)
			((LocalTipoEstoqueLazy) entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local) reader.readObject(Local.class));

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// The byte's name comes first here, in the same order that write emits values.
		return new String[] { "idnPadrao", "parceiro", "local", "tipoEstoque", "localFilial" };
	}

	@Override
	public String[] getIndexes() {
		// This is identical to getFields, so all five fields are listed as indexes.
		return new String[] { "idnPadrao", "parceiro", "local", "tipoEstoque", "localFilial" };
	}

	@Override
	public Class getParentEntity() {
		// No parent entity type is declared; getParentFieldIndex returns 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey localTipoEstoque) throws PersistenceException {
		LocalTipoEstoque entity = (LocalTipoEstoque) localTipoEstoque;

		// The byte is written first, unlike the other two mappers. Moving it would misalign read
		// and readOthers.
		writer.writeByte(entity.getIdnPadrao());

		// A lazy instance writes its held id. A full instance writes the object's id, or 0 if
		// parceiro is null.
		if (entity instanceof LocalTipoEstoqueLazy)
			writer.writeLong(Parceiro.class, ((LocalTipoEstoqueLazy) entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);

		if (entity instanceof LocalTipoEstoqueLazy)
			writer.writeLong(Local.class, ((LocalTipoEstoqueLazy) entity).getIdLocal());
		else
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);

		if (entity instanceof LocalTipoEstoqueLazy)
			writer.writeLong(TipoEstoque.class, ((LocalTipoEstoqueLazy) entity).getIdTipoEstoque());
		else
			writer.writeLong(TipoEstoque.class, entity.getTipoEstoque() != null ? entity.getTipoEstoque().getIdTipoEstoque() : 0);

		// localFilial holds a Local, so its id comes from getIdLocal and is tagged with
		// Local.class.
		if (entity instanceof LocalTipoEstoqueLazy)
			writer.writeLong(Local.class, ((LocalTipoEstoqueLazy) entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
	}

}
