/*
 * Reads and writes CentroCusto records: descricao, idnAtivo, two one-to-many lists, codigo, a
 * centroCustoSuperior reference, nivel and codigoerp. read handles the first four fields and
 * readOthers the last four. write emits all eight in that same sequence, which getFields mirrors,
 * so the three must change together. centroCustoSuperior has this entity's own type: a lazy
 * instance keeps just its id, while a full one receives the object from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CentroCustoLazy;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CentroCustoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CentroCusto();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CentroCustoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CentroCusto entity = (CentroCusto)ipk;
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		// Each list is read for this entity using the child class and the name "centroCusto";
		// pedidoList is filled with Produto entities, not a pedido type.
		entity.setPedidoList(reader.readOneToManyList(ipk, Produto.class, "centroCusto"));
		entity.setNotaFiscalList(reader.readOneToManyList(ipk, NotaFiscal.class, "centroCusto"));
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CentroCusto entity = (CentroCusto)ipk;
		entity.setCodigo(reader.readString());
		// Only the parent reference branches on laziness; codigo before it and nivel after it are
		// read the same way for both kinds.
		if(ipk instanceof ILazy)
			((CentroCustoLazy) entity).setCentroCustoSuperior(reader.readLong());
		else{
			entity.setCentroCustoSuperior((CentroCusto)reader.readObject(CentroCusto.class));
		}

		entity.setNivel(reader.readLong());
		entity.setCodigoerp(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[] {"descricao", "idnAtivo", "pedidoList", "notaFiscalList", "codigo", "centroCustoSuperior", "nivel", "codigoerp"};
	}

	@Override
	public String[] getIndexes() {
		// The two lists are left out; every other field named in getFields is indexed.
		return new String[]{"descricao", "idnAtivo", "codigo", "centroCustoSuperior", "nivel", "codigoerp"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		CentroCusto entity = (CentroCusto)ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		// Lists are written in the slots read consumes them, after idnAtivo and before codigo.
		writer.writeOneToManyList(ipk, entity.getPedidoList(), Produto.class, "centroCusto");
		writer.writeOneToManyList(ipk, entity.getNotaFiscalList(), NotaFiscal.class, "centroCusto");
		writer.writeString(entity.getCodigo());
		if(entity instanceof CentroCustoLazy)
			writer.writeLong(CentroCusto.class, ((CentroCustoLazy) entity).getIdCentroCustoSuperior());
		else{
			// A record without centroCustoSuperior writes 0 here, keeping nivel and codigoerp in
			// the positions readOthers expects.
			writer.writeLong(CentroCusto.class, (entity.getCentroCustoSuperior()!= null)?entity.getCentroCustoSuperior().getIdCentroCusto(): 0L);
		}
		writer.writeLong(entity.getNivel());
		writer.writeString(entity.getCodigoerp());
	}

	public long getSignature() {
		return 1838161180L;
	}
	
	@Override
	public int getParentFieldIndex() {
	return 0;
	}

	@Override
	public Class getParentEntity() {
	return null;
	}

}
