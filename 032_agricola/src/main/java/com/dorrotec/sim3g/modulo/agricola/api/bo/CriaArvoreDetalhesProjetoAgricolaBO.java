/*
 * Builds, for each area of an agricultural project, a tree for the detail page. Identified
 * occurrences form the first level, the products recommended for them sit below, and the
 * applications of each recommendation sit below those; recommendations and applications not linked
 * above come after them. execute makes sure the area list exists, then processaAreas creates one
 * root per area and montaHierarquia nests its children. Each lookup helper runs another command on
 * its own fresh Context. The trees are stored under TREENODELIST, and CONTEMDADOS tells whether
 * any area has children.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.BuscaAplicacoesPorProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.BuscaAreasPorProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao.BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca.TreeNode;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cria árvore com os dados do projeto agrícola para a montagem da página e detalhes
 * 
 */
public class CriaArvoreDetalhesProjetoAgricolaBO implements ICommand {

    @Override
    public void execute( Context ctx ) throws Exception {
        // The null check below shows this read may yield null; in that case, as with an empty
        // list, the areas are loaded from the project.
        List areas = (List)ctx.getUnsafe( "PROJETOAGRICOLAAREALIST" );

        if( areas == null || areas.size() == 0 ) {
            ProjetoAgricola agricola = (ProjetoAgricola)ctx.get( "PROJETOAGRICOLA" );
            // The search runs on the caller's own context and is expected to leave the areas under
            // the key read back on the next line.
            new BuscaAreasPorProjetoAgricolaBO().execute( ctx );
            areas = (List)ctx.get( "PROJETOAGRICOLAAREALIST" );
        }

        List nos = this.processaAreas( areas );

        boolean contemDados = false;
        Iterator it = nos.iterator();

        // The loop stops at the first root with any child. Two areas where only the second has an
        // occurrence give true, and an empty area list gives false.
        while( it.hasNext() ) {
            TreeNode tn = (TreeNode)it.next();

            if( tn.getNodes() != null && tn.getNodes().size() > 0 ) {
                contemDados = true;
                break;
            }
        }

        ctx.set( "CONTEMDADOS", new Boolean( contemDados ) );

        ctx.set( "TREENODELIST", nos );
    }

    private List processaAreas( List areas ) throws Exception {
        List nos = new ArrayList(0);
        Iterator it = areas.iterator();

        while(it.hasNext()) {
            ProjetoAgricolaArea paa = (ProjetoAgricolaArea)it.next();
            // Each root holds the area entity and uses the area description as its label.
            TreeNode raiz = new TreeNode( paa );
            raiz.setDescricao( paa.getDescricao() );

            // The three area-level lists are fetched again for every area. montaHierarquia removes
            // entries from them as it places items deeper, and that affects only this area's
            // lists.
            List ocorrencias = this.buscaOcorrencias( paa );
            List recomendacoes = this.buscaRecomendacao( paa );
            List aplicacoes = this.buscaAplicacao( paa );

            raiz.setNodes( this.montaHierarquia( ocorrencias, recomendacoes, aplicacoes ) );

            nos.add( raiz );
        }

        return nos;
    }

