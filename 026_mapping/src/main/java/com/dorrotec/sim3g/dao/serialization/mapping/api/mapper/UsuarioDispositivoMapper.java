/*
 * Converts UsuarioDispositivo entities to and from the persistence stream format, for both full
 * entities and their lazy variants. write emits two flag bytes, then the LicencaUsuario and
 * Dispositivo keys, then two dates and a string, in that order. read consumes the two leading
 * bytes and readOthers consumes the rest, so read must run before readOthers on the same record. A
 * lazy instance stores each reference as a plain long key, while a full instance receives the
 * object that readObject returns. getFields and getIndexes list the seven fields in the order
 * write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioDispositivoLazy;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.UsuarioDispositivo;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

public class UsuarioDispositivoMapper implements IMapper
{
	/**
	 * Builds a full entity that carries only the given key and leaves its other fields for read
	 * and readOthers to fill.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioDispositivo();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Like createInstance, but returns the lazy variant, on which the read methods set references
	 * as raw keys.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioDispositivoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioDispositivo entity = (UsuarioDispositivo)ipk;
		
		// These two bytes lead the record, and their order must match the first two writeByte
		// calls in write.
		entity.setIdnPrincipal(reader.readByte());
		entity.setIdnPermitirAcesso(reader.readByte());
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioDispositivo entity = (UsuarioDispositivo)ipk;
		
		// A lazy entity stores the key returned by readLong, while a full entity stores the
		// LicencaUsuario built by readObject.
		if(ipk instanceof ILazy)
			((UsuarioDispositivoLazy)entity).setLicencaUsuario(reader.readLong());
		else
			entity.setLicencaUsuario((LicencaUsuario)reader.readObject(LicencaUsuario.class));
		
		if(ipk instanceof ILazy)
			((UsuarioDispositivoLazy)entity).setDispositivo(reader.readLong());
		else
			entity.setDispositivo((Dispositivo)reader.readObject(Dispositivo.class));
		
		// The dates and the note are read last, mirroring the tail of write.
		entity.setDataAtivacao(reader.readDate());
		entity.setDataDesativacao(reader.readDate());
		entity.setObservacao(reader.readString());
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "idnPrincipal", "idnPermitirAcesso", "licencaUsuario", "dispositivo", "dataAtivacao", "dataDesativacao", "observacao" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same seven names as getFields, in the same order.
		return new String[] { "idnPrincipal", "idnPermitirAcesso", "licencaUsuario", "dispositivo", "dataAtivacao", "dataDesativacao", "observacao" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioDispositivo entity = (UsuarioDispositivo)ipk;
		
		writer.writeByte(entity.getIdnPrincipal());
		writer.writeByte(entity.getIdnPermitirAcesso());
		
		// A lazy entity writes the key it already holds. A full entity writes the key of the
		// referenced object, or 0 when the reference is null, so a missing reference is stored as
		// key 0.
		if(entity instanceof UsuarioDispositivoLazy)
			writer.writeLong(LicencaUsuario.class, ((UsuarioDispositivoLazy)entity).getIdLicencaUsuario());
		else
			writer.writeLong(LicencaUsuario.class, (entity.getLicencaUsuario()!=null ? entity.getLicencaUsuario().getIdLicencaUsuario() : 0l));
		
		if(entity instanceof UsuarioDispositivoLazy)
			writer.writeLong(Dispositivo.class, ((UsuarioDispositivoLazy)entity).getIdDispositivo());
		else
			writer.writeLong(Dispositivo.class, (entity.getDispositivo()!=null ? entity.getDispositivo().getIdDispositivo() : 0l));
		
		writer.writeDate(entity.getDataAtivacao());
		writer.writeDate(entity.getDataDesativacao());
		writer.writeString(entity.getObservacao());
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed constant that is not derived from the fields at run time.
		return 501123326l;
	}
	
	@Override
	public Class getParentEntity()
	{
		// Returns null, declaring no parent entity; getParentFieldIndex correspondingly returns 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
}
