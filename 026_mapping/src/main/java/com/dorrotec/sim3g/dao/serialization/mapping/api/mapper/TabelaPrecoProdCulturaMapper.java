/*
 * Maps TabelaPrecoProdCultura entities to and from the entity storage stream through the IMapper
 * contract. createInstance and createLazyInstance build an empty full or lazy object that carries
 * only its key. read adds nothing here, so readOthers fills every field: first the three
 * references, then quantidadeRecomendada and codigoERP, in the same order write emits them. Each
 * reference is stored as a long id, which the lazy subclass keeps as it is and a full object
 * resolves through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoProdCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;

public class TabelaPrecoProdCulturaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecoProdCultura();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecoProdCulturaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoProdCultura entity = (TabelaPrecoProdCultura) ipk;
		return entity;
	}

	/**
	 * Values must be consumed in write's order: tabelaPrecoProduto, cultura, nivelTecnologico,
	 * then the BigDecimal and the string. Swapping any two steps shifts every later value onto the
	 * wrong field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoProdCultura entity = (TabelaPrecoProdCultura) ipk;
		// A lazy instance takes only the raw long id, so the referenced entity is not loaded. A
		// full instance gets the object that readObject returns for that class.
		if (ipk instanceof ILazy)
			((TabelaPrecoProdCulturaLazy)entity).setTabelaPrecoProduto(reader.readLong());
		else
			entity.setTabelaPrecoProduto((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
		if (ipk instanceof ILazy)
			((TabelaPrecoProdCulturaLazy)entity).setCultura(reader.readLong());
		else
			entity.setCultura((Cultura) reader.readObject(Cultura.class));
		if (ipk instanceof ILazy)
			((TabelaPrecoProdCulturaLazy)entity).setNivelTecnologico(reader.readLong());
		else
			entity.setNivelTecnologico((NivelTecnologico) reader.readObject(NivelTecnologico.class));
		entity.setQuantidadeRecomendada(reader.readBigDecimal());
		entity.setCodigoERP(reader.readString());
		return entity;
	}

	/**
	 * Lists the persisted fields in the same order as readOthers and write handle them.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{"tabelaPrecoProduto","cultura","nivelTecnologico","quantidadeRecomendada","codigoERP"};
	}

	@Override
	public String[] getIndexes() {
		return new String[]{"tabelaPrecoProduto","cultura","nivelTecnologico","quantidadeRecomendada","codigoERP"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		
		// Fallback id written when nivelTecnologico is null; the other two references use the
		// literal 0 for the same case.
		long idPadrao = 0;
		TabelaPrecoProdCultura entity = (TabelaPrecoProdCultura) ipk;

		// Each reference becomes one long tagged with its class. A lazy entity writes the id it
		// already holds, and a full entity writes the referenced object's id, or 0 when the
		// reference is null. For example, a lazy entity with id 42 writes 42, and a full entity
		// with cultura null writes 0.
		if (entity instanceof TabelaPrecoProdCulturaLazy)
			writer.writeLong(TabelaPrecoProduto.class, ((TabelaPrecoProdCulturaLazy)entity).getIdTabelaPrecoProduto());
		else
			writer.writeLong(TabelaPrecoProduto.class, (entity.getTabelaPrecoProduto() != null) ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0);
		if (entity instanceof TabelaPrecoProdCulturaLazy)
			writer.writeLong(Cultura.class, ((TabelaPrecoProdCulturaLazy)entity).getIdCultura());
		else
			writer.writeLong(Cultura.class, (entity.getCultura() != null) ? entity.getCultura().getIdCultura() : 0);	
			if (entity instanceof TabelaPrecoProdCulturaLazy)
				writer.writeLong(NivelTecnologico.class, ((TabelaPrecoProdCulturaLazy)entity).getIdNivelTecnologico());
			else
				writer.writeLong(NivelTecnologico.class, (entity.getNivelTecnologico() != null) ? entity.getNivelTecnologico().getIdNivelTecnologico() : idPadrao);	
		
		// Plain values follow the three ids, matching the last two reads in readOthers.
		writer.writeBigDecimal(entity.getQuantidadeRecomendada());
		writer.writeString(entity.getCodigoERP());
	}

	public long getSignature() {
		return 4133219406L;
	}

	/**
	 * Returns null together with index 0, so this mapper names no parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
