/*
 * Holds one quota control: its scope ids (user, group, product, branch, segment, quota), a stored
 * balance and a map of movements. The effective balance is the stored balance plus every pending
 * movement. adicionaMovimento checks debits against that effective balance before storing a
 * movement. processaMovimento and processaMovimentacoes fold movements into the stored balance and
 * mark them processed. The order lookups find the movement tied to an order, or to one order item,
 * so it can be replaced or removed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception.SaldoCotaInsuficienteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ControleCotaAggregate 
implements IEntity<ControleCotaAggregate>
{
	
	/**
	 * The fields are package-private so ControleCotaAggregateFactory can fill them directly. None
	 * is set by this class outside its methods.
	 */
	Identity<ControleCotaAggregate> id;
	/**
	 * Stored balance only. Callers wanting the usable amount should use getSaldoDisponivel(),
	 * which adds pending movements.
	 */
	BigDecimal saldoDisponivel;
    BigDecimal saldoInicial;
	boolean ativo;
	
	Identity<UsuarioEntity> usuario;
	Identity<GrupoProdutoEntity> grupo;
	Identity<ProdutoAggregate> produto;
	Identity<FilialEntity> filial;
    Identity<SegmentoEntity> segmento;
	
    Identity<CotaEntity> cota;
    
	/**
	 * Keyed by movement id. A movement stored again under the same id replaces the earlier one.
	 */
	Map<Long, MovimentoVO> movimentos;
	
	public
	ControleCotaAggregate()
	{
		this.movimentos = new HashMap<Long, MovimentoVO>();
	}

	@Override
	public Identity<ControleCotaAggregate>
	getId() 
	{
		return this.id;
	}

	public BigDecimal 
	getSaldoDisponivel() 
	{
		// Adds the quantity of each movement whose estaPendente() is true. Debits carry negative
		// quantities, so a stored 100 with one pending -30 yields 70.
		BigDecimal saldo = this.saldoDisponivel;
		for(MovimentoVO movimento : this.movimentos.values())
		{
			if(movimento.estaPendente())
			{
				saldo = saldo.add(movimento.getQuantidade());
			}
		}
		
		return saldo;
	}
	
	public BigDecimal
	getSaldoInicial() {
	    return this.saldoInicial;
	}
	
	public void 
	adicionaMovimento(MovimentoVO movimento) 
	throws SaldoCotaInsuficienteException, LogicException
	{
	    
	    // Debits are negative, so negation gives the positive amount to cover. For a quantity of
	    // -30 the amount is 30.
	    BigDecimal quantidadeDebito = movimento.getQuantidade().negate();
		BigDecimal saldo = this.getSaldoDisponivel();
		
		// When the id already exists, the old movement's quantity is removed from the balance so
		// the replacement is not counted twice. With stored 100 and a pending -30 under id 5, a
		// new -50 for id 5 gives 70 - (-30) = 100, which covers 50.
		if(movimentos.containsKey(movimento.id))
		{
			saldo = saldo.subtract(movimentos.get(movimento.id).getQuantidade());
		}else{
			
			// Id 0 marks a new movement, which gets a generated id before being stored under it.
			if(movimento.id == 0){
				movimento.id = ModelUtil.generateId(ControleCotaMovimento.class);
			}			
		}
		
		// Credits skip the check. A debit passes only when the balance is at least the amount:
		// balance 100 accepts -100 but rejects -120.
		if(!movimento.isCredito() && saldo.compareTo(quantidadeDebito) < 0)
			throw new SaldoCotaInsuficienteException(saldo, quantidadeDebito);
			
		movimentos.put(movimento.id, movimento);
	}
	

	public void 
	adicionaMovimentoCotaSemSaldo(MovimentoVO movimento) 
	throws SaldoCotaInsuficienteException, LogicException
	{
	    
		// Same id handling as adicionaMovimento, but with no balance check, so a debit is stored
		// even when the balance cannot cover it.
		BigDecimal quantidadeDebito = movimento.getQuantidade().negate();
		BigDecimal saldo = this.getSaldoDisponivel();
		
		if(movimentos.containsKey(movimento.id))
		{
			saldo.subtract(movimentos.get(movimento.id).getQuantidade());

		}else{
			
			if(movimento.id == 0){
				movimento.id = ModelUtil.generateId(ControleCotaMovimento.class);
			}			
		}
			
		movimentos.put(movimento.id, movimento);
	}
	

	public Identity<CotaEntity>
	getCota() {
	    return this.cota;
	}
	
	public void 
	inativar() 
	{
		this.ativo = false;
	}
	
	public void
	ativar()
	{
		this.ativo = true;
	}
	
	public boolean 
	isAtivo() 
	{
		return this.ativo;
	}
	
	public final Identity<UsuarioEntity> 
	getUsuario() 
	{
		return this.usuario;
	}

	public final Identity<GrupoProdutoEntity> 
	getGrupoProduto()
	{
		return this.grupo;
	}
	
	public final Identity<ProdutoAggregate> 
	getProduto() 
	{
		return this.produto;
	}
	
	public final Identity<FilialEntity> 
	getFilial() 
	{
		return this.filial;
	}
    
    public final Identity<SegmentoEntity> 
    getSegmento() 
    {
        return this.segmento;
    }
	
	public List<MovimentoVO>
	getMovimentos()
	{
		// A new list is returned, so adding or removing entries does not change the map. The
		// MovimentoVO objects are the same instances.
		return new ArrayList<MovimentoVO>(this.movimentos.values());
	}


    /**
     * Takes up to qtdePrevista from the stored balance and returns the amount actually taken. When
     * the stored balance is not strictly greater than qtdePrevista, the whole stored balance is
     * taken and the balance drops to zero.
     */
    public BigDecimal consomeSaldo(BigDecimal qtdePrevista) {
        BigDecimal qtdeConsumida;
        if(this.saldoDisponivel.compareTo(qtdePrevista) > 0) {
            qtdeConsumida = qtdePrevista;
            this.saldoDisponivel = this.saldoDisponivel.subtract(qtdePrevista);
        }else {
            qtdeConsumida = this.saldoDisponivel;
            this.saldoDisponivel = DecimalUtils.zero();
        }
        
        return qtdeConsumida;
    }

    public boolean possuiSaldoPara(BigDecimal quantidade) {
        // Strictly greater: a balance of 10 gives false for a quantity of 10.
        return this.getSaldoDisponivel().compareTo(quantidade) > 0;
    }

    public void
    processaMovimento(MovimentoVO movimento) 
    {
        // Adds the quantity to the stored balance, where a debit lowers it, and marks the movement
        // processed.
        this.saldoDisponivel = this.saldoDisponivel.add(movimento.getQuantidade());
        movimento.processado = true;
    }

    @SuppressWarnings("deprecation")
    public void 
    processaMovimentacoes() 
    throws LogicException {
        try {
            // The repository decides which movement ids are pending. Each returned id must be a
            // key of movimentos, since its quantity is read directly from the map.
            Set<Long> ids = new ControleCotaAggregateRepository().buscaIdsMovimentosPendentes(this);
            for (Long id : ids) {
                MovimentoVO movimentoVO = this.movimentos.get(id);
                this.saldoDisponivel = this.saldoDisponivel.add(movimentoVO.getQuantidade());
                movimentoVO.processado = true;
            }
        } catch (RepositoryException error) {
            // Repository failures are rethrown wrapped in LogicException.
            throw new LogicException(error);
        }
    }

    @SuppressWarnings("unused")
    public MovimentoVO 
    buscaMovimentoParaPedido(
            IPedidoAggregate pedido,
            IPedidoProdutoVO<?> item)
    {
     
        // Iteration follows HashMap order, so if several movements match, which one is returned is
        // not defined.
        Collection<MovimentoVO> moves = this.movimentos.values();
        long idPedido = pedido.getId().longValue();
        long idPedidoProduto = Long.valueOf(item.getPK());
        for (MovimentoVO movimentoVO : moves) {
            // Matches a movement for one order item: both the order id and the item id must be set
            // and equal.
            if(movimentoVO.idPedido != null && 
               movimentoVO.idPedido.longValue() == idPedido && 
               movimentoVO.idPedidoProduto != null &&
               movimentoVO.idPedidoProduto.longValue() == idPedidoProduto)
                return movimentoVO;
        }

        return null;
    }

    @SuppressWarnings("unused")
    public MovimentoVO 
    buscaMovimentoParaPedido(
            IPedidoAggregate pedido)
    {
     
        Collection<MovimentoVO> moves = this.movimentos.values();
        long idPedido = pedido.getId().longValue();
        for (MovimentoVO movimentoVO : moves) {
            // Matches only order-level movements, with no item id, so item movements of the same
            // order are never returned here.
            if(movimentoVO.idPedido != null && 
               movimentoVO.idPedido.longValue() == idPedido && 
               movimentoVO.idPedidoProduto == null)
                return movimentoVO;
        }

        return null;
    }
    

    

    public void 
    removeMovimentoParaPedido(
            IPedidoAggregate pedido) 
    {
        // Removes at most the one movement found. Calling it again removes the next match, if any.
        MovimentoVO vo = this.buscaMovimentoParaPedido(pedido);
        if(vo != null){
            this.movimentos.remove(vo.id);
        }
    }
    
    public void 
    removeMovimentoParaPedido(
            IPedidoAggregate pedido,
            IPedidoProdutoVO<?> item) 
    {
        MovimentoVO vo = this.buscaMovimentoParaPedido(pedido,item);
        if(vo != null){
            this.movimentos.remove(vo.id);
        }     
    }
    

	
	
}
