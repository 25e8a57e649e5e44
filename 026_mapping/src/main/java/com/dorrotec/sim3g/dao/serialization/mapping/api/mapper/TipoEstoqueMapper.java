/*
 * Maps TipoEstoque entities to and from the sequential entity storage format. createInstance and
 * createLazyInstance build empty full or lazy objects carrying only the key. write emits the seven
 * fields in one fixed order, and readOthers must consume them in exactly that order, because read
 * takes nothing from the reader. getFields names the stored fields in write order, and getIndexes
 * repeats them without the estoqueList collection.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEstoqueLazy;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class TipoEstoqueMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoEstoque();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoEstoqueLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Reads no values, so the reader stays where it is and readOthers starts at descricao.
		final TipoEstoque entity = (TipoEstoque) ipk;

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoEstoque entity = (TipoEstoque) ipk;
	    entity.setDescricao(reader.readString());
	    entity.setSglTipoEstoque(reader.readString());
	    entity.setIdnAtivo(reader.readByte());
	    entity.setIdnDisponivelParaPedido(reader.readByte());
	    entity.setOrdem(reader.readLong());
	    // Estoque children are linked back through the "tipoEstoque" field name, and write passes
	    // that same name, so the two must change together.
	    entity.setEstoqueList(reader.readOneToManyList(ipk, Estoque.class, "tipoEstoque"));
	    entity.setCodigoERP(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "sglTipoEstoque", "idnAtivo", "idnDisponivelParaPedido", "ordem", "estoqueList", "codigoERP" };
	}
	
	public String[] getIndexes() {
		return new String[] { "descricao", "sglTipoEstoque", "idnAtivo", "idnDisponivelParaPedido", "ordem", "codigoERP" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Throws ClassCastException unless ipk is a TipoEstoque; the write order below must stay
		// in step with readOthers.
		final TipoEstoque entity= (TipoEstoque) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoEstoque());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnDisponivelParaPedido());
		writer.writeLong(entity.getOrdem());
		writer.writeOneToManyList(ipk, entity.getEstoqueList(), Estoque.class, "tipoEstoque");
		writer.writeString(entity.getCodigoERP());

	}

	@Override
	public long getSignature() {
		// The constant fits in an int and is widened to long on return.
		return 1054170283;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
