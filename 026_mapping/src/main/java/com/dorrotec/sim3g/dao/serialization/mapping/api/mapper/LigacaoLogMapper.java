/*
 * Maps LigacaoLog entities to and from a sequential field stream. read takes only the leading byte
 * idnEmLigacao, and readOthers takes the remaining seven values: start and end times as strings,
 * each followed by a date, then the Chamado, Usuario and Parceiro references. write emits all
 * eight values in that combined order. References are carried as long ids, kept raw on lazy
 * instances and returned as objects by readObject on full ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LigacaoLogLazy;
import com.dorrotec.sim3g.entity.api.model.LigacaoLog;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

public class LigacaoLogMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LigacaoLog();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LigacaoLogLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads just the first stored byte, leaving the stream at horaInicio for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LigacaoLog entity = (LigacaoLog) ipk;
		entity.setIdnEmLigacao(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		LigacaoLog entity = (LigacaoLog) ipk;
		// Time of day and date are stored as separate values, string then date, for both start and
		// end, in the order write uses.
		entity.setHoraInicio(reader.readString());
		entity.setDataInicio(reader.readDate());
		entity.setHoraFim(reader.readString());
		entity.setDataFim(reader.readDate());
		// Chamado, usuario and parceiro are read in that fixed order; the lazy branch stores the
		// raw id and the full branch stores the object readObject returns.
		if(ipk instanceof ILazy){
			((LigacaoLogLazy)entity).setChamado(reader.readLong());
		}else{
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		if(ipk instanceof ILazy){
			((LigacaoLogLazy)entity).setUsuario(reader.readLong());
		}else{
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy){
			((LigacaoLogLazy)entity).setParceiro(reader.readLong());
		}else{
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		return entity;
	}

	/**
	 * Eight names in stream order; getIndexes returns the same list.
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {"idnEmLigacao","horaInicio","dataInicio","horaFim",
			"dataFim","chamado","usuario","parceiro"
			};
	}

	@Override
	public String[] getIndexes() {
		return new String[] {"idnEmLigacao","horaInicio","dataInicio","horaFim",
			"dataFim","chamado","usuario","parceiro"
			};
	}

	/**
	 * The sequence must equal read followed by readOthers, because those methods consume values
	 * purely by position.
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		LigacaoLog entity = (LigacaoLog) ipk;
		writer.writeByte(entity.getIdnEmLigacao());
		writer.writeString(entity.getHoraInicio());
		writer.writeDate(entity.getDataInicio());
		writer.writeString(entity.getHoraFim());
		writer.writeDate(entity.getDataFim());
		if(entity instanceof LigacaoLogLazy){
			writer.writeLong(Chamado.class, ((LigacaoLogLazy)entity).getIdChamado());
		}else{
			// When a full entity has no Chamado set, the stored id is 0; the same fallback applies
			// to usuario and parceiro below.
			writer.writeLong(Chamado.class, entity.getChamado()!=null?entity.getChamado().getIdChamado():0);
		}
		if(entity instanceof LigacaoLogLazy){
			writer.writeLong(Usuario.class, ((LigacaoLogLazy)entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0);
		}
		if(entity instanceof LigacaoLogLazy){
			writer.writeLong(Parceiro.class, ((LigacaoLogLazy)entity).getIdParceiro());
		}else{
			writer.writeLong(Parceiro.class, entity.getParceiro()!=null?entity.getParceiro().getIdParceiro():0);
		}
	}

	/**
	 * Fixed constant; the l suffix makes it a long literal, which it needs because the value
	 * exceeds the int range.
	 */
	@Override
	public long getSignature() {
		return 2476498539l;
	}

	/**
	 * Declares no parent entity, paired with a parent field index of 0.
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
