package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPreClasParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * <b>Razão:</b> command VinculaClassificacaoParceiroListComTabelaPreco
 * Informa a lista de classificações de parceiros que podem comprar na tabela preço.<br>
 * Informar no contexto os parâmetros:<br>
 * TABELAPRECO - Tabela preco que as classificações devem ficar associadas.<br>
 * CLASSIFICACAOPARCEIROLIST - Listagem de {@link ClassificacaoParceiro} que devem comprar na tabela.
 */
public class VinculaClassificacaoParceiroListComTabelaPreco implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
    
		//Entidades
        TabelaPreco tabelaPreco = (TabelaPreco) contexto.get("TABELAPRECO");
		
		
		//DAOs
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		ITabelaPreClasParceiroDAO daoVinculo = (ITabelaPreClasParceiroDAO) DAOFactory.getDao(TabelaPreClasParceiro.class);
		
		//Verifica quais classificações já estão associados com a tabela.
		List classificacoes = (List) contexto.get("CLASSIFICACAOPARCEIROLIST");
		// Read once before any change, so links created by the first loop are never treated as
		// current by the second.
		List atuais = dao.busca(tabelaPreco);
		
		
		//Pega as novas classificações das quais devem ser associadas
		for (Iterator it = EntityListUtils.disjuncao(classificacoes, atuais).iterator(); it.hasNext();) {
            ClassificacaoParceiro cp = (ClassificacaoParceiro) it.next();
            TabelaPreClasParceiro tpcp = new TabelaPreClasParceiro();
            tpcp.setClassificacaoParceiro(cp);
            tpcp.setTabelaPreco(tabelaPreco);
            daoVinculo.persist(tpcp);
        }
		
		//Pega as classificações que devem ser desvinculadas
		for (Iterator it = EntityListUtils.disjuncao(atuais, classificacoes).iterator(); it.hasNext();) {
            ClassificacaoParceiro cp = (ClassificacaoParceiro) it.next();
            // atuais holds classificações, not links, so each link row is fetched by table and
            // classificação before removal.
            TabelaPreClasParceiro tpcp = daoVinculo.busca(tabelaPreco,cp);
            daoVinculo.remove(tpcp);
        }
		
	
    }

    

}
