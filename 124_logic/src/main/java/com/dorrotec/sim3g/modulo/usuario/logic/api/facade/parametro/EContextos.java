/*
 * Fixed catalogue of the system's parameter contexts, each pairing a numeric id (1 to 32, one per
 * constant) with a display name. Each constant can turn itself into a ComboTO entry and can test
 * itself against a search term through contains. Two static helpers translate in bulk: getComboTo
 * maps incoming combo descriptions back to the canonical entries by name, and getContextos maps an
 * array of ids to display names. Both helpers test every constant in declaration order for each
 * input element, so a new constant must also get a branch in each of them to be recognised.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Enum com a lista de cada um dos Contextos do Sistema.
 * Esse enum funciona da seguinte forma:
 * - O id representa o ID do contexto;
 * - O name eh o nome do contexto.
 *
 */
public enum EContextos {
	AGENDA(1, "Agenda"),
	AGRICOLA(2, "Agrícola"),
	ARREDONDAMENTO(3, "Arredondamento"),
	AUDITORIA(4, "Auditoria"),
	CAMPOS_EXTRAS(5, "Campos extras"),
	CASAS_DECIMAIS(6, "Casas decimais"),
	CATALOGO(7, "Catálogo"),
	CLIENTE(8, "Cliente"),
	CONSULTA(9, "Consulta"),
	COTA(10, "Cota"),
	DASHBOARD(11, "Dashboard"),
	EMAIL(12, "E-mail"),
	GERAL(13, "Geral"),
	HISTORICO(14, "Histórico"),
	IMAGEM(15, "Imagem"),
	LOGIN(16, "Login"),
	MAPA(17, "Mapa"),
	MENSAGEM(18, "Mensagem"),
	NOTA_FISCAL(19, "Nota fiscal"),
	NOTIFICACAO(20, "Notificação"),
	PEDIDO(21, "Pedido"),
	PLANEJAMENTO(22, "Planejamento"),
	RASTREAMENTO(23, "Rastreamento"),
	RECAPTCHA(24, "reCaptcha"),
	RELATORIO(25, "Relatório"),
	ROTA(26, "Rota"),
	SENHA(27, "Senha"),
	SINCRONIZACAO(28, "Sincronização"),
	TITULOS_FINANCEIROS(29, "Títulos financeiros"),
	TUTORIAL(30, "Tutorial"),
	VIAGEM(31, "Viagem"),
	WEBSERVICE(32, "WebService");

	/**
	 * Ids belong to this enum alone: the same label can carry a different id in EModulos (Cliente
	 * is 8 here and 6 there), so ids from the two must not be mixed.
	 */
	private long id;
	/**
	 * Display label, accents included; getComboTo matches incoming descriptions against it, so
	 * renaming a label changes which inputs are recognised.
	 */
	private String name;

