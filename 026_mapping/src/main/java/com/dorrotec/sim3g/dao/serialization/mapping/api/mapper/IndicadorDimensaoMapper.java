/*
 * Stores IndicadorDimensao records as a description, a column, a long order and the key of the
 * related Indicador, with the reference last in both readOthers and write. getFields and
 * getIndexes list the same four names in that order. The creation methods yield either a full
 * entity or a lazy proxy carrying only the key, and that choice decides how the reference is read
 * and written.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorDimensaoLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;

public class IndicadorDimensaoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new IndicadorDimensao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new IndicadorDimensaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorDimensao real = (IndicadorDimensao)entity;
        return real;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorDimensao real = (IndicadorDimensao)entity;
        			real.setDescricao(reader.readString());
			real.setColuna(reader.readString());
			real.setOrdem(reader.readLong());
			// Because the reference is the final value, a lazy proxy ends the read by storing the
			// key, while a full entity ends it by resolving the Indicador through readObject.
			if (entity instanceof ILazy) {
				((IndicadorDimensaoLazy)real).setIndicador(reader.readLong());
			} else {
				real.setIndicador((Indicador)reader.readObject(Indicador.class));
			}

        
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
					"descricao",
					"coluna",
					"ordem",
					"indicador"
        };
    }

    public String[] getIndexes() {
        return new String[]{
					"descricao",
					"coluna",
					"ordem",
					"indicador"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException {
			IndicadorDimensao real = (IndicadorDimensao)entity;
			writer.writeString(real.getDescricao());
			writer.writeString(real.getColuna());
			writer.writeLong(real.getOrdem());
			// Lazy proxies write the key they already hold. Full entities write their Indicador's
			// key, or 0 when it is null, so an entity with no Indicador writes 0 as its last
			// value.
			if (entity instanceof IndicadorDimensaoLazy) {
				writer.writeLong(Indicador.class,((IndicadorDimensaoLazy)real).getIdIndicador());
			} else {
				writer.writeLong(Indicador.class,real.getIndicador() != null ? real.getIndicador().getIdIndicador() : 0);
			}
		}

		public long getSignature() {
			return 3996308682L;
		}

		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex() {
			return 0;
		}        
}
