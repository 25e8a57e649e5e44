/*
 * Maps DescontoAprovacao entities for the serialization layer. Besides reporting the entity class
 * and a validator, its working logic is getIdDesconto. That method reads the linked discount id in
 * one of two ways. For a DescontoAprovacaoLazy it uses the lazy type's own getter. Otherwise it
 * goes through the Desconto object returned by getDesconto.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDescontoAprovacaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.DescontoAprovacaoValidacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DescontoAprovacaoDAO extends PocketDAO implements IDescontoAprovacaoDAO {

	public DescontoAprovacaoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
		return DescontoAprovacao.class;
	}

	public EntityValidator getValidador() {
		return new DescontoAprovacaoValidacao();
	}

	public List busca(Collection listaDesconto) throws DAOException {
		return this.busca(null, null, null);
	}

	public List busca(Usuario usuarioAprovacao, Date vencimento,
			Byte aguardandoAprovacao) throws DAOException {
		throw new UnsupportedOperationException();
	}

	public DescontoAprovacao buscaPorChave(String chave) throws DAOException {
		throw new UnsupportedOperationException();
	}

	public HashMap<Long, List<String>> getSglTipoSituacaoAprovacaoDesconto(
			List idDescontoList) throws DAOException {
		throw new UnsupportedOperationException();
	}

	public <T extends ASlickGridKey> List<T> getList(Long idDesconto, Class<T> to) {
		throw new UnsupportedOperationException();
	}

	public <T extends ASlickGridKey> List<T> getPedidoAprovacaoList(Long idDesconto, Class<T> clazz) {
        throw new UnsupportedOperationException();
    }
	public void evict(PedidoAprovacao entidade) throws DAOException {
		throw new UnsupportedOperationException();
	}

	public List<ObservacaoAprovacao> getObservacaoAprovacaoList( Long idPedidoAprovacao) {
		throw new UnsupportedOperationException();
	}



	public Map<String , List<Long>> getTipoAprovacaoList(List<Long> idResponsaveisAporvadores) {
		throw new UnsupportedOperationException();
	}

    /**
     * @see IDescontoAprovacaoDAO#getIdDesconto(DescontoAprovacao)
     */
    public long getIdDesconto(DescontoAprovacao descontoAprovacao) {
        // 0L is the result whenever the approval is null or has no Desconto attached.
        long idDesconto = 0L;
        if (descontoAprovacao != null) {
            // The lazy type is checked first, so its own getIdDesconto supplies the id without
            // calling getDesconto.
            if (descontoAprovacao instanceof DescontoAprovacaoLazy) {
                idDesconto = ((DescontoAprovacaoLazy)descontoAprovacao).getIdDesconto();
            } else {
                // For a non-lazy approval, the id comes from the associated Desconto. A null
                // association leaves the 0L default in place.
                Desconto desconto = descontoAprovacao.getDesconto();

                if (desconto !=null) {
                    idDesconto = desconto.getPK();
                }
            }
        }
        return idDesconto;

    }
}
