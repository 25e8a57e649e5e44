/*
 * Reports a client context's credit figures as a LimiteCreditoDisponivelTO (limite, utilizado,
 * disponivel) and lists segments for a user. Both calculation overloads find limit aggregates
 * through LimiteCreditoAggregateRepository and load each one. They take its saldo limite and saldo
 * disponivel, and derive utilizado from those two with DecimalUtils.diminuir. When nothing is
 * found, all three values stay at DecimalUtils.zero(). atualizarLimiteCredito recomputes through
 * the four-id overload and pushes the result to the listener delegator.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.ILimiteCreditoDisponivelFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LimiteCreditoDisponivelFacade implements ILimiteCreditoDisponivelFacade {

    /**
     * atualizarLimiteCredito notifies listeners through this field. getEventDelegatorListener
     * exposes it for attaching listeners.
     */
    private ILimiteCreditoDisponivelFacadeListener listener = EventDelegatorFactory.createEventDelegator(ILimiteCreditoDisponivelFacadeListener.class);

    @Override
    public LimiteCreditoDisponivelTO getLimiteCreditoDisponivel(long idCliente, long idLocal, long idFilial, long idUsuario) throws Exception {
        LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();

        Identity<ClienteEntity> id_Cliente;
        // In this overload a 0 id means "not given" and becomes a null Identity. For example,
        // idLocal = 0 passes null as the local to buscaLimiteCredito. The same mapping applies to
        // the other three ids.
        if (idCliente == 0L) {
            id_Cliente = null;
        } else {
            id_Cliente = new Identity<ClienteEntity>(Long.valueOf(idCliente));
        }
        Identity<LocalAggregate> id_Local;
        if (idLocal == 0L) {
            id_Local = null;
        } else {
            id_Local = new Identity<LocalAggregate>(Long.valueOf(idLocal));
        }
        Identity<FilialEntity> id_Filial;
        if (idFilial == 0L) {
            id_Filial = null;
        } else {
            id_Filial = new Identity<FilialEntity>(Long.valueOf(idFilial));
        }
        Identity<UsuarioEntity> id_Usuario;
        if (idUsuario == 0L) {
            id_Usuario = null;
        } else {
            id_Usuario = new Identity<UsuarioEntity>(Long.valueOf(idUsuario));
        }

        Identity<LimiteCreditoAggregate> idLimiteCredito = null;
        // Any exception from buscaLimiteCredito is swallowed and treated as no limit found, so the
        // method returns zeros. Exceptions from repository.get below still propagate.
        try {
            // The third argument, the segment, is always null in this overload.
            idLimiteCredito = repository.buscaLimiteCredito(id_Cliente, id_Local, null, id_Filial, id_Usuario);
        } catch (Exception e) {
            idLimiteCredito = null;
        }

        LimiteCreditoAggregate limiteCredito = null;
        if (idLimiteCredito != null) {
            limiteCredito = repository.get(idLimiteCredito);
        }

        BigDecimal limite = DecimalUtils.zero();
        BigDecimal disponivel = DecimalUtils.zero();
        BigDecimal utilizado = DecimalUtils.zero();
        if (limiteCredito != null) {
            limite = limiteCredito.getValores().getSaldoLimite();
            disponivel = limiteCredito.getSaldoDisponivel();
            // When no aggregate is loaded, this block is skipped and all three values remain zero.
            utilizado = DecimalUtils.diminuir(limite, disponivel);
        }

        LimiteCreditoDisponivelTO to = new LimiteCreditoDisponivelTO(limite, utilizado, disponivel);
        return to;
    }

    @Override
    public LimiteCreditoDisponivelTO getLimiteCreditoDisponivel(long _idCliente, long _idLocal, long _idSegmento, long _idFilial, long _idUsuario)
            throws Exception {
        LimiteCreditoAggregateRepository repository = new LimiteCreditoAggregateRepository();

        // Unlike the four-id overload, every id is wrapped as given, with no 0-to-null mapping.
        // For example, _idLocal = 0 is passed as an Identity holding 0, not as null.
        Identity<SegmentoEntity> id_Segmento = new Identity<SegmentoEntity>(Long.valueOf(_idSegmento));
        Identity<ClienteEntity> id_Cliente = new Identity<ClienteEntity>(Long.valueOf(_idCliente));
        Identity<LocalAggregate> id_Local = new Identity<LocalAggregate>(Long.valueOf(_idLocal));
        Identity<FilialEntity> id_Filial = new Identity<FilialEntity>(Long.valueOf(_idFilial));
        Identity<UsuarioEntity> id_Usuario = new Identity<UsuarioEntity>(Long.valueOf(_idUsuario));

        // The sixth argument is always null, and the current date from DateUtil.newDate() is
        // passed as the last argument.
        List<Identity<LimiteCreditoAggregate>> limiteCreditoList = repository.buscaListIdentity(id_Cliente, id_Local, id_Segmento, id_Filial, id_Usuario,
                null, DateUtil.newDate());

        BigDecimal limite = DecimalUtils.zero();
        BigDecimal disponivel = DecimalUtils.zero();
        BigDecimal utilizado = DecimalUtils.zero();
        // Each iteration overwrites the three values rather than adding to them, so the result
        // reflects the last non-null aggregate in list order. For example, a list of A then B
        // returns B's figures. A null or empty list leaves zeros.
        if (limiteCreditoList != null) {
            for (Identity<LimiteCreditoAggregate> identity : limiteCreditoList) {
                LimiteCreditoAggregate limiteCredito = repository.get(identity);
                if (limiteCredito != null) {
                    limite = limiteCredito.getValores().getSaldoLimite();
                    disponivel = limiteCredito.getSaldoDisponivel();
                    utilizado = DecimalUtils.diminuir(limite, disponivel);
                }
            }
        }

        LimiteCreditoDisponivelTO to = new LimiteCreditoDisponivelTO(limite, utilizado, disponivel);
        return to;
    }
    
    @Override
    public List<ComboTO> buscarSegmentoLista(long idUsuario) throws Exception {
        // An idUsuario of 0 returns this empty list without querying. Unlike the combo methods in
        // ConsultaLimiteCreditoFacade, the result is not passed through configureComboToList.
        List<ComboTO> retorno = new ArrayList<ComboTO>(0);
        
        if (idUsuario != 0) {
            Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);

            SegmentoQueryBuilder query = new SegmentoQueryBuilder();
            query.usuario(usuario, false);
            query.somenteAtivos();

            SegmentoEntityRepository rep = new SegmentoEntityRepository();
            retorno = rep.getComboTOList(query);
        }
        
        return retorno;
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public EventDelegatorFactory.IEventDelegator<ILimiteCreditoDisponivelFacadeListener> getEventDelegatorListener() {
        return (EventDelegatorFactory.IEventDelegator<ILimiteCreditoDisponivelFacadeListener>) listener;
    }

    @Override
    public void atualizarLimiteCredito(long idCliente, long idLocal, long idFilial, long idUsuario) throws Exception {
        // Listeners are notified only after the calculation completes. If repository.get throws,
        // the exception propagates and no notification is sent.
        listener.atualizarLimiteCredito(getLimiteCreditoDisponivel(idCliente, idLocal, idFilial, idUsuario));
    }

}
