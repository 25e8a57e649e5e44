/*
 * Converts ConfiguracaoRota entities to and from the storage stream through IEntityReader and
 * IEntityWriter. write emits the rota reference, three byte flags, a long distance and a string,
 * in that order. On reading, read takes the rota reference and readOthers the remaining five
 * values, so read must run before readOthers on the same reader. createInstance and
 * createLazyInstance give the empty entity those methods fill: the lazy form holds only the rota
 * id, the full form holds a Rota object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConfiguracaoRotaLazy;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;
import com.dorrotec.sim3g.entity.api.model.Rota;

public class ConfiguracaoRotaMapper implements IMapper {

	/**@see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */ 
	public IPrimaryKey createInstance(long pk){

		IPrimaryKey ipk=new ConfiguracaoRota();
		ipk.setPK(pk);
		return ipk;
	}

	/**@see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */ 
	public ILazy createLazyInstance(long pk){

		ILazy iLazy=(ILazy)new ConfiguracaoRotaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**@see com.dorrotec.persistence.api.IMapper#read(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// Reads only the first stored value, the rota reference, and leaves the rest of the record
		// for readOthers.
		ConfiguracaoRota entity=(ConfiguracaoRota) ipk;

		// A lazy instance keeps just the long id of the Rota, while a full instance asks the
		// reader to build the Rota object. Both consume the slot that write fills with
		// writeLong(Rota.class, ...).
		if (ipk instanceof ILazy)
			((ConfiguracaoRotaLazy)entity).setRota(reader.readLong());
		else
			entity.setRota((Rota)reader.readObject(Rota.class));

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#readOthers(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ConfiguracaoRota entity=(ConfiguracaoRota) ipk;

		// These reads must follow the order of write exactly: three bytes, then the long, then the
		// string. Swapping any two would load each value into the wrong field.
		entity.setIdnConsiderarPontoSede(reader.readByte());
		entity.setIdnConsiderarArea(reader.readByte());
		entity.setIdnConsiderarSubArea(reader.readByte());

		entity.setDistancia(reader.readLong());

		entity.setDirecionarParaTela(reader.readString());

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getFields()
	 */
	public String[] getFields() throws PersistenceException {

		// The names are listed in stream order, so index 0 is rota and index 5 is
		// direcionarParaTela.
		return new String[] {
			"rota",
			"idnConsiderarPontoSede",
			"idnConsiderarArea",
			"idnConsiderarSubArea",
			"distancia",
			"direcionarParaTela"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#getIndexes()
	 */
	public String[] getIndexes(){

		return new String[] {
			"rota",
			"idnConsiderarPontoSede",
			"idnConsiderarArea",
			"idnConsiderarSubArea",
			"distancia",
			"direcionarParaTela"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#write(IEntityWriter, IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ConfiguracaoRota entity=(ConfiguracaoRota) ipk;

		// For a full entity with no Rota set, 0L is written in place of an id, so the slot is
		// always filled and the field count stays fixed.
		if (entity instanceof ConfiguracaoRotaLazy)
			writer.writeLong(Rota.class, ((ConfiguracaoRotaLazy)entity).getIdRota());
		else
			writer.writeLong(Rota.class, (entity.getRota()!=null)?entity.getRota().getIdRota():0L);

		writer.writeByte(entity.getIdnConsiderarPontoSede());
		writer.writeByte(entity.getIdnConsiderarArea());
		writer.writeByte(entity.getIdnConsiderarSubArea());

		writer.writeLong(entity.getDistancia());

		writer.writeString(entity.getDirecionarParaTela());

	}

	/**@see com.dorrotec.persistence.api.IMapper#getSignature()
	 */
	public long getSignature(){

		return 2210759935L;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// No parent entity is declared, so the index of 0 below goes with that null parent.
		return null;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex(){

		return 0;
	}
}
