/*
 * Contract for the Produto tab of a sales suggestion. It shares the pattern of the other tab
 * facades: id-array add, remove and gravar, paged loaders returning void, listeners, changed-item
 * tracking and a merge into a ProdutoConfigVenda map. It also handles grades: isPossuiGrade
 * returns a boolean, buscarProdutoGradeList returns grade items for one product code, and
 * confirmarItensGrade takes the current and the modified grade items. getIdSugestaoVenda returns a
 * Long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoGradeTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;
import java.util.Map;

public interface ISugestaoProdutoFacade {
	
	public void add(Long[] idsSugestaoVenda) throws WSException;

	public void addListener(ISugestaoProdutoFacadeListener listener);

	public void addProduto(SugestaoProdutoTO sugestaoProdutoTO) throws WSException;

	public Map<Long, ProdutoConfigVenda> adicionarProdutos(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws LogicException, DAOException;

	/**
	 * Returns a two-dimensional array of SugestaoProdutoGradeTO, the only array result among these
	 * facades. It signals failure with RepositoryException rather than DAOException.
	 */
	public SugestaoProdutoGradeTO[][] buscarProdutoGradeList(String codigoProduto) throws RepositoryException;

	/**
	 * Takes the current grade items first and the items to modify second. Both lists have the same
	 * type, so passing them in swapped order still compiles.
	 */
	public void confirmarItensGrade(List<SugestaoProdutoGradeTO> gradesItensAtuais,
			List<SugestaoProdutoGradeTO> gradesItensModificar) throws WSException;

	public void copiarQuantidadeSugerida(SugestaoProdutoTO pPai) throws WSException;

	public Long getIdSugestaoVenda();

	public List<SugestaoProdutoTO> getItens() throws DAOException;

	public List<SugestaoProdutoTO> getItensModificados();

	public void getListProdutos(Long idSuboeVenda) throws DAOException, WSException;

	public void getProdutosNaoVincSugVend(String codigo, String key, String nomeUF, int indice,
			int passo) throws DAOException, WSException;

	public void getProdutosVincSugVend(String codigo, String key, String nomeUF, int indice, int passo)
			throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	public void gravar(Long[] idsSugestaoVenda);

	public boolean isPossuiGrade() throws LogicException;

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoProdutoFacadeListener listener);

	/**
	 * Unlike the removal methods of the other tab facades, this one declares only DAOException and
	 * no ValidationException.
	 */
	public void removerProdutos(SugestaoVenda sugestaoVenda) throws DAOException;
	
}
