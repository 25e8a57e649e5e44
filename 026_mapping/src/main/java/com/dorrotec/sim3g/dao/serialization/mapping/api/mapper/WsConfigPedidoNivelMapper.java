/*
 * Maps a WsConfigPedidoNivel entity to and from the persistence layer's reader and writer, as an
 * IMapper. write emits a flag byte, the id of the referenced WsConfigPedidoCampo, three strings, a
 * long, and finally the list of WsConfigPedidoVinculo children linked through their
 * wsConfigPedidoNivel field. read consumes only the flag byte, and readOthers everything after it,
 * in write's order. Because of this, the three sequences must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsConfigPedidoNivelLazy;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;

public class WsConfigPedidoNivelMapper  implements IMapper {

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey o = new WsConfigPedidoNivel();
		o.setPK(pk);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */
	public ILazy createLazyInstance(long pk) {
		// Instances built here make readOthers store the WsConfigPedidoCampo reference as a bare
		// id.
		ILazy o = new WsConfigPedidoNivelLazy();
		o.setPK(pk);
		return o;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoNivel entity = (WsConfigPedidoNivel)ipk;

		// Only the leading flag byte is read here; the reference, strings, ordem and child list
		// follow in readOthers.
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}
		
	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
 */
public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
	WsConfigPedidoNivel entity = (WsConfigPedidoNivel)ipk;

	{
		// The check is on ILazy, so a lazy instance receives the stored id through
		// setWsConfigPedidoCampo(long), and a full one receives a resolved WsConfigPedidoCampo
		// object.
		if (ipk instanceof ILazy)
			((WsConfigPedidoNivelLazy)entity).setWsConfigPedidoCampo(reader.readLong());
		else
			entity.setWsConfigPedidoCampo((WsConfigPedidoCampo)reader.readObject(WsConfigPedidoCampo.class));
	}
	entity.setNomeEntidade(reader.readString());
	entity.setDescricao(reader.readString());
	entity.setRestrictionType(reader.readString());
	entity.setOrdem(reader.readLong());
	// Children are looked up by their wsConfigPedidoNivel field pointing at this entity; the name
	// must match the one write passes.
	entity.setWsConfigPedidoVinculoList(reader.<WsConfigPedidoVinculo>readOneToManyList(ipk,WsConfigPedidoVinculo.class,"wsConfigPedidoNivel"));

	return entity;
}

	/* (non-Javadoc)
 * @see com.dorrotec.persistence.api.IMapper#getFields()
 */
public String[] getFields() throws PersistenceException {
		return new String[] {
	"idnAtivo",
	"wsConfigPedidoCampo",
	"nomeEntidade",
	"descricao",
	"restrictionType",
	"ordem",
	"wsConfigPedidoVinculoList"
		};
	}

	/**
	 * Omits wsConfigPedidoVinculoList, leaving six indexed fields against seven in getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
	"idnAtivo",
	"wsConfigPedidoCampo",
	"nomeEntidade",
	"descricao",
	"restrictionType",
	"ordem"
		};
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WsConfigPedidoNivel entity = (WsConfigPedidoNivel)ipk;

		writer.writeByte(entity.getIdnAtivo() );
		// When a full instance has no reference, 0 is written as the id, so a level with no
		// WsConfigPedidoCampo is stored with 0.
		if (entity instanceof WsConfigPedidoNivelLazy)
			writer.writeLong(WsConfigPedidoCampo.class,((WsConfigPedidoNivelLazy)entity).getIdWsConfigPedidoCampo());
		else
			writer.writeLong(WsConfigPedidoCampo.class,entity.getWsConfigPedidoCampo() != null ? entity.getWsConfigPedidoCampo().getIdWsConfigPedidoCampo() : 0);
		writer.writeString(entity.getNomeEntidade() );
		writer.writeString(entity.getDescricao() );
		writer.writeString(entity.getRestrictionType() );
		writer.writeLong(entity.getOrdem() );
		// The list is written last, after ordem, because readOthers reads it last.
		writer.writeOneToManyList(ipk, entity.getWsConfigPedidoVinculoList(),WsConfigPedidoVinculo.class,"wsConfigPedidoNivel");

	}

	/**
	 * @return the entity signature.
	 */
	public long getSignature() {
		return 3492762173L;
	}

	/**
	 * @return a Entidade Parent.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		// Returns null, with a parent field index of 0, so no parent entity is declared.
		return null;
	}

	/**
	 * @return the index Field.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

}
