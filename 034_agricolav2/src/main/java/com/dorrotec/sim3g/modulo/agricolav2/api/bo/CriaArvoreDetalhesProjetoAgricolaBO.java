package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.BuscaAplicacoesPorProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.BuscaAreasPorProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao.BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca.TreeNode;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BO para criar os nós da árvore com as informações de Ocorrencia, Recomendação e Aplicação
 * de cada área do projeto agrícola
 *
 */
public class CriaArvoreDetalhesProjetoAgricolaBO implements ICommand {

	/**
	 * Writes TREENODELIST, with one root per area in list order, and CONTEMDADOS to the context.
	 */
	public void execute(Context ctx) throws Exception {

		List areas = (List) ctx.getUnsafe("PROJETOAGRICOLAAREALIST");

		//Se não existir a lista de Area, faz a busca para essa lista
		if ( areas == null || areas.size() == 0 ) {

			ProjetoAgricola agricola = (ProjetoAgricola) ctx.get("PROJETOAGRICOLA");

			new BuscaAreasPorProjetoAgricolaBO().execute(ctx);

			areas = (List) ctx.get("PROJETOAGRICOLAAREALIST");

		}

		//Faz o processamento para montar a árvore de "Área/Ocorrencia Degenerativa/Recomendição/Aplicação"
		List nos = processaAreas(areas);


		// CONTEMDADOS is true only if at least one area root has child nodes. Areas with no
		// occurrence, recommendation or application do not count. The loop stops at the first area
		// with children.
		boolean contemDados = false;

		Iterator it = nos.iterator();

		while (it.hasNext()) {
			TreeNode tn = (TreeNode) it.next();

			if (tn.getNodes() != null && tn.getNodes().size() > 0) { 
				contemDados = true;
				break;
			}

		}

		ctx.set("CONTEMDADOS", new Boolean(contemDados));
		ctx.set("TREENODELIST", nos);

	}

	/**
	 * Each area runs three queries: occurrences, recommendations and applications. The
	 * recommendation and application lists are then consumed by montaHierarquia.
	 */
	private List processaAreas(List areas) throws Exception {

		List nos = new ArrayList(0);

		Iterator it = areas.iterator();

		while (it.hasNext()) {
			ProjetoAgricolaArea paa = (ProjetoAgricolaArea) it.next();		

			TreeNode raiz = new TreeNode(paa);
			raiz.setDescricao(paa.getDescricao()); //Descrição da área

			List ocorrencias = buscaOcorrencias(paa);

			List recomendacoes = buscaRecomendacao(paa);

			List aplicacoes = buscaAplicacao(paa);

			raiz.setNodes(montaHierarquia(ocorrencias, recomendacoes, aplicacoes));

			nos.add(raiz);
		}
		return nos;
	}

