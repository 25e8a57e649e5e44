package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoEntregaConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * Define uma classe BO que será responsável recuperar as informações necessárias para 
 * Pedidos liberados para abastecimento, ou seja, localiza no banco de dados os pedidos 
 * que atendem aos critérios informados no contexto.
 */
public class CriaRelatorioLiberacaoCarregamentoBO implements ICommand {
	
	/**
	 * Método que acessa a camada de dados para localizar os pedidos liberados 
	 * para abastecimento e retorna a lista {@link PedidoProduto} através do contexto.
	 * 
	 * @param contexto
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		
		//DAO DE PEDIDO ENTREGA
		IDAO pedidoEntregaDao = DAOFactory.getDao(PedidoEntrega.class);
		// Three queries are built here. Delivery criteria narrow the orders, and the orders narrow
		// the order lines that are listed.
		IPedidoEntregaConsulta consultaPedidoEntrega = (IPedidoEntregaConsulta)pedidoEntregaDao.criaConsulta();
		
		//PEDIDO PRODUTO DAO
		IDAO pedidoProdutoDao = DAOFactory.getDao(PedidoProduto.class);
		IPedidoProdutoConsulta consulta = (IPedidoProdutoConsulta)pedidoProdutoDao.criaConsulta();
		
		//PEDIDO DAO
		IDAO pedidoDao = DAOFactory.getDao(Pedido.class);
		IPedidoConsulta consultaPedido = (IPedidoConsulta)pedidoDao.criaConsulta();
		
		//FAIXA DE NUMERO DE PEDIDOS
		Long faixaInicial = (Long)contexto.getUnsafe("FAIXANUMEROPEDIDOINICIAL");
		Long faixaFinal = (Long)contexto.getUnsafe("FAIXANUMEROPEDIDOFINAL");

		// Either bound of the order number range may be null.
		if (faixaInicial != null || faixaFinal != null)
		       consultaPedido.numeroPedido(faixaInicial, faixaFinal);
		
		// USUARIO
		Usuario usuario = (Usuario)contexto.getUnsafe("USUARIO");
        // There is no logged-user fallback here, so without USUARIO the orders of all users are
        // considered.
        if (usuario != null)
            consultaPedido.usuario(usuario, false);
		
		// TIPO TRANSPORTE
		String sglTipoTransporte = (String)contexto.getUnsafe("SGLTIPOTRANSPORTE");
		// Transport type and delivery dates filter the delivery query, not the order query.
		if (sglTipoTransporte != null)
			consultaPedidoEntrega.tipoTransporte(sglTipoTransporte);
		
		//FILIAL DE FATURAMENTO
		Local filialFaturamento = (Local)contexto.getUnsafe("UNIDADE");
		if (filialFaturamento != null)
			consultaPedido.localFilialFaturamento(filialFaturamento);
		
		Date datade = (Date)contexto.getUnsafe("DATADE");
		Date dataate = (Date)contexto.getUnsafe("DATAATE");
		
		// Either date may be null, so an open-ended delivery period is allowed.
		if(datade != null || dataate != null)
			consultaPedidoEntrega.periodoEntrega(datade, dataate);
		
		//A COLLECTION PEDIDO = PEDIDO A CONSULTAR      
		consultaPedido.inPedidoEntrega(consultaPedidoEntrega);

		//A COLLECTION PEDIDO PRODUTO = PEDIDO PRODUTO A CONSULTAR   
		consulta.inPedido(consultaPedido);

		// The result is a list of order lines, not of orders.
		contexto.set("PEDIDOPRODUTOLIST", consulta.list());
	}
}
