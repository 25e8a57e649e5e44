/*
 * Builds the dossier report data for one Parceiro: for each Safra in the context it creates a
 * DossieTO with the partner's Atendimento rows and, from the ProjetoAgricola records found for
 * that Safra, one summary and one production entry per project plus one plot entry per project
 * area. The Context is both input and output. The Atendimento lookup runs once and fills
 * ATENDIMENTOLIST. The project lookup runs again for each Safra after SAFRA is set, and fills
 * PROJETOAGRICOLALIST. The finished list is stored under DOSSIES. The static helpers pick the
 * newest forecast and obtained yield or production of an area.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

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
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO;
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
 * Holds no fields, so every input and output of a run goes through the Context passed to execute.
 */
public class CriaRelatorioDossieBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        // PARCEIRO, SAFRALIST, USUARIO and TIPOORDENACAO must already be in the context. An empty
        // SAFRALIST still yields an empty DOSSIES list.
        List<Safra> safras = (List<Safra>) contexto.get("SAFRALIST");

        List<DossieTO> dossies = new ArrayList<DossieTO>();
        
        IBuscaNomeEmpresaService buscaNomeEmpresaService = ServiceManager.get(IBuscaNomeEmpresaService.class);
        // The company name is looked up once and set on every DossieTO built below.
        String nomeEmpresa = buscaNomeEmpresaService.getNomeEmpresa((Usuario) contexto.get("USUARIO"));

        // Runs the Atendimento lookup on this same context, and its result is read back from
        // ATENDIMENTOLIST on the next line.
        new BuscaAtendimentoListPorLocalListEParceiroEVigenciaBO().execute(contexto);
        List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
        // This one list instance is built once and handed to every DossieTO, so all seasons show
        // the same Atendimento rows.
        List<DossieAtendimentosTO> atendimentosTO = new ArrayList<DossieAtendimentosTO>();
        
        for (Atendimento atendimento : atendimentos) {
            atendimentosTO.add(DossieAtendimentosTO.createFrom(atendimento));
        }

        //Caso tenha projeto
        List<ProjetoAgricola> projetos = new ArrayList<ProjetoAgricola>();
        ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
        if (projetoAgricola != null) {
            projetos.add(projetoAgricola);
        }

        for (Safra safra : safras)
        {
            // SAFRA is set before the project lookup runs and removed at the end of the iteration,
            // so it holds the current season only while that season is processed.
            contexto.set("SAFRA", safra);
            DossieTO dossieTO = DossieTO.createFrom(parceiro, safra);
            dossieTO.setNomeEmpresa(nomeEmpresa);
            
            // Rerun for each season, with PROJETOAGRICOLALIST read again after every run.
            new BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO().execute(contexto);
            List<ProjetoAgricola> projetos1 = (List<ProjetoAgricola>) contexto.get("PROJETOAGRICOLALIST");            

            List<DossieResumoAgricolaTO> resumos = new ArrayList<DossieResumoAgricolaTO>();
            List<DossieProducaoTO> producoes = new ArrayList<DossieProducaoTO>();
            List<DossieTalhaoTO> talhoes = new ArrayList<DossieTalhaoTO>();

            // Each project adds one summary and one production entry, plus one plot entry per
            // ProjetoAgricolaArea. For example, two projects with three and two areas give 2
            // summaries, 2 productions and 5 plots.
            for (ProjetoAgricola projeto : projetos1)
            {
                //DossieResumoAgricolaTO
                resumos.add(DossieResumoAgricolaTO.createFrom(projeto));

                //Producao
                producoes.add(DossieProducaoTO.createFrom(projeto));

                //Talhoes
                List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
                for (ProjetoAgricolaArea area : areas) {
                    talhoes.add(DossieTalhaoTO.createFrom(area));
                }
            }

            // ordena as listas
            Collections.sort(atendimentosTO);
            // Collections.sort with no comparator relies on each TO's own compareTo. The shared
            // atendimentosTO list is sorted again on every pass, which leaves an already sorted
            // order as it is.
            Collections.sort(resumos);
            Collections.sort(producoes);
            Collections.sort(talhoes);

            //Atendimentos
            dossieTO.setAtendimentosList(atendimentosTO);
            //DossieResumoAgricolaTO
            dossieTO.setResumosList(resumos);
            //Producao
            dossieTO.setProducoesList(producoes);
            //Talhao
            dossieTO.setTalhoesList(talhoes);

            // The value is unboxed by the == tests, so it must not be null. 0 orders each plot's
            // inner lists by text and 1 by date. Any other value leaves them in the order they
            // were built.
            Integer tipoOrdenacao = (Integer) contexto.get("TIPOORDENACAO");

            if (tipoOrdenacao == 0) {
                // Reorders only the lists inside each plot. The talhoes list itself keeps the
                // natural order from the sort above.
                sortPorDescricao(talhoes);
            } else if (tipoOrdenacao == 1) {
                sortPorData(talhoes);
            }

            // Dossiers follow SAFRALIST order, one per season.
            dossies.add(dossieTO);

            contexto.remove("SAFRA");
        }
        contexto.set("DOSSIES", dossies);
    }

    /**
     * Sorts four lists in place within every plot: occurrences, recommendations, applications and
     * services. Each is keyed by one text field, which an IRetornaString extractor hands to
     * ComparaDescricao. Services are keyed by getTipoDeServico and the others by their description
     * fields. The order between plots is not touched.
     */
    private void sortPorDescricao(List<DossieTalhaoTO> talhoes) {
        for (DossieTalhaoTO talhao : talhoes) {
            Collections.sort(talhao.getOcorrenciasList(), new ComparaDescricao(new IRetornaString() {
                public String getString(Object objeto) {
                    DossieOcorrenciasIdentificadasTO ocorrencia = (DossieOcorrenciasIdentificadasTO) objeto;
                    return ocorrencia.getOcorrencia();
                }
            }));

            Collections.sort(talhao.getRecomendacaoList(), new ComparaDescricao(new IRetornaString() {
                public String getString(Object objeto) {
                    DossieProdutosRecomendadosTO recomendacao = (DossieProdutosRecomendadosTO) objeto;
                    return recomendacao.getDescricaoProduto();
                }
            }));

            Collections.sort(talhao.getAplicacaoList(), new ComparaDescricao(new IRetornaString() {
                public String getString(Object objeto) {
                    DossieProdutosAplicadosTO aplicacao = (DossieProdutosAplicadosTO) objeto;
                    return aplicacao.getDescricaoProduto();
                }
            }));

            Collections.sort(talhao.getServicoList(), new ComparaDescricao(new IRetornaString() {
                public String getString(Object objeto) {
                    DossieServicosRealizadosTO servico = (DossieServicosRealizadosTO) objeto;
                    return servico.getTipoDeServico();
                }
            }));
        }
    }

    /**
     * Sorts the same four lists as sortPorDescricao, but keyed by each item's date text parsed
     * with the dd/MM/yyyy pattern and compared by ComparaDatas.
     */
    private void sortPorData(List<DossieTalhaoTO> talhoes) {
        for (DossieTalhaoTO talhao : talhoes) {
            Collections.sort(talhao.getOcorrenciasList(), new ComparaDatas(new IRetornaDate() {
                public Date getDate(Object objeto) {
                    DossieOcorrenciasIdentificadasTO ocorrencia = (DossieOcorrenciasIdentificadasTO) objeto;
                    // A new formatter is made on each call. SimpleDateFormat is lenient by
                    // default, so an out-of-range day such as 32 rolls into the next month instead
                    // of failing.
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = null;
                    try {
                        date = format.parse(ocorrencia.getData());
                    } catch (ParseException e) {
                        // Text that does not match the pattern is only printed. The item's key is
                        // then null, and how it sorts is left to ComparaDatas.
                        e.printStackTrace();
                    }

                    return date;
                }
            }));

            Collections.sort(talhao.getRecomendacaoList(), new ComparaDatas(new IRetornaDate() {
                public Date getDate(Object objeto) {
                    DossieProdutosRecomendadosTO recomendado = (DossieProdutosRecomendadosTO) objeto;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = null;
                    try {
                        date = format.parse(recomendado.getData());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return date;
                }
            }));

            Collections.sort(talhao.getAplicacaoList(), new ComparaDatas(new IRetornaDate() {
                public Date getDate(Object objeto) {
                    DossieProdutosAplicadosTO aplicado = (DossieProdutosAplicadosTO) objeto;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = null;
                    try {
                        date = format.parse(aplicado.getData());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return date;
                }
            }));

            Collections.sort(talhao.getServicoList(), new ComparaDatas(new IRetornaDate() {
                public Date getDate(Object objeto) {
                    DossieServicosRealizadosTO realizado = (DossieServicosRealizadosTO) objeto;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = null;
                    try {
                        date = format.parse(realizado.getData());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return date;
                }
            }));
        }
    }

    /**
     * Retorna apenas a ultima informacao de rendimento da area, nao a media.
     * 
     * @param area - uma area do projeto agricola
     * @return array unidimensional em que [0] e o Rendimento previsto e [1] e o Rendimento obtido
     */
    public static BigDecimal[] produtividadeArea(ProjetoAgricolaArea area)
    {
        // Works on the area's own production list, which the sort below reorders in place, newest
        // date first, as a side effect for the caller.
        List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList();
        // Each value stays zero when no matching record with a non-null productivity exists,
        // including when the list is empty.
        BigDecimal ultimaProdutividadePrevista = DecimalUtils.zero();
        BigDecimal ultimaProdutividadeObtida = DecimalUtils.zero();
        // The comparator swaps o1 and o2 to get descending dates. Collections.sort is stable, so
        // records with equal dates keep their previous relative order.
        Collections.sort(producoes, new Comparator<ProjetoAgrAreaProducao>()
        {
            public int compare(ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2)
            {
                return DateUtil.compareTo(o2.getData(), o1.getData());
            }
        });
        boolean previstoEncontrado = false;
        boolean obtidoEncontrado = false;
        // Example, newest first: PV with null, PV 50, obtained 40, PV 60. The result is the
        // rounded [50, 40], because the null PV is skipped and the loop stops once both are found.
        for (ProjetoAgrAreaProducao producao : producoes)
        {
            // The first PV record with a non-null value sets [0]. Later PV records match neither
            // branch, because the else branch requires a non-PV record.
            if (!previstoEncontrado && isPrevisto(producao))
            {
                BigDecimal produtividade = producao.getProdutividade();
                if (produtividade != null)
                {
                    ultimaProdutividadePrevista = DecimalUtils.arrendonda(produtividade);
                    previstoEncontrado = true;
                }
            }
            else if (!obtidoEncontrado && !isPrevisto(producao))
            {
                BigDecimal produtividade = producao.getProdutividade();
                if (produtividade != null)
                {
                    ultimaProdutividadeObtida = DecimalUtils.arrendonda(produtividade);
                    obtidoEncontrado = true;
                }    
            }
            // Exits early once both are set, otherwise the loop runs to the end of the list.
            if (previstoEncontrado && obtidoEncontrado)
            {
                break;
            }
        }
        return new BigDecimal[] { ultimaProdutividadePrevista, ultimaProdutividadeObtida };
    }

    /**
     * Metodo analogo ao <code>produtividadeArea(ProjetoAgricolaArea)</code>
     * 
     * @param area - uma area do projeto agricola
     * @return array unidimensional em que [0] e a Producao prevista e [1] e a Producao obtida
     */
    public static BigDecimal[] producaoArea(ProjetoAgricolaArea area)
    {
        // Applies the same newest-first selection as produtividadeArea, but reads getProducao. It
        // also sorts the area's list in place.
        List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList();
        BigDecimal producaoPrevista = DecimalUtils.zero();
        BigDecimal producaoObtida = DecimalUtils.zero();
        Collections.sort(producoes, new Comparator<ProjetoAgrAreaProducao>()
        {
            public int compare(ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2)
            {
                return DateUtil.compareTo(o2.getData(), o1.getData());
            }
        });
        boolean previstoEncontrado = false;
        boolean obtidoEncontrado = false;
        for (ProjetoAgrAreaProducao producao : producoes)
        {
            if (!previstoEncontrado && isPrevisto(producao))
            {
                BigDecimal valor = producao.getProducao();
                if (valor != null)
                {
                    producaoPrevista = DecimalUtils.arrendonda(valor);
                    previstoEncontrado = true;
                }
            }
            else if (!obtidoEncontrado && !isPrevisto(producao))
            {
                BigDecimal valor = producao.getProducao();
                if (valor != null)
                {
                    producaoObtida = DecimalUtils.arrendonda(valor);
                    obtidoEncontrado = true;
                }    
            }
            if (previstoEncontrado && obtidoEncontrado)
            {
                break;
            }
        }
        return new BigDecimal[] { producaoPrevista, producaoObtida };
    }
    
    public static boolean isPrevisto(ProjetoAgrAreaProducao producao)
    {
        // A record whose sigla is anything other than exactly "PV", including a null sigla, counts
        // as obtained. getTipoProducaoAgricola must not return null.
        return "PV".equals(producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola());
    }
}
