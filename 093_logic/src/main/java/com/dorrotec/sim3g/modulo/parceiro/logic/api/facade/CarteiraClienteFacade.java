/*
 * Builds a sales team's customer-portfolio screen: per-user counts of clients, prospects and
 * locations, partner searches with map points and filter counts, details for a single location,
 * and the creation, moving and removal of links between a user and a location. Each public method
 * loads rows through DAOs obtained from DAOFactory and pushes the outcome to a listener created by
 * EventDelegatorFactory instead of returning it. The logged-in user id passed to the constructor
 * is the shared state: it scopes the user queries and the hierarchy lookups, and it drives the
 * permission checks that run before any link is changed.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoRegraDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ICarteiraClienteListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CarteiraClienteTO;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.exception.AccessDeniedException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

public class CarteiraClienteFacade implements ICarteiraClienteFacade {

	/**
	 * Event delegator created for ICarteiraClienteListener; every result leaves the facade through
	 * it, and getEventDelegator returns the same object.
	 */
	private ICarteiraClienteListener listener;
	/**
	 * Logged-in user id, used for the DAO queries and the permission checks; it stays 0 when the
	 * no-argument constructor is used.
	 */
	private long idUsuarioLogado;
	
	public CarteiraClienteFacade() {
		this.listener = EventDelegatorFactory.createEventDelegator(ICarteiraClienteListener.class);
	}
	
	public CarteiraClienteFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@Override
	public void preencheDadosIniciais() throws Exception {
		// Null key and filters load the full user list with no search narrowing.
		this.buscaUsuarios(null, null);
	}
	
	/**
	 * Merges two DAO result sets for each count (hierarquia true and false), walks the user rows
	 * and the count lists side by side to give each user a {clients, prospects, locations} triple,
	 * then refreshes the user filters and sends the rows to atualizaVendedores.
	 */
	public void buscaUsuarios(String usuarios, Filtro[] filtros) throws Exception {
		IUsuarioDAO usuarioDao = DAOFactory.getDao(Usuario.class);
		Usuario logado = (Usuario) usuarioDao.findByPk(this.idUsuarioLogado);
		// PRIMARY strength makes the pt-BR comparisons ignore case and accents, so "Ágata" and
		// "agata" compare equal.
		Collator collator = Collator.getInstance(new Locale("pt","BR"));
		collator.setStrength(Collator.PRIMARY);
		List<Object[]> result = new LinkedList<Object[]>();
		// find count of clientes and prospects grouped by user
		List<Object[]> countCliPro = this.countClientesProspects(usuarios, filtros, logado, true);
		// The hierarquia=false rows are inserted as a block into the hierarquia=true list, in
		// front of the first row whose name in column 0 sorts at or after the block's first name.
		// Example: names [Ana, Carlos] with a block starting at Bruno become [Ana, Bruno, Carlos].
		// An equal name skips the insert, and with no later row the block is appended.
		List<Object[]> elementCliPro = this.countClientesProspects(usuarios, filtros, logado, false);
		{
			int i = 0;
			if (elementCliPro.size() > 0) {
				for (; i < countCliPro.size(); i++) {
					int compare = collator.compare((String)countCliPro.get(i)[0], (String)elementCliPro.get(0)[0]);
					if (compare >= 0) {
						if (compare != 0)
							countCliPro.addAll(i, elementCliPro);
						break;
					}
				}
				if (i == countCliPro.size())
					countCliPro.addAll(elementCliPro);
			}
		}
		// find count of locais grouped by user
		List<Object[]> countLocais = this.countLocais(usuarios, filtros, logado, true);
		// Same block merge as above, applied to the per-user location counts.
		List<Object[]> elementLocais = this.countLocais(usuarios, filtros, logado, false);
		{
			int i = 0;
			if (elementLocais.size() > 0) {
				for (; i < countLocais.size(); i++) {
					int compare = collator.compare((String)countLocais.get(i)[0], (String)elementLocais.get(0)[0]);
					if (compare >= 0) {
						if (compare != 0)
							countLocais.addAll(i, elementLocais);
						break;
					}
				}
				if (i == countLocais.size())
					countLocais.addAll(elementLocais);
			}
		}
		// find the users available
		List<Object[]> query = usuarioDao.findByStringAndFiltros(usuarios, filtros, true, logado, true);
		// Only the first row of the hierarquia=false user list is merged, compared by user name in
		// column 1.
		List<Object[]> element = usuarioDao.findByStringAndFiltros(usuarios, filtros, true, logado, false);
		if (element.size() > 0) {
			Object[] el = element.get(0);
			int i = 0;
			for (; i < query.size(); i++) {
				int compare = collator.compare((String)query.get(i)[1], (String)el[1]);
				if (compare >= 0) {
					if (compare != 0)
						query.add(i, el);
					break;
				}
			}
			if (i == query.size())
				query.add(el);
		}
		// Two cursors, indexCliPro and indexLocais, advance through the count lists while the user
		// rows are iterated. This only lines up when the count lists follow the same user order as
		// the user rows, and when a user's CLI row comes before its prospect row.
		ListIterator<Object[]> it = query.listIterator();
		int indexCliPro = 0, indexLocais = 0;
		while (it.hasNext()) {
			Object[] p = it.next();
			// The slots start as Integer 0 and become Long only when a matching count row is
			// found.
			Object[] temp, count = { 0, 0, 0 };
			/* p[0] -> user id
			 * p[1] -> user name
			 * p[2] -> user job
			 * p[3] -> user picture
			 * 
			 * count[0] -> clients count
			 * count[1] -> prospects count
			 * count[2] -> locals count
			 */
			
			byte[] imagem = (byte[])p[3];
			// The picture bytes are replaced in place by their Base64 text, so p[3] is a String
			// from here on; a null picture stays null.
			if (imagem != null)
				p[3] = Base64.encodeBase64String(imagem);
			// if there's clients or prospects with this user referenced
			if (indexCliPro < countCliPro.size()) {
				temp = countCliPro.get(indexCliPro); // get the element [type, count] of this user
				// Column 4 of a client/prospect row holds the user id, column 2 the type and
				// column 1 the count.
				if (((Long)p[0]).compareTo((Long)temp[4]) == 0) {
					indexCliPro++;
					// A CLI row may be followed by a prospect row for the same user, which is
					// consumed here too. A non-CLI first row counts only as prospects.
					if (((String)temp[2]).equals("CLI")) {
						count[0] = (Long)temp[1];
						if (indexCliPro < countCliPro.size()) {
							Object[] temp1 = countCliPro.get(indexCliPro);
							if (((Long)p[0]).compareTo((Long)temp1[4]) == 0) {
								count[1] = (Long)temp1[1];
								indexCliPro++;
							}
						}
					} else {
						count[1] = (Long)temp[1];
					}
				}
			}
			// if there's locals referenced with this user
			if (indexLocais < countLocais.size()) {
				temp = countLocais.get(indexLocais);
				// Location rows carry the user id in column 3 and the count in column 1.
				if (((Long)p[0]).compareTo((Long)temp[3]) == 0) {
					count[2] = (Long)temp[1];
					indexLocais++;
				}
			}
			// add counts to array
			result.add(new Object[] { p[0], p[1], p[2], p[3], count });
		}		
		
		// refresh list of user filters
		this.refreshUsuariosFilters(usuarios, filtros);
		// update view
		this.listener.atualizaVendedores(result);
	}
	
	/**
	 * Plain delegation to IUsuarioDAO; hierarquia selects which of the two queries runs.
	 */
	private List countClientesProspects(String chave, Filtro[] filtros, Usuario u, boolean hierarquia) throws Exception {
		IUsuarioDAO usuarioDao = DAOFactory.getDao(Usuario.class);
		return usuarioDao.countClientesProspects(chave, filtros, u, hierarquia);
	}
	
	private List countLocais(String chave, Filtro[] filtros, Usuario u, boolean hierarquia) throws Exception {
		IUsuarioDAO usuarioDao = DAOFactory.getDao(Usuario.class);
		return usuarioDao.countLocais(chave, filtros, u, hierarquia);
	}
	
	/**
	 * Reuses the portfolio query without map points and sends the resulting [rows, empty points]
	 * pair to atualizaVendedorCliente.
	 */
	public void buscaClientesPorUsuarioOuLocal(Long usuario, Long local)
			throws Exception {
		List result = this.buscaCarteiraPorUsuario(usuario, null, local, null, false);
		listener.atualizaVendedorCliente(result);
	}
	

	/**
	 * Runs the partner search with map points, refreshes the partner filter counts, then sends the
	 * rows together with [type, count] totals to atualizaClientesJSON.
	 */
	public void buscaParceirosPorString(String chave, Filtro[] filtros) throws Exception {
		List result = this.buscaCarteiraPorUsuario(null, chave, null, filtros, true);
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		this.refreshParceirosFilters(chave, filtros);
		List<Object[]> resultCount = new ArrayList<Object[]>(2);
		if (result.size() == 0) {
			resultCount.add(new Object[] { "PRO", 0L });
			resultCount.add(new Object[] { "CLI", 0L });
		} else {
			List<Object[]> count = localDAO.countClientesAndProspects(chave, filtros, false);
			Iterator<Object[]> iter = count.iterator();
			Object[] o;
			while (iter.hasNext()) {
				o = iter.next();
				// The DAO rows are [count, type]; they are swapped to [type, count] to match the
				// zero-filled defaults built above.
				resultCount.add(new Object[] { o[1], o[0] });
			}
		}
		listener.atualizaClientesJSON(result, resultCount);
	}
	
	/**
	 * Always returns a two-element list: the portfolio rows first, then the map points. The points
	 * list is empty unless pontoGps is true.
	 */
	private List buscaCarteiraPorUsuario(Long usuario, String parceiros, Long local, Filtro[] filtros, boolean pontoGps) throws DAOException{
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		new LinkedList<Object>();
		List<List> result = new ArrayList<List>();
		List pontoMapa1 = new ArrayList();
		List<Object[]> obj = localDAO.getListToCarteiraCliente(CarteiraClienteTO.class, usuario, parceiros, local, filtros);
		
		if(pontoGps){
			pontoMapa1 = localDAO.getPoints(parceiros, filtros);
		}
		
		ListIterator iter = obj.listIterator();

		result.add(obj);
		result.add(pontoMapa1);
		return result;
	}

	/**
	 * Each filter category already applied is not recounted, so its value reaches the listener as
	 * 0 or null. For example, a "Local" filter leaves resultadoFilial null.
	 */
	public void refreshUsuariosFilters(String usuario, Filtro[] filtros) throws Exception {
		int semClientes = 0;
		boolean filtroCount = true, filtroFiliais = true, filtroPerfil = true;
		if (filtros != null) {
			for (Filtro f : filtros) {
				String desc = f.getCategoria();
				if (desc.equals("Local"))
					filtroFiliais = false;
				else if (desc.equals("PerfilAcesso"))
					filtroPerfil = false;
				else if (desc.equals("SemClientes"))
					filtroCount = false;
			}
		}
		IUsuarioDAO usuarioDAO = DAOFactory.getDao(Usuario.class);
		// The hierarquia=true and hierarquia=false counts of users without clients are added
		// together.
		if (filtroCount)
			semClientes = usuarioDAO.countUsuariosSemClientes(this.idUsuarioLogado, usuario, true, filtros, true) +
					usuarioDAO.countUsuariosSemClientes(this.idUsuarioLogado, usuario, true, filtros, false);
		// find the number of clients by group so we can filter by group 
		List<Object[]> 	resultadoFilial = null;
		if (filtroFiliais) {
			resultadoFilial = usuarioDAO.countFiliais(this.idUsuarioLogado, usuario, true, filtros, true);
			List<Object[]> temp = usuarioDAO.countFiliais(this.idUsuarioLogado, usuario, true, filtros, false);
			// Counts from the second query are added onto rows of the first that share the id in
			// column 0. Example: branch 7 with 5 and 3 gives 8. Rows found only in the second
			// query are not added.
			for (Object[] o : resultadoFilial)
				for (Object[] u : temp)
					if (((Long)o[0]).equals((Long)u[0])) {
						o[2] = (Long)o[2] + (Long)u[2];
					}
		}
		List<Object[]> 	resultadoPerfil = null;
		if (filtroPerfil) {
			resultadoPerfil = usuarioDAO.countPerfilAcesso(this.idUsuarioLogado, usuario, true, filtros, true);
			List<Object[]> temp = usuarioDAO.countPerfilAcesso(this.idUsuarioLogado, usuario, true, filtros, false);
			for (Object[] o : resultadoPerfil)
				for (Object[] u : temp)
					if (((Long)o[0]).equals((Long)u[0])) {
						o[2] = (Long)o[2] + (Long)u[2];
					}			
		}
		listener.atualizaFiltrosVendedores(semClientes, resultadoFilial, resultadoPerfil, filtros);
	}

	/**
	 * Works the same way as refreshUsuariosFilters but for partner filters: an already-applied
	 * category (SemPontoSede, SemVendedor, TipoParceiro, Tipologia, UF) is left at 0 or null.
	 */
	public void refreshParceirosFilters(String chave, Filtro[] filtros) throws Exception {
		int semPontoSede = 0, semVendedor = 0;
		boolean filtroVendedor = true, filtroSede = true, filtroTipoParceiro = true;
		boolean filtroTipologia = true, filtroUF = true;
		if (filtros != null) {
			for (Filtro f : filtros) {
				String cat = f.getCategoria();
				if (cat.equals("SemPontoSede"))
					filtroSede = false;
				else if (cat.equals("SemVendedor"))
					filtroVendedor = false;
				else if (cat.equals("TipoParceiro"))
					filtroTipoParceiro = false;
				else if (cat.equals("Tipologia"))
					filtroTipologia = false;
				else if (cat.equals("UF"))
					filtroUF = false;
			}
		}
		IParceiroDAO parceiroDAO = DAOFactory.getDao(Parceiro.class);
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		List<Object[]> resultadoTipoParceiro = null;
		List<Object[]> resultadoTipologia = null;
		List<Object[]> resultadoUF = null;
		if (filtroVendedor)
			semVendedor = localDAO.countLocaisSemVendedor(chave, filtros);
		if (filtroSede)
			semPontoSede = Long.valueOf(localDAO.countSemPontoSede(chave, null, filtros, true)).intValue();
		if (filtroTipoParceiro)
			resultadoTipoParceiro = parceiroDAO.countTipoParceiro(chave, filtros, false);
		if (filtroTipologia)
			resultadoTipologia = localDAO.countTipologia(chave, filtros);
		if (filtroUF)
			resultadoUF = localDAO.countUnidadeFederativa(chave, filtros);
		
		listener.atualizaFiltrosClientesJSON(semVendedor, semPontoSede, resultadoTipoParceiro, 
				resultadoTipologia, resultadoUF, filtros);
	}

	@Override
	public void novoVinculo(Long local, Long usuario) throws Exception {
		if ((local != null) && (usuario != null)) {
			this.validateEdicaoPropriaCarteira(usuario, false);
			IUsuarioLocalDAO usuarioLocalDAO = DAOFactory.getDao(UsuarioLocal.class);
			UsuarioLocal ul = new UsuarioLocal();
			Local l = new Local(); l.setPK(local);
			Usuario u = new Usuario(); u.setPK(usuario);
			ul.setLocal(l);
			ul.setUsuario(u);
			usuarioLocalDAO.persist(ul);
		}
	}
	
	@Override
	public void editarVinculo(Long local, Long usuarioAntigo,
			Long usuarioNovo) throws Exception {
		if ((local != null) && (usuarioAntigo != null) && (usuarioNovo != null)) {
			// The current owner must pass the hierarchy check, while the new owner only needs the
			// own-portfolio check.
			this.validateEdicaoPropriaCarteira(usuarioAntigo, true);
			this.validateEdicaoPropriaCarteira(usuarioNovo, false);
			IUsuarioLocalDAO usuarioLocalDAO = DAOFactory.getDao(UsuarioLocal.class);
			Local l = new Local(); l.setPK(local);
			Usuario u = new Usuario(); u.setPK(usuarioAntigo);
			UsuarioLocal ul = usuarioLocalDAO.busca(u, l);
			if (ul != null) {
				usuarioLocalDAO.remove(ul);
				// The found link is removed and its key reset to 0, then the same object is
				// persisted again below with the new user. When no link exists, a fresh one is
				// built for the location.
				ul.setPK(0L);
			} else {
				ul = new UsuarioLocal();
				ul.setLocal(l);
			}
			// The Usuario used for the lookup is reused, now pointing at the new owner.
			u.setPK(usuarioNovo);
			ul.setUsuario(u);
			usuarioLocalDAO.persist(ul);
		}
	}

	@Override
	public void removerVinculo(Long local, Long usuario) throws Exception {
		if ((local != null) && (usuario != null)) {
			// If no link exists for the pair, the method returns without error.
			this.validateEdicaoPropriaCarteira(usuario, true);
			IUsuarioLocalDAO usuarioLocalDAO = DAOFactory.getDao(UsuarioLocal.class);
			Local l = new Local(); l.setPK(local);
			Usuario u = new Usuario(); u.setPK(usuario);
			UsuarioLocal ul = usuarioLocalDAO.busca(u, l);
			if (ul != null) {
				usuarioLocalDAO.remove(ul);
			}
		}
	}	
	
	/**
	 * Administrators always pass. Editing one's own portfolio needs the "editarpropria" rule with
	 * a count above 0. Another user's portfolio needs that user to be in the logged user's
	 * hierarchy, but only when validarHierarquia is true; otherwise it passes. A failed check
	 * throws AccessDeniedException.
	 */
	private void validateEdicaoPropriaCarteira(Long usuario, boolean validarHierarquia) throws Exception {
		IPerfilAcessoDAO paDAO = DAOFactory.getDao(PerfilAcesso.class);
		Usuario logado = new Usuario();
		logado.setPK(idUsuarioLogado);
		if (paDAO.isAdministrador(logado))
			return;
		else if (usuario == idUsuarioLogado) {
			IPerfilAcessoRegraDAO perfilAcessoRegraDAO = DAOFactory.getDao(PerfilAcessoRegra.class);
			int count = perfilAcessoRegraDAO.validaPermissao(usuario, "regra.acesso.cliente.carteiradeclientes.editar.editarpropria");
			if (count <= 0)
				throw new AccessDeniedException();
		} else if (validarHierarquia) {
			IUsuarioHierarquiaDAO dao = DAOFactory.getDao(UsuarioHierarquia.class);
			Usuario u = new Usuario(); u.setPK(usuario);
			int count = dao.verifyUsuarioInUsuarioHierarquia(u, logado);
			if (count <= 0)
				throw new AccessDeniedException();
		}
	}
	
	@Override
	public void recuperarLocalInfoPorId(Long idLocal, boolean returnJSON) throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		IAtendimentoDAO atendimentoDAO = DAOFactory.getDao(Atendimento.class);
		IPedidoDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
		IUsuarioDAO usuarioDAO = DAOFactory.getDao(Usuario.class);
		Object[] dataHoraAtendimento = (Object[]) atendimentoDAO.buscaDataUltimoAtendimentoPorLocal(idLocal);
		Object[] dataHoraPedido = (Object[]) pedidoDAO.buscaDataUltimoPedidoPorLocal(idLocal);
		Object[] array = (Object[]) localDAO.buscaInformacoesPorIdLocal(idLocal);
		Local temp = new Local();
		Usuario logado = new Usuario();
		logado.setPK(this.idUsuarioLogado);
		temp.setPK(idLocal);
		List<Object[]> usuarios = usuarioDAO.buscaComInfoHierarquia(temp, logado);
		for (int i = 0; i < usuarios.size(); i++) {
			for (int y = 0; y < i; y++) {
				Object[] first = usuarios.get(i);
				Object[] second = usuarios.get(y);
				// Column 1 holds the user id. When a match is found the earlier row is dropped and
				// i is decremented, so i still points at the later row after the list shifts.
				if (((Long)first[1]).compareTo((Long)second[1]) == 0) {
					usuarios.remove(y);
					i--;
				}
			}
		}
		if (returnJSON) {
			this.listener.atualizaClienteJSON(usuarios);
		} else {
			// Joins columns 4, 5 and 6 with ", " and appends column 7 after " - ". For example,
			// values A, B, C, D give "A, B, C - D".
			StringBuffer localizacao = new StringBuffer();
			if ((String) array[4] != null)
				localizacao.append((String) array[4]).append(", ");
			if ((String) array[5] != null)
				localizacao.append((String) array[5]).append(", ");
			if ((String) array[6] != null)
				localizacao.append((String) array[6]);
			if ((String) array[7] != null)
				localizacao.append(" - ").append((String) array[7]);
			this.listener.atualizaLocalInfo(array, dataHoraAtendimento, dataHoraPedido, localizacao.toString(), usuarios);
		}
	}

	@Override
	public void buscaParceirosMarkersPorUsuario(Long idUsuario)
			throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		// A null location id asks for all of the user's markers. The method below passes a
		// specific id for a single marker.
		List<Object[]> items = localDAO.buscaInformacoesPorIdUsuarioForMap(idUsuario, null);
		listener.atualizaMarkersJSON(items);
	}
	
	@Override
	public void buscaLocalMarkerPorIdUsuarioEIdLocal(Long idUsuario, Long idLocal) throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		List<Object[]> items = localDAO.buscaInformacoesPorIdUsuarioForMap(idUsuario, idLocal);
		listener.atualizaMarkersJSON(items);			
	}

	@Override
	public Object[] countInfoPorUsuario(Long idUsuario, boolean returnJSON) throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		IUsuarioLocalDAO usuarioLocalDAO = DAOFactory.getDao(UsuarioLocal.class);
		int countCliente = localDAO.countClientes(idUsuario);
		int countProspect = localDAO.countProspects(idUsuario);
		int countTotais = usuarioLocalDAO.countLocaisPorUsuario(idUsuario);
		Object[] result = { countCliente, countProspect, countTotais };
		if (returnJSON) {
			this.listener.atualizaCountJSON(result);
			result = null;
		}
		return result;
	}

	@Override
	public void countMapaInfo(String chave, Long[] usuarios, Filtro[] filtros,
			boolean hasLocais) throws Exception {
		long clientes = 0, prospects = 0;
		// When key, users and filters are all null, nothing is queried and the listener gets 0 and
		// 0.
		if ((chave != null) || (usuarios != null) || (filtros != null)) {
			ILocalDAO localDAO = DAOFactory.getDao(Local.class);
			boolean hasUsuarios = (usuarios != null) && (usuarios.length != 0);
			List<Object[]> capUsuarios = hasUsuarios ? localDAO.countClientesAndProspectsDosUsuarios(usuarios) : new ArrayList<Object[]>();
			List<Object[]> capList = hasLocais ? localDAO.countClientesAndProspects(chave, filtros, true) : new ArrayList<Object[]>();  
			Object[] temp;
			int size = capUsuarios.size();
			// Count rows are [count, type]. A first row of type CLI adds to clients, and a second
			// row, if present, adds to prospects. A first row of any other type adds to prospects
			// only.
			if (size > 0) {
				temp = capUsuarios.get(0);
				if (((String)temp[1]).equals("CLI")) {
					clientes += (Long)temp[0];
					if (size == 2)
						prospects += (Long)capUsuarios.get(1)[0];
				} else
					prospects += (Long)temp[0];
			}
			size = capList.size();
			if (size > 0) {
				temp = capList.get(0);
				if (((String)temp[1]).equals("CLI")) {
					clientes += (Long)temp[0];
					if (size == 2)
						prospects += (Long)capList.get(1)[0];
				} else
					prospects += (Long)temp[0];
			}
			// Locations reached both through the selected users and through the search would be
			// counted twice, so the overlap is subtracted. Example: users give 10 clients, the
			// search gives 6 and the overlap is 3, so 13 clients are reported.
			if (hasUsuarios && hasLocais) {
				List<Object[]> diffClienteAndProspect = localDAO.countDiffClientesAndProspects(chave, usuarios, filtros, hasLocais, true);
				size = diffClienteAndProspect.size();
				if (size > 0) {
					temp = diffClienteAndProspect.get(0);
					if (((String)temp[1]).equals("CLI")) {
						clientes -= (Long)temp[0];
						if (size == 2)
							prospects -= (Long)diffClienteAndProspect.get(1)[0];
					} else
						prospects -= (Long)temp[0];
				}
			}
		}
		listener.atualizaMapaInfoJSON(clientes, prospects);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ICarteiraClienteListener> getEventDelegator() {
		// The listener made in the constructor is the delegator itself, so it is returned cast
		// back to the delegator type.
		return (EventDelegatorFactory.IEventDelegator<ICarteiraClienteListener>)this.listener;
	}

}
