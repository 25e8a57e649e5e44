/*
 * Maps WsConfigEntidadeCampo entities to and from the persistence stream. createInstance builds a
 * full entity and createLazyInstance builds a lazy one; read fills the ConfigDadoPessoal child
 * list; readOthers fills the scalar fields and three many-to-one references; write emits the same
 * values in that order. A full entity holds each reference as a loaded object, while a lazy one
 * holds only its long id. getFields gives the field names in the same order the stream uses.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigEntidadeCampoLazy;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public class WsConfigEntidadeCampoMapper implements IMapper {

	/**
	 * Only the primary key is set here; read and readOthers fill the remaining fields afterwards.
	 */
	public IPrimaryKey createInstance(long pk) 
	{ 
		IPrimaryKey ipk = new WsConfigEntidadeCampo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Building the lazy variant is what makes readOthers and write handle the three references as
	 * long ids rather than as objects.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy = new WsConfigEntidadeCampoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * ipk must be a WsConfigEntidadeCampo, or the cast throws ClassCastException.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigEntidadeCampo entity = (WsConfigEntidadeCampo) ipk;
		// The children are ConfigDadoPessoal entities linked back through their
		// wsConfigEntidadeCampo field. write stores the list under the same class and field name,
		// so both strings must change together.
		entity.setConfigDadoPessoalList(reader.readOneToManyList(ipk, ConfigDadoPessoal.class, "wsConfigEntidadeCampo"));
		return entity; 
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigEntidadeCampo entity = (WsConfigEntidadeCampo) ipk;
		// These reads must match write exactly in type and order after the list: two strings, four
		// bytes, a long, two strings, then three references. Any mismatch shifts every later
		// value.
		entity.setNomeCampo(reader.readString());
		entity.setLabelCampo(reader.readString());
		entity.setIdnPermiteCadastrar(reader.readByte());
		entity.setIdnPermiteEditar(reader.readByte());
		entity.setIdnPermiteVisualizar(reader.readByte());
		entity.setIdnObrigatorio(reader.readByte());
		entity.setOrdem(reader.readLong());
		entity.setSglComponente(reader.readString());
		entity.setSglComponenteValidacao(reader.readString());
		// A lazy entity receives only the stored WsConfigEntidade id; a full entity gets the
		// object resolved by readObject. The cast assumes that any ILazy reaching here is a
		// WsConfigEntidadeCampoLazy, which is what createLazyInstance produces.
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			lazyEntity.setWsConfigEntidade(reader.readLong());	
		}
		else
		{
			entity.setWsConfigEntidade((WsConfigEntidade) reader.readObject(WsConfigEntidade.class));
		}
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			lazyEntity.setWsAmbiente(reader.readLong());	
		}
		else
		{
			entity.setWsAmbiente((WsAmbiente) reader.readObject(WsAmbiente.class));
		}
		if (ipk instanceof ILazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			lazyEntity.setPerfilAcesso(reader.readLong());	
		}
		else
		{
			entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
		}
		return entity; 
	}

	/**
	 * The list comes first because write emits it before the scalar fields.
	 */
	public String[] getFields() throws PersistenceException 
	{
		return new String[] { "configDadoPessoalList","nomeCampo","labelCampo","idnPermiteCadastrar","idnPermiteEditar","idnPermiteVisualizar","idnObrigatorio","ordem","sglComponente","sglComponenteValidacao","wsConfigEntidade","wsAmbiente","perfilAcesso" }; 
	}

	public String[] getIndexes() 
	{ 
		// These are the same names as in getFields except configDadoPessoalList, so the
		// one-to-many list is the only field that is not indexed.
		return new String[] { "nomeCampo","labelCampo","idnPermiteCadastrar","idnPermiteEditar","idnPermiteVisualizar","idnObrigatorio","ordem","sglComponente","sglComponenteValidacao","wsConfigEntidade","wsAmbiente","perfilAcesso" }; 
	}

	/**
	 * Values are written in the order that read and then readOthers consume them: the list, the
	 * scalar fields, then the three references as long ids tagged with their entity class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		WsConfigEntidadeCampo entity = (WsConfigEntidadeCampo) ipk;
		writer.writeOneToManyList(ipk, entity.getConfigDadoPessoalList(), ConfigDadoPessoal.class, "wsConfigEntidadeCampo");
		writer.writeString(entity.getNomeCampo());
		writer.writeString(entity.getLabelCampo());
		writer.writeByte(entity.getIdnPermiteCadastrar());
		writer.writeByte(entity.getIdnPermiteEditar());
		writer.writeByte(entity.getIdnPermiteVisualizar());
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getSglComponente());
		writer.writeString(entity.getSglComponenteValidacao());
		// A lazy entity already holds the id, so the id is written without loading the related
		// object.
		if (entity instanceof WsConfigEntidadeCampoLazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			writer.writeLong(WsConfigEntidade.class, lazyEntity.getIdWsConfigEntidade());	
		}
		else
		{
			// A null WsConfigEntidade is written as id 0. wsAmbiente and perfilAcesso below follow
			// the same rule.
			writer.writeLong(WsConfigEntidade.class, entity.getWsConfigEntidade()!=null ? entity.getWsConfigEntidade().getIdWsConfigEntidade():0);
		}
		if (entity instanceof WsConfigEntidadeCampoLazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			writer.writeLong(WsAmbiente.class, lazyEntity.getIdWsAmbiente());	
		}
		else
		{
			writer.writeLong(WsAmbiente.class, entity.getWsAmbiente()!=null ? entity.getWsAmbiente().getIdWsAmbiente():0);
		}
		if (entity instanceof WsConfigEntidadeCampoLazy)
		{
			WsConfigEntidadeCampoLazy lazyEntity = (WsConfigEntidadeCampoLazy) entity;
			writer.writeLong(PerfilAcesso.class, lazyEntity.getIdPerfilAcesso());	
		}
		else
		{
			writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
		}
	}

	/**
	 * Signature da entidade e seus relacionamentos.
	 */
	@Override
	public long getSignature() 
	{
		// The value is a literal constant, not derived from getFields, so it does not change by
		// itself when fields or relations are edited.
		return 1589133290L;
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
		// This 0 goes with the null parent entity above, so no field position refers to a parent.
		return 0; 
	}

}
