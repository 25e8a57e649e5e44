/*
 * Builds a loading report of order items per user. First it reads the order status code from the
 * parameter SITUACAO_PEDIDO_CARREGAMENTO. It then takes either the given USUARIO or the users that
 * BuscaUsuariosPorHierarquiaBO returns for the logged-in user. For each user, orders come from the
 * DAO filtered by the context's location, date range and freight type, and filtraFaixa narrows
 * them by order number range and status. filtraFaixa also flattens the orders into order items
 * sorted by delivery date and then by key. Each user's items fill a PedidoCarregamentoVO, whose
 * per-date summaries are summed into its totals, and the list is stored under
 * PEDIDOCARREGAMENTOVOLIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroValorPorChaveBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioLiberacaoCarregamentoBO implements ICommand{

	private IPedidoDAO dao;

	/**
	 * The DAO is looked up once per instance and reused for every user's query.
	 */
	public CriaRelatorioLiberacaoCarregamentoBO() throws Exception {
		dao = (IPedidoDAO)DAOFactory.getDao(Pedido.class);
	}

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.getUnsafe("USUARIO");
		
		Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
		
		BuscaParametroValorPorChaveBO p = new BuscaParametroValorPorChaveBO("SITUACAO_PEDIDO_CARREGAMENTO");
		p.execute(contexto);
		String sglTopoSituacao = (String) contexto.get("PARAMETRO");

		List usuarios = new ArrayList(0);
		// With no USUARIO given, the context's USUARIO is overwritten with the logged-in user
		// before the hierarchy BO runs, so it still holds that user after execute.
		if (usuario == null) {
			contexto.set("USUARIO", usuarioLogado);
			new BuscaUsuariosPorHierarquiaBO().execute(contexto);
			usuarios = (List)contexto.get("USUARIOLIST");
		} else {
			usuarios.add(usuario);
		}

		List retorno = new ArrayList(0);
		Iterator it = usuarios.iterator();
		while (it.hasNext()) {
			Usuario usuarioCorrente = (Usuario) it.next();
			List itens = buscaPedidos(usuarioCorrente, sglTopoSituacao, contexto);
			// Users whose query returns no items get no VO.
			if (itens != null && itens.size() > 0) {
				PedidoCarregamentoVO vo = new PedidoCarregamentoVO(usuarioCorrente);
				Iterator itPedidos = itens.iterator();
				while (itPedidos.hasNext()) {
					PedidoProduto pp = (PedidoProduto) itPedidos.next();
					vo.add(pp);
				}

				// Totals are summed only after every item has been added, because each add can
				// still change a summary; summing earlier would miss later items.
				Iterator itResumos = vo.getResumos().iterator();
				while (itResumos.hasNext()) {
					ResumoCarregamentoVO resumo = (ResumoCarregamentoVO) itResumos.next();
					vo.somaTotais(resumo);
				}
				retorno.add(vo);
			}
		}
		contexto.set("PEDIDOCARREGAMENTOVOLIST", retorno);
	}

	private List buscaPedidos(Usuario usuario, String sgl, Context ctx) throws Exception {
		Local filial = (Local)ctx.getUnsafe("LOCAL");
		Date dataInicial = (Date)ctx.get("DATAINICIAL");
		Date dataFinal = (Date)ctx.get("DATAFINAL");
		String sglFrete = (String)ctx.get("SGLTIPOFRETE");
		Long numeroPedidoInicial = (Long)ctx.getUnsafe("NUMEROPEDIDOINICIAL");
		Long numeroPedidoFinal = (Long)ctx.getUnsafe("NUMEROPEDIDOFINAL");
		List itens = dao.busca(usuario, filial, dataInicial, dataFinal, sglFrete);
		return filtraFaixa(numeroPedidoInicial, numeroPedidoFinal, sgl, itens);
	}
	

	/**
	 * A null or 0 bound means no limit; for example, 100..null keeps orders numbered 100 and
	 * above. A blank status code turns off the status filter. Order numbers are parsed with
	 * Long.parseLong, so a non-numeric number throws NumberFormatException.
	 */
	private List filtraFaixa(Long inicio, Long fim, String sgl, List itens) {
		// faixa 0 significa sem limite
		long faixaInicial;
		if(inicio != null) {
			faixaInicial = inicio.longValue();
		} else {
			faixaInicial = 0L;
		}
		long faixaFinal;
		if(fim != null) {
			faixaFinal = fim.longValue();
		} else {
			faixaFinal = 0L;
		}

		if (sgl != null) {
			sgl = sgl.trim();
			if (sgl.equals("")) {
				sgl = null;
			}
		}

		// Removals happen on a copy, so the list the DAO returned is left untouched.
		List list = new ArrayList(itens);
		Iterator iterator = list.iterator();
		while(iterator.hasNext()) {
			Pedido p = (Pedido)iterator.next();
			long numeroPedido = Long.parseLong(p.getNumeroPedido());
			if(faixaInicial != 0 && numeroPedido < faixaInicial) {
				iterator.remove();
			} else if(faixaFinal != 0 && numeroPedido > faixaFinal) {
				iterator.remove();
			} else if (sgl != null && !p.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals(sgl)) {
				iterator.remove();
			}
		}

		List pedidoProdutoList = new ArrayList(0);
		iterator = list.iterator();
		while(iterator.hasNext()) {
			Pedido p = (Pedido)iterator.next();
			pedidoProdutoList.addAll(p.getPedidoProdutoList());
		}
		list = pedidoProdutoList;

		// Items are sorted by the delivery date of their order's first PedidoEntrega, after
		// DateUtil.corrigeHorario, and ties are broken by primary key.
		CompositeComparator cc = new CompositeComparator();
		cc.addComparator(new ComparaDatas(new returnDataEntrega()));
		cc.addComparator(new ComparaLongs(new returnPK(), true));
		Collections.sort(list, cc);
		return list;
	}

	public class returnDataEntrega implements IRetornaDate {
		public Date getDate(Object obj) {
			PedidoProduto pp = (PedidoProduto) obj;
			Date data = ((PedidoEntrega)pp.getPedido().getPedidoEntregaList().get(0)).getDataEntrega();
			return DateUtil.corrigeHorario(data);
		}
	}

	public class returnPK implements IRetornaLong {
		public long getLong(Object obj) {
			return ((IPrimaryKey) obj).getPK();
		}
	}
}