    /**
     * Occurrences are processed first, so that their recommendations and applications can be
     * removed from the area-level lists before those lists become top-level nodes; in the other
     * order an item would appear twice.
     */
    private List montaHierarquia( List ocorrencias, List recomendacoes, List aplicacoes ) throws Exception {
        List itens = new ArrayList(0);

        Iterator it = ocorrencias.iterator();
        Iterator it2;

        while( it.hasNext() ) {
            OcorrenciaIdentificada oi = (OcorrenciaIdentificada)it.next();
            TreeNode nivel1 = new TreeNode( oi );
            nivel1.setDescricao( oi.getOcorrenciaDegenerativa().getDescricao() );
            nivel1.setImage( "ocorrencia.png" );

            List recPorOcorrencia = this.buscaRecomendacaoPorOcorrencia( oi );
            List aplPorOcorrencias = this.buscaAplicacaoPorOcorrencia( oi );

            // The occurrence's recommendations are taken out of the area list, so the later loop
            // over unlinked recommendations does not repeat them.
            EntityListUtils.removeEntityFromList( recPorOcorrencia, recomendacoes );

            it2 = recPorOcorrencia.iterator();

            while( it2.hasNext() ) {
                ProdutoRecomendado pr = (ProdutoRecomendado)it2.next();
                TreeNode nivel2 = new TreeNode( pr );
                nivel2.setDescricao( this.getDescricaoRecomendacao( pr ) );
                nivel2.setImage( "recomendacao.png" );

                nivel1.addNode( nivel2 );

                List aplPorRecomendacao = this.buscaAplicacaoPorRecomendacao( pr );

                EntityListUtils.removeEntityFromList( aplPorRecomendacao, aplicacoes );
                // This runs before the occurrence's own applications are drawn. As a result, an
                // application linked to both this recommendation and the occurrence appears only
                // once, at the third level under the recommendation.
                EntityListUtils.removeEntityFromList( aplPorRecomendacao, aplPorOcorrencias );

                Iterator it3 = aplPorRecomendacao.iterator();

                while( it3.hasNext() ) {
                    ProdutoAplicacao pa = (ProdutoAplicacao)it3.next();
                    TreeNode nivel3 = new TreeNode( pa );
                    nivel3.setDescricao( this.getDescricaoAplicacao( pa ) );
                    nivel3.setImage( "aplicacao.png" );

                    nivel2.addNode( nivel3 );
                }
            }

            // This runs after the recommendation loop, so the area list loses the applications
            // shown directly under the occurrence. Those placed under a recommendation were
            // already removed earlier.
            EntityListUtils.removeEntityFromList( aplPorOcorrencias, aplicacoes );

            it2 = aplPorOcorrencias.iterator();

            while( it2.hasNext() ) {
                ProdutoAplicacao pl = (ProdutoAplicacao)it2.next();
                TreeNode nivel2 = new TreeNode( pl );
                nivel2.setDescricao( this.getDescricaoAplicacao( pl ) );
                nivel2.setImage( "aplicacao.png" );

                nivel1.addNode( nivel2 );
            }

            itens.add( nivel1 );
        }

        // recomendacoes que nao estao relacionadas as ocorrencias
        if( recomendacoes.size() > 0 ) {

            // The recommendations left here had no occurrence; they become top-level nodes with
            // their applications nested beneath them.
            it = recomendacoes.iterator();

            while( it.hasNext() ) {
                ProdutoRecomendado pr = (ProdutoRecomendado)it.next();
                TreeNode node = new TreeNode( pr );
                node.setDescricao( this.getDescricaoRecomendacao( pr ) );
                node.setImage( "recomendacao.png" );
                itens.add( node );

                List aplPorRecomendacao = this.buscaAplicacaoPorRecomendacao( pr );

                // These applications are removed from the area list so the final loop does not
                // repeat them.
                EntityListUtils.removeEntityFromList( aplPorRecomendacao, aplicacoes );

                it2 = aplPorRecomendacao.iterator();

                while( it2.hasNext() ) {
                    ProdutoAplicacao pa = (ProdutoAplicacao)it2.next();
                    TreeNode nivel2 = new TreeNode( pa );
                    nivel2.setDescricao( this.getDescricaoAplicacao( pa ) );
                    nivel2.setImage( "aplicacao.png" );

                    node.addNode( nivel2 );
                }
            }
        }

        // aplicacoes que nao estao ligadas a recomendacoes nem a ocorrencias
        if( aplicacoes.size() > 0 ) {
            // What remains in the area application list was not placed under any occurrence or
            // recommendation above, so it is shown as flat top-level nodes.
            it = aplicacoes.iterator();

            while(it.hasNext()) {
                ProdutoAplicacao pl = (ProdutoAplicacao)it.next();
                TreeNode node = new TreeNode( pl );
                node.setDescricao( this.getDescricaoAplicacao( pl ) );
                node.setImage( "aplicacao.png" );
                itens.add(node);
            }
        }

        return itens;
    }

