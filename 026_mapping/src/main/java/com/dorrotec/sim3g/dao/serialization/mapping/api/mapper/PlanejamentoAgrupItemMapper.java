/*
 * Maps a PlanejamentoAgrupItem to and from the persistence stream as thirteen references to other
 * entities, each stored as a long id. write emits the ids in a fixed order and readOthers consumes
 * them in that same order. getFields and getIndexes list the field names in that order too, so all
 * four must change together. Each method branches on whether the instance is lazy: lazy items hold
 * bare ids, while full items hold entity objects that the reader obtains by class. createInstance
 * and createLazyInstance supply the empty object, with its primary key already set, that read and
 * readOthers then fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoAgrupItemLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class PlanejamentoAgrupItemMapper implements IMapper{

	/**
	 * Builds a full entity with only its primary key set here; its references are filled later by
	 * readOthers.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanejamentoAgrupItem();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Builds the lazy variant; passing it to readOthers makes that method store ids via readLong
	 * instead of reading referenced objects.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoAgrupItemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing from the stream and returns the same object cast to PlanejamentoAgrupItem,
	 * because all stored fields are consumed in readOthers; an argument of another type fails here
	 * with ClassCastException.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		PlanejamentoAgrupItem entity = (PlanejamentoAgrupItem) ipk;
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
		// The thirteen reads below must follow the exact order of write, since the stream carries
		// no field names; swapping two blocks would hand one reference's id to another field.
		PlanejamentoAgrupItem entity = (PlanejamentoAgrupItem) ipk;
		
		// lazy instances only keep the ids of the referenced entities
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setUnidadeFederativa(reader.readLong());
	    else
	        entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setCidade(reader.readLong());
	    else
	        entity.setCidade((Cidade) reader.readObject(Cidade.class));
		
		// localFilial and local, like parceiro and parceiroFabricante below, share a target class,
		// so only their position in the stream tells them apart.
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setLocalFilial(reader.readLong());
	    else
	        entity.setLocalFilial((Local) reader.readObject(Local.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setUsuario(reader.readLong());
	    else
	        entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setParceiro(reader.readLong());
	    else
	        entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setParceiroFabricante(reader.readLong());
	    else
	        entity.setParceiroFabricante((Parceiro) reader.readObject(Parceiro.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setLocal(reader.readLong());
	    else
	        entity.setLocal((Local) reader.readObject(Local.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setGrupoProduto(reader.readLong());
	    else
	        entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setProduto(reader.readLong());
	    else
	        entity.setProduto((Produto) reader.readObject(Produto.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setRegiao(reader.readLong());
	    else
	        entity.setRegiao((Regiao) reader.readObject(Regiao.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setSafra(reader.readLong());
	    else
	        entity.setSafra((Safra) reader.readObject(Safra.class));
		
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setCultura(reader.readLong());
	    else
	        entity.setCultura((Cultura) reader.readObject(Cultura.class));
		
		// Read last, matching the last long written and the last name in getFields.
		if (ipk instanceof ILazy)
	        ((PlanejamentoAgrupItemLazy)entity).setPlanejamentoAgrupamento(reader.readLong());
	    else
	        entity.setPlanejamentoAgrupamento((PlanejamentoAgrupamento) reader.readObject(PlanejamentoAgrupamento.class));
		
		// The same object passed in is returned, now with all thirteen references set.
		return entity;
	}
	
	/**
	 * Names the stored fields in stream order, one for one with the blocks in readOthers and
	 * write.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "unidadeFederativa","cidade","localFilial","usuario","parceiro","parceiroFabricante","local","grupoProduto","produto","regiao","safra","cultura","planejamentoAgrupamento" };
	}
	
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
	
	
	/**
	 * Marks all thirteen reference fields as indexed, with the same names and order as getFields.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "unidadeFederativa","cidade","localFilial","usuario","parceiro","parceiroFabricante","local","grupoProduto","produto","regiao","safra","cultura","planejamentoAgrupamento" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// Each block picks the id source by type: a lazy item already holds the id, while a full
		// item takes it from the referenced entity. For example, a full item whose Cidade has id
		// 42 writes 42 for that slot, and one with no Cidade writes 0.
		PlanejamentoAgrupItem entity = (PlanejamentoAgrupItem) ipk;
		
		// each reference is written as its id, 0 when absent
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(UnidadeFederativa.class, ((PlanejamentoAgrupItemLazy)entity).getIdUnidadeFederativa());
		else
			writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Cidade.class, ((PlanejamentoAgrupItemLazy)entity).getIdCidade());
		else
			writer.writeLong(Cidade.class, (entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0L));
		
		// localFilial is a Local, so its id comes from getIdLocal, just as for the local field
		// written further down.
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Local.class, ((PlanejamentoAgrupItemLazy)entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Usuario.class, ((PlanejamentoAgrupItemLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Parceiro.class, ((PlanejamentoAgrupItemLazy)entity).getIdParceiro());
		else
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L));
		
		// parceiroFabricante is written with Parceiro.class and getIdParceiro, the same as
		// parceiro above; the two differ only by position.
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Parceiro.class, ((PlanejamentoAgrupItemLazy)entity).getIdParceiroFabricante());
		else
			writer.writeLong(Parceiro.class, (entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Local.class, ((PlanejamentoAgrupItemLazy)entity).getIdLocal());
		else
			writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(GrupoProduto.class, ((PlanejamentoAgrupItemLazy)entity).getIdGrupoProduto());
		else
			writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Produto.class, ((PlanejamentoAgrupItemLazy)entity).getIdProduto());
		else
			writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Regiao.class, ((PlanejamentoAgrupItemLazy)entity).getIdRegiao());
		else
			writer.writeLong(Regiao.class, (entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Safra.class, ((PlanejamentoAgrupItemLazy)entity).getIdSafra());
		else
			writer.writeLong(Safra.class, (entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0L));
		
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(Cultura.class, ((PlanejamentoAgrupItemLazy)entity).getIdCultura());
		else
			writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0L));
		
		// PlanejamentoAgrupamentoMapper passes this field's name, planejamentoAgrupamento, to
		// readOneToManyList and writeOneToManyList for PlanejamentoAgrupItem, so the two names
		// have to stay equal.
		if (entity instanceof PlanejamentoAgrupItemLazy)
			writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoAgrupItemLazy)entity).getIdPlanejamentoAgrupamento());
		else
			writer.writeLong(PlanejamentoAgrupamento.class, (entity.getPlanejamentoAgrupamento() != null ? entity.getPlanejamentoAgrupamento().getIdPlanejamentoAgrupamento() : 0L));
		
	}

	@Override
	public long getSignature() {
		return 2192209777L;
	}

}
