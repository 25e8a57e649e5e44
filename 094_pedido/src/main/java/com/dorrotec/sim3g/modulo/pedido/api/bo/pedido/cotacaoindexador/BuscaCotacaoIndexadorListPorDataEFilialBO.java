package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.cotacaoindexador;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotacaoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

/**
 * BO para a efetivar a busca pela CotacaoIndexador cuja data entre especificada e
 * local da filial especificada. 
 *
 * <p>
 * <b>Contexto de Entrada:</b><br>
 * LOCALFILIAL, DATAINICIAL, DATAFINAL<br>
 * <b>Contexto de Saida:</b><br>
 * COTACAOINDEXADORLIST<br>
 */
public class BuscaCotacaoIndexadorListPorDataEFilialBO implements ICommand {

    /**
	 * {@inheritDoc}
	 */
    @Override
    @SuppressWarnings("unchecked")
	public void execute( Context contexto ) throws Exception {
        // Recupera dados do contexto.
        Date dataInicial = (Date)contexto.getUnsafe( "DATAINICIAL" );
        // Both dates and the filial are passed to the DAO as read. How the range bounds and a null
        // value are treated is decided by ICotacaoIndexadorDAO.busca.
        Date dataFinal = (Date)contexto.getUnsafe( "DATAFINAL" );
        Local filial = (Local)contexto.getUnsafe( "LOCALFILIAL" );
        
        // Executa busca.
        List cotacoes = 
            ((ICotacaoIndexadorDAO)DAOFactory.getDao( CotacaoIndexador.class )).busca( dataInicial, dataFinal, filial );
        // The DAO result is stored under COTACAOINDEXADORLIST without filtering or sorting here.
        contexto.set( "COTACAOINDEXADORLIST", cotacoes );
    }
}
