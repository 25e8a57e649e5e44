/*
 * Serializes ContatoPessoa entities to and from a value-by-value stream. write emits all 25 fields
 * in one fixed order, and read followed by readOthers consume them in that same order: read takes
 * the first five and readOthers takes the rest. Each reference to another entity is stored only as
 * that entity's id. On reading, a lazy instance keeps the raw id, while a full instance gets the
 * object back from readObject. The six child lists go through the reader's and writer's
 * one-to-many calls, keyed by the back-reference field name "contatoPessoa".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContatoPessoaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ContatoPessoaMapper implements IMapper {

	/**
	 * Names the 25 stored fields in the same order that write emits them and read/readOthers
	 * consume them.
	 */
	private static final String[] fields = new String[] {
			"nome", 
			"diaNascimento", 
			"mesNascimento", 
			"dataAnonimizacao", 
			"usuarioAnonimizacao", 
			"cargo", 
			"departamento", 
			"observacao", 
			"dataAtualizacao", 
			"idnPadrao", 
			"idnAtivo", 
			"anoNascimento", 
			"dataNascimento", 
			"documentoIdentificacao", 
			"tipoIdentificacao", 
			"parceiro", 
			"local", 
			"tipoContato", 
			"agendaList", 
			"contatoPessoaEmailList", 
			"contatoPessoaTelefoneList", 
			"contatoPessoaImagemList", 
			"atendimentoList", 
			"contatoIdentificacaoList", 
			"horaAnonimizacao"
	};

	/**
	 * Holds the same names as fields minus the six one-to-many lists, leaving 19 entries in the
	 * same relative order.
	 */
	private static final String[] indexes = new String[] {
			"nome", 
			"diaNascimento", 
			"mesNascimento", 
			"dataAnonimizacao", 
			"usuarioAnonimizacao", 
			"cargo", 
			"departamento", 
			"observacao", 
			"dataAtualizacao", 
			"idnPadrao", 
			"idnAtivo", 
			"anoNascimento", 
			"dataNascimento", 
			"documentoIdentificacao", 
			"tipoIdentificacao", 
			"parceiro", 
			"local", 
			"tipoContato", 
			"horaAnonimizacao"
	};

	/**
	 * The only state set here is the primary key; the other fields keep their defaults until read
	 * and readOthers fill them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ContatoPessoa();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Lazy counterpart of createInstance: its references end up holding bare ids rather than
	 * loaded objects (see readOthers).
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ContatoPessoaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes only the first five stored values, nome through usuarioAnonimizacao. The reader
	 * calls name no field, so each value is matched by its position and these calls must follow
	 * write's order. Lazy instances are also cast here, so ContatoPessoaLazy must be a
	 * ContatoPessoa or the cast throws.
	 */
	public IPrimaryKey read(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ContatoPessoa entity = (ContatoPessoa) ipk;

		entity.setNome(reader.readString());
		entity.setDiaNascimento(reader.readByte());
		entity.setMesNascimento(reader.readByte());
		entity.setDataAnonimizacao(reader.readDate());
		// A lazy instance keeps the stored Usuario id as a long, while a full one has readObject
		// turn it into a Usuario.
		if(ipk instanceof ILazy) {
			((ContatoPessoaLazy) entity).setUsuarioAnonimizacao(reader.readLong());
		} else {
			entity.setUsuarioAnonimizacao((Usuario)reader.readObject(Usuario.class));
		}

		return entity;
	}

	/**
	 * Continues where read stopped, from cargo to horaAnonimizacao. Calling it without read first
	 * would pair each setter with the wrong stored value.
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ContatoPessoa entity = (ContatoPessoa) ipk;

		entity.setCargo(reader.readString());
		entity.setDepartamento(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setDataAtualizacao(reader.readDate());
		entity.setIdnPadrao(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		entity.setAnoNascimento(reader.readLong());
		entity.setDataNascimento(reader.readDate());
		entity.setDocumentoIdentificacao(reader.readString());
		// Each of the four references below repeats the lazy/full split from read: lazy keeps the
		// id, full resolves the object.
		if(ipk instanceof ILazy) {
			((ContatoPessoaLazy) entity).setTipoIdentificacao(reader.readLong());
		} else {
			entity.setTipoIdentificacao((TipoIdentificacao)reader.readObject(TipoIdentificacao.class));
		}
		if(ipk instanceof ILazy) {
			((ContatoPessoaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((ContatoPessoaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((ContatoPessoaLazy) entity).setTipoContato(reader.readLong());
		} else {
			entity.setTipoContato((TipoContato)reader.readObject(TipoContato.class));
		}
		// Child lists are looked up by the owner key. The string names the back-reference in each
		// child, matching the "contatoPessoa" entry in ContatoPessoaTelefoneMapper's fields.
		entity.setAgendaList(reader.readOneToManyList(ipk, Agenda.class, "contatoPessoa"));
		entity.setContatoPessoaEmailList(reader.readOneToManyList(ipk, ContatoPessoaEmail.class, "contatoPessoa"));
		entity.setContatoPessoaTelefoneList(reader.readOneToManyList(ipk, ContatoPessoaTelefone.class, "contatoPessoa"));
		entity.setContatoPessoaImagemList(reader.readOneToManyList(ipk, ContatoPessoaImagem.class, "contatoPessoa"));
		entity.setAtendimentoList(reader.readOneToManyList(ipk, Atendimento.class, "contatoPessoa"));
		entity.setContatoIdentificacaoList(reader.readOneToManyList(ipk, ContatoIdentificacao.class, "contatoPessoa"));
		// Read last because write emits horaAnonimizacao after all six lists.
		entity.setHoraAnonimizacao(reader.readString());

		return entity;
	}

	/**
	 * Returns a copy so callers cannot alter the shared static array.
	 */
	public String[] getFields() throws PersistenceException {
		return fields.clone();
	}

	public String[] getIndexes() {
		return indexes.clone();
	}

	/**
	 * Emits every field in the order of fields, which read and readOthers rely on. References are
	 * written as the target's id tagged with its class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultPk = 0;

		ContatoPessoa entity = (ContatoPessoa) ipk;
		writer.writeString(entity.getNome());
		writer.writeByte(entity.getDiaNascimento());
		writer.writeByte(entity.getMesNascimento());
		writer.writeDate(entity.getDataAnonimizacao());
		if(entity instanceof ContatoPessoaLazy) {
			writer.writeLong(Usuario.class, ((ContatoPessoaLazy) entity).getIdUsuarioAnonimizacao());
		} else {
			// A full instance with no Usuario writes 0; one whose Usuario has id 42 writes 42.
			writer.writeLong(Usuario.class, entity.getUsuarioAnonimizacao() != null ? entity.getUsuarioAnonimizacao().getIdUsuario() : 0);
		}
		writer.writeString(entity.getCargo());
		writer.writeString(entity.getDepartamento());
		writer.writeString(entity.getObservacao());
		writer.writeDate(entity.getDataAtualizacao());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getAnoNascimento());
		writer.writeDate(entity.getDataNascimento());
		writer.writeString(entity.getDocumentoIdentificacao());
		if(entity instanceof ContatoPessoaLazy) {
			writer.writeLong(TipoIdentificacao.class, ((ContatoPessoaLazy) entity).getIdTipoIdentificacao());
		} else {
			writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0);
		}
		if(entity instanceof ContatoPessoaLazy) {
			writer.writeLong(Parceiro.class, ((ContatoPessoaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if(entity instanceof ContatoPessoaLazy) {
			writer.writeLong(Local.class, ((ContatoPessoaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if(entity instanceof ContatoPessoaLazy) {
			writer.writeLong(TipoContato.class, ((ContatoPessoaLazy) entity).getIdTipoContato());
		} else {
			// defaultPk is 0, so this null case writes the same 0 as the earlier references.
			writer.writeLong(TipoContato.class, entity.getTipoContato() != null ? entity.getTipoContato().getIdTipoContato() : defaultPk);
		}
		writer.writeOneToManyList(ipk, entity.getAgendaList(), Agenda.class, "contatoPessoa");
		writer.writeOneToManyList(ipk, entity.getContatoPessoaEmailList(), ContatoPessoaEmail.class, "contatoPessoa");
		writer.writeOneToManyList(ipk, entity.getContatoPessoaTelefoneList(), ContatoPessoaTelefone.class, "contatoPessoa");
		writer.writeOneToManyList(ipk, entity.getContatoPessoaImagemList(), ContatoPessoaImagem.class, "contatoPessoa");
		writer.writeOneToManyList(ipk, entity.getAtendimentoList(), Atendimento.class, "contatoPessoa");
		writer.writeOneToManyList(ipk, entity.getContatoIdentificacaoList(), ContatoIdentificacao.class, "contatoPessoa");
		writer.writeString(entity.getHoraAnonimizacao());
	}

	public long getSignature() {
		return 182392600;
	}

	/**
	 * Declares no parent entity; getParentFieldIndex returns 0 alongside it.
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
