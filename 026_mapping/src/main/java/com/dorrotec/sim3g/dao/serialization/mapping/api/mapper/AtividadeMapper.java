/*
 * Serializes Atividade entities for the persistence layer. readOthers and write walk the same
 * field sequence: titulo, six references, idnImportante, the start and end date and time,
 * observacao, pedido, and finally the AtividadeUsuario list. Each reference is stored as a long
 * id. Lazy instances from createLazyInstance keep that id, while full instances from
 * createInstance receive the object the reader returns for that slot. getFields names every
 * persisted field in stream order, and getIndexes repeats that list without the list field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtividadeLazy;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtividadeMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Atividade();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new AtividadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the instance untouched, because all fields are filled by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Atividade entity = (Atividade) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Atividade entity = (Atividade) ipk;
		entity.setTitulo(reader.readString());
		// A lazy instance keeps only the stored id. Because ipk is then cast to AtividadeLazy, any
		// ILazy passed here must be of that type.
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setTipoAtividade(reader.readLong());
		} else {
			entity.setTipoAtividade((TipoAtividade) reader.readObject(TipoAtividade.class));
		}
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setContatoPessoa(reader.readLong());
		} else {
			entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
		}
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setTipoSituacaoAtividade(reader.readLong());
		} else {
			entity.setTipoSituacaoAtividade((TipoSituacaoAtividade) reader.readObject(TipoSituacaoAtividade.class));
		}
		// idnImportante takes a single byte, matching the writeByte call in write.
		entity.setIdnImportante(reader.readByte());
		entity.setDataInicio(reader.readDate());
		entity.setHoraInicio(reader.readString());
		entity.setDataFim(reader.readDate());
		entity.setHoraFim(reader.readString());
		entity.setObservacao(reader.readString());
		if (ipk instanceof ILazy) {
			((AtividadeLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}

		// The list is read last, as write emits it. It uses the same AtividadeUsuario class and
		// 'atividade' field name that write passes to writeOneToManyList.
		entity.setAtividadeUsuarioList(reader.readOneToManyList(ipk, AtividadeUsuario.class, "atividade"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "titulo", "tipoAtividade", "usuario", "parceiro", "local", "contatoPessoa", "tipoSituacaoAtividade", "idnImportante", "dataInicio", "horaInicio", "dataFim", "horaFim", "observacao", "pedido",
				"atividadeUsuarioList" };
	}

	/**
	 * Holds the same names as getFields except atividadeUsuarioList, so the one-to-many list is
	 * not among the indexed fields.
	 */
	public String[] getIndexes() {
		return new String[] { "titulo", "tipoAtividade", "usuario", "parceiro", "local", "contatoPessoa", "tipoSituacaoAtividade", "idnImportante", "dataInicio", "horaInicio", "dataFim", "horaFim", "observacao", "pedido" };
	}

	/**
	 * The order of the writes defines the record layout. Inserting, removing or reordering a write
	 * without the matching change in readOthers shifts every later field.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Atividade entity = (Atividade) ipk;
		writer.writeString(entity.getTitulo());
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(TipoAtividade.class, ((AtividadeLazy) entity).getIdTipoAtividade());
		} else {
			// A null TipoAtividade is written as 0, so the slot is still a long. The other
			// references below follow the same rule: for example, an entity with no Parceiro
			// writes 0 in the third reference slot.
			writer.writeLong(TipoAtividade.class, (entity.getTipoAtividade() != null ? entity.getTipoAtividade().getIdTipoAtividade() : 0l));
		}
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(Usuario.class, ((AtividadeLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0l));
		}
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(Parceiro.class, ((AtividadeLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0l));
		}
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(Local.class, ((AtividadeLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0l));
		}
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(ContatoPessoa.class, ((AtividadeLazy) entity).getIdContatoPessoa());
		} else {
			writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0l));
		}
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(TipoSituacaoAtividade.class, ((AtividadeLazy) entity).getIdTipoSituacaoAtividade());
		} else {
			writer.writeLong(TipoSituacaoAtividade.class, (entity.getTipoSituacaoAtividade() != null ? entity.getTipoSituacaoAtividade().getIdTipoSituacaoAtividade() : 0l));
		}
		// The scalar block between the references and pedido must keep this exact type sequence:
		// byte, date, string, date, string, string.
		writer.writeByte(entity.getIdnImportante());
		writer.writeDate(entity.getDataInicio());
		writer.writeString(entity.getHoraInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeString(entity.getHoraFim());
		writer.writeString(entity.getObservacao());
		if (entity instanceof AtividadeLazy) {
			writer.writeLong(Pedido.class, ((AtividadeLazy) entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class, (entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0l));
		}

		// Written after every scalar and reference, the position readOthers expects. The
		// 'atividade' name ties each AtividadeUsuario in the list to this entity.
		writer.writeOneToManyList(ipk, entity.getAtividadeUsuarioList(), AtividadeUsuario.class, "atividade");

	}

	public long getSignature() {
		return 884633791l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
