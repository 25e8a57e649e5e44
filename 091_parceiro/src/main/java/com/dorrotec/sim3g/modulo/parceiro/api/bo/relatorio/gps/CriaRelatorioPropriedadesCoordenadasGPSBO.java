/*
 * Builds a tree of report objects from the branch list under "FILIALLIST". For each branch it asks
 * BuscaCidadeListPorFilialBO for its cities, and for each city it asks
 * BuscaParceiroListPorCidadeBO for its partners. Each partner is then wrapped with its own
 * locations, and the resulting FilialVO list is stored under "FILIALVOLIST". Both lookups share
 * one private Context field whose keys are overwritten on every call, so concurrent calls on one
 * instance would overwrite each other's entries.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade.BuscaCidadeListPorFilialBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro.BuscaParceiroListPorCidadeBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo.CidadeVO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo.FilialVO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo.LocalVO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo.ParceiroVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioPropriedadesCoordenadasGPSBO  implements ICommand {

	/**
	 * Scratch context owned by this command, separate from the caller's ctx; entries left by
	 * earlier lookups stay in it until overwritten.
	 */
	private Context contexto = new Context();
	private BuscaCidadeListPorFilialBO boCidade = new BuscaCidadeListPorFilialBO();
	private BuscaParceiroListPorCidadeBO boParceiro = new BuscaParceiroListPorCidadeBO();
	
	public void execute(Context ctx) throws Exception {		
		List filiais = (List)ctx.get("FILIALLIST");
		
		List retorno = processa( filiais );
	
		ctx.set("FILIALVOLIST", retorno);
	}
	
	
	private List processa( List filiais ) throws Exception {
		List retorno = new ArrayList(0);
		// A missing branch list yields an empty result rather than null.
		if ( filiais != null ){
			FilialVO vo = null;
			Iterator it = filiais.iterator();
			while(it.hasNext()){
				Local filial = (Local)it.next();
				vo = new FilialVO( filial );
				
				// getCidades runs first, so its CIDADELIST is read before createCidadeVO reuses
				// the shared context for the partner lookups.
				vo.setCidades( createCidadeVO( getCidades( filial ) ) );
				retorno.add( vo );
			}
		}
		return retorno;
	}

	
	/* Seta no vo os seus clientes */
	private List createParceiroVO( List parceiros ) {
		// Precondition: parceiros must not be null; each Parceiro becomes a ParceiroVO that
		// carries its own locations.
		List retorno = new ArrayList(0);
		Iterator it = parceiros.iterator();
		while(it.hasNext()){
			Parceiro parceiro = (Parceiro)it.next();
			ParceiroVO vo = new ParceiroVO( parceiro );
			vo.setLocais( createLocalVO( parceiro ) );
			retorno.add( vo );
		}
		return retorno;
	}	
	
	/* seta no vo os seus locais */
	private List createLocalVO(Parceiro parceiro) {
		// A partner whose location list is null gets an empty list; each Local is wrapped with a
		// null second argument.
		List retorno = new ArrayList(0);
		
		List locais = parceiro.getLocalList();
		if ( locais != null ){
			Local l = null;
			Iterator it = locais.iterator();
			while(it.hasNext()){
				l = (Local)it.next();
				retorno.add( new LocalVO( l, null ));
			}
		}
		
		return retorno;
	}




	/* Busca as cidades da filial */
	private List getCidades(Local filial) throws Exception {
		// The branch is put into the shared context under "FILIAL" before the lookup runs; a null
		// "CIDADELIST" result becomes an empty list.
		contexto.set("FILIAL" , filial );
		boCidade.execute( contexto );
	
		List list = (List)contexto.get("CIDADELIST");
		
		return (list == null) ? new ArrayList(0) : list;
	}
	
	
	/**
	 * Public, unlike the other helpers, and it writes "CIDADE" into the shared context, so any
	 * call also changes what later lookups on this instance see.
	 */
	public List createCidadeVO( List cidades ) throws Exception {
		List retorno = new ArrayList(0);
		
		Cidade cidade = null;
		List parceiros = null;
		CidadeVO vo = null;
		
		Iterator it = cidades.iterator();
		while(it.hasNext()){
			cidade = (Cidade)it.next();
			
			contexto.set("CIDADE", cidade );
			boParceiro.execute( contexto );
			parceiros = (List)contexto.get("PARCEIROLIST");
			
			vo = new CidadeVO( cidade );
			vo.setClientes( createParceiroVO( parceiros ) );
			
			retorno.add( vo );
		}
		
		return retorno;
	}

}
