package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorSerieLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Maps IndicadorSerie, which owns a list of IndicadorSerieParam in addition to six plain values
 * and three references.
 */
public class IndicadorSerieMapper implements IMapper {
		public static final long SIGNATURE = 2628169792L;

		public IPrimaryKey createInstance(long pk) {
			IPrimaryKey ipk = new IndicadorSerie();
			ipk.setPK(pk);
			return ipk;
		}

		public ILazy createLazyInstance(long pk) {
			ILazy iLazy = new IndicadorSerieLazy();
			iLazy.setPK(pk);
			return iLazy;
		}

		/**
		 * Unlike the plain read methods, this one loads the child list. It matches children on
		 * their "indicadorSerie" field, which is the same name write passes to writeOneToManyList.
		 */
		public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerie entity = (IndicadorSerie) ipk;
			entity.setIndicadorSerieParamList(reader.readOneToManyList(ipk, IndicadorSerieParam.class, "indicadorSerie"));
			return entity;
		}

		/**
		 * Reads six plain values and then three references, in write order. The param list is not
		 * read here because read already handles it.
		 */
		public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerie entity = (IndicadorSerie) ipk;

			entity.setDescricao(reader.readString());

			entity.setColuna(reader.readString());

			entity.setCor(reader.readString());

			entity.setOrdem(reader.readLong());

			entity.setSglTipoSerie(reader.readString());

			entity.setSglEixoDeValor(reader.readString());

			// Any ILazy reaching this method must be an IndicadorSerieLazy for this cast to
			// succeed.
			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorSerieLazy) entity).setIndicador(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicador((Indicador) reader.readObject(Indicador.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorSerieLazy) entity).setMascara(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setMascara((Mascara) reader.readObject(Mascara.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorSerieLazy) entity).setUnidadeMedida(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
			}

			return entity;
		}

		/**
		 * indicadorSerieParamList comes first, matching the first call in write. getIndexes leaves
		 * it out and keeps the other nine names in the same order.
		 */
		public String[] getFields() throws PersistenceException {
			return new String[]  { "indicadorSerieParamList", "descricao", "coluna", "cor", "ordem", "sglTipoSerie", "sglEixoDeValor", "indicador", "mascara", "unidadeMedida" };
		}

		public String[] getIndexes() {
			return new String[]  { "descricao", "coluna", "cor", "ordem", "sglTipoSerie", "sglEixoDeValor", "indicador", "mascara", "unidadeMedida" };
		}

		public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
			IndicadorSerie entity = (IndicadorSerie) ipk;

			// The child list is written before any plain value, using the same IndicadorSerieParam
			// class and "indicadorSerie" key that read uses.
			writer.writeOneToManyList(ipk, entity.getIndicadorSerieParamList(), IndicadorSerieParam.class, "indicadorSerie");

			writer.writeString(entity.getDescricao());

			writer.writeString(entity.getColuna());

			writer.writeString(entity.getCor());

			// ordem is stored as a long, and readOthers reads it with readLong in the same
			// position.
			writer.writeLong(entity.getOrdem());

			writer.writeString(entity.getSglTipoSerie());

			writer.writeString(entity.getSglEixoDeValor());

			// A null reference is stored as id 0. This keeps all three reference slots present.
			if (entity instanceof IndicadorSerieLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Indicador.class, ((IndicadorSerieLazy) entity).getIdIndicador());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(Indicador.class, entity.getIndicador() !=  null ? entity.getIndicador().getIdIndicador() : 0);
			}

			if (entity instanceof IndicadorSerieLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Mascara.class, ((IndicadorSerieLazy) entity).getIdMascara());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(Mascara.class, entity.getMascara() !=  null ? entity.getMascara().getIdMascara() : 0);
			}

			if (entity instanceof IndicadorSerieLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(UnidadeMedida.class, ((IndicadorSerieLazy) entity).getIdUnidadeMedida());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() !=  null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
			}

		}

		public long getSignature() {
			return SIGNATURE;
		}

		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex(){
			return 0;
		}

	}
