/*
 * Loads the order's user, client local and sales branch by primary key, and runs two
 * LocalCondicaoPagamento queries: one filtered by local and branch, one by user. It merges the two
 * lists with EntityListUtils.uniao. Each merged link whose condition has idnAtivo equal to 1
 * becomes a ComboTO. The branch is read through the Local DAO, so it reaches the query as a Local
 * record. The loop adds entries in merged-list order and does not check condition ids.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalCondicaoPagamentoConsulta;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta Strategy pesquisa as condições de pagamento ativas de acordo com o local utilizando a filial, 
 * ou considerando o Usuario diretamente.
 */
public class BuscaCondicaoPagamentoListPorLocalEFilialOuUsuarioEAtivosStrategy
    implements IBuscaCondicaoPagamentoListParaPedidoStrategy {
    
    @Override
    public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ICondicaoPagamentoDAO dao) throws RepositoryException {
        try {
            
            // Usuario
            Identity<UsuarioEntity> idUsuario = pedidoAggr.getIdentificacao().getUsuario();
            Usuario usuario = (Usuario) DAOFactory.getDao( Usuario.class ).findByPk( idUsuario.longValue() );
            // Local
            Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao().getClienteVO().getLocal();
            Local local = (Local) DAOFactory.getDao(Local.class).findByPk(idLocal.longValue());
            // Filial
            Identity<FilialEntity> idFilial = pedidoAggr.getIdentificacao().getFilialVenda();
            // One DAO instance serves both helper queries; each helper builds its own query object
            // through criaConsulta, so the filters of one search never reach the other.
            ILocalCondicaoPagamentoDAO daoLCP = (ILocalCondicaoPagamentoDAO)DAOFactory.getDao( LocalCondicaoPagamento.class );
            
            // The sales branch id is looked up in the Local table, which is why filial is typed as
            // Local.
            Local filial = (Local)DAOFactory.getDao(Local.class).findByPk( idFilial.longValue() );
            
            List<LocalCondicaoPagamento> condicoesPorLocal = getLocalCondicaoPagamentoPorLocal( local, filial, daoLCP );
            List<LocalCondicaoPagamento> condicoesPorUsuario = getLocalCondicaoPagamentoPorUsuario( usuario, daoLCP);
            
            // Any link the merge keeps twice, or two links to the same condition, produce repeated
            // combo entries, because the loop below adds without checking ids.
            List<LocalCondicaoPagamento> condicoes = EntityListUtils.<LocalCondicaoPagamento>uniao(condicoesPorLocal, condicoesPorUsuario);
            
            List<ComboTO> retorno =  new ArrayList<ComboTO>(0);
            for (LocalCondicaoPagamento pagamento : condicoes) {
                CondicaoPagamento cp = pagamento.getCondicaoPagamento();
                // Only the value 1 counts as active; a condition with idnAtivo 0, for example, is
                // left out even though it is linked.
                if(cp.getIdnAtivo() == 1){
                    retorno.add( new ComboTO(String.valueOf(cp.getPK()), cp.getDescricao() ));
                }
                
            }
            
            return retorno;
            
        } catch (DAOException e) {
            // Failures in any of the lookups or either query are reported as RepositoryException.
            throw new RepositoryException(e);
        }
    }

    /**
     * Busca a lista de condicoes localCondicaoPagamentos baseados na entidade Usuario informada.
     * @param usuario
     * @param daoLCP
     * @return
     * @throws DAOException
     */
    private List<LocalCondicaoPagamento> getLocalCondicaoPagamentoPorUsuario( Usuario usuario,
        ILocalCondicaoPagamentoDAO daoLCP ) throws DAOException {
        
        // A fresh query filtered only by the user, so its result does not depend on the order's
        // local or branch.
        ILocalCondicaoPagamentoConsulta consulta = (ILocalCondicaoPagamentoConsulta) daoLCP.criaConsulta();
        consulta.usuario(usuario);
        return consulta.list();
    }

    /**
     * Busca Local Condicao pagamento baseado na consulta sendo passado o local e a
     * filial
     * @param local
     * @param filial
     * @param daoLCP
     * @return
     * @throws DAOException
     */
    private List<LocalCondicaoPagamento> getLocalCondicaoPagamentoPorLocal( Local local, Local filial,
        ILocalCondicaoPagamentoDAO daoLCP ) throws DAOException {
    	
        // Both the local and the branch filter are set on the same query object before list()
        // runs, so they apply to one search.
        ILocalCondicaoPagamentoConsulta consulta = (ILocalCondicaoPagamentoConsulta)daoLCP.criaConsulta();
        consulta.local(local);
        consulta.filial(filial);
        return consulta.list();
        
    }
}
