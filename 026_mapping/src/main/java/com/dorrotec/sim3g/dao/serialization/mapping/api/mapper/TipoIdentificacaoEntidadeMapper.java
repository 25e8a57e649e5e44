/*
 * Serializes TipoIdentificacaoEntidade entities, including a reference to a TipoIdentificacao that
 * is stored only as its id. write emits idnPadrao, nomeEntidade, siglaTipoPessoa, the two display
 * flags and then the reference id. read takes the five scalars and readOthers takes the id, so
 * read must come first on one reader. When reading, a lazy instance keeps the raw id while a full
 * instance gets the object through readObject. When writing, both forms are reduced back to an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoIdentificacaoEntidadeLazy;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;

public class TipoIdentificacaoEntidadeMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoIdentificacaoEntidade();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoIdentificacaoEntidadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoIdentificacaoEntidade entity = (TipoIdentificacaoEntidade) ipk;
	    // Reads the five scalars in write order and leaves the reference id for readOthers.
	    entity.setIdnPadrao(reader.readByte());
	    entity.setNomeEntidade(reader.readString());
	    entity.setSiglaTipoPessoa(reader.readString());
	    entity.setIdnExibeDataExpedicao(reader.readByte());
	    entity.setIdnExibeDataVencimento(reader.readByte());
	    return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoIdentificacaoEntidade entity = (TipoIdentificacaoEntidade) ipk;
	    // Lazy instances hold only the referenced id instead of the full object
	    if (ipk instanceof ILazy) {
	      // The cast holds for objects made by createLazyInstance; an ILazy of any other class
	      // would throw ClassCastException here.
	      final TipoIdentificacaoEntidadeLazy lazyTipoIdentificacaoEntidade = ((TipoIdentificacaoEntidadeLazy)entity);
	      lazyTipoIdentificacaoEntidade.setTipoIdentificacao(reader.readLong());
	    } else
	    	entity.setTipoIdentificacao((TipoIdentificacao)reader.readObject(TipoIdentificacao.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "idnPadrao", "nomeEntidade", "siglaTipoPessoa", "idnExibeDataExpedicao", "idnExibeDataVencimento", "tipoIdentificacao" };
	}
	
	public String[] getIndexes() {
		return new String[] { "idnPadrao", "nomeEntidade", "siglaTipoPessoa", "idnExibeDataExpedicao", "idnExibeDataVencimento", "tipoIdentificacao" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Scalars go first in the order read expects, and the reference comes last to line up with
		// readOthers.
		final TipoIdentificacaoEntidade entity = (TipoIdentificacaoEntidade) ipk;
		writer.writeByte(entity.getIdnPadrao());
		writer.writeString(entity.getNomeEntidade());
		writer.writeString(entity.getSiglaTipoPessoa());
		writer.writeByte(entity.getIdnExibeDataExpedicao());
		writer.writeByte(entity.getIdnExibeDataVencimento());
	    // The reference is stored as its id; 0 when there is none
	    if (entity instanceof TipoIdentificacaoEntidadeLazy)
	        writer.writeLong(TipoIdentificacao.class, ((TipoIdentificacaoEntidadeLazy)entity).getIdTipoIdentificacao());
	      else
	        writer.writeLong(TipoIdentificacao.class, (entity.getTipoIdentificacao() != null) ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0);
    }

	@Override
	public long getSignature() {
		// The value exceeds Integer.MAX_VALUE, hence the L suffix.
		return 3006151563L;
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
