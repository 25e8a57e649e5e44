/*
 * Contract for the GrupoParceiro tab of a sales suggestion, mirroring the other tab facades. It
 * has id-array add, remove and gravar, paged loaders that return void, listener registration and
 * changed-item tracking. adicionarGruposParceiros merges into a ProdutoConfigVenda map, and
 * removerGruposParceiros is the removal counterpart on a SugestaoVenda.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoGrupoParceiroFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoGrupoParceiroTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoGrupoParceiroFacade {

	public void add(Long[] idsSugestaoVenda) throws WSException;

	/**
	 * Adds one SugestaoGrupoParceiroTO, while the add above works on an array of suggestion ids.
	 */
	public void addClassificacao(SugestaoGrupoParceiroTO sugestaoGrupoParceiroTO) throws WSException;

	public void addListener(ISugestaoGrupoParceiroFacadeListener listener);

	public Map<Long, ProdutoConfigVenda> adicionarGruposParceiros(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws DAOException, LogicException;

	public void getGruposNaoVincSugVend(String codigo, String key, int indice, int passo)
			throws DAOException, WSException;

	public void getGruposVincSugVend(String codigo, String key, int indice, int passo)
			throws DAOException, WSException;

	/**
	 * getItens may throw DAOException; getItensModificados declares nothing.
	 */
	public List<SugestaoGrupoParceiroTO> getItens() throws DAOException;

	public List<SugestaoGrupoParceiroTO> getItensModificados();

	/**
	 * Unlike the list loaders of the other tabs, this one declares only WSException, so callers
	 * need not handle DAOException here.
	 */
	public void getListGrupos(Long idSugestaoVenda) throws WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	public void gravar(Long[] idsSugestaoVenda);

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoGrupoParceiroFacadeListener listener);

	public void removerGruposParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;

}
