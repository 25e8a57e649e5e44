/*
 * Converts TabelaKm records to and from the persistence layer's sequential reader and writer. The
 * reader and writer calls carry no field names, so values travel purely by position. write emits
 * two dates, the two range bounds, the active flag, the value and two reference ids in one fixed
 * order. read consumes nothing for this entity, so readOthers must take the whole record in that
 * same order. An eager entity gets its references loaded as full objects on read, while the lazy
 * variant keeps only their numeric ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaKmLazy;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class TabelaKmMapper implements IMapper {

	/**
	 * Builds an eager entity holding only its primary key; every other field is filled in later by
	 * readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaKm();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * In the lazy variant, references are held as raw ids rather than loaded objects, and that
	 * decides which branch readOthers and write take.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaKmLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is consumed in this phase for TabelaKm, so all of its stored values are left for
	 * readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaKm entity = (TabelaKm) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaKm entity = (TabelaKm) ipk;
			
			// The reads mirror write line for line; swapping two of them would put a value into
			// the wrong field and shift everything after it.
			entity.setDataFimVigencia(reader.readDate());
			entity.setDataInicioVigencia(reader.readDate());
			entity.setFaixaKmInicial(reader.readLong());
			entity.setFaixaKmFinal(reader.readLong());
			entity.setIdnAtivo(reader.readByte());
			entity.setValorKm(reader.readBigDecimal());
			// A lazy instance keeps only the TipoPavimentacao id, while an eager one gets the
			// referenced object through readObject.
			if (ipk instanceof ILazy) {
				((TabelaKmLazy) entity).setTipoPavimentacao(reader.readLong());
			}else{
				entity.setTipoPavimentacao((TipoPavimentacao) reader.readObject(TipoPavimentacao.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaKmLazy) entity).setTipoViagem(reader.readLong());
			}else{
				entity.setTipoViagem((TipoViagem) reader.readObject(TipoViagem.class));
			}		
			return entity;
	}
	
	/**
	 * The eight names appear in the same order in which write emits the values.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"dataFimVigencia",
				"dataInicioVigencia",
				"faixaKmInicial",
				"faixaKmFinal",
				"idnAtivo",
				"valorKm",
				"tipoPavimentacao",
				"tipoViagem"
		};
	}

	/**
	 * The list matches getFields exactly, so every stored field is also indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
				"dataFimVigencia",
				"dataInicioVigencia",
				"faixaKmInicial",
				"faixaKmFinal",
				"idnAtivo",
				"valorKm",
				"tipoPavimentacao",
				"tipoViagem"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaKm entity = (TabelaKm) ipk;
			
			writer.writeDate(entity.getDataFimVigencia());
			writer.writeDate(entity.getDataInicioVigencia());
			writer.writeLong(entity.getFaixaKmInicial());
			writer.writeLong(entity.getFaixaKmFinal());
			writer.writeByte(entity.getIdnAtivo());
			writer.writeBigDecimal(entity.getValorKm());
			if (entity instanceof TabelaKmLazy){
				
				writer.writeLong(TipoPavimentacao.class, ((TabelaKmLazy)entity).getIdTipoPavimentacao());
			}else{
				// When the eager entity has no TipoPavimentacao, 0 is written in its slot, so a
				// record with no reference still keeps the same layout.
				writer.writeLong(TipoPavimentacao.class,((entity.getTipoPavimentacao() != null) ? entity.getTipoPavimentacao().getIdTipoPavimentacao() : 0));
			}
			if (entity instanceof TabelaKmLazy){
				
				writer.writeLong(TipoViagem.class, ((TabelaKmLazy)entity).getIdTipoViagem());
			}else{
				// TipoViagem follows the same rule. For example, an eager entity whose TipoViagem
				// is null stores 0 here, and a lazy one writes whatever id it holds.
				writer.writeLong(TipoViagem.class,((entity.getTipoViagem() != null) ? entity.getTipoViagem().getIdTipoViagem() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 1920769113L;
	}

	/**
	 * No parent entity is declared, and the parent field index of 0 goes with that null.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
