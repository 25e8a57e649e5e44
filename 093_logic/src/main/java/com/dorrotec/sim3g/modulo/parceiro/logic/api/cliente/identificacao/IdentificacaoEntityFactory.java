/*
 * Turns a TipoIdentificacaoEntidade link row into an IdentificacaoEntity. The key, active flag,
 * description, observation and abbreviation come from its TipoIdentificacao, while the default
 * flag, entity name and person type come from the link itself.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao;

import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;

public class
	IdentificacaoEntityFactory
{

	public IdentificacaoEntity createNew()
	{
		// A blank entity has pk 0, is active, is not the default, and has every text field null.
		return new IdentificacaoEntity(0, true, false, null, null, null, null, null);
	}

	public IdentificacaoEntity createFrom(TipoIdentificacaoEntidade tipo)
	{
		long pk = tipo.getTipoIdentificacao().getPK();
		boolean ativo = tipo.getTipoIdentificacao().getIdnAtivo() == 1;
		// Only a stored 1 counts as default; any other value gives false.
		boolean padrao = tipo.getIdnPadrao() == 1;
		String descricao = tipo.getTipoIdentificacao().getDescricao();
		String observacao = tipo.getTipoIdentificacao().getObservacao();
		// Entity name and abbreviation are trimmed and lowercased, so " Abc " becomes "abc"; a
		// null value in either throws NullPointerException.
		String entidade = tipo.getNomeEntidade().trim().toLowerCase();
		String sigla = tipo.getTipoIdentificacao().getSigla().trim().toLowerCase();
		String tipoPessoa = tipo.getSiglaTipoPessoa();

		return new IdentificacaoEntity(pk, ativo, padrao, descricao, observacao, entidade, sigla, tipoPessoa);
	}

}
