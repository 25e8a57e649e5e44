/*
 * Converts a Lead entity to and from the persistence layer's sequential record format. write emits
 * every field in one fixed order. Reading is split in two: read consumes the first 25 values,
 * through usuarioAnonimizacao, and readOthers consumes the remaining 9. The order must match
 * getFields exactly, because the reader and writer identify values only by their position. Each
 * reference to another entity is written as a numeric id. When reading, that id either stays a
 * bare id on a lazy instance or is resolved to the full object through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LeadLazy;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The class holds no state, so one instance can serve any number of Lead records. Every method
 * either builds an instance or walks the shared field order.
 */
public class LeadMapper implements IMapper {

	/**
	 * Builds an empty Lead that carries only its primary key, ready for read and readOthers to
	 * fill in. For example, createInstance(42) returns a Lead whose PK is 42 and whose other
	 * fields are unset.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Lead();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds a LeadLazy instead of a plain Lead. When read sees this instance through its ILazy
	 * checks, it keeps each reference as the raw id stored in the record and does not resolve the
	 * referenced object.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LeadLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads the first part of the record, covering fields "nome" through "usuarioAnonimizacao" in
	 * getFields. Each reader call consumes the next value in sequence, so inserting, removing or
	 * reordering a line here shifts every later field unless write and getFields change the same
	 * way.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Lead entity = (Lead)ipk;
		entity.setNome(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setNomeFantasia(reader.readString());
		entity.setRazaoSocial(reader.readString());
		entity.setContato(reader.readString());
		entity.setTelefone(reader.readString());
		entity.setSite(reader.readString());
		entity.setEmail(reader.readString());
		entity.setLogradouro(reader.readString());
		// Each reference is stored as a long. A lazy instance keeps that id through its LeadLazy
		// setter. Any other instance gets the referenced Pais from reader.readObject, so a single
		// record format serves both kinds of load.
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setPais(reader.readLong());
		} else {
			entity.setPais((com.dorrotec.sim3g.entity.api.model.Pais)reader.readObject(Pais.class));
		}
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setUnidadeFederativa(reader.readLong());
		} else {
			entity.setUnidadeFederativa((com.dorrotec.sim3g.entity.api.model.UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
		}
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((com.dorrotec.sim3g.entity.api.model.Cidade)reader.readObject(Cidade.class));
		}
		entity.setNumero(reader.readString());
		entity.setResponsavelComercial(reader.readString());
		entity.setNomeLogotipo(reader.readString());
		entity.setDataCadastro(reader.readDate());
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setLeadEtapa(reader.readLong());
		} else {
			entity.setLeadEtapa((com.dorrotec.sim3g.entity.api.model.LeadEtapa)reader.readObject(LeadEtapa.class));
		}
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject(Usuario.class));
		}
		// Both usuario and usuarioResponsavel point at Usuario. Only their position in the record
		// tells them apart, so these two blocks must keep the same order here and in write.
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setUsuarioResponsavel(reader.readLong());
		} else {
			entity.setUsuarioResponsavel((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject(Usuario.class));
		}
		// idParceiro is read as a plain long and is never resolved to an object, unlike the
		// references above. write stores it with the class-less writeLong to match.
		entity.setIdParceiro(reader.readLong());
		entity.setCnpj(reader.readString());
		entity.setDocumentoIdentificacao(reader.readString());
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setTipoIdentificacao(reader.readLong());
		} else {
			entity.setTipoIdentificacao((com.dorrotec.sim3g.entity.api.model.TipoIdentificacao)reader.readObject(TipoIdentificacao.class));
		}
		entity.setDataAnonimizacao(reader.readDate());
		if (ipk instanceof ILazy) {
			((LeadLazy) entity).setUsuarioAnonimizacao(reader.readLong());
		} else {
			entity.setUsuarioAnonimizacao((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject(Usuario.class));
		}
		return entity;
	}

	/**
	 * Reads the rest of the record, "arquivoLogotipo" through "horaAnonimizacao", in the same
	 * order write emits them. It assumes read has already consumed the first 25 values from this
	 * reader.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Lead entity = (Lead)ipk;
		entity.setArquivoLogotipo(reader.readByteArray());
		entity.setHoraCadastro(reader.readString());
		entity.setIdnPessoaFisica(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		// Each child list is rebuilt from its child class and the field name "lead". write passes
		// the same pair, so both sides must change together.
		entity.setLeadAnexoList(reader.readOneToManyList(ipk, LeadAnexo.class, "lead"));
		entity.setLeadEtapaHistoricoList(reader.readOneToManyList(ipk, LeadEtapaHistorico.class, "lead"));
		entity.setLeadHistoricoList(reader.readOneToManyList(ipk, LeadHistorico.class, "lead"));
		entity.setCampoRespostaList(reader.readOneToManyList(ipk, CampoResposta.class, "lead"));
		entity.setHoraAnonimizacao(reader.readString());
		return entity;
	}

	/**
	 * Lists all 34 persisted fields in record order: the 25 consumed by read, then the 9 consumed
	 * by readOthers. A field's position here is its position in the stream.
	 */
	public String[] getFields() throws com.dorrotec.persistence.api.exception.PersistenceException {
		return new String[] {"nome", "descricao", "nomeFantasia", "razaoSocial", "contato", "telefone", "site", "email", "logradouro", "pais", "unidadeFederativa", "cidade", "numero", "responsavelComercial", "nomeLogotipo", "dataCadastro", "leadEtapa", "usuario", "usuarioResponsavel", "idParceiro", "cnpj", "documentoIdentificacao", "tipoIdentificacao", "dataAnonimizacao", "usuarioAnonimizacao", "arquivoLogotipo", "horaCadastro", "idnPessoaFisica", "idnAtivo", "leadAnexoList", "leadEtapaHistoricoList", "leadHistoricoList", "campoRespostaList", "horaAnonimizacao"};
	}

