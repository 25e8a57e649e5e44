/*
 * Declares the persistence contract for Local records, combining IDAO with
 * IEntidadeVinculoAnonimizavelDAO and adding lookups, paged lists, counts and map statistics.
 * Lookups take entity objects such as Usuario, Parceiro, TipoLocal or TabelaPreco, or raw id
 * lists, and mostly return raw Lists, so callers cast the elements. Several list methods have a
 * count counterpart taking the same filters, such as getMapeamentoList and getCountMapeamento.
 * Paged methods take a starting element, a quantidade and a Class that selects the returned
 * element type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe Local
 */
public interface ILocalDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

    /**
     * Declares plain Exception rather than DAOException, as getMapeamentoList and
     * getCountMapeamento also do, so callers must handle the broader type.
     */
    public List buscaLocais(long idEmpresa, String nome, String cnpj, Byte[] situacoes) throws Exception;

    public List buscaLocaisDeClientes() throws DAOException;

    /**
     * Returns Object, so the caller must cast the result.
     */
    public Object buscaInformacoesPorIdLocal(long idLocal);
    
    /**
     * Takes boxed Long ids, so null can be passed for either argument.
     */
    public List buscaInformacoesPorIdUsuarioForMap(Long idLocal, Long idEmpresa);

    /**
     * All five filters are reference types, so null can be passed for any of them.
     */
    public List buscaLocaisDeClientes(String nomeFantasia, UnidadeFederativa uf, Cidade cidade,
            Parceiro parceiro, Regiao regiao) throws DAOException;

    public List buscaPorHierarquia(Usuario usuario, Parceiro parceiro) throws DAOException;

    public List<Local> buscaPorParceiro(Parceiro parceiro);

    /**
     * somenteCadastrados is a primitive boolean that each call must set; buscaPorMatricula takes
     * the same flag.
     */
    public List buscaPorCnpj(String cnpj, boolean somenteCadastrados) throws DAOException;

    public List buscaPorMatricula(String matricula, boolean somenteCadastrados) throws DAOException;

    /**
     * The single-argument busca overloads differ only by parameter type, so a literal null
     * argument is ambiguous and needs a cast such as (Usuario) null to pick one.
     */
    public List busca(Usuario usuario) throws DAOException;

    public List busca(Usuario usuario, String tipoLocal) throws DAOException;

    public List busca(TipoLocal tipoLocal) throws DAOException;

    /**
     * This is the only single-argument busca overload that takes a primitive, so it cannot be
     * called with null.
     */
    public List busca(boolean ativo) throws DAOException;

    public List busca(Usuario usuario, Parceiro parceiro) throws DAOException;

    public List busca(Parceiro parceiro, TipoLocal tipoLocal) throws DAOException;

    public List busca(Parceiro parceiro, TipoLocal tipoLocal, boolean ativo) throws DAOException;

    public List busca(Parceiro parceiro) throws DAOException;

    public List busca(List ids) throws DAOException;

    public List busca(TabelaPreco tabelaPreco) throws DAOException;

    public List busca(GrupoTipoDocumento grupoTipoDocumento) throws DAOException;

    /**
     * Unlike the four-argument variant below, this overload declares no DAOException.
     */
    public List busca(Date dataInicial, Date dataFinal, Usuario usuario);

    public List busca(Date dataInicial, Date dataFinal, Usuario usuario, TipoAtendimento tipoAtendimento) throws DAOException;

    public List buscaFiliais() throws DAOException;

    /**
     * buscaLocalFilial is overloaded with an extra Byte tipoEnvio; both Byte parameters are boxed,
     * so null compiles at the call site.
     */
    public List buscaLocalFilial(Usuario usuario, Byte tipo) throws DAOException;

    public List buscaLocalEntregaParceiroAtendido(Usuario usuario, Byte tipo) throws DAOException;

    public List buscaLocalFilial(Usuario usuario, Byte tipo, Byte tipoEnvio) throws DAOException;

    public List buscaLocalFilialSemHierarquia(Usuario usuario) throws DAOException;

    public List buscaLocalAtendido(Usuario usuario, Byte tipo) throws DAOException;

    /**
     * Two overloads share this name: one pages by primeiroElemento and quantidade, the other
     * filters by idUsuario, nome and codigo without paging. getLocalParceiroListForGridCount takes
     * only the idEmpresa used by the paged form.
     */
    public List getLocalParceiroList(long idEmpresa,
            final int primeiroElemento,
            final int quantidade,
            Class retorno);

    public List getLocalParceiroList(long idEmpresa,
            long idUsuario,
            final String nome, Long codigo,
            Class retorno);

    /**
     * The count counterpart getlocalParceiroListCountForFilters orders its parameters differently,
     * with cnpj right after idUsuario, and adds idsTipologia, so arguments cannot be copied over
     * position by position.
     */
    public List getLocalParceiroListForFilters(long idEmpresa,
            long idUsuario,
            final Long[] regioes, final Long[] cidades,
            final Long[] parceiros, Long[] tipoLocais,
            Long[] idsUsuario, String cnpj, String codigo,
            String nome, int primeiroElemento,
            int quantidade,
            Class retorno);

    /**
     * codigo and cnpj are boxed Longs, so either can be null; the result is Object and must be
     * cast.
     */
    public Object getLocalParceiro(long idEmpresa, Long codigo, Long cnpj, Class retorno);

    public int getLocalParceiroListForGridCount(long idEmpresa);

    public int getlocalParceiroListCountForFilters(long idEmpresa,
            long idUsuario,
            final String cnpj, final Long[] regioes,
            final Long[] cidades, final Long[] parceiros,
            Long[] tipoLocais, Long[] idsUsuario,
            Long[] idsTipologia, String nome, String codigo);

    /**
     * Both combo lookups return typed ComboTO lists, one by empresa and a usuario string, the
     * other by a Set of ids.
     */
    public List<ComboTO> getComboTOList(Long idEmpresa, String usuario) throws DAOException;

    public List<ComboTO> getComboTOListById(Set<Long> ids) throws DAOException;

    /**
     * Paged search returning a SearchReturn rather than a List; it takes a Set of ids besides
     * nome, cnpj and situacoes.
     */
    public SearchReturn getList(String nome,
            String cnpj, Byte[] situacoes,
            int primeiroElemento, int quantidade,
            Set<Long> ids, Class retorno);

    public List getListToCarteiraCliente(Class retorno, Long idUsuario,
            String codigo, Long idEmpresa, Filtro[] filtros);

    /**
     * getMapeamentoList and getCountMapeamento take the same thirteen filter arguments in the same
     * order, with the list adding primeiroElemento, quantidade and retorno, so one set of filters
     * can feed both calls.
     */
    public List getMapeamentoList(Long idEmpresa,
            String usuario,
            Long[] regioes, Long[] cidades,
            String uf, String nome,
            String codigo, String cnpj,
            Long[] parceiros,
            Long[] tipoLocal, Long[] usuarios,
            Byte[] situacoes, Long[] tipologias,
            final int primeiroElemento,
            final int quantidade, Class retorno) throws Exception;

    public int getCountMapeamento(Long idEmpresa,
            String usuario,
            Long[] regioes,
            Long[] cidades,
            String uf, String nome, String codigo, String cnpj,
            Long[] parceiros,
            Long[] tipoLocal,
            Long[] usuarios,
            Byte[] situacoes,
            Long[] tipologias) throws Exception;

    /**
     * The countClientesAndProspects methods return raw Lists rather than numbers, while
     * countClientes, countProspects and countParceirosTotais return int.
     */
    public List countClientesAndProspectsDosUsuarios(Long[] idsLocal) throws DAOException;

    public List countClientesAndProspects(Long[] ids);

    public List countClientesAndProspects(String nome, Filtro[] filtros, boolean ativo) throws DAOException;

    public List buscaLocalFilialPorProduto(Produto produto) throws DAOException;

    public Local buscaLocalFilialPadrao(Usuario usuario) throws DAOException;

    public List buscaLocalListQuePossueCotaVinculoProduto(Usuario usuario, Produto produto) throws DAOException;

    /**
     * Returns a BigDecimal for the date range and Usuario, and declares no checked exception.
     */
    public BigDecimal quantidade(Date dataInicial, Date dataFinal, Usuario usuario);

    public int countClientes(Long idUsuarioHierarquia) throws DAOException;

    public int countProspects(Long idUsuarioHierarquia) throws DAOException;

    public int countParceirosTotais(List<Long> idsUsuarioHierarquia) throws DAOException;

    /**
     * getLocalAgenciaCountList and getLocalAgenciaTOList take the same filters in different
     * orders: minhaHierarquia comes last in the count but before regioes in the list method, which
     * also starts with retorno.
     */
    public int getLocalAgenciaCountList(String usuario, String nome,
            String cnpj, String cidade, String uf, Long[] regioes,
            Long[] parceiros, Byte[] situacoes, String minhaHierarquia);

    public List getLocalAgenciaTOList(Class retorno, String usuario,
            String nome, String cnpj, String cidade, String uf,
            String minhaHierarquia, Long[] regioes, Long[] parceiros,
            Byte[] situacoes, int primeiroElemento,
            int quantidade);

    /**
     * These map statistics share a nome plus Filtro[] filter pair; getPoints, countTipologia and
     * countUnidadeFederativa declare no checked exception, while the other three do.
     */
    public int countLocaisSemVendedor(String nome, Filtro[] filtros) throws DAOException;

    public List getPoints(String nome, Filtro[] filtros);

    public List countTipologia(String nome, Filtro[] filtros);

    public List countUnidadeFederativa(String nome, Filtro[] filtros);

    /**
     * Returns a primitive long, unlike the int counts above; sede is a primitive boolean.
     */
    public long countSemPontoSede(String nome,
            Long[] usuarios, Filtro[] filtros, boolean sede) throws DAOException;

    /**
     * cliente and prospect are both primitive booleans, so each call sets both explicitly.
     */
    public List countDiffClientesAndProspects(String nome, Long[] idsTipologia,
            Filtro[] filtros, boolean cliente, boolean prospect) throws DAOException;    

    public List buscaLocalPorTipoParceiro(TipoParceiro tipoParceiro) throws DAOException;

    public List buscaIdTipologia(Local local) throws DAOException;

    public List buscaAprovacao(Usuario usuario) throws DAOException;

    public List buscaLocalListComMapemamento(Usuario usuario,String nome, String nomeSemEspaco) throws DAOException;

    public List buscaPontoGps(long idLocal) throws DAOException;

    /**
     * Takes no arguments, declares no checked exception and returns a single Local.
     */
    public Local getLocalAnonimizado();

}
