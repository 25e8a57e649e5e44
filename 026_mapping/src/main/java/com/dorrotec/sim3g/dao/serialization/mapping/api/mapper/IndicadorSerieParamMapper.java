/*
 * Converts an IndicadorSerieParam, a record holding only an IndicadorSerie and an
 * IndicadorParametro reference, to and from the entity streams, storing each reference as a long
 * id. readOthers and write handle the IndicadorSerie reference first and the IndicadorParametro
 * second. Because the reader methods take no field name, the two sides are matched only by that
 * order. IndicadorSerieMapper.read fills its parameter list with these records through
 * readOneToManyList, keyed by the field name "indicadorSerie", which is the first field here.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorSerieParamLazy;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;

public class IndicadorSerieParamMapper implements IMapper {
		public static final long SIGNATURE = 224804175L;

		public IPrimaryKey createInstance(long pk) {
			IPrimaryKey ipk = new IndicadorSerieParam();
			ipk.setPK(pk);
			return ipk;
		}

		public ILazy createLazyInstance(long pk) {
			ILazy iLazy = new IndicadorSerieParamLazy();
			iLazy.setPK(pk);
			return iLazy;
		}

		/**
		 * read adds nothing to the keyed instance; both references come from readOthers.
		 */
		public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerieParam entity = (IndicadorSerieParam) ipk;
			return entity;
		}

		public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerieParam entity = (IndicadorSerieParam) ipk;

			// A lazy instance gets only the IndicadorSerie id through readLong, while a full
			// instance gets the object from readObject.
			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorSerieParamLazy) entity).setIndicadorSerie(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicadorSerie((IndicadorSerie) reader.readObject(IndicadorSerie.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorSerieParamLazy) entity).setIndicadorParametro(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicadorParametro((IndicadorParametro) reader.readObject(IndicadorParametro.class));
			}

			return entity;
		}

		public String[] getFields() throws PersistenceException {
			return new String[]  { "indicadorSerie", "indicadorParametro" };
		}

		public String[] getIndexes() {
			return new String[]  { "indicadorSerie", "indicadorParametro" };
		}

		public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerieParam entity = (IndicadorSerieParam) ipk;

			// The lazy object already holds the id and writes it as is. A full entity writes its
			// IndicadorSerie's id, or 0 when no series is set: series id 5 gives 5, and a null
			// series gives 0.
			if (entity instanceof IndicadorSerieParamLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(IndicadorSerie.class, ((IndicadorSerieParamLazy) entity).getIdIndicadorSerie());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(IndicadorSerie.class, entity.getIndicadorSerie() !=  null ? entity.getIndicadorSerie().getIdIndicadorSerie() : 0);
			}

			if (entity instanceof IndicadorSerieParamLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(IndicadorParametro.class, ((IndicadorSerieParamLazy) entity).getIdIndicadorParametro());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(IndicadorParametro.class, entity.getIndicadorParametro() !=  null ? entity.getIndicadorParametro().getIdIndicadorParametro() : 0);
			}

		}

		public long getSignature() {
			return SIGNATURE;
		}

		/**
		 * Returns no parent class and a field index of 0, as the other mappers in this package do.
		 */
		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex(){
			return 0;
		}

	}
