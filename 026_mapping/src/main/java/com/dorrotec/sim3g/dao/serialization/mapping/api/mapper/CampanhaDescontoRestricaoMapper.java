/*
 * Serializes a CampanhaDescontoRestricao as seven long reference ids: localFilial, tabelaPreco,
 * segmento, usuario, parceiro, grupoUsuario and campanhaDesconto, in that order. read consumes
 * only the localFilial id. readOthers consumes the other six in write's order. Every reference
 * follows the same pattern: a lazy instance keeps and writes the raw id, while an eager instance
 * gets objects from readObject and writes each object's id, or 0 when the reference is null.
 * getFields and getIndexes list the same seven names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoRestricaoLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRestricao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CampanhaDescontoRestricaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDescontoRestricao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoRestricaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDescontoRestricao entity = (CampanhaDescontoRestricao) ipk;

		// localFilial is the only value this first pass reads. Everything after it belongs to
		// readOthers.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity).setLocalFilial(reader
					.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampanhaDescontoRestricao entity = (CampanhaDescontoRestricao) ipk;

		// Each of the six blocks below consumes exactly one value, whether lazy or eager. Their
		// order must stay in step with the write sequence, or every later reference would receive
		// the wrong id.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity).setTabelaPreco(reader
					.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader
					.readObject(TabelaPreco.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity).setSegmento(reader
					.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity)
					.setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity).setParceiro(reader
					.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		// grupoUsuario comes after parceiro and before campanhaDesconto, the same position it has
		// in write.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity).setGrupoUsuario(reader
					.readLong());
		} else {
			entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
		}
		if (ipk instanceof ILazy) {
			((CampanhaDescontoRestricaoLazy) entity)
					.setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader
					.readObject(CampanhaDesconto.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// The names are listed in exactly the order write emits the ids.
		return new String[] { "localFilial", "tabelaPreco", "segmento",
				"usuario", "parceiro", "grupoUsuario", "campanhaDesconto" };
	}

	public String[] getIndexes() {
		return new String[] { "localFilial", "tabelaPreco", "segmento",
				"usuario", "parceiro", "grupoUsuario", "campanhaDesconto" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// This is only used for a null CampanhaDesconto. The other six references write a literal
		// 0, which is the same value.
		long defaultId = 0L;
		CampanhaDescontoRestricao entity = (CampanhaDescontoRestricao) ipk;

		// Each reference is written as a long together with its referenced class. A lazy instance
		// passes the stored id without resolving any object.
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(Local.class,
					((CampanhaDescontoRestricaoLazy) entity).getIdLocalFilial());
		} else {
			// A null reference becomes 0. For example, a restriction with only usuario id 3 set
			// writes 0, 0, 0, 3, 0, 0, 0 across the seven slots.
			writer.writeLong(Local.class,
					entity.getLocalFilial() != null ? entity.getLocalFilial()
							.getIdLocal() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(TabelaPreco.class, ((CampanhaDescontoRestricaoLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(Segmento.class, ((CampanhaDescontoRestricaoLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(Usuario.class, ((CampanhaDescontoRestricaoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(Parceiro.class, ((CampanhaDescontoRestricaoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			writer.writeLong(GrupoUsuario.class, ((CampanhaDescontoRestricaoLazy) entity).getIdGrupoUsuario());
		} else {
			writer.writeLong(GrupoUsuario.class, entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0);
		}
		if (entity instanceof CampanhaDescontoRestricaoLazy) {
			// This is the last value in the stream, matching the final read in readOthers.
			writer.writeLong(CampanhaDesconto.class,
					((CampanhaDescontoRestricaoLazy) entity)
							.getIdCampanhaDesconto());
		} else {
			writer.writeLong(
					CampanhaDesconto.class,
					entity.getCampanhaDesconto() != null ? entity
							.getCampanhaDesconto().getIdCampanhaDesconto()
							: defaultId);
		}

	}

	public long getSignature() {
		return 2109211716;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
