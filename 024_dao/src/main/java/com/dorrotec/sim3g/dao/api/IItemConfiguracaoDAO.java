/*
 * Declares reads of ItemConfiguracao: a paged list and a count sharing name, sigla, type,
 * situation, ativo and id-set filters, a per-Usuario lookup, and a typed list by type sigla.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;

import java.util.List;
import java.util.Set;

public interface IItemConfiguracaoDAO extends IDAO {

	public List getList(String nome, String sigla, Long[] idsTipo, Byte[] situacoes, int inicio, int quantidade, Boolean ativo, Set<Long> idsItensConfiguracao, Class classe);

	public List getItemConfiguracaoForUsuarioOrNull(String nome, String sigla, String sglTipoItemConfiguracao, Usuario usuario);

	/**
	 * Takes getList's filters except inicio, quantidade and classe; keep the two in step when
	 * adding a filter.
	 */
	public int getCountItemConfiguracao(String nome, String sigla, Long[] idTipoItemConf, Byte[] situacoes, Boolean ativo, Set<Long> idsItensConfiguracao);
	
	public List<ItemConfiguracao> getItemConfiguracaoPorSglTipoItemConfiguracao(String sglTipoItemConfiguracao);

}
