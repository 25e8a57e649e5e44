/*
 * Serializes and restores ChamadoAtualizacao records through IEntityReader and IEntityWriter.
 * write emits the attachment list, then the scalar fields and five references, in a fixed order.
 * readOthers consumes those same fields in that same order, while read fills only the attachment
 * list. References are stored as long ids: a ChamadoAtualizacaoLazy keeps just the id, and
 * otherwise the reader loads the referenced object. getFields lists every field in write order,
 * and getIndexes repeats that list without the attachments.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoAtualizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacaoAnexo;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

public class ChamadoAtualizacaoMapper implements IMapper {
	/**
	 * Builds an empty, fully typed entity that carries only its key; read and readOthers fill its
	 * fields later.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoAtualizacao();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Lazy counterpart: the returned object keeps references as raw ids, which sends readOthers
	 * and write down their id-only branches.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoAtualizacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Only the one-to-many attachment list is loaded here, linked back through the
	 * "chamadoAtualizacao" field of each ChamadoAtualizacaoAnexo; every other field comes from
	 * readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacao entity = (ChamadoAtualizacao) ipk;
		
		entity.setChamadoAtualizacaoAnexoList(reader.readOneToManyList(ipk, ChamadoAtualizacaoAnexo.class, "chamadoAtualizacao"));
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacao entity = (ChamadoAtualizacao) ipk;
		
		// Reads must match write exactly in type and order (byte array, two bytes, date, string,
		// five ids, long); changing one side without the other shifts every later field.
		entity.setDescricao(reader.readByteArray());
		entity.setIdnInterno(reader.readByte());
		entity.setIdnLog(reader.readByte());
		entity.setDataRegistro(reader.readDate());
		entity.setHoraRegistro(reader.readString());
		// Lazy instances store the id read as a long, while non-lazy ones get an object from
		// readObject for the same slot.
		if(ipk instanceof ILazy)
			((ChamadoAtualizacaoLazy) entity).setChamado(reader.readLong());
		else
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		if(ipk instanceof ILazy)
			((ChamadoAtualizacaoLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((ChamadoAtualizacaoLazy) entity).setAtendimento(reader.readLong());
		else
			entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
		if(ipk instanceof ILazy)
			((ChamadoAtualizacaoLazy) entity).setTipoSituacaoChamado(reader.readLong());
		else
			entity.setTipoSituacaoChamado((TipoSituacaoChamado) reader.readObject(TipoSituacaoChamado.class));
		if(ipk instanceof ILazy)
			((ChamadoAtualizacaoLazy) entity).setDepartamento(reader.readLong());
		else
			entity.setDepartamento((Departamento) reader.readObject(Departamento.class));
		entity.setOrdem(reader.readLong());
		
		return entity;
	}
	
	public java.lang.String[] getFields() throws PersistenceException {
		// Same order as write, starting with the attachment list.
		return new java.lang.String[] {"chamadoAtualizacaoAnexoList", "descricao", "idnInterno", "idnLog", "dataRegistro", "horaRegistro", "chamado", "usuario", "atendimento", "tipoSituacaoChamado", "departamento", "ordem"};
	}
	
	public java.lang.String[] getIndexes() {
		// Leaves out only chamadoAtualizacaoAnexoList, the one-to-many field.
		return new java.lang.String[] {"descricao", "idnInterno", "idnLog", "dataRegistro", "horaRegistro", "chamado", "usuario", "atendimento", "tipoSituacaoChamado", "departamento", "ordem"};
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoAtualizacao entity = (ChamadoAtualizacao) ipk;
		
		// The list is written with the same back-reference field name that read uses, so both
		// sides resolve the same attachments.
		writer.writeOneToManyList(ipk, entity.getChamadoAtualizacaoAnexoList(), ChamadoAtualizacaoAnexo.class, "chamadoAtualizacao");
		
		writer.writeByteArray(entity.getDescricao());
		writer.writeByte(entity.getIdnInterno());
		writer.writeByte(entity.getIdnLog());
		writer.writeDate(entity.getDataRegistro());
		writer.writeString(entity.getHoraRegistro());
		// A null reference is written as 0L; for example, a non-lazy record without a Chamado
		// stores 0, and reloading it lazily calls setChamado(0L).
		if(entity instanceof ChamadoAtualizacaoLazy)
			writer.writeLong(Chamado.class, ((ChamadoAtualizacaoLazy)entity).getIdChamado());
		else
			writer.writeLong(Chamado.class, (entity.getChamado() != null?entity.getChamado().getIdChamado():0L));
		if(entity instanceof ChamadoAtualizacaoLazy)
			writer.writeLong(Usuario.class, ((ChamadoAtualizacaoLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario() != null?entity.getUsuario().getIdUsuario():0L));
		if(entity instanceof ChamadoAtualizacaoLazy)
			writer.writeLong(Atendimento.class, ((ChamadoAtualizacaoLazy)entity).getIdAtendimento());
		else
			writer.writeLong(Atendimento.class, (entity.getAtendimento() != null?entity.getAtendimento().getIdAtendimento():0L));
		if(entity instanceof ChamadoAtualizacaoLazy)
			writer.writeLong(TipoSituacaoChamado.class, ((ChamadoAtualizacaoLazy)entity).getIdTipoSituacaoChamado());
		else
			writer.writeLong(TipoSituacaoChamado.class, (entity.getTipoSituacaoChamado() != null?entity.getTipoSituacaoChamado().getIdTipoSituacaoChamado():0L));
		if(entity instanceof ChamadoAtualizacaoLazy)
			writer.writeLong(Departamento.class, ((ChamadoAtualizacaoLazy)entity).getIdDepartamento());
		else
			writer.writeLong(Departamento.class, (entity.getDepartamento() != null?entity.getDepartamento().getIdDepartamento():0L));
		// ordem is the last field and must stay last, to match the final readLong in readOthers.
		writer.writeLong(entity.getOrdem());
	}
	
	public long getSignature() {
		return 3860444032L;
	}
	
	public Class getParentEntity() {
		// No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
	
}
