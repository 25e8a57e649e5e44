/*
 * Converts LocalTipoCobranca records to and from storage through IEntityReader and IEntityWriter.
 * write emits seven values in a fixed order: six references as long ids tagged with their entity
 * class, then the idnPadrao byte. Reading is split in two. read takes the first three values
 * (local, localFilial, tipoCobranca) and readOthers takes the other four, so a full record needs
 * read and then readOthers on the same reader. createInstance or createLazyInstance supplies the
 * object that both reads fill in, and getFields and getIndexes list the names in the same order
 * that write uses.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoCobrancaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoCobrancaMapper implements IMapper {

	@Override
	public long getSignature() {
		// A fixed constant for this mapper; each of the three mappers here returns a different
		// one.
		return 2186463318L;
	}

	@Override
	public IPrimaryKey createInstance(long idLocalTipoCobranca) {
		// A plain entity, whose references read and readOthers fill with whole objects from
		// readObject.
		IPrimaryKey localTipoCobranca = new LocalTipoCobranca();
		localTipoCobranca.setPK(idLocalTipoCobranca);
		return localTipoCobranca;
	}

	@Override
	public ILazy createLazyInstance(long idLocalTipoCobranca) {
		// A lazy entity, whose references are kept as bare ids. The casts in read and write
		// require LocalTipoCobrancaLazy to also be a LocalTipoCobranca.
		ILazy localTipoCobranca = new LocalTipoCobrancaLazy();
		localTipoCobranca.setPK(idLocalTipoCobranca);
		return localTipoCobranca;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey localTipoCobranca) throws PersistenceException {
		// The argument must come from createInstance or createLazyInstance; any other type fails
		// here with ClassCastException.
		LocalTipoCobranca entity = (LocalTipoCobranca) localTipoCobranca;

		// A lazy instance keeps only the long that write stored for local. A full instance gets
		// whatever readObject returns for Local.class from that same slot.
		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setLocal(reader.readLong());
		else
			entity.setLocal((Local) reader.readObject(Local.class));

		// localFilial is also a Local, so it is read with Local.class, just like the previous
		// slot.
		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local) reader.readObject(Local.class));

		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setTipoCobranca(reader.readLong());
		else
			entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey localTipoCobranca) throws PersistenceException {
		LocalTipoCobranca entity = (LocalTipoCobranca) localTipoCobranca;

		// This continues from where read stopped. Calling it without read first would feed local's
		// stored id into usuario, and every later value would shift by one place.
		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));

		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));

		if (localTipoCobranca instanceof ILazy)
			((LocalTipoCobrancaLazy) entity).setParceiro(reader.readLong());
		else
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));

		// idnPadrao is the last value and the only one stored as a byte, matching the writeByte at
		// the end of write.
		entity.setIdnPadrao(reader.readByte());

		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names follow the order in which write emits values. A new array is built on each call.
		return new String[] { "local", "localFilial", "tipoCobranca", "usuario", "segmento", "parceiro", "idnPadrao" };
	}

	@Override
	public String[] getIndexes() {
		// This is the same list as getFields, so every field is also named as an index.
		return new String[] { "local", "localFilial", "tipoCobranca", "usuario", "segmento", "parceiro", "idnPadrao" };
	}

	@Override
	public Class getParentEntity() {
		// This mapper declares no parent entity type; getParentFieldIndex returns 0 alongside it.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey localTipoCobranca) throws PersistenceException {
		LocalTipoCobranca entity = (LocalTipoCobranca) localTipoCobranca;

		// A lazy instance writes its stored id unchanged. A full instance writes the referenced
		// object's id, or 0 when the reference is null. For example, with local null and a
		// localFilial whose id is 7, these first two slots hold 0 and 7.
		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(Local.class, ((LocalTipoCobrancaLazy) entity).getIdLocal());
		else
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);

		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(Local.class, ((LocalTipoCobrancaLazy) entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);

		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(TipoCobranca.class, ((LocalTipoCobrancaLazy) entity).getIdTipoCobranca());
		else
			writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0);

		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(Usuario.class, ((LocalTipoCobrancaLazy) entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);

		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(Segmento.class, ((LocalTipoCobrancaLazy) entity).getIdSegmento());
		else
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);

		if (entity instanceof LocalTipoCobrancaLazy)
			writer.writeLong(Parceiro.class, ((LocalTipoCobrancaLazy) entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);

		// This byte must stay last so that it lines up with the setIdnPadrao at the end of
		// readOthers.
		writer.writeByte(entity.getIdnPadrao());
	}

}
