/*
 * Maps LancamentoVinculo entities to and from the entity storage stream. The entity holds seven
 * references (Produto, Usuario, two Local fields, Parceiro, TipoPedido, GrupoParceiro) and one
 * byte, idnExportadoErp. read consumes only Produto and readOthers consumes the rest, while write
 * emits all eight values in that combined order. Each reference is stored as a long id: lazy
 * instances keep the raw ids, and full instances resolve the objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LancamentoVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LancamentoVinculoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		LancamentoVinculo ipk = new LancamentoVinculo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		LancamentoVinculoLazy iLazy = new LancamentoVinculoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LancamentoVinculo entity = (LancamentoVinculo)ipk;
		// Produto is the first stored value, so it is read here, ahead of the fields that
		// readOthers takes. The lazy branch casts to LancamentoVinculoLazy, so any ILazy passed
		// here must be that class.
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LancamentoVinculo entity = (LancamentoVinculo)ipk;
		// The remaining references follow in the order write uses: usuario, localFilial, parceiro,
		// local, tipoPedido, grupoParceiro.
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// localFilial and local are both Local values and are told apart only by position. If they
		// are swapped here or in write, the two are exchanged silently, since both use
		// Local.class.
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
		}
		if(ipk instanceof ILazy) {
			((LancamentoVinculoLazy)entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
		}
		// The single byte comes after all seven references, as the last stored value.
		entity.setIdnExportadoErp(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Produto comes first in this list, matching the value that read consumes before
		// readOthers runs.
		return new String[] { "produto", "usuario", "localFilial", "parceiro", "local", "tipoPedido", "grupoParceiro", "idnExportadoErp" };
	}

	public String[] getIndexes() {
		// Same names and order as getFields, so every reference and the byte are indexed.
		return new String[] { "produto", "usuario", "localFilial", "parceiro", "local", "tipoPedido", "grupoParceiro", "idnExportadoErp" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LancamentoVinculo entity = (LancamentoVinculo)ipk;
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(Produto.class, ((LancamentoVinculoLazy)entity).getIdProduto());
		} else {
			// A missing Produto is written as id 0; one with id 15 writes 15. The same zero rule
			// applies to each reference below.
			writer.writeLong(Produto.class,  entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(Usuario.class, ((LancamentoVinculoLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class,  entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(Local.class, ((LancamentoVinculoLazy)entity).getIdLocalFilial());
		} else {
			// localFilial is a Local, so its id comes from getIdLocal, while the lazy branch uses
			// getIdLocalFilial.
			writer.writeLong(Local.class,  entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(Parceiro.class, ((LancamentoVinculoLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class,  entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(Local.class, ((LancamentoVinculoLazy)entity).getIdLocal());
		} else {
			// This second Local value is written after parceiro, in the same position where
			// readOthers reads local.
			writer.writeLong(Local.class,  entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(TipoPedido.class, ((LancamentoVinculoLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class,  entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0);
		}
		if(entity instanceof LancamentoVinculoLazy) {
			writer.writeLong(GrupoParceiro.class, ((LancamentoVinculoLazy)entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0);
		}
		// Written last, matching the final readByte in readOthers.
		writer.writeByte(entity.getIdnExportadoErp());
	}

	public long getSignature() {
		// Returns a fixed literal; nothing in this class computes it from the fields.
		return 1706169948l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
