package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio para gravar uma imagem de serviço realizado.<br>
 * <strong>Responsabilidades</strong>: Gravar imagem de serviço realizado.
 * </p>
 */
public class GravarServicoRealizadoImagemBO implements ICommand {

	/**
	 * <p>
	 * Responsável por gravar uma imagem de serviço realizado.
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	public void execute(Context contexto) throws Exception {
		ServicoImagem imagem = (ServicoImagem) contexto
				.get("SERVICOIMAGEM");
		// The insert or update decision is taken before persist, because a PK of 0 marks a new
		// image and persisting may assign one.
		boolean inserir = imagem.getPK() == 0;
		byte[] bytesImagem = (byte[]) contexto.get("BYTESIMAGEM");
		imagem.setImagem(bytesImagem);
		ServicoRealizado servicoRealizado = (ServicoRealizado) contexto
				.get("SERVICOREALIZADO");
		imagem.setServicoRealizado(servicoRealizado);
		DAOFactory.getDao(ServicoImagem.class).persist(imagem);
		// Only new images are appended to the service's list, so an update never adds a duplicate
		// entry. The list is created if null, and the service is persisted again.
		if (inserir) {
			if (servicoRealizado.getServicoImagemList() == null) {
				servicoRealizado.setServicoImagemList(new ArrayList());
			}
			servicoRealizado.getServicoImagemList().add(imagem);
			DAOFactory.getDao(ServicoRealizado.class).persist(servicoRealizado);
		}
	}

	/**
	 * This persists the image as given, without reading the context or adding it to the owning
	 * service's list.
	 */
	public static void gravarImagem(ServicoImagem img) throws DAOException,
			ValidationException {
		DAOFactory.getDao(ServicoImagem.class).persist(img);
	}

}
