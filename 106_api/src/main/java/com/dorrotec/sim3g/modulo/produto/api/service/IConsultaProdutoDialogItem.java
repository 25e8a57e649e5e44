package com.dorrotec.sim3g.modulo.produto.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.produto.api.enums.EConsultaProdutoDialogItem;

/**
 * API para ser implementada por menus do popover do Produto  
 */
public interface IConsultaProdutoDialogItem extends IService {

	/**
	 * Tells the popover which menu entry this implementation provides.
	 */
	EConsultaProdutoDialogItem getMenuType();
	
}
