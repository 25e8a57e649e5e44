/*
 * Converts CadastroResultado entities to and from the persistence framework's sequential entity
 * stream. A record is just the Cadastro id followed by the child CadastroPergResultado list, whose
 * rows point back through their cadastroResultado field. readOthers reads in the order write
 * emits. Lazy instances keep the Cadastro reference as an id rather than as a loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

/**
 * CadastroResultadoMapper
 */

public class CadastroResultadoMapper implements IMapper {

	/**
	 * Create an Instance of CadastroResultado
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CadastroResultado();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CadastroResultado
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CadastroResultadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CadastroResultado
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts; the Cadastro reference and the child list are read in readOthers.
		CadastroResultado entity = (CadastroResultado) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CadastroResultado
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CadastroResultado entity = (CadastroResultado) ipk;
		// The lazy branch stores the raw id from the stream; the full branch lets readObject
		// supply the Cadastro.
		if (ipk instanceof ILazy)
			((CadastroResultadoLazy) entity).setCadastro(reader.readLong());
		else
			entity.setCadastro((Cadastro) reader.readObject(Cadastro.class));
		// Read second because write emits the list after the Cadastro id.
		entity.setCadastroPergResultadoList(reader.readOneToManyList(ipk, CadastroPergResultado.class, "cadastroResultado"));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"cadastro", "cadastroPergResultadoList"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// Only the Cadastro reference is indexed; the child list is not.
		return new String[] {

			"cadastro"
		};
	}

	/**
	 * Write method for CadastroResultado
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CadastroResultado entity = (CadastroResultado) ipk;

		// A full entity with no Cadastro writes 0; a Cadastro with id 9 writes 9.
		if (entity instanceof CadastroResultadoLazy)
			writer.writeLong(Cadastro.class, ((CadastroResultadoLazy) entity).getIdCadastro());
		else
			writer.writeLong(Cadastro.class, (entity.getCadastro() != null ? entity.getCadastro().getIdCadastro() : 0));
		writer.writeOneToManyList(ipk, entity.getCadastroPergResultadoList(), CadastroPergResultado.class,
			"cadastroResultado");
	}

	/**
	 * @return CadastroResultado signature
	 */
	public long getSignature() {
		return 1796787001L;
	}

	/**
	 * @return CadastroResultado parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared, so the parent field index stays 0.
		return null;
	}

	/**
	 * @return CadastroResultado parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
