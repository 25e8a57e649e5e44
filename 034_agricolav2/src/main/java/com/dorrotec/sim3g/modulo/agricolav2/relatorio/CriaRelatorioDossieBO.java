/*
 * Builds the data for a dossier report from a shared Context. For one partner it loads the company
 * name and the service records once. Then, for each season, it runs a project lookup on the same
 * context and turns the projects, their production and their areas into transfer objects. Each
 * season yields one DossieTO, and the talhão sub-lists are sorted by description or by date as the
 * context asks. Static helpers pick the latest planned and obtained productivity or production of
 * an area.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.bo.BuscaAtendimentoListPorLocalListEParceiroEVigenciaBO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.IBuscaNomeEmpresaService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 
 * Classe que obtém os dados para gerar o relatorio.
 * 
 */
public class CriaRelatorioDossieBO implements ICommand
{
	@Override
	public void execute(Context contexto) throws Exception
	{
		// PARCEIRO, SAFRALIST, USUARIO and TIPOORDENACAO are read from the context. The two lookup
		// commands run on the same context, and their results are read back from ATENDIMENTOLIST
		// and PROJETOAGRICOLALIST.
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		List<Safra> safras = (List<Safra>) contexto.get("SAFRALIST");

		DossieTO dossieTO;
		List<DossieTO> dossies = new ArrayList<DossieTO>();
		
		//-- Busca o nome da empresa
		IBuscaNomeEmpresaService buscaNomeEmpresaService = 
			ServiceManager.get(IBuscaNomeEmpresaService.class );
		// The company name comes from the USUARIO in the context and is copied to every dossier.
		String nomeEmpresa = buscaNomeEmpresaService.getNomeEmpresa( (Usuario) contexto.get("USUARIO") );

		//-- Obtem a lista de Atendimentos
		BuscaAtendimentoListPorLocalListEParceiroEVigenciaBO bo =
			new BuscaAtendimentoListPorLocalListEParceiroEVigenciaBO();
		// The service lookup runs once, before the season loop, so every dossier is built from the
		// same records.
		bo.execute( contexto );

		List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
		List<DossieAtendimentosTO> atendimentosTO = new ArrayList<DossieAtendimentosTO>();
		for (Atendimento atendimento : atendimentos)
		{
			atendimentosTO.add(DossieAtendimentosTO.createFrom(atendimento));
		}
		
		//-- Obtem os projetos agricolas do cliente
		List<ProjetoAgricola> projetos = new ArrayList<ProjetoAgricola>();

		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
		if (projetoAgricola != null)
			projetos.add(projetoAgricola);
		
		for (Safra safra : safras)
		{	
			//-- Dados do Cliente
			contexto.set("SAFRA", safra);
			dossieTO = DossieTO.createFrom(parceiro, safra);
			dossieTO.setNomeEmpresa( nomeEmpresa );
			
			//-- Prepara lista TO		
			BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO bo2 =
				new BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO();
			
			bo2.execute( contexto );
			
			// This is read after bo2 runs, so each iteration gets whatever the lookup left under
			// PROJETOAGRICOLALIST for the current season.
			List<ProjetoAgricola> projetos1 = (List<ProjetoAgricola>) contexto.get( "PROJETOAGRICOLALIST" );

			List<DossieResumoAgricolaTO> resumos = new ArrayList<DossieResumoAgricolaTO>();
			List<DossieProducaoTO> producoes = new ArrayList<DossieProducaoTO>();
			List<DossieTalhaoTO> talhoes = new ArrayList<DossieTalhaoTO>();
			
			// Each project adds one summary entry and one production entry, in project order
			// before sorting.
			for ( ProjetoAgricola projeto : projetos1 )
			{
				resumos.add( DossieResumoAgricolaTO.createFrom (projeto) );
				producoes.add( DossieProducaoTO.createFrom (projeto) );
				List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
				// Every area of every project becomes one talhão entry, so the talhão list spans
				// all projects of the season.
				for ( ProjetoAgricolaArea area : areas )
				{
					talhoes.add( DossieTalhaoTO.createFrom( area) );				
				}
			}

			// These sorts use each TO's natural ordering. The same service list object is passed
			// to every dossier and is re-sorted on each pass.
			Collections.sort( atendimentosTO );
			Collections.sort( resumos );
			Collections.sort( producoes );
			Collections.sort( talhoes );

			dossieTO.setAtendimentosList(atendimentosTO);
			dossieTO.setResumosList(resumos);
			dossieTO.setProducoesList(producoes);
			dossieTO.setTalhoesList(talhoes);
			
						
			
			Integer tipoOrdenacao = (Integer) contexto.get( "TIPOORDENACAO" );
			// A value of 0 sorts the talhão sub-lists by description and 1 sorts them by date; any
			// other value leaves them as built. The value is unboxed, so TIPOORDENACAO must be
			// present as an Integer.
			if ( tipoOrdenacao == 0 ) // Por Descricao
				sortPorDescricao (talhoes);
			else if ( tipoOrdenacao == 1 ) // Por Data
				sortPorData (talhoes);
			
			dossies.add( dossieTO );

			contexto.remove( "SAFRA" );
		}
		// The dossiers are published under DOSSIES, one per season, in SAFRALIST order.
		contexto.set( "DOSSIES", dossies);
	}
	
	
	/**
	 * Sorts the four sub-lists of each talhão with ComparaDescricao. The keys are the occurrence
	 * name, the product description for recommendations and applications, and the service type for
	 * services.
	 */
	private void sortPorDescricao (List<DossieTalhaoTO> talhoes)
	{		
		for ( DossieTalhaoTO talhao : talhoes )
		{			
			Collections.sort( talhao.getOcorrenciasList (), 
					new ComparaDescricao( new IRetornaString()
					{
						public String getString (Object objeto)
						{
							DossieOcorrenciasIdentificadasTO ocorrencia = (DossieOcorrenciasIdentificadasTO) objeto;
							return ocorrencia.getOcorrencia ();
						}
					}
					) );
			
			Collections.sort( talhao.getRecomendacaoList (), 
					new ComparaDescricao( new IRetornaString()
					{
						public String getString (Object objeto)
						{
							DossieProdutosRecomendadosTO recomendacao = (DossieProdutosRecomendadosTO) objeto;
							return recomendacao.getDescricaoProduto ();
						}
					}
					) );
			
			Collections.sort( talhao.getAplicacaoList (), 
					new ComparaDescricao( new IRetornaString()
					{
						public String getString (Object objeto)
						{
							DossieProdutosAplicadosTO aplicacao = (DossieProdutosAplicadosTO) objeto;
							return aplicacao.getDescricaoProduto ();
						}
					}
					) );
			
			Collections.sort( talhao.getServicoList (), 
					new ComparaDescricao( new IRetornaString()
					{
						public String getString (Object objeto)
						{
							DossieServicosRealizadosTO servico = (DossieServicosRealizadosTO) objeto;
							return servico.getTipoDeServico ();
						}
					}
					));
		}
	}
	
