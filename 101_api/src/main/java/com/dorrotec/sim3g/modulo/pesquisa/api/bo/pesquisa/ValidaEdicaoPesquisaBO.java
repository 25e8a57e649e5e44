/*
 * Decides whether the logged user may edit the survey in PESQUISA by combining ACL rules with the
 * survey's approval status. execute first throws AccessDeniedException when temPermissaoEditar
 * refuses, then records the approve permission in the context and calls securityExecute.
 * securityExecute repeats the same check, withdraws permission from existing surveys whose status
 * is AP or CA, and stores the result as a Boolean under TEMPERMISSAO. Called on its own,
 * securityExecute fills TEMPERMISSAO without throwing.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.AccessDeniedException;

public class ValidaEdicaoPesquisaBO implements ICommand {

	public static String AP = "AP";

	public static String PD = "PD";

	public static String RP = "RP";

	/**
	 * Status code for a cancelled survey, compared in securityExecute.
	 */
	public static String CN = "CA";

	/**
	 * Returns false when there is no user. A null survey or id 0 counts as creation and needs the
	 * insert rule. A finished survey with status PD or AP needs the approve rule, and an
	 * unfinished one with PD or RP needs the edit rule; any other status yields false. Status
	 * codes are compared ignoring case.
	 */
	private boolean temPermissaoEditar(Pesquisa p, Usuario usuarioLogado) throws Exception {
		boolean temPermissao = false;
//		 sem usuario logado nao ha permissao
		if (usuarioLogado != null) {
//			verifica se a pesquisa existe ou eh criacao
			if ((p == null) || (p.getIdPesquisa() == 0)) {
				temPermissao = Acl.temPermissao("regra.acesso.pesquisa.inserir", usuarioLogado);
			} else {

//				a pesquisa esta finalizada
				if (p.isFinalizada()) {
					if (p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(ValidaEdicaoPesquisaBO.PD)) {
						temPermissao = Acl.temPermissao("regra.acesso.pesquisa.aprovar", usuarioLogado);
					} else if (p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(ValidaEdicaoPesquisaBO.AP)) {
						temPermissao = Acl.temPermissao("regra.acesso.pesquisa.aprovar", usuarioLogado);
					}
				} else {
					if (p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(ValidaEdicaoPesquisaBO.PD)) {
						temPermissao = Acl.temPermissao("regra.acesso.pesquisa.editar", usuarioLogado);
					} else if (p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(ValidaEdicaoPesquisaBO.RP)) {
						temPermissao = Acl.temPermissao("regra.acesso.pesquisa.editar", usuarioLogado);
					}
				}

			}
		}
		return temPermissao;
	}

	public void securityExecute(Context contexto) throws Exception {
		// p may be null here; temPermissaoEditar then treats the call as a creation.
		Pesquisa p = (Pesquisa) contexto.getUnsafe("PESQUISA");
		Usuario usuarioLogado = (Usuario) contexto.get("USUARIO");
		boolean temPermissao = temPermissaoEditar(p, usuarioLogado);

		if (temPermissao) {
			// Only existing surveys are checked again: a finished AP survey whose user holds the
			// approve rule passes the ACL but still ends with false, while a PD survey keeps its
			// permission.
			if (p != null && p.getIdPesquisa() != 0) {
				// data atual
				DateUtil.newDate();
				// pesquisa aprovada
				boolean pesquisaIsAprovada = (p.getTipoSituacaoAprovacao() != null && p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(AP));
				// pesquisa cancelada
				boolean pesquisaIsCancelada =  (p.getTipoSituacaoAprovacao() != null && p.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equalsIgnoreCase(CN));
				// desabilita se aprovada
				boolean disabled = pesquisaIsAprovada;
				// desabilita se cancelada
				disabled = (disabled || pesquisaIsCancelada); 
				if (temPermissao && !disabled) {
					temPermissao = true;
				} else {
					temPermissao = false;
				}

			}
		}
		// colocando a permissao no contexto
		contexto.set("TEMPERMISSAO", new Boolean(temPermissao));
	}

	private void verificaPermissaoEditar(Pesquisa p, Usuario usuarioLogado) throws Exception {
		if (!temPermissaoEditar(p, usuarioLogado)) {
			throw new AccessDeniedException();
		}
	}

	public void execute(Context contexto) throws Exception {
		Pesquisa p = (Pesquisa) contexto.getUnsafe("PESQUISA");
		Usuario usuarioLogado = (Usuario) contexto.get("USUARIO");
		verificaPermissaoEditar(p, usuarioLogado);
		Acl.setPermissao(contexto, "regra.acesso.pesquisa.aprovar", usuarioLogado);
		this.securityExecute(contexto);
	}
}
