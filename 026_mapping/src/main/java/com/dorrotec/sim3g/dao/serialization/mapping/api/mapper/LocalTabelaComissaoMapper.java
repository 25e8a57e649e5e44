/*
 * Converts a LocalTabelaComissao record to and from the entity storage format as six references to
 * other entities, each stored by id. write emits all six ids in one pass, while reading is split:
 * read takes the tabelaComissao reference and readOthers the remaining five. Because
 * tabelaComissao is written first, read must run before readOthers on the same reader for
 * positions to line up. Lazy instances keep raw ids, full instances get objects resolved by the
 * reader, and a missing reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTabelaComissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTabelaComissaoMapper implements IMapper {

	/**
	 * Creates a full entity holding only its primary key; its references are filled in by read and
	 * readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LocalTabelaComissao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy counterpart of createInstance; write and both read methods detect this subclass and
	 * handle its references as plain ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LocalTabelaComissaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes only the first stored value, leaving the reader at the parceiro id that readOthers
	 * expects next.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		LocalTabelaComissao entity = (LocalTabelaComissao) ipk;
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setTabelaComissao(reader
					.readLong());
		} else {
			entity.setTabelaComissao((TabelaComissao) reader
					.readObject(TabelaComissao.class));
		}
		return entity;
	}

	/**
	 * Reads the five references that follow tabelaComissao, in write's order; each lazy branch's
	 * cast assumes every ILazy here is a LocalTabelaComissaoLazy.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		LocalTabelaComissao entity = (LocalTabelaComissao) ipk;
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setParceiro(reader
					.readLong());
		} else {
			entity.setParceiro((Parceiro) reader
					.readObject(Parceiro.class));
		}
		// local and localFilial are both Local ids and are distinguished only by order, so they
		// must stay in the same sequence as in write.
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setLocalFilial(reader
					.readLong());
		} else {
			entity.setLocalFilial((Local) reader
					.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((LocalTabelaComissaoLazy) entity).setTipoUsuario(reader
					.readLong());
		} else {
			entity.setTipoUsuario((TipoUsuario) reader
					.readObject(TipoUsuario.class));
		}
		return entity;
	}

	/**
	 * Field names in storage order, matching write and the read split; getIndexes repeats the
	 * list, and each call builds a new array.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "tabelaComissao", "parceiro", "local",
				"localFilial", "usuario", "tipoUsuario" };
	}

	public String[] getIndexes() {
		return new String[] { "tabelaComissao", "parceiro", "local",
				"localFilial", "usuario", "tipoUsuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Written for any null reference of a non-lazy entity.
		long defaultId = 0;
		LocalTabelaComissao entity = (LocalTabelaComissao) ipk;
		// A lazy entity writes its held id as is; a full entity writes the referenced object's id,
		// or 0 if null. Example: usuario null and tipoUsuario set writes 0 under Usuario, then the
		// tipoUsuario id.
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(TabelaComissao.class,
					((LocalTabelaComissaoLazy) entity).getIdTabelaComissao());
		} else if (entity.getTabelaComissao() != null) {
			writer.writeLong(TabelaComissao.class, entity.getTabelaComissao()
					.getIdTabelaComissao());
		} else {
			writer.writeLong(TabelaComissao.class, defaultId);
		}
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(Parceiro.class,
					((LocalTabelaComissaoLazy) entity).getIdParceiro());
		} else if (entity.getParceiro() != null) {
			writer.writeLong(Parceiro.class, entity
					.getParceiro().getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, defaultId);
		}
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(Local.class,
					((LocalTabelaComissaoLazy) entity).getIdLocal());
		} else if (entity.getLocal() != null) {
			writer.writeLong(Local.class, entity.getLocal()
					.getIdLocal());
		} else {
			writer.writeLong(Local.class, defaultId);
		}
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(Local.class,
					((LocalTabelaComissaoLazy) entity).getIdLocalFilial());
		} else if (entity.getLocalFilial() != null) {
			writer.writeLong(Local.class, entity.getLocalFilial()
					.getIdLocal());
		} else {
			writer.writeLong(Local.class, defaultId);
		}
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(Usuario.class,
					((LocalTabelaComissaoLazy) entity).getIdUsuario());
		} else if (entity.getUsuario() != null) {
			writer.writeLong(Usuario.class, entity.getUsuario()
					.getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, defaultId);
		}
		if (entity instanceof LocalTabelaComissaoLazy) {
			writer.writeLong(TipoUsuario.class,
					((LocalTabelaComissaoLazy) entity).getIdTipoUsuario());
		} else if (entity.getTipoUsuario() != null) {
			writer.writeLong(TipoUsuario.class, entity.getTipoUsuario()
					.getIdTipoUsuario());
		} else {
			writer.writeLong(TipoUsuario.class, defaultId);
		}
	}

	/**
	 * The trailing l is required because 2828324908 exceeds the int maximum of 2147483647, so the
	 * literal must be a long.
	 */
	public long getSignature() {
		return 2828324908l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
