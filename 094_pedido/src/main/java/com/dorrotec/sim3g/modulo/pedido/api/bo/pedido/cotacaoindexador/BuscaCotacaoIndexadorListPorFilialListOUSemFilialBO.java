package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.cotacaoindexador;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotacaoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

import java.util.List;

/**
 * BO para a efetivar a busca pela CotacaoIndexador que atinja as filiais informadas na lista
 * ou cuja filial é nula. 
 *
 * <p>
 * <b>Contexto de Entrada:</b><br>
 * FILIALLIST<br>
 * <b>Contexto de Saida:</b><br>
 * COTACAOINDEXADORLIST<br>
 */
public class BuscaCotacaoIndexadorListPorFilialListOUSemFilialBO implements ICommand {

    /**
	 * {@inheritDoc}
	 */
    @Override
    @SuppressWarnings("unchecked")
	public void execute( Context contexto ) throws Exception {
        // Recupera dados do contexto.
        List filialList = (List)contexto.get( "FILIALLIST" );
        
        // Executa busca.
        List cotacoes = 
            ((ICotacaoIndexadorDAO)DAOFactory.getDao( CotacaoIndexador.class )).
            	buscaAceitandoNull( filialList );
        // buscaAceitandoNull is used instead of busca so that, per the class description, quotes
        // without a filial are returned along with those of the listed filiais.
        contexto.set( "COTACAOINDEXADORLIST", cotacoes );
    }
}
