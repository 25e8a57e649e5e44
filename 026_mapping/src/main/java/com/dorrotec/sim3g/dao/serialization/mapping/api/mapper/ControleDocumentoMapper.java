/*
 * Maps ControleDocumento entities to the storage stream as three many-to-one references
 * (GrupoTipoDocumento, Local, Parceiro), each stored as a long id, followed by a one-to-many list
 * of FluxoControle. write emits all fields in one pass, and readOthers must consume them in the
 * same order; read reads nothing. Lazy instances carry bare ids for the three references instead
 * of loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleDocumentoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class ControleDocumentoMapper implements IMapper {
	@Override
	public long getSignature() {
		return 312531467L;
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new ControleDocumento();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// The lazy object must also be a ControleDocumento, since both read methods cast every
		// incoming instance to ControleDocumento first.
		ILazy lazy;
		lazy = new ControleDocumentoLazy();
		lazy.setPK(pk);
		return lazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ControleDocumento entity = (ControleDocumento) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ControleDocumento entity = (ControleDocumento) ipk;
		// Each reference is read as a bare id for lazy instances and as a loaded object otherwise.
		// The three blocks must stay in the order that write uses, or the ids land on the wrong
		// relation.
		if (ipk instanceof ILazy) {
			((ControleDocumentoLazy) entity).setGrupoTipoDocumento(reader.readLong());
		} else {
			entity.setGrupoTipoDocumento((GrupoTipoDocumento) reader.readObject(GrupoTipoDocumento.class));
		}
		if (ipk instanceof ILazy) {
			((ControleDocumentoLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((ControleDocumentoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		// Children are linked back through their "controleDocumento" field. This name must equal
		// the one passed to writeOneToManyList in write.
		entity.setFluxoControleList(reader.readOneToManyList(ipk, FluxoControle.class, "controleDocumento"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[]{"grupoTipoDocumento", "local", "parceiro", "fluxoControleList"};
	}

	@Override
	public String[] getIndexes() {
		// The child list is the one entry in getFields that is left out here, so it is not
		// indexed.
		return new String[]{"grupoTipoDocumento", "local", "parceiro"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ControleDocumento entity = (ControleDocumento) ipk;
		if (entity instanceof ControleDocumentoLazy) {
			writer.writeLong(GrupoTipoDocumento.class, ((ControleDocumentoLazy) entity).getIdGrupoTipoDocumento());
		} else {
			// A null GrupoTipoDocumento is stored as id 0, and the same rule applies to Local and
			// Parceiro below.
			writer.writeLong(GrupoTipoDocumento.class, entity.getGrupoTipoDocumento() != null ? entity.getGrupoTipoDocumento().getIdGrupoTipoDocumento() : 0);
		}
		if (entity instanceof ControleDocumentoLazy) {
			writer.writeLong(Local.class, ((ControleDocumentoLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if (entity instanceof ControleDocumentoLazy) {
			writer.writeLong(Parceiro.class, ((ControleDocumentoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		// The list is written last, matching readOthers, which reads it after the three
		// references.
		writer.writeOneToManyList(ipk, entity.getFluxoControleList(), FluxoControle.class, "controleDocumento");
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
