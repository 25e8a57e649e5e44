/*
 * Serializes MetaFilial records: a BigDecimal valor, the Meta id, two dates, then the Local id and
 * the responsible Usuario id. write emits them in that order and readOthers reads them in the same
 * order. The Meta reference sits between valor and the dates instead of being grouped with the
 * other references. Lazy instances keep the ids; full instances get objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.MetaFilial;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MetaFilialMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new MetaFilial();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk){
		ILazy iLazy = new MetaFilialLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		// read takes nothing here; every field, valor included, is read in readOthers.
		MetaFilial entity = (MetaFilial) ipk;
		
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
		MetaFilial entity = (MetaFilial) ipk;
		
		entity.setValor(reader.readBigDecimal());
		// The Meta reference comes second, between valor and dataCadastro, mirroring write; moving
		// it would shift both dates. The cast holds for lazy instances built by
		// createLazyInstance.
		if( ipk instanceof ILazy ) {
			((MetaFilialLazy)entity).setMeta(reader.readLong());
		}else{
			entity.setMeta(reader.readObject(Meta.class));
		}
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		if( ipk instanceof ILazy ) {
			((MetaFilialLazy)entity).setLocalFilial(reader.readLong());
		}else{
			entity.setLocalFilial(reader.readObject(Local.class));
		}
		if( ipk instanceof ILazy ) {
			((MetaFilialLazy)entity).setUsuarioResponsavel(reader.readLong());
		}else{
			entity.setUsuarioResponsavel(reader.readObject(Usuario.class));
		}
		
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[]{"valor", "meta", "dataCadastro", "dataAtualizacao", "localFilial", "usuarioResponsavel"};
	}

	@Override
	public String[] getIndexes(){
		return new String[]{"valor", "meta", "dataCadastro", "dataAtualizacao", "localFilial", "usuarioResponsavel"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
		MetaFilial entity = (MetaFilial) ipk;
		
		writer.writeBigDecimal(entity.getValor());
		if( entity instanceof MetaFilialLazy ) {
			writer.writeLong(Meta.class, ((MetaFilialLazy)entity).getIdMeta());
		}else{
			// A null Meta is written as 0L, so dataCadastro and dataAtualizacao still follow in
			// the position readOthers expects.
			writer.writeLong(Meta.class, entity.getMeta() != null ? entity.getMeta().getIdMeta() : 0L); 
		}
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAtualizacao());
		if( entity instanceof MetaFilialLazy ) {
			writer.writeLong(Local.class, ((MetaFilialLazy)entity).getIdLocalFilial());
		}else{
			// The field is localFilial, but the id comes from getIdLocal on Local, and from
			// getIdLocalFilial for lazy instances.
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L); 
		}
		if( entity instanceof MetaFilialLazy ) {
			writer.writeLong(Usuario.class, ((MetaFilialLazy)entity).getIdUsuarioResponsavel());
		}else{
			// A null responsible Usuario is stored as 0L.
			writer.writeLong(Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0L); 
		}
	}

	@Override
	public long getSignature(){
		return 4219971592L;
	}

	@Override
	public Class getParentEntity(){
		// Meta is only a reference here: no parent entity is declared, unlike
		// MensagemDestinatarioMapper, which declares Mensagem as its parent.
		return null;
	}

	@Override
	public int getParentFieldIndex(){
		return 0;
	}

}
