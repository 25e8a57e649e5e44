/*
 * Maps Rota entities to and from storage in two parts. read handles seven byte flags at the start
 * of the record. readOthers handles the remaining scalars, two Usuario references and the
 * RotaUsuario list. write emits everything in one pass in the same order, so the split only works
 * if read runs before readOthers on the same reader. The Usuario references are kept as ids in the
 * lazy variant and loaded as objects otherwise. rotaUsuarioList appears in getFields but not in
 * getIndexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaLazy;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Entity mapper for {@link Rota} 
 */
public class RotaMapper implements IMapper
{
	
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = (IPrimaryKey)new Rota();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk)
	{
		ILazy ilazy = (ILazy)new RotaLazy();
		ilazy.setPK(pk);
		return ilazy;
	}
	
	/**
	 * Unlike the other mappers shown, this one reads data in the first part: the seven idn flags,
	 * one byte each, in the order write puts them first.
	 */
	public IPrimaryKey read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		Rota entity = (Rota)ipk;
        
		entity.setIdnPermiteAtenFora(reader.readByte());			
		entity.setIdnConsiderarPontoSede(reader.readByte());			
		entity.setIdnConsiderarArea(reader.readByte());			
		entity.setIdnConsiderarSubArea(reader.readByte());			
		entity.setIdnAcaoAutomatica(reader.readByte());			
		entity.setIdnAtivo(reader.readByte());			
		entity.setIdnUsaRecorrencia(reader.readByte());			
		return (IPrimaryKey)entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Rota entity = (Rota)ipk;
        
		// Continues right after the seven flag bytes consumed by read. From descricao onward the
		// order must match write.
		entity.setDescricao(reader.readString());
		entity.setTipoFrequencia(reader.readString());
		entity.setDiasTrabalhados(reader.readString());
		entity.setBaseData(reader.readDate());
		entity.setCodigo(reader.readString());
		// This idn value is stored as a long, unlike the byte flags handled in read.
		entity.setIdnOrdemObrigatoria(reader.readLong());			
		entity.setDistancia(reader.readBigDecimal());
		entity.setIntervaloRecorrencia(reader.readBigDecimal());
		// Both references point to Usuario and are told apart only by position: usuarioGerador
		// first, then usuario.
		if(ipk instanceof ILazy)
		{
			((RotaLazy)entity).setUsuarioGerador(reader.readLong());
		}
		else
		{
			entity.setUsuarioGerador((Usuario)reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy)
		{
			((RotaLazy)entity).setUsuario(reader.readLong());
		}
		else
		{
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		entity.setDataCadastro(reader.readDate());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		// Loads the RotaUsuario children through the reader, using "rota" as the field name that
		// links each child back to this Rota. write passes the same name.
		entity.setRotaUsuarioList(reader.readOneToManyList(ipk, RotaUsuario.class, "rota" ) );
		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"idnPermiteAtenFora",
			"idnConsiderarPontoSede",
			"idnConsiderarArea",
			"idnConsiderarSubArea",
			"idnAcaoAutomatica",
			"idnAtivo",
			"idnUsaRecorrencia",
			"descricao",
			"tipoFrequencia",
			"diasTrabalhados",
			"baseData",
			"codigo",
			"idnOrdemObrigatoria",
			"distancia",
			"intervaloRecorrencia",
			"usuarioGerador",
			"usuario",
			"dataCadastro",
			"dataInicioVigencia",
			"dataFimVigencia",
			"rotaUsuarioList"	
		}
		;
	}
	
	/**
	 * Same names as getFields minus rotaUsuarioList, the one-to-many collection.
	 */
	@Override
	public String[] getIndexes() 
	{
		return new String[]
		{
			"idnPermiteAtenFora",
			"idnConsiderarPontoSede",
			"idnConsiderarArea",
			"idnConsiderarSubArea",
			"idnAcaoAutomatica",
			"idnAtivo",
			"idnUsaRecorrencia",
			"descricao",
			"tipoFrequencia",
			"diasTrabalhados",
			"baseData",
			"codigo",
			"idnOrdemObrigatoria",
			"distancia",
			"intervaloRecorrencia",
			"usuarioGerador",
			"usuario",
			"dataCadastro",
			"dataInicioVigencia",
			"dataFimVigencia"	
		}
		;
	}
	

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Rota entity = (Rota)ipk;
		
		writer.writeByte(entity.getIdnPermiteAtenFora());
		writer.writeByte(entity.getIdnConsiderarPontoSede());
		writer.writeByte(entity.getIdnConsiderarArea());
		writer.writeByte(entity.getIdnConsiderarSubArea());
		writer.writeByte(entity.getIdnAcaoAutomatica());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnUsaRecorrencia());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getTipoFrequencia());
		writer.writeString(entity.getDiasTrabalhados());
		writer.writeDate(entity.getBaseData());
		writer.writeString(entity.getCodigo());
		writer.writeLong(entity.getIdnOrdemObrigatoria());
		writer.writeBigDecimal(entity.getDistancia());
		writer.writeBigDecimal(entity.getIntervaloRecorrencia());
		// A lazy instance writes its held id; a plain one writes the Usuario id, or 0 when unset.
		// Both slots are tagged with Usuario.class, so only their order separates them on read.
		if(entity instanceof RotaLazy)
		{
			writer.writeLong(Usuario.class, ((RotaLazy)entity).getIdUsuarioGerador());
		}
		else
		{
			writer.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0);
        }
		if(entity instanceof RotaLazy)
		{
			writer.writeLong(Usuario.class, ((RotaLazy)entity).getIdUsuario());
		}
		else
		{
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		// The child list is written last, with the same owner and back-reference name that
		// readOthers uses, keeping both sides symmetric.
		writer.writeOneToManyList(ipk, entity.getRotaUsuarioList(), RotaUsuario.class,  "rota");
	}

	public long getSignature() 
	{
		return 871831002L;
	}
	
	public Class getParentEntity()
	{ 
		return null; 
	}
	
	public int getParentFieldIndex()
	{ 
		return 0; 
	}
}
