/*
 * Converts CampDescRegra records to and from the storage stream. write emits four byte flags, then
 * the produto, campanhaDesconto and embalagem references as long ids, then five BigDecimals. read
 * consumes the four flags and readOthers consumes the rest, so read must run before readOthers on
 * the same reader for the positions to line up. Full entities receive the objects returned by
 * reader.readObject and have null references written as 0, while lazy entities carry the raw ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescRegraLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescRegra;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampDescRegraMapper implements IMapper  {

	/**
	 * Creates the full entity with just its key; flags, references and decimals are filled by read
	 * and then readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescRegra();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, so readOthers stores the three references as ids.
	 */
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CampDescRegraLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only the four byte flags, in the same order write emits them; unlike the other values,
	 * they are taken here rather than in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescRegra entity = (CampDescRegra)ipk;
		entity.setIdnDescontoEditavel(reader.readByte()); 
		entity.setIdnPrecoEditavel(reader.readByte()); 
		entity.setIdnQuantidadeEditavel(reader.readByte()); 
		entity.setIdnPermiteRepetirCampanha(reader.readByte()); 
		return entity;
	}

	/**
	 * Continues where read stopped: three references followed by five decimals.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescRegra entity = (CampDescRegra)ipk;
		
		// lazy entities keep only the referenced id
		if (ipk instanceof ILazy) {
			((CampDescRegraLazy)entity).setProduto(reader.readLong()); 
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class)); 
		}
		if (ipk instanceof ILazy) {
			((CampDescRegraLazy)entity).setCampanhaDesconto(reader.readLong()); 
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		
		// Embalagem is the third reference, after produto and campanhaDesconto, matching the order
		// in write.
		if (ipk instanceof ILazy) {
			((CampDescRegraLazy)entity).setEmbalagem(reader.readLong()); 
		} else {
			entity.setEmbalagem((Embalagem)reader.readObject(Embalagem.class)); 
		}
		// Five decimals in the order write emits them: quantidadeMinima, faixaQuantidadeMinima,
		// faixaQuantidadeMaxima, percentual, preco.
		entity.setQuantidadeMinima(reader.readBigDecimal()); 
		entity.setFaixaQuantidadeMinima(reader.readBigDecimal()); 
		entity.setFaixaQuantidadeMaxima(reader.readBigDecimal()); 
		entity.setPercentual(reader.readBigDecimal()); 
		entity.setPreco(reader.readBigDecimal()); 
		return entity;
	}

	/**
	 * Twelve names in stream order: indexes 0 to 3 are the flags, 4 to 6 the references and 7 to
	 * 11 the decimals. getIndexes returns the same list.
	 */
	public String[] getFields() throws PersistenceException {
		
		String[] fields = new String[12];
		fields[0] = "idnDescontoEditavel";
		fields[1] = "idnPrecoEditavel";
		fields[2] = "idnQuantidadeEditavel";
		fields[3] = "idnPermiteRepetirCampanha";		
		
		fields[4] = "produto";
		fields[5] = "campanhaDesconto";
		fields[6] = "embalagem";
		
		fields[7] = "quantidadeMinima";
		fields[8] = "faixaQuantidadeMinima";
		fields[9] = "faixaQuantidadeMaxima";
		fields[10] = "percentual";
		fields[11] = "preco";
		
		return fields;
	}

	public String[] getIndexes() {
		String[] indexes = new String[12];
		indexes[0] = "idnDescontoEditavel";
		indexes[1] = "idnPrecoEditavel";
		indexes[2] = "idnQuantidadeEditavel";
		indexes[3] = "idnPermiteRepetirCampanha";
		indexes[4] = "produto";
		indexes[5] = "campanhaDesconto";
		indexes[6] = "embalagem";
		indexes[7] = "quantidadeMinima";
		indexes[8] = "faixaQuantidadeMinima";
		indexes[9] = "faixaQuantidadeMaxima";
		indexes[10] = "percentual";
		indexes[11] = "preco";
		
		return indexes;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Used for null references on full entities; an entity with no embalagem writes 0 as its
		// seventh value.
		long defaultId = 0;
		CampDescRegra entity = (CampDescRegra)ipk;
		// Flags go first because read, which runs before readOthers, expects them at the start of
		// the record.
		writer.writeByte(entity.getIdnDescontoEditavel());
		writer.writeByte(entity.getIdnPrecoEditavel());
		writer.writeByte(entity.getIdnQuantidadeEditavel());
		writer.writeByte(entity.getIdnPermiteRepetirCampanha());
		
		// lazy entities keep only the referenced id
		if (entity instanceof CampDescRegraLazy) {
			writer.writeLong(Produto.class, ((CampDescRegraLazy)entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : defaultId);
		}

		if (entity instanceof CampDescRegraLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescRegraLazy)entity).getIdCampanhaDesconto());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : defaultId);
		}

		if (entity instanceof CampDescRegraLazy) {
			writer.writeLong(Embalagem.class, ((CampDescRegraLazy)entity).getIdEmbalagem());
		} else {
			writer.writeLong(Embalagem.class, entity.getEmbalagem() != null ? entity.getEmbalagem().getIdEmbalagem() : defaultId);
		}
		
		// Decimals are written after the three ids, where readOthers looks for them.
		writer.writeBigDecimal(entity.getQuantidadeMinima());
		writer.writeBigDecimal(entity.getFaixaQuantidadeMinima());
		writer.writeBigDecimal(entity.getFaixaQuantidadeMaxima());
		writer.writeBigDecimal(entity.getPercentual());
		writer.writeBigDecimal(entity.getPreco());
	}

	public long getSignature() {
		return 3528345084L;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0.
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
