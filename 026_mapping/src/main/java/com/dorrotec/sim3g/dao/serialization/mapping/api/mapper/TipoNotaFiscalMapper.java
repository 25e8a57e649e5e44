/*
 * Reads and writes a TipoNotaFiscal entity on the entity stream. createInstance and
 * createLazyInstance build an empty full or lazy object that carries only the key. read fills the
 * active flag, and readOthers fills the two strings and the two one-to-many lists. write emits the
 * same values in that same order, so the three methods must change together. getFields follows
 * that order, while getIndexes names only the three scalar fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class TipoNotaFiscalMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoNotaFiscal();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoNotaFiscalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes only the first value written, the active byte. The other values are left for
	 * readOthers, which must then run on the same reader.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoNotaFiscal entity = (TipoNotaFiscal) ipk;
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoNotaFiscal entity = (TipoNotaFiscal) ipk;
		entity.setDescricao(reader.readString());
		entity.setSglTipoNotaFiscal(reader.readString());
		// Both lists are linked back to this entity through the child field named
		// "tipoNotaFiscal", the same name that write passes to writeOneToManyList.
		entity.setNotaFiscalList(reader.readOneToManyList(ipk, NotaFiscal.class, "tipoNotaFiscal"));
		entity.setNotaFiscalProdutoList(reader.readOneToManyList(ipk, NotaFiscalProduto.class, "tipoNotaFiscal"));
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"idnAtivo",
							 "descricao",
							 "sglTipoNotaFiscal",
							 "notaFiscalList",
							 "notaFiscalProdutoList"};
	}

	public String[] getIndexes() {
		return new String[] {"idnAtivo",
							 "descricao",
							 "sglTipoNotaFiscal"};
	}

	/**
	 * The write order is byte, string, string, list, list, which must equal read followed by
	 * readOthers. A field inserted anywhere here shifts every later read.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoNotaFiscal entity = (TipoNotaFiscal) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoNotaFiscal());

		//seta esse tipo de notaFiscal nas notaFiscais
		writer.writeOneToManyList(ipk, entity.getNotaFiscalList(), NotaFiscal.class, "tipoNotaFiscal");
		//seta esse tipo de notaFiscal nos notaFiscalProdutos
		writer.writeOneToManyList(ipk, entity.getNotaFiscalProdutoList(), NotaFiscalProduto.class, "tipoNotaFiscal");
	}

	public long getSignature() {
		return 400268693;
	}

}