    public String getDescricaoRecomendacao( ProdutoRecomendado pr ) {
        // The label falls back from the Produto description to the compendium product description,
        // then to "--" when neither is set.
        return (pr.getProduto() != null ? pr.getProduto().getDescricao() :(pr.getProdutoCompendio() != null ? pr.getProdutoCompendio().getDescricao():"--") );
    }


    public String  getDescricaoAplicacao( ProdutoAplicacao pa ) {
        // Uses the same fallback order as recommendations: Produto, then compendium product, then
        // "--".
        return (pa.getProduto() != null ? pa.getProduto().getDescricao() :(pa.getProdutoCompendio() != null ? pa.getProdutoCompendio().getDescricao():"--") );
    }


    public List buscaOcorrencias( ProjetoAgricolaArea paa ) throws Exception {
        // A fresh Context for each lookup keeps the result keys out of the caller's context and
        // away from other lookups that reuse PRODUTORECOMENDADOLIST or PRODUTOAPLICACAOLIST.
        Context ctx = new Context();
        ctx.set( "PROJETOAGRICOLAAREA", paa );
        new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO().execute( ctx );
        List list = (List)ctx.get( "OCORRENCIAIDENTIFICADALIST" );

        // A null result becomes an empty list, as in every helper below, so callers can iterate
        // and remove without null checks.
        return (list == null ? new ArrayList(0) : list);
    }


    public List buscaRecomendacao( ProjetoAgricolaArea paa ) throws Exception {
        Context ctx = new Context();
        ctx.set( "PROJETOAGRICOLAAREA", paa );
        new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO().execute( ctx );
        List list = (List)ctx.get( "PRODUTORECOMENDADOLIST" );

        return (list == null ? new ArrayList(0) : list);
    }


    public List buscaAplicacao( ProjetoAgricolaArea paa ) throws Exception{
       Context ctx = new Context();
       ctx.set("PROJETOAGRICOLAAREA", paa );

       new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO().execute( ctx );

       List list = (List)ctx.get( "PRODUTOAPLICACAOLIST" );

       return (list == null ? new ArrayList(0) : list);
    }


    public List buscaRecomendacaoPorOcorrencia( OcorrenciaIdentificada ocorrencia ) throws Exception {
        Context ctx = new Context();
        ctx.set( "OCORRENCIAIDENTIFICADA", ocorrencia );
        new BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO().execute( ctx );
        List list = (List)ctx.get( "PRODUTORECOMENDADOLIST" );

        return (list == null ? new ArrayList(0) : list);
    }


    public List buscaAplicacaoPorRecomendacao( ProdutoRecomendado recomendacao ) throws Exception {
        Context ctx = new Context();
        ctx.set( "PRODUTORECOMENDADO", recomendacao );
        // Called both for recommendations under an occurrence and for unlinked ones, so an
        // application may be returned in both searches. The removals in montaHierarquia keep it
        // from being shown twice.
        new BuscaAplicacoesPorProdutoRecomendadoBO().execute( ctx );
        List list = (List)ctx.get( "PRODUTOAPLICACAOLIST" );

        return (list == null ? new ArrayList(0) : list);
    }


    public List buscaAplicacaoPorOcorrencia( OcorrenciaIdentificada ocorrencia ) throws Exception {
        Context ctx = new Context();
        ctx.set( "OCORRENCIAIDENTIFICADA", ocorrencia );
        new BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO().execute( ctx );
        List list = (List)ctx.get( "PRODUTOAPLICACAOLIST" );

        return (list == null ? new ArrayList(0) : list);
    }
}
