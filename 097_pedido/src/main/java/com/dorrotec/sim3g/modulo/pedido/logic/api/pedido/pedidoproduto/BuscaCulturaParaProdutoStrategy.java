/*
 * Lists the active culturas as combo entries. It reads them through the Cultura DAO obtained from
 * DAOFactory and turns each described item into a ComboTO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaCulturaParaProdutoStrategy implements IBuscaCulturaParaProdutoStrategy {

    @Override
    public List<ComboTO> getCultura(Identity<ProdutoAggregate> produtoIdentity) throws LogicException {
        try {
            ICulturaDAO culturaDAO = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
            List<ComboTO> culturaList = ModelUtil.iDescricaoToComboTO(culturaDAO.getListAtivos());
            return culturaList;
        } catch (DAOException e) {
            // A DAO failure surfaces as a LogicException wrapping the original, so callers handle
            // a single exception type.
            throw new LogicException(e);
        }
    }
}
