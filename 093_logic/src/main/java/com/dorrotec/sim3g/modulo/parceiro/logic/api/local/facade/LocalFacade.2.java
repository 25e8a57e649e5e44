package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder.IdentificacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.DistanciaFilialVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia.TipoReferenciaEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies combo and table data for the local registration screen from the LocalAggregate held in
 * local. Every method except isClienteExportado dereferences local without a null check, so local
 * must be set before use. buscaTipoReferenciaList also needs listener.
 */
public class LocalFacade implements ILocalFacade {

	private LocalAggregate local;
	private ILocalFacadeListener listener;

	public List<TableTO> getReferencias() {
		List<TableTO> referenciaList = new ArrayList<TableTO>(0);

		boolean validacao = false;
		try {
			// Any exception while reading the phone rule is swallowed and leaves validacao false,
			// so reference phones are then listed exactly as stored.
			validacao = EnumComponentValidation.TELEFONE.isEquals(getDadosCadastro("localreferencia", local, false).getDado("localreferencia", "telefone").getValidacao());

		} catch (Exception e) {
		}

		// Rows follow the key iteration order of the map returned by getReferencias.
		for (Integer i : local.getReferencias().keySet()) {
			ReferenciaEntity entity = local.getReferencia(i);
			String telefone = "";
			if (entity.getTelefone() != null) {
				if (validacao) {
					telefone = EnumComponentValidation.TELEFONE.aplicaMascara(entity.getTelefone());
				} else {
					telefone = entity.getTelefone();
				}
			}

			TipoReferenciaEntity tipoReferencia = null;
			try {
				if (entity.getTipoReferencia() != null) {
					// A failed type lookup is only printed. The row is still added, with an empty
					// type column.
					tipoReferencia = new TipoReferenciaEntityRepository().getByPk(entity.getTipoReferencia());
				}
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
			// The row key is the map key as text. The column order is descricao, telefone, email,
			// observacao, type description, responsavel.
			referenciaList.add(new TableTO(String.valueOf(i), new Object[] { entity.getDescricao(), telefone, entity.getEmail(), entity.getObservacao(), tipoReferencia == null ? "" : tipoReferencia.getDescricao(), entity.getResponsavel() }));
		}
		return referenciaList;
	}

	public List<TableTO> getTelefones() throws Exception {
		return getTelefones(local.getTelefones());
	}

	public long getIdLocal() {
		return local.getId();
	}

	public List<TableTO> getEmails() throws Exception {
		return getEmails(local.getEmails());
	}

	public List<TableTO> getContatos() {
		List<TableTO> contatoList = new ArrayList<TableTO>(0);

		boolean validacao = false;
		boolean validacao_9 = false;
		try {
			// When the rule matches TELEFONE, that mask wins over TELEFONE_9 because it is tested
			// first below. If the lookup throws, both flags stay false and phones are shown
			// unmasked.
			validacao = EnumComponentValidation.TELEFONE.isEquals(getDadosCadastro("contatopessoa", local, false).getDado("contatopessoa", "telefone").getValidacao());

			validacao_9 = EnumComponentValidation.TELEFONE_9.isEquals(getDadosCadastro("contatopessoa", local, false).getDado("contatopessoa", "telefone").getValidacao());
		} catch (Exception e) {}

		for (Integer i : local.getContatos().keySet()) {
			ContatoEntity entity = local.getContato(i);
			String telefone = "";
			if (entity.getTelefone() != null) {
				if (validacao) {
					telefone = EnumComponentValidation.TELEFONE.aplicaMascara(entity.getTelefone().getTelefone());
				} else if (validacao_9) {
					telefone = EnumComponentValidation.TELEFONE_9.aplicaMascara(entity.getTelefone().getTelefone());
				} else {
					telefone = entity.getTelefone().getTelefone();
				}
			}
			TipoContatoEntity tipoContato = null;
			try {
				if (entity.getTipoContato() != null) {
					// Same handling as for references: a failed lookup leaves the type column
					// empty and the row is still added.
					tipoContato = new TipoContatoEntityRepository().getByPk(entity.getTipoContato());
				}
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
			// The column order is nome, telefone, email, type description, active flag. A missing
			// email or type becomes an empty string, and idnAtivo is boxed as a Byte.
			contatoList.add(new TableTO(String.valueOf(i), new Object[] { entity.getNome(), telefone, (entity.getEmail() != null ? entity.getEmail().getEmail() : ""), tipoContato == null ? "" : tipoContato.getDescricao(), Byte.valueOf(entity.getIdnAtivo()) }));
		}

		return contatoList;

	}

	public List<ComboTO> getTabelaPreco() throws Exception {
		// A null price table becomes an empty set, so in() never receives null.
		Set set = local.getTabelaPreco() != null ? local.getTabelaPreco().getTabelasPreco() : new HashSet<TabelaPreco>();
		IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class);

		tabelaPrecoQueryBuilder.in("idTabelaPreco", set);
		return tabelaPrecoQueryBuilder.getComboList();
	}

	public List<ComboTO> getCondicaoPagamento() throws Exception {

		// Only the keys of the map are used as ids. The Integer values are ignored here.
		Map map = local.getCondicoesPagamento() != null ? local.getCondicoesPagamento().getCondicoesPagamento() : new HashMap<CondicaoPagamento, Integer>();
		IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class);

		condicaoPagamentoQueryBuilder.in("idCondicaoPagamento", map.keySet());
		return condicaoPagamentoQueryBuilder.getComboList();
	}