	/**
	 * Sorts the same four sub-lists as sortPorDescricao, but through ComparaDatas, keyed on a date
	 * parsed from each entry's dd/MM/yyyy string.
	 */
	private void sortPorData (List<DossieTalhaoTO> talhoes)
	{
		for ( DossieTalhaoTO talhao : talhoes )
		{	
			Collections.sort( talhao.getOcorrenciasList (), 
					new ComparaDatas( new IRetornaDate()
					{
						public Date getDate( Object objeto )
						{							
							DossieOcorrenciasIdentificadasTO ocorrencia = (DossieOcorrenciasIdentificadasTO) objeto;
							// A new formatter is created on every key extraction, so no formatter
							// is shared between comparisons.
							SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" ); 
							Date d = null;
							
							try 
							{
								d = sdf.parse( ocorrencia.getData() );
							}
							catch( ParseException e )
							{
								e.printStackTrace();
							}
							
							// A string that does not parse prints the stack trace and yields a
							// null date. How a null date is ordered is decided by ComparaDatas.
							return d;
						}
					}
					) );
			
			Collections.sort( talhao.getRecomendacaoList (), 
					new ComparaDatas( new IRetornaDate()
					{
						@Override
						public Date getDate( Object objeto )
						{
							DossieProdutosRecomendadosTO recomendado = (DossieProdutosRecomendadosTO) objeto;
							SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
							Date d = null;
							
							try 
							{
								d = sdf.parse( recomendado.getData() );
							}
							catch( ParseException e )
							{
								e.printStackTrace();
							}
							
							return d;
						}
					}
					) );
			
			Collections.sort( talhao.getAplicacaoList (), 
					new ComparaDatas( new IRetornaDate()
					{
						@Override
						public Date getDate( Object objeto )
						{
							DossieProdutosAplicadosTO aplicado = (DossieProdutosAplicadosTO) objeto;
							SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
							Date d = null;
							
							try 
							{
								d = sdf.parse( aplicado.getData() );
							}
							catch( ParseException e )
							{
								e.printStackTrace();
							}
							
							return d;
						}
					}
					) );
			
			Collections.sort( talhao.getServicoList (), 
					new ComparaDatas( new IRetornaDate()
					{
						@Override
						public Date getDate( Object objeto )
						{
							DossieServicosRealizadosTO realizado = (DossieServicosRealizadosTO) objeto;
							SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
							Date d = null;
							
							try 
							{
								d = sdf.parse( realizado.getData() );
							}
							catch( ParseException e )
							{
								e.printStackTrace();
							}
							
							return d;
						}
					}
					) );
		}
	}
		
