/*
 * Converts CampBrindeMovimento entities to and from the persistence framework's sequential entity
 * stream. Each record holds, in order, the CampBrindeRegra, Parceiro and Pedido ids, the two
 * BigDecimal values valor and quantidadeBrindes, and finally the CampBrindeProduto id. readOthers,
 * write, getFields and getIndexes all use this order, and there are no child lists. Lazy instances
 * keep the four references as plain ids. Full instances get the referenced objects from readObject
 * and write 0 for any reference that is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampBrindeMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.CampBrindeMovimento;
import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;

/**
 * CampBrindeMovimentoMapper
 */

public class CampBrindeMovimentoMapper implements IMapper {

	/**
	 * Create an Instance of CampBrindeMovimento
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampBrindeMovimento();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Create a Lazy Instance of CampBrindeMovimento
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampBrindeMovimentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Read method for CampBrindeMovimento
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Casts only; all six values are read in readOthers.
		CampBrindeMovimento entity = (CampBrindeMovimento) ipk;
		return entity;
	}

	/**
	 * Read of others fields of CampBrindeMovimento
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampBrindeMovimento entity = (CampBrindeMovimento) ipk;
		// Each reference read repeats the lazy test: a lazy instance stores the id, and a full one
		// stores the object from readObject.
		if (ipk instanceof ILazy)
			((CampBrindeMovimentoLazy) entity).setCampBrindeRegra(reader.readLong());
		else
			entity.setCampBrindeRegra((CampBrindeRegra) reader.readObject(CampBrindeRegra.class));
		if (ipk instanceof ILazy)
			((CampBrindeMovimentoLazy) entity).setParceiro(reader.readLong());
		else
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		if (ipk instanceof ILazy)
			((CampBrindeMovimentoLazy) entity).setPedido(reader.readLong());
		else
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		// The two BigDecimal values sit between the Pedido and CampBrindeProduto references in the
		// stream, so their reads must stay between those two reference reads.
		entity.setValor(reader.readBigDecimal(true));
		entity.setQuantidadeBrindes(reader.readBigDecimal(true));
		// The product reference comes last in the stream, after the decimals, matching write.
		if (ipk instanceof ILazy)
			((CampBrindeMovimentoLazy) entity).setCampBrindeProduto(reader.readLong());
		else
			entity.setCampBrindeProduto((CampBrindeProduto) reader.readObject(CampBrindeProduto.class));
		return entity;
	}

	/**
	 * @return String array with fields
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {

			"campBrindeRegra", "parceiro", "pedido", "valor", "quantidadeBrindes", "campBrindeProduto"
		};
	}

	/**
	 * @return String array with field indexes
	 */
	public String[] getIndexes() {
		// Every field is indexed, so this list equals getFields.
		return new String[] {

			"campBrindeRegra", "parceiro", "pedido", "valor", "quantidadeBrindes", "campBrindeProduto"
		};
	}

	/**
	 * Write method for CampBrindeMovimento
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampBrindeMovimento entity = (CampBrindeMovimento) ipk;

		// For a full entity with no CampBrindeRegra the written id is 0; one with id 4 writes 4.
		// The same rule covers each reference below.
		if (entity instanceof CampBrindeMovimentoLazy)
			writer.writeLong(CampBrindeRegra.class, ((CampBrindeMovimentoLazy) entity).getIdCampBrindeRegra());
		else
			writer.writeLong(CampBrindeRegra.class,
				(entity.getCampBrindeRegra() != null ? entity.getCampBrindeRegra().getIdCampBrindeRegra() : 0));
		if (entity instanceof CampBrindeMovimentoLazy)
			writer.writeLong(Parceiro.class, ((CampBrindeMovimentoLazy) entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
		if (entity instanceof CampBrindeMovimentoLazy)
			writer.writeLong(Pedido.class, ((CampBrindeMovimentoLazy) entity).getIdPedido());
		else
			writer.writeLong(Pedido.class, (entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0));
		// The decimals are written between the Pedido id and the CampBrindeProduto id, the slot
		// readOthers reads them from.
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getQuantidadeBrindes());
		if (entity instanceof CampBrindeMovimentoLazy)
			writer.writeLong(CampBrindeProduto.class, ((CampBrindeMovimentoLazy) entity).getIdCampBrindeProduto());
		else
			writer.writeLong(CampBrindeProduto.class,
				(entity.getCampBrindeProduto() != null ? entity.getCampBrindeProduto().getIdCampBrindeProduto() : 0));
	}

	/**
	 * @return CampBrindeMovimento signature
	 */
	public long getSignature() {
		return 1662418667L;
	}

	/**
	 * @return CampBrindeMovimento parent entity
	 */
	public Class getParentEntity() {
		// No parent entity is declared, and the parent field index is 0 to match.
		return null;
	}

	/**
	 * @return CampBrindeMovimento parent entity field index
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
