package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.querybuilder.OcorrenciaIdentImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.UnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.lang.Validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Essa classe e utilizada para fazer recomendações em lote, apartir dos identificadores
 * {@link com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea}
 * a classe consegue carregar as informações que não foram alimentadas para fazer recomendações em lote, caso
 * alguma o registro nesse cache não e localizado a propria classo ira pesquisar no banco de dados.
 *
 */
public class ProjetoAgricolaCache {

    /**
     * Each entity map is keyed by the entity's own getPK(), both in the bulk loads and in the
     * on-demand lookups.
     */
    protected Map<Long, Produto> produtos = new HashMap<Long, Produto>();

    protected Map<Long, ProdutoCompendio> compendios = new HashMap<Long, ProdutoCompendio>();

    protected Map<Long, OcorrenciaDegenerativa> degenerativas = new HashMap<Long, OcorrenciaDegenerativa>();

    protected Map<Long, UnidadeMedida> medidas = new HashMap<Long, UnidadeMedida>();

    /**
     * Keyed as "origin#destination" unit PKs, for example "10#20". The direction matters, so
     * "20#10" is a different entry. A key may map to null, which records that no conversion was
     * found.
     */
    protected Map<String, ConversaoUnidadeMedida> conversoesMedidas = new HashMap<String, ConversaoUnidadeMedida>();

    protected Map<Long, List<OcorrenciaIdentImagem>> imagensOcorrencia = new HashMap<Long, List<OcorrenciaIdentImagem>>();

    /**
     * A set, so repeated area ids in the constructor list collapse into one entry.
     */
    protected Set<Long> idsArea = new HashSet<Long>();

    /**
     * Starts enabled, so a cache miss in any getter falls through to a database lookup.
     */
    protected boolean buscaNoBanco = true;

    public ProjetoAgricolaCache(List<String> areas) {
        super();
        // The list is checked before iteration. Each element must be a numeric string, because new
        // Long throws NumberFormatException otherwise.
        Validate.notNull(areas);
        for (String idArea : areas) {
            idsArea.add(new Long(idArea));
        }
    }