	/**
	 * Retorna um array de 2 posicoes onde:
	 * 	armazenada = a ultima produtividade previsto armazenada, @link {ProjetoAgrAreaProducao}
	 *  obtida = a ultima produtividade obtida armazenada, @link {ProjetoAgrAreaProducao}
	 * @param area
	 * @return [previstaUltimo, obtidaUltimo]
	 */
	public static BigDecimal[] produtividadeArea (ProjetoAgricolaArea area)
	{
		// Both values start at zero and stay zero when no record of that kind has a non-null
		// productivity.
		boolean previstoEncontrado = false, obtidoEncontrado = false;
		BigDecimal ultimaProdutividadeObtida, ultimaProdutividadePrevista;
		
		List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList(); 
		
		ultimaProdutividadePrevista = DecimalUtils.zero();
		ultimaProdutividadeObtida = DecimalUtils.zero();
		
		//-- obtem o ultimo obtido e o ultimo previsto armazenados
		
		// Ordena por data descrescente
		Collections.sort( producoes, new Comparator<ProjetoAgrAreaProducao>()
				{
					@Override
					public int compare( ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2 )
					{
						// Swapping the arguments sorts the list newest first, in place. The loop
						// below therefore meets the latest record of each kind first.
						return DateUtil.compareTo( o2.getData(), o1.getData() );
					}
				} );
		
		for ( ProjetoAgrAreaProducao producao : producoes )
		{	
			// The first planned record with a value sets the planned figure, and the first other
			// record with a value sets the obtained figure; records holding null are skipped. For
			// example, with records newest first of planned null, obtained 3.2 and planned 2.8,
			// the result is 2.8 and 3.2 before rounding by DecimalUtils.arrendonda. The loop stops
			// once both figures are found.
			if ( ( ! previstoEncontrado ) && ( isPrevisto( producao ) ) )
			{
				BigDecimal valor = producao.getProdutividade();
				if ( valor != null )
				{
					ultimaProdutividadePrevista = 
						DecimalUtils.arrendonda( valor );
					previstoEncontrado = true;
				}
			}
			else if ( ( ! obtidoEncontrado ) && ( ! isPrevisto( producao ) ) )
			{
				BigDecimal valor = producao.getProdutividade();
				if ( valor != null )
				{
					ultimaProdutividadeObtida = 
						DecimalUtils.arrendonda( valor );
					obtidoEncontrado = true;
				}
			}
			if ( previstoEncontrado && obtidoEncontrado )
				break;
		}
		// Index 0 holds the planned value and index 1 holds the obtained value.
		return new BigDecimal[] {ultimaProdutividadePrevista, ultimaProdutividadeObtida};
	}


	/**
	 * Retorna um array de 2 posicoes onde:
	 * 	armazenada = a ultima producao previsto armazenada, @link {ProjetoAgrAreaProducao}
	 *  obtida = a ultima producao obtida armazenada, @link {ProjetoAgrAreaProducao}
	 * @param area
	 * @return [previstaUltimo, obtidaUltimo]
	 */
	public static BigDecimal[] producaoArea (ProjetoAgricolaArea area)
	{
		// Uses the same selection as produtividadeArea, applied to the production amount instead
		// of productivity. It also sorts the area's list newest first, in place.
		boolean previstoEncontrado = false, obtidoEncontrado = false;
		BigDecimal producaoObtida, producaoPrevista;
		
		List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList(); 
		
		producaoPrevista = DecimalUtils.zero();
		producaoObtida = DecimalUtils.zero();
		
		//-- obtem o ultimo obtido e o ultimo previsto armazenados
		
		// Ordena por data descrescente
		Collections.sort( producoes, new Comparator<ProjetoAgrAreaProducao>()
				{
					@Override
					public int compare( ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2 )
					{
						return DateUtil.compareTo( o2.getData(), o1.getData() );
					}
				} );
		
		for ( ProjetoAgrAreaProducao producao : producoes )
		{	
			if ( ( ! previstoEncontrado ) && ( isPrevisto( producao ) ) )
			{
				BigDecimal valor = producao.getProducao();
				if ( valor != null )
				{
					producaoPrevista = 
						DecimalUtils.arrendonda( valor );
					previstoEncontrado = true;
				}
			}
			else if ( ( ! obtidoEncontrado ) && ( ! isPrevisto( producao ) ) )
			{
				BigDecimal valor = producao.getProducao();
				if ( valor != null )
				{
					producaoObtida = 
						DecimalUtils.arrendonda( valor );
					obtidoEncontrado = true;
				}
			}
			if ( previstoEncontrado && obtidoEncontrado )
				break;
		}
		return new BigDecimal[] {producaoPrevista, producaoObtida};
	}

	/**
	 * Only the sigla PV counts as planned; any other sigla, including null, counts as obtained. A
	 * record without a TipoProducaoAgricola throws NullPointerException.
	 */
	public static boolean isPrevisto (ProjetoAgrAreaProducao producao)
	{
		return "PV".
			equals( producao.getTipoProducaoAgricola ().getSglTipoProducaoAgricola () );
	}
}
