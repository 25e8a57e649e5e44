/*
 * Maps Planejamento entities to and from the storage stream through the IMapper contract. After
 * createInstance or createLazyInstance makes an entity that holds just its key, readOthers reads
 * nine scalar fields, three references and one child list in a fixed order. write emits the same
 * values in the same order, so the two methods must be changed together. The Usuario and
 * Agendamento references are held as ids on the lazy variant and as objects on the full entity,
 * and write reduces both forms to a long id. getFields lists the thirteen names in that order, and
 * getIndexes is the same list without planPermAcessoList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Agendamento;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PlanejamentoMapper implements IMapper{

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Planejamento();
		ipk.setPK(pk);
		return ipk;
		
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts to Planejamento; an entity of the wrong type fails with ClassCastException.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		Planejamento entity = (Planejamento)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		Planejamento entity = (Planejamento)ipk;
		// The field order here mirrors write. The reads carry no field names, so a field added or
		// moved in only one of the two methods would pair every later value with the wrong setter.
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		entity.setObservacao(reader.readString());
		entity.setIdnFinalizado(reader.readByte());
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		entity.setNomeTabelaFato(reader.readString());
		// usuarioCadastro and usuarioAtualizacao both refer to Usuario. Reading cadastro first
		// matches write; swapping them in only one place would cross the two ids.
		if(ipk instanceof ILazy)
			((PlanejamentoLazy)entity).setUsuarioCadastro((Long)reader.readLong());
		else
			entity.setUsuarioCadastro((Usuario)reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((PlanejamentoLazy)entity).setUsuarioAtualizacao((Long)reader.readLong());
		else
			entity.setUsuarioAtualizacao((Usuario)reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((PlanejamentoLazy)entity).setAgendamento((Long)reader.readLong());
		else
			entity.setAgendamento((Agendamento)reader.readObject(Agendamento.class));
		// The PlanPermAcesso children are loaded through their "planejamento" back-reference, with
		// ipk passed as the owner.
		entity.setPlanPermAcessoList(reader.readOneToManyList(ipk, PlanPermAcesso.class, "planejamento"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao", "idnAtivo", "dataInicio", "dataFim", "observacao", 
			"idnFinalizado", "dataCadastro", "dataAtualizacao", "nomeTabelaFato", "usuarioCadastro", 
			"usuarioAtualizacao", "agendamento", "planPermAcessoList"};
		
	}

	/**
	 * Leaves out planPermAcessoList, so indexes cover the twelve other fields but not the child
	 * list.
	 */
	public String[] getIndexes() {
		return new String[]{"descricao", "idnAtivo", "dataInicio", "dataFim", "observacao", 
			"idnFinalizado", "dataCadastro", "dataAtualizacao", "nomeTabelaFato", "usuarioCadastro", 
			"usuarioAtualizacao", "agendamento"};
		
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException {
		
		Planejamento entity = (Planejamento)ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeString(entity.getObservacao());
		writer.writeByte(entity.getIdnFinalizado());
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAtualizacao());
		writer.writeString(entity.getNomeTabelaFato());
		// For a full entity a missing user writes 0L; for example, getUsuarioCadastro() returning
		// null stores 0 instead of failing on getIdUsuario().
		if(entity instanceof PlanejamentoLazy)
			writer.writeLong(Usuario.class, ((PlanejamentoLazy)entity).getIdUsuarioCadastro());
		else
			writer.writeLong(Usuario.class, 
				(entity.getUsuarioCadastro() != null) ? entity.getUsuarioCadastro().getIdUsuario() : 0L);
		if(entity instanceof PlanejamentoLazy)
			writer.writeLong(Usuario.class, ((PlanejamentoLazy)entity).getIdUsuarioAtualizacao());
		else
			writer.writeLong(Usuario.class, 
				(entity.getUsuarioAtualizacao() != null) ? entity.getUsuarioAtualizacao().getIdUsuario() : 0L);
		if(entity instanceof PlanejamentoLazy)
			writer.writeLong(Agendamento.class, ((PlanejamentoLazy)entity).getIdAgendamento());
		else
			writer.writeLong(Agendamento.class, 
				(entity.getAgendamento() != null) ? entity.getAgendamento().getIdAgendamento() : 0L);
		// The child list is written last and keyed by the same "planejamento" field that
		// readOthers uses.
		writer.writeOneToManyList(ipk, entity.getPlanPermAcessoList(), PlanPermAcesso.class, "planejamento");
		
	}

	public long getSignature() {
		return 469440487L;
	}

	/**
	 * Returns no parent entity, which goes with getParentFieldIndex returning 0.
	 */
	public Class getParentEntity() {
		return null;
		
	}

	public int getParentFieldIndex() {
		return 0;
		
	}

}
