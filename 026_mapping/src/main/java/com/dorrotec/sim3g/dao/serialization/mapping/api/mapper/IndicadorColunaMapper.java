/*
 * Maps IndicadorColuna records to storage as two strings, the key of an Indicador and a trailing
 * string, in the order listed by getFields and repeated by getIndexes. readOthers consumes values
 * in exactly the order write produces them, so the reference sits between tipo and valorSeVazio on
 * both sides. Lazy proxies keep the Indicador as its raw key, and full entities hold the loaded
 * object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorColunaLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;

public class IndicadorColunaMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new IndicadorColuna();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new IndicadorColunaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * read only casts the entity; every stored value is consumed in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorColuna real = (IndicadorColuna)entity;
        return real;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorColuna real = (IndicadorColuna)entity;
        			real.setColuna(reader.readString());
			real.setTipo(reader.readString());
			// The entity's runtime type picks the branch. A lazy proxy stores the long key, and
			// otherwise readObject resolves the Indicador. In both paths this slot is read before
			// valorSeVazio.
			if (entity instanceof ILazy) {
				((IndicadorColunaLazy)real).setIndicador(reader.readLong());
			} else {
				real.setIndicador((Indicador)reader.readObject(Indicador.class));
			}
			real.setValorSeVazio(reader.readString());

        
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
					"coluna",
					"tipo",
					"indicador",
					"valorSeVazio"
        };
    }

    public String[] getIndexes() {
        return new String[]{
					"coluna",
					"tipo",
					"indicador",
					"valorSeVazio"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException {
			IndicadorColuna real = (IndicadorColuna)entity;
			writer.writeString(real.getColuna());
			writer.writeString(real.getTipo());
			if (entity instanceof IndicadorColunaLazy) {
				writer.writeLong(Indicador.class,((IndicadorColunaLazy)real).getIdIndicador());
			} else {
				// With no Indicador set, 0 is written as the key, so the following valorSeVazio
				// string still lands in its expected position.
				writer.writeLong(Indicador.class,real.getIndicador() != null ? real.getIndicador().getIdIndicador() : 0);
			}
			writer.writeString(real.getValorSeVazio());
		}

		public long getSignature() {
			return 1168455213L;
		}

		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex() {
			return 0;
		}        
}
