/*
 * Maps WsConfigEntidade entities to and from the persistence stream. read fills only nomeEntidade.
 * readOthers reads four permission bytes, the WsConfigEntidadeCampo child list and three
 * many-to-one references, and write emits all of these in that same order. References are kept as
 * long ids on the lazy variant from createLazyInstance and as loaded objects on the full one from
 * createInstance. The child list links back through the field name wsConfigEntidade, which matches
 * the reference that WsConfigEntidadeCampoMapper reads and writes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigEntidadeLazy;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public class WsConfigEntidadeMapper implements IMapper {

	/**
	 * Only the primary key is set; the other fields come from read and readOthers.
	 */
	public IPrimaryKey createInstance(long pk) 
	{ 
		IPrimaryKey ipk = new WsConfigEntidade();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy instance makes readOthers and write treat wsAmbiente, perfilAcesso and segmento as
	 * bare long ids.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy = new WsConfigEntidadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * write emits nomeEntidade first, ahead of everything that readOthers consumes.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigEntidade entity = (WsConfigEntidade) ipk;
		entity.setNomeEntidade(reader.readString());
		return entity; 
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigEntidade entity = (WsConfigEntidade) ipk;
		// The flags are read in the order visualizar, editar, cadastrar, excluir. This differs
		// from the order WsConfigEntidadeCampoMapper uses for its own flags, so each mapper's
		// sequence must be kept in step with its own write.
		entity.setIdnPermiteVisualizar(reader.readByte());
		entity.setIdnPermiteEditar(reader.readByte());
		entity.setIdnPermiteCadastrar(reader.readByte());
		entity.setIdnPermiteExcluir(reader.readByte());
		// The child list sits between the flags and the references, so write must call
		// writeOneToManyList at the same point.
		entity.setWsConfigEntidadeCampoList(reader.readOneToManyList(ipk, WsConfigEntidadeCampo.class, "wsConfigEntidade"));
		// A lazy entity takes just the WsAmbiente id, while a full entity gets the object from
		// readObject. The same split repeats for perfilAcesso and segmento, and the cast assumes
		// that any ILazy here is a WsConfigEntidadeLazy.
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			lazyEntity.setWsAmbiente(reader.readLong());	
		}
		else
		{
			entity.setWsAmbiente((WsAmbiente) reader.readObject(WsAmbiente.class));
		}
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			lazyEntity.setPerfilAcesso(reader.readLong());	
		}
		else
		{
			entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
		}
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			lazyEntity.setSegmento(reader.readLong());	
		}
		else
		{
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		return entity; 
	}

	public String[] getFields() throws PersistenceException 
	{
		return new String[] { "nomeEntidade","idnPermiteVisualizar","idnPermiteEditar","idnPermiteCadastrar","idnPermiteExcluir","wsConfigEntidadeCampoList","wsAmbiente","perfilAcesso","segmento" }; 
	}

	public String[] getIndexes() 
	{ 
		// Every name from getFields is indexed except wsConfigEntidadeCampoList.
		return new String[] { "nomeEntidade","idnPermiteVisualizar","idnPermiteEditar","idnPermiteCadastrar","idnPermiteExcluir","wsAmbiente","perfilAcesso","segmento" }; 
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		WsConfigEntidade entity = (WsConfigEntidade) ipk;
		writer.writeString(entity.getNomeEntidade());
		writer.writeByte(entity.getIdnPermiteVisualizar());
		writer.writeByte(entity.getIdnPermiteEditar());
		writer.writeByte(entity.getIdnPermiteCadastrar());
		writer.writeByte(entity.getIdnPermiteExcluir());
		// The list goes between the flags and the references, mirroring readOthers.
		writer.writeOneToManyList(ipk, entity.getWsConfigEntidadeCampoList(), WsConfigEntidadeCampo.class, "wsConfigEntidade");
		if (entity instanceof WsConfigEntidadeLazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			writer.writeLong(WsAmbiente.class, lazyEntity.getIdWsAmbiente());	
		}
		else
		{
			// A null reference is written as id 0. perfilAcesso and segmento below do the same.
			writer.writeLong(WsAmbiente.class, entity.getWsAmbiente()!=null ? entity.getWsAmbiente().getIdWsAmbiente():0);
		}
		if (entity instanceof WsConfigEntidadeLazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			writer.writeLong(PerfilAcesso.class, lazyEntity.getIdPerfilAcesso());	
		}
		else
		{
			writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
		}
		if (entity instanceof WsConfigEntidadeLazy)
		{
			WsConfigEntidadeLazy lazyEntity = (WsConfigEntidadeLazy) entity;
			writer.writeLong(Segmento.class, lazyEntity.getIdSegmento());	
		}
		else
		{
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
	}

	/**
	 * Signature da entidade e seus relacionamentos.
	 */
	@Override
	public long getSignature() 
	{
		// The value is a literal constant, not computed from the fields, so editing the mapping
		// does not update it.
		return 2829140114L;
	}
	
	/**
	 * Esse metodo é usado para retornar a entidade pai dessa entidade caso ela tenha sido definida como sendo uma entidade filho.
	 */
	@Override
	public Class getParentEntity() 
	{ 
		return null; 
	}

	/**
	 * Esse metodo é usado para identificar a posição do campo que contem a entidade pai dessa entidade caso ela tenha sido definida como sendo uma entidade filho.
	 */
	@Override
	public int getParentFieldIndex() 
	{ 
		return 0; 
	}

}