	/**
	 * The order of steps guarantees that each recommendation and application appears once in the
	 * tree. Items are placed under occurrences first, then leftover recommendations go on the
	 * area, and finally leftover applications go on the area. The removals change recomendacoes
	 * and aplicacoes in place. Those lists drive the two area-level passes at the end, so
	 * reordering the passes would duplicate nodes.
	 */
	private List montaHierarquia(List ocorrencias, List recomendacoes,
			List aplicacoes) throws Exception {

		List itens = new ArrayList(0);

		Iterator it = ocorrencias.iterator();

		//Itera as ocorrencias para adicionar a esse nó os itens da Recomendação e Aplicação
		//a cada OcorrenciaIdentificada adicionada o item é removido da lista
		//pois não poderá ser mais adicionada a outro nó da árvore, quando não pertencer
		//a nenhuma das ocorrencias a informação será adiciona no final da árvore

		while (it.hasNext()) {
			OcorrenciaIdentificada oi = (OcorrenciaIdentificada) it.next();

			TreeNode nivel1 = new TreeNode(oi);
			// Every OcorrenciaIdentificada must have an OcorrenciaDegenerativa, or building the
			// label throws.
			nivel1.setDescricao(oi.getOcorrenciaDegenerativa().getDescricao()); //o nome da ocorrência
			nivel1.setImage("ocorrencia.png"); //A imagem do nó

			List recPorOcorrencia = buscaRecomendacaoPorOcorrencia(oi);

			List aplPorOcorrencias = buscaAplicacaoPorOcorrencia(oi);

			//Remove as recomendações vinculadas a ocorrencia das recomendações gerais
			//Assim a não ficarão itens já postos em outros nós
			EntityListUtils.removeEntityFromList(recPorOcorrencia, recomendacoes);

			Iterator it2 = recPorOcorrencia.iterator();

			//Itera as recomendações para inserir essas informações a um nó da árvore
			//em recomendações direto
			while (it2.hasNext()) {
				ProdutoRecomendado pr = (ProdutoRecomendado) it2.next();

				TreeNode nivel2 = new TreeNode(pr);
				nivel2.setDescricao(getDescricaoRecomendacao(pr)); //A descrição do produto selecionado ou do compendio
				nivel2.setImage("recomendacao.png");
				nivel1.addNode(nivel2); //adiciona a recomendação ao nó de ocorrencia

				List aplPorRecomendacao = buscaAplicacaoPorRecomendacao(pr);

				//Como a aplicação deve ser inserido a uma recomendação então devem ser
				//removidas dessa lista as aplicações que já estão postas na árvore
				//1 nas aplicações que não foram inseridas a área
				//2 nas aplicação que foram inseridas a ocorrencia
				EntityListUtils.removeEntityFromList(aplPorRecomendacao, aplicacoes);
				// Applications already hung under this recommendation are taken out of the
				// occurrence's list. This keeps the occurrence-level loop below from adding them
				// again.
				EntityListUtils.removeEntityFromList(aplPorRecomendacao, aplPorOcorrencias);

				Iterator it3 = aplPorRecomendacao.iterator();

				//Itera a lista de aplicações relacionado a recomendação
				while (it3.hasNext()) {
					ProdutoAplicacao pa = (ProdutoAplicacao) it3.next();

					TreeNode nivel3 = new TreeNode(pa);
					nivel3.setDescricao(getDescricaoAplicacao(pa)); //Descrição do produto associado a aplicação ou produto compendio
					nivel3.setImage("aplicacao.png");
					nivel2.addNode(nivel3); //Adiciona a aplicação como sub nó de produto recomendado
				}
			}

			//Nesse ponto foi aplicado todas as recomendação que é filha da ocorrencia e todas as aplicações
			//Agora deve ser aplicadas todas as aplicações relacionadas a ocorrencia em um nivel acima
			//para isso devem então ser removidas da lista do Buscaplicações por ocorrencia as que foi aplicadas
			//as recomendações do usuário.
			//Se depois da remoção da ocorrencia existir aplicaçõe elas será inseriadas em um  nível acima, sem estar aplicada a uma
			//recomendação especifica e sim a ocrrencia

			EntityListUtils.removeEntityFromList(aplPorOcorrencias, aplicacoes);//aqui removemos com as aplicações que ainda não foi inseridas na árvore

			// Only applications of this occurrence that are not tied to one of its recommendations
			// remain here. They become direct children of the occurrence node.
			Iterator it4 = aplPorOcorrencias.iterator();

			while (it4.hasNext()) {
				ProdutoAplicacao pl = (ProdutoAplicacao)  it4.next();
				TreeNode nivel2 = new TreeNode(pl);
				nivel2.setDescricao(getDescricaoAplicacao(pl));
				nivel2.setImage("aplicacao.png");
				nivel1.addNode(nivel2); //adiciona a aplicação a ocorrencia geral, tirando de uma recomendação específica
			}

			itens.add(nivel1); //adiciono a cada item da lista principal, assim ao final terei em 1 nó todas as Ocorrencias da área

		}

		//Depois de termina o foreach de Ocorrencia agora vemos se existe alguma recomendação para acior de alguma ocorrencia
		//se não existi as recomendações são adicinadas diretamente a área

		if (recomendacoes.size() > 0) {

			it = recomendacoes.iterator();

			while (it.hasNext()) {

				ProdutoRecomendado pr = (ProdutoRecomendado) it.next();

				TreeNode node = new TreeNode(pr);
				node.setDescricao(getDescricaoRecomendacao(pr));
				node.setImage("recomendacao.png");

				itens.add(node); // adiciona a recomendação a própria área;

				List aplPorRecomendacao = buscaAplicacaoPorRecomendacao(pr);

				EntityListUtils.removeEntityFromList(aplPorRecomendacao, aplicacoes);

				Iterator it3 = aplPorRecomendacao.iterator();

				while (it3.hasNext()) {
					ProdutoAplicacao pa = (ProdutoAplicacao) it3.next();

					TreeNode nivel2 = new TreeNode(pa);
					nivel2.setDescricao(getDescricaoAplicacao(pa)); //Descrição do produto associado a aplicação ou produto compendio
					nivel2.setImage("aplicacao.png");
					node.addNode(nivel2); //Adiciona a aplicação como sub nó de produto recomendado
				}

			}

		}

		//Por fim se existir alguma lista de aplicações que não existe de ocorrencia nem de recomendação
		//vinculamos a própria Área
		if (aplicacoes.size() > 0) {

			it = aplicacoes.iterator();

			while (it.hasNext()) {
				ProdutoAplicacao pl = (ProdutoAplicacao) it.next();
				TreeNode node = new TreeNode(pl);
				node.setDescricao(getDescricaoAplicacao(pl));
				node.setImage("aplicacao.png");
				itens.add(node);
			}
		}		

		return itens;
	}

