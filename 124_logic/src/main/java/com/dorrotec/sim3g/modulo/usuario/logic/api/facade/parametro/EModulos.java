/*
 * Catalogue of system modules with numeric ids and display names, used to offer the modules of the
 * currently active profiles as ComboTO options. getModulosDisponiveis walks every Module of every
 * active profile through addModuleToSet, which applies fixed extra mappings and then maps the
 * module's name onto a constant here. getModulos resolves stored ids through a map built once at
 * class load.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Enum com a lista de cada um dos Módulos do Sistema.
 * Esse enum funciona da seguinte forma:
 * - O id representa o ID do módulo;
 * - O name é o nome do módulo.
 *
 */
public enum EModulos {
	AGENDA(1, "Agenda"),
	AGRICOLA(2, "Agrícola"),
	ATENDIMENTO(3, "Atendimento"),
	CADASTRO(4, "Cadastro"),
	CATALOGO(5, "Catálogo"),
	CLIENTE(6, "Cliente"),
	AUDITORIA(7, "Auditoria"),
	CONSULTA(8, "Consulta"),
	GERAL(9, "Geral"),
	LOGIN(10, "Login"),
	DASHBOARD(11, "Dashboard"),
	MENSAGEM(12, "Mensagem"),
	PLANEJAMENTO(13, "Planejamento"),
	RASTREAMENTO(14, "Rastreamento"),
	RELATORIO(15, "Relatório"),
	ROTA(16, "Rota"),
	SERVICO(17, "Serviço"),
	SINCRONIZACAO(18, "Sincronização"),
	VENDA(19, "Venda"),
	VIAGEM(20, "Viagem"),
	FORMULARIO(21, "Formulário"),
	OPORTUNIDADE(22, "Oportunidade");

	/**
	 * Filled in the static block from values(), after all constants exist; the ids are unique, so
	 * each id maps to one constant, and the map is read-only afterwards.
	 */
	private static final Map<Long, EModulos> LOOKUP_MAP;
	static {
		Map<Long, EModulos> map = new HashMap<Long, EModulos>();
		for (EModulos modulos : EModulos.values()) {
			map.put(modulos.getId(), modulos);
		}

		LOOKUP_MAP = Collections.unmodifiableMap(map);
	}

	private long id;
	private String name;

	private EModulos(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ComboTO getComboTO() {
		return new ComboTO(id, name);
	}

	public boolean contains(String termo) {
		return StringUtil.isEmpty(termo) || this.getName().toLowerCase().contains(termo.toLowerCase());
	}

	/**
	 * Every id must belong to a constant, since the map returns null for any other and getName is
	 * then called on it. A null array gives an empty list.
	 */
	public static List<String> getModulos(Long[] vinculos) {
		List<String> retorno = new ArrayList<String>();

		if (vinculos != null) {
			for (Long id : vinculos) {
				retorno.add(LOOKUP_MAP.get(id).getName());
			}
		}
		return retorno;
	}

	@SuppressWarnings("cast")
	public static Set<ComboTO> getModulosDisponiveis(String termo) {
		final Profiles[] ps = Profiles.actives.getActives().toArray(new Profiles[0]);
		final Set<ComboTO> listCombo = new HashSet<ComboTO>();

		// A null term yields an empty set; the no-argument overload passes "" instead, which
		// contains always accepts.
		if (termo != null) {
			for (Profiles profile : ps) {
				List<Module> modules = profile.getModules();
				for (Module module : modules) {
					addModuleToSet(termo, listCombo, module);
				}
			}
		}
		return listCombo;
	}

	public static Set<ComboTO> getModulosDisponiveis() {
		final Profiles[] ps = Profiles.actives.getActives().toArray(new Profiles[0]);
		final Set<ComboTO> listCombo = new HashSet<ComboTO>();

		for (Profiles profile : ps) {
			List<Module> modules = profile.getModules();
			for (Module module : modules) {
				addModuleToSet("", listCombo, module);
			}
		}
		return listCombo;
	}

	private static void addModuleToSet(String termo, Set<ComboTO> listCombo, Module module) {
		try {
			String name = module.name();
			// Runs before valueOf, so names with no constant here, such as CORE and CONFIGURACAO,
			// still contribute entries before the exception skips them.
			specialModulesCases(name, listCombo, termo);
			// The uppercased module name must equal a constant identifier exactly; any other name
			// throws IllegalArgumentException, which is logged only when the sim3g.debug property
			// is set.
			EModulos eModule = EModulos.valueOf(name.toUpperCase());

			if (eModule.contains(termo)) {
				listCombo.add(eModule.getComboTO());
			}
		} catch (IllegalArgumentException e) {
			if (System.getProperty("sim3g.debug") != null) {
				Log.getLogger(EModulos.class).info(e.getMessage());
			}
		}

	}

	private static void specialModulesCases(String name, Set<ComboTO> listCombo, String termo) {
		// GERAL is added regardless of the term; with term "op", a CLIENTE module adds
		// OPORTUNIDADE here, but CLIENTE itself is filtered out afterwards.
		if (name.equalsIgnoreCase("CORE")) {
			listCombo.add(GERAL.getComboTO());
			if (LOGIN.contains(termo)) {
				listCombo.add(LOGIN.getComboTO());
			}
		} else if (name.equalsIgnoreCase("CONFIGURACAO")) {
			if (AUDITORIA.contains(termo)) {
				listCombo.add(AUDITORIA.getComboTO());
			}
		} else if (name.equalsIgnoreCase("CLIENTE")) {
			if (OPORTUNIDADE.contains(termo)) {
				listCombo.add(OPORTUNIDADE.getComboTO());
			}
		}
	}
}
