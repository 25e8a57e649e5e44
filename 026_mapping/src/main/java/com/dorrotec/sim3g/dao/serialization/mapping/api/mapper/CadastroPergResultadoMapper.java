/*
 * Converts CadastroPergResultado entities to and from the persistence framework's sequential
 * entity stream. The stream order is the valor string, the CadastroResultado id, the
 * CadastroPergunta id, then the child CadastroPergResulOpcao list, and readOthers, write and
 * getFields all follow it. Lazy instances carry the two references as plain ids, full ones as
 * objects from readObject. These records are also read as children: CadastroResultadoMapper and
 * CadastroPerguntaMapper load them through the cadastroResultado and cadastroPergunta fields named
 * here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CadastroPergResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.CadastroPergResultado;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

/**
 * CadastroPergResultadoMapper
 */

public class CadastroPergResultadoMapper implements IMapper {

	/**
	 * Create an Instance of CadastroPergResultado
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CadastroPergResultado();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CadastroPergResultado
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CadastroPergResultadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CadastroPergResultado
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only casts; every stored value is restored by readOthers.
		CadastroPergResultado entity = (CadastroPergResultado) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CadastroPergResultado
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResultado entity = (CadastroPergResultado) ipk;
		// Reads are positional, so valor must come first because write emits it first, and there
		// is no field name to realign a changed order.
		entity.setValor(reader.readString());
		if (ipk instanceof ILazy)
			((CadastroPergResultadoLazy) entity).setCadastroResultado(reader.readLong());
		else
			entity.setCadastroResultado((CadastroResultado) reader.readObject(CadastroResultado.class));
		// Same lazy test as above: a lazy entity gets only the CadastroPergunta id, and a full one
		// gets the loaded object.
		if (ipk instanceof ILazy)
			((CadastroPergResultadoLazy) entity).setCadastroPergunta(reader.readLong());
		else
			entity.setCadastroPergunta((CadastroPergunta) reader.readObject(CadastroPergunta.class));
		// Children link back through their cadastroPergResultado field, as listed in
		// CadastroPergResulOpcaoMapper.
		entity.setCadastroPergResultOpcList(reader.readOneToManyList(ipk, CadastroPergResulOpcao.class,
			"cadastroPergResultado"));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"valor", "cadastroResultado", "cadastroPergunta", "cadastroPergResultOpcList"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// The child list is the one field left out of the indexes.
		return new String[] {

			"valor", "cadastroResultado", "cadastroPergunta"
		};
	}

	/**
	 * Write method for CadastroPergResultado
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CadastroPergResultado entity = (CadastroPergResultado) ipk;

		writer.writeString(entity.getValor());
		// For a full entity, a missing CadastroResultado becomes id 0; one with id 5 writes 5.
		if (entity instanceof CadastroPergResultadoLazy)
			writer.writeLong(CadastroResultado.class, ((CadastroPergResultadoLazy) entity).getIdCadastroResultado());
		else
			writer.writeLong(CadastroResultado.class,
				(entity.getCadastroResultado() != null ? entity.getCadastroResultado().getIdCadastroResultado() : 0));
		if (entity instanceof CadastroPergResultadoLazy)
			writer.writeLong(CadastroPergunta.class, ((CadastroPergResultadoLazy) entity).getIdCadastroPergunta());
		else
			writer.writeLong(CadastroPergunta.class,
				(entity.getCadastroPergunta() != null ? entity.getCadastroPergunta().getIdCadastroPergunta() : 0));
		// The list goes last, after both ids, mirroring readOthers.
		writer.writeOneToManyList(ipk, entity.getCadastroPergResultOpcList(), CadastroPergResulOpcao.class,
			"cadastroPergResultado");
	}

	/**
	 * @return CadastroPergResultado signature
	 */
	public long getSignature() {
		return 1999904654L;
	}

	/**
	 * @return CadastroPergResultado parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared, and the parent field index is 0 accordingly.
		return null;
	}

	/**
	 * @return CadastroPergResultado parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
