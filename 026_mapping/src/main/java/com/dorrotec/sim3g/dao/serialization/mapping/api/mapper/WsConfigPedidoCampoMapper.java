/*
 * Maps WsConfigPedidoCampo entities to and from the persistence stream. read takes the seven idn
 * flag bytes, readOthers takes three strings, the ordem long and two one-to-many child lists, and
 * write emits exactly that sequence. There are no many-to-one references, so nothing branches on
 * the lazy variant. createLazyInstance only changes which class is instantiated.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoCampoLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;

public class WsConfigPedidoCampoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) 
	{ 
		IPrimaryKey ipk = new WsConfigPedidoCampo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy = new WsConfigPedidoCampoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * The seven bytes are read in the order write emits them. Because all seven share one type,
	 * swapping any two would exchange flag values without any error.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigPedidoCampo entity = (WsConfigPedidoCampo) ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnVisivel(reader.readByte());
		entity.setIdnEditavel(reader.readByte());
		entity.setIdnEditavelComItens(reader.readByte());
		entity.setIdnObrigatorio(reader.readByte());
		entity.setIdnUnion(reader.readByte());
		entity.setIdnExibeRelatorio(reader.readByte());
		return entity; 
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{ 
		WsConfigPedidoCampo entity = (WsConfigPedidoCampo) ipk;
		entity.setContexto(reader.readString());
		entity.setNomeEntidade(reader.readString());
		entity.setLabel(reader.readString());
		// ordem travels as a long, so readLong and writeLong must stay paired, or every later
		// value shifts.
		entity.setOrdem(reader.readLong());
		// Both child lists link back through the same field name, wsConfigPedidoCampo, and they
		// are read filtro first and then nivel, matching the order in write.
		entity.setWsConfigPedidoFiltroList(reader.readOneToManyList(ipk, WsConfigPedidoFiltro.class, "wsConfigPedidoCampo"));
		entity.setWsConfigPedidoNivelList(reader.readOneToManyList(ipk, WsConfigPedidoNivel.class, "wsConfigPedidoCampo"));
		return entity; 
	}

	public String[] getFields() throws PersistenceException 
	{
		// The names follow stream order, with the two lists last.
		return new String[] { "idnAtivo","idnVisivel","idnEditavel","idnEditavelComItens","idnObrigatorio","idnUnion","idnExibeRelatorio","contexto","nomeEntidade","label","ordem","wsConfigPedidoFiltroList","wsConfigPedidoNivelList" }; 
	}

	public String[] getIndexes() 
	{ 
		// These are the names from getFields without the two lists, which are the only fields not
		// indexed.
		return new String[] { "idnAtivo","idnVisivel","idnEditavel","idnEditavelComItens","idnObrigatorio","idnUnion","idnExibeRelatorio","contexto","nomeEntidade","label","ordem" }; 
	}

	/**
	 * The flags read by read come first and the fields read by readOthers come after, so where
	 * read stops and readOthers starts depends on this order.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		WsConfigPedidoCampo entity = (WsConfigPedidoCampo) ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnVisivel());
		writer.writeByte(entity.getIdnEditavel());
		writer.writeByte(entity.getIdnEditavelComItens());
		writer.writeByte(entity.getIdnObrigatorio());
		writer.writeByte(entity.getIdnUnion());
		writer.writeByte(entity.getIdnExibeRelatorio());
		writer.writeString(entity.getContexto());
		writer.writeString(entity.getNomeEntidade());
		writer.writeString(entity.getLabel());
		writer.writeLong(entity.getOrdem());
		writer.writeOneToManyList(ipk, entity.getWsConfigPedidoFiltroList(), WsConfigPedidoFiltro.class, "wsConfigPedidoCampo");
		writer.writeOneToManyList(ipk, entity.getWsConfigPedidoNivelList(), WsConfigPedidoNivel.class, "wsConfigPedidoCampo");
	}

	/**
	 * Signature da entidade e seus relacionamentos.
	 */
	@Override
	public long getSignature() 
	{
		// The value is a literal constant, not derived from getFields, so it does not follow edits
		// to the field list automatically.
		return 683057628L;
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
		// This 0 goes with the null parent entity above.
		return 0; 
	}

}
