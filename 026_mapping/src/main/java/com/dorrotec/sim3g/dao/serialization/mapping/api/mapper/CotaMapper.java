/*
 * Maps Cota to storage in one fixed sequence that is split across two reading methods. read
 * consumes the first two values, the quota number and the origin Cota id, and readOthers consumes
 * everything after them, so the two must be called in that order on the same reader. write emits
 * the whole sequence: scalar fields, the UnidadeMedida id, the ControleCota list, six validation
 * flags, the origin and observation strings, the TabelaPreco links through TabelaPrecoCota, and
 * the PedidoAprovacao list. Lazy instances carry related ids; full ones carry the related objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CotaLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class CotaMapper implements IMapper{

	@Override
	public IPrimaryKey createInstance(long fileAdress) {
		IPrimaryKey instance = new Cota();
		instance.setPK(fileAdress);
		return instance;
	}

	@Override
	public ILazy createLazyInstance(long fileAdress) {
		ILazy lazy =  new CotaLazy();
		lazy.setPK(fileAdress);
		return lazy;
	}		

	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		// Unlike the other mappers here, read takes real values: numeroCota and cotaOrigem, the
		// first two that write emits. readOthers assumes the reader is already past them.
		Cota entity = (Cota)instance;
		entity.setNumeroCota(reader.readString());
		// cotaOrigem points to another Cota. A full instance resolves it through the reader as a
		// Cota, while a lazy one keeps the id.
		if (instance instanceof ILazy){
			((CotaLazy) entity).setCotaOrigem(reader.readLong());
		}else{
			entity.setCotaOrigem((Cota)reader.readObject(Cota.class));		
		}
		return entity;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
		// Written for a missing UnidadeMedida; the cotaOrigem branch writes the same 0 as a
		// literal.
		final long defaultId = 0;		
		Cota entity = (Cota)instance;
		writer.writeString(entity.getNumeroCota());
					
		if (entity instanceof CotaLazy){
			writer.writeLong(Cota.class, ((CotaLazy) entity).getIdCotaOrigem());
		}else{				
			// A Cota whose origin quota has id 42 writes 42 here, and a quota with no origin
			// writes 0.
			writer.writeLong(Cota.class, entity.getCotaOrigem() != null ? entity.getCotaOrigem().getIdCota() : 0);				
		}
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoCota());
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnFinalizado());
							
		if (entity instanceof CotaLazy){
			writer.writeLong(UnidadeMedida.class, ((CotaLazy) entity).getIdUnidadeMedida());
		}else{				
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : defaultId);				
		}
		// The ControleCota list sits between the unit id and the validation flags, so readOthers
		// must read it at that same point.
		writer.writeOneToManyList(instance, entity.getControleCotaList(), ControleCota.class, "cota");
		writer.writeByte(entity.getIdnValidaProduto());
		writer.writeByte(entity.getIdnValidaUnidadeMedida());
		writer.writeByte(entity.getIdnValidaLocalFilial());
		writer.writeByte(entity.getIdnValidaSegmento());
		writer.writeByte(entity.getIdnValidaTabelaPreco());
		writer.writeByte(entity.getIdnValidaGrupoProduto());
		writer.writeString(entity.getSglOrigem());
		writer.writeString(entity.getObservacaoCota());
		// The TabelaPreco items are passed with the join class TabelaPrecoCota and its two field
		// names: cota for this side and tabelaPreco for the other.
		writer.writeManyToManyList(
				instance, entity.getTabelaPrecoList(), TabelaPrecoCota.class, "cota", TabelaPreco.class, "tabelaPreco");
		writer.writeOneToManyList(instance, entity.getPedidoAprovacaoList(), PedidoAprovacao.class, "cota");
	}

	@Override
	public long getSignature() {
		return 1576745660L;	
	}

	@Override
	public Class getParentEntity() {
		// No parent entity class; the parent field index below is 0.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
		// Starts at descricao because read has already taken numeroCota and cotaOrigem.
		Cota entity = (Cota)instance;
		entity.setDescricao(reader.readString());
		entity.setSglTipoCota(reader.readString());
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnFinalizado(reader.readByte());
				
		// A lazy instance keeps the unit id, while a full one resolves the UnidadeMedida through
		// the reader.
		if (instance instanceof ILazy){
			((CotaLazy) entity).setUnidadeMedida(reader.readLong());
		}else{
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));		
		}
		entity.setControleCotaList(reader.readOneToManyList(instance, ControleCota.class, "cota"));
		entity.setIdnValidaProduto(reader.readByte());
		entity.setIdnValidaUnidadeMedida(reader.readByte());
		entity.setIdnValidaLocalFilial(reader.readByte());
		entity.setIdnValidaSegmento(reader.readByte());
		entity.setIdnValidaTabelaPreco(reader.readByte());
		entity.setIdnValidaGrupoProduto(reader.readByte());
		entity.setSglOrigem(reader.readString());
		entity.setObservacaoCota(reader.readString());
		// The arguments come in a different order than in writeManyToManyList: the target class
		// TabelaPreco first, then the join class, then the two field names.
		entity.setTabelaPrecoList(reader.readManyToManyList(
				instance, TabelaPreco.class, TabelaPrecoCota.class, "cota", "tabelaPreco"));
		entity.setPedidoAprovacaoList(reader.readOneToManyList(instance, PedidoAprovacao.class, "cota"));
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names follow the order of write, including the two that read consumes.
		return new String[]{ "numeroCota" , "cotaOrigem" , "descricao" , "sglTipoCota" , "dataCadastro" , "horaCadastro" , "dataInicioVigencia" , "dataFimVigencia" , "idnAtivo" , "idnFinalizado" , "unidadeMedida" , "controleCotaList" , "idnValidaProduto" , "idnValidaUnidadeMedida" , "idnValidaLocalFilial" , "idnValidaSegmento" , "idnValidaTabelaPreco" , "idnValidaGrupoProduto" , "sglOrigem" , "observacaoCota" , "tabelaPrecoList" , "pedidoAprovacaoList" };	
	}

	@Override
	public String[] getIndexes() {
		// Same as getFields without the three list fields, controleCotaList, tabelaPrecoList and
		// pedidoAprovacaoList.
		return new String[]{ "numeroCota" , "cotaOrigem" , "descricao" , "sglTipoCota" , "dataCadastro" , "horaCadastro" , "dataInicioVigencia" , "dataFimVigencia" , "idnAtivo" , "idnFinalizado" , "unidadeMedida" , "idnValidaProduto" , "idnValidaUnidadeMedida" , "idnValidaLocalFilial" , "idnValidaSegmento" , "idnValidaTabelaPreco" , "idnValidaGrupoProduto" , "sglOrigem" , "observacaoCota" };	
	}
}
