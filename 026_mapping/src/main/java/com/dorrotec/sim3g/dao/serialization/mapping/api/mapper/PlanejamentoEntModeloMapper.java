/*
 * Maps a PlanejamentoEntModelo as four strings, a byte flag and a list of PlanejamentoModelo
 * children. It holds no single references to other entities, so readOthers and write need no lazy
 * branch. Both methods move the fields in the order getFields lists them, and read consumes
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoEntModeloLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;

public class PlanejamentoEntModeloMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanejamentoEntModelo();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoEntModeloLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		PlanejamentoEntModelo entity = (PlanejamentoEntModelo) ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		PlanejamentoEntModelo entity = (PlanejamentoEntModelo) ipk;
		
		// The strings come in the fixed order descricao, caminhoEntidade, campoEntidade,
		// nomeModeloFato. The stream does not label them, so swapping two here without the same
		// swap in write would mix their values.
		entity.setDescricao(reader.readString());
		
		entity.setCaminhoEntidade(reader.readString());
		
		entity.setCampoEntidade(reader.readString());
		
		entity.setNomeModeloFato(reader.readString());
		
		entity.setIdnAtivo(reader.readByte());
		
		// Children are read through the field named planejamentoEntModelo on PlanejamentoModelo,
		// with this entity's ipk passed as the owner.
		entity.setPlanejamentoModeloList(reader.readOneToManyList(ipk, PlanejamentoModelo.class, "planejamentoEntModelo"));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao","caminhoEntidade","campoEntidade","nomeModeloFato","idnAtivo","planejamentoModeloList" };
	}
	
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
	
	@Override
	public String[] getIndexes() {
		// Every scalar field is indexed; only planejamentoModeloList, the child list, is left out.
		return new String[] { "descricao","caminhoEntidade","campoEntidade","nomeModeloFato","idnAtivo" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoEntModelo entity = (PlanejamentoEntModelo) ipk;
		
		writer.writeString(entity.getDescricao());
		
		writer.writeString(entity.getCaminhoEntidade());
		
		writer.writeString(entity.getCampoEntidade());
		
		writer.writeString(entity.getNomeModeloFato());
		
		writer.writeByte(entity.getIdnAtivo());
		
		// Written last, after the byte flag, matching the order readOthers reads in.
		writer.writeOneToManyList(ipk, entity.getPlanejamentoModeloList(), PlanejamentoModelo.class, "planejamentoEntModelo");
		
	}

	@Override
	public long getSignature() {
		return 249486929L;
	}

}
