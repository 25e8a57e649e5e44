/*
 * Builds LocalAggregate objects in three ways: a blank one for a new registration, optionally
 * prefilled from system settings; one that mirrors a stored Local with its keys; and a copy
 * without an id that holds only the sections chosen by the caller. Each path first derives the
 * address ids from cidade, then turns every child list of the Local into a keyed map through the
 * matching entity factory, then attaches the optional commission, price table, payment condition
 * and billing type components, and finally calls the aggregate constructor. A component whose
 * factory is not registered in ServiceManager is left null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model.RegiaoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model.TipoLocalEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>Descrição 
 * </b>Factory da entidade raiz LocalAggregate
 * 
 */
public class LocalAggregateFactory  {


	/**
	 * <b>Descrição 
	 * </b>Cria uma nova entidade LocalAggregate sem o preenchimento do idLocal.
	 * @return <code>LocalAggregate</code>.
	 */
	public LocalAggregate createNew(String idUsuarioLogado) throws DAOException {
		// The three settings below are read through this service; the flags decide whether the
		// tipos de local and the filiais are prefilled.
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// These defaults apply when a read fails: no prefill, and tipolocal "0", which would not
		// block the tipo local prefill.
		boolean tipoLocalSelecionado = false;
		boolean filialSelecionado = false;
		
		String tipolocal = String.valueOf("0");		

		try {
			// The same key is read here as a boolean and again as a string. The boolean turns the
			// tipo local prefill on, and a string value of "1" then turns it off again.
			tipoLocalSelecionado = getParam.getBoolean("sim3g.cliente.novo.tipoLocal", false);
			filialSelecionado = getParam.getBoolean("sim3g.cliente.novo.filial", false);
			tipolocal = getParam.getString("sim3g.cliente.novo.tipoLocal");

			
		} catch (WSException e) {
			// The error is logged and creation continues. Values read before the failing call are
			// kept and the rest keep their defaults. For example, if the second read throws,
			// tipoLocalSelecionado holds what was read, filialSelecionado stays false and
			// tipolocal stays "0".
			Log.getLogger(getClass()).error("erro ao recuperar parametros");
		}

		// The logged user's identity is used twice: as the filter for the filial prefill and as
		// the generating user.
		Identity<UsuarioEntity> usuarioGerador = Identity.createFrom(idUsuarioLogado);

		// The fields are set directly. The aggregate starts active with an empty localizacao and
		// empty maps, so later code can add entries without null checks.
		LocalAggregate entity = new LocalAggregate();
		entity.isAtivo = true;
		LocalizacaoVO vo = new LocalizacaoVO();
		entity.localizacaoVO = vo;
		entity.referencias = new HashMap<Integer, ReferenciaEntity>();
		entity.contatos = new HashMap<Integer, ContatoEntity>();
		entity.telefones = new HashMap<Integer, TelefoneVO>();
		entity.emails = new HashMap<Integer, EmailVO>();
		
		entity.tipoLocais = new HashMap<Integer, TipoLocalEntity>();
		// Prefill happens only when the flag is true and the string setting is not "1". For
		// example, flag true with string "0" loads every active tipo local that is available for
		// registration.
		if (tipoLocalSelecionado){
			if (!tipolocal.equals(String.valueOf("1"))){
				TipoLocalQueryBuilder tlQuery = new TipoLocalQueryBuilder();
				tlQuery.somenteAtivos().disponivelCadastro();
				List<TipoLocal> tipoLocal = tlQuery.getLista();
				for (TipoLocal tl: tipoLocal){
					TipoLocalEntityFactory factory = new TipoLocalEntityFactory();
					TipoLocalEntity voTpLocal = factory.createFrom(tl);
					// The key is the entity id narrowed to int. Two entries with the same id leave
					// only the later one.
					entity.tipoLocais.put((int)voTpLocal.getId().longValue(), voTpLocal);
				}	
			}			
		}
		
		entity.tipologias = new HashMap<Integer, TipologiaEntity>();
		entity.regioes = new HashMap<Integer, RegiaoEntity>();
		entity.segmentos = new HashMap<Integer, SegmentoEntity>();
		entity.documentosComplementares = new HashMap<String, DocumentoIdentificacaoVO>();
		entity.distanciaFilial = new HashMap<String, DistanciaFilialVO>();

		entity.filiais = new HashMap<String, FilialEntity>();
		// When enabled, every active filial linked to the logged user is added, keyed by the
		// string form of its id.
		if (filialSelecionado){
			FilialQueryBuilder fQuery = new FilialQueryBuilder();
			fQuery.usuario(usuarioGerador, true);
			fQuery.somenteAtivos();
			List<Local> localList = fQuery.getLista();
		
			for (Local local : localList) {
				FilialEntityFactory factory = new FilialEntityFactory();
				FilialEntity entityFilial = factory.createFrom(local);
				if (entity != null)
					entity.filiais.put(entityFilial.getId().toString(), entityFilial );
			}
		}

		entity.profissionais = new HashMap<Long, Identity<UsuarioEntity>>();
		// These lookups pass false, and the null checks that follow treat a missing factory as an
		// absent feature. The matching aggregate field is then not assigned here.
		IComissaoLocalComponenteFactory comissaoFactory = ServiceManager.get(IComissaoLocalComponenteFactory.class, false);
		ILocalTabelaPrecoComponenteFactory tabelaPrecoFactory = ServiceManager.get(ILocalTabelaPrecoComponenteFactory.class, false);
		
		if (comissaoFactory != null) {
			entity.comissoes =  comissaoFactory.createNew();
		}

		if (tabelaPrecoFactory != null) {
			entity.tabelasPreco = tabelaPrecoFactory.createNew();
		}
		
		ILocalCondicaoPagamentoComponenteFactory condicaoFactory = ServiceManager.get(ILocalCondicaoPagamentoComponenteFactory.class, false);
    	if (condicaoFactory != null) {
    		entity.condicoesPagamento = condicaoFactory.createNew();
    	}
    	
    	ILocalTipoCobrancaComponenteFactory tipoCobrancaFactory = ServiceManager.get(ILocalTipoCobrancaComponenteFactory.class, false);
    	if (tipoCobrancaFactory != null) {
    		entity.tiposCobranca = tipoCobrancaFactory.createNew();
    	}
    	
		// The generating user is set only when the identity is non-null.
		if (usuarioGerador != null){
			entity.setUsuarioGerador(usuarioGerador);			
		}
		return entity;
	}

