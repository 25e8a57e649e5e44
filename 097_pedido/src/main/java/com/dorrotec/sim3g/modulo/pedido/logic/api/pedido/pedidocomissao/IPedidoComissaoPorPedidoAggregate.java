/*
 * Declares the commission operations of an order aggregate. A commission is created for one user
 * by adicionaComissao, and the String key it returns is then used by alteraComissao,
 * removeComissao and getComissao. The three methods that change data carry @AlteraInformacoes; the
 * two readers do not.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoComissaoRepresentanteComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;

public interface IPedidoComissaoPorPedidoAggregate extends IPedidoAggregate{
	/**
	 * Returns the key of the new entry, which callers need for every later operation on that
	 * commission.
	 */
	@AlteraInformacoes
	String adicionaComissao(Identity<UsuarioEntity> usuario)throws WSException;
	
	@AlteraInformacoes
	void alteraComissao(String chave, BigDecimal valor)throws WSException, ValidationException;
	
	@AlteraInformacoes
	void removeComissao(String chave)throws Exception;
	
	PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO getComissao(String chave)throws Exception;
	
	List<PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO> getComissaoList()throws Exception;
	
}
