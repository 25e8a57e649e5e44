/*
 * Deletes a project area after two checks: the caller must own the area or have its owner in their
 * hierarchy, and the area must have no linked records unless a system parameter allows it. execute
 * runs validaExclusaoArea before any deletion, so a rejected request removes nothing. It then
 * deletes each dependent list through that record type's own delete command via
 * removeListIPrimaryKey, removes the central GPS point, and removes the area last. The remove
 * argument of the validation methods only selects which message key a rejection throws.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.api.bo.locacao.ExcluiProjetoAgrAreaLocacaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada.ExcluiOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.producao.ExcluiProjetoAgrAreaProducaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtorecomendado.ExcluiProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo.ExcluiServicoRealizadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.entity.ProjetoAgricolaAreaEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExcluirProjetoAgricolaAreaBO implements ICommand {

	/**
	 * Passed as the remove argument so a rejection reports the project-level message keys. Any
	 * other value, including the empty string, gets the generic keys.
	 */
	public static final String PROJETO_AGRICOLA = "projetoagricola";
	public static final String AREA = "area";

	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);

		ProjetoAgricolaAreaEntity area = new ProjetoAgricolaAreaEntity(projetoAgricolaArea);
		// Validation comes before any removal, so a failed check throws with the area and its
		// dependents untouched. The empty string matches neither PROJETO_AGRICOLA nor AREA, so
		// rejections from this command always use the generic permission or movement message keys.
		validaExclusaoArea(projetoAgricolaArea, usuario, "");

		List<OcorrenciaIdentificada> ocorrenciaIdentificadaList = area.getOcorrenciaIdentificadaList();
		// Each dependent list is handed to its own delete command, so any cleanup that command
		// does runs for every record.
		if (ocorrenciaIdentificadaList.size() > 0) {
			removeListIPrimaryKey(ocorrenciaIdentificadaList, new ExcluiOcorrenciaIdentificadaBO());
		}

		List<ProdutoAplicacao> produtoAplicacaoList = area.getProdutoAplicacaoList();
		if (produtoAplicacaoList.size() > 0) {
			removeListIPrimaryKey(produtoAplicacaoList, new ExcluiProdutoAplicacaoBO());
		}

		List<ProdutoRecomendado> produtoRecomendacaoList = area.getProdutoRecomendacaoList();
		if (produtoRecomendacaoList.size() > 0) {
			removeListIPrimaryKey(produtoRecomendacaoList, new ExcluiProdutoRecomendadoBO());
		}

		List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList = area.getProjetoAgrAreaProducaoList();
		if (projetoAgrAreaProducaoList.size() > 0) {
			removeListIPrimaryKey(projetoAgrAreaProducaoList, new ExcluiProjetoAgrAreaProducaoBO());
		}

		List<ServicoRealizado> servicoRealizadoList = area.getServicoRealizadoList();
		if (servicoRealizadoList.size() > 0) {
			removeListIPrimaryKey(servicoRealizadoList, new ExcluiServicoRealizadoBO());
		}

		List<ProjetoAgrAreaLocacao> locacoes = area.getLocacoes();
		if (locacoes.size() > 0) {
			removeListIPrimaryKey(locacoes, new ExcluiProjetoAgrAreaLocacaoBO());
		}

		// The central GPS point is removed on its own, and only when the area has one.
		if (projetoAgricolaArea.getPontoGpsCentral() != null)
			DAOFactory.getDao(PontoGps.class).remove(projetoAgricolaArea.getPontoGpsCentral());

		// The area is removed last, after every dependent record and its GPS point.
		dao.remove(projetoAgricolaArea);
	}

	/**
	 * Runs the given delete command once per entity. One Context object is reused across the loop,
	 * and each entity is set into it just before the command runs. An empty list runs nothing.
	 */
	public void removeListIPrimaryKey(List<? extends IPrimaryKey> entitys, ICommand excluir) throws Exception {
		Context context = new Context();
		for (IPrimaryKey entity : entitys) {
			context.set(entity);
			excluir.execute(context);
		}
	}

	public void validaExclusaoArea(ProjetoAgricolaArea area, Usuario usuario, String remove) throws Exception {
		// The ownership check runs first, so a caller who fails both checks gets the ownership
		// message.
		validaDonoArea(area, usuario, remove);
		validaAreaComMovimentacao(area, remove);
	}

	public void validaDonoArea(ProjetoAgricolaArea area, Usuario usuario, String remove) throws Exception {

		Set<Long> idsUser = new HashSet<Long>();
		Long idUsuario = null;
		// The owner is the area's user or, when the area has none, the project's user.
		idUsuario = (area.getUsuario() != null) ? area.getUsuario().getPK() : area.getProjetoAgricola().getUsuario().getPK();

		// When the caller is the owner, no hierarchy lookup happens and the check passes.
		if (idUsuario.longValue() != usuario.getPK()) {

			IUsuarioHierarquiaDAO dao = (IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class);

			// Collects the ids of the users in the caller's hierarchy. Example: owner 7, caller 3,
			// hierarchy of 3 gives ids {5, 9}. Since 7 is not among them, an exception is thrown.
			List<UsuarioHierarquia> hierarquias = dao.busca(usuario);

			for (UsuarioHierarquia uh : hierarquias) {
				idsUser.add(uh.getUsuario().getPK());
			}

			if (idsUser != null && !idsUser.contains(idUsuario)) {
				if (remove.equals(PROJETO_AGRICOLA)) {
					throw new WSException("standard.agricola.mensagem.remover.web.projeto.agricola.dono");
				} else if (remove.equals(AREA)) {
					throw new WSException("standard.agricola.mensagem.remover.web.projeto.area.dono");
				} else {
					throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
				}
			}
		}
	}

	public void validaAreaComMovimentacao(ProjetoAgricolaArea area, String remove) throws Exception {

		boolean permiteExclusao = false;
		boolean existeMovimentacao = false;
		permiteExclusao = true;

		// Movement means at least one of the six linked lists on the area is non-empty. Once one
		// list is non-empty, the remaining checks keep the flag true.
		existeMovimentacao = (existeMovimentacao || !area.getProjetoAgrAreaProducaoList().isEmpty());
		existeMovimentacao = (existeMovimentacao || !area.getOcorrenciaIdentificadaList().isEmpty());
		existeMovimentacao = (existeMovimentacao || !area.getProdutoRecomendadoList().isEmpty());
		existeMovimentacao = (existeMovimentacao || !area.getProdutoAplicacaoList().isEmpty());
		existeMovimentacao = (existeMovimentacao || !area.getServicoRealizadoList().isEmpty());
		existeMovimentacao = (existeMovimentacao || !area.getProjetoAgrAreaLocacaoList().isEmpty());

		if (existeMovimentacao) {
			permiteExclusao = false;
		}

		if (!permiteExclusao) {
			// The system parameter is read only when movement exists, and it defaults to false.
			// Example: an area with one performed service and no parameter set is rejected. With
			// remove "", the message is the generic movement key.
			permiteExclusao = ServiceManager.get(IGetParam.class).getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
		}
		if (existeMovimentacao && !permiteExclusao) {
			if (remove.equals(PROJETO_AGRICOLA)) {
				throw new WSException("standard.agricola.mensagem.remover.web.projeto.agricola.com.vinculos");
			} else if (remove.equals(AREA)) {
				throw new WSException("standard.agricola.mensagem.remover.web.projeto.area.com.vinculos");
			} else {
				throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");
			}
		}

	}

}