    /**
     * Carrega todos itens para fazer as recomendações .
     *
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadAll() throws Exception {
        // Images are not part of loadAll, because loadImagensOcorrecia needs occurrence ids that
        // the area ids do not provide.
        this.loadOcorrencia();
        this.loadProduto();
        this.loadMedidas();
        this.loadConversoesMedidas();
        return this;
    }

    /**
     * Carrega todas as ocorrencias .
     *
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadOcorrencia() throws Exception {
        // The bulk query runs only while the map is empty, so repeat calls do nothing. If
        // getOcorrenciaDegenerativa has already cached an entry, this load is skipped. When the
        // query returns no rows, the next call queries again.
        if (this.degenerativas.isEmpty()) {
            IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
            List<OcorrenciaDegenerativa> degeneracoes = dao.busca(this.idsArea);
            for (OcorrenciaDegenerativa degeneracao : degeneracoes) {
                this.degenerativas.put(degeneracao.getPK(), degeneracao);
            }
        }
        return this;
    }

    /**
     * Carrega todos os produtos por area do projeto agricola.
     *
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadProduto() throws Exception {

        // Both maps must be empty. A single getProduto or getCompendio hit stored before this call
        // makes the whole bulk load skip, so call this first.
        if (this.produtos.isEmpty() && this.compendios.isEmpty()) {

            IProdutoDAO produtoDAO = (IProdutoDAO) DAOFactory.getDao(Produto.class);
            IProdutoCompendioDAO compendioDAO = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
            List<Produto> produtos = produtoDAO.buscaPorProjetoAgricolaArea(this.idsArea);
            List<ProdutoCompendio> compendios = compendioDAO.buscaPorProjetoAgricolaArea(this.idsArea);

            for (Produto produto : produtos) {
                this.produtos.put(produto.getPK(), produto);
            }

            for (ProdutoCompendio compendio : compendios) {
                this.compendios.put(compendio.getPK(), compendio);
            }

        }
        return this;
    }

    /**
     * Carrega todos unidades de medidas do projeto agricola.
     *
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadMedidas() throws Exception {
        if (this.medidas.isEmpty()) {
            ProdutoRecomendadoQueryBuilder recomendadoQuery = new ProdutoRecomendadoQueryBuilder();
            // Both subqueries are restricted to the area ids and then combined into the
            // unit-of-measure query below.
            recomendadoQuery.cache(this.idsArea);

            ProdutoAplicacaoQueryBuilder aplicacaoQuery = new ProdutoAplicacaoQueryBuilder();
            aplicacaoQuery.cache(this.idsArea);

            UnidadeMedidaQueryBuilder query = new UnidadeMedidaQueryBuilder(IRestriction.OR);
            query.produtoRecomendado(recomendadoQuery.getQueryObject());

            query.produtoAlicado(aplicacaoQuery.getQueryObject());

            List<UnidadeMedida> unidades = query.getLista();
            for (UnidadeMedida unidade : unidades) {
                this.medidas.put(unidade.getPK(), unidade);
            }
        }
        return this;
    }

    /**
     * Carrega todas as conversões de unidades de medidas do projeto agricola.
     *
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadConversoesMedidas() throws Exception {
        if (this.conversoesMedidas.isEmpty()) {

            IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO) DAOFactory.getDao(ConversaoUnidadeMedida.class);
            List<ConversaoUnidadeMedida> conversoes = dao.buscaPorProjetoAgricolaArea(this.idsArea);
            for (ConversaoUnidadeMedida conversao : conversoes) {
                // This key format must stay identical to the one built in getConversao, or cached
                // conversions will never be found.
                String key = conversao.getUnidadeMedidaOrigem().getPK() + "#" + conversao.getUnidadeMedidaDestino().getPK();
                this.conversoesMedidas.put(key, conversao);
            }
        }
        return this;
    }
    
    
    
    /**
     * Carrega as imagens das ocorrencias informadas, agrupadas pelo identificador da ocorrencia.
     *
     * @param idsOcorrencia
     * identificadores das ocorrencias
     * @return a proprio objeto
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProjetoAgricolaCache loadImagensOcorrecia(Set<Long> idsOcorrencia) throws Exception {
       // The images load only once. While the map holds anything, later calls with different ids
       // are ignored.
       if (this.imagensOcorrencia.isEmpty()) {
           
           OcorrenciaIdentImagemQueryBuilder query = new OcorrenciaIdentImagemQueryBuilder();
           query.cache(idsOcorrencia);
           List<OcorrenciaIdentImagem> imagens = query.getLista();
           for (OcorrenciaIdentImagem imagem : imagens) {
               Long pkOcorrencia = imagem.getOcorrenciaIdentificada().getPK();
               // Groups the images by occurrence PK. The first image of an occurrence creates its
               // list, and later ones are appended to that same list.
               List<OcorrenciaIdentImagem> list = imagensOcorrencia.get(pkOcorrencia);
               if (list == null) {
                   list = new ArrayList<OcorrenciaIdentImagem>();
               }
               list.add(imagem);
               imagensOcorrencia.put(pkOcorrencia, list);
           }
           
       }
        
        
        
        return this;
    }

    /**
     * Pesquisa uma ocorrencia atravez do identificador.
     *
     * @param idOcorrenciaDegenerativa
     * identificador da ocorrencia
     * @return ocorrencia
     * @throws exceção genérica {@link Exception}
     *
     */
    public OcorrenciaDegenerativa getOcorrenciaDegenerativa(Long idOcorrenciaDegenerativa) throws Exception {
        OcorrenciaDegenerativa ocorrencia = this.degenerativas.get(idOcorrenciaDegenerativa);
        // Database fallback only when lookup is enabled. The loaded entity is stored under its own
        // PK, so later calls hit the map.
        if (ocorrencia == null && this.isBuscaNoBanco()) {
            ocorrencia = (OcorrenciaDegenerativa) DAOFactory.getDao(OcorrenciaDegenerativa.class).findByPk(idOcorrenciaDegenerativa);
            this.degenerativas.put(ocorrencia.getPK(), ocorrencia);
        }
        return ocorrencia;
    }
    
    

    /**
     * Pesquisa um produto atravez do identificador.
     *
     * @param idProduto identificador do produto
     * @return produto {@link com.dorrotec.sim3g.entity.api.model.Produto}
     * @throws exceção genérica {@link Exception}
     *
     */
    public Produto getProduto(Long idProduto) throws Exception {

        Produto produto = this.produtos.get(idProduto);
        if (produto == null && this.isBuscaNoBanco()) {
            produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
            this.produtos.put(produto.getPK(), produto);
        }
        return produto;
    }

    /**
     * Pesquisa um compendio atravez do identificador do produto.
     *
     * @param idCompendio identificador do produto
     * @return produto {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio}
     * @throws exceção genérica {@link Exception}
     *
     */
    public ProdutoCompendio getCompendio(Long idCompendio) throws Exception {
        ProdutoCompendio compendio = this.compendios.get(idCompendio);
        if (compendio == null && this.isBuscaNoBanco()) {
            compendio = (ProdutoCompendio) DAOFactory.getDao(ProdutoCompendio.class).findByPk(idCompendio);
            this.compendios.put(compendio.getPK(), compendio);
        }
        return compendio;
    }

