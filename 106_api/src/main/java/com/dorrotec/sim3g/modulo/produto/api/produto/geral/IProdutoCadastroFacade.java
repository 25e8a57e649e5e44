/*
 * Declares the operations of the product registration form. These load group, manufacturer and
 * unit-of-measure options and save the product. They also manage the product's entry
 * configurations through paged local, branch, partner, partner-group and order-type searches, plus
 * add, save, cancel and remove. Two delegators carry events outward: one to the form's
 * IProdutoCadastroListener and one to the IConfigLancamentoListener grid. The searches return
 * void, so those delegators are the only outbound path shown.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ConfigLancamentoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IProdutoCadastroFacade {

	void carregaGrupoProduto(Long id) throws Exception;

	void carregaFabricante(Long id) throws Exception;

	void carregaUnidadesMedida(Long id) throws Exception;

	public void getList(Long id, int offset, int limit) throws Exception;

	void gravarProduto(ProdutoTO entity) throws Exception;

	void getLocalList(String pesquisa, int offset, int limit) throws WSException;

	void getTipoPedidoList(String pesquisa, int offset, int limit) throws WSException;

	/**
	 * The partner search is the only one narrowed by a local id, which is boxed and may be null.
	 */
	void getParceiroList(String pesquisa, Long idLocal, int offset, int limit) throws WSException;

	void getGrupoParceiroList(String pesquisa, int offset, int limit) throws WSException;

	void addLancamento(ConfigLancamentoTO entity) throws Exception;

	void getLocalFilialList(String pesquisa, int offset, int limit) throws WSException;

	void gravaLancamento(Long[] selectedIds) throws Exception;

	void cancelarLancamento(Long[] selectedItems) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutoCadastroListener> getEventDelegator();

	EventDelegatorFactory.IEventDelegator<IConfigLancamentoListener> getEventDelegatorLancamento();

	boolean isCampoEditavel(EProdutoCadastroConfigCampo cadastro);

	void carregarCamposConfiguraveis() throws DAOException;

	void removerLancamento(Long idLancamento) throws Exception;

}
