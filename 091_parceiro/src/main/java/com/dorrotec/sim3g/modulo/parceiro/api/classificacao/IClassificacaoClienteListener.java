/*
 * Callback interface for classification changes: one method replaces the whole listing, one
 * updates a single item and one updates several.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.classificacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteClassificacaoTO;

import java.util.List;

public interface IClassificacaoClienteListener {
	public void updateListagem( List< ClienteClassificacaoTO > lista );
	public void atualizaItem( ClienteClassificacaoTO item );
	public void atualizaItens( List< ClienteClassificacaoTO > itens );
}
