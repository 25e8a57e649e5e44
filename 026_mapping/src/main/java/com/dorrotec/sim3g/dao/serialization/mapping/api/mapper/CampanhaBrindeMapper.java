/*
 * Converts a CampanhaBrinde record to and from a stream of twelve values, in the order listed by
 * getFields: a descricao string, two dates, two reference ids, three bytes, three BigDecimals and
 * the sglOrigemVenda string. read consumes nothing, so readOthers takes every value in the
 * sequence write emits them. Lazy CampanhaBrindeLazy instances keep the two references as raw long
 * ids, and eager ones hold the objects returned by readObject. A null eager reference is written
 * as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaBrindeLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class CampanhaBrindeMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaBrinde();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaBrindeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Leaves the reader untouched and returns the same entity, since write emits nothing ahead of
	 * descricao.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaBrinde entity = (CampanhaBrinde) ipk;
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaBrinde entity = (CampanhaBrinde) ipk;
		
		entity.setDescricao(reader.readString());
		entity.setInicioVigencia(reader.readDate());
		entity.setFimVigencia(reader.readDate());
		
		// Both references follow the three plain fields. A lazy entity takes the raw id that write
		// stored; an eager one takes the object from readObject.
		if (ipk instanceof ILazy) {
			((CampanhaBrindeLazy) entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
		}
		
		if (ipk instanceof ILazy) {
			((CampanhaBrindeLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		
		// The last seven values come in write's order: three bytes, three BigDecimals read with
		// readBigDecimal(true), then sglOrigemVenda.
		entity.setIdnDescontaFlex(reader.readByte());
		entity.setIdnAcumulativa(reader.readByte());
		entity.setIdnSubtraiDevolucao(reader.readByte());
		entity.setQuantidadeMultipla(reader.readBigDecimal(true));
		entity.setQuantidadeMaxima(reader.readBigDecimal(true));
		entity.setQuantidadeMaximaCliente(reader.readBigDecimal(true));
		entity.setSglOrigemVenda(reader.readString());
		
		return entity;
	}
	
	public long getSignature() {
		// Needs the L suffix because the value is above the int maximum of 2147483647; it is
		// returned unchanged on every call.
		return 4236872965L;
	}
	
	/**
	 * Twelve names in stream order; getIndexes repeats the same list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
            "descricao",
            "inicioVigencia",
            "fimVigencia",
			"tipoPedido",
			"localFilial",
            "idnDescontaFlex",
            "idnAcumulativa",
            "idnSubtraiDevolucao",
            "quantidadeMultipla",
            "quantidadeMaxima",
            "quantidadeMaximaCliente",
            "sglOrigemVenda",
    	};
	}
	
	public String[] getIndexes() {
		return new String[] {
            "descricao",
            "inicioVigencia",
            "fimVigencia",
			"tipoPedido",
			"localFilial",
            "idnDescontaFlex",
            "idnAcumulativa",
            "idnSubtraiDevolucao",
            "quantidadeMultipla",
            "quantidadeMaxima",
            "quantidadeMaximaCliente",
            "sglOrigemVenda",
    	};
	}
	
	/**
	 * Example: an eager entity with a null tipoPedido writes 0 under TipoPedido.class and then
	 * still writes localFilial, so the number of values written never changes.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampanhaBrinde entity = (CampanhaBrinde) ipk;
		
		writer.writeString(entity.getDescricao());
		writer.writeDate(entity.getInicioVigencia());
		writer.writeDate(entity.getFimVigencia());
		
		if (entity instanceof CampanhaBrindeLazy) {
			writer.writeLong(TipoPedido.class, ((CampanhaBrindeLazy) entity).getIdTipoPedido());	
		} else {
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L);
		}
		if (entity instanceof CampanhaBrindeLazy) {
			writer.writeLong(Local.class, ((CampanhaBrindeLazy) entity).getIdLocalFilial());	
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		
		writer.writeByte(entity.getIdnDescontaFlex());
		writer.writeByte(entity.getIdnAcumulativa());
		writer.writeByte(entity.getIdnSubtraiDevolucao());
		writer.writeBigDecimal(entity.getQuantidadeMultipla());
		writer.writeBigDecimal(entity.getQuantidadeMaxima());
		writer.writeBigDecimal(entity.getQuantidadeMaximaCliente());
		writer.writeString(entity.getSglOrigemVenda());
	}
	
	public Class getParentEntity() {
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
}
