/*
 * Converts between persisted ParceiroPositivacao records and ParceiroPositivacaoEntity snapshots.
 * createFrom flattens each linked partner, location, order, invoice, visit and user into an
 * identity plus the few values the entity exposes. When a link is absent, all of that link's
 * values stay null. It also counts product lines from the related lists. createNew builds an
 * entity from references alone, with pk 0 and positivado set, which the repository's add then
 * looks up by that pk and persists.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ParceiroPositivacaoEntityFactory implements IFactory<ParceiroPositivacao> {

	@Override
	public ParceiroPositivacaoEntity createFrom(ParceiroPositivacao parceiroPositivacao) {
		final ParceiroPositivacaoEntity entity;
		
		if (parceiroPositivacao == null) {
            entity = null;
        } else {
        	Identity<ClienteEntity> cliente = null;
        	boolean isPessoaJuridica = false;
			String nomeParceiro = null;
			String nomeFantasia = null;
			String numeroMatricula = null;
			
			if (parceiroPositivacao.getParceiro() != null) {
				cliente = Identity.<ClienteEntity>createFrom(parceiroPositivacao.getParceiro().getIdParceiro());
				// Any code other than PJ gives false. The partner's person type must not be null
				// here, since equals is called on it.
				isPessoaJuridica = parceiroPositivacao.getParceiro().getSglTipoPessoa().equals("PJ");
				nomeFantasia = parceiroPositivacao.getParceiro().getNomeParceiroFantasia();
				nomeParceiro = parceiroPositivacao.getParceiro().getNomeParceiro();
				numeroMatricula = parceiroPositivacao.getParceiro().getNumeroMatricula();
			}
			
			Identity<LocalAggregate> local = null;			
			if (parceiroPositivacao.getLocal() != null) {				
				local = Identity.<LocalAggregate>createFrom(parceiroPositivacao.getLocal().getIdLocal());
			}					
			
			Identity<?> pedido = null;
			String numeroPedido = null;
			BigDecimal quantidadeTotalPedido = null;
			BigDecimal quantidadeProdutoPedido = null;
			BigDecimal precoTotalPedido = null;
			
			if (parceiroPositivacao.getPedido() != null) {
				pedido = Identity.createFrom(parceiroPositivacao.getPedido().getIdPedido());
				numeroPedido = parceiroPositivacao.getPedido().getNumeroPedido();
				quantidadeTotalPedido = parceiroPositivacao.getPedido().getQuantidadeTotal(); //total de itens
				
				// quantidadeTotalPedido is the order's own total, while this counts list entries:
				// an order with 3 product lines gives 3 no matter how many units each line has.
				final List<?> pedidoProdutoLista = parceiroPositivacao.getPedido().getPedidoProdutoList();
				
				// An empty or null list leaves the count null rather than zero.
				if (pedidoProdutoLista != null && pedidoProdutoLista.size() > 0) {
					quantidadeProdutoPedido = new BigDecimal(pedidoProdutoLista.size()); //total de produtos
				}				
				precoTotalPedido = parceiroPositivacao.getPedido().getValorTotal();
			}
			
			Identity<?> notaFiscal = null;
			String numeroNotaFiscal = null;
			BigDecimal precoTotalNFiscal = null;
			BigDecimal quantidadeFaturada = null;
			BigDecimal quantidadeProdutosNFiscal = null;
			
			if (parceiroPositivacao.getNotaFiscal() != null) {
				notaFiscal = Identity.createFrom(parceiroPositivacao.getNotaFiscal().getIdNotaFiscal());
				numeroNotaFiscal = parceiroPositivacao.getNotaFiscal().getNumeroNotaFiscal();
				quantidadeFaturada = parceiroPositivacao.getNotaFiscal().getQuantidadeFaturada(); //total de itens
				
				final List<?> notaFiscalProdutoLista = parceiroPositivacao.getNotaFiscal().getNotaFiscalProdutoList();
				
				// Same rule as for the order: the invoice line count stays null when the list is
				// empty or null.
				if (notaFiscalProdutoLista != null && notaFiscalProdutoLista.size() > 0) {
					quantidadeProdutosNFiscal = new BigDecimal(notaFiscalProdutoLista.size()); //total de produtos
				}
				precoTotalNFiscal = parceiroPositivacao.getNotaFiscal().getValorFaturado();
			}
			
			Identity<?> atendimento = null;
			String descricaoTipoAtendimento = null;
			String horaAtendimento = null;
			
			if (parceiroPositivacao.getAtendimento() != null) {
				atendimento = Identity.createFrom(parceiroPositivacao.getAtendimento().getIdAtendimento());
				// A visit without a type gets an empty description, while a missing visit leaves
				// it null, so the two cases stay distinguishable.
				if (parceiroPositivacao.getAtendimento().getTipoAtendimento() != null) {
					descricaoTipoAtendimento = parceiroPositivacao.getAtendimento().getTipoAtendimento().getDescricao();
				} else {
					descricaoTipoAtendimento = "";
				}				
				horaAtendimento = parceiroPositivacao.getAtendimento().getHoraInicio();
			}
			
			Identity<UsuarioEntity> usuario = null;
			
			if (parceiroPositivacao.getUsuario() != null) {
				usuario = Identity.<UsuarioEntity>createFrom(parceiroPositivacao.getUsuario().getIdUsuario());
			}
			
			// Any flag value other than 1, including 0, reads as not positivated.
			final boolean positivado = (parceiroPositivacao.getIdnPositivado() == 1) ? true : false;
			
			// Arguments follow the constructor order, where the order price precedes the order
			// quantity.
			entity = new ParceiroPositivacaoEntity(
				parceiroPositivacao.getPK(), cliente, 
				nomeParceiro, nomeFantasia, 
				numeroMatricula, local, 
				pedido, numeroPedido, 
				precoTotalPedido, quantidadeTotalPedido, 
				quantidadeProdutoPedido, notaFiscal, 
				numeroNotaFiscal, precoTotalNFiscal,
				quantidadeFaturada, quantidadeProdutosNFiscal, 
				atendimento, descricaoTipoAtendimento, horaAtendimento,
				usuario, parceiroPositivacao.getDataUltimoPedido(), 
				parceiroPositivacao.getDataUltimaNotaFiscal(), 
			parceiroPositivacao.getDataUltimoAtendimento(), positivado, isPessoaJuridica);
        }
		return entity;
	}

	/**
	 * The entity has no setters for names, totals, invoice data or the last invoice date, so they
	 * stay null on the instance built here. pk is 0, positivado is true and isPessoaJuridica is
	 * false.
	 */
	public ParceiroPositivacaoEntity createNew(Identity<ClienteEntity> cliente,
			Identity<LocalAggregate> local,
			Identity<?> pedido, Identity<?> atendimento,
			Identity<UsuarioEntity> usuario, Date dataUltimoPedido, Date dataUltimoAtendimento) {
		final ParceiroPositivacaoEntity entity;
		
		entity = new ParceiroPositivacaoEntity(0, cliente, null, null, null, 
					local, pedido, null, null, 
					null, null, null, null, 
					null, null, null, 
					atendimento, null, null,
					usuario, dataUltimoPedido, null, 
					dataUltimoAtendimento, true, false);
		return entity;
	}
}
