/*
 * Maps Pesquisa entities, the largest record here, to and from the storage stream via IMapper.
 * readOthers and write walk 33 fields in one fixed order: strings, byte flags, dates, four
 * collections, then references and approval data interleaved with further scalars. getFields names
 * those 33 in that same order, and getIndexes drops the four collections. Each of the six single
 * references is stored as a long id. A lazy PesquisaLazy carries the raw ids, while a full
 * Pesquisa carries objects that the reader resolves and write reduces to their ids, with 0 for
 * null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaLazy;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

@SuppressWarnings({
"PMD.SwitchStmtsShouldHaveDefault",
"PMD.NonThreadSafe",
"PMD.CommentSize"
})
public class PesquisaMapper implements IMapper {

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(
		final long pk) {
		final Pesquisa ipk = new Pesquisa();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(
		final long pk) {
		final com.dorrotec.persistence.api.lazy.ILazy iLazy = new PesquisaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Reads nothing from the reader; the populated state comes from readOthers.
		final Pesquisa entity = (Pesquisa) ipk;
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(
		final com.dorrotec.persistence.impl.storage.entity.reader.
		IEntityReader reader,
		final IPrimaryKey ipk) throws PersistenceException {
		// Every call consumes the next value by position, so this sequence must match write call
		// for call; inserting or dropping one field here shifts every later value onto the wrong
		// setter.
		final Pesquisa entity = (Pesquisa) ipk;
		entity.setTitulo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setDispararAutomatico(reader.readString());
		entity.setSglModeloPesquisa(reader.readString());
		// Seven byte fields read back to back, matching the seven writeByte calls in write.
		entity.setIdnPermiteVariasResp(reader.readByte());
		entity.setIdnFormularioAnonimo(reader.readByte());
		entity.setIdnEnumerarPergunta(reader.readByte());
		entity.setIdnOrdenarAleatorio(reader.readByte());
		entity.setIdnCertificarGps(reader.readByte());
		entity.setIdnEnviaEmail(reader.readByte());
		entity.setIdnHabilitaObsAprovacao(reader.readByte());
		entity.setSglTipoCampoObsAprovacao(reader.readString());
		entity.setSglTipoCampoObsAprovacao2(reader.readString());
		entity.setObservacao(reader.readString());
		// Dates and the horaCadastro string alternate here exactly as write emits them.
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataCadastro(reader.readDate());
		entity.setHoraCadastro(reader.readString());
		entity.setDataFimVigencia(reader.readDate());
		// The three one-to-many lists are rebuilt from child rows whose "pesquisa" field points
		// back at ipk.
		entity.setPesquisaResultadoList(reader.readOneToManyList(
			ipk,
			PesquisaResultado.class,
			"pesquisa"));
		entity.setUsuarioPesquisaList(reader.readOneToManyList(
			ipk,
			UsuarioPesquisa.class,
			"pesquisa"));
		// Many-to-many: passes Usuario.class as the element type and UsuarioPesquisa.class as the
		// link type, with "pesquisa" and "usuario" as the link's two sides; write takes the same
		// types in a different argument order.
		entity.setUsuarioVinculadoList(reader.readManyToManyList(
			ipk,
			Usuario.class,
			UsuarioPesquisa.class,
			"pesquisa",
			"usuario"));
		entity.setPesquisaPerguntaList(reader.readOneToManyList(
			ipk,
			PesquisaPergunta.class,
			"pesquisa"));
		// First of six reference slots; for a lazy instance each slot fills a PesquisaLazy setter
		// with a long id instead of a loaded object.
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setUsuario(reader.readLong());
		}
		else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setTemplate(reader.readLong());
		}
		else {
			entity.setTemplate((PesqTemplate) reader.readObject(PesqTemplate.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setPesquisaEmail(reader.readLong());
		}
		else {
			entity.setPesquisaEmail((PesquisaEmail) reader.readObject(PesquisaEmail.class));
		}
		// A second Usuario slot; it differs from the usuario slot above only by its position in
		// the stream.
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setUsuarioAprovacao(reader.readLong());
		}
		else {
			entity.setUsuarioAprovacao((Usuario) reader.readObject(Usuario.class));
		}
		// Approval date and text sit between the reference slots, as in write.
		entity.setDataAprovacao(reader.readDate());
		entity.setObservacaoAprovacao(reader.readString());
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setTipoAprovacao(reader.readLong());
		}
		else {
			entity.setTipoAprovacao((TipoAprovacao) reader.readObject(TipoAprovacao.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
		}
		else {
			entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
		}
		// Three trailing byte flags close the record; these are the last values write emits.
		entity.setIdnCadastroFinalizado(reader.readByte());
		entity.setIdnDispGravaCliente(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Order here mirrors readOthers and write, giving 33 names including the four list fields.
		return new String[] {
			"titulo",
			"descricao",
			"dispararAutomatico",
			"sglModeloPesquisa",
			"idnPermiteVariasResp",
			"idnFormularioAnonimo",
			"idnEnumerarPergunta",
			"idnOrdenarAleatorio",
			"idnCertificarGps",
			"idnEnviaEmail",
			"idnHabilitaObsAprovacao",
			"sglTipoCampoObsAprovacao", 
			"sglTipoCampoObsAprovacao2", 
			"observacao", 
			"dataInicioVigencia",
			"dataCadastro",
			"horaCadastro",
			"dataFimVigencia",
			"pesquisaResultadoList",
			"usuarioPesquisaList",
			"usuarioVinculadoList",
			"pesquisaPerguntaList",
			"usuario",
			"template",
			"pesquisaEmail",
			"usuarioAprovacao",
			"dataAprovacao", 
			"observacaoAprovacao", 
			"tipoAprovacao", 
			"tipoSituacaoAprovacao", 
			"idnCadastroFinalizado",
			"idnDispGravaCliente",
			"idnAtivo"

		};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Same sequence as getFields with the four list fields removed, leaving 29 names.
		return new String[] {
			"titulo",
			"descricao",
			"dispararAutomatico",
			"sglModeloPesquisa",
			"idnPermiteVariasResp",
			"idnFormularioAnonimo",
			"idnEnumerarPergunta",
			"idnOrdenarAleatorio",
			"idnCertificarGps",
			"idnEnviaEmail",
			"idnHabilitaObsAprovacao",
			"sglTipoCampoObsAprovacao",
			"sglTipoCampoObsAprovacao2",
			"observacao", 
			"dataInicioVigencia",
			"dataCadastro",
			"horaCadastro",
			"dataFimVigencia",
			"usuario",
			"template",
			"pesquisaEmail",
			"usuarioAprovacao",
			"dataAprovacao", 
			"observacaoAprovacao", 
			"tipoAprovacao", 
			"tipoSituacaoAprovacao", 
			"idnCadastroFinalizado",
			"idnDispGravaCliente",
			"idnAtivo"
		};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(
		final com.dorrotec.persistence.impl.storage.entity.writer.
		IEntityWriter writer,
		final IPrimaryKey ipk) throws PersistenceException {
		// Emits values in exactly the order readOthers reads them.
		final Pesquisa entity = (Pesquisa) ipk;
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getDispararAutomatico());
		writer.writeString(entity.getSglModeloPesquisa());
		writer.writeByte(entity.getIdnPermiteVariasResp());
		writer.writeByte(entity.getIdnFormularioAnonimo());
		writer.writeByte(entity.getIdnEnumerarPergunta());
		writer.writeByte(entity.getIdnOrdenarAleatorio());
		writer.writeByte(entity.getIdnCertificarGps());
		writer.writeByte(entity.getIdnEnviaEmail());
		writer.writeByte(entity.getIdnHabilitaObsAprovacao());
		writer.writeString(entity.getSglTipoCampoObsAprovacao());
		writer.writeString(entity.getSglTipoCampoObsAprovacao2());
		writer.writeString(entity.getObservacao());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataCadastro());
		writer.writeString(entity.getHoraCadastro());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeOneToManyList(ipk,entity.getPesquisaResultadoList(),PesquisaResultado.class,"pesquisa");
		writer.writeOneToManyList(ipk,entity.getUsuarioPesquisaList(),UsuarioPesquisa.class,"pesquisa");
		// Writes the Usuario links through UsuarioPesquisa, with the link type ahead of the
		// element type, in the slot readOthers uses for usuarioVinculadoList.
		writer.writeManyToManyList(ipk,entity.getUsuarioVinculadoList(),UsuarioPesquisa.class,"pesquisa",Usuario.class,"usuario");
		writer.writeOneToManyList(ipk,entity.getPesquisaPerguntaList(),PesquisaPergunta.class,"pesquisa");
		// A PesquisaLazy writes its stored ids directly, so no referenced object needs loading.
		if (entity instanceof PesquisaLazy) {
			writer.writeLong(Usuario.class,((PesquisaLazy) entity).getIdUsuario());
		}
		else {
			// For a full instance a null reference becomes 0; for example, a Pesquisa with no
			// usuario writes 0 in this slot.
			writer.writeLong(
				Usuario.class,
				(entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
		}
		if (entity instanceof PesquisaLazy) {
			writer.writeLong(PesqTemplate.class,((PesquisaLazy) entity).getIdTemplate());
		}
		else {
			writer.writeLong(
				PesqTemplate.class,
				(entity.getTemplate() != null) ? entity.getTemplate().getIdPesqTemplate() : 0);
		}

		if (entity instanceof PesquisaLazy) {
			writer.writeLong(PesquisaEmail.class,((PesquisaLazy) entity).getIdPesquisaEmail());
		}
		else {
			writer.writeLong(
				PesquisaEmail.class,
				(entity.getPesquisaEmail() != null) ? entity.getPesquisaEmail().getIdPesquisaEmail() : 0);
		}

		// Written under Usuario.class like the usuario slot, so only the position keeps the two
		// apart.
		if (entity instanceof PesquisaLazy) {
			writer.writeLong(Usuario.class,((PesquisaLazy) entity).getIdUsuarioAprovacao());
		}
		else {
			writer.writeLong(
				Usuario.class,
				(entity.getUsuarioAprovacao() != null) ? entity.getUsuarioAprovacao().getIdUsuario() : 0);
		}
		// Approval date and text go here, between the usuarioAprovacao and tipoAprovacao slots.
		writer.writeDate(entity.getDataAprovacao());
		writer.writeString(entity.getObservacaoAprovacao());
		if (entity instanceof PesquisaLazy) {
			writer.writeLong(TipoAprovacao.class,((PesquisaLazy) entity).getIdTipoAprovacao());
		}
		else {
			writer.writeLong(
				TipoAprovacao.class,
				(entity.getTipoAprovacao() != null) ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0);
		}

		if (entity instanceof PesquisaLazy) {
			writer.writeLong(TipoSituacaoAprovacao.class,((PesquisaLazy) entity).getIdTipoSituacaoAprovacao());
		}
		else {
			writer.writeLong(
				TipoSituacaoAprovacao.class,
				(entity.getTipoSituacaoAprovacao() != null) ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0);
		}
		// Final three bytes, matching the tail of readOthers.
		writer.writeByte(entity.getIdnCadastroFinalizado());
		writer.writeByte(entity.getIdnDispGravaCliente());
		writer.writeByte(entity.getIdnAtivo());
		
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 2419133620L;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getParentEntity() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
