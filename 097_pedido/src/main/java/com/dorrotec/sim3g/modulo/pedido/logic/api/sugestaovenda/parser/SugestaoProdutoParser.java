/*
 * Converts a suggested-product TO from the grid into a SugestaoProdutoEntity by delegating
 * entirely to the inherited ASlickGridParser logic. Unlike the two history parsers, it sets no
 * flag on new rows.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser;

import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoProdutoParser extends ASlickGridParser<SugestaoProdutoEntity, SugestaoProduto, SugestaoProdutoTO>{

    public SugestaoProdutoParser() {
        super(SugestaoProdutoEntity.class, SugestaoProdutoTO.class);
    }
    
    @Override
    public SugestaoProdutoEntity parseEntity(SugestaoProdutoTO to) throws WSException {
        try {
            // The override only narrows failures: any exception from the inherited parse, checked
            // or not, comes out as WSException.
            SugestaoProdutoEntity entity = super.parseEntity(to);

            return entity;
        } catch (Exception e) {
            throw new WSException(e);
        }
    }
}
