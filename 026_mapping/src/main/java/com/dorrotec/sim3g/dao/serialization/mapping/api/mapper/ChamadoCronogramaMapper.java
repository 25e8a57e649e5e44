/*
 * Persists ChamadoCronograma records: write emits descricao, then two references, dates, times,
 * the duration, the completion percentage, a byte flag and a final reference, in one fixed order.
 * read consumes only descricao, and readOthers continues from the chamado reference onward, so
 * read has to run first for the positions to match. References travel as long ids;
 * ChamadoCronogramaLazy instances keep them raw, and other instances resolve them through
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoCronogramaLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

public class ChamadoCronogramaMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoCronograma();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoCronogramaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * descricao is the first value written, so it is taken here before readOthers starts at the
	 * chamado id.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCronograma entity = (ChamadoCronograma) ipk;
		
		entity.setDescricao(reader.readString());
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCronograma entity = (ChamadoCronograma) ipk;
		
		// Each reference is one long in the stream; lazy instances store it directly, while
		// regular ones receive the loaded Chamado.
		if(ipk instanceof ILazy)
			((ChamadoCronogramaLazy) entity).setChamado(reader.readLong());
		else
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		if(ipk instanceof ILazy)
			((ChamadoCronogramaLazy) entity).setUsuarioResponsavel(reader.readLong());
		else
			entity.setUsuarioResponsavel((Usuario) reader.readObject(Usuario.class));
		// Two dates and then three strings, mirroring write: dataInicio, dataFim, horaInicio,
		// horaFim, tempoDuracao.
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		entity.setHoraInicio(reader.readString());
		entity.setHoraFim(reader.readString());
		entity.setTempoDuracao(reader.readString());
		// percentualConclusao is a BigDecimal and is read with readBigDecimal to match
		// writeBigDecimal.
		entity.setPercentualConclusao(reader.readBigDecimal());
		entity.setIdnAcordoComCliente(reader.readByte());
		if(ipk instanceof ILazy)
			((ChamadoCronogramaLazy) entity).setTipoCronograma(reader.readLong());
		else
			entity.setTipoCronograma((TipoCronograma) reader.readObject(TipoCronograma.class));
		
		return entity;
	}
	
	public java.lang.String[] getFields() throws PersistenceException {
		// Listed in write order; getIndexes returns the same eleven names.
		return new java.lang.String[] {"descricao", "chamado", "usuarioResponsavel", "dataInicio", "dataFim", "horaInicio", "horaFim", "tempoDuracao", "percentualConclusao", "idnAcordoComCliente", "tipoCronograma"};
	}
	
	public java.lang.String[] getIndexes() {
		return new java.lang.String[] {"descricao", "chamado", "usuarioResponsavel", "dataInicio", "dataFim", "horaInicio", "horaFim", "tempoDuracao", "percentualConclusao", "idnAcordoComCliente", "tipoCronograma"};
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCronograma entity = (ChamadoCronograma) ipk;
		
		writer.writeString(entity.getDescricao());
		if(entity instanceof ChamadoCronogramaLazy)
			writer.writeLong(Chamado.class, ((ChamadoCronogramaLazy)entity).getIdChamado());
		else
			writer.writeLong(Chamado.class, (entity.getChamado() != null?entity.getChamado().getIdChamado():0L));
		// The responsible user is written by its getIdUsuario, and a null usuarioResponsavel
		// becomes 0L.
		if(entity instanceof ChamadoCronogramaLazy)
			writer.writeLong(Usuario.class, ((ChamadoCronogramaLazy)entity).getIdUsuarioResponsavel());
		else
			writer.writeLong(Usuario.class, (entity.getUsuarioResponsavel() != null?entity.getUsuarioResponsavel().getIdUsuario():0L));
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeString(entity.getHoraInicio());
		writer.writeString(entity.getHoraFim());
		writer.writeString(entity.getTempoDuracao());
		writer.writeBigDecimal(entity.getPercentualConclusao());
		writer.writeByte(entity.getIdnAcordoComCliente());
		// tipoCronograma is last on both sides; a field appended after it needs a matching read at
		// the end of readOthers and a name at the end of getFields.
		if(entity instanceof ChamadoCronogramaLazy)
			writer.writeLong(TipoCronograma.class, ((ChamadoCronogramaLazy)entity).getIdTipoCronograma());
		else
			writer.writeLong(TipoCronograma.class, (entity.getTipoCronograma() != null?entity.getTipoCronograma().getIdTipoCronograma():0L));
	}
	
	public long getSignature() {
		return 164809438L;
	}
	
	public Class getParentEntity() {
		// No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
	
}