	/**
	 * Uses the same names and order as getFields but leaves out the four one-to-many lists, so it
	 * has 30 entries. The list fields therefore appear only in getFields.
	 */
	public String[] getIndexes() {
		return new String[] {"nome", "descricao", "nomeFantasia", "razaoSocial", "contato", "telefone", "site", "email", "logradouro", "pais", "unidadeFederativa", "cidade", "numero", "responsavelComercial", "nomeLogotipo", "dataCadastro", "leadEtapa", "usuario", "usuarioResponsavel", "idParceiro", "cnpj", "documentoIdentificacao", "tipoIdentificacao", "dataAnonimizacao", "usuarioAnonimizacao", "arquivoLogotipo", "horaCadastro", "idnPessoaFisica", "idnAtivo", "horaAnonimizacao"};
	}
	/**
	 * Writes all 34 values in one pass, in the order that read and then readOthers consume them.
	 * The write-side checks use LeadLazy, while the read-side checks use ILazy.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Lead entity = (Lead)ipk;
		writer.writeString(entity.getNome());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getNomeFantasia());
		writer.writeString(entity.getRazaoSocial());
		writer.writeString(entity.getContato());
		writer.writeString(entity.getTelefone());
		writer.writeString(entity.getSite());
		writer.writeString(entity.getEmail());
		writer.writeString(entity.getLogradouro());
		// A LeadLazy writes the id it already holds, so the referenced Pais never has to be loaded
		// just to save the Lead.
		if (entity instanceof LeadLazy) {
			writer.writeLong(Pais.class, ((LeadLazy)entity).getIdPais());
		} else {
			// A missing reference is written as id 0. A Lead whose Pais is null stores 0, and one
			// whose Pais has idPais 7 stores 7.
			writer.writeLong(Pais.class, entity.getPais() != null ? entity.getPais().getIdPais() : 0);
		}
		if (entity instanceof LeadLazy) {
			writer.writeLong(UnidadeFederativa.class, ((LeadLazy)entity).getIdUnidadeFederativa());
		} else {
			writer.writeLong(UnidadeFederativa.class, entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0);
		}
		if (entity instanceof LeadLazy) {
			writer.writeLong(Cidade.class, ((LeadLazy)entity).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0);
		}
		writer.writeString(entity.getNumero());
		writer.writeString(entity.getResponsavelComercial());
		writer.writeString(entity.getNomeLogotipo());
		writer.writeDate(entity.getDataCadastro());
		if (entity instanceof LeadLazy) {
			writer.writeLong(LeadEtapa.class, ((LeadLazy)entity).getIdLeadEtapa());
		} else {
			writer.writeLong(LeadEtapa.class, entity.getLeadEtapa() != null ? entity.getLeadEtapa().getIdLeadEtapa() : 0);
		}
		if (entity instanceof LeadLazy) {
			writer.writeLong(Usuario.class, ((LeadLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if (entity instanceof LeadLazy) {
			writer.writeLong(Usuario.class, ((LeadLazy)entity).getIdUsuarioResponsavel());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0);
		}
		writer.writeLong(entity.getIdParceiro());
		writer.writeString(entity.getCnpj());
		writer.writeString(entity.getDocumentoIdentificacao());
		if (entity instanceof LeadLazy) {
			writer.writeLong(TipoIdentificacao.class, ((LeadLazy)entity).getIdTipoIdentificacao());
		} else {
			writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null ? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0);
		}
		writer.writeDate(entity.getDataAnonimizacao());
		if (entity instanceof LeadLazy) {
			writer.writeLong(Usuario.class, ((LeadLazy)entity).getIdUsuarioAnonimizacao());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioAnonimizacao() != null ? entity.getUsuarioAnonimizacao().getIdUsuario() : 0);
		}
		writer.writeByteArray(entity.getArquivoLogotipo());
		writer.writeString(entity.getHoraCadastro());
		writer.writeByte(entity.getIdnPessoaFisica());
		writer.writeByte(entity.getIdnAtivo());
		// The owning Lead, the list, the child class and the name "lead" are passed for each list.
		// The four lists follow the same order as in readOthers.
		writer.writeOneToManyList(ipk, entity.getLeadAnexoList(), LeadAnexo.class, "lead");
		writer.writeOneToManyList(ipk, entity.getLeadEtapaHistoricoList(), LeadEtapaHistorico.class, "lead");
		writer.writeOneToManyList(ipk, entity.getLeadHistoricoList(), LeadHistorico.class, "lead");
		writer.writeOneToManyList(ipk, entity.getCampoRespostaList(), CampoResposta.class, "lead");
		writer.writeString(entity.getHoraAnonimizacao());
	}

	public long getSignature() {
		return 1913050094L;
	}

	/**
	 * Returns null and 0 here, so Lead is mapped as a top-level entity with no parent entity or
	 * parent field.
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
