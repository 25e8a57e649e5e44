/*
 * Builds a JSON change log for an activity edit by comparing the values being saved (entity) with
 * the persisted record (atividade), or, when no persisted record is given, by logging each
 * populated field as newly set. gerarDiff creates a fresh AtividadeLogJsonModel in the shared
 * field to and then runs thirteen per-field gerarDiff* methods in a fixed order. Each method
 * writes an AtividadeItemLog (field key, old text, new text) into to for a field it finds changed
 * or, on creation, populated. Reference fields are compared by id and logged by a display text
 * loaded through getEntity, while each date is joined with its time into one string. The model is
 * serialized with Gson, and a result of "{}" becomes null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeItemLog;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeLogJsonModel;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Esta classe calcula a diferença das alterações realizadas na entidade
 * <code>Atividade</code>, gerando um JSON das alterações.
 *
 */
public class AtividadeLogGerador {

	/**
	 * Result model that every diff method writes into. It is null until gerarDiff assigns it, so
	 * calling a gerarDiff* method any other way would throw NullPointerException at its first
	 * setter call.
	 */
	private AtividadeLogJsonModel to;

	/**
	 * Values being saved: the "new" side of every comparison. Its reference fields hold raw ids
	 * that are resolved to display texts before logging.
	 */
	private AtividadeEntity entity;

	/**
	 * Persisted activity: the "old" side. When it is null, every diff method takes its creation
	 * branch and uses "" (or an empty array) as the old value.
	 */
	private Atividade atividade;

	/**
	 * Only stores the two sides; nothing is compared or loaded until gerarDiff runs.
	 */
	public AtividadeLogGerador(AtividadeEntity entity, Atividade atividade) {
		this.entity = entity;
		this.atividade = atividade;
	}

	/**
	 * StringUtils.equals treats two nulls as equal, so a title that stays null records nothing.
	 */
	private void gerarDiffTitulo() {
		if (this.atividade == null) {
			if (StringUtils.isNotEmpty(this.entity.getTitulo())) {
				to.setTitulo(new AtividadeItemLog("titulo", "", this.entity.getTitulo()));
			}
		} else {
			String titulo = this.atividade.getTitulo();
			if (!StringUtils.equals(titulo, this.entity.getTitulo())) {
				// A cleared new title is logged as "" instead of null, e.g. old "Visita" with new
				// null gives the item ("titulo", "Visita", "").
				if (StringUtils.isEmpty(this.entity.getTitulo())) {
					to.setTitulo(new AtividadeItemLog("titulo", titulo, ""));
				} else {
					to.setTitulo(new AtividadeItemLog("titulo", titulo, this.entity.getTitulo()));
				}

			}
		}
	}

	/**
	 * Applies the same rules as the title to observacao: on creation it is logged only when
	 * non-empty, and on an update a cleared value is logged as "".
	 */
	private void gerarDiffObservacao() {
		if (this.atividade == null) {
			if (StringUtils.isNotEmpty(this.entity.getObservacao())) {
				to.setObservacao(new AtividadeItemLog("observacao", "", this.entity.getObservacao()));
			}
		} else {
			String observacao = this.atividade.getObservacao();
			if (!StringUtils.equals(observacao, this.entity.getObservacao())) {
				if (StringUtils.isEmpty(this.entity.getObservacao())) {
					to.setObservacao(new AtividadeItemLog("observacao", observacao, ""));
				} else {
					to.setObservacao(new AtividadeItemLog("observacao", observacao, this.entity.getObservacao()));
				}
			}

		}
	}

