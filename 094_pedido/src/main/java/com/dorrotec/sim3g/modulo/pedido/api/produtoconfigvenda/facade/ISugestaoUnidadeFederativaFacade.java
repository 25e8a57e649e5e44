/*
 * Contract for the UnidadeFederativa tab of a sales suggestion, following the pattern of the other
 * tab facades. It has id-array add, remove and gravar, paged loaders that return void, listeners,
 * changed-item tracking, and the merge adicionarUFs into a ProdutoConfigVenda map. Unlike each
 * other tab facade in this package, it declares no method that adds a single TO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoUnidadeFederativaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoUnidadeFederativaTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoUnidadeFederativaFacade {

	public void add(Long[] idsSugestaoVenda) throws WSException;

	public void addListener(ISugestaoUnidadeFederativaFacadeListener listener);

	public Map<Long, ProdutoConfigVenda> adicionarUFs(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws DAOException, LogicException;

	public List<SugestaoUnidadeFederativaTO> getItens() throws DAOException;

	public List<SugestaoUnidadeFederativaTO> getItensModificados();

	public void getListUnidadeFederativa(Long idSugestaoVenda) throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	/**
	 * Its paging pair is named primeiroRegistro and quantidade instead of indice and passo, and it
	 * filters by nomeGrupo rather than a UF name.
	 */
	public void getUnidadesFederativasNaoVincSugVend(String codigo, String key, String nomeGrupo, int primeiroRegistro,
			int quantidade) throws DAOException, WSException;

	public void getUnidadesFederativasVincSugVend(String codigo, String key, String nomeGrupo, int primeiroRegistro,
			int quantidade) throws DAOException, WSException;

	public void gravar(Long[] idsSugestaoVenda);

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoUnidadeFederativaFacadeListener listener);

	/**
	 * Removal takes a SugestaoVenda and may throw DAOException or ValidationException.
	 */
	public void removerUFs(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;

}
