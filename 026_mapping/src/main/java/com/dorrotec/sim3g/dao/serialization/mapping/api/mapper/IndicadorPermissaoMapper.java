package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Maps IndicadorPermissao. All five references are stored as ids only, in the order usuario,
 * local, parceiro, indicadorTexto, indicadorGraficoTabela.
 */
public class IndicadorPermissaoMapper implements IMapper {
		public static final long SIGNATURE = 1043044281L;

		public IPrimaryKey createInstance(long pk) {
			IPrimaryKey ipk = new IndicadorPermissao();
			ipk.setPK(pk);
			return ipk;
		}

		public ILazy createLazyInstance(long pk) {
			ILazy iLazy = new IndicadorPermissaoLazy();
			iLazy.setPK(pk);
			return iLazy;
		}

		/**
		 * No values precede the ordinary fields, so this only casts.
		 */
		public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorPermissao entity = (IndicadorPermissao) ipk;
			return entity;
		}

		/**
		 * Five values are read in the same order write stores them. A reorder here must also be
		 * made in write, getFields and getIndexes.
		 */
		public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorPermissao entity = (IndicadorPermissao) ipk;

			// Any ILazy reaching this method must be an IndicadorPermissaoLazy, or the cast fails.
			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPermissaoLazy) entity).setUsuario(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setUsuario((Usuario) reader.readObject(Usuario.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPermissaoLazy) entity).setLocal(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setLocal((Local) reader.readObject(Local.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPermissaoLazy) entity).setParceiro(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPermissaoLazy) entity).setIndicadorTexto(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicadorTexto((IndicadorTexto) reader.readObject(IndicadorTexto.class));
			}

			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorPermissaoLazy) entity).setIndicadorGraficoTabela(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicadorGraficoTabela((IndicadorGraficoTabela) reader.readObject(IndicadorGraficoTabela.class));
			}

			return entity;
		}

		/**
		 * Same five names in storage order. getIndexes returns an identical list.
		 */
		public String[] getFields() throws PersistenceException {
			return new String[]  { "usuario", "local", "parceiro", "indicadorTexto", "indicadorGraficoTabela" };
		}

		public String[] getIndexes() {
			return new String[]  { "usuario", "local", "parceiro", "indicadorTexto", "indicadorGraficoTabela" };
		}

		/**
		 * A lazy instance writes the ids it already holds without touching the referenced objects.
		 * A full instance takes each id from the referenced object. Every slot is written whether
		 * set or not, so a permission with only usuario set stores its id followed by four zeros.
		 */
		public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
			IndicadorPermissao entity = (IndicadorPermissao) ipk;

			if (entity instanceof IndicadorPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Usuario.class, ((IndicadorPermissaoLazy) entity).getIdUsuario());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				// A null usuario is stored as 0. The other four references below follow the same
				// rule.
				writer.writeLong(Usuario.class, entity.getUsuario() !=  null ? entity.getUsuario().getIdUsuario() : 0);
			}

			if (entity instanceof IndicadorPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Local.class, ((IndicadorPermissaoLazy) entity).getIdLocal());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(Local.class, entity.getLocal() !=  null ? entity.getLocal().getIdLocal() : 0);
			}

			if (entity instanceof IndicadorPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(Parceiro.class, ((IndicadorPermissaoLazy) entity).getIdParceiro());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(Parceiro.class, entity.getParceiro() !=  null ? entity.getParceiro().getIdParceiro() : 0);
			}

			if (entity instanceof IndicadorPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(IndicadorTexto.class, ((IndicadorPermissaoLazy) entity).getIdIndicadorTexto());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(IndicadorTexto.class, entity.getIndicadorTexto() !=  null ? entity.getIndicadorTexto().getIdIndicadorTexto() : 0);
			}

			if (entity instanceof IndicadorPermissaoLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(IndicadorGraficoTabela.class, ((IndicadorPermissaoLazy) entity).getIdIndicadorGraficoTabela());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(IndicadorGraficoTabela.class, entity.getIndicadorGraficoTabela() !=  null ? entity.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela() : 0);
			}

		}

		public long getSignature() {
			return SIGNATURE;
		}

		/**
		 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
		 */
		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex(){
			return 0;
		}

	}
