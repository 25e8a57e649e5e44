/*
 * Supplies the image entry of the product lookup dialog by reporting the IMAGEM menu type through
 * the IConsultaProdutoDialogItem contract.
 */
package com.dorrotec.sim3g.modulo.produto.impl.service;

import com.dorrotec.sim3g.modulo.produto.api.enums.EConsultaProdutoDialogItem;
import com.dorrotec.sim3g.modulo.produto.api.service.IConsultaProdutoDialogItem;

public class ConsultaProdutoDialogItemImagem implements IConsultaProdutoDialogItem
{
    @Override
    public EConsultaProdutoDialogItem getMenuType() {
        return EConsultaProdutoDialogItem.IMAGEM;
    }
}
