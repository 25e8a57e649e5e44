/*
 * Converts ParceiroCnae records to and from the storage stream. readOthers reads the parceiro and
 * cnae references and then codigoERP, in the order write emits them and getFields lists them,
 * while read consumes nothing. A lazy object keeps each reference as an id, and an eager one holds
 * an object that write reduces to its id, or 0 when null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroCnaeLazy;
import com.dorrotec.sim3g.entity.api.model.Cnae;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroCnae;

@SuppressWarnings("rawtypes")
public class ParceiroCnaeMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroCnae();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroCnaeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCnae entity = (ParceiroCnae) (ipk);
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCnae entity = (ParceiroCnae) (ipk);
		if (ipk instanceof ILazy) ((ParceiroCnaeLazy) entity).setParceiro(reader.readLong());
		else entity.setParceiro((Parceiro) (reader.readObject(Parceiro.class)));
		if (ipk instanceof ILazy) ((ParceiroCnaeLazy) entity).setCnae(reader.readLong());
		else entity.setCnae((Cnae) (reader.readObject(Cnae.class)));
		entity.setCodigoERP(reader.readString());
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"parceiro" ,
				"cnae" ,
				"codigoERP"
		};
	}
	
	@Override
	public String[] getIndexes() {
		return new String[] {
				"parceiro" ,
				"cnae" ,
				"codigoERP"
		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final ParceiroCnae entity = (ParceiroCnae) ipk;
		if (entity instanceof ParceiroCnaeLazy) writer.writeLong(Parceiro.class ,  ((ParceiroCnaeLazy) entity).getIdParceiro());
		else writer.writeLong(Parceiro.class ,  entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		if (entity instanceof ParceiroCnaeLazy) writer.writeLong(Cnae.class ,  ((ParceiroCnaeLazy) entity).getIdCnae());
		else writer.writeLong(Cnae.class ,  entity.getCnae() != null ? entity.getCnae().getIdCnae() : 0);
		writer.writeString(entity.getCodigoERP());
	}
	
	@Override
	public long getSignature() {
		return 3414375291l;
	}
	
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
}
