/*
 * Serializes LimiteCredito entities, with six references (segmento, parceiro, local, localFilial,
 * usuario, tipoLimiteCredito) and a LimiteCreditoMovimento child list, to and from a sequential
 * field stream. read consumes nothing, so readOthers handles all eleven stored values: dates,
 * BigDecimal balances, reference ids and the child list. write emits them in the same order. Lazy
 * instances keep each reference as a raw long id, full instances get objects from readObject, and
 * the child list is read for both.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LimiteCreditoLazy;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LimiteCreditoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LimiteCredito();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LimiteCreditoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Takes no value from the stream, leaving the first stored value, the segmento id, for
	 * readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LimiteCredito entity = (LimiteCredito) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LimiteCredito entity = (LimiteCredito) ipk;
		// Segmento comes first in the stream, before the two validity dates and the two BigDecimal
		// balances.
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setSegmento(reader.readLong());
		}else{
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setSaldoLimite(reader.readBigDecimal());
		entity.setSaldoDisponivel(reader.readBigDecimal());
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setParceiro(reader.readLong());
		}else{
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setLocal(reader.readLong());
		}else{
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		// localFilial is a second Local reference stored right after local. Both use the Local
		// type, so only their position in the stream tells them apart.
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setLocalFilial(reader.readLong());
		}else{
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy){
			((LimiteCreditoLazy)entity).setTipoLimiteCredito(reader.readLong());
		}else{
			entity.setTipoLimiteCredito((TipoLimiteCredito) reader.readObject(TipoLimiteCredito.class));
		}
		// The child list is loaded for lazy and full instances alike, linked by the parent ipk and
		// the child field name limiteCredito that write also uses.
		entity.setLimiteCreditoMovimentoList(reader.readOneToManyList(ipk, LimiteCreditoMovimento.class, "limiteCredito"));
		return entity;
	}

	/**
	 * Eleven names in stream order, ending with the child list.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {"segmento","dataInicioVigencia","dataFimVigencia",
			"saldoLimite","saldoDisponivel","parceiro","local","localFilial","usuario","tipoLimiteCredito","limiteCreditoMovimentoList"
			};
	}

	/**
	 * Matches getFields except for limiteCreditoMovimentoList, the only name left out.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {"segmento","dataInicioVigencia","dataFimVigencia",
			"saldoLimite","saldoDisponivel","parceiro","local","localFilial","usuario","tipoLimiteCredito"
			};
	}

	/**
	 * The write order must match readOthers value for value, since read contributes nothing and
	 * readOthers consumes values by position.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LimiteCredito entity = (LimiteCredito) ipk;
		if(entity instanceof LimiteCreditoLazy){
			writer.writeLong(Segmento.class, ((LimiteCreditoLazy)entity).getIdSegmento());
		}else{
			// A full entity with no Segmento stores id 0, and each later reference falls back to 0
			// the same way.
			writer.writeLong(Segmento.class, entity.getSegmento()!=null?entity.getSegmento().getIdSegmento():0);
		}
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeBigDecimal(entity.getSaldoLimite());
		writer.writeBigDecimal(entity.getSaldoDisponivel());
		if(entity instanceof LimiteCreditoLazy){
			writer.writeLong(Parceiro.class, ((LimiteCreditoLazy)entity).getIdParceiro());
		}else{
			writer.writeLong(Parceiro.class, entity.getParceiro()!=null?entity.getParceiro().getIdParceiro():0);
		}
		if(entity instanceof LimiteCreditoLazy){
			writer.writeLong(Local.class, ((LimiteCreditoLazy)entity).getIdLocal());
		}else{
			writer.writeLong(Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0);
		}
		if(entity instanceof LimiteCreditoLazy){
			// The lazy branch uses a separate getIdLocalFilial, while the full branch takes
			// getIdLocal from the localFilial object; either way the value is written under
			// Local.class.
			writer.writeLong(Local.class, ((LimiteCreditoLazy)entity).getIdLocalFilial());
		}else{
			writer.writeLong(Local.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocal():0);
		}
		if(entity instanceof LimiteCreditoLazy){
			writer.writeLong(Usuario.class, ((LimiteCreditoLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0);
		}
		if(entity instanceof LimiteCreditoLazy){
			writer.writeLong(TipoLimiteCredito.class, ((LimiteCreditoLazy)entity).getIdTipoLimiteCredito());
		}else{
			writer.writeLong(TipoLimiteCredito.class, entity.getTipoLimiteCredito()!=null?entity.getTipoLimiteCredito().getIdTipoLimiteCredito():0);
		}
		// Written last so that it lines up with readOneToManyList being the final read in
		// readOthers.
		writer.writeOneToManyList(ipk, entity.getLimiteCreditoMovimentoList(), LimiteCreditoMovimento.class, "limiteCredito");
	}

	/**
	 * Long literal with the l suffix because the value exceeds the int range.
	 */
	@Override
	public long getSignature() {
		return 3453923630l;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0 alongside it.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
