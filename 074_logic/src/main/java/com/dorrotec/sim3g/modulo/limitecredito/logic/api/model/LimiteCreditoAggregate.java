/*
 * Models a credit limit as an aggregate: stored limit and available balance, a validity period,
 * links to client, branch, segment, place, user and limit type, and a list of credit movements.
 * Movements tied to an order are counted into the available balance at read time. Other movements
 * reach the stored balance only when processaMovimentacoes folds in the pending ones and marks
 * them processed. The aggregate factory builds instances, either from a persisted entity with its
 * unprocessed active movements or empty. getLimiteCreditoTO and toLimiteCredito copy the state out
 * to a transfer object or an entity.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.limitecredito.api.exception.LimiteCreditoPedidoException;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class LimiteCreditoAggregate implements IEntity<LimiteCreditoAggregate> {

    /**
     * Zero marks an aggregate not yet persisted, as built by the factory's novo(); alteraCliente
     * relies on this to allow a free client change.
     */
    long pk; // identificador
    VigenciaVO vigencia;
    ValoresLimiteCreditoVO valores;
    /**
     * Null when the factory built the aggregate without loading movements; the methods that loop
     * over or add to the list need it loaded.
     */
    List<LimiteCreditoMovimentoVO> movimentos;
    /**
     * Holds the links to client, local, filial, segmento, usuario and tipo limite credito; each
     * change replaces the whole value object.
     */
    LimiteCreditoVinculoVO vinculo;
    
    /**
     * Used by the factory's novo(), which then assigns every field directly.
     */
    LimiteCreditoAggregate() {
    }
    
    LimiteCreditoAggregate(long pk,
            ValoresLimiteCreditoVO valores, List<LimiteCreditoMovimentoVO> movimentos, VigenciaVO vigencia,
            LimiteCreditoVinculoVO vinculo) {
        this.pk = pk;
        this.vigencia = vigencia;
        this.valores = valores;
        this.movimentos = movimentos;
        this.vinculo = vinculo;
    }

    /**
     * {@inheritDoc}
     */
    public Identity<LimiteCreditoAggregate> getId() {
        // A new Identity is built from pk on each call, so a new aggregate reports id 0 until it
        // is persisted.
        return new Identity<LimiteCreditoAggregate>(pk);
    }
    
    public ValoresLimiteCreditoVO getValores() {
        return valores;
    }
    
    public VigenciaVO getVigencia() {
        return vigencia;
    }
    
    public LimiteCreditoVinculoVO getVinculo() {
        return vinculo;
    }

    // comportamentos
    public void alteraInicioVigencia(Date dataInicio) {
        // Vigencia is replaced rather than mutated, keeping the current end date.
        vigencia = new VigenciaVO(dataInicio, vigencia.getFim());
    }
    
    public void alteraFimVigencia(Date dataFim) {
        vigencia = new VigenciaVO(vigencia.getInicio(), dataFim);
    }
    
    public void alteraUsuario(Identity<UsuarioEntity> usuario) throws LogicException {
        vinculo = vinculo.alteraUsuario(usuario);
    }
    
    public void alteraCliente(Identity<ClienteEntity> cliente) throws LogicException {
        // Once persisted (pk != 0) with a client set, the client is fixed: a different client
        // raises LogicException, while passing the same client is accepted.
        if (vinculo.getCliente() != null && pk != 0) {
            if (!vinculo.getCliente().equals(cliente)) {
                throw new LogicException("standard.cliente.altera.limitecredito", new Object[]{"cliente"});
            }
        }
        vinculo = vinculo.alteraCliente(cliente);
    }
    
    public void alteraLocal(Identity<LocalAggregate> local) throws LogicException {
        vinculo = vinculo.alteraLocal(local);
    }
    
    public void alteraFilial(Identity<FilialEntity> filial) throws LogicException {
        vinculo = vinculo.alteraFilial(filial);
    }
    
    public void alteraSegmento(Identity<SegmentoEntity> segmento) throws LogicException {
        vinculo = vinculo.alteraSegmento(segmento);
    }
    
    public void alteraTipoLimiteCredito(Identity<TipoLimiteCreditoEntity> tipoLimiteCredito) throws LogicException {
        vinculo = vinculo.alteraTipoLimiteCredito(tipoLimiteCredito);
    }
    
    public void alteraSaldoLimite(BigDecimal saldoLimite, Usuario usuario) {
        // A zero limit never creates a movement. An initial movement is recorded only when the
        // balance is zero and no movements exist. Example: from novo(), setting 5000 adds one
        // +5000 movement with no order. The stored available balance stays 0 until
        // processaMovimentacoes folds it in.
        if (DecimalUtils.zero().compareTo(saldoLimite) != 0) {
            // se o vo estava vazio e está entrando um limite de credito, registra o movimento inicial
            if ((getSaldoDisponivel() == null || DecimalUtils.zero().compareTo(getSaldoDisponivel()) == 0) &&
                (movimentos == null || movimentos.size() == 0)) {
                // adiciona movimento
                adicionaMovimento(saldoLimite, usuario);
                    
            } 
        }
        // The stored available balance is kept from the stored value, so the values of
        // order movements are not folded into it here.
        valores = new ValoresLimiteCreditoVO(saldoLimite, valores.getSaldoDisponivel());
    }
    
    public BigDecimal getSaldoLimite() {
        return getValores().getSaldoLimite();
    }

    public BigDecimal getSaldoDisponivel() {
        // Only movements carrying an order id are added here. Example: stored 1000, an order
        // movement of -200 and a manual +500 give 800, because the +500 waits for processing.
        BigDecimal saldoDisponivel = valores.getSaldoDisponivel();
        if (movimentos != null) {
            for (LimiteCreditoMovimentoVO movimento : movimentos) {
                if (movimento.idPedido != null) {
                    saldoDisponivel = saldoDisponivel.add(movimento.getValor());                    
                }
            }
        }
        return saldoDisponivel;
    }

    public BigDecimal getSaldoDisponivel(String idPedido) {
        BigDecimal saldoDisponivel = getSaldoDisponivel();
        if (movimentos != null) {
            for (LimiteCreditoMovimentoVO movimento : movimentos) {
                // The order's own movement is added back by its absolute value, so editing an
                // order can reuse what it already reserved. Example: 800 with order A at -200
                // gives 1000 for A.
                if (idPedido.equals(movimento.getIdPedido())) {                
                    // retorna o valor corrente mais o valor antigo do movimento
                    BigDecimal totalAntigo = movimento.getValor().abs();
                    saldoDisponivel = saldoDisponivel.add(totalAntigo);
                }
            }
        }
        return saldoDisponivel;
    }
    
    public List<LimiteCreditoMovimentoVO> getMovimentos() {
        return this.movimentos;
    }    
    
    public List<LimiteCreditoMovimentoTO> getMovimentoTO() {
        List<LimiteCreditoMovimentoTO> movimentos = new ArrayList<LimiteCreditoMovimentoTO>(0);
        // Converts each movement to its transfer object in list order.
        for (LimiteCreditoMovimentoVO vo : this.movimentos) {
            movimentos.add(vo.getMovimentoTO());
        }
        return movimentos;
    }
    
    // processa as movimentações pendentes do aggregate, marcando-as como processadas,
    // e atualiza o saldo disponivel no limite de credito
    public void processaMovimentacoes() throws LogicException {
        // Pending ids come from the repository, not from the in-memory flags, so only movements
        // persisted as unprocessed, active, and either without an order or from finalized orders
        // are folded in.
        Set<Long> movimentacoesPendentes = carregaMovimentacoesPendentes();
        BigDecimal saldoDisponivel = valores.getSaldoDisponivel();
        for (int i = 0; i < movimentos.size(); i++) {
            LimiteCreditoMovimentoVO movimento = movimentos.get(i);
            if (movimentacoesPendentes.contains(movimento.pk)) {
                // Example: stored 1000 plus a pending manual +500 becomes 1500, and that movement
                // is set to processed flag 1 so it is not counted again.
                saldoDisponivel = saldoDisponivel.add(movimento.getValor());                    
                movimentos.set(i, movimento.alteraIdnProcessado((byte)1, movimento.getUsuario()));
            }
        }  
        valores = valores.alteraSaldoDisponivel(saldoDisponivel);
    }
    
    /**
     * Restricts the query to this aggregate's pk and wraps RepositoryException in LogicException.
     */
    private Set<Long> carregaMovimentacoesPendentes() throws LogicException {
        try {
            LimiteCreditoMovimentoQueryBuilder query = new LimiteCreditoMovimentoQueryBuilder();
            query.limiteCredito(pk);
            query.idnProcessado((byte)0);
            query.pedidosNulosOuPedidosFinalizados(); // movimentos sem pedido ou de pedidos finalizados
            query.somenteAtivos();
            return new LimiteCreditoAggregateRepository().buscaIdsMovimentos(query);
    
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    
    public void adicionaMovimento(BigDecimal valor, Usuario usuario) {
        Validate.isTrue(valor != null, "Valor não pode ser nulo");
        // Zero values are ignored; the new movement has pk 0 and no order id, so it counts toward
        // the balance only after processing.
        if (valor.compareTo(DecimalUtils.zero()) != 0) {
            LimiteCreditoMovimentoVO vo = new LimiteCreditoMovimentoVO(0, DateUtil.newDate(), valor, (byte)1, (byte)0, (byte)0, null, usuario);
            movimentos.add(vo);
        }
    }

    public void adicionaLimiteCreditoMovimento(BigDecimal valor, String idPedido, int valorParametro, Usuario usuario) throws Exception {
        // Delegates with movimentoNovo false, so an existing movement for the same order is
        // updated instead of duplicated.
        adicionaLimiteCreditoMovimento(valor, idPedido, false, valorParametro, usuario);
    }
    
    public void adicionaLimiteCreditoMovimento(BigDecimal valor, String idPedido, int valorParametro) throws Exception {
        // Passes no user, so the logged user from Sim3gThreadLocal is recorded.
        adicionaLimiteCreditoMovimento(valor, idPedido, false, valorParametro, null);
    }
    
    public void adicionaLimiteCreditoMovimento(BigDecimal valor, String idPedido, boolean movimentoNovo, 
                                               int valorParametro, Usuario usuario) throws Exception {

        // XXX altera apenas a primeira ocorrencia do idPedido
        // saldo disponivel somado ao valor ja movimentado pelo pedido; se o valor exceder o saldo, da erro
        BigDecimal saldo = getSaldoDisponivel(idPedido);
        // se o usuario for nulo, colocar o usuario logado
        if (usuario == null) {
        	usuario = Sim3gThreadLocal.getUsuario();
        }
        // Only debits (negative values) are checked against the balance. Example: balance 1000 for
        // the order and value -1200 throws LimiteCreditoPedidoException. A non-zero valorParametro
        // lets the debit through.
        if (DecimalUtils.zero().compareTo(valor) > 0) {
            if (valor.abs().compareTo(saldo) > 0) {
                if (valorParametro == 0) {
                    throw new LimiteCreditoPedidoException(saldo, valor.abs());
                }
            }
        }
        
        if (!movimentoNovo) {
            // verifica se ja existe movimento para o pedido
            for (int i = 0; i < movimentos.size(); i++) {
                    LimiteCreditoMovimentoVO movimento = movimentos.get(i);
                    // Only the first movement with this order id is touched. A zero value removes
                    // it, which releases the reservation, and the method returns at once so no
                    // second movement is added.
                    if (idPedido.equals(movimento.getIdPedido())) {
                        if (valor.compareTo(DecimalUtils.zero()) != 0) {
                            movimentos.set(i, movimento.alteraValor(valor, usuario));
                        } else {
                            movimentos.remove(i);
                        }
                        // movimento existente alterado, nao adiciona um novo
                        return;
                    }                    
            }
        }
      
        if (valor.compareTo(DecimalUtils.zero()) != 0) {
            // Reached when movimentoNovo is true or no movement for the order exists; a zero value
            // adds nothing.
            movimentos.add(LimiteCreditoMovimentoVO.createNew(valor, idPedido, usuario));
        }    
    }
    
    /**
     * Carrega o TO de limites de credito
     * 
     * @return TO preenchido com os dados do limite de credito
     * @throws LogicException
     * @throws DAOException
     */
    public LimiteCreditoTO getLimiteCreditoTO() throws LogicException, DAOException {
        try {
            LimiteCreditoTO to = new LimiteCreditoTO();
    
                // preenche 
            to.setChave(getId().toString());
            to.setDataFimVigencia(getVigencia().getFim());
            to.setDataInicioVigencia(getVigencia().getInicio());
            // Available balance includes order movements through getSaldoDisponivel(), while the
            // next line takes the raw stored value.
            to.setSaldoDisponivel(getSaldoDisponivel());
            to.setSaldoUtilizado(getValores().getSaldoDisponivel());
            to.setSaldoLimite(getValores().getSaldoLimite());
    
            // pega o cliente
            if (vinculo.getCliente() != null) {
                // Each link is resolved only when set, through its own repository, to a combo
                // entry for display.
                ComboTO cliente = new ClienteEntityRepository().getComboTOList(vinculo.getCliente());   
                to.setCliente(cliente);
                
                // imagem
                IParceiroDAO dao = (IParceiroDAO)DAOFactory.getFactory().getDaoByEntity(Parceiro.class);
                // The client id is also looked up as a Parceiro to get its trade name and the
                // first image in its list, if any.
                Parceiro parceiro = (Parceiro) dao.findByPk(vinculo.getCliente().longValue());
                
                to.setClienteNomeFantasia(parceiro.getNomeParceiroFantasia());
                
                if (parceiro.getParceiroImagemList() != null && parceiro.getParceiroImagemList().size() > 0) {
                    ParceiroImagem pi = parceiro.getParceiroImagemList().get(0);
                    to.setImgCliente(pi.getImagem());
                }  
                
            }
            
            // pega a filial
            if (vinculo.getFilial() != null) {
                ComboTO filial = new FilialEntityRepository().getFilialComboTO(vinculo.getFilial());
                to.setFilial(filial);
            }
            
            // pega o segmento
            if (vinculo.getSegmento() != null) {
                ComboTO segmento = new SegmentoEntityRepository().getComboTO(vinculo.getSegmento());
                to.setSegmento(segmento);
            }
            
            // pega o local
            if (vinculo.getLocal() != null) {
                ComboTO local = new LocalAggregateRepository().getLocalComboTO(vinculo.getLocal());
                to.setLocal(local);
            }
    
            // pega o usuario
            if (vinculo.getUsuario() != null) {
                ComboTO usuario = new UsuarioEntityRepository().getUsuarioComboTO(vinculo.getUsuario());
                to.setUsuario(usuario);
            }
    
            // pega o tipo limite credito
            if (vinculo.getTipoLimiteCredito() != null) {
            	// The limit type is read through the generic DAO and shown with its pk and
            	// description.
            	TipoLimiteCredito tlc = (TipoLimiteCredito) DAOFactory.getDao(TipoLimiteCredito.class).findByPk(vinculo.getTipoLimiteCredito().longValue());
    	    	
            	to.setTipoLimiteCredito(new ComboTO(tlc.getPK(), tlc.getDescricao()));
            }
            // retorna o to para o client
            return to;
    
        } catch (RepositoryException e) {
            // Repository failures become LogicException, while DAOException from the DAO lookups
            // propagates unchanged.
            throw new LogicException(e);
        }
    }

    public void toLimiteCredito(LimiteCredito limiteCredito) {
        // Values and links write their own fields onto the entity; the validity dates are copied
        // only when vigencia is present.
        valores.toLimiteCredito(limiteCredito);
        vinculo.toLimiteCredito(limiteCredito);
        if (vigencia != null) {
            limiteCredito.setDataInicioVigencia(vigencia.getInicio());
            limiteCredito.setDataFimVigencia(vigencia.getFim());
        }
    }

}
