/*
 * Gives the id of the Pedido behind a PedidoAprovacao, whether it is a PedidoAprovacaoLazy or a
 * regular instance. It ties this DAO to the PedidoAprovacao class and PedidoAprovacaoValidacao
 * through the base-class overrides. The collection-based busca forwards to the user, date and flag
 * overload with all three arguments set to null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PedidoAprovacaoValidacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data Access Object da Superclasse PedidoAprovacao - Camada DAO
 */
public class PedidoAprovacaoDAO extends PocketDAO implements IPedidoAprovacaoDAO {

    /**
     * Only delegates to the base constructor. The declared DAOException must be handled by
     * callers.
     */
    public PedidoAprovacaoDAO() throws DAOException {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return PedidoAprovacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new PedidoAprovacaoValidacao();
    }
    
    /**
     * tabelaPrecoList is ignored, so the call always behaves exactly like busca(null, null, null).
     */
    public List busca(Collection tabelaPrecoList) throws DAOException {
    	return busca(null, null, null);
    }
    
    public List busca(Usuario usuario, Date dataInicial, Byte idnEnviaClient) throws DAOException {
    	throw new UnsupportedOperationException();
    }
    
	public PedidoAprovacao buscaPorChave(String chave) throws DAOException {
		throw new UnsupportedOperationException();
	}

	public HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoPedido(List idPedidoList) throws DAOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public <T extends ASlickGridKey> List<T> getList(Long idPedido, Class<T> clazz) {
		throw new UnsupportedOperationException();
	}
	
	  @Override
	  public <T extends ASlickGridKey> List<T> getPedidoAprovacaoList(Long idPedido, Class<T> clazz) {
		  throw new UnsupportedOperationException();
	  }
	  
	  public void evict(PedidoAprovacao pedidoAprovacao) throws DAOException {
		  throw new UnsupportedOperationException();
	  }
	  
	  public List<ObservacaoAprovacao> getObservacaoAprovacaoList(Long idPedidoAprovacao) {
		  throw new UnsupportedOperationException();
	  }
	  
	  public Map<String, List<Long>> getTipoAprovacaoList(List<Long> ids) {
		  throw new UnsupportedOperationException();
	  }
	  
	  @SuppressWarnings("unchecked")
	  public long getIdPedido(PedidoAprovacao pedidoAprovacao) {
	    long idPedido = 0L;
	    
	    if (pedidoAprovacao != null) {
	      // A PedidoAprovacaoLazy carries the Pedido id itself, so the id is read without calling
	      // getPedido().
	      if (pedidoAprovacao instanceof PedidoAprovacaoLazy)
	        idPedido = ((PedidoAprovacaoLazy)pedidoAprovacao).getIdPedido();
	      else {
	        Pedido pedido = pedidoAprovacao.getPedido();
	        // For example, an approval whose getPedido() returns a Pedido with PK 42 yields 42. If
	        // getPedido() is null, idPedido stays 0L.
	        if (pedido != null)
	          idPedido = pedido.getPK();
	      }
	    }
	    
	    return idPedido;
	  }
}
