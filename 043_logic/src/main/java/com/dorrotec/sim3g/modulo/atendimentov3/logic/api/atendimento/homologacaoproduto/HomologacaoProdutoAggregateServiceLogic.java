/*
 * Forwards product-homologation calls (visits, images, captions, scheduling, combo lists) to one
 * shared HomologacaoProdutoRepository, mostly after a guard on the input id. Most lookups return
 * null when the id is null or the identity is empty and new, without touching the repository. The
 * two image-list lookups return a fresh empty list instead, so callers can iterate without a null
 * check. Writes and removals given a null id or an empty list do nothing. Visit lists come back
 * sorted by visit date.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.IHomologacaoProdutoAggregate;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.buscas.HomologacaoProdutoRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomologacaoProdutoAggregateServiceLogic {

	/**
	 * Created once at class load and used by every static method, so all calls share this one
	 * repository instance.
	 */
	private static final HomologacaoProdutoRepository REPOSITORY = new HomologacaoProdutoRepository();

	/**
	 * Every member is static, and this constructor is package-private, so code outside this
	 * package cannot create instances.
	 */
	HomologacaoProdutoAggregateServiceLogic() {
	}

	public static Atendimento getAtendimento(Long id) throws DAOException {
		return id == null ? null : REPOSITORY.getAtendimento(id);
	}

	public static List<ComboTO> buscarContatoList(Identity<LocalAggregate> id) throws DAOException {
		// An identity that ModelUtil reports as empty and new gives null rather than an empty
		// list, so callers must check for null.
		return ModelUtil.isEmptyAndIsNew(id) ? null : REPOSITORY.buscarContatoList(id);
	}

	public static List<ComboTO> buscarMaterialList() throws DAOException {
		return REPOSITORY.buscarMaterialList();
	}

	public static void add(IHomologacaoProdutoAggregate aggregate, Long idTipoSituacao, String avaliacao) throws WSException, ValidationException {
		REPOSITORY.add(aggregate, idTipoSituacao, avaliacao);
	}

	public static HomologacaoProduto getHomologacaoProduto(Long idHomologacaoProduto) throws DAOException {
		return idHomologacaoProduto == null ? null : REPOSITORY.getHomologacaoProduto(idHomologacaoProduto);
	}

	public static List<HomologacaoProdutoVisita> buscarVisitas(Identity<IHomologacaoProdutoAggregate> id) throws DAOException {
		// An empty, new identity has no stored visits to fetch, so null is returned without a
		// query.
		if (ModelUtil.isEmptyAndIsNew(id)) {
			return null;
		} else {
			List<HomologacaoProdutoVisita> visitas = REPOSITORY.buscarVisitas(id);
			// A null or empty result is returned as is, skipping the sort.
			if (ModelUtil.listNotEmpty(visitas)) {
				// Sorts the repository's list in place, oldest visit first; for example, visits
				// dated the 10th, 2nd and 5th come back as 2nd, 5th, 10th.
				Collections.sort(visitas, new Comparator<HomologacaoProdutoVisita>() {
					@Override
					public int compare(HomologacaoProdutoVisita o1, HomologacaoProdutoVisita o2) {
						// The first visit's date is the receiver of compareTo, so each visit in
						// the list needs a non-null date.
						return o1.getDataVisita().compareTo(o2.getDataVisita());
					}
				});
			}
			return visitas;
		}
	}

	public static Produto buscarProduto(Identity<ProdutoAggregate> idProduto) throws DAOException {
		return ModelUtil.isEmptyAndIsNew(idProduto) ? null : REPOSITORY.buscarProduto(idProduto);
	}

	public static Long adicionarImagemVisita(byte[] imagem, Long idHomologacaoProdutoVisita, String sglPerfil) throws DAOException, ValidationException {
		// With a null visit id, no image is stored and null is returned in place of the new image
		// id; the bytes themselves are not checked here.
		return idHomologacaoProdutoVisita == null ? null : REPOSITORY.adicionarImagemVisita(imagem, idHomologacaoProdutoVisita, sglPerfil);
	}

	public static void removerImagemVisita(Long id) throws DAOException {
		if (id != null) {
			REPOSITORY.removerImagemVisita(id);
		}
	}

	public static void gravarLegendasVisita(List<ComboTO> legendasVisita) throws DAOException, ValidationException {
		// A null or empty caption list skips the repository call, so nothing is written.
		if (!ModelUtil.listIsEmpty(legendasVisita)) {
			REPOSITORY.gravarLegendasVisita(legendasVisita);
		}
	}

	public static String getLegendaImagem(Long idHomologacaoProdutoVisitaImg) throws DAOException {
		return idHomologacaoProdutoVisitaImg == null ? null : REPOSITORY.getLegendaImagem(idHomologacaoProdutoVisitaImg);
	}

	public static void gravarLegendaImagem(Long idHomologacaoProdutoVisitaImg, String legenda) throws DAOException, ValidationException {
		// A null image id silently skips the write, and the caption itself is not checked here.
		if (idHomologacaoProdutoVisitaImg != null) {
			REPOSITORY.gravarLegendaImagem(idHomologacaoProdutoVisitaImg, legenda);
		}
	}

	public static Long getIdNovaVisita() throws LogicException {
		// Takes no input; the new visit id comes entirely from the repository.
		return REPOSITORY.getIdNovaVisita();
	}

	public static List<ComboTO> buscarTipoSituacaoList() throws DAOException {
		return REPOSITORY.buscarTipoSituacaoList();
	}

	public static List<ComboTO> buscarTipoAgendaList() throws DAOException {
		return REPOSITORY.buscarTipoAgendaList();
	}

	public static void agendar(Long idTipoAgenda, Date data, String hora, Date dataFim, String horaFim, String comentario, String comentarioInterno, String sglPerfil,
			Identity<ClienteEntity> idRepresentante) throws DAOException, LogicException, ValidationException {
		// Unlike most methods here, scheduling has no guard: every argument, null or not, goes
		// straight to the repository.
		REPOSITORY.agendar(idTipoAgenda, data, hora, dataFim, horaFim, comentario, comentarioInterno, sglPerfil, idRepresentante);
	}

	public static List<HomologacaoProdutoVisitaImg> getImagensVisita(Long idVisita) throws DAOException {
		// A null visit id yields a new empty list, not null, unlike the single-image lookups.
		return idVisita == null ? new ArrayList<HomologacaoProdutoVisitaImg>() : REPOSITORY.getImagensVisita(idVisita);
	}

	public static byte[] getImagemVisita(Long idImagemVisita) throws DAOException {
		return idImagemVisita == null ? null : REPOSITORY.getImagemVisita(idImagemVisita);
	}

	public static List<HomologacaoProdutoImg> getImagensHomologacao(Identity<IHomologacaoProdutoAggregate> idCadastroProduto) throws DAOException {
		// Passes the identity's long value, where other methods pass the Identity object itself;
		// an empty, new identity gives a new empty list.
		return ModelUtil.isEmptyAndIsNew(idCadastroProduto) ? new ArrayList<HomologacaoProdutoImg>() : REPOSITORY.getImagensHomologacao(idCadastroProduto.longValue());
	}

	public static byte[] getImagemHomologacao(Long idCadastroProdutoImg) throws DAOException {
		return idCadastroProdutoImg == null ? null : REPOSITORY.getImagemHomologacao(idCadastroProdutoImg);
	}

	public static Long adicionarImagemHomologacao(byte[] bytes, Identity<IHomologacaoProdutoAggregate> id, String perfil) throws DAOException, ValidationException {
		// Only a null identity is guarded here, so an empty, new identity still reaches the
		// repository, unlike in getImagensHomologacao.
		return id == null ? null : REPOSITORY.adicionarImagemHomologacao(bytes, id, perfil);
	}

	public static void removerImagemHomologacao(Long id, String perfil) throws WSException {
		// A null id means no removal is attempted and nothing is thrown.
		if (id != null) {
			REPOSITORY.removerImagemHomologacao(id, perfil);
		}
	}
}