	private EContextos(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Builds a new ComboTO on each call from id and name; for example PEDIDO gives (21, "Pedido").
	 */
	public ComboTO getComboTO() {
		return new ComboTO(id, name);
	}

	/**
	 * True for an empty term, otherwise a case-insensitive substring test on the label using the
	 * default locale's lowercasing; for example "not" matches both Nota fiscal and Notificação,
	 * while "notificacao" without the accent matches nothing.
	 */
	public boolean contains(String termo) {
		return StringUtil.isEmpty(termo) || this.getName().toLowerCase().contains(termo.toLowerCase());
	}

	/**
	 * Keeps only the entries whose description equals a constant's label ignoring case, replacing
	 * each with that constant's own id and label; descriptions that match no label are dropped,
	 * and a null list throws when iterated. Because equalsIgnoreCase does not fold accents,
	 * "agrícola" matches AGRICOLA but "Agricola" does not.
	 */
	public static List<ComboTO> getComboTo(List<ComboTO> contextos) {
		// Because the matches are collected in a HashSet, the result does not keep the input
		// order, and repeated descriptions collapse only if ComboTO defines equality by value,
		// since each match builds a fresh instance.
		final Set<ComboTO> retorno = new HashSet<ComboTO>();

		for (ComboTO combo : contextos) {

			// Each description is compared against every label rather than stopping at the first
			// hit; the labels are distinct even ignoring case, so at most one branch adds an entry
			// per element.
			final String contexto = combo.getDescricao();
			if (AGENDA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(AGENDA.getComboTO());
			}

			if (AGRICOLA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(AGRICOLA.getComboTO());
			}

			if (ARREDONDAMENTO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(ARREDONDAMENTO.getComboTO());
			}

			if (AUDITORIA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(AUDITORIA.getComboTO());
			}

			if (CAMPOS_EXTRAS.getName().equalsIgnoreCase(contexto)) {
				retorno.add(CAMPOS_EXTRAS.getComboTO());
			}

			if (CASAS_DECIMAIS.getName().equalsIgnoreCase(contexto)) {
				retorno.add(CASAS_DECIMAIS.getComboTO());
			}

			if (CATALOGO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(CATALOGO.getComboTO());
			}

			if (CLIENTE.getName().equalsIgnoreCase(contexto)) {
				retorno.add(CLIENTE.getComboTO());
			}

			if (CONSULTA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(CONSULTA.getComboTO());
			}

			if (COTA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(COTA.getComboTO());
			}

			if (DASHBOARD.getName().equalsIgnoreCase(contexto)) {
				retorno.add(DASHBOARD.getComboTO());
			}

			if (EMAIL.getName().equalsIgnoreCase(contexto)) {
				retorno.add(EMAIL.getComboTO());
			}

			if (GERAL.getName().equalsIgnoreCase(contexto)) {
				retorno.add(GERAL.getComboTO());
			}

			if (HISTORICO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(HISTORICO.getComboTO());
			}

			if (IMAGEM.getName().equalsIgnoreCase(contexto)) {
				retorno.add(IMAGEM.getComboTO());
			}

			if (LOGIN.getName().equalsIgnoreCase(contexto)) {
				retorno.add(LOGIN.getComboTO());
			}

			if (MAPA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(MAPA.getComboTO());
			}

			if (MENSAGEM.getName().equalsIgnoreCase(contexto)) {
				retorno.add(MENSAGEM.getComboTO());
			}

			if (NOTA_FISCAL.getName().equalsIgnoreCase(contexto)) {
				retorno.add(NOTA_FISCAL.getComboTO());
			}

			if (NOTIFICACAO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(NOTIFICACAO.getComboTO());
			}

			if (PEDIDO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(PEDIDO.getComboTO());
			}

			if (PLANEJAMENTO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(PLANEJAMENTO.getComboTO());
			}

			if (RASTREAMENTO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(RASTREAMENTO.getComboTO());
			}

			if (RECAPTCHA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(RECAPTCHA.getComboTO());
			}

			if (RELATORIO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(RELATORIO.getComboTO());
			}

			if (ROTA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(ROTA.getComboTO());
			}

			if (SENHA.getName().equalsIgnoreCase(contexto)) {
				retorno.add(SENHA.getComboTO());
			}

			if (SINCRONIZACAO.getName().equalsIgnoreCase(contexto)) {
				retorno.add(SINCRONIZACAO.getComboTO());
			}

			if (TITULOS_FINANCEIROS.getName().equalsIgnoreCase(contexto)) {
				retorno.add(TITULOS_FINANCEIROS.getComboTO());
			}

			if (TUTORIAL.getName().equalsIgnoreCase(contexto)) {
				retorno.add(TUTORIAL.getComboTO());
			}

			if (VIAGEM.getName().equalsIgnoreCase(contexto)) {
				retorno.add(VIAGEM.getComboTO());
			}

			if (WEBSERVICE.getName().equalsIgnoreCase(contexto)) {
				retorno.add(WEBSERVICE.getComboTO());
			}

		}

		// Copies the set into a new ArrayList so callers receive a List they can modify.
		return new ArrayList<ComboTO>(retorno);
	}

	/**
	 * Maps ids to labels in input order, keeping duplicates and skipping ids that no constant
	 * carries; for {21, 99, 21} the result is ["Pedido", "Pedido"]. A null array yields an empty
	 * list.
	 */
	public static List<String> getContextos(Long[] contexto) {

		List<String> retorno = new ArrayList<String>();

		if (contexto != null) {

			// Each element is unboxed for the == test against the primitive id, so every element
			// must be non-null.
			for (Long id : contexto) {

				if (AGENDA.getId() == id) {
					retorno.add(AGENDA.getName());
				}

				if (AGRICOLA.getId() == id) {
					retorno.add(AGRICOLA.getName());
				}

				if (ARREDONDAMENTO.getId() == id) {
					retorno.add(ARREDONDAMENTO.getName());
				}

				if (AUDITORIA.getId() == id) {
					retorno.add(AUDITORIA.getName());
				}

				if (CAMPOS_EXTRAS.getId() == id) {
					retorno.add(CAMPOS_EXTRAS.getName());
				}

				if (CASAS_DECIMAIS.getId() == id) {
					retorno.add(CASAS_DECIMAIS.getName());
				}

				if (CATALOGO.getId() == id) {
					retorno.add(CATALOGO.getName());
				}

				if (CLIENTE.getId() == id) {
					retorno.add(CLIENTE.getName());
				}

				if (CONSULTA.getId() == id) {
					retorno.add(CONSULTA.getName());
				}

				if (COTA.getId() == id) {
					retorno.add(COTA.getName());
				}

				if (DASHBOARD.getId() == id) {
					retorno.add(DASHBOARD.getName());
				}

				if (EMAIL.getId() == id) {
					retorno.add(EMAIL.getName());
				}

				if (GERAL.getId() == id) {
					retorno.add(GERAL.getName());
				}

				if (HISTORICO.getId() == id) {
					retorno.add(HISTORICO.getName());
				}

				if (IMAGEM.getId() == id) {
					retorno.add(IMAGEM.getName());
				}

				if (LOGIN.getId() == id) {
					retorno.add(LOGIN.getName());
				}

				if (MAPA.getId() == id) {
					retorno.add(MAPA.getName());
				}

				if (MENSAGEM.getId() == id) {
					retorno.add(MENSAGEM.getName());
				}

				if (NOTA_FISCAL.getId() == id) {
					retorno.add(NOTA_FISCAL.getName());
				}

				if (NOTIFICACAO.getId() == id) {
					retorno.add(NOTIFICACAO.getName());
				}

				if (PEDIDO.getId() == id) {
					retorno.add(PEDIDO.getName());
				}

				if (PLANEJAMENTO.getId() == id) {
					retorno.add(PLANEJAMENTO.getName());
				}

				if (RASTREAMENTO.getId() == id) {
					retorno.add(RASTREAMENTO.getName());
				}

				if (RECAPTCHA.getId() == id) {
					retorno.add(RECAPTCHA.getName());
				}

				if (RELATORIO.getId() == id) {
					retorno.add(RELATORIO.getName());
				}

				if (ROTA.getId() == id) {
					retorno.add(ROTA.getName());
				}

				if (SENHA.getId() == id) {
					retorno.add(SENHA.getName());
				}

				if (SINCRONIZACAO.getId() == id) {
					retorno.add(SINCRONIZACAO.getName());
				}

				if (TITULOS_FINANCEIROS.getId() == id) {
					retorno.add(TITULOS_FINANCEIROS.getName());
				}

				if (TUTORIAL.getId() == id) {
					retorno.add(TUTORIAL.getName());
				}

				if (VIAGEM.getId() == id) {
					retorno.add(VIAGEM.getName());
				}

				if (WEBSERVICE.getId() == id) {
					retorno.add(WEBSERVICE.getName());
				}
			}
		}

		return retorno;
	}
}
