/*
 * Converts an IndicadorPerfilPermissao to and from the entity reader and writer streams, storing
 * its two references, an Indicador and a PerfilAcesso, as long ids. createInstance and
 * createLazyInstance build an empty object for a key. readOthers then fills in the references and
 * write emits them, both in the same order: Indicador first, then PerfilAcesso. A lazy instance
 * keeps the raw ids, while a full instance receives whole objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorPerfilPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class IndicadorPerfilPermissaoMapper implements IMapper {
		public static final long SIGNATURE = 43168529L;

		public IPrimaryKey createInstance(long pk) {
			IPrimaryKey ipk = new IndicadorPerfilPermissao();
			ipk.setPK(pk);
			return ipk;
		}

		public ILazy createLazyInstance(long pk) {
			ILazy iLazy = new IndicadorPerfilPermissaoLazy();
			iLazy.setPK(pk);
			return iLazy;
		}

		public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			// Nothing beyond the key is read at this stage; every stored value of this entity is
			// handled in readOthers.
			IndicadorPerfilPermissao entity = (IndicadorPerfilPermissao) ipk;
			return entity;
		}

		public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorPerfilPermissao entity = (IndicadorPerfilPermissao) ipk;

			// The lazy branch reads the stored id as a long into the lazy object, while the full
			// branch lets readObject supply the Indicador. The reader calls take no field name, so
			// this order must match the order in write.
			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPerfilPermissaoLazy) entity).setIndicador(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicador((Indicador) reader.readObject(Indicador.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPerfilPermissaoLazy) entity).setPerfilAcesso(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
			}

			return entity;
		}

		public String[] getFields() throws PersistenceException {
			return new String[]  { "indicador", "perfilAcesso" };
		}

		public String[] getIndexes() {
			return new String[]  { "indicador", "perfilAcesso" };
		}

		public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
			IndicadorPerfilPermissao entity = (IndicadorPerfilPermissao) ipk;

			// Either branch writes one long per reference. A full entity with no Indicador writes
			// 0, and one pointing at Indicador id 12 writes 12.
			if (entity instanceof IndicadorPerfilPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Indicador.class, ((IndicadorPerfilPermissaoLazy) entity).getIdIndicador());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(Indicador.class, entity.getIndicador() !=  null ? entity.getIndicador().getIdIndicador() : 0);
			}

			if (entity instanceof IndicadorPerfilPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(PerfilAcesso.class, ((IndicadorPerfilPermissaoLazy) entity).getIdPerfilAcesso());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() !=  null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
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
