/*
 * Maps an Email entity between its object form and the persistence stream. read takes the
 * EmailAnexo one-to-many list and three byte flags. readOthers takes the rest, including the texto
 * byte array and eight references to other entities. write emits all twenty-four fields in exactly
 * that combined order, which getFields also lists. A lazy instance keeps each reference as a bare
 * id, and a full instance keeps it as a loaded object, so every reference has a lazy branch and a
 * full branch on both read and write.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EmailLazy;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailAnexo;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

public class EmailMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long primaryKey) {
		IPrimaryKey ipk = new Email();
		ipk.setPK(primaryKey);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long primaryKey) {
		ILazy ilazy = new EmailLazy();
		ilazy.setPK(primaryKey);
		return ilazy;
	}

	/**
	 * The attachment list comes first in the stream, ahead of the three flags, and is read with
	 * this entity and the child field name "email"; write also puts it first, and the two must
	 * stay in step.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Email entity = (Email) ipk;
		entity.setEmailAnexoList(reader.readOneToManyList(ipk, EmailAnexo.class, "email"));
		entity.setIdnSubsTemplate(reader.readByte());
		entity.setIdnCopiaUsuario(reader.readByte());
		entity.setIdnExibeObsPed(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Email entity = (Email) ipk;
		entity.setAssunto(reader.readString());
		entity.setEmailRemetente(reader.readString());
		entity.setNomeRemetente(reader.readString());
		entity.setDestinatario(reader.readString());
		entity.setComCopia(reader.readString());
		entity.setComCopiaOculta(reader.readString());
		entity.setDataEnvio(reader.readDate());
		// texto is read as a raw byte array rather than a string, and write returns it through
		// writeByteArray.
		entity.setTexto(reader.readByteArray());
		// Every reference below follows one pattern: an EmailLazy stores the id read as a long
		// through its long setter, while a full Email gets the object that readObject returns for
		// that class.
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setConfiguracaoEnvio(reader.readLong());
		} else {
			entity.setConfiguracaoEnvio((ConfiguracaoEnvio) reader.readObject(ConfiguracaoEnvio.class));
		}
		// horaEnvio sits between the configuracaoEnvio and oportunidade references, and write
		// keeps it in that same position.
		entity.setHoraEnvio(reader.readString());
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setOportunidade(reader.readLong());
		} else {
			entity.setOportunidade((Oportunidade) reader.readObject(Oportunidade.class));
		}
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setPedidoAprovacao(reader.readLong());
		} else {
			entity.setPedidoAprovacao((PedidoAprovacao) reader.readObject(PedidoAprovacao.class));
		}
		// dataCadastro and horaCadastro fall between the pedidoAprovacao and pesquisa references,
		// in the same place as in write.
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setPesquisa(reader.readLong());
		} else {
			entity.setPesquisa((Pesquisa) reader.readObject(Pesquisa.class));
		}
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setPesquisaResultado(reader.readLong());
		} else {
			entity.setPesquisaResultado((PesquisaResultado) reader.readObject(PesquisaResultado.class));
		}
		// The idnRecorrencia flag comes just before the two discount references, matching the
		// writeByte that precedes desconto in write.
		entity.setIdnRecorrencia(reader.readByte());
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setDesconto(reader.readLong());
		} else {
			entity.setDesconto((Desconto) reader.readObject(Desconto.class));
		}
		if (ipk instanceof ILazy) {
			((EmailLazy) entity).setDescontoAprovacao(reader.readLong());
		} else {
			entity.setDescontoAprovacao((DescontoAprovacao) reader.readObject(DescontoAprovacao.class));
		}
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "emailAnexoList", "idnSubsTemplate", "idnCopiaUsuario", "idnExibeObsPed", "assunto", "emailRemetente", "nomeRemetente", "destinatario", "comCopia", "comCopiaOculta", "dataEnvio", "texto", "configuracaoEnvio", "horaEnvio", "oportunidade", "pedido", "pedidoAprovacao", "dataCadastro", "horaCadastro", "pesquisa", "pesquisaResultado", "idnRecorrencia", "desconto", "descontoAprovacao" };
	}

	/**
	 * These are the getFields names without emailAnexoList, so the one-to-many attachments are the
	 * only field that is not indexed.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "idnSubsTemplate", "idnCopiaUsuario", "idnExibeObsPed", "assunto", "emailRemetente", "nomeRemetente", "destinatario", "comCopia", "comCopiaOculta", "dataEnvio", "texto", "configuracaoEnvio", "horaEnvio", "oportunidade", "pedido", "pedidoAprovacao", "dataCadastro", "horaCadastro", "pesquisa", "pesquisaResultado", "idnRecorrencia", "desconto", "descontoAprovacao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Email entity = (Email) ipk;
		// Writes the attachment list first, using the same child class and field name "email" that
		// read uses.
		writer.writeOneToManyList(ipk, entity.getEmailAnexoList(), EmailAnexo.class, "email");
		writer.writeByte(entity.getIdnSubsTemplate());
		writer.writeByte(entity.getIdnCopiaUsuario());
		writer.writeByte(entity.getIdnExibeObsPed());
		writer.writeString(entity.getAssunto());
		writer.writeString(entity.getEmailRemetente());
		writer.writeString(entity.getNomeRemetente());
		writer.writeString(entity.getDestinatario());
		writer.writeString(entity.getComCopia());
		writer.writeString(entity.getComCopiaOculta());
		writer.writeDate(entity.getDataEnvio());
		writer.writeByteArray(entity.getTexto());
		// Each reference writes one long: the stored id on an EmailLazy, or otherwise the loaded
		// object's id, or 0L when the object is null. A missing reference therefore still takes
		// its slot.
		if (entity instanceof EmailLazy) {
			writer.writeLong(ConfiguracaoEnvio.class, ((EmailLazy) entity).getIdConfiguracaoEnvio());
		} else {
			writer.writeLong(ConfiguracaoEnvio.class, entity.getConfiguracaoEnvio() != null ? entity.getConfiguracaoEnvio().getIdConfiguracaoEnvio() : 0L);
		}
		writer.writeString(entity.getHoraEnvio());
		if (entity instanceof EmailLazy) {
			writer.writeLong(Oportunidade.class, ((EmailLazy) entity).getIdOportunidade());
		} else {
			writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L);
		}
		if (entity instanceof EmailLazy) {
			writer.writeLong(Pedido.class, ((EmailLazy) entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);
		}
		if (entity instanceof EmailLazy) {
			writer.writeLong(PedidoAprovacao.class, ((EmailLazy) entity).getIdPedidoAprovacao());
		} else {
			writer.writeLong(PedidoAprovacao.class, entity.getPedidoAprovacao() != null ? entity.getPedidoAprovacao().getIdPedidoAprovacao() : 0L);
		}
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());
		if (entity instanceof EmailLazy) {
			writer.writeLong(Pesquisa.class, ((EmailLazy) entity).getIdPesquisa());
		} else {
			writer.writeLong(Pesquisa.class, entity.getPesquisa() != null ? entity.getPesquisa().getIdPesquisa() : 0L);
		}
		if (entity instanceof EmailLazy) {
			writer.writeLong(PesquisaResultado.class, ((EmailLazy) entity).getIdPesquisaResultado());
		} else {
			writer.writeLong(PesquisaResultado.class, entity.getPesquisaResultado() != null ? entity.getPesquisaResultado().getIdPesquisaResultado() : 0L);
		}
		writer.writeByte(entity.getIdnRecorrencia());
		if (entity instanceof EmailLazy) {
			writer.writeLong(Desconto.class, ((EmailLazy) entity).getIdDesconto());
		} else {
			writer.writeLong(Desconto.class, entity.getDesconto() != null ? entity.getDesconto().getIdDesconto() : 0L);
		}
		if (entity instanceof EmailLazy) {
			writer.writeLong(DescontoAprovacao.class, ((EmailLazy) entity).getIdDescontoAprovacao());
		} else {
			writer.writeLong(DescontoAprovacao.class, entity.getDescontoAprovacao() != null ? entity.getDescontoAprovacao().getIdDescontoAprovacao() : 0L);
		}
	}

	@Override
	public long getSignature() {
		return 4292027732L;
	}

	/**
	 * Returns null together with field index 0, reporting no parent entity for Email.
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
