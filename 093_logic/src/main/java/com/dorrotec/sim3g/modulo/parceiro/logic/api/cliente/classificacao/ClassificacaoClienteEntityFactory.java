/*
 * Creates ClassificacaoClienteEntity instances with defaults filled in, converts stored
 * ClassificacaoParceiro records into entities, and builds a facade for an id and a user. The
 * no-argument and five-argument forms set ordem to 0. The DAO-backed form instead asks the DAO for
 * the next ordem.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.classificacao.IClassificacaoClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.classificacao.IClassificacaoClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.classificacao.ClassificacaoClienteFacade;

import java.math.BigDecimal;

public class ClassificacaoClienteEntityFactory implements IClassificacaoClienteEntityFactory{
	
	public ClassificacaoClienteEntity createNew (){
		// pk 0 marks the entity as unsaved, and it starts active.
		return new ClassificacaoClienteEntity (0, true, null, null, null, 0);
	}
	
	public ClassificacaoClienteEntity createNew (long pk, boolean ativo, String descricao, BigDecimal desconto, String classificacao){
		return new ClassificacaoClienteEntity (pk, ativo, desconto, descricao, classificacao, 0);
	}
	
	public ClassificacaoClienteEntity createNew (long pk, boolean ativo, String descricao, BigDecimal desconto, String classificacao, long ordem){
		return new ClassificacaoClienteEntity (pk, ativo, desconto, descricao, classificacao, ordem);
	}
	
	public ClassificacaoClienteEntity createFrom (ClassificacaoParceiro classificacao){		
		// An idnAtivo of 1 maps to true and any other value to false; sglClassificacao fills both
		// classificacao and sigla.
		return new ClassificacaoClienteEntity (classificacao.getPK(), classificacao.getIdnAtivo()==1, classificacao.getPercentualDesconto(), classificacao.getDescricao(), classificacao.getSglClassificacao(), classificacao.getOrdem(), classificacao.getSglClassificacao());
	}
	
	public IClassificacaoClienteFacade create (long id, long usuario){
		return new ClassificacaoClienteFacade (id, usuario);		
	}

	public ClassificacaoClienteEntity createNew(Long pk, boolean situacao, String descricao)
			throws DAOException {
		// The DAO is looked up on each call, and its DAOException propagates to the caller.
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		long ordem = dao.getProximaOrdem();
		
		// pk is unboxed into the constructor's long, so a null pk throws NullPointerException.
		// Discount starts at zero and classificacao as an empty string.
		return new ClassificacaoClienteEntity(pk, situacao, new BigDecimal(0), descricao, "", ordem);
	}
	
}
