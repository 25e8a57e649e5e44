/*
 * Maps PesquisaParametro entities to and from the storage stream via IMapper. The record is a
 * Pesquisa reference, a byte idnAtendimento and a TipoAtendimento reference, handled in that order
 * by readOthers, write and getFields. Each reference is stored as a long id. Lazy instances carry
 * the raw ids, while full instances carry objects that the reader resolves and write reduces to
 * their ids, or to 0 when absent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaParametroLazy;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaParametro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

@SuppressWarnings({
"PMD.SwitchStmtsShouldHaveDefault",
"PMD.NonThreadSafe",
"PMD.CommentSize"
})
public class PesquisaParametroMapper implements IMapper {

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(
		final long pk) {
		final PesquisaParametro ipk = new PesquisaParametro();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(
		final long pk) {
		final com.dorrotec.persistence.api.lazy.ILazy iLazy = new PesquisaParametroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Reads nothing; the three stored values are loaded in readOthers.
		final PesquisaParametro entity = (PesquisaParametro) ipk;
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Reads reference, byte, reference in the same positions write uses; changing the order on
		// one side only misaligns every later value.
		final PesquisaParametro entity = (PesquisaParametro) ipk;
		// Lazy instances store the long id through PesquisaParametroLazy; full instances get a
		// Pesquisa object from readObject.
		if (ipk instanceof ILazy) {
			((PesquisaParametroLazy) entity).setPesquisa(reader.readLong());
		}
		else {
			entity.setPesquisa((Pesquisa) reader.readObject(Pesquisa.class));
		}
		entity.setIdnAtendimento(reader.readByte());
		// Same lazy or full split for the TipoAtendimento slot.
		if (ipk instanceof ILazy) {
			((PesquisaParametroLazy) entity).setTipoAtendimento(reader.readLong());
		}
		else {
			entity.setTipoAtendimento((TipoAtendimento) reader.readObject(TipoAtendimento.class));
		}
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"pesquisa",
			"idnAtendimento",
			"tipoAtendimento"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Same three names as getFields, since there are no collection fields to leave out.
		return new String[] {
			"pesquisa",
			"idnAtendimento",
			"tipoAtendimento"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(
		final com.dorrotec.persistence.impl.storage.entity.writer.
		IEntityWriter writer,
		final IPrimaryKey ipk) throws PersistenceException {
		final PesquisaParametro entity = (PesquisaParametro) ipk;
		// The lazy type writes its held id without resolving a Pesquisa object.
		if (entity instanceof PesquisaParametroLazy) {
			writer.writeLong(Pesquisa.class, ((PesquisaParametroLazy) entity).getIdPesquisa());
		}
		else {
			// A full instance with no Pesquisa writes 0; with one set, it writes getIdPesquisa().
			writer.writeLong(
				Pesquisa.class, 
				(entity.getPesquisa() != null) ? entity.getPesquisa().getIdPesquisa() : 0);
		}
		// The byte sits between the two reference slots, as readOthers expects.
		writer.writeByte(entity.getIdnAtendimento());
		if (entity instanceof PesquisaParametroLazy) {
			writer.writeLong(TipoAtendimento.class,((PesquisaParametroLazy) entity).getIdTipoAtendimento());
		}
		else {
			// A null TipoAtendimento is likewise written as id 0.
			writer.writeLong(
				TipoAtendimento.class,
				(entity.getTipoAtendimento() != null) ? entity.getTipoAtendimento().getIdTipoAtendimento() : 0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 1711716507L;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getParentEntity() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