	/**
	 * The entity holds the activity type as a raw id in which both null and 0 mean "none". Both
	 * ids are wrapped with Identity.createFrom for ModelUtil.compararId, and when they differ the
	 * description of each side is loaded, with a side that has no id reported as "".
	 */
	private void gerarDiffTipoAtividade() throws DAOException {
		if (this.atividade == null) {
			if (this.entity.getTipoAtividade() != null && this.entity.getTipoAtividade() != 0) {
				TipoAtividade tipoAtividade = getEntity(this.entity.getTipoAtividade(), TipoAtividade.class);
				String descricao = tipoAtividade.getDescricao();
				to.setTipoAtividade(new AtividadeItemLog("tipoAtividade", "", descricao));
			}
		} else {
			Identity idTipoAtividadeNovo = Identity.createFrom(this.entity.getTipoAtividade());
			Long idTipoAtividade = atividade.getTipoAtividade() == null ? null
					: atividade.getTipoAtividade().getIdTipoAtividade();
			Identity idTipoAtividadeAntigo = Identity.createFrom(idTipoAtividade);
			// The old id is read from the linked TipoAtividade and is null when no type is linked.
			if (!ModelUtil.compararId(idTipoAtividadeAntigo, idTipoAtividadeNovo)) {
				// Example: persisted type 3 with new type 0. If compararId reports the ids as
				// different, this test fails and only type 3 is loaded, giving (description of 3,
				// "").
				if (this.entity.getTipoAtividade() != null && this.entity.getTipoAtividade() != 0) {
					TipoAtividade tipoAtividadeNova = getEntity(this.entity.getTipoAtividade(), TipoAtividade.class);
					String descricaoNova = tipoAtividadeNova.getDescricao();

					String descricaoAntiga = "";

					// diferenteZeroOuNull skips the database lookup when the old side had no type,
					// leaving its text as "".
					if (diferenteZeroOuNull(idTipoAtividade)) {
						TipoAtividade tipoAtivAntigo = getEntity(idTipoAtividade, TipoAtividade.class);
						descricaoAntiga = tipoAtivAntigo.getDescricao();
					}

					to.setTipoAtividade(new AtividadeItemLog("tipoAtividade", descricaoAntiga, descricaoNova));
				} else {
					// The new side was cleared, so only the old description is needed.
					String descricaoAntiga = "";
					if (diferenteZeroOuNull(idTipoAtividade)) {
						TipoAtividade tipoAtivAntigo = getEntity(idTipoAtividade, TipoAtividade.class);
						descricaoAntiga = tipoAtivAntigo.getDescricao();
					}
					to.setTipoAtividade(new AtividadeItemLog("tipoAtividade", descricaoAntiga, ""));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the responsible user, logged by nome. Here the new id comes
	 * from entity.getUsuario() already in the form compararId accepts. It is tested with
	 * ModelUtil.isNotEmptyAndNotNew or isEmptyAndIsNew and read with longValue().
	 */
	private void gerarDiffProfissionalResponsavel() throws DAOException {
		if (this.atividade == null) {
			if (ModelUtil.isNotEmptyAndNotNew(this.entity.getUsuario())) {
				Usuario usuario = getEntity(this.entity.getUsuario().longValue(), Usuario.class);
				String nome = usuario.getNome();
				to.setProfissionalResponsavel(new AtividadeItemLog("profissionalResponsavel", "", nome));
			}
		} else {
			// The old id is read from the linked Usuario and is null when nobody is linked.
			Long idProfissionalResponsavelAntigo = atividade.getUsuario() == null ? null
					: atividade.getUsuario().getIdUsuario();
			Identity profissionalAntigo = Identity.createFrom(idProfissionalResponsavelAntigo);
			if (!ModelUtil.compararId(profissionalAntigo, this.entity.getUsuario())) {
				// The cleared case loads only the old user. The else branch loads the new user
				// first and then the old one, but only if its id is non-zero.
				if (ModelUtil.isEmptyAndIsNew(this.entity.getUsuario())) {
					String nomeAntigo = "";
					if (diferenteZeroOuNull(idProfissionalResponsavelAntigo)) {
						Usuario usuarioAntigo = getEntity(idProfissionalResponsavelAntigo, Usuario.class);
						nomeAntigo = usuarioAntigo.getNome();
					}
					to.setProfissionalResponsavel(new AtividadeItemLog("profissionalResponsavel", nomeAntigo, ""));
				} else {
					Usuario usuarioNovo = getEntity(this.entity.getUsuario().longValue(), Usuario.class);
					String nomeNovo = usuarioNovo.getNome();

					String nomeAntigo = "";
					if (diferenteZeroOuNull(idProfissionalResponsavelAntigo)) {
						Usuario usuarioAntigo = getEntity(idProfissionalResponsavelAntigo, Usuario.class);
						nomeAntigo = usuarioAntigo.getNome();
					}
					to.setProfissionalResponsavel(
							new AtividadeItemLog("profissionalResponsavel", nomeAntigo, nomeNovo));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the client: the parceiro id is compared and each side is logged
	 * by getNomeParceiro under the key "cliente".
	 */
	private void gerarDiffCliente() throws DAOException {
		if (this.atividade == null) {
			if (ModelUtil.isNotEmptyAndNotNew(this.entity.getParceiro())) {
				Parceiro parceiro = getEntity(this.entity.getParceiro().longValue(), Parceiro.class);
				String descricao = parceiro.getNomeParceiro();
				to.setCliente(new AtividadeItemLog("cliente", "", descricao));
			}
		} else {
			Long idClienteAntigo = atividade.getParceiro() == null ? null : atividade.getParceiro().getIdParceiro();
			// The old id is wrapped with Identity.createFrom so it can be compared against the
			// entity's value.
			if (!ModelUtil.compararId(Identity.createFrom(idClienteAntigo), this.entity.getParceiro())) {
				if (ModelUtil.isEmptyAndIsNew(this.entity.getParceiro())) {
					String descricao = "";
					if (diferenteZeroOuNull(idClienteAntigo)) {
						Parceiro entityAntigo = getEntity(idClienteAntigo, Parceiro.class);
						descricao = entityAntigo.getNomeParceiro();
					}
					to.setCliente(new AtividadeItemLog("cliente", descricao, ""));
				} else {
					Parceiro parceiro = getEntity(this.entity.getParceiro().longValue(), Parceiro.class);
					String descricaoNova = parceiro.getNomeParceiro();

					String descricaoAntiga = "";
					if (diferenteZeroOuNull(idClienteAntigo)) {
						Parceiro entityAntigo = getEntity(idClienteAntigo, Parceiro.class);
						descricaoAntiga = entityAntigo.getNomeParceiro();
					}

					to.setCliente(new AtividadeItemLog("cliente", descricaoAntiga, descricaoNova));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the location, logged by descricao under "local".
	 */
	private void gerarDiffLocal() throws DAOException {
		if (this.atividade == null) {
			if (ModelUtil.isNotEmptyAndNotNew(this.entity.getLocal())) {
				Local local = getEntity(this.entity.getLocal().longValue(), Local.class);
				String descricao = local.getDescricao();
				to.setLocal(new AtividadeItemLog("local", "", descricao));
			}
		} else {
			Long idLocalAntigo = atividade.getLocal() == null ? null : atividade.getLocal().getIdLocal();
			if (!ModelUtil.compararId(Identity.createFrom(idLocalAntigo), this.entity.getLocal())) {
				if (ModelUtil.isEmptyAndIsNew(this.entity.getLocal())) {
					String descricao = "";
					if (diferenteZeroOuNull(idLocalAntigo)) {
						Local local = getEntity(idLocalAntigo, Local.class);
						descricao = local.getDescricao();
					}
					to.setLocal(new AtividadeItemLog("local", descricao, ""));
				} else {
					Local local = getEntity(this.entity.getLocal().longValue(), Local.class);
					String descricaoLocalNovo = local.getDescricao();

					String descricaoLocalAntigo = "";
					if (diferenteZeroOuNull(idLocalAntigo)) {
						Local localAntigo = getEntity(idLocalAntigo, Local.class);
						descricaoLocalAntigo = localAntigo.getDescricao();
					}

					to.setLocal(new AtividadeItemLog("local", descricaoLocalAntigo, descricaoLocalNovo));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the order. Unlike user, client and location, entity.getPedido()
	 * is wrapped with Identity.createFrom at every use, and the order is logged by numeroPedido.
	 */
	private void gerarDiffPedido() throws DAOException {
		if (this.atividade == null) {
			// On creation, the order number is looked up only when the wrapped id is neither empty
			// nor new.
			if (ModelUtil.isNotEmptyAndNotNew(Identity.createFrom(this.entity.getPedido()))) {
				Pedido pedido = getEntity(Identity.createFrom(this.entity.getPedido()).longValue(), Pedido.class);
				String descricao = pedido.getNumeroPedido();
				to.setPedido(new AtividadeItemLog("pedido", "", descricao));
			}
		} else {
			Long idPedidoAntigo = atividade.getPedido() == null ? null : atividade.getPedido().getIdPedido();
			if (!ModelUtil.compararId(Identity.createFrom(idPedidoAntigo),
					Identity.createFrom(this.entity.getPedido()))) {
				if (ModelUtil.isEmptyAndIsNew(Identity.createFrom(this.entity.getPedido()))) {
					String descricao = "";
					if (diferenteZeroOuNull(idPedidoAntigo)) {
						Pedido pedido = getEntity(idPedidoAntigo, Pedido.class);
						descricao = pedido.getNumeroPedido();
					}
					to.setPedido(new AtividadeItemLog("pedido", descricao, ""));
				} else {
					Pedido pedido = getEntity(Identity.createFrom(this.entity.getPedido()).longValue(), Pedido.class);
					String descricaoNova = pedido.getNumeroPedido();

					String descricaoAntiga = "";
					if (diferenteZeroOuNull(idPedidoAntigo)) {
						Pedido pedidoAntigo = getEntity(idPedidoAntigo, Pedido.class);
						descricaoAntiga = pedidoAntigo.getNumeroPedido();
					}

					to.setPedido(new AtividadeItemLog("pedido", descricaoAntiga, descricaoNova));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the contact person, logged by nome under "contato".
	 */
	private void gerarDiffContato() throws DAOException {
		if (this.atividade == null) {
			if (ModelUtil.isNotEmptyAndNotNew(this.entity.getContatoPessoa())) {
				ContatoPessoa contatoPessoa = getEntity(this.entity.getContatoPessoa().longValue(),
						ContatoPessoa.class);
				String descricao = contatoPessoa.getNome();
				to.setContato(new AtividadeItemLog("contato", "", descricao));
			}
		} else {
			Long idContatoAntigo = atividade.getContatoPessoa() == null ? null
					: atividade.getContatoPessoa().getIdContatoPessoa();
			if (!ModelUtil.compararId(Identity.createFrom(idContatoAntigo), this.entity.getContatoPessoa())) {
				if (ModelUtil.isEmptyAndIsNew(this.entity.getContatoPessoa())) {
					String descricao = "";
					if (diferenteZeroOuNull(idContatoAntigo)) {
						ContatoPessoa contatoPessoa = getEntity(idContatoAntigo, ContatoPessoa.class);
						descricao = contatoPessoa.getNome();
					}
					to.setContato(new AtividadeItemLog("contato", descricao, ""));
				} else {
					ContatoPessoa contatoPessoa = getEntity(this.entity.getContatoPessoa().longValue(),
							ContatoPessoa.class);
					String descricaoNova = contatoPessoa.getNome();

					String descricaoAntiga = "";
					if (diferenteZeroOuNull(idContatoAntigo)) {
						ContatoPessoa contatoPessoaAntigo = getEntity(idContatoAntigo, ContatoPessoa.class);
						descricaoAntiga = contatoPessoaAntigo.getNome();
					}

					to.setContato(new AtividadeItemLog("contato", descricaoAntiga, descricaoNova));
				}
			}
		}
	}

	/**
	 * Follows the same pattern for the situation. Like pedido, the entity value is wrapped with
	 * Identity.createFrom, and the situation is logged by descricao under "situacao".
	 */
	private void gerarDiffSituacao() throws DAOException {
		if (this.atividade == null) {
			if (ModelUtil.isNotEmptyAndNotNew(Identity.createFrom(this.entity.getTipoSituacaoAtividade()))) {
				TipoSituacaoAtividade situacao = getEntity(
						Identity.createFrom(this.entity.getTipoSituacaoAtividade()).longValue(),
						TipoSituacaoAtividade.class);
				String descricao = situacao.getDescricao();
				to.setSituacao(new AtividadeItemLog("situacao", "", descricao));
			}
		} else {
			Long idSituacaoAntigo = atividade.getTipoSituacaoAtividade() == null ? null
					: atividade.getTipoSituacaoAtividade().getIdTipoSituacaoAtividade();
			if (!ModelUtil.compararId(Identity.createFrom(idSituacaoAntigo),
					Identity.createFrom(this.entity.getTipoSituacaoAtividade()))) {
				if (ModelUtil.isEmptyAndIsNew(Identity.createFrom(this.entity.getTipoSituacaoAtividade()))) {
					String descricao = "";
					if (diferenteZeroOuNull(idSituacaoAntigo)) {
						TipoSituacaoAtividade situacaoAtividadeAntiga = getEntity(idSituacaoAntigo,
								TipoSituacaoAtividade.class);
						descricao = situacaoAtividadeAntiga.getDescricao();
					}
					to.setSituacao(new AtividadeItemLog("situacao", descricao, ""));
				} else {
					TipoSituacaoAtividade tipoSituacaoAtividade = getEntity(
							Identity.createFrom(this.entity.getTipoSituacaoAtividade()).longValue(),
							TipoSituacaoAtividade.class);
					String descricaoSituacaoNova = tipoSituacaoAtividade.getDescricao();

					String descricaoSituacaoAntiga = "";
					if (diferenteZeroOuNull(idSituacaoAntigo)) {
						TipoSituacaoAtividade situacaoAtividadeAntiga = getEntity(idSituacaoAntigo,
								TipoSituacaoAtividade.class);
						descricaoSituacaoAntiga = situacaoAtividadeAntiga.getDescricao();
					}

					to.setSituacao(new AtividadeItemLog("situacao", descricaoSituacaoAntiga, descricaoSituacaoNova));
				}
			}
		}
	}

	/**
	 * The importante flag is a byte in which 0 reads as the AppMessages text "nao" and any other
	 * value as "sim".
	 */
	private void gerarDiffImportante() {
		if (this.atividade == null) {
			byte importante = this.entity.getIdnImportante();
			// On creation the flag is always logged, because a byte has no empty state.
			if (importante == 0) {
				to.setImportante(new AtividadeItemLog("importante", "", AppMessages.get("nao")));
			} else {
				to.setImportante(new AtividadeItemLog("importante", "", AppMessages.get("sim")));
			}
		} else {
			byte importanteAntigo = this.atividade.getIdnImportante();
			// On an update only a changed value is logged. The direction comes from the old value
			// alone: old 0 gives ("nao", "sim"), and any non-zero old value gives ("sim", "nao").
			if (importanteAntigo != this.entity.getIdnImportante()) {
				if (importanteAntigo == 0) {
					to.setImportante(
							new AtividadeItemLog("importante", AppMessages.get("nao"), AppMessages.get("sim")));
				} else {
					to.setImportante(
							new AtividadeItemLog("importante", AppMessages.get("sim"), AppMessages.get("nao")));
				}
			}
		}
	}

	/**
	 * Start date and time are logged as one string. A date alone gives
	 * DateUtil.dateToString(date), a time alone gives the time text, and both give the date text
	 * plus " " plus the time, e.g. a date with horaInicio "08:30" gives "<date text> 08:30".
	 */
	private void gerarDiffDataEHoraInicio() {
		if (this.atividade == null) {
			// On creation this is logged only when at least one of the date or the time is
			// present.
			if (this.entity.getDataInicio() != null || StringUtils.isNotEmpty(this.entity.getHoraInicio())) {
				String novaDataEHoraInicio = "";
				if (this.entity.getDataInicio() == null) {
					novaDataEHoraInicio = this.entity.getHoraInicio();
				} else if (StringUtils.isEmpty(this.entity.getHoraInicio())) {
					novaDataEHoraInicio = DateUtil.dateToString(this.entity.getDataInicio());
				} else {
					novaDataEHoraInicio = DateUtil.dateToString(this.entity.getDataInicio()).concat(" ")
							.concat(this.entity.getHoraInicio());
				}
				this.to.setDataHoraInicio(new AtividadeItemLog("dataHoraInicio", "", novaDataEHoraInicio));
			}
		} else {
			Date dataInicioAntiga = this.atividade.getDataInicio();
			String horaInicioAntiga = this.atividade.getHoraInicio();

			// A change in either part logs both parts combined. compareDate handles null dates,
			// and StringUtils.equals handles null times.
			if (!compareDate(dataInicioAntiga, this.entity.getDataInicio())
					|| !StringUtils.equals(horaInicioAntiga, this.entity.getHoraInicio())) {
				// The new side is fully empty, so the old combined value is logged against "".
				if (this.entity.getDataInicio() == null && StringUtils.isEmpty(this.entity.getHoraInicio())) {
					String datahoraInicioAnterior = "";
					if (dataInicioAntiga == null) {
						datahoraInicioAnterior = horaInicioAntiga;
					} else {
						if (StringUtils.isEmpty(horaInicioAntiga)) {
							datahoraInicioAnterior = DateUtil.dateToString(dataInicioAntiga);
						} else {
							datahoraInicioAnterior = DateUtil.dateToString(dataInicioAntiga).concat(" ")
									.concat(horaInicioAntiga);
						}
					}
					// When the old date is null, the old text is the old time, which may itself be
					// null. It is replaced with "" so the old side is never null.
					if (datahoraInicioAnterior == null) {
						datahoraInicioAnterior = "";
					}
					this.to.setDataHoraInicio(new AtividadeItemLog("dataHoraInicio", datahoraInicioAnterior, ""));
				} else {
					// This branch is reached only when the new date or the new time is present, so
					// a null new date here means the time text alone is used.
					String dataHoraInicioNova = "";
					if (this.entity.getDataInicio() == null) {
						dataHoraInicioNova = this.entity.getHoraInicio();
					} else {
						if (StringUtils.isEmpty(this.entity.getHoraInicio())) {
							dataHoraInicioNova = DateUtil.dateToString(this.entity.getDataInicio());
						} else {
							dataHoraInicioNova = DateUtil.dateToString(this.entity.getDataInicio()).concat(" ")
									.concat(this.entity.getHoraInicio());
						}
					}
					// The old side is rebuilt with the same date/time joining rules as above.
					String dataHoraInicioAntiga = "";
					if (dataInicioAntiga == null) {
						dataHoraInicioAntiga = horaInicioAntiga;
					} else {
						if (StringUtils.isEmpty(horaInicioAntiga)) {
							dataHoraInicioAntiga = DateUtil.dateToString(dataInicioAntiga);
						} else {
							dataHoraInicioAntiga = DateUtil.dateToString(dataInicioAntiga).concat(" ")
									.concat(horaInicioAntiga);
						}
					}
					if (dataHoraInicioAntiga == null) {
						dataHoraInicioAntiga = "";
					}
					this.to.setDataHoraInicio(new AtividadeItemLog("dataHoraInicio", dataHoraInicioAntiga, dataHoraInicioNova));
				}
			}
		}
	}

	/**
	 * Mirrors the start date/time logic using dataFim and horaFim under the key "dataHoraFim".
	 */
	private void gerarDiffDataEHoraFim() {
		if (this.atividade == null) {
			if (this.entity.getDataFim() != null || StringUtils.isNotEmpty(this.entity.getHoraFim())) {
				String novaDataEHoraFim = "";
				if (this.entity.getDataFim() == null) {
					novaDataEHoraFim = this.entity.getHoraFim();
				} else if (StringUtils.isEmpty(this.entity.getHoraFim())) {
					novaDataEHoraFim = DateUtil.dateToString(this.entity.getDataFim());
				} else {
					novaDataEHoraFim = DateUtil.dateToString(this.entity.getDataFim()).concat(" ")
							.concat(this.entity.getHoraFim());
				}
				this.to.setDataHoraFim(new AtividadeItemLog("dataHoraFim", "", novaDataEHoraFim));
			}
		} else {
			Date dataFimAntiga = this.atividade.getDataFim();
			String horaFimAntiga = this.atividade.getHoraFim();
			// Either the end date (compared with compareDate) or the end time differing triggers
			// the log.
			if (!compareDate(dataFimAntiga, this.entity.getDataFim())
					|| !StringUtils.equals(horaFimAntiga, this.entity.getHoraFim())) {
				if (this.entity.getDataFim() == null && StringUtils.isEmpty(this.entity.getHoraFim())) {
					String dataHoraFimAnterior = "";
					if (dataFimAntiga == null) {
						dataHoraFimAnterior = horaFimAntiga;
					} else {
						if (StringUtils.isEmpty(horaFimAntiga)) {
							dataHoraFimAnterior = DateUtil.dateToString(dataFimAntiga);
						} else {
							dataHoraFimAnterior = DateUtil.dateToString(dataFimAntiga).concat(" ")
									.concat(horaFimAntiga);
						}
					}
					// A null old time with no old date is turned into "" here as well.
					if (dataHoraFimAnterior == null) {
						dataHoraFimAnterior = "";
					}
					this.to.setDataHoraFim(new AtividadeItemLog("dataHoraFim", dataHoraFimAnterior, ""));
				} else {
					String dataHoraFimNovo = "";
					if (this.entity.getDataFim() == null) {
						dataHoraFimNovo = this.entity.getHoraFim();
					} else {
						if (StringUtils.isEmpty(this.entity.getHoraFim())) {
							dataHoraFimNovo = DateUtil.dateToString(this.entity.getDataFim());
						} else {
							dataHoraFimNovo = DateUtil.dateToString(this.entity.getDataFim()).concat(" ")
									.concat(this.entity.getHoraFim());
						}
					}

					String dataHoraFimAnterior = "";
					if (dataFimAntiga == null) {
						dataHoraFimAnterior = horaFimAntiga;
					} else {
						if (StringUtils.isEmpty(horaFimAntiga)) {
							dataHoraFimAnterior = DateUtil.dateToString(dataFimAntiga);
						} else {
							dataHoraFimAnterior = DateUtil.dateToString(dataFimAntiga).concat(" ")
									.concat(horaFimAntiga);
						}
					}
					// The old text is normalized again for the branch where the new side is
					// present.
					if (dataHoraFimAnterior == null) {
						dataHoraFimAnterior = "";
					}

					this.to.setDataHoraFim(new AtividadeItemLog("dataHoraFim", dataHoraFimAnterior, dataHoraFimNovo));
				}
			}
		}
	}

	/**
	 * Other professionals are logged as arrays of user names rather than single strings. The
	 * entity holds a collection of user ids, and the persisted activity holds AtividadeUsuario
	 * links.
	 */
	private void gerarDiffOutrosProfissionais() throws DAOException {
		if (this.atividade == null) {
			// On creation, the names for the entity's ids are logged against an empty array, and
			// only when that collection is non-null and non-empty.
			if (this.entity.getOutrosUsuarios() != null && !this.entity.getOutrosUsuarios().isEmpty()) {
				String[] nomeProfissionais = buscarNomeProfissionais();
				to.setOutrosProfissionais(
						new AtividadeItemLog("outrosProfissionais", new String[] {}, nomeProfissionais));
			}
		} else {
			// The update comparison is delegated to diffOutrosProfissionais with the shared model
			// passed explicitly.
			List<AtividadeUsuario> atividadeUsuarioList = atividade.getAtividadeUsuarioList();
			diffOutrosProfissionais(to, atividadeUsuarioList);
		}
	}

	/**
	 * Gera as diferenças entre a atividade editada e a atividade salva.
	 *
	 * @return O model json com os dados alterados, ou <code>null</code> se
	 *         nada mudou. Os dados que não mudaram serão preenchidos com
	 *         <code>null</code>
	 * @throws DAOException
	 */
	public String gerarDiff() throws DAOException {

		// A new model on each call keeps entries from an earlier call from carrying over.
		to = new AtividadeLogJsonModel();

		gerarDiffTitulo();
		gerarDiffObservacao();
		gerarDiffTipoAtividade();
		gerarDiffProfissionalResponsavel();
		gerarDiffCliente();
		gerarDiffLocal();
		gerarDiffPedido();
		gerarDiffContato();
		gerarDiffSituacao();
		gerarDiffImportante();
		gerarDiffDataEHoraInicio();
		gerarDiffDataEHoraFim();
		gerarDiffOutrosProfissionais();

		// A Gson built without serializeNulls omits null fields, so unchanged fields are absent
		// from the output and a model with no entries serializes to "{}".
		String json = new GsonBuilder().create().toJson(to);
		// "{}" means no field was set, which callers receive as null.
		if (json.equals("{}")) {
			json = null;
		}

		return json;
	}

	/**
	 * Handles three cases. If links exist but the new set is null or empty, it logs (persisted
	 * names, []). If no links exist but the new set has ids, it logs persisted names (empty from
	 * that method's own listNotEmpty check) against the new names. If both exist, it logs only
	 * when the id sets differ, and when both are empty nothing is logged.
	 */
	private void diffOutrosProfissionais(AtividadeLogJsonModel to, List<AtividadeUsuario> atividadeUsuarioList)
			throws DAOException {
		if (ModelUtil.listNotEmpty(atividadeUsuarioList) && (this.entity.getOutrosUsuarios() == null
				|| this.entity.getOutrosUsuarios().isEmpty())) {
			String[] profissionaisPersistidos = buscarNomeProfissionaisPersistidos();
			to.setOutrosProfissionais(
					new AtividadeItemLog("outrosProfissionais", profissionaisPersistidos, new String[] {}));
		} else if (ModelUtil.listIsEmpty(atividadeUsuarioList) && (this.entity.getOutrosUsuarios() != null
				&& !this.entity.getOutrosUsuarios().isEmpty())) {
			String[] nomeProfissionalList = buscarNomeProfissionais();
			String[] profissionaisPersistidos = buscarNomeProfissionaisPersistidos();
			to.setOutrosProfissionais(
					new AtividadeItemLog("outrosProfissionais", profissionaisPersistidos, nomeProfissionalList));

		} else if (ModelUtil.listNotEmpty(atividadeUsuarioList) && (this.entity.getOutrosUsuarios() != null
				&& !this.entity.getOutrosUsuarios().isEmpty())) {
			// Persisted ids are collected into a set so that order and repeated links do not count
			// as changes.
			Set<Long> outrosUsuarios = new HashSet<>(atividadeUsuarioList.size());
			for (AtividadeUsuario au : atividadeUsuarioList) {
				long idUsuario = au.getUsuario().getIdUsuario();
				outrosUsuarios.add(idUsuario);
			}

			// Differences are taken in both directions. Example: persisted {1,2} and new {2,3}
			// leave 3 on one side and 1 on the other, so a change is logged, while persisted {1,2}
			// and new {2,1} leave both empty and nothing is logged.
			Collection adicionado = ListUtil.diference(this.entity.getOutrosUsuarios(), outrosUsuarios);
			Collection removido = ListUtil.diference(outrosUsuarios, this.entity.getOutrosUsuarios());

			// When anything changed, the full old and new name lists are written rather than only
			// the added or removed users.
			if (!adicionado.isEmpty() || !removido.isEmpty()) {
				String[] nomeProfissionalList = buscarNomeProfissionais();
				String[] profissionaisPersistidos = buscarNomeProfissionaisPersistidos();
				to.setOutrosProfissionais(
						new AtividadeItemLog("outrosProfissionais", profissionaisPersistidos, nomeProfissionalList));
			}
		}
	}

	/**
	 * Loads the users whose idUsuario is in the entity's id collection with one IN query. It
	 * returns one name per row in the query's order, so ids with no matching row add no entry.
	 */
	private String[] buscarNomeProfissionais() throws DAOException {
		UsuarioQueryBuilder uQBuilder = new UsuarioQueryBuilder();
		uQBuilder.in("idUsuario", this.entity.getOutrosUsuarios());
		List<Usuario> outrosUsuariosList = uQBuilder.getLista();
		// The array is sized from the rows found, not from the ids requested.
		String[] usuarios = new String[outrosUsuariosList.size()];
		for (int i = 0; i < outrosUsuariosList.size(); i++) {
			Usuario usuario = outrosUsuariosList.get(i);
			usuarios[i] = usuario.getNome();
		}
		return usuarios;
	}

	/**
	 * Runs the same lookup for the persisted links. Ids are gathered into a set first, so a user
	 * linked more than once is queried and named once.
	 */
	private String[] buscarNomeProfissionaisPersistidos() throws DAOException {
		List<AtividadeUsuario> atividadeUsuarioList = this.atividade.getAtividadeUsuarioList();
		String[] usuarios;
		if (ModelUtil.listNotEmpty(atividadeUsuarioList)) {
			Set<Long> usuarioIdSet = new HashSet<>();
			for (AtividadeUsuario u : atividadeUsuarioList) {
				usuarioIdSet.add(u.getUsuario().getIdUsuario());
			}
			UsuarioQueryBuilder uQBuilder = new UsuarioQueryBuilder();
			uQBuilder.in("idUsuario", usuarioIdSet);
			List<Usuario> outrosUsuariosList = uQBuilder.getLista();
			usuarios = new String[outrosUsuariosList.size()];
			for (int i = 0; i < outrosUsuariosList.size(); i++) {
				Usuario usuario = outrosUsuariosList.get(i);
				usuarios[i] = usuario.getNome();
			}
		} else {
			// Returns an empty array rather than null, so the log item shows [] when nobody was
			// linked.
			usuarios = new String[] {};
		}
		return usuarios;
	}

	/**
	 * Método auxiliar que compara duas datas
	 * 
	 * @param dataAntiga
	 *            - A data antiga
	 * @param dataNova
	 *            - A data nova
	 * @return <code>true</code> se as duas datas forem iguais
	 *         <code>false</code> se forem diferentes.
	 */
	private boolean compareDate(Date dataAntiga, Date dataNova) {
		// Two null dates count as equal and a null on only one side counts as different. Otherwise
		// equality is DateUtil.compareTo returning 0.
		boolean equals = false;

		if (dataAntiga == null && dataNova != null) {
			return equals;
		}
		if (dataAntiga != null && dataNova == null) {
			return equals;
		}

		if (dataAntiga == null && dataNova == null) {
			equals = true;
		} else {
			int dateCompareTo = DateUtil.compareTo(dataAntiga, dataNova);
			equals = dateCompareTo == 0;
		}

		return equals;
	}

	/**
	 * Método auxiliar que verifica se o id não é <code>null</code> nem
	 * <code>0</code>.
	 * 
	 * @param id
	 *            - O valor do id a ser verificado.
	 * @return <code>true</code> se estiver válido.
	 */
	private boolean diferenteZeroOuNull(Long id) {
		// The null check comes first because comparing a null Long with 0L would unbox it and
		// throw NullPointerException.
		return id != null && id != 0L;
	}

	/**
	 * Obtém uma determinada entidade (IPrimaryKey) para uma determinada pk
	 * a partir de uma dada classe (Class)
	 *
	 * @param <T> A classe de retorno
	 * @param pk id da classe
	 * @param clazz A instância da classe a ser resgatada
	 * @throws DAOException
	 */
	@SuppressWarnings("unchecked")
	private <T extends IPrimaryKey> T getEntity(Long pk, Class<T> clazz) throws DAOException {
		// Looks up the DAO registered for clazz and fetches by primary key, with the unchecked
		// cast taking T from clazz. Callers read a field from the result without a null check, so
		// each id passed must resolve to a row.
		return (T) DAOFactory.getDao(clazz).findByPk(pk);
	}

}