	/**
	 * <b>Descrição
	 * </b>Cria uma nova entidade LocalAggregate do local informado.
	 * @param local - entidade de origem. 
	 * @return <code>LocalAggregate</code>.
	 */
	public LocalAggregate create(Local local) throws Exception {
		// A null Local gives a null result instead of an exception.
		if (local == null) {
			return null;
		} else {
			CidadeEntityFactory factoryCidade = new CidadeEntityFactory();
			// The unidade federativa is taken only from the cidade, so a Local without a cidade
			// has neither a UF nor a país.
			CidadeEntity cidadeEntity = factoryCidade.createFrom(local.getCidade());
			UnidadeFederativa uf = null;
			if (local.getCidade() != null){
				uf = local.getCidade().getUnidadeFederativa();
			}
			UnidadeFederativaEntity ufEntity;
			if (uf != null) {
				UnidadeFederativaEntityFactory factoryUnidadeFederativa = new UnidadeFederativaEntityFactory();
				ufEntity = factoryUnidadeFederativa.create(uf);
			} else {
				ufEntity = null;
			}

			PaisEntity paisEntity;
			// The país comes from the UF. When there is no UF, paisEntity stays null even if other
			// data exists.
			if (uf != null) {
				PaisEntityFactory factoryPais = new PaisEntityFactory();
				paisEntity = factoryPais.create(uf.getPais());
			} else {
				paisEntity = null;
			}
			
			// Only this path attaches the headquarters GPS point, converted to an entity. clonar
			// passes null in its place.
			PontoGps pontoGpsSede = ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(local);
			
			PontoGpsEntity pontoSedeEntity = new PontoGpsEntityFactory().create(pontoGpsSede);
			
			// The localizacao keeps only the ids of cidade, UF and país. Each is null when its
			// entity is missing.
			LocalizacaoVO localizacao = new LocalizacaoVO(local.getLogradouro(), 
					local.getNumeroLogradouro(), 
					local.getCaixaPostal(), 
					local.getComplemento(), 
					local.getCep(), 
					local.getBairro(), 
					(cidadeEntity != null) ? cidadeEntity.getId() : null, 
					(ufEntity != null) ? ufEntity.getId() : null, 
							(paisEntity != null) ? paisEntity.getId() : null,
									pontoSedeEntity);

			Identity<IdentificacaoEntity> tipoIdentificacao = Identity.createFrom(local.getTipoIdentificacao()); 

			// References are keyed by position: the first list element gets 1, the second 2, and
			// so on.
			Map<Integer, ReferenciaEntity> referencias = new HashMap<Integer, ReferenciaEntity>();
			ReferenciaEntityFactory factoryReferencia = new ReferenciaEntityFactory();
			for(int i = 0; i < local.getLocalReferenciaList().size(); i++) {
				LocalReferencia lr = local.getLocalReferenciaList().get(i);
				referencias.put(i+1, factoryReferencia.createFrom(lr));
			}

			// Contacts are keyed by their stored id narrowed to int. A repeated id keeps only the
			// last contact. clonar keys them by position instead.
			Map<Integer, ContatoEntity> contatos = new HashMap<Integer, ContatoEntity>();
			ContatoEntityFactory factoryContato = new ContatoEntityFactory();
			for(int i = 0; i < local.getContatoPessoaList().size(); i++) {
				ContatoPessoa cp = local.getContatoPessoaList().get(i);
				contatos.put( (int) cp.getIdContatoPessoa(),factoryContato.create(cp));
			}

			// Phones are keyed by their stored id, while emails below are keyed by position from
			// 1.
			Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>();
			for(int i = 0; i < local.getLocalTelefoneList().size(); i++) {
				LocalTelefone telefone = local.getLocalTelefoneList().get(i);
				telefones.put((int) telefone.getIdLocalTelefone(),TelefoneVO.createFrom(telefone));
			}

			Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>();
			for(int i = 0; i < local.getLocalEmailList().size(); i++) {
				LocalEmail email = local.getLocalEmailList().get(i);
				emails.put(i + 1, EmailVO.createFrom(email));
			}

			Map<Integer, TipoLocalEntity> tipoLocais = new HashMap<Integer, TipoLocalEntity>();
			List<LocalTipoLocal> localTipoLocal = local.getLocalTipoLocalList();

			// Tipos de local are keyed exactly as in createNew: the id narrowed to int, with the
			// later entry winning on a repeated id.
			for (LocalTipoLocal ltl : localTipoLocal){
				TipoLocalEntityFactory factory = new TipoLocalEntityFactory();
				TipoLocalEntity vo = factory.createFrom(ltl.getTipoLocal());
				tipoLocais.put((int)vo.getId().longValue(),vo);
			}

			Map<Integer, RegiaoEntity> regioes = new HashMap<Integer, RegiaoEntity>();
			List<LocalRegiao> localRegioes = local.getLocalRegiaoList();
			RegiaoEntityFactory factoryRegiao = new RegiaoEntityFactory();
			for (LocalRegiao lr: localRegioes) {
				RegiaoEntity entity = factoryRegiao.createFrom(lr.getRegiao());
				// Regions whose factory result is null are skipped. Tipologias and segmentos below
				// apply the same rule.
				if (entity != null) {
					regioes.put( new Integer( (int)entity.getId().longValue() ), entity);
				}
			}

			Map<Integer, TipologiaEntity> tipologias = new HashMap<Integer, TipologiaEntity>();
			List<LocalTipologia> localTipologias = local.getLocalTipologiaList();
			TipologiaEntityFactory factoryTipologia = new TipologiaEntityFactory();
			for (LocalTipologia lt: localTipologias) {
				TipologiaEntity entity = factoryTipologia.createFrom(lt.getTipologia());
				if (entity != null) {
					tipologias.put( new Integer( (int)entity.getId().longValue() ), entity);
				}
			}

			Map<Integer, SegmentoEntity> segmentos = new HashMap<Integer, SegmentoEntity>();
			List<LocalSegmento> localSegmentos = local.getLocalSegmentoList();
			SegmentoEntityFactory factorySegmento = new SegmentoEntityFactory();
			for (LocalSegmento ls: localSegmentos) {
				SegmentoEntity entity = factorySegmento.createFrom(ls.getSegmento());
				if (entity != null) {
					segmentos.put( new Integer( (int)entity.getId().longValue() ), entity);
				}
			}

			// Documents are keyed by getChave(). Two documents with the same chave leave only the
			// last.
			Map<String, DocumentoIdentificacaoVO> documentosComplementares = new HashMap<String, DocumentoIdentificacaoVO>();
			List<LocalIdentificacao> identificacoes = local.getLocalIdentificacaoList();
			for (LocalIdentificacao li : identificacoes) {
				DocumentoIdentificacaoVO vo = DocumentoIdentificacaoVO.createFrom(li);
				documentosComplementares.put(vo.getChave(), vo);
			}

			Map<String, DistanciaFilialVO> distancias = new HashMap<String, DistanciaFilialVO>();
			Map<String, FilialEntity> filiais = new HashMap<String, FilialEntity>();
			List<LocalFilial> localFiliais = local.getLocFilialList();
			FilialEntityFactory factory = new FilialEntityFactory();
			// Each filial adds two entries under the same key: the FilialEntity in filiais and a
			// DistanciaFilialVO pairing its id with the stored distance. A filial whose entity is
			// null adds neither.
			for (LocalFilial filial: localFiliais) {
				FilialEntity entity = factory.createFrom(filial.getFilial());
				if (entity != null) {
					filiais.put(entity.getId().toString(), entity);
					DistanciaFilialVO vo = new DistanciaFilialVO(entity.getId(), filial.getDistanciaFilial());
					distancias.put(vo.getFilial().toString(),vo);

				}
			}

			// Professionals are keyed by user id, so a user linked twice appears once.
			Map<Long, Identity<UsuarioEntity>> profissionais = new HashMap<Long, Identity<UsuarioEntity>>();
			for (UsuarioLocal local2 : local.getUsuarioLocalList()) {
				Identity<UsuarioEntity> usuario = Identity.createFrom(local2.getUsuario());
				profissionais.put(usuario.longValue(), usuario);
			}		

			ILocalTabelaPrecoComponenteFactory tabelaPrecoComponenteFactory = ServiceManager.get(ILocalTabelaPrecoComponenteFactory.class, false);
			ILocalTabelaPrecoComponente tabelaPrecoComponente = null;
			// The price table component is built only when its factory is registered and the list
			// is non-null. Otherwise null reaches the aggregate. Each linked table's PK is passed
			// to alteraLocalTabelaPreco in list order.
			if(tabelaPrecoComponenteFactory != null && local.getLocalTabelaPrecoList() != null){
				tabelaPrecoComponente = tabelaPrecoComponenteFactory.createNew();
				for (LocalTabelaPreco preco : local.getLocalTabelaPrecoList()) {
					tabelaPrecoComponente.alteraLocalTabelaPreco(preco.getTabelaPreco().getPK());
				}	
			}

			IComissaoLocalComponenteFactory comissaoFactory = ServiceManager.get(IComissaoLocalComponenteFactory.class, false);
			IComissaoLocalComponente componente = null;
			// As with the price tables, the commission component exists only when both the factory
			// and the list exist, so an unregistered factory yields null.
			if(comissaoFactory != null && local.getComissaoLocalList() != null){
				componente = comissaoFactory.createNew();
				List comissaoLocalList = local.getComissaoLocalList();
				List list = (comissaoLocalList == null ? new ArrayList(0) : comissaoLocalList);
				// cont gives each commission a sequential chave: the first gets "1", the second
				// "2", and so on.
				Integer cont = new Integer(1);
				for (Comissao comissao : (List<Comissao>) list){
					ComissaoTO to = new ComissaoTO();
					to.setChave(cont.toString());

					String chaveCliente = null;
					String chaveLocal = null;
					String chaveFilial = null; 
					String chaveUsuario = null; 
					// The commission keeps its stored PK as chaveComissao. The client, local, user
					// and filial keys stay null when the related object is absent.
					String chaveComissao = String.valueOf(comissao.getPK());

					if (comissao.getParceiro() != null){
						chaveCliente = String.valueOf(comissao.getParceiro().getPK());
					}

					if (comissao.getLocal() != null){
						chaveLocal = String.valueOf(comissao.getLocal().getPK());
					}

					if (comissao.getUsuario() != null){
						chaveUsuario = String.valueOf(comissao.getUsuario().getPK());
					}

					if (comissao.getLocalFilial() != null){
						chaveFilial = String.valueOf(comissao.getLocalFilial().getPK());
					}

					to.setChaveCliente(chaveCliente);
					to.setChaveComissao(chaveComissao);
					to.setChaveLocal(chaveLocal);
					to.setChaveUsuario(chaveUsuario);
					to.setChaveFilial(chaveFilial);
					to.setDescricaoComissao(comissao.getDescricao());
					to.setPercentual(comissao.getPercentualComissao());
					
					componente.adicionarComissao(to);
					cont = cont + 1;
				}
			}

			ILocalCondicaoPagamentoComponente condicaoComponente = null;
			ILocalCondicaoPagamentoComponenteFactory condicaoFactory = ServiceManager.get(ILocalCondicaoPagamentoComponenteFactory.class, false);
			if(condicaoFactory != null && local.getLocalCondicaoPagamentoList() != null){
				// Each linked condição de pagamento is passed to altera as the string form of its
				// PK, in list order.
				condicaoComponente = condicaoFactory.createNew();
				for (LocalCondicaoPagamento pagamento : local.getLocalCondicaoPagamentoList()) {
					condicaoComponente.altera(String.valueOf(pagamento.getCondicaoPagamento().getPK()));
				}
			}

			ILocalTipoCobrancaComponente tipoCobrancaComponente = null;
			ILocalTipoCobrancaComponenteFactory tipoCobrancaFactory = ServiceManager.get(ILocalTipoCobrancaComponenteFactory.class, false);
			if(tipoCobrancaFactory != null && local.getLocalTipoCobrancaList() != null){
				// This component is obtained with create(), not createNew() as the other
				// components are.
				tipoCobrancaComponente = tipoCobrancaFactory.create();

				List<LocalTipoCobranca> ltcList = local.getLocalTipoCobrancaList();
				// An empty list leaves the component without any billing type passed to it.
				if (ModelUtil.listNotEmpty(ltcList)) {
					boolean hasTipoCobrancaPadrao = false; 
					for (LocalTipoCobranca localTipoCobranca : ltcList) {
						// Every entry flagged with idnPadrao 1 is passed to altera. Only when none
						// is flagged is the first element used. For example, [A(0), B(1)] passes
						// B, and [A(0), C(0)] passes A.
						if (localTipoCobranca.getIdnPadrao() == 1) {
							hasTipoCobrancaPadrao = true;
							tipoCobrancaComponente.altera(String.valueOf(localTipoCobranca.getTipoCobranca().getPK()));
						}
					}
					// sem tipo de cobrança padrão, usa o primeiro da lista
					if (!hasTipoCobrancaPadrao) {
						tipoCobrancaComponente.altera(String.valueOf(ltcList.get(0).getTipoCobranca().getPK()));
					}
				}
			}

			LocalAreaEntity localArea = null;
			// Only the first LocalArea is used. Its area and headquarters GPS point ids are
			// stored, each null when that point is missing.
			if(local.getLocalAreaList() != null && local.getLocalAreaList().size() > 0){
				LocalArea la = local.getLocalAreaList().get(0);
				localArea = new LocalAreaEntity(
						la.getIdLocalArea(),
						(la.getPontoGpsArea() != null) ? la.getPontoGpsArea().getIdPontoGpsArea() : null,
						(la.getPontoGpsAreaSede() != null) ? la.getPontoGpsAreaSede().getIdPontoGpsArea() : null);
			}

			Identity<UsuarioEntity> usuarioGerador = Identity.createFrom(local.getUsuarioGerador());

			Identity<ClienteEntity> cliente = null;
			// The client comes from the first ParceiroLocal, only when that entry has a parceiro.
			// It is not a constructor argument and is set after construction.
			if (local.getParceiroLocalList() != null && local.getParceiroLocalList().size() > 0 && (local.getParceiroLocalList().get(0)).getParceiro() != null){
				cliente = Identity.createFrom((local.getParceiroLocalList().get(0)).getParceiro());
			}

			// The arguments are positional and must match the constructor order. idnAtivo and
			// idnExportadoERP become true only for the value 1; any other value gives false.
			LocalAggregate localAggregate = new LocalAggregate(local.getPK(),
					local.getDescricao(),
					local.getDocumentoIdentificacao(),
					local.getTextoPesquisa(),
					local.getObservacao(),
					tipoIdentificacao,
					localizacao,
					local.getIdnAtivo() ==1,
					referencias,
					contatos,
					telefones,
					emails,
					tipoLocais,
					tipologias,
					documentosComplementares,
					distancias,
					filiais,
					profissionais,
					componente,
					local.getDiasLimiteCondPagamento(),
					local.getPercentualContrato(),
					local.getValorMinimoPedido(),
					tabelaPrecoComponente,
					condicaoComponente,
					tipoCobrancaComponente,
					localArea,
					usuarioGerador,
					local.getPrecoBase(),
					local.getLimiteSugerido(),
					segmentos,
					local.getIdnExportadoERP() == 1? true: false,
					regioes
					);

			localAggregate.setCliente(cliente);
			return localAggregate;
		}		
	}

