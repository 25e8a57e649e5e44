/*
 * Converts ParceiroAnotacao records to and from the storage stream used by the persistence layer.
 * An empty object is first built with its key by createInstance or createLazyInstance, then read
 * and readOthers fill it from an IEntityReader, while write emits the same values through an
 * IEntityWriter. The values must be consumed in exactly the order write produces them, which is
 * also the order getFields lists, or each later field would be decoded from the wrong position.
 * References to other entities are stored as numeric ids: a lazy object keeps only the id, and an
 * eager one receives a resolved object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroAnotacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

@SuppressWarnings("rawtypes")
public class ParceiroAnotacaoMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroAnotacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroAnotacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAnotacao entity = (ParceiroAnotacao) (ipk);
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAnotacao entity = (ParceiroAnotacao) (ipk);
		if (ipk instanceof ILazy) ((ParceiroAnotacaoLazy) entity).setParceiro(reader.readLong());
		else entity.setParceiro((Parceiro) (reader.readObject(Parceiro.class)));
		if (ipk instanceof ILazy) ((ParceiroAnotacaoLazy) entity).setLocal(reader.readLong());
		else entity.setLocal((Local) (reader.readObject(Local.class)));
		if (ipk instanceof ILazy) ((ParceiroAnotacaoLazy) entity).setUsuario(reader.readLong());
		else entity.setUsuario((Usuario) (reader.readObject(Usuario.class)));
		if (ipk instanceof ILazy) ((ParceiroAnotacaoLazy) entity).setNivelImportancia(reader.readLong());
		else entity.setNivelImportancia((NivelImportancia) (reader.readObject(NivelImportancia.class)));
		// The date and the three strings are read the same way for both forms, between
		// nivelImportancia and tipoSituacaoAnotacao, as in write.
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());
		entity.setTitulo(reader.readString());
		entity.setObservacao(reader.readString());
		if (ipk instanceof ILazy) ((ParceiroAnotacaoLazy) entity).setTipoSituacaoAnotacao(reader.readLong());
		else entity.setTipoSituacaoAnotacao((TipoSituacaoAnotacao) (reader.readObject(TipoSituacaoAnotacao.class)));
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"parceiro" ,
				"local" ,
				"usuario" ,
				"nivelImportancia" ,
				"dataCadastro" ,
				"horaCadastro" ,
				"titulo" ,
				"observacao" ,
				"tipoSituacaoAnotacao"
		};
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] {
				"parceiro" ,
				"local" ,
				"usuario" ,
				"nivelImportancia" ,
				"dataCadastro" ,
				"horaCadastro" ,
				"titulo" ,
				"observacao" ,
				"tipoSituacaoAnotacao"
		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroAnotacao entity = (ParceiroAnotacao) ipk;
		if (entity instanceof ParceiroAnotacaoLazy) writer.writeLong(Parceiro.class ,  ((ParceiroAnotacaoLazy) entity).getIdParceiro());
		else writer.writeLong(Parceiro.class ,  entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		if (entity instanceof ParceiroAnotacaoLazy) writer.writeLong(Local.class ,  ((ParceiroAnotacaoLazy) entity).getIdLocal());
		else writer.writeLong(Local.class ,  entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		if (entity instanceof ParceiroAnotacaoLazy) writer.writeLong(Usuario.class ,  ((ParceiroAnotacaoLazy) entity).getIdUsuario());
		else writer.writeLong(Usuario.class ,  entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		if (entity instanceof ParceiroAnotacaoLazy) writer.writeLong(NivelImportancia.class ,  ((ParceiroAnotacaoLazy) entity).getIdNivelImportancia());
		else writer.writeLong(NivelImportancia.class ,  entity.getNivelImportancia() != null ? entity.getNivelImportancia().getIdNivelImportancia() : 0);
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getObservacao());
		if (entity instanceof ParceiroAnotacaoLazy) writer.writeLong(TipoSituacaoAnotacao.class ,  ((ParceiroAnotacaoLazy) entity).getIdTipoSituacaoAnotacao());
		else writer.writeLong(TipoSituacaoAnotacao.class ,  entity.getTipoSituacaoAnotacao() != null ? entity.getTipoSituacaoAnotacao().getIdTipoSituacaoAnotacao() : 0);
	}
	
	@Override
	public long getSignature() {
		// The l suffix is needed because this constant is larger than the int maximum of
		// 2147483647.
		return 2204401410l;
	}
	
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to match.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
}
