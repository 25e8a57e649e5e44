package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio para excluir uma imagem de serviço realizado.<br>
 * <strong>Responsabilidades</strong>: Excluir imagem de serviço realizado.
 * </p>
 */
public class ExcluiServicoRealizadoImagemBO implements ICommand {

	public ExcluiServicoRealizadoImagemBO() {
		super();
	}

	/**
	 * <p>
	 * Responsável por remover uma imagem de serviço realizado.
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	public void execute(Context contexto) throws Exception {
		ServicoImagem imagem = (ServicoImagem) contexto
				.get("SERVICOIMAGEM");
		IServicoImagemDAO dao = (IServicoImagemDAO) DAOFactory
				.getDao(ServicoImagem.class);
		// Only the image row is removed. The owning ServicoRealizado's image list is not touched
		// here, unlike on insert in GravarServicoRealizadoImagemBO.
		dao.remove(imagem);
	}

}