    /**
     * Pesquisa uma conversão de unidade de medida atravez dos identificadores das unidades de medidas a serem reado
     *
     * @param idUnidadeOrigem
     * identificador da unidade de medida de origem
     * @param idUnidadeDestino
     * identificador da unidade de medida destino
     * @return conversão de medida {@link com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida}
     * @throws exceção genérica {@link Exception}
     *
     */
    public ConversaoUnidadeMedida getConversao(Long idUnidadeOrigem, Long idUnidadeDestino) throws Exception {
        String key = idUnidadeOrigem + "#" + idUnidadeDestino;
        ConversaoUnidadeMedida conversao = null;
        // containsKey is used instead of a null check, so a stored null (no conversion found)
        // stops the same pair from being queried again. For example, the first call for 10/20
        // finds no rows and stores null, and the second call returns null without a query.
        if (!this.conversoesMedidas.containsKey(key) && this.isBuscaNoBanco()) {
            ConversaoUnidadeMedidaQueryBuilder query = new ConversaoUnidadeMedidaQueryBuilder();
            query.unidadeMedidaOrigem(idUnidadeOrigem).unidadeMedidaDestino(idUnidadeDestino);
            List<ConversaoUnidadeMedida> list = query.getLista();
            if (list != null && list.size() > 0) {
                // When several rows match, only the first one returned is used.
                conversao = list.get(0);
            }
            this.conversoesMedidas.put(key, conversao);
        } else {
            // Also reached when lookup is disabled and the key is absent. The result is then null.
            conversao = this.conversoesMedidas.get(key);
        }
        return conversao;
    }

    /**
     * Pesquisa uma unidade de medida atravez do identificador.
     *
     * @param idUnidadeMedida
     * identificador da unidade de medida
     * @return unidade de medida {@link com.dorrotec.sim3g.entity.api.model.UnidadeMedida}
     * @throws exceção genérica {@link Exception}
     *
     */
    public UnidadeMedida getUnidadeMedida(Long idUnidadeMedida) throws Exception {
        UnidadeMedida unidade = this.medidas.get(idUnidadeMedida);
        if (unidade == null && this.isBuscaNoBanco()) {
            unidade = (UnidadeMedida) DAOFactory.getDao(UnidadeMedida.class).findByPk(idUnidadeMedida);
            this.medidas.put(unidade.getPK(), unidade);
        }
        return unidade;
    }
    
    
    /**
     * Pesquisa imagens de uma ocorrencia.
     *
     * @param pkOcorrencia
     * identificador da ocorrencia
     * @return Lista de imagens {@link java.util.List}
     * @throws exceção genérica {@link Exception}
     *
     */
    public List<OcorrenciaIdentImagem> getImagensOcorrencia(Long pkOcorrencia ) throws Exception {
        
        List<OcorrenciaIdentImagem> list = imagensOcorrencia.get(pkOcorrencia);
        
       // The list returned by the query is cached as is, so later calls for the same occurrence
       // skip the database.
       if (list == null && this.isBuscaNoBanco()) {
           OcorrenciaIdentImagemQueryBuilder query = new OcorrenciaIdentImagemQueryBuilder();
           list = query.ocorrencia(pkOcorrencia ).getLista();
           this.imagensOcorrencia.put(pkOcorrencia, list);
       }
       // Never returns null. When lookup is disabled and nothing is cached, a fresh empty list is
       // returned and not stored.
       return list == null ? new ArrayList<OcorrenciaIdentImagem>() : list ;
    }

    /**
     * Habilita a busca de elementos no banco de dados de acordo com o cache inicial.
     *
     * @param habilitaBuscaNoBanco
     * true habilita a busca e false desabilita a busca
     * @return a proprio objeto
     */
    public ProjetoAgricolaCache habilitaBuscaNoBanco(boolean habilitaBuscaNoBanco) {
        // Turning this off makes every getter answer only from what is already in memory,
        // returning null (or an empty list for images) on a miss.
        this.buscaNoBanco = habilitaBuscaNoBanco;
        return this;
    }

    /**
     * Informa se a busca no banco esta habilitada.
     *
     * @return true habilitada e false desabilitada
     */
    public boolean isBuscaNoBanco() {
        return this.buscaNoBanco;
    }

    /**
     * Limpa a memoria de todos elementos
     *
     * @return a proprio objeto
     */
    public ProjetoAgricolaCache cleanAll() {
        this.produtos.clear();
        this.compendios.clear();
        this.degenerativas.clear();
        this.conversoesMedidas.clear();
        this.medidas.clear();
        // Clearing also disables database lookup, so until habilitaBuscaNoBanco(true) is called,
        // getters return null for everything. The image map and the area ids are left as they are.
        this.buscaNoBanco = false;
        return this;
    }

}
