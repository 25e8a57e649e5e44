/*
 * Holds the dynamic field values of one order product in memory, keyed by field id, and loads them
 * either from the active field configuration for the product context (new products) or from the
 * stored field rows of an existing product. Instances come from createNew or createFrom, and
 * alterarCampo and newInstance build a fresh component from copies of every transfer object.
 * mapCampos and mapIdentificador are filled together by setCampos and must stay in step, because
 * lookup by identifier goes through the second map into the first. save checks each field's links
 * against the order header and either persists the value or deletes a value already stored.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.camposdinamicos;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.validacao.PedidoConfigCamposDinamicosValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.campoopcaofixo.query.WsConfigCampoOpcaoFixoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class PedidoConfigCamposDinamicosProdutoComponent {

    /**
     * Working copies of the field transfer objects keyed by idCampo. The map stays empty until
     * setCampos receives a non-null list, and getCampos treats an empty map as "not loaded yet"
     * and reads the database instead.
     */
    private final Map<Long, PedidoConfigCampoDinamicoTO> mapCampos = new HashMap<>();
    /**
     * Maps getIdentificadorCampo to idCampo for getCampoByIdentificador; when two fields share an
     * identifier, the last one put by setCampos wins.
     */
    private final Map<String, Long> mapIdentificador = new HashMap<>(0);

    /**
     * Selects the source in getCamposToContexto: true reads the active configuration, false reads
     * the rows already stored for idEntidade.
     */
    private final boolean isNew;
    /**
     * Only the stored-rows query in getCamposToContexto reads it, as the idPedidoProduto to filter
     * on; newInstance also passes it on.
     */
    private long idEntidade;

    private final EPedidoConfigCampoDinamicoContexto contexto = EPedidoConfigCampoDinamicoContexto.PEDIDOPRODUTO;

    /**
     * A null list leaves both maps empty, which createFrom relies on so that fields are read
     * lazily on first access.
     */
    private PedidoConfigCamposDinamicosProdutoComponent(long idEntidade, boolean isNew, List<PedidoConfigCampoDinamicoTO> toList) {
        this.idEntidade = idEntidade;
        this.isNew = isNew;
        this.setCampos(toList);
    }

    /**
     * Copies the given list into the maps and then fills values from each field's default. The
     * Long is unboxed into the private constructor's long, so a null idEntidade throws
     * NullPointerException.
     */
    public static PedidoConfigCamposDinamicosProdutoComponent createNew(Long idEntidade, List<PedidoConfigCampoDinamicoTO> toList) {
        PedidoConfigCamposDinamicosProdutoComponent component = new PedidoConfigCamposDinamicosProdutoComponent(idEntidade, true, toList);
        component.atualizarValoresPadroes();
        return component;
    }

    /**
     * Nothing is loaded here; the first getCampos or getCamposToContexto call reads the
     * PedidoProdutoCampo rows of this product and fills the maps.
     */
    public static PedidoConfigCamposDinamicosProdutoComponent createFrom(long idEntidade) {
    	return new PedidoConfigCamposDinamicosProdutoComponent(idEntidade, false, null);
    }
    
    /**
     * Scans every field linearly and compares getIdenficador, which the converters fill from
     * sglIdentificador, rather than using mapIdentificador. Returns the first match in HashMap
     * order and null when none matches; a field whose identifier is null throws
     * NullPointerException.
     */
    public PedidoConfigCampoDinamicoTO getCampoPeloIdentificador(String identificador) {
    	
    	if(mapCampos != null) {
    		 for(Map.Entry<Long, PedidoConfigCampoDinamicoTO> ob : mapCampos.entrySet()) {
    			 if(ob.getValue().getIdenficador().equals(identificador)) {
    				 return ob.getValue();
    			 }
    		 }
    	 }
    	
    	return null;
    }

    /**
     * For combobox and radio button fields the default text is matched case-insensitively against
     * option descriptions and the matching option id becomes the value. For example, a default of
     * "sim" with options 1 "Não" and 2 "SIM" sets the value to 2. If several options match, the
     * last one wins, and if none matches the value is left as it was. Any other field type takes
     * the default text unchanged.
     */
    private void atualizarValoresPadroes() {
        for (PedidoConfigCampoDinamicoTO to : mapCampos.values()) {
            if (!StringUtil.isEmpty(to.getValorPadrao())) {
                if (ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(to.getSglCampoTipo()) || 
                	ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(to.getSglCampoTipo())) {
                    for (ComboTO comboTO : to.getListOpcoes()) {
                        if (comboTO.getDescricao().equalsIgnoreCase(to.getValorPadrao()))
                            to.setValor(comboTO.getId());
                    }
                } else {
                    to.setValor(to.getValorPadrao());
                }
            }
        }
    }

    /**
     * Returns a new component holding copies of all fields with one value changed, so the
     * receiving instance's maps are left as they were.
     */
    public PedidoConfigCamposDinamicosProdutoComponent alterarCampo(String identificador, String valor) {
        PedidoConfigCamposDinamicosProdutoComponent component = this.newInstance();
        component.alterarValor(identificador, valor);
        return component;
    }

    public PedidoConfigCamposDinamicosProdutoComponent newInstance() {
        // Copies the transfer objects and rebuilds both maps in the new instance through the
        // constructor's setCampos.
        return new PedidoConfigCamposDinamicosProdutoComponent(this.idEntidade, this.isNew, this.newListTO());
    }

    /**
     * The list follows HashMap iteration order, not field order; getCampos sorts it afterwards.
     */
    private List<PedidoConfigCampoDinamicoTO> newListTO() {
        List<PedidoConfigCampoDinamicoTO> toList = new ArrayList<>();
        for (PedidoConfigCampoDinamicoTO to : mapCampos.values()) {
            toList.add(new PedidoConfigCampoDinamicoTO(to));
        }
        return toList;
    }

    /**
     * Normalises the incoming text by field type before storing it. An identifier that matches no
     * field is ignored without error.
     */
    private void alterarValor(String identificador, String valor) {
        PedidoConfigCampoDinamicoTO campoByIdentificador = this.getCampoByIdentificador(identificador);
        if (campoByIdentificador != null) {
            long idCampo = campoByIdentificador.getIdCampo();

            // Client-side "undefined" and "null" strings are treated as no value.
            if (StringUtil.isNotEmpty(valor) && ("undefined".equals(valor) || "null".equals(valor))) {
                valor = null;
            }

            // Number fields are re-rendered through BigDecimal.toString, so the stored text is the
            // parsed decimal rather than what the caller typed.
            if (ECamposTipo.NUMBERFIELD.getSglCampo().equalsIgnoreCase(campoByIdentificador.getSglCampoTipo())) {
                BigDecimal vlr = DecimalUtils.parseObject(valor);
                valor = vlr.toString();
            } else if (ECamposTipo.DATEPICKER.getSglCampo().equalsIgnoreCase(campoByIdentificador.getSglCampoTipo()) && StringUtil.isNotEmpty(valor)) {
                Date date;
                try {
                    // Non-numeric text makes Long.valueOf throw, which routes the value to the
                    // string parser in the catch block.
                    date = new Date(Long.valueOf(valor));
                } catch (Exception e) {
                    Log.getLogger(this.getClass()).error("atualizarCampoDinamico data - " + valor);
                    date = DateUtil.stringToDate(valor);
                }
                valor = DateUtil.dateToString(date);
            }
            // atualizarInformacoes trims the value, so blank text is stored as null.
            atualizarInformacoes(idCampo, valor);
        }
    }

    /**
     * Returns null for an empty identifier or one not present in mapIdentificador.
     */
    public PedidoConfigCampoDinamicoTO getCampoByIdentificador(String identificador) {
        PedidoConfigCampoDinamicoTO to = null;

        if (!StringUtils.isEmpty(identificador)) {
            Long key = this.mapIdentificador.get(identificador);
            if (key != null) {
                to = this.mapCampos.get(key);
            }
        }

        return to;
    }

    /**
     * Trims the value and turns blank text into null. The put re-stores the object the map already
     * holds, so the map's contents do not change.
     */
    private void atualizarInformacoes(Long idCampo, String value) {
        PedidoConfigCampoDinamicoTO to = this.mapCampos.get(idCampo);
        if (to != null) {
            to.setValor(StringUtils.trimToNull(value));
            this.mapCampos.put(idCampo, to);
        }
    }

    /**
     * Returns sorted copies, so edits to the returned objects do not reach this component; use
     * alterarCampo for that. When nothing is loaded yet, getCamposToContexto reads the fields and
     * also fills the maps, so later calls take the copy branch.
     */
    public List<PedidoConfigCampoDinamicoTO> getCampos() throws WSException {
        List<PedidoConfigCampoDinamicoTO> list;

        if (this.mapCampos.size() != 0) {
            list = this.newListTO();
            Collections.sort(list);
        } else
            list = this.getCamposToContexto();

        return list;
    }

    /**
     * A field without links always counts as linked and is saved. A field whose links all fail to
     * match the header is not saved; if it already had a stored row, that row is deleted and the
     * in-memory id and value are cleared, so a later save would insert it again.
     */
    public void save(IPedidoConfigCabecalhoLogic cabecalhoLogic, PedidoProduto pedidoProduto) throws Exception {
        IDAO dao = DAOFactory.getDao(PedidoProdutoCampo.class);

        for (PedidoConfigCampoDinamicoTO to : mapCampos.values()) {
            List<WsConfigCampoVinculoTO> vinculos = to.getVinculos();

            boolean isPossuiVinculo = true;

            if (ModelUtil.listNotEmpty(vinculos)) {
                isPossuiVinculo = this.isPossuiVinculo(cabecalhoLogic, vinculos);
            }

            if (isPossuiVinculo) {
                save(to, dao, pedidoProduto);
            } else if (to.getIdValor() != null) {
                // Campo sem vínculo com o cabeçalho: remove o valor já gravado
                dao.remove(ModelUtil.createMockIPrimaryKey(dao.getAcessedClass(), to.getIdValor()));
                to.setIdValor(null);
                to.setValor(null);
            }
        }
    }

    /**
     * idValor null or 0 means no stored row yet, so a new PedidoProdutoCampo is created; otherwise
     * the stored row is loaded and overwritten. The primary key returned by persist is written
     * back into the transfer object, so the next save updates that row instead of inserting a
     * duplicate. A DAOException is rethrown wrapped in a plain Exception.
     */
    private void save(PedidoConfigCampoDinamicoTO to, IDAO dao, PedidoProduto pedidoProduto) throws Exception {
        try {
            PedidoProdutoCampo ppc;
            Long pk = to.getIdValor();
            if (pk == null || pk == 0) {
                ppc = new PedidoProdutoCampo();
            } else {
                ppc = (PedidoProdutoCampo) dao.findByPk(pk);
            }
            ppc.setIdCampo(to.getIdCampo());
            ppc.setPedidoProduto(pedidoProduto);
            ppc.setValor(to.getValor());
            PedidoProdutoCampo ppc1 = (PedidoProdutoCampo) dao.persist(ppc);
            to.setIdValor(ppc1.getPK());
            this.mapCampos.put(to.getIdCampo(), to);
        } catch (DAOException e) {
            throw new Exception(e);
        }
    }

    /**
     * A null list is ignored and the current contents are kept. Otherwise both maps are replaced
     * with copies of the given objects, so later changes made by the caller to its own list do not
     * reach this component. When two objects share an idCampo, the last one wins.
     */
    public void setCampos(List<PedidoConfigCampoDinamicoTO> list) {
        if (list != null) {
            mapCampos.clear();
            mapIdentificador.clear();
            for(PedidoConfigCampoDinamicoTO to : list) {
                long idCampo = to.getIdCampo();
                mapCampos.put(to.getIdCampo(), new PedidoConfigCampoDinamicoTO(to));
                mapIdentificador.put(to.getIdentificadorCampo(), idCampo);
            }
        }
    }

    /**
     * Validates copies of the current field list; isValid is called with null as its argument.
     */
    public void validaCampos() throws ValidationException {
        List<PedidoConfigCampoDinamicoTO> campos = new ArrayList<>(this.mapCampos.values());
        new PedidoConfigCamposDinamicosValidacaoLogica(campos).isValid(null);
    }

    /**
     * New products read the active WsConfigCampo rows whose sglEntidade equals the PEDIDOPRODUTO
     * context; existing products read the PedidoProdutoCampo rows of idEntidade. Both converters
     * end with setCampos, so this call replaces any values currently held in memory.
     */
    public List<PedidoConfigCampoDinamicoTO> getCamposToContexto() throws WSException {
        List<PedidoConfigCampoDinamicoTO> list;

        if (isNew) {
            IQueryBuilder queryWsconfigCampo = new QueryBuilder(WsConfigCampo.class);

            queryWsconfigCampo.fieldEQ("sglEntidade", this.contexto.getSgl());
            queryWsconfigCampo.idnAtivo((byte) 1);
            List<WsConfigCampo> campos = queryWsconfigCampo.getLista();

            list = convertFromWsConfigCampo(campos);
        } else {
            IQueryBuilder queryCampos = new QueryBuilder(PedidoProdutoCampo.class);

            queryCampos.field("pedidoProduto.idPedidoProduto", this.idEntidade);
            List campos = queryCampos.getLista();

            list = this.convertIPedidoCampoDinamico(campos);
        }
        return list;
    }


    /**
     * Builds one transfer object per stored row by merging the row's value and primary key with
     * its field configuration. Rows with idCampo 0 are skipped. Every row costs one findByPk on
     * WsConfigCampo. Because idValor is taken from the row, a later save updates that same row.
     */
    private List<PedidoConfigCampoDinamicoTO> convertIPedidoCampoDinamico(List campos) throws WSException {
        List<PedidoConfigCampoDinamicoTO> retorno = new ArrayList<>();

        if (ModelUtil.listNotEmpty(campos)) {
            for (Object object : campos) {
                IPedidoCampoDinamico respostaCampo = (IPedidoCampoDinamico) object;
                long idCampo = respostaCampo.getIdCampo();

                if (idCampo == 0)
                    continue;

                WsConfigCampo campo = (WsConfigCampo) DAOFactory.getDao(WsConfigCampo.class).findByPk(idCampo);
                PedidoConfigCampoDinamicoTO to = new PedidoConfigCampoDinamicoTO();

                to.setIdCampo(idCampo);

                CampoTipo campoTipo = campo.getCampoTipo();
                String sglCampoTipo = campoTipo.getSglCampoTipo();
                to.setSglCampoTipo(sglCampoTipo);

                if (ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) || 
               	    ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo) ) {
                    List<WsConfigCampoOpcaoFixo> list = campo.getWsConfigCampoOpcaoFixoList();
                    // Options come from the configuration entity's own list, and
                    // configureComboToList is called with (true, false) here but with (true, true)
                    // in convertFromWsConfigCampo.
                    to.setListOpcoes(ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(list), true, false));
                }

                to.setDescricao(campo.getDescricao());
                to.setMascara(campo.getMascara());
                to.setIdnAtivo(campo.getIdnAtivo());
                to.setValorMin(campo.getValorMin());
                to.setValorMax(campo.getValorMax());
                to.setTamanhoMin(campo.getTamanhoMin());
                to.setTamanhoMax(campo.getTamanhoMax());
                to.setIdnObrigatorio(campo.getIdnObrigatorio());
                to.setIdnPermiteVisualizar(campo.getIdnPermiteVisualizar());
                to.setIdnPermiteCadastrar(campo.getIdnPermiteCadastrar());
                to.setIdnPermiteEditar(campo.getIdnPermiteEditar());
                to.setValorPadrao(campo.getValorPadrao());
                to.setValor(respostaCampo.getValor());
                to.setIdValor(respostaCampo.getPK());
                to.setIdnExpressao(campo.getIdnExpressao());
                to.setSglEntidade(campo.getSglEntidade());
                to.setExpressao(campo.getExpressao());
                to.setIdenficador(campo.getSglIdentificador());
                to.setOrdem(campo.getOrdem());
                to.setIdnExibeAndCard(campo.getIdnExibeAndCard());
                to.setIdnExibeAndCarrinho(campo.getIdnExibeAndCarrinho());
                to.setIdnExibeAndNegociacao(campo.getIdnExibeAndNegociacao());
                to.setIdnExibeWebGrid(campo.getIdnExibeWebGrid());
                
                to.setVinculos(WsConfigCampoVinculoTO.createFromList(campo.getConfigCampoVinculoList()));
                // The flag starts true; verificarVinculosCampos or atualizarVinculos set its real
                // value against the header.
                to.setPossuiVinculo(true);
                
                retorno.add(to);
            }
        }

        Collections.sort(retorno);
        this.setCampos(retorno);
        return retorno;
    }

    /**
     * Builds transfer objects from configuration only, so value and idValor stay unset and save
     * will insert new rows. Fixed options for all fields are fetched in a single query through
     * getMapOpcoesFixas rather than one query per field.
     */
    private List<PedidoConfigCampoDinamicoTO> convertFromWsConfigCampo(List<WsConfigCampo> campos) throws WSException {
        List<PedidoConfigCampoDinamicoTO> retorno = new ArrayList<>();

        if (ModelUtil.listNotEmpty(campos)) {

            Map<Long, List<WsConfigCampoOpcaoFixo>> mapOpcoesFixas = this.getMapOpcoesFixas(campos);

            for (WsConfigCampo campo : campos) {
                PedidoConfigCampoDinamicoTO to = new PedidoConfigCampoDinamicoTO();

                long idCampo = campo.getPK();
                to.setIdCampo(idCampo);

                CampoTipo campoTipo = campo.getCampoTipo();
                String sglCampoTipo = campoTipo.getSglCampoTipo();
                to.setSglCampoTipo(sglCampoTipo);

                if (ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) || 
                	ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo) ) {
                    List<WsConfigCampoOpcaoFixo> list = null;

                    // A combobox or radio button field with no options gets a null list passed on
                    // to iDescricaoToComboTO.
                    if (mapOpcoesFixas.containsKey(idCampo)) {
                        list = mapOpcoesFixas.get(idCampo);
                    }
                    to.setListOpcoes(ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(list), true, true));
                }

                to.setDescricao(campo.getDescricao());
                to.setMascara(campo.getMascara());
                to.setIdnAtivo(campo.getIdnAtivo());
                to.setValorMin(campo.getValorMin());
                to.setValorMax(campo.getValorMax());
                to.setTamanhoMin(campo.getTamanhoMin());
                to.setTamanhoMax(campo.getTamanhoMax());
                to.setIdnObrigatorio(campo.getIdnObrigatorio());
                to.setIdnPermiteVisualizar(campo.getIdnPermiteVisualizar());
                to.setIdnPermiteCadastrar(campo.getIdnPermiteCadastrar());
                to.setIdnPermiteEditar(campo.getIdnPermiteEditar());
                to.setValorPadrao(campo.getValorPadrao());
                to.setSglEntidade(campo.getSglEntidade());
                to.setIdnExpressao(campo.getIdnExpressao());
                to.setExpressao(campo.getExpressao());
                to.setIdenficador(campo.getSglIdentificador());
                to.setOrdem(campo.getOrdem());
                to.setVinculos(WsConfigCampoVinculoTO.createFromList(campo.getConfigCampoVinculoList()));
                to.setPossuiVinculo(true);
                to.setIdnExibeAndCard(campo.getIdnExibeAndCard());
                to.setIdnExibeAndCarrinho(campo.getIdnExibeAndCarrinho());
                to.setIdnExibeAndNegociacao(campo.getIdnExibeAndNegociacao());
                to.setIdnExibeWebGrid(campo.getIdnExibeWebGrid());
                
                retorno.add(to);
            }
        }

        Collections.sort(retorno);
        this.setCampos(retorno);
        return retorno;
    }

    /**
     * Groups fixed options by the id of their owning field, keeping the order in which the query
     * returns them. Options with no owning field are dropped.
     */
    private Map<Long, List<WsConfigCampoOpcaoFixo>> getMapOpcoesFixas(List<WsConfigCampo> campos) throws DAOException {
        Set<Long> idsCampos = DAOFactory.getDao(WsConfigCampo.class).getIdSet(campos);
        Map<Long, List<WsConfigCampoOpcaoFixo>> mapCampoOpcaoFixo = new HashMap<>();

        WsConfigCampoOpcaoFixoQueryBuilder query = new WsConfigCampoOpcaoFixoQueryBuilder();

        query.campos(idsCampos);
        List<WsConfigCampoOpcaoFixo> lista = query.getLista();

        for (WsConfigCampoOpcaoFixo campoOpcaoFixo : lista) {
            WsConfigCampo campo = campoOpcaoFixo.getWsConfigCampo();
            if (campo != null) {
                long idCampo = campo.getIdWsConfigCampo();
                List<WsConfigCampoOpcaoFixo> list = mapCampoOpcaoFixo.get(idCampo);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(campoOpcaoFixo);

                mapCampoOpcaoFixo.put(idCampo, list);
            }
        }

        return mapCampoOpcaoFixo;
    }
    
    /**
     * Sets possuiVinculo on the stored objects themselves and returns a new, unsorted list holding
     * those same objects, not copies. The argument is cast to IPedidoConfigCabecalhoLogic only
     * when a field has links, so any other type fails with ClassCastException there.
     */
    public List<PedidoConfigCampoDinamicoTO> verificarVinculosCampos(Object cabecalhoLogic) {
		for(Map.Entry<Long, PedidoConfigCampoDinamicoTO> entry : mapCampos.entrySet()) {
			PedidoConfigCampoDinamicoTO campoDinamico = entry.getValue();
			
			List<WsConfigCampoVinculoTO> vinculos = campoDinamico.getVinculos();
			boolean isPossuiVinculo = true;
			if(ModelUtil.listNotEmpty(vinculos)) {
				isPossuiVinculo = this.isPossuiVinculo((IPedidoConfigCabecalhoLogic) cabecalhoLogic, vinculos);
			}
			campoDinamico.setPossuiVinculo(isPossuiVinculo);
    	}
		
		return new ArrayList<PedidoConfigCampoDinamicoTO>(mapCampos.values());
    }
    
    /**
     * Performs the same in-place update of possuiVinculo as verificarVinculosCampos, without
     * returning the list.
     */
    public void atualizarVinculos(Object cabecalhoLogic) {
		for(Map.Entry<Long, PedidoConfigCampoDinamicoTO> entry : mapCampos.entrySet()) {
			PedidoConfigCampoDinamicoTO campoDinamico = entry.getValue();
			
			List<WsConfigCampoVinculoTO> vinculos = campoDinamico.getVinculos();
			boolean isPossuiVinculo = true;
			if(ModelUtil.listNotEmpty(vinculos)) {
				isPossuiVinculo = this.isPossuiVinculo((IPedidoConfigCabecalhoLogic) cabecalhoLogic, vinculos);
			}
			campoDinamico.setPossuiVinculo(isPossuiVinculo);
    	}
    }

	/**
	 * A field is linked when any of its links matches the header; the loop stops at the first
	 * match. An empty list yields false, but every caller treats a field without links as linked
	 * before calling this.
	 */
	private boolean isPossuiVinculo(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigCampoVinculoTO> vinculos) {
		boolean isPossuiVinculo = false;
		
		for(WsConfigCampoVinculoTO pedidoConfigCampoVinculoTO : vinculos) {
			 isPossuiVinculo = this.possuiVinculosCampoDinamico(pedidoConfigCampoVinculoTO, cabecalhoLogic);
			 if(isPossuiVinculo) {
				 break;
			 }
		}
		return isPossuiVinculo;
	}   
	
	/**
	 * A link matches when any of its eleven header dimensions matches, checked in this order with
	 * short-circuit OR.
	 */
	private boolean possuiVinculosCampoDinamico(WsConfigCampoVinculoTO vinculoCampo, IPedidoConfigCabecalhoLogic cabecalhoLogic ) {
		boolean possuiVinculo = false;
		
		possuiVinculo = isCampoVinculado(vinculoCampo.getTipoPedido(), 		cabecalhoLogic.getTipoPedidoLogic()) ||
				        isCampoVinculado(vinculoCampo.getParceiro(), 			cabecalhoLogic.getClienteLogic()) ||
				        isCampoVinculado(vinculoCampo.getLocal(), 			    cabecalhoLogic.getLocalLogic()) ||
				        isCampoVinculado(vinculoCampo.getUsuarioProfissional(), cabecalhoLogic.getUsuarioProfissionalLogic()) ||
				        isCampoVinculado(vinculoCampo.getLocalFilialVenda(),    cabecalhoLogic.getFilialVendaLogic()) ||
				        isCampoVinculado(vinculoCampo.getTabelaPreco(), 		cabecalhoLogic.getTabelaPrecoLogic()) ||
				        isCampoVinculado(vinculoCampo.getCondicaoPagamento(),   cabecalhoLogic.getCondicaoPagamentoLogic()) ||
				        isCampoVinculado(vinculoCampo.getSegmento(), 			cabecalhoLogic.getSegmentoLogic()) ||
    				    isCampoVinculado(vinculoCampo.getGrupoParceiro(), 	    cabecalhoLogic.getGrupoParceiroLogic()) ||
    				    isCampoVinculado(vinculoCampo.getTipoCobranca(), 		cabecalhoLogic.getTipoCobrancaLogic()) ||
				        isCampoVinculado(vinculoCampo.getTipologia(),           cabecalhoLogic.getTipologiaLogic())   
				        ;
		
		return possuiVinculo;
	}
	
	/**
	 * A null combo means the link leaves this dimension open and does not count as a match. The
	 * header logic must be active and hold a value, and the ids must be equal, so combo id 7
	 * against header identity 7 matches while 7 against 8 does not.
	 */
	private boolean isCampoVinculado(ComboTO combo, IPedidoConfigBusca logic) {
		return combo != null && logic.isAtivo()  && logic.hasValue() && combo.getIdLong() == logic.getIdentity().longValue();
	}

}