	public String getDescricaoRecomendacao(ProdutoRecomendado pr) {

		// The product description wins over the compendium description. If neither is set, the
		// label is "--".
		return (pr.getProduto() != null ? pr.getProduto().getDescricao() :
			pr.getProdutoCompendio() != null ? pr.getProdutoCompendio().getDescricao() : "--");
	}

	public String getDescricaoAplicacao(ProdutoAplicacao pa) {

		return (pa.getProduto() != null ? pa.getProduto().getDescricao() :
			pa.getProdutoCompendio() != null ? pa.getProdutoCompendio().getDescricao() : "--");		
	}

	/**
	 * These query helpers each use a fresh Context and return an empty list instead of null, so
	 * the tree builder can iterate without null checks.
	 */
	public List buscaOcorrencias(ProjetoAgricolaArea paa) throws Exception {

		Context ctx = new Context();
		ctx.set("PROJETOAGRICOLAAREA", paa);
		new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO().execute(ctx);
		List list = (List) ctx.get("OCORRENCIAIDENTIFICADALIST");
		return (list == null ? new ArrayList(0) : list);
	}

	public List buscaRecomendacao(ProjetoAgricolaArea paa) throws Exception {

		Context ctx = new Context();
		ctx.set("PROJETOAGRICOLAAREA", paa);
		new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO().execute(ctx);
		List list = (List) ctx.get("PRODUTORECOMENDADOLIST");

		return (list == null ? new ArrayList(0) : list);
	}

	public List buscaAplicacao(ProjetoAgricolaArea paa) throws Exception {
		Context ctx = new Context();
		ctx.set("PROJETOAGRICOLAAREA", paa);
		new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO().execute(ctx);
		List list = (List) ctx.get("PRODUTOAPLICACAOLIST");
		return (list == null ? new ArrayList(0) : list);
	}

	public List buscaRecomendacaoPorOcorrencia(OcorrenciaIdentificada ocorrencia) throws Exception {
		Context ctx = new Context();
		ctx.set("OCORRENCIAIDENTIFICADA", ocorrencia);
		new BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO().execute(ctx);
		List list = (List) ctx.get("PRODUTORECOMENDADOLIST");
		return (list == null ? new ArrayList(0) : list);
	}

	public List buscaAplicacaoPorRecomendacao(ProdutoRecomendado recomendacao) throws Exception {
		Context ctx = new Context();
		ctx.set("PRODUTORECOMENDADO", recomendacao);
		new BuscaAplicacoesPorProdutoRecomendadoBO().execute(ctx);
		List list = (List) ctx.get("PRODUTOAPLICACAOLIST");
		return (list == null ? new ArrayList(0) : list);
	}

	public List buscaAplicacaoPorOcorrencia(OcorrenciaIdentificada ocorrencia) throws Exception {
		Context ctx = new Context();
		ctx.set("OCORRENCIAIDENTIFICADA", ocorrencia);
		new BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO().execute(ctx);
		List list = (List) ctx.get("PRODUTOAPLICACAOLIST");
		return (list == null ? new ArrayList(0) : list);
	}

}
