/*
 * Converts BaseConhecimento records to and from storage and is the parent side of five child
 * collections. write and readOthers walk the same seventeen fields in the same order: the chamado
 * reference, five strings, two dates, four more references stored as ids, then the five child
 * lists. The child lists use the one-to-many calls keyed by the child field baseConhecimento. Lazy
 * instances from createLazyInstance hold the references as bare ids, and plain instances get full
 * objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConhecimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAprovacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAutorizado;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciObservacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoAnexo;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

/**
 * Maps BaseConhecimento. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class BaseConhecimentoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConhecimento();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new BaseConhecimentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimento entity = (BaseConhecimento) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimento entity = (BaseConhecimento) ipk;
		// Every reference here follows the same pattern, and both branches read the slot that
		// write filled with writeLong. The lazy branch keeps the id from readLong and needs the
		// instance to be a BaseConhecimentoLazy. The plain branch asks readObject for the entity
		// of the given class.
		if (ipk instanceof ILazy) {
			((BaseConhecimentoLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		// The seven plain values run in the order write emits them: five strings, then
		// dataAbertura and dataUltimaAtualizacao. Adding a field to only one of the two methods
		// would shift every later slot.
		entity.setNumeroBaseConhecimento(reader.readString());
		entity.setTitulo(reader.readString());
		entity.setPalavrasChave(reader.readString());
		entity.setHoraAbertura(reader.readString());
		entity.setHoraUltimaAtualizacao(reader.readString());
		entity.setDataAbertura(reader.readDate());
		entity.setDataUltimaAtualizacao(reader.readDate());
		if (ipk instanceof ILazy) {
			((BaseConhecimentoLazy) entity).setUsuarioCriador(reader.readLong());
		} else {
			entity.setUsuarioCriador((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((BaseConhecimentoLazy) entity).setUsuarioUltimaAtualizacao(reader.readLong());
		} else {
			entity.setUsuarioUltimaAtualizacao((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((BaseConhecimentoLazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
			((BaseConhecimentoLazy) entity).setTipoBaseConhecimento(reader.readLong());
		} else {
			entity.setTipoBaseConhecimento((TipoBaseConhecimento) reader.readObject(TipoBaseConhecimento.class));
		}
		// Each child list is looked up by this entity and the field name baseConhecimento. The
		// same string appears in the child mappers' getFields (index 0 in
		// BaseConheciAutorizadoMapper and BaseConhecimentoChamadoMapper, index 4 in
		// BaseConhecimentoAnexoMapper), so renaming it on one side only leaves the names out of
		// step.
		entity.setBaseConheciAutorizadoList(reader.readOneToManyList(ipk, BaseConheciAutorizado.class, "baseConhecimento"));
		entity.setBaseConhecimentoChamadoList(reader.readOneToManyList(ipk, BaseConhecimentoChamado.class, "baseConhecimento"));
		entity.setBaseConhecimentoAnexoList(reader.readOneToManyList(ipk, BaseConhecimentoAnexo.class, "baseConhecimento"));
		entity.setBaseConheciAprovacaoList(reader.readOneToManyList(ipk, BaseConheciAprovacao.class, "baseConhecimento"));
		entity.setBaseConheciObservacaoList(reader.readOneToManyList(ipk, BaseConheciObservacao.class, "baseConhecimento"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"chamado",
			"numeroBaseConhecimento",
			"titulo",
			"palavrasChave",
			"horaAbertura",
			"horaUltimaAtualizacao",
			"dataAbertura",
			"dataUltimaAtualizacao",
			"usuarioCriador",
			"usuarioUltimaAtualizacao",
			"tipoChamado",
			"tipoBaseConhecimento",
			"baseConheciAutorizadoList",
			"baseConhecimentoChamadoList",
			"baseConhecimentoAnexoList",
			"baseConheciAprovacaoList",
			"baseConheciObservacaoList"
		};
	}

	/**
	 * Only the first twelve fields are listed, stopping at tipoBaseConhecimento; the five child
	 * lists in getFields are left out of the indexes.
	 */
	public String[] getIndexes() {
		return new String[] {
			"chamado",
			"numeroBaseConhecimento",
			"titulo",
			"palavrasChave",
			"horaAbertura",
			"horaUltimaAtualizacao",
			"dataAbertura",
			"dataUltimaAtualizacao",
			"usuarioCriador",
			"usuarioUltimaAtualizacao",
			"tipoChamado",
			"tipoBaseConhecimento"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		BaseConhecimento entity = (BaseConhecimento) ipk;
		// A lazy entity writes the id it already holds, so the Chamado need not be loaded.
		if (entity instanceof BaseConhecimentoLazy) {
			writer.writeLong(Chamado.class, ((BaseConhecimentoLazy) entity).getIdChamado());
		} else {
			// A plain entity with no chamado writes 0, and one whose chamado has id 5 writes 5.
			// The same null-to-0 rule applies to the four references below.
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0);
		}
		writer.writeString(entity.getNumeroBaseConhecimento());
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getPalavrasChave());
		writer.writeString(entity.getHoraAbertura());
		writer.writeString(entity.getHoraUltimaAtualizacao());
		writer.writeDate(entity.getDataAbertura());
		writer.writeDate(entity.getDataUltimaAtualizacao());
		if (entity instanceof BaseConhecimentoLazy) {
			writer.writeLong(Usuario.class, ((BaseConhecimentoLazy) entity).getIdUsuarioCriador());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioCriador() != null ? entity.getUsuarioCriador().getIdUsuario() : 0);
		}
		if (entity instanceof BaseConhecimentoLazy) {
			writer.writeLong(Usuario.class, ((BaseConhecimentoLazy) entity).getIdUsuarioUltimaAtualizacao());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioUltimaAtualizacao() != null ? entity.getUsuarioUltimaAtualizacao().getIdUsuario() : 0);
		}
		if (entity instanceof BaseConhecimentoLazy) {
			writer.writeLong(TipoChamado.class, ((BaseConhecimentoLazy) entity).getIdTipoChamado());
		} else {
			writer.writeLong(TipoChamado.class, entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0);
		}
		if (entity instanceof BaseConhecimentoLazy) {
			writer.writeLong(TipoBaseConhecimento.class, ((BaseConhecimentoLazy) entity).getIdTipoBaseConhecimento());
		} else {
			writer.writeLong(TipoBaseConhecimento.class, entity.getTipoBaseConhecimento() != null ? entity.getTipoBaseConhecimento().getIdTipoBaseConhecimento() : 0);
		}
		// The child lists go out last, in the same order readOthers reads them back. Each call
		// passes this entity and the child field name baseConhecimento.
		writer.writeOneToManyList(ipk, entity.getBaseConheciAutorizadoList(), BaseConheciAutorizado.class, "baseConhecimento");
		writer.writeOneToManyList(ipk, entity.getBaseConhecimentoChamadoList(), BaseConhecimentoChamado.class, "baseConhecimento");
		writer.writeOneToManyList(ipk, entity.getBaseConhecimentoAnexoList(), BaseConhecimentoAnexo.class, "baseConhecimento");
		writer.writeOneToManyList(ipk, entity.getBaseConheciAprovacaoList(), BaseConheciAprovacao.class, "baseConhecimento");
		writer.writeOneToManyList(ipk, entity.getBaseConheciObservacaoList(), BaseConheciObservacao.class, "baseConhecimento");
	}

	public long getSignature() {
		return 1625333429L;
	}

	public Class getParentEntity() {
		// No parent entity is declared for this mapper, and the index below is returned alongside
		// that null.
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
