/*
 * Serializes ItemConfiguracao as a description, a TipoItemConfiguracao reference, the registration
 * date, the active flag, Parceiro and Usuario references, and then two one-to-many lists of
 * ItemConfVincItemConf. write and readOthers walk these in the same order. References are stored
 * as ids, held as raw longs on lazy instances and resolved to objects on full ones. The two lists
 * hold the same element type and differ only in the owner field name passed.
 * itemConfiguracaoVinculadoList uses itemConfiguracao and itemConfiguracaoList uses
 * itemConfVinculado, the two reference fields that ItemConfVincItemConfMapper stores.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ItemConfiguracaoLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;

/**
 * Maps ItemConfiguracao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ItemConfiguracaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ItemConfiguracao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ItemConfiguracaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ItemConfiguracao entity = (ItemConfiguracao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ItemConfiguracao entity = (ItemConfiguracao) ipk;
		entity.setDescricao(reader.readString());
		// Each reference is split by instance kind: lazy instances keep the id as a long, full
		// ones receive an object from readObject.
		if (ipk instanceof ILazy) {
			((ItemConfiguracaoLazy) entity).setTipoItemConfiguracao(reader.readLong());
		} else {
			entity.setTipoItemConfiguracao((TipoItemConfiguracao) reader.readObject(TipoItemConfiguracao.class));
		}
		entity.setDataHoraCadastro(reader.readDate());
		entity.setIdnAtivo(reader.readByte());
		if (ipk instanceof ILazy) {
			((ItemConfiguracaoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		// Usuario follows Parceiro here because write emits the Parceiro id first.
		if (ipk instanceof ILazy) {
			((ItemConfiguracaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// Note the crossed names: the list called itemConfiguracaoVinculadoList uses the owner
		// field itemConfiguracao, and itemConfiguracaoList uses itemConfVinculado. write pairs
		// them the same way and in the same order.
		entity.setItemConfiguracaoVinculadoList(reader.readOneToManyList(ipk, ItemConfVincItemConf.class, "itemConfiguracao"));
		entity.setItemConfiguracaoList(reader.readOneToManyList(ipk, ItemConfVincItemConf.class, "itemConfVinculado"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"descricao",
			"tipoItemConfiguracao",
			"dataHoraCadastro",
			"idnAtivo",
			"parceiro",
			"usuario",
			"itemConfiguracaoVinculadoList",
			"itemConfiguracaoList"
		};
	}

	/**
	 * The two link lists are the only getFields entries missing here.
	 */
	public String[] getIndexes() {
		return new String[] {
			"descricao",
			"tipoItemConfiguracao",
			"dataHoraCadastro",
			"idnAtivo",
			"parceiro",
			"usuario"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ItemConfiguracao entity = (ItemConfiguracao) ipk;
		writer.writeString(entity.getDescricao());
		if (entity instanceof ItemConfiguracaoLazy) {
			writer.writeLong(TipoItemConfiguracao.class, ((ItemConfiguracaoLazy) entity).getIdTipoItemConfiguracao());
		} else {
			// A null TipoItemConfiguracao is written as 0; Parceiro and Usuario below follow the
			// same rule.
			writer.writeLong(TipoItemConfiguracao.class, entity.getTipoItemConfiguracao() != null ? entity.getTipoItemConfiguracao().getIdTipoItemConfiguracao() : 0);
		}
		writer.writeDate(entity.getDataHoraCadastro());
		writer.writeByte(entity.getIdnAtivo());
		if (entity instanceof ItemConfiguracaoLazy) {
			writer.writeLong(Parceiro.class, ((ItemConfiguracaoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if (entity instanceof ItemConfiguracaoLazy) {
			writer.writeLong(Usuario.class, ((ItemConfiguracaoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		// The lists come last, after all scalar fields and references, in the same order and with
		// the same owner names as the readOneToManyList calls.
		writer.writeOneToManyList(ipk, entity.getItemConfiguracaoVinculadoList(), ItemConfVincItemConf.class, "itemConfiguracao");
		writer.writeOneToManyList(ipk, entity.getItemConfiguracaoList(), ItemConfVincItemConf.class, "itemConfVinculado");
	}

	public long getSignature() {
		return 4262092467L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
