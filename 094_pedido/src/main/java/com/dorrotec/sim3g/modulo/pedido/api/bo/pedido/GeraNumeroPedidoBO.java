/*
 * Issues the next order number for the user in the USUARIO context entry, taking it from that
 * user's number range and skipping numbers held by stored orders not of ERP origin. The user's
 * WSPedidoId keeps the last issued number. Its WSPedidoSequence keeps the current range, from
 * nextBegin to nextEnd, plus an optional extra range, which is promoted and cleared when the
 * current one runs out. Nothing is persisted here: the results go into the context as WSPEDIDOID,
 * NUMEROPEDIDO and, after a range switch, WSPEDIDOSEQUENCE, which GravaPedidoBO persists.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.util.api.logging.Log;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class GeraNumeroPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Usuario usuario = ((Usuario) contexto.get("USUARIO"));
        IWSPedidoIdDAO wsPedidoIdDAO = (IWSPedidoIdDAO) DAOFactory
                .getDao(WSPedidoId.class);
        IPedidoDAO pedidoDAO = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

        List result = wsPedidoIdDAO.busca(usuario, null);
        // Only the first match is used, and an empty result makes get(0) throw.
        WSPedidoId wsPedidoId = (WSPedidoId) result.get(0);
        WSPedidoSequence wsPedidoSequence = wsPedidoId.getWsPedidoSequence();
        boolean duplicou;
        List listPedidoDuplicado;

        // A nextId of 0 means nothing was issued yet; with nextBegin 1000, the increment below
        // then yields 1001 as the first number.
        if (wsPedidoId.getNextId() == 0L) {
        	wsPedidoId.setNextId(wsPedidoSequence.getNextBegin());
        }
        
        Logger logger = Log.getLogger(this.getClass());
        
        do {
        	duplicou = false;
	        long eltaProximoId = wsPedidoId.getNextId() + 1;
	        // Example: with the range 1000 to 1999, a nextId of 1999 gives 2000, which is past the
	        // end, so the extra range is needed; a nextId of 1500 just becomes 1501.
	        if (eltaProximoId > wsPedidoSequence.getNextEnd()) {
	            long eltaExtraBegin = wsPedidoSequence.getExtraBegin();
	            long eltaExtraEnd = wsPedidoSequence.getExtraEnd();
	            // Extra bounds of 0 mean no extra range is left, so the range is exhausted.
	            if (eltaExtraBegin != 0L
	                    && eltaExtraEnd != 0L) {
	                // A nextId already past nextEnd means the id moved on while the sequence was
	                // not stored; the helper logs both and throws.
	                if(wsPedidoId.getNextId() > wsPedidoSequence.getNextEnd()){
	                	logErroNaoGravaWsPedidoSequence(wsPedidoId, wsPedidoSequence, logger);
	                }
	                // The extra range starts at extraBegin itself, not one past it. Zeroing the
	                // extras lets this switch happen only once per extra range.
	                wsPedidoId.setNextId(wsPedidoSequence.getExtraBegin());
	                wsPedidoSequence.setNextBegin(wsPedidoSequence.getExtraBegin());
	                wsPedidoSequence.setNextEnd(wsPedidoSequence.getExtraEnd());
	                wsPedidoSequence.setExtraBegin(0L);
	                wsPedidoSequence.setExtraEnd(0L);
	                contexto.set("WSPEDIDOSEQUENCE", wsPedidoSequence);
	            } else {
	                throw new BusinessObjectException("exception.dao.terminoufaixanumeropedido");
	            }
	        } else {
	            wsPedidoId.setNextId(wsPedidoId.getNextId() + 1);
	        }
	        
	        // A number used by an order of any origin but ERP forces another pass with the next
	        // number.
	        listPedidoDuplicado = pedidoDAO.buscaPorNumero(String.valueOf(wsPedidoId.getNextId()));
	        if(listPedidoDuplicado.size() > 0){
		        for (Iterator it = listPedidoDuplicado.iterator(); it.hasNext();) {
					Pedido pedidoDuplicado = (Pedido)it.next();
					if(!"ERP".equals(pedidoDuplicado.getSglOrigemPedido())){
						duplicou = true;
						break;
					}
				}
	        }
	        
	        if(duplicou){
	        	logger.error("Tentou gerar número de pedido duplicado: " + wsPedidoId.getNextId() 
	        			+ ".\nWSPedidoId.pk=" + wsPedidoId.getPK()
	        			+ ", WSPedidoId.nextId=" + wsPedidoId.getNextId()
	        			+ "\nWSPedidoSequence.pk=" + wsPedidoSequence.getPK()
	        			+ "\nWSPedidoSequence.nextBegin=" + wsPedidoSequence.getNextBegin()
	        			+ ", WSPedidoSequence.nextEnd=" + wsPedidoSequence.getNextEnd()
	        			+ "\nWSPedidoSequence.extraBegin=" + wsPedidoSequence.getExtraBegin()
	        			+ ", WSPedidoSequence.extraEnd=" + wsPedidoSequence.getExtraEnd()
	        			+ "\nPedido.pk=" + ((Pedido)listPedidoDuplicado.get(0)).getPK());
	        }
	        
        } while(duplicou);
        
        contexto.set("WSPEDIDOID", wsPedidoId);
        contexto.set("NUMEROPEDIDO", String.valueOf(wsPedidoId
                .getNextId()));
    }

    private void logErroNaoGravaWsPedidoSequence(WSPedidoId wsPedidoId, WSPedidoSequence wsPedidoSequence, Logger logger) throws BusinessObjectException {
    	StringBuffer sb = new StringBuffer();
    	sb.append("Não está gravando WSPEDIDOSEQUENCE, verifique se o BO de gravação de pedido está gravando esta entidade e se ");
    	sb.append("os controllers de Pedido e de PedidoProduto estão passando ela corretamente!\n");
    	
		sb.append(wsPedidoId.getNextId());
		sb.append(".\nWSPedidoId.pk=");
		sb.append(wsPedidoId.getPK());
		sb.append(", WSPedidoId.nextId=");
		sb.append(wsPedidoId.getNextId());
		sb.append("\nWSPedidoSequence.pk=");
		sb.append(wsPedidoSequence.getPK());
		sb.append("\nWSPedidoSequence.nextBegin=");
		sb.append(wsPedidoSequence.getNextBegin());
		sb.append(", WSPedidoSequence.nextEnd=");
		sb.append(wsPedidoSequence.getNextEnd());
		sb.append("\nWSPedidoSequence.extraBegin=");
		sb.append(wsPedidoSequence.getExtraBegin());
		sb.append(", WSPedidoSequence.extraEnd=");
		sb.append(wsPedidoSequence.getExtraEnd());
		sb.append("\n");
		
		logger.error(sb.toString());
		
		throw new BusinessObjectException("exception.pedido.naogravougeracaonumeropedido");
	}
}
