/*
 * Converts UsuarioGrupoProduto entities, which consist only of three references, to and from the
 * stream format for full and lazy instances. read consumes nothing and returns the entity
 * unchanged, because no field comes before the references in the layout. readOthers reads the
 * Usuario, Parceiro fabricante and GrupoProduto keys in the order write emits them. A lazy
 * instance holds each reference as a raw long key, while a full instance gets objects from
 * readObject. A null reference on a full entity is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioGrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;

public class UsuarioGrupoProdutoMapper implements IMapper
{
	/**
	 * Creates a full entity with only its key set.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioGrupoProduto();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Creates the lazy variant, which stores references as keys.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioGrupoProdutoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// Nothing is read here, so the reader position stays where it was and readOthers handles
		// every stored value.
		UsuarioGrupoProduto entity = (UsuarioGrupoProduto)ipk;
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioGrupoProduto entity = (UsuarioGrupoProduto)ipk;
		
		// For each reference, a lazy entity keeps the long from readLong and a full entity keeps
		// the object from readObject. The order Usuario, Parceiro, GrupoProduto must match write.
		if(ipk instanceof ILazy)
			((UsuarioGrupoProdutoLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		
		// The parceiroFabricante field is typed Parceiro, so readObject is asked for a Parceiro.
		if(ipk instanceof ILazy)
			((UsuarioGrupoProdutoLazy)entity).setParceiroFabricante(reader.readLong());
		else
			entity.setParceiroFabricante((Parceiro)reader.readObject(Parceiro.class));
		
		if(ipk instanceof ILazy)
			((UsuarioGrupoProdutoLazy)entity).setGrupoProduto(reader.readLong());
		else
			entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "usuario", "parceiroFabricante", "grupoProduto" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same three names as getFields, in the same order.
		return new String[] { "usuario", "parceiroFabricante", "grupoProduto" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioGrupoProduto entity = (UsuarioGrupoProduto)ipk;
		
		if(entity instanceof UsuarioGrupoProdutoLazy)
			writer.writeLong(Usuario.class, ((UsuarioGrupoProdutoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario()!=null ? entity.getUsuario().getIdUsuario() : 0l));
		
		// The fabricante is written under the Parceiro class using getIdParceiro, because it is a
		// Parceiro; a null reference writes 0.
		if(entity instanceof UsuarioGrupoProdutoLazy)
			writer.writeLong(Parceiro.class, ((UsuarioGrupoProdutoLazy)entity).getIdParceiroFabricante());
		else
			writer.writeLong(Parceiro.class, (entity.getParceiroFabricante()!=null ? entity.getParceiroFabricante().getIdParceiro() : 0l));
		
		if(entity instanceof UsuarioGrupoProdutoLazy)
			writer.writeLong(GrupoProduto.class, ((UsuarioGrupoProdutoLazy)entity).getIdGrupoProduto());
		else
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto()!=null ? entity.getGrupoProduto().getIdGrupoProduto() : 0l));
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed signature constant.
		return 3929565411l;
	}
	
	@Override
	public Class getParentEntity()
	{
		// Returns null for no parent entity; the parent field index is 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
}
