package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigIntegracaoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;

/**
 * Maps WsConfigIntegracao, which holds only flat values with no relations or child lists. The
 * write order, the readOthers order and the getFields order must stay identical.
 */
public class WsConfigIntegracaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) 
	{ 
		IPrimaryKey ipk = new WsConfigIntegracao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy = new WsConfigIntegracaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigIntegracao entity = (WsConfigIntegracao) ipk;
		// Consumes nothing from the stream; every value is read in readOthers.
		return entity; 
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigIntegracao entity = (WsConfigIntegracao) ipk;
		entity.setErp(reader.readString());
		entity.setContexto(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setTabela(reader.readString());
		entity.setCampo(reader.readString());
		// valor is raw bytes, so it is read and written as a byte array rather than a string.
		entity.setValor(reader.readByteArray());
		entity.setIdnAtivo(reader.readByte());
		return entity; 
	}

	public String[] getFields() throws PersistenceException 
	{
		return new String[] { "erp","contexto","descricao","tabela","campo","valor","idnAtivo" }; 
	}

	public String[] getIndexes() 
	{ 
		// Every field is indexed, including the byte array valor.
		return new String[] { "erp","contexto","descricao","tabela","campo","valor","idnAtivo" }; 
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		WsConfigIntegracao entity = (WsConfigIntegracao) ipk;
		writer.writeString(entity.getErp());
		writer.writeString(entity.getContexto());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getTabela());
		writer.writeString(entity.getCampo());
		writer.writeByteArray(entity.getValor());
		writer.writeByte(entity.getIdnAtivo());
	}

	/**
	 * Signature da entidade e seus relacionamentos.
	 */
	@Override
	public long getSignature() 
	{
		return 2400918038L;
	}
	
	/**
	 * Esse metodo é usado para retornar a entidade pai dessa entidade caso ela tenha sido definida como sendo uma entidade filho.
	 */
	@Override
	public Class getParentEntity() 
	{ 
		// null means this is not a child entity, so getParentFieldIndex returns 0.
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
