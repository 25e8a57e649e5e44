/*
 * Groups the stock records in "ESTOQUELIST" by their branch location and stores the groups as
 * EstoqueProdutoBean objects under "ESTOQUELOCALLIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.field.EstoqueProdutoBean;
import com.dorrotec.sim3g.entity.api.model.Estoque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Agrupa em uma lista pelo ID do Local
 *
 */
public class AgrupaEstoqueListPorLocalBO implements ICommand {

	public void execute( Context contexto ) throws Exception {
		
		List estoques = (List)contexto.get( "ESTOQUELIST" );
		List saida = new ArrayList();
		// Groups keep the order in which each location first appears in the input.
		for ( Iterator it = estoques.iterator(); it.hasNext(); ) {
			
			Estoque e = ((Estoque)it.next());
			
			addItem( saida, e );
		}
		
		contexto.set( "ESTOQUELOCALLIST", saida );
	}
	
	
	
	
	/**
	 * Does a linear search over the groups built so far, so each record costs one pass over the
	 * existing groups.
	 */
	public void addItem( List itens, Estoque e ) {
		boolean contem = false;
		for ( Iterator iterator = itens.iterator(); iterator.hasNext(); ) {
			EstoqueProdutoBean ep = (EstoqueProdutoBean)iterator.next();
			
			// Matches on the primary key of the bean's location against the record's branch
			// location. Example: records at locations A, B, A give two beans, A holding two
			// records.
			if( ep.getLocal().getPK() == e.getLocalFilial().getPK() ) {
				ep.addEstoque( e );
				contem = true;
				break;
			}
		}
		
		// A record with no matching group opens a new one, seeded with its own location.
		if( ! contem ) {
			EstoqueProdutoBean ep = new EstoqueProdutoBean( e.getLocalFilial() );
			ep.addEstoque( e );
			itens.add( ep );
		}
	}

}