	/**
	 * <b>Descrição
	 * </b>Cria uma nova entidade LocalAggregate, sem id, copiando do local informado
	 * apenas as seções indicadas em <code>param</code>.
	 * @param local - entidade de origem.
	 * @return <code>LocalAggregate</code>.
	 */
	public LocalAggregate clonar(Local local, IParams param, DadosCadastroTO dadosLocal) throws Exception {
		// As in create, a null Local gives null.
		if (local == null) {
			return null;
		} else {
			// The cidade, UF and país are derived the same way as in create. Here they are used
			// only when the "geral" section is copied.
			CidadeEntityFactory factoryCidade = new CidadeEntityFactory();
			CidadeEntity cidadeEntity = factoryCidade.createFrom(local.getCidade());
			UnidadeFederativa uf = null;
			if (local.getCidade() != null){
				uf = local.getCidade().getUnidadeFederativa();
			}
			
			UnidadeFederativaEntity ufEntity;
			if (uf != null) {
				UnidadeFederativaEntityFactory factoryUnidadeFederativa = new UnidadeFederativaEntityFactory();
				ufEntity = factoryUnidadeFederativa.create(uf);
			} else {
				ufEntity = null;
			}

			PaisEntity paisEntity;
			if (uf != null) {
				PaisEntityFactory factoryPais = new PaisEntityFactory();
				paisEntity = factoryPais.create(uf.getPais());
			} else {
				paisEntity = null;
			}

			Identity<IdentificacaoEntity> tipoIdentificacao = Identity.createFrom(local.getTipoIdentificacao()); 

			Map<Integer, ReferenciaEntity> referencias = new HashMap<Integer, ReferenciaEntity>();
			// Each section is copied only when param.getString returns non-null for its name.
			// Otherwise its map stays empty or its value null.
			if (param.getString("referencia") != null) {
				ReferenciaEntityFactory factoryReferencia = new ReferenciaEntityFactory();
				for(int i = 0; i < local.getLocalReferenciaList().size(); i++) {
					LocalReferencia lr = local.getLocalReferenciaList().get(i);
					// The PK of each source reference is set to 0 before conversion, so the copy
					// carries key 0 instead of the stored key. This changes objects reached from
					// the Local passed in.
					lr.setPK(new Long(0));
					referencias.put(i+1, factoryReferencia.createFrom(lr));
				}
			}

			Map<Integer, ContatoEntity> contatos = new HashMap<Integer, ContatoEntity>();
			if (param.getString("contato") != null) {
				ContatoEntityFactory factoryContato = new ContatoEntityFactory();
				for(int i = 0; i < local.getContatoPessoaList().size(); i++) {
					ContatoPessoa cp = local.getContatoPessoaList().get(i);
					// Contacts go through the factory's clonar and are keyed by position, not by
					// stored id as in create.
					contatos.put(i+1, factoryContato.clonar(cp));
				}
			}

			// Without "geral" the copy has an empty localizacao, a null descricao and no phones or
			// emails. With "geral" the GPS point is still null.
			LocalizacaoVO localizacao = new LocalizacaoVO();
			String descricao = null;
			String documentoIdentificacao = null;
			Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>();
			Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>();
			if (param.getString("geral") != null) {
				descricao = local.getDescricao();

				localizacao = new LocalizacaoVO(local.getLogradouro(), 
						local.getNumeroLogradouro(), 
						local.getCaixaPostal(), 
						local.getComplemento(), 
						local.getCep(), 
						local.getBairro(), 
						(cidadeEntity != null) ? cidadeEntity.getId() : null, 
						(ufEntity != null) ? ufEntity.getId() : null, 
						(paisEntity != null) ? paisEntity.getId() : null,
						null);

				// Phones and emails in the copy are keyed by position from 1, each after its
				// source PK is set to 0.
				for(int i = 0; i < local.getLocalTelefoneList().size(); i++) {
					LocalTelefone telefone = local.getLocalTelefoneList().get(i);
					telefone.setPK(new Long(0));
					telefones.put(i + 1, TelefoneVO.createFrom(telefone));
				}

				for(int i = 0; i < local.getLocalEmailList().size(); i++) {
					LocalEmail email = local.getLocalEmailList().get(i);
					email.setPK(new Long(0));
					emails.put(i + 1, EmailVO.createFrom(email));
				}
			}

			Map<Integer, TipoLocalEntity> tipoLocais = new HashMap<Integer, TipoLocalEntity>();
			Map<Integer, TipologiaEntity> tipologias = new HashMap<Integer, TipologiaEntity>();
			Map<Integer, RegiaoEntity> regioes = new HashMap<Integer, RegiaoEntity>();
			Map<Integer, SegmentoEntity> segmentos = new HashMap<Integer, SegmentoEntity>();
			String observacao = null;
			// The "complemento" section copies the observação together with the tipos de local,
			// tipologias, regiões and segmentos.
			if (param.getString("complemento") != null) {
				observacao = local.getObservacao();

				List<LocalTipoLocal> localTipoLocal = local.getLocalTipoLocalList();
				for (LocalTipoLocal ltl : localTipoLocal){
					TipoLocalEntityFactory factory = new TipoLocalEntityFactory();
					TipoLocalEntity vo = factory.createFrom(ltl.getTipoLocal());
					tipoLocais.put((int)vo.getId().longValue(),vo);
				}

				List<LocalTipologia> localTipologias = local.getLocalTipologiaList();
				TipologiaEntityFactory factoryTipologia = new TipologiaEntityFactory();
				for (LocalTipologia lt: localTipologias) {
					TipologiaEntity entity = factoryTipologia.createFrom(lt.getTipologia());
					tipologias.put( new Integer( (int)entity.getId().longValue() ), entity);
				}

				List<LocalRegiao> localRegioes = local.getLocalRegiaoList();
				RegiaoEntityFactory factoryRegiao = new RegiaoEntityFactory();
				for (LocalRegiao lr: localRegioes) {
					RegiaoEntity entity = factoryRegiao.createFrom(lr.getRegiao());
					regioes.put( new Integer( (int)entity.getId().longValue() ), entity);
				}

				List<LocalSegmento> localSegmento = local.getLocalSegmentoList();
				SegmentoEntityFactory factorySegmento = new SegmentoEntityFactory();
				for(LocalSegmento ls : localSegmento){
					SegmentoEntity entity = factorySegmento.createFrom(ls.getSegmento());
					segmentos.put(new Integer((int)entity.getId().longValue()), entity);
				}
			}

			Map<String, DocumentoIdentificacaoVO> documentosComplementares = new HashMap<String, DocumentoIdentificacaoVO>();
			// Each document's source PK is set to 0 before conversion, and documents are keyed by
			// getChave() as in create.
			if (param.getString("documentosIdentificacao") != null) {
				List<LocalIdentificacao> identificacoes = local.getLocalIdentificacaoList();
				for (LocalIdentificacao li : identificacoes) {
					li.setPK(new Long(0));
					DocumentoIdentificacaoVO vo = DocumentoIdentificacaoVO.createFrom(li);
					documentosComplementares.put(vo.getChave(), vo);
				}
			}

			Map<String, FilialEntity> filiais = new HashMap<String, FilialEntity>();
			Map<String, DistanciaFilialVO> distancias = new HashMap<String, DistanciaFilialVO>();
			
			// Filiais are copied when "unidade" is given, or when "complemento" is given and the
			// componente configured for local/filial in dadosLocal equals "CB". For example,
			// "complemento" alone with a componente other than "CB" copies no filial.
			if ( (param.getString("unidade") != null) || ( (param.getString("complemento") != null) && ( "CB".equals(dadosLocal.getDado("local", "filial").getComponente()) ) ) ) {
				List<LocalFilial> localFiliais = local.getLocFilialList();
				FilialEntityFactory factory = new FilialEntityFactory();
				for (LocalFilial filial: localFiliais) {
					filial.setPK(new Long(0));
					FilialEntity entity = factory.createFrom(filial.getFilial());
					filiais.put(entity.getId().toString(), entity);
					DistanciaFilialVO vo = new DistanciaFilialVO(entity.getId(), filial.getDistanciaFilial());
					distancias.put(vo.getFilial().toString(),vo);
				}
			}

			Map<Long, Identity<UsuarioEntity>> profissionais = new HashMap<Long, Identity<UsuarioEntity>>();
			// Professionals follow the same rule as filiais, using "profissional" and the
			// local/profissional componente.
			if ( (param.getString("profissional") != null) || ( (param.getString("complemento") != null) && ("CB".equals(dadosLocal.getDado("local", "profissional").getComponente())) ) ) {
				for (UsuarioLocal ul : local.getUsuarioLocalList()) {
					ul.setPK(new Long(0));
					Identity<UsuarioEntity> usuario = Identity.createFrom(ul.getUsuario());				
					profissionais.put(usuario.longValue(), usuario);
				}
			}

			ILocalTabelaPrecoComponenteFactory tabelaPrecoComponenteFactory = ServiceManager.get(ILocalTabelaPrecoComponenteFactory.class, false);
			// Unlike create, the component is built whenever the factory is registered. A copy
			// without this section therefore gets an empty component rather than null.
			ILocalTabelaPrecoComponente tabelaPrecoComponente = tabelaPrecoComponenteFactory != null ? tabelaPrecoComponenteFactory.createNew() : null;
			// The price tables are copied with "tabelaPreco" when the local/tabelapreco componente
			// is "GD", or with "complemento" when it is "CB".
			if ( (param.getString("tabelaPreco") != null && "GD".equals(dadosLocal.getDado("local", "tabelapreco").getComponente())) || ( (param.getString("complemento") != null) && ("CB".equals(dadosLocal.getDado("local", "tabelapreco").getComponente())) ) ){
				if(tabelaPrecoComponenteFactory != null && local.getLocalTabelaPrecoList() != null){
					for (LocalTabelaPreco localTabelaPreco : local.getLocalTabelaPrecoList()) {
						localTabelaPreco.setPK(new Long(0));
						tabelaPrecoComponente.alteraLocalTabelaPreco(localTabelaPreco.getTabelaPreco().getPK());
					}
				}
			}

			IComissaoLocalComponenteFactory comissaoFactory = ServiceManager.get(IComissaoLocalComponenteFactory.class, false);
			// The commission component is likewise created whenever its factory exists, and is
			// filled only when "comissao" is given.
			IComissaoLocalComponente componente = comissaoFactory != null ? comissaoFactory.createNew() : null;
			if (param.getString("comissao") != null) {
				if(comissaoFactory != null && local.getComissaoLocalList() != null){
					List comissaoLocalList = local.getComissaoLocalList();
					List list = (comissaoLocalList == null ? new ArrayList(0) : comissaoLocalList);
					Integer cont = new Integer(1);
					for (Comissao comissao : (List<Comissao>) list){
						ComissaoTO to = new ComissaoTO();
						to.setChave(cont.toString());

						String chaveCliente = null;
						String chaveLocal = null;
						String chaveFilial = null; 
						String chaveUsuario = null; 
						// Every copied commission gets chaveComissao "0", while chave is still
						// numbered from 1 as in create.
						String chaveComissao = "0";

						if (comissao.getParceiro() != null){
							chaveCliente = String.valueOf(comissao.getParceiro().getPK());
						}

						if (comissao.getLocal() != null){
							chaveLocal = String.valueOf(comissao.getLocal().getPK());
						}
				
						if (comissao.getUsuario() != null){
							chaveUsuario = String.valueOf(comissao.getUsuario().getPK());
						}
			
						if (comissao.getLocalFilial() != null){
							chaveFilial = String.valueOf(comissao.getLocalFilial().getPK());
						}
			
						to.setChaveCliente(chaveCliente);
						to.setChaveComissao(chaveComissao);
						to.setChaveLocal(chaveLocal);
						to.setChaveUsuario(chaveUsuario);
						to.setChaveFilial(chaveFilial);
						to.setDescricaoComissao(comissao.getDescricao());
						to.setPercentual(comissao.getPercentualComissao());
						
						componente.adicionarComissao(to);
						cont = cont + 1;
					}	
				}
			}

			ILocalCondicaoPagamentoComponenteFactory condicaoFactory = ServiceManager.get(ILocalCondicaoPagamentoComponenteFactory.class, false);
			ILocalCondicaoPagamentoComponente condicaoComponente = condicaoFactory != null ? condicaoFactory.createNew() : null;
			// Payment conditions use the same "GD"/"CB" rule with the condicaopagamento componente
			// and the "condicaoPagamento" section name.
			if ( ( (param.getString("condicaoPagamento") != null) && ("GD".equals(dadosLocal.getDado("local", "condicaopagamento").getComponente()))) || ( (param.getString("complemento") != null) && ( "CB".equals(dadosLocal.getDado("local", "condicaopagamento").getComponente())) ) ) {
				if(condicaoFactory != null && local.getLocalCondicaoPagamentoList() != null){
					for (LocalCondicaoPagamento localCondicaoPagamento : local.getLocalCondicaoPagamentoList()) {
						localCondicaoPagamento.setPK(new Long(0));
						condicaoComponente.altera(String.valueOf(localCondicaoPagamento.getCondicaoPagamento().getPK()));
					}
				}
			}
			
			ILocalTipoCobrancaComponenteFactory tipoCobrancaFactory = ServiceManager.get(ILocalTipoCobrancaComponenteFactory.class, false);
			ILocalTipoCobrancaComponente tipoCobrancaComponente = tipoCobrancaFactory != null ? tipoCobrancaFactory.create() : null;
			// Every linked billing type is passed to altera in list order. The idnPadrao default
			// rule used in create is not applied here.
			if ( ((param.getString("tipoCobranca") != null) && ("GD".equals(dadosLocal.getDado("local", "tipocobranca").getComponente())) ) || ( (param.getString("complemento") != null) && ("CB".equals(dadosLocal.getDado("local", "tipocobranca").getComponente())) ) ) {
				if(tipoCobrancaFactory != null && local.getLocalTipoCobrancaList() != null){
					for (LocalTipoCobranca cobranca : local.getLocalTipoCobrancaList()) {
						tipoCobrancaComponente.altera(String.valueOf(cobranca.getTipoCobranca().getPK()));
					}	
				}
			}
			
			Identity<UsuarioEntity> usuarioGerador = Identity.createFrom(local.getUsuarioGerador());
			
			// The copy has id 0, a null documentoIdentificacao and a null LocalArea.
			// textoPesquisa, the active flag, the financial limits and the export flag are copied
			// from the source whatever param holds, and no client is set.
			LocalAggregate localAggregate = new LocalAggregate(
					new Long(0), 
					descricao,
					documentoIdentificacao,
					local.getTextoPesquisa(),
					observacao,
					tipoIdentificacao,
					localizacao,
					local.getIdnAtivo()==1,
					referencias,
					contatos,
					telefones,
					emails,
					tipoLocais,
					tipologias,
					documentosComplementares,
					distancias,
					filiais,
					profissionais,
					componente, 
					local.getDiasLimiteCondPagamento(),
					local.getPercentualContrato(),
					local.getValorMinimoPedido(),
					tabelaPrecoComponente,
					condicaoComponente,
					tipoCobrancaComponente,
					null,
					usuarioGerador,
					local.getPrecoBase(),
					local.getLimiteSugerido(),
					segmentos,
					local.getIdnExportadoERP() == 1? true: false,
					regioes
					);
			return localAggregate;
		}		
	}
	

}
