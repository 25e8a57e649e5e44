/*
 * Maps a RegistroPonto entity to and from the persistence layer's sequential record format. write
 * emits fourteen values in a fixed order. Reading splits that same sequence across two calls: read
 * takes only the first value (observacao) and readOthers takes the other thirteen. The write
 * sequence, the two read methods and the name list in getFields must therefore stay aligned
 * position by position. References to other entities are written as long ids tagged with the
 * target class; lazy instances keep only those ids, while full instances get objects resolved by
 * the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RegistroPontoLazy;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

public class RegistroPontoMapper implements IMapper
{
	/**
	 * Builds a full RegistroPonto that carries only its key and leaves every other field for read
	 * and readOthers to fill.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new RegistroPonto();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Same as createInstance but yields a RegistroPontoLazy, whose reference fields hold bare ids;
	 * readOthers and write test for this subtype to choose the id-only path.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new RegistroPontoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Reads only the first serialized value, observacao, so the reader must be at the start of the
	 * record; a following readOthers on the same reader continues from the second value.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RegistroPonto entity = (RegistroPonto) ipk;
		
		entity.setObservacao(reader.readString());
		
		return entity;
	}
	
	/**
	 * Consumes values two through fourteen in exactly the order write emits them; adding, removing
	 * or reordering a line here without the matching change in write shifts every later field onto
	 * the wrong data.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RegistroPonto entity = (RegistroPonto) ipk;
		
		// For a lazy instance the reference is kept as an unresolved id; otherwise readObject
		// returns the Usuario. Both branches stand for the one id value write emitted for this
		// reference, and the next two references follow the same pattern.
		if (ipk instanceof ILazy)
			((RegistroPontoLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) 
				(reader.readObject(Usuario.class)));
		
		if (ipk instanceof ILazy)
			((RegistroPontoLazy) entity).setPontoGps(reader.readLong());
		else
			entity.setPontoGps((PontoGps) 
				(reader.readObject(PontoGps.class)));
		
		if (ipk instanceof ILazy)
			((RegistroPontoLazy) entity).setTipoJustificativaPonto(reader.readLong());
		else
			entity.setTipoJustificativaPonto((TipoJustificativaPonto) 
				(reader.readObject(TipoJustificativaPonto.class)));
		
		// Plain values follow the three references, each reader call here mirroring the writeDate,
		// writeString, writeByte or writeByteArray call at the same position in write.
		entity.setDataRegistro(reader.readDate());
		
		entity.setHoraRegistro(reader.readString());
		
		entity.setHoraRegistroOriginal(reader.readString());
		
		entity.setIdnAusencia(reader.readByte());
		
		entity.setHoraInicioAusencia(reader.readString());
		
		entity.setHoraFimAusencia(reader.readString());
		
		entity.setImagem(reader.readByteArray());
		
		entity.setIdnDiaTodo(reader.readByte());
		
		// This reference is read after idnDiaTodo rather than beside the other three because that
		// is its position in write; it is the thirteenth value.
		if (ipk instanceof ILazy)
			((RegistroPontoLazy) entity).setTipoRegistroPonto(reader.readLong());
		else
			entity.setTipoRegistroPonto((TipoRegistroPonto) 
				(reader.readObject(TipoRegistroPonto.class)));
		
		entity.setIdnExportadoErp(reader.readByte());
		
		return entity;
	}
	
	/**
	 * Field names in serialization order, index for index with the values write emits; position 0
	 * is the only one read consumes.
	 */
	@Override
	public String[] getFields() throws PersistenceException
	{
		String[] fields = {
			"observacao",
			"usuario",
			"pontoGps",
			"tipoJustificativaPonto",
			"dataRegistro",
			"horaRegistro",
			"horaRegistroOriginal",
			"idnAusencia",
			"horaInicioAusencia",
			"horaFimAusencia",
			"imagem",
			"idnDiaTodo",
			"tipoRegistroPonto",
			"idnExportadoErp"
		};
		
		return fields;
	}
	
	/**
	 * Lists all fourteen fields, including imagem, as indexes, in the same order as getFields.
	 */
	@Override
	public String[] getIndexes()
	{
		String[] indexes = {
			"observacao",
			"usuario",
			"pontoGps",
			"tipoJustificativaPonto",
			"dataRegistro",
			"horaRegistro",
			"horaRegistroOriginal",
			"idnAusencia",
			"horaInicioAusencia",
			"horaFimAusencia",
			"imagem",
			"idnDiaTodo",
			"tipoRegistroPonto",
			"idnExportadoErp"
		};
		
		return indexes;
	}
	
	/**
	 * Emits all fourteen values in the order that read followed by readOthers expects, with each
	 * reference written as a long tagged with the referenced class.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RegistroPonto entity = (RegistroPonto) ipk;
		
		writer.writeString(entity.getObservacao());
		
		// A lazy entity supplies its stored id directly; a full entity supplies the related
		// object's id, or 0 when the reference is null. A RegistroPonto with no usuario is
		// therefore written as Usuario.class with 0, and the same rule holds for the other three
		// references.
		if (entity instanceof RegistroPontoLazy)
			writer.writeLong(Usuario.class, 
				((RegistroPontoLazy) entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, 
				(entity.getUsuario() != null? entity.getUsuario().getIdUsuario(): 0));
		
		if (entity instanceof RegistroPontoLazy)
			writer.writeLong(PontoGps.class, 
				((RegistroPontoLazy) entity).getIdPontoGps());
		else
			writer.writeLong(PontoGps.class, 
				(entity.getPontoGps() != null? entity.getPontoGps().getIdPontoGps(): 0));
		
		if (entity instanceof RegistroPontoLazy)
			writer.writeLong(TipoJustificativaPonto.class, 
				((RegistroPontoLazy) entity).getIdTipoJustificativaPonto());
		else
			writer.writeLong(TipoJustificativaPonto.class, 
				(entity.getTipoJustificativaPonto() != null? entity.getTipoJustificativaPonto().getIdTipoJustificativaPonto(): 0));
		
		writer.writeDate(entity.getDataRegistro());
		
		writer.writeString(entity.getHoraRegistro());
		
		writer.writeString(entity.getHoraRegistroOriginal());
		
		writer.writeByte(entity.getIdnAusencia());
		
		writer.writeString(entity.getHoraInicioAusencia());
		
		writer.writeString(entity.getHoraFimAusencia());
		
		writer.writeByteArray(entity.getImagem());
		
		writer.writeByte(entity.getIdnDiaTodo());
		
		if (entity instanceof RegistroPontoLazy)
			writer.writeLong(TipoRegistroPonto.class, 
				((RegistroPontoLazy) entity).getIdTipoRegistroPonto());
		else
			writer.writeLong(TipoRegistroPonto.class, 
				(entity.getTipoRegistroPonto() != null? entity.getTipoRegistroPonto().getIdTipoRegistroPonto(): 0));
		
		writer.writeByte(entity.getIdnExportadoErp());
	}
	
	/**
	 * Returns a hard-coded constant; nothing in this class computes it from the field layout.
	 */
	@Override
	public long getSignature()
	{
		return 2308028411l;
	}
	
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
	 */
	@Override
	public Class getParentEntity() 
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
