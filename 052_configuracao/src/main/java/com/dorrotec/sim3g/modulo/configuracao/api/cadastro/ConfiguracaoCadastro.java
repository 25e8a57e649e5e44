/*
 * Static lookups read WsConfigEntidade and WsConfigEntidadeCampo rows through QueryBuilder and
 * turn them into transfer objects for screen configuration. Stored integer flags become booleans
 * by comparing with 1, so any value other than 1 reads as false. A field label falls back to a
 * message-bundle key built from the entity and field names when the stored label is empty. Each
 * method returns null, not an empty object or map, when the query finds nothing.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ConfiguracaoCadastro {

	public static ConfiguracaoCadastroTO buscaConfigEntidade(String nomeEntidade) throws DAOException {
		
		// Looks up the row whose nomeEntidade equals the argument.
		WsConfigEntidade entidade = (WsConfigEntidade) new QueryBuilder(WsConfigEntidade.class)
			.fieldEQ("nomeEntidade", nomeEntidade)
			.getUniqueResult(false, true, false);
		
		ConfiguracaoCadastroTO to = null;
		// When no configuration row is found the method returns null, so callers must check before
		// reading permissions.
		if (entidade != null) {
			to = new ConfiguracaoCadastroTO();
			to.setNomeEntidade(entidade.getNomeEntidade());
			to.setPermiteVisualizar(entidade.getIdnPermiteVisualizar() == 1);
			to.setPermiteCadastrar(entidade.getIdnPermiteCadastrar() == 1);
			to.setPermiteEditar(entidade.getIdnPermiteEditar() == 1);
			to.setPermiteExcluir(entidade.getIdnPermiteExcluir() == 1);
		}
		
		return to;
		
	}

	@SuppressWarnings("unchecked")
	public static Map<String, ConfiguracaoCadastroCampoTO> buscaConfigEntidadeCampos(String nomeEntidade, boolean isEdicao) throws DAOException {
		
		List<WsConfigEntidadeCampo> lista = new QueryBuilder(WsConfigEntidadeCampo.class)
			.fieldEQ("wsConfigEntidade.nomeEntidade", nomeEntidade)
			.getLista();
		
		Map<String, ConfiguracaoCadastroCampoTO> map = null;
		// When the query finds no fields, the map stays null rather than becoming an empty map.
		if (!ModelUtil.listIsEmpty(lista)) {
			map = new HashMap<String, ConfiguracaoCadastroCampoTO>();
			for (WsConfigEntidadeCampo campo : lista) {
				
				// For example, entity "local" with field "segmento" and no stored label reads the
				// message key standard.configuracao.label.default.local.segmento.
				String labelCampo = StringUtils.isEmpty(campo.getLabelCampo()) 
					? AppMessages.get("standard.configuracao.label.default." + nomeEntidade + "." + campo.getNomeCampo())
					: campo.getLabelCampo();	
				
				ConfiguracaoCadastroCampoTO to = new ConfiguracaoCadastroCampoTO();
				to.setNome(campo.getNomeCampo());
				to.setLabel(labelCampo);
				to.setPermiteCadastrar(campo.getIdnPermiteCadastrar() == 1);
				to.setPermiteEditar(campo.getIdnPermiteEditar() == 1);
				// The edit flag is used when isEdicao is true and the create flag otherwise. A
				// field with create 1 and edit 0 is editable on a new record but not when editing
				// one.
				to.setEditavel((isEdicao ? campo.getIdnPermiteEditar() : campo.getIdnPermiteCadastrar()) == 1);
				to.setPermiteVisualizar(campo.getIdnPermiteVisualizar() == 1);
				to.setObrigatorio(campo.getIdnObrigatorio() == 1);
				to.setOrdem(campo.getOrdem());
				to.setSglComponenteValidacao(campo.getSglComponenteValidacao());
				
				// Entries are keyed by field name, so if two rows share a name the later one
				// replaces the earlier.
				map.put(campo.getNomeCampo(), to);
			}
		}
		
		return map;
		
	}

	public static ConfiguracaoCadastroCampoTO buscaConfigEntidadeCampo(String nomeEntidade, String nomeCampo, boolean isEdicao) throws DAOException {

		// Filters on both the entity name and the field name and builds the same object that
		// buscaConfigEntidadeCampos would put under that field's key.
		WsConfigEntidadeCampo campo  = (WsConfigEntidadeCampo) new QueryBuilder(WsConfigEntidadeCampo.class)
			.fieldEQ("wsConfigEntidade.nomeEntidade", nomeEntidade)
			.fieldEQ("nomeCampo", nomeCampo)
			.getUniqueResult(false, true, false);
		
		ConfiguracaoCadastroCampoTO to = null;
		if (campo != null) {
			
			String labelCampo = StringUtils.isEmpty(campo.getLabelCampo()) 
				? AppMessages.get("standard.configuracao.label.default." + nomeEntidade + "." + campo.getNomeCampo())
				: campo.getLabelCampo();	
			
			to = new ConfiguracaoCadastroCampoTO();
			to.setNome(campo.getNomeCampo());
			to.setLabel(labelCampo);
			to.setPermiteCadastrar(campo.getIdnPermiteCadastrar() == 1);
			to.setPermiteEditar(campo.getIdnPermiteEditar() == 1);
			to.setEditavel((isEdicao ? campo.getIdnPermiteEditar() : campo.getIdnPermiteCadastrar()) == 1);
			to.setPermiteVisualizar(campo.getIdnPermiteVisualizar() == 1);
			to.setObrigatorio(campo.getIdnObrigatorio() == 1);
			to.setOrdem(campo.getOrdem());
			to.setSglComponenteValidacao(campo.getSglComponenteValidacao());
		}
		
		return to;
		
	}

}