	public List<ComboTO> getTipoCobranca() throws Exception {

		Map map = local.getTiposCobranca() != null ? local.getTiposCobranca().getTiposCobranca() : new HashMap<TipoCobranca, Integer>();
		IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class);

		tipoCobrancaQueryBuilder.in("idTipoCobranca", map.keySet());
		return tipoCobrancaQueryBuilder.getComboList();
	}

	/*
	 * COMBOS
	 */
	protected List<ComboTO> getTipoLocais() {
		List<ComboTO> tipoLocais = new ArrayList<ComboTO>(0);

		for (TipoLocalEntity entity : local.getTipoLocais().values()) {
			// Assumes ids fit in an int, because the cast keeps only the low 32 bits. For example,
			// 4294967297L becomes 1.
			tipoLocais.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return tipoLocais;
	}

	protected List<ComboTO> getTipologias() {
		List<ComboTO> tipologias = new ArrayList<ComboTO>(0);

		for (TipologiaEntity entity : local.getTipologias()) {
			tipologias.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return tipologias;
	}

	protected List<ComboTO> getRegioes() {
		List<ComboTO> regioes = new ArrayList<ComboTO>(0);

		for (RegiaoEntity entity : local.getRegioes()) {
			regioes.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return regioes;
	}

	/**
	 * Sends the active reference types to the listener, using the same flags as
	 * getProfissionaisComissao.
	 */
	public void buscaTipoReferenciaList() throws Exception {
		IQueryBuilder tipoReferenciaQueryBuilder = new QueryBuilder(TipoReferencia.class).somenteAtivos();

		List<ComboTO> tipoReferenciaList = tipoReferenciaQueryBuilder.getComboList();
		listener.atualizaTipoReferenciaList(ModelUtil.configureComboToList(tipoReferenciaList, true, false));
	}

	protected List<ComboTO> getSegmentos() {
		List<ComboTO> segmentos = new ArrayList<ComboTO>(0);

		for (SegmentoEntity entity : local.getSegmentos()) {
			segmentos.add(new ComboTO((int) entity.getId().longValue(), entity.getDescricao()));
		}

		return segmentos;
	}

	protected List<ComboTO> getFiliais() {
		List<ComboTO> filiais = new ArrayList<ComboTO>(0);

		for (FilialEntity entity : local.getFiliais().values()) {
			// Branch ids are passed as text, so they are not narrowed like the other combos.
			filiais.add(new ComboTO(entity.getId().toString(), entity.getDescricao()));
		}

		return filiais;
	}

	public List<ComboTO> getDistancias() {
		List<ComboTO> distancias = new ArrayList<ComboTO>();
		for (DistanciaFilialVO vo : local.getDistanciaFiliais()) {
			// Branches with no distance are left out of the list.
			if (vo.getDistancia() != null) {
				distancias.add(new ComboTO(vo.getFilial().toString(), vo.getDistancia().toString()));
			}
		}
		return distancias;
	}

	protected List<ComboTO> getProfissionais() throws Exception {
		Map<Long, Identity<UsuarioEntity>> profissionais = local.getProfissionais();
		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.somenteAtivos();
		// Restricts the query to the user ids held as keys in the profissionais map.
		userQuery.in("idUsuario", profissionais.keySet());

		return new UsuarioEntityRepository().getList(userQuery);
	}

	protected List<ComboTO> getProfissionaisComissao() throws Exception {

		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.somenteAtivos();

		List<ComboTO> usuarios = new ArrayList<ComboTO>(0);
		// Without a user on the local, the list holds every active user, not a hierarchy.
		if (local.getUsuario() != null) {
			userQuery.hierarquia(local.getUsuario());
		}

		return ModelUtil.configureComboToList(new UsuarioEntityRepository().getList(userQuery), true, false);
	}

	public boolean isClienteExportado() throws Exception {
		boolean exportado = false;
		// Returns false when local is null, has no client, or the client is not found.
		if (local != null && local.getCliente() != null) {
			ClienteEntity cliente = new ClienteEntityRepository().get(local.getCliente());
			if (cliente != null && cliente.isExportadoERP()) {
				exportado = true;
			}
		}

		return exportado;
	}

	protected List<ComboTO> getFiliaisCommissao() throws Exception {
		FilialQueryBuilder fQuery = new FilialQueryBuilder();
		// Without a user on the local, branches are filtered only by active status.
		if (local.getUsuario() != null) {
			fQuery.usuario(local.getUsuario(), true);
		}
		fQuery.somenteAtivos();

		return ModelUtil.configureComboToList(new FilialEntityRepository().getListPorQueryBuilder(fQuery), true, false);
	}

	public List<TableTO> getComissoes() throws Exception {
		List<TableTO> retorno = new ArrayList<TableTO>(0);
		List<ComissaoTO> comissoes = local.getComissoes();
		for (ComissaoTO comissao : comissoes) {
			// Plain text columns. getComissoesLocal builds the same rows but wraps user and branch
			// in ComboTO so their keys travel with the labels.
			Object[] array = { comissao.getDescricaoComissao(), comissao.getNomeUsuario(), comissao.getPercentual(), comissao.getDescricaoFilial() };
			TableTO to = new TableTO(comissao.getChave(), array);
			retorno.add(to);
		}
		return retorno;
	}

	public List<TableTO> getComissoesLocal() throws Exception {
		List<TableTO> retorno = new ArrayList<TableTO>(0);
		List<ComissaoTO> comissoes = local.getComissoes();
		for (ComissaoTO comissao : comissoes) {
			// The user and branch cells carry key and label pairs instead of plain text.
			Object[] array = { comissao.getDescricaoComissao(), new ComboTO(comissao.getChaveUsuario(), comissao.getNomeUsuario()), comissao.getPercentual(), new ComboTO(comissao.getChaveFilial(), comissao.getDescricaoFilial()) };
			TableTO to = new TableTO(comissao.getChave(), array);
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Builds every list the registration screen needs. Repository and DAO errors are rethrown
	 * wrapped in LogicException, and any other exception propagates unchanged.
	 */
	public DadosIniciaisCadastroLocalTO getDadosIniciaisCadastro(String usuario) throws Exception {
		try {

			IQueryBuilder paisQuery = new QueryBuilder(Pais.class).somenteAtivos();
			List<ComboTO> paisList = new PaisEntityRepository().getComboTOList(paisQuery);

			UnidadeFederativaQueryBuilder uQuery = new UnidadeFederativaQueryBuilder();
			uQuery.somenteAtivos();
			List<ComboTO> ufList = new UnidadeFederativaEntityRepository().getComboTOList(uQuery);

			List<ComboTO> cidadeList = new ArrayList<ComboTO>(0);
			// Cities are loaded only when a federative unit is already set on the local. Otherwise
			// the list stays empty.
			if (local.getLocalizacao().getUnidadeFederativa() != null) {
				CidadeQueryBuilder cQuery = new CidadeQueryBuilder();
				cQuery.somenteAtivos();
				cQuery.uf(local.getLocalizacao().getUnidadeFederativa());
				cidadeList = new CidadeEntityRepository().getComboTOList(cQuery);
			}

			IdentificacaoQueryBuilder tQuery = new IdentificacaoQueryBuilder();
			tQuery.somenteAtivos();

			TipoContatoQueryBuilder tcQuery = new TipoContatoQueryBuilder();
			tcQuery.somenteAtivos();
			List<ComboTO> tipoContatoList = new TipoContatoEntityRepository().get(tcQuery);

			TipoLocalQueryBuilder tlQuery = new TipoLocalQueryBuilder();
			tlQuery.somenteAtivos().disponivelCadastro();
			List<ComboTO> tipoLocais = new TipoLocalEntityRepository().getComboTOList(tlQuery);

			// When exactly one local type is available for registration, its id is passed to
			// alteraTipoLocal before the lists are filled.
			if (tipoLocais != null && tipoLocais.size() == 1) {
				alteraTipoLocal(tipoLocais.get(0).getId());
			}

			TipologiaQueryBuilder tpQuery = new TipologiaQueryBuilder();
			tpQuery.somenteAtivos();
			List<ComboTO> tipologias = new TipologiaEntityRepository().get(tpQuery);

			SegmentoQueryBuilder sgQueryBuilder = new SegmentoQueryBuilder();
			sgQueryBuilder.somenteAtivos();
			List<ComboTO> segmentos = sgQueryBuilder.getComboList();

			Identity<UsuarioEntity> identity = Identity.createFrom(usuario);
			List<ComboTO> usuarios = new ArrayList<ComboTO>(0);
			// The user hierarchy starts from the local's user when there is one, and otherwise
			// from the usuario argument.
			if (local.getUsuario() != null) {
				UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
				userQuery.hierarquia(local.getUsuario());

				usuarios = new UsuarioEntityRepository().getList(userQuery);
			} else {
				UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
				userQuery.hierarquia(identity);

				usuarios = new UsuarioEntityRepository().getList(userQuery);
			}

			FilialQueryBuilder fQuery = new FilialQueryBuilder();
			// Branches always follow the usuario argument, never the local's user.
			fQuery.usuario(identity, true);
			fQuery.somenteAtivos();
			List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder(fQuery);

			List<ComboTO> profissionais = new ArrayList<ComboTO>(0);

			UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
			userQuery.hierarquia(identity);

			profissionais = new UsuarioEntityRepository().getList(userQuery);

			TipoFreteQueryBuilder tipoFreteQuery = new TipoFreteQueryBuilder();
			List<ComboTO> tipoFreteList = new TipoFreteEntityRepository().getComboTOList(tipoFreteQuery);

			IQueryBuilder tabelaPrecoQueryBuilder = new QueryBuilder(TabelaPreco.class).somenteAtivos();
			List<ComboTO> tabelaPrecoList = tabelaPrecoQueryBuilder.getComboList();

			IQueryBuilder condicaoPagamentoQueryBuilder = new QueryBuilder(CondicaoPagamento.class).somenteAtivos();
			List<ComboTO> condicaoPagamentoList = condicaoPagamentoQueryBuilder.getComboList();

			IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class).somenteAtivos();
			List<ComboTO> tipoCobrancaList = tipoCobrancaQueryBuilder.getComboList();

			IQueryBuilder tipoFrequenciaQueryBuilder = new QueryBuilder(TipoFrequencia.class).somenteAtivos();
			List<ComboTO> tipoFrequenciaList = tipoFrequenciaQueryBuilder.getComboList();

			IQueryBuilder tipoReferenciaQueryBuilder = new QueryBuilder(TipoReferencia.class).somenteAtivos();
			List<ComboTO> tipoReferenciaList = tipoReferenciaQueryBuilder.getComboList();

			IQueryBuilder regiaoQueryBuilder = new QueryBuilder(Regiao.class).somenteAtivos();
			// Only regions whose codigo equals PRACA are offered.
			regiaoQueryBuilder.fieldEQ("codigo", "PRACA");
			List<ComboTO> regiaoList = regiaoQueryBuilder.getComboList();

			DadosIniciaisCadastroLocalTO to = new DadosIniciaisCadastroLocalTO();
			// All lists here pass flags true, true to configureComboToList, unlike
			// getProfissionaisComissao and getFiliaisCommissao, which pass true, false.
			to.setPaisList(ModelUtil.configureComboToList(paisList, true, true));
			to.setUfList(ModelUtil.configureComboToList(ufList, true, true));
			to.setCidadeList(ModelUtil.configureComboToList(cidadeList, true, true));
			// Contacts, references and commissions are read from the local's current state after
			// the single local type, if any, was passed to alteraTipoLocal.
			to.setContatoList(getContatos());
			to.setReferenciaList(getReferencias());
			to.setTipoContatoList(ModelUtil.configureComboToList(tipoContatoList, true, true));
			to.settipologiaList(ModelUtil.configureComboToList(tipologias, true, true));
			to.settipoLocalList(ModelUtil.configureComboToList(tipoLocais, true, true));
			to.setTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
			to.setSegmentoList(ModelUtil.configureComboToList(segmentos, true, true));
			to.setComissoes(getComissoes());
			to.setUsuarios(ModelUtil.configureComboToList(usuarios, true, true));
			to.setFiliais(ModelUtil.configureComboToList(filiais, true, true));
			to.setProfissionais(ModelUtil.configureComboToList(profissionais, true, true));
			to.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
			to.setCondicaoPagamentoList(ModelUtil.configureComboToList(condicaoPagamentoList, true, true));
			to.setTipoCobrancaList(ModelUtil.configureComboToList(tipoCobrancaList, true, true));
			to.setTipoFrequenciaList(ModelUtil.configureComboToList(tipoFrequenciaList, true, true));
			to.setTipoReferenciaList(ModelUtil.configureComboToList(tipoReferenciaList, true, true));
			to.setRegiaoList(ModelUtil.configureComboToList(regiaoList, true, true));

			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		} catch (DAOException e) {
			throw new LogicException(e);
		}

	}

}
