/*
 * Maps a Chamado entity to and from the persistence layer's sequential stream by implementing
 * IMapper. write emits every field in one fixed sequence. Reading splits that sequence in two:
 * read takes numeroChamado and the first six one-to-many lists, and readOthers continues from
 * horaAbertura to observacaoAvaliacaoNPS, so read must run before readOthers on the same reader.
 * References to other entities are stored as long ids; a lazy instance keeps only the id, while a
 * full instance gets the object resolved through readObject. getFields names the fields in that
 * same sequence, and getIndexes repeats it without the collection fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAcorNiServico;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAnexo;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoItConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoLog;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

/**
 * Holds no fields, so all state lives in the entity and in the reader or writer passed to each
 * call.
 */
public class ChamadoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// Builds an empty Chamado carrying only the key; its other fields stay unset until read
		// and readOthers fill them.
		IPrimaryKey ipk = new Chamado();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		// Returns a ChamadoLazy, the type every ILazy branch in readOthers casts to; an ILazy of
		// any other class reaching those branches would throw ClassCastException.
		ILazy iLazy = new ChamadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// The cast requires ipk to be a Chamado; any other IPrimaryKey throws ClassCastException
		// before anything is read.
		Chamado entity = (Chamado) ipk;
		// Reads in the order write emits: numeroChamado first, then six lists. readOthers picks up
		// at horaAbertura, so the two halves together mirror write exactly.
		entity.setNumeroChamado(reader.readString());
		// Each one-to-many list is read by passing the owning ipk and the child type, with
		// "chamado" naming the child-side field that links rows to this Chamado.
		entity.setChamadoAnexoList(reader.readOneToManyList(ipk, ChamadoAnexo.class, "chamado"));
		entity.setChamadoAtualizacaoList(reader.readOneToManyList(ipk, ChamadoAtualizacao.class, "chamado"));
		entity.setChamadoNotificacaoList(reader.readOneToManyList(ipk, ChamadoNotificacao.class, "chamado"));
		entity.setChamadoItConfiguracaoList(reader.readOneToManyList(ipk, ChamadoItConfiguracao.class, "chamado"));
		entity.setChamadoAcorNiServicoList(reader.readOneToManyList(ipk, ChamadoAcorNiServico.class, "chamado"));
		entity.setChamadoCronogramaList(reader.readOneToManyList(ipk, ChamadoCronograma.class, "chamado"));
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Chamado entity = (Chamado) ipk;
		// Continues the stream where read stopped. The calls pass no field names, so reordering,
		// adding or removing a line here without the matching change in write and getFields shifts
		// every later value into the wrong field.
		entity.setHoraAbertura(reader.readString());
		entity.setTitulo(reader.readString());
		entity.setSglOrigemChamado(reader.readString());
		entity.setNumeroChamadoCliente(reader.readString());
		// descricao travels as a raw byte array, not a string, matching writeByteArray in write.
		entity.setDescricao(reader.readByteArray());
		entity.setSLAInicial(reader.readString());
		entity.setSLARestante(reader.readString());
		entity.setDataAbertura(reader.readDate());
		// The idn flags are single bytes, read with readByte to match writeByte.
		entity.setIdnSLACumprida(reader.readByte());
		entity.setIdnInterno(reader.readByte());
		entity.setIdnFinalizado(reader.readByte());
		// Lazy instances keep just the referenced id through the ChamadoLazy long setter, while
		// full instances get the Parceiro resolved by readObject. write always fills this slot
		// with writeLong, using 0 for a missing Parceiro.
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoImpacto(reader.readLong());
		} else {
			entity.setTipoImpacto((TipoImpacto) reader.readObject(TipoImpacto.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoUrgencia(reader.readLong());
		} else {
			entity.setTipoUrgencia((TipoUrgencia) reader.readObject(TipoUrgencia.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setPrioridade(reader.readLong());
		} else {
			entity.setPrioridade((Prioridade) reader.readObject(Prioridade.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoSituacaoChamado(reader.readLong());
		} else {
			entity.setTipoSituacaoChamado((TipoSituacaoChamado) reader.readObject(TipoSituacaoChamado.class));
		}
		// Three Usuario references follow in the order solicitante, gerador, responsavel; they
		// share one type, so only their position in the stream tells them apart.
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setUsuarioSolicitante(reader.readLong());
		} else {
			entity.setUsuarioSolicitante((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setUsuarioGerador(reader.readLong());
		} else {
			entity.setUsuarioGerador((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setUsuarioResponsavel(reader.readLong());
		} else {
			entity.setUsuarioResponsavel((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoOrigem(reader.readLong());
		} else {
			entity.setTipoOrigem((TipoOrigem) reader.readObject(TipoOrigem.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setTipoUsuarioResponsavel(reader.readLong());
		} else {
			entity.setTipoUsuarioResponsavel((TipoUsuario) reader.readObject(TipoUsuario.class));
		}
		// Unlike the first six lists, which read handles, these three sit in the middle of the
		// readOthers sequence and must stay between tipoUsuarioResponsavel and ultimaAtualizacao.
		entity.setBaseConhecimentoChamadoList(reader.readOneToManyList(ipk, BaseConhecimentoChamado.class, "chamado"));
		// The expectador users are a many-to-many link through ChamadoExpectador, joined on its
		// "chamado" and "usuario" fields.
		entity.setUsuarioExpectadorList(reader.readManyToManyList(ipk, Usuario.class, ChamadoExpectador.class, "chamado", "usuario"));
		entity.setChamadoLogList(reader.readOneToManyList(ipk, ChamadoLog.class, "chamado"));
		entity.setUltimaAtualizacao(reader.readDate());
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setAtendimento(reader.readLong());
		} else {
			entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
		}
		entity.setIdnFinalizadoCliente(reader.readByte());
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		// valorAvaliacao is read as a plain long, the same width write uses for it.
		entity.setValorAvaliacao(reader.readLong());
		entity.setObservacaoAvaliacao(reader.readString());
		if (ipk instanceof ILazy) {
			((ChamadoLazy) entity).setDeptUsuResponsavel(reader.readLong());
		} else {
			entity.setDeptUsuResponsavel((Departamento) reader.readObject(Departamento.class));
		}
		// The NPS pair closes the sequence; write ends with the same two values in the same order.
		entity.setValorAvaliacaoNPS(reader.readLong());
		entity.setObservacaoAvaliacaoNPS(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names all 41 fields in stream order: the first seven belong to read and the remaining 34
		// to readOthers. Keep this list in step with read, readOthers and write.
		return new String[] { "numeroChamado", "chamadoAnexoList", "chamadoAtualizacaoList", "chamadoNotificacaoList", "chamadoItConfiguracaoList",
				"chamadoAcorNiServicoList", "chamadoCronogramaList", "horaAbertura", "titulo", "sglOrigemChamado", "numeroChamadoCliente", "descricao", "SLAInicial",
				"SLARestante", "dataAbertura", "idnSLACumprida", "idnInterno", "idnFinalizado", "parceiro", "tipoChamado", "tipoImpacto", "tipoUrgencia", "prioridade",
				"tipoSituacaoChamado", "usuarioSolicitante", "usuarioGerador", "usuarioResponsavel", "tipoOrigem", "tipoUsuarioResponsavel", "baseConhecimentoChamadoList",
				"usuarioExpectadorList", "chamadoLogList", "ultimaAtualizacao", "atendimento", "idnFinalizadoCliente", "produto", "valorAvaliacao", "observacaoAvaliacao",
				"deptUsuResponsavel", "valorAvaliacaoNPS", "observacaoAvaliacaoNPS" };
	}

	@Override
	public String[] getIndexes() {
		// Lists the 32 non-collection fields in the same relative order as getFields, leaving out
		// all nine list fields.
		return new String[] { "numeroChamado", "horaAbertura", "titulo", "sglOrigemChamado", "numeroChamadoCliente", "descricao", "SLAInicial", "SLARestante",
				"dataAbertura", "idnSLACumprida", "idnInterno", "idnFinalizado", "parceiro", "tipoChamado", "tipoImpacto", "tipoUrgencia", "prioridade",
				"tipoSituacaoChamado", "usuarioSolicitante", "usuarioGerador", "usuarioResponsavel", "tipoOrigem", "tipoUsuarioResponsavel", "ultimaAtualizacao",
				"atendimento", "idnFinalizadoCliente", "produto", "valorAvaliacao", "observacaoAvaliacao", "deptUsuResponsavel", "valorAvaliacaoNPS", "observacaoAvaliacaoNPS" };
	}

	@Override
	public long getSignature() {
		// Returns a fixed constant; nothing in this class computes it from the field list, so
		// editing the fields leaves it unchanged.
		return 1812697971l;
	}

	@Override
	public Class getParentEntity() {
		// Returns null, so no parent entity is declared for Chamado; getParentFieldIndex returns 0
		// alongside it.
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// Writes the whole entity in one pass, in the exact order that read followed by readOthers
		// consumes it.
		final Chamado entity = (Chamado) ipk;
		writer.writeString(entity.getNumeroChamado());
		writer.writeOneToManyList(ipk, entity.getChamadoAnexoList(), ChamadoAnexo.class, "chamado");
		writer.writeOneToManyList(ipk, entity.getChamadoAtualizacaoList(), ChamadoAtualizacao.class, "chamado");
		writer.writeOneToManyList(ipk, entity.getChamadoNotificacaoList(), ChamadoNotificacao.class, "chamado");
		writer.writeOneToManyList(ipk, entity.getChamadoItConfiguracaoList(), ChamadoItConfiguracao.class, "chamado");
		writer.writeOneToManyList(ipk, entity.getChamadoAcorNiServicoList(), ChamadoAcorNiServico.class, "chamado");
		writer.writeOneToManyList(ipk, entity.getChamadoCronogramaList(), ChamadoCronograma.class, "chamado");
		writer.writeString(entity.getHoraAbertura());
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getSglOrigemChamado());
		writer.writeString(entity.getNumeroChamadoCliente());
		writer.writeByteArray(entity.getDescricao());
		writer.writeString(entity.getSLAInicial());
		writer.writeString(entity.getSLARestante());
		writer.writeDate(entity.getDataAbertura());
		writer.writeByte(entity.getIdnSLACumprida());
		writer.writeByte(entity.getIdnInterno());
		writer.writeByte(entity.getIdnFinalizado());
		// A lazy instance writes the id it already holds without loading a Parceiro, while a full
		// instance writes the Parceiro's id, or 0L when none is set. For example, a Chamado whose
		// Parceiro has id 7 stores 7, and one with no Parceiro stores 0.
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Parceiro.class, ((ChamadoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoChamado.class, ((ChamadoLazy) entity).getIdTipoChamado());
		} else {
			writer.writeLong(TipoChamado.class, entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoImpacto.class, ((ChamadoLazy) entity).getIdTipoImpacto());
		} else {
			writer.writeLong(TipoImpacto.class, entity.getTipoImpacto() != null ? entity.getTipoImpacto().getIdTipoImpacto() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoUrgencia.class, ((ChamadoLazy) entity).getIdTipoUrgencia());
		} else {
			writer.writeLong(TipoUrgencia.class, entity.getTipoUrgencia() != null ? entity.getTipoUrgencia().getIdTipoUrgencia() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Prioridade.class, ((ChamadoLazy) entity).getIdPrioridade());
		} else {
			writer.writeLong(Prioridade.class, entity.getPrioridade() != null ? entity.getPrioridade().getIdPrioridade() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoSituacaoChamado.class, ((ChamadoLazy) entity).getIdTipoSituacaoChamado());
		} else {
			writer.writeLong(TipoSituacaoChamado.class, entity.getTipoSituacaoChamado() != null ? entity.getTipoSituacaoChamado().getIdTipoSituacaoChamado() : 0L);
		}
		// Each reference id is written with its target class, so the three Usuario slots are again
		// distinguished only by position.
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Usuario.class, ((ChamadoLazy) entity).getIdUsuarioSolicitante());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioSolicitante() != null ? entity.getUsuarioSolicitante().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Usuario.class, ((ChamadoLazy) entity).getIdUsuarioGerador());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Usuario.class, ((ChamadoLazy) entity).getIdUsuarioResponsavel());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoOrigem.class, ((ChamadoLazy) entity).getIdTipoOrigem());
		} else {
			writer.writeLong(TipoOrigem.class, entity.getTipoOrigem() != null ? entity.getTipoOrigem().getIdTipoOrigem() : 0L);
		}
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(TipoUsuario.class, ((ChamadoLazy) entity).getIdTipoUsuarioResponsavel());
		} else {
			writer.writeLong(TipoUsuario.class, entity.getTipoUsuarioResponsavel() != null ? entity.getTipoUsuarioResponsavel().getIdTipoUsuario() : 0L);
		}
		writer.writeOneToManyList(ipk, entity.getBaseConhecimentoChamadoList(), BaseConhecimentoChamado.class, "chamado");
		// The argument order differs from readManyToManyList: here the link class
		// ChamadoExpectador comes before the target class Usuario.
		writer.writeManyToManyList(ipk, entity.getUsuarioExpectadorList(), ChamadoExpectador.class, "chamado", Usuario.class, "usuario");
		writer.writeOneToManyList(ipk, entity.getChamadoLogList(), ChamadoLog.class, "chamado");
		writer.writeDate(entity.getUltimaAtualizacao());
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Atendimento.class, ((ChamadoLazy) entity).getIdAtendimento());
		} else {
			writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L);
		}
		writer.writeByte(entity.getIdnFinalizadoCliente());
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Produto.class, ((ChamadoLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}
		// valorAvaliacao and valorAvaliacaoNPS use the writeLong overload without a class, unlike
		// the reference ids, which carry their target class.
		writer.writeLong(entity.getValorAvaliacao());
		writer.writeString(entity.getObservacaoAvaliacao());
		if (entity instanceof ChamadoLazy) {
			writer.writeLong(Departamento.class, ((ChamadoLazy) entity).getIdDeptUsuResponsavel());
		} else {
			writer.writeLong(Departamento.class, entity.getDeptUsuResponsavel() != null ? entity.getDeptUsuResponsavel().getIdDepartamento() : 0L);
		}
		writer.writeLong(entity.getValorAvaliacaoNPS());
		writer.writeString(entity.getObservacaoAvaliacaoNPS());
	}

}
