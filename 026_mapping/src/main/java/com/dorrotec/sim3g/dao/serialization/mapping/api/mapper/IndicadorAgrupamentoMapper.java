/*
 * Serializes IndicadorAgrupamento records as an Indicador reference, a column string and a long
 * order value, read back in the same sequence they are written. The reference is stored as the
 * Indicador's key. Both read and write branch on whether the entity is a lazy proxy, which keeps
 * the raw key instead of a loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorAgrupamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;

public class IndicadorAgrupamentoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new IndicadorAgrupamento();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new IndicadorAgrupamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorAgrupamento real = (IndicadorAgrupamento)entity;
        return real;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorAgrupamento real = (IndicadorAgrupamento)entity;
        // A lazy proxy gets only the stored key through its long setter, while a full entity gets
        // the object that readObject resolves for Indicador.
        if (entity instanceof ILazy) {
				((IndicadorAgrupamentoLazy)real).setIndicador(reader.readLong());
			} else {
				real.setIndicador((Indicador)reader.readObject(Indicador.class));
			}
			real.setColuna(reader.readString());
			real.setOrdem(reader.readLong());

        
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
					"indicador",
					"coluna",
					"ordem"
        };
    }

    public String[] getIndexes() {
        return new String[]{
					"indicador",
					"coluna",
					"ordem"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException {
			IndicadorAgrupamento real = (IndicadorAgrupamento)entity;
			// A lazy proxy writes the key it already holds without touching any Indicador object.
			if (entity instanceof IndicadorAgrupamentoLazy) {
				writer.writeLong(Indicador.class,((IndicadorAgrupamentoLazy)real).getIdIndicador());
			} else {
				// A missing Indicador is written as key 0, so an unlinked row stores 0 and the
				// coluna and ordem values that follow keep their positions.
				writer.writeLong(Indicador.class,real.getIndicador() != null ? real.getIndicador().getIdIndicador() : 0);
			}
			writer.writeString(real.getColuna());
			writer.writeLong(real.getOrdem());
		}

		public long getSignature() {
			return 928765029L;
		}

		/**
		 * No parent entity is declared, which is why getParentFieldIndex returns 0.
		 */
		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex() {
			return 0;
		}        
}
