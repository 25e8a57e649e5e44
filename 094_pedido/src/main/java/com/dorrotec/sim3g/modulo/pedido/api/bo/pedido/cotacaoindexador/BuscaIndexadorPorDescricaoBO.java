package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.cotacaoindexador;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.Indexador;

/**
 * BO para a efetivar a busca pelo Indexador de acordo com descricao informada.
 * 
 * <p>
 * <b>Contexto de Entrada:</b><br>
 * DESCRICAO<br>
 * <b>Contexto de Saida:</b><br>
 * INDEXADOR<br>
 */
public class BuscaIndexadorPorDescricaoBO implements ICommand {

    /**
	 * {@inheritDoc}
	 */
    @Override
    @SuppressWarnings("unchecked")
	public void execute( Context contexto ) throws Exception {
        // Recupera dados do contexto.
        String descricao = (String)contexto.get( "DESCRICAO" );
        // DESCRICAO is required, because a null value throws NullPointerException here.
        // Upper-casing uses the default locale, so callers may pass the description in any case.
        descricao = descricao.toUpperCase();
        
        // Executa busca.
        contexto.set( 
       		"INDEXADOR", 
        	((IIndexadorDAO)DAOFactory.getDao( Indexador.class )).busca ( descricao ) );
    }
}
