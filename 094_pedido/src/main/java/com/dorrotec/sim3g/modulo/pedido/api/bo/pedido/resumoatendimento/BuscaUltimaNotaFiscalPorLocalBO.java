/*
 * Finds, for one Local, the invoice with the latest emission date among those the NotaFiscal query
 * returns, and puts it in the context. execute reads LOCAL, calls the static busca and stores the
 * result under NOTAFISCAL. busca does all the work and can also be called directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.resumoatendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.dao.api.consulta.INotaFiscalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * <b>Raz√£o:</b> command BuscaUltimaNotaFiscalPorLocalBO
 * Busca a ultima nota fiscal de um local
 */
public class BuscaUltimaNotaFiscalPorLocalBO implements ICommand
{
    public BuscaUltimaNotaFiscalPorLocalBO()
    {
    }


    public void execute( Context contexto ) throws Exception
    {
    	contexto.set("NOTAFISCAL", BuscaUltimaNotaFiscalPorLocalBO.busca((Local) contexto.get("LOCAL")));
    }

    /**
     * Builds a NotaFiscal query filtered by local and scans the full result. It returns null for
     * an empty result, otherwise the invoice with the greatest dataEmissao.
     */
    public static NotaFiscal busca(Local local) throws Exception {
        INotaFiscalDAO dao = (INotaFiscalDAO) DAOFactory.getDao(NotaFiscal.class);
        INotaFiscalConsulta consulta = (INotaFiscalConsulta) dao.criaConsulta();
    	consulta.local(local);

        List notaFiscalList = consulta.list();
        NotaFiscal ultima = null;
        Date data = null;
        
        // Seeding from the first element is what makes data non-null before the loop reads it.
        // When the list is empty the loop never runs.
        if(notaFiscalList.size() > 0 ){
        	ultima = (NotaFiscal)notaFiscalList.get(0);
        	data = ultima.getDataEmissao();
        }
        
        for (Iterator it = notaFiscalList.iterator(); it.hasNext();) {
            NotaFiscal p = (NotaFiscal) it.next();
        	// The strict before keeps the earlier-listed invoice on ties. For dates 5, 9, 9 the
        	// first 9 wins. The first element is also compared with itself, which changes nothing.
        	if(data.before(p.getDataEmissao())){
        		ultima = p;
            	data = p.getDataEmissao();
        	}
        }

    	return ultima;
	}

    
}
