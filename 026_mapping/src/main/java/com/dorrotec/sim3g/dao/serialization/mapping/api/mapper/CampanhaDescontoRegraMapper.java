/*
 * Serializes a CampanhaDescontoRegra as a flag byte, two reference ids (produto and
 * campanhaDesconto) and four BigDecimal values. write emits them in that order. read takes only
 * idnDescontoEditavel, and readOthers takes the remaining six values. A lazy instance holds the
 * produto and campanhaDesconto references as raw long ids, while an eager one receives objects
 * from readObject. getFields and getIndexes return the same seven names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoRegraLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRegra;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampanhaDescontoRegraMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDescontoRegra();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoRegraLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDescontoRegra entity = (CampanhaDescontoRegra) ipk;

		// The first pass stops after this single byte, so readOthers starts at the produto id.
		entity.setIdnDescontoEditavel(reader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDescontoRegra entity = (CampanhaDescontoRegra) ipk;

		// Each branch consumes one value, which keeps the following campanhaDesconto read aligned
		// with write's order.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRegraLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRegraLazy) entity)
					.setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader
					.readObject(CampanhaDesconto.class));
		}
		// The four BigDecimal values come after both references and are read in the same order
		// write emits them. Reordering them on only one side would shift every later value into
		// the wrong field.
		entity.setQuantiadeMinima(reader.readBigDecimal());
		entity.setFaixaQuantiadeMinima(reader.readBigDecimal());
		entity.setFaixaQuantiadeMaxima(reader.readBigDecimal());
		entity.setPercentual(reader.readBigDecimal());

		return entity;
	}

	/**
	 * The index list below is identical to this one, so every field, including the BigDecimal
	 * ranges, is indexed.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnDescontoEditavel", "produto",
				"campanhaDesconto", "quantiadeMinima", "faixaQuantiadeMinima",
				"faixaQuantiadeMaxima", "percentual" };
	}

	public String[] getIndexes() {
		return new String[] { "idnDescontoEditavel", "produto",
				"campanhaDesconto", "quantiadeMinima", "faixaQuantiadeMinima",
				"faixaQuantiadeMaxima", "percentual" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This is the id written when an eager instance has no CampanhaDesconto. The produto
		// branch writes a literal 0 for the same case.
		long defaultId = 0L;
		CampanhaDescontoRegra entity = (CampanhaDescontoRegra) ipk;

		writer.writeByte(entity.getIdnDescontoEditavel());
		if (entity instanceof CampanhaDescontoRegraLazy) {
			writer.writeLong(Produto.class,
					((CampanhaDescontoRegraLazy) entity).getIdProduto());
		} else {
			// A null produto is written as 0. For example, a rule whose Produto has id 15 writes
			// 15, and a rule with no Produto writes 0.
			writer.writeLong(Produto.class,
					entity.getProduto() != null ? entity.getProduto()
							.getIdProduto() : 0);
		}
		if (entity instanceof CampanhaDescontoRegraLazy) {
			writer.writeLong(CampanhaDesconto.class,
					((CampanhaDescontoRegraLazy) entity)
							.getIdCampanhaDesconto());
		} else {
			writer.writeLong(
					CampanhaDesconto.class,
					entity.getCampanhaDesconto() != null ? entity
							.getCampanhaDesconto().getIdCampanhaDesconto()
							: defaultId);
		}
		// These four values are written after the two ids, matching the order readOthers reads
		// them.
		writer.writeBigDecimal(entity.getQuantiadeMinima());
		writer.writeBigDecimal(entity.getFaixaQuantiadeMinima());
		writer.writeBigDecimal(entity.getFaixaQuantiadeMaxima());
		writer.writeBigDecimal(entity.getPercentual());

	}

	public long getSignature() {
		return 455101168;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
