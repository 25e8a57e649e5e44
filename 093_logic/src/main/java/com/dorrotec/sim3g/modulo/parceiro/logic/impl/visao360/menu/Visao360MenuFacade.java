/*
 * Serves a partner's 360-view menu by fetching data through DAOFactory. The instance keeps one
 * Parceiro, set by add and read back by getParceiro. getImagem does its own lookup by id and
 * leaves that stored partner untouched. getSglAcaoSelecaoCliente reads an action code from the
 * user's access profile.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.menu;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.IVisao360MenuFacade;

import java.util.List;

public class Visao360MenuFacade implements IVisao360MenuFacade {

	private Parceiro parceiro;

	public Visao360MenuFacade(long idUsuarioLogado) {

	}

	/**
	 * Each call replaces the stored partner with the result of a fresh primary-key lookup. Before
	 * the first call, getParceiro returns null.
	 */
	public void add(long idCliente) throws DAOException {
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		this.parceiro = (Parceiro) dao.findByPk(idCliente);
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public String getSglAcaoSelecaoCliente(Usuario usuario) throws DAOException {

		IPerfilAcessoDAO dao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		PerfilAcesso perfilAcesso = dao.getPerfilAcesso(usuario);
		String acao = perfilAcesso.getSglAcaoSelecaoCliente();
		return acao;
	}

	public ParceiroImagem getImagem(long idCliente) throws DAOException {

		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		// A local variable that shadows the field, so the stored partner never changes here.
		Parceiro parceiro = (Parceiro) dao.findByPk(idCliente);

		if (parceiro != null) {
			List<ParceiroImagem> imagens = parceiro.getParceiroImagemList();
			// A missing partner, a null image list and an empty list all lead to the same null
			// result.
			if (imagens != null && imagens.size() > 0)
				return imagens.get(0);
		}

		return null;
	}

}
