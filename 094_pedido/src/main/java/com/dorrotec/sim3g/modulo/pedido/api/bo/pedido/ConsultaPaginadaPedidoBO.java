/*
 * Builds the order query for a paginated listing, adding one filter for each optional criterion
 * present in the context. The APaginacaoBO base class receives the state key and the result key
 * PEDIDOLIST. This class only returns the configured query and does not run it. Absent criteria
 * add no filter, except the user: a user filter is always applied, falling back to the logged-in
 * user.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ConsultaPaginadaPedidoBO extends APaginacaoBO {
    
    public ConsultaPaginadaPedidoBO(String stateKey) throws BusinessObjectException  {
        // PEDIDOLIST is the result key handed to the base class together with the caller's state
        // key.
        super(stateKey, "PEDIDOLIST");
    }

    protected IConsulta configuraConsulta(Context contexto) throws Exception {
        IDAO dao = DAOFactory.getDao(Pedido.class);
        IPedidoConsulta consulta = (IPedidoConsulta)dao.criaConsulta();
        
        Date datade = (Date)contexto.getUnsafe("DATADE");
		Date dataate = (Date)contexto.getUnsafe("DATAATE");
		
		// The period filter is applied when either bound is given, so one of the two dates passed
		// may be null.
		if(datade != null || dataate != null)
			consulta.periodo(datade, dataate);
		
		Usuario usuario = (Usuario)contexto.getUnsafe("USUARIO");
        // An explicit USUARIO is filtered with the flag false, while the fallback to
        // USUARIO_LOGADO uses true, so the query always carries a user filter.
        if (usuario != null)
            consulta.usuario(usuario, false);
        else {
            // This uses get rather than getUnsafe, so the fallback relies on USUARIO_LOGADO being
            // present in the context.
            Usuario usuarioLogado = (Usuario)contexto.get("USUARIO_LOGADO");
            consulta.usuario(usuarioLogado, true);
        }
        
        Local local = (Local)contexto.getUnsafe("LOCAL");
        if (local != null)
            consulta.local(local);
        
        Parceiro cliente = (Parceiro)contexto.getUnsafe("PARCEIRO");
        if(cliente != null)
			consulta.cliente(cliente);
        
        TipoPedido tipoPedido = (TipoPedido)contexto.getUnsafe("TIPOPEDIDO");
		if (tipoPedido != null)
			consulta.tipoPedido(tipoPedido);
        
        TipoSituacaoPedido situacao = (TipoSituacaoPedido)contexto.getUnsafe("TIPOSITUACAOPEDIDO");
		if (situacao != null)
			consulta.tipoSituacaoPedido(situacao);
        
		Local filialFaturamento = (Local)contexto.getUnsafe("LOCALFILIALFATURAMENTO");
        
		if (filialFaturamento != null)
			consulta.localFilialFaturamento(filialFaturamento);
		
		// Only the value 1 restricts the query to exported orders; null or any other value adds no
		// filter.
		Byte idnExportado = (Byte)contexto.getUnsafe("SOMENTE_EXPORTADOS");
		if(idnExportado != null)
		    if(idnExportado.byteValue() == 1)
		        consulta.somenteExportados();
		
		Produto produto = (Produto)contexto.getUnsafe("PRODUTO");
		if (produto != null)
		    consulta.produto(produto);
        
        // The query is returned without being executed.
        return consulta;
    }

}
