/*
 * Saves a complete order from the PEDIDO context entry together with its dependent records. It
 * rejects an order without products and stamps the update date. It then persists the number-range
 * state left by number generation, the order itself and its attached records, and persists the
 * order again at the end. The WAgrPedido and WAliPedido records copy the order's key, so they are
 * written after the first order persist.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmptyValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GravaPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        List errors = new ArrayList();
        
        // A failure of either validator on the product list becomes one ValidationError on the
        // pedidoProdutoList field, which is thrown below as a ValidationException.
        try{
        	List pedidoProdutoList= pedido.getPedidoProdutoList();
        	new NotNullValidator().isValid(pedidoProdutoList);
        	new NotListEmptyValidator().isValid(pedidoProdutoList);
        }catch(FieldValidationException f){
        	errors.add(new ValidationError(pedido, "pedidoProdutoList", f.getMessage(), pedido.getPedidoProdutoList()));
        }

        if(errors.size() > 0 ) {
        	throw new ValidationException("validation.exception", (ValidationError[])errors.toArray(new ValidationError[0]));
        }

        pedido.setDataAtualizacao(DateUtil.newDate());

        // These entries come from number generation, which sets WSPEDIDOSEQUENCE only when the
        // range switched; each entry is persisted only when it is not null.
        WSPedidoId wsPedidoId = (WSPedidoId) contexto.getUnsafe("WSPEDIDOID");
        WSPedidoSequence wsPedidoSequence = (WSPedidoSequence) contexto.getUnsafe("WSPEDIDOSEQUENCE");

        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
        IWSPedidoIdDAO wsPedidoIdDAO = (IWSPedidoIdDAO) DAOFactory
                .getDao(WSPedidoId.class);
        IWSPedidoSequenceDAO wsPedidoSequenceDAO = (IWSPedidoSequenceDAO) DAOFactory
                .getDao(WSPedidoSequence.class);
        if (wsPedidoId != null) {
            wsPedidoIdDAO.persist(wsPedidoId);
        }

        if (wsPedidoSequence != null) {
            wsPedidoSequenceDAO.persist(wsPedidoSequence);
        }

        // The records below copy the order's key, so the order is persisted before them.
        dao.persist(pedido);

        if(pedido.getAtendimento() != null) {
            contexto.set(pedido.getAtendimento());
            new GravaEntidadeBO(Atendimento.class).execute(contexto);
        }

        if(pedido.getWAgrPedido() != null) {
            WAgrPedido wagr = pedido.getWAgrPedido();
            // This record shares the order's primary key.
            wagr.setPK(pedido.getPK());
            DAOFactory.getDao(WAgrPedido.class).persist(wagr);
        }

        if(pedido.getWAliPedido() != null) {
            WAliPedido wali = pedido.getWAliPedido();
            wali.setPK(pedido.getPK());
            DAOFactory.getDao(WAliPedido.class).persist(wali);
        }

        // Saves only the approvals with key 0.
        new GravaPedidoAutorizacaoBO().execute(contexto);

        if(pedido.getWAliPedido() != null) {
            GravaEntidadeBO.gravar(pedido.getWAliPedido());
        }

        // Only the first operation in the list is saved here.
        if(pedido.getPedidoOperacaoList() != null && pedido.getPedidoOperacaoList().size() > 0) {
            contexto.set("PEDIDOOPERACAO", pedido.getPedidoOperacaoList().get(0));
            new GravaEntidadeBO(PedidoOperacao.class).execute(contexto);
        }
        
        new GravaPedidoTipoEnvioBO().execute(contexto);

        // Each delivery is saved through the static helper; a null list is skipped.
        if(pedido.getPedidoEntregaList() != null) {
            Iterator iterator = pedido.getPedidoEntregaList().iterator();
            for(;iterator.hasNext();) {
                GravaEntidadeBO.gravar((PedidoEntrega)iterator.next());
            }
        }
        
        // The order is persisted again after its dependent records, so its final state is stored.
        dao.persist(pedido);
    }
}
