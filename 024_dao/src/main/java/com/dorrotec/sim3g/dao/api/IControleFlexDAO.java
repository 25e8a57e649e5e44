/*
 * Declares ControleFlex access: a list per Usuario, a single lookup for a Usuario, and a filtered
 * paged search with a matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.List;

public interface IControleFlexDAO extends IDAO {

    public List busca(Usuario usr) throws DAOException;
    
    /**
     * Returns one ControleFlex for a Usuario, whereas busca(Usuario) returns a List.
     */
    public ControleFlex buscaAtivoEPorFlexVigente(Usuario usr) throws DAOException;
    
    /**
     * The filters pair up as BigDecimal ranges, valorDesde with valorAte and the others likewise,
     * beside Long id arrays and situation Bytes. Paging, orderBy and the result Class come last.
     * No checked exception is declared.
     */
    public List busca(Long pedido, Long[] usuario, Long[] tipoCreditoDebito, Long[] localGrupoParceiro, Long[] localEmpresa,
    				  BigDecimal valorDesde, BigDecimal valorAte, BigDecimal saldoDesde, BigDecimal saldoAte, 
    				  BigDecimal flexDesde, BigDecimal flexAte, Byte[] selectedSituacoes, int start, int resultadoTamanho, String orderBy, Class returnType);
    
    /**
     * Takes the same filters and orderBy as the paged busca but no start, size or Class, so its
     * total can pair with a page.
     */
    public int getCount(Long pedido, Long[] usuario, Long[] tipoCreditoDebito, Long[] localGrupoParceiro, Long[] localEmpresa,
					    BigDecimal valorDesde, BigDecimal valorAte, BigDecimal saldoDesde, BigDecimal saldoAte, 
					    BigDecimal flexDesde, BigDecimal flexAte, Byte[] selectedSituacoes, String orderBy);
}
