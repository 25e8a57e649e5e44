/*
 * Holds the editable approval state of one opportunity as value objects keyed by approval-type
 * sigla, and turns that state back into OportunidadeAprovacao entities. An instance is built from
 * an opportunity by createFrom or empty by createNew, and alterar and remover edit the map and
 * notify registered listeners through an event delegator. toAprovacao checks that every key is an
 * active approval type and matches VOs to the previous entities by primary key. It updates the
 * matches, creates entities for unmatched VOs and returns the previous entities nothing matched,
 * for the repository to delete. The approving user is the professional if one was set, else the
 * user captured at construction.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoComponentListener;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

public class OportunidadeAprovacaoComponent {

	/**
	 * Optional override of the approving user; while null, toAprovacao uses usuarioLogado.
	 */
	private Identity<UsuarioEntity> usuarioProfissional;
	/**
	 * validarSgls checks these keys as approval-type siglas; createFrom keys by sigla and alterar
	 * by the VO's chave, so the two must agree.
	 */
	private Map<String, OportunidadeAprovacaoVO> oportunidadeAprovacaoMap;

	private IOportunidadeAprovacaoComponentListener listener;
	private Identity<UsuarioEntity> usuarioLogado;

	public OportunidadeAprovacaoComponent(Map<String, OportunidadeAprovacaoVO> oportunidadeAprovacaoMap) {
		this.oportunidadeAprovacaoMap = oportunidadeAprovacaoMap;
		// Delegator that forwards each event to every listener later registered through
		// addListener.
		this.listener = EventDelegatorFactory.createEventDelegator(IOportunidadeAprovacaoComponentListener.class);

		Usuario usuario;
		// The user comes from the thread-local context; if reading it throws, the login controller
		// supplies it and, when not null, it is stored back into the thread-local for later calls.
		try {
			usuario = Sim3gThreadLocal.getUsuario();
		} catch (Exception e) {
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			usuario = loginController.getUsuario();
			if (usuario != null) {
				Sim3gThreadLocal.setUsuario(usuario);
			}
		}
		usuarioLogado = Identity.createFrom(usuario);

	}

	/**
	 * The cast holds because the constructor is the only place the field is set, always from
	 * EventDelegatorFactory.
	 */
	public void addListener(IOportunidadeAprovacaoComponentListener listener) {
		((EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoComponentListener>)this.listener).addListener(listener);
	}

	public boolean existeAprovacao(String chave) {
		return oportunidadeAprovacaoMap.containsKey(chave);
	}

	public OportunidadeAprovacaoVO getOportunidadeAprovaVO(String chave) {
		return oportunidadeAprovacaoMap.get(chave);
	}

	public List<OportunidadeAprovacaoVO> getOportunidadeAprovacaoVOList() {
		// Returns a copy, so adding to or removing from the list leaves the map unchanged.
		return new ArrayList<OportunidadeAprovacaoVO>(oportunidadeAprovacaoMap.values());
	}

	public void alterarUsuarioProfissional(Identity<UsuarioEntity> usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	public void alterar(OportunidadeAprovacaoVO oportunidadeAprovacaoVO) throws LogicException {
		Validate.notNull(oportunidadeAprovacaoVO);

		// A VO with pk 0 gets a generated id before it is stored, so toAprovacao has a pk to match
		// on; a VO with an existing chave replaces the earlier one.
		if (oportunidadeAprovacaoVO.getPk() == 0) {
			oportunidadeAprovacaoVO.alterarPk(ModelUtil.generateId(OportunidadeAprovacao.class));
		}
		oportunidadeAprovacaoMap.put(oportunidadeAprovacaoVO.getChave(), oportunidadeAprovacaoVO);
		this.listener.aprovacaoAtualizada(oportunidadeAprovacaoVO);
	}

	/**
	 * A null key fails Validate with IllegalArgumentException; an unknown key changes nothing and
	 * fires no event.
	 */
	public void remover(String chave) {
		Validate.notNull(chave);

		if (oportunidadeAprovacaoMap.containsKey(chave)) {
			OportunidadeAprovacaoVO oportunidadeAprovacaoVO = oportunidadeAprovacaoMap.get(chave);
			oportunidadeAprovacaoMap.remove(chave);

			this.listener.aprovacaoAtualizada(oportunidadeAprovacaoVO);
		}
	}

	public static OportunidadeAprovacaoComponent createNew() {
		Map<String, OportunidadeAprovacaoVO> map = new HashMap<String, OportunidadeAprovacaoVO>(0);
		return new OportunidadeAprovacaoComponent(map);
	}

	/**
	 * Approvals without a TipoAprovacao are skipped, and when two share a sigla the later one in
	 * the list wins; the opportunity's approval list must not be null.
	 */
	public static OportunidadeAprovacaoComponent createFrom(Oportunidade oportunidade) {
		Map<String, OportunidadeAprovacaoVO> map = new HashMap<String, OportunidadeAprovacaoVO>(0);

		List<OportunidadeAprovacao> aprovacoes = oportunidade.getOportunidadeAprovacaoList();
		for (OportunidadeAprovacao oportunidadeAprovacao : aprovacoes) {
			TipoAprovacao tipoAprovacao = oportunidadeAprovacao.getTipoAprovacao();
			if (tipoAprovacao != null) {
				String sglTipoAprovacao = tipoAprovacao.getSglTipoAprovacao();
				map.put(sglTipoAprovacao, OportunidadeAprovacaoVO.createFrom(sglTipoAprovacao, oportunidadeAprovacao));
			}
		}
		return new OportunidadeAprovacaoComponent(map);
	}

	/**
	 * @return uma lista de aprovacoes removidas para serem excluidas.
	 */
	public List<OportunidadeAprovacao> toAprovacao(Oportunidade oportunidade, List<OportunidadeAprovacao> anteriores, ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO)
		throws LogicException {
		validarSgls();

		List<OportunidadeAprovacao> oportunidadeAprovacaoList = new ArrayList<OportunidadeAprovacao>();
		List<OportunidadeAprovacao> removidos = new ArrayList<OportunidadeAprovacao>();

		// Maps each VO's pk to its key; pks still here after the loop over previous approvals are
		// VOs with no existing entity. E.g. VO pks 10 and 11 against previous pks 10 and 12: 10 is
		// updated, 12 goes to removidos, 11 becomes a new entity.
		Map<Long, String> ids = new HashMap<Long, String>(0);

		for (OportunidadeAprovacaoVO vo : oportunidadeAprovacaoMap.values()) {
			ids.put(vo.getPk(), vo.getChave());
		}
		// Usuario da aprovacao: o profissional, se informado, senao o usuario logado
		Identity<UsuarioEntity> usuarioAprovacao;
		if (this.usuarioProfissional != null) {
			usuarioAprovacao = this.usuarioProfissional;
		} else {
			usuarioAprovacao = this.usuarioLogado;
		}

		if (anteriores != null) {
			for (OportunidadeAprovacao pa : anteriores) {
				Long idOportunidadeAprovacao = new Long(pa.getPK());

				if (ids.containsKey(idOportunidadeAprovacao)) {

					for (Iterator<OportunidadeAprovacaoVO> iterator = oportunidadeAprovacaoMap.values().iterator(); iterator.hasNext();) {
						OportunidadeAprovacaoVO vo = iterator.next();
						if (idOportunidadeAprovacao.equals(vo.getPk())) {
							// Removing the pk here applies each pk at most once, even if several
							// VOs or previous entities share it, and keeps it out of the creation
							// loop below.
							if( ids.remove(idOportunidadeAprovacao) != null ) {

								if (StringUtils.isNotEmpty(vo.getObservacao())) {
									vo = vo.alterarObs(vo.getObservacao());
								}

								vo.toOportunidadeAprovacao(pa, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
								oportunidadeAprovacaoList.add(pa);
							}
						}
					}

				} else {
					removidos.add(pa);
				}
			}
		}

		// A new VO with an empty observation gets the message key aprovacao.observacao.finalizado
		// as its observation.
		for (Map.Entry<Long, String> entry : ids.entrySet()) {
			OportunidadeAprovacaoVO oportunidadeAprovacaoVO = oportunidadeAprovacaoMap.get(entry.getValue());

			if (StringUtil.isEmpty(oportunidadeAprovacaoVO.getObservacao())) {
				oportunidadeAprovacaoVO = oportunidadeAprovacaoVO.alterarObs("aprovacao.observacao.finalizado");
			}

			OportunidadeAprovacao pa = new OportunidadeAprovacao();
			oportunidadeAprovacaoVO.toOportunidadeAprovacao(pa, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
			oportunidadeAprovacaoList.add(pa);
		}

		// The opportunity keeps only the updated and new entities; the removed ones are just
		// returned.
		oportunidade.setOportunidadeAprovacaoList(oportunidadeAprovacaoList);
		return removidos;
	}

	// Valida se todas as siglas de tipo de aprovacao estao cadastradas e ativas
	private void validarSgls() throws LogicException {
		try {

			Set<String> keySet = this.oportunidadeAprovacaoMap.keySet();

			Set<String> sgls = new HashSet<String>();

			// An empty map skips the check entirely.
			if (keySet != null && keySet.size() != 0) {
				TipoAprovacaoQueryBuilder query = new TipoAprovacaoQueryBuilder();

				query.sglTipoAprovacao(keySet);
				query.somenteAtivos();

				List<TipoAprovacao> lista = query.getLista();

				// If no active type matches at all, every key is reported.
				if( ! ModelUtil.listNotEmpty(lista)){
					StringBuilder sb = new StringBuilder();
					
					for (String sgl : keySet) {
						sb.append(" ").append(sgl).append(",");
					}
					
					// Each sigla was appended as " X,", so the leading space and the last comma
					// are dropped: keys A and B give "A, B".
					String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();

					throw new LogicException("standard.oportunidade.aprovacao.tipo.sgl.nao.cadastrada.exception", new Object[] { invalidSgls });
					
				}
				for (TipoAprovacao ta : lista) {
					String sglTipoAprovacao = ta.getSglTipoAprovacao();
					sgls.add(sglTipoAprovacao);
				}

				// Otherwise the keys that ListUtil.diference returns against the found siglas are
				// reported.
				Collection<String> diference = ListUtil.diference(keySet, sgls);
				if (diference != null && diference.size() > 0) {
					StringBuilder sb = new StringBuilder();
					
					for (String dif : diference) {
						sb.append(" ").append(dif).append(",");
					}
					
					String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();

					throw new LogicException("standard.oportunidade.aprovacao.tipo.sgl.nao.cadastrada.exception", new Object[] { invalidSgls });
				}
			}

		} catch (DAOException e) {
			// DAO failures surface as a LogicException wrapping the cause.
			throw new LogicException(e);
		}
	}
}
