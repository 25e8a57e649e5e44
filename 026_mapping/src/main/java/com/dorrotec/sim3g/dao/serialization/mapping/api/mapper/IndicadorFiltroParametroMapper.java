/*
 * Serializes IndicadorFiltroParametro records as a BigDecimal value, two strings, then the keys of
 * five related entities: IndicadorGraficoTabela, Usuario, Local, Indicador and Parceiro.
 * readOthers and write walk these eight values in the same order, matching getFields, and
 * getIndexes repeats that list. Each reference is stored as a long key; a lazy proxy keeps the
 * keys without loading objects, while a full entity receives resolved objects from readObject.
 * Adding or moving a reference means updating readOthers, write and both name arrays together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorFiltroParametroLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class IndicadorFiltroParametroMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new IndicadorFiltroParametro();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new IndicadorFiltroParametroLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * read only casts the entity; all stored values are consumed in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorFiltroParametro real = (IndicadorFiltroParametro)entity;
        return real;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey entity) throws PersistenceException {
        IndicadorFiltroParametro real = (IndicadorFiltroParametro)entity;
        			// The three scalar values come first, so the five reference reads begin only
        			// after valor, chave and sglOperacao are consumed.
        			real.setValor(reader.readBigDecimal());
			real.setChave(reader.readString());
			real.setSglOperacao(reader.readString());
			// Each of the five blocks repeats the same test. A lazy proxy receives the key through
			// its long setter and no related entity is loaded; otherwise readObject returns the
			// object for that class.
			if (entity instanceof ILazy) {
				((IndicadorFiltroParametroLazy)real).setIndicadorGraficoTabela(reader.readLong());
			} else {
				real.setIndicadorGraficoTabela((IndicadorGraficoTabela)reader.readObject(IndicadorGraficoTabela.class));
			}
			if (entity instanceof ILazy) {
				((IndicadorFiltroParametroLazy)real).setUsuario(reader.readLong());
			} else {
				real.setUsuario((Usuario)reader.readObject(Usuario.class));
			}
			if (entity instanceof ILazy) {
				((IndicadorFiltroParametroLazy)real).setLocal(reader.readLong());
			} else {
				real.setLocal((Local)reader.readObject(Local.class));
			}
			if (entity instanceof ILazy) {
				((IndicadorFiltroParametroLazy)real).setIndicador(reader.readLong());
			} else {
				real.setIndicador((Indicador)reader.readObject(Indicador.class));
			}
			if (entity instanceof ILazy) {
				((IndicadorFiltroParametroLazy)real).setParceiro(reader.readLong());
			} else {
				real.setParceiro((Parceiro)reader.readObject(Parceiro.class));
			}

        
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
					"valor",
					"chave",
					"sglOperacao",
					"indicadorGraficoTabela",
					"usuario",
					"local",
					"indicador",
					"parceiro"
        };
    }

    public String[] getIndexes() {
        return new String[]{
					"valor",
					"chave",
					"sglOperacao",
					"indicadorGraficoTabela",
					"usuario",
					"local",
					"indicador",
					"parceiro"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey entity) throws PersistenceException {
			IndicadorFiltroParametro real = (IndicadorFiltroParametro)entity;
			// Write order must match readOthers: the scalars first, then the references in the
			// sequence IndicadorGraficoTabela, Usuario, Local, Indicador, Parceiro.
			writer.writeBigDecimal(real.getValor());
			writer.writeString(real.getChave());
			writer.writeString(real.getSglOperacao());
			// A lazy proxy passes along the key it already holds, so the related objects are not
			// needed to write it.
			if (entity instanceof IndicadorFiltroParametroLazy) {
				writer.writeLong(IndicadorGraficoTabela.class,((IndicadorFiltroParametroLazy)real).getIdIndicadorGraficoTabela());
			} else {
				// A null reference is written as key 0. For example, a filter with only an
				// Indicador set writes 0, 0, 0, then the Indicador's key, then 0.
				writer.writeLong(IndicadorGraficoTabela.class,real.getIndicadorGraficoTabela() != null ? real.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela() : 0);
			}
			if (entity instanceof IndicadorFiltroParametroLazy) {
				writer.writeLong(Usuario.class,((IndicadorFiltroParametroLazy)real).getIdUsuario());
			} else {
				writer.writeLong(Usuario.class,real.getUsuario() != null ? real.getUsuario().getIdUsuario() : 0);
			}
			if (entity instanceof IndicadorFiltroParametroLazy) {
				writer.writeLong(Local.class,((IndicadorFiltroParametroLazy)real).getIdLocal());
			} else {
				writer.writeLong(Local.class,real.getLocal() != null ? real.getLocal().getIdLocal() : 0);
			}
			if (entity instanceof IndicadorFiltroParametroLazy) {
				writer.writeLong(Indicador.class,((IndicadorFiltroParametroLazy)real).getIdIndicador());
			} else {
				writer.writeLong(Indicador.class,real.getIndicador() != null ? real.getIndicador().getIdIndicador() : 0);
			}
			if (entity instanceof IndicadorFiltroParametroLazy) {
				writer.writeLong(Parceiro.class,((IndicadorFiltroParametroLazy)real).getIdParceiro());
			} else {
				writer.writeLong(Parceiro.class,real.getParceiro() != null ? real.getParceiro().getIdParceiro() : 0);
			}
		}

		public long getSignature() {
			return 2878171254L;
		}

		/**
		 * No parent entity is declared, and the parent field index is 0.
		 */
		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex() {
			return 0;
		}        
}
