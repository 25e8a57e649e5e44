package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * WARNING.<br>
 * Para os campos nome e matricula existem uma forma de trabalhar utilizando indexador.<br>
 * Ao criar um filtro para esses campos, eles serão refeitos em uma unica frase para facilitar com indexador.<br>
 * Dessa forma você invoca os tais filtros inserindo todas as informações em um mesmo filtro.<br>
 * Deve se evitar levar para o banco descrições de filtros feitos com o empty string(""). Para esses casos, considerar
 * que este campo deve ser nulo no banco e utilizar torNull()
 */
public interface ILocalConsulta extends IConsulta
{

    /**
     * Filtra pelo parceiro, em uma relação many
     * 
     * @param parceiro
     * @throws DAOException
     */
    public void parceiro(Parceiro parceiro) throws DAOException;

    /**
     * Filtra locais que tenha uma property parceiro envolvido com o parceiro informado.
     * 
     * @param subselect Consulta de Parceiro
     * @throws DAOException
     */
    public void inParceiro(IParceiroConsulta subselect) throws DAOException;

    /**
     * Filtra pela matricula do parceiro. Dependendo do parâmetro <code>considerarAtributo</code> poderá ser por
     * "empty" ou null.
     * 
     * @param matricula
     * @param considerarAtributo <code>true</code>: empty
     * @throws DAOException
     */
    public void matriculaParceiro(String matricula, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pelo nome do parceiro. * Dependendo do parâmetro <code>considerarAtributo</code> poderá ser por "empty" ou
     * null
     * 
     * @param nme
     * @param considerarAtributo <code>true</code>: empty
     * @throws DAOException
     */
    public void nomeParceiro(String nme, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pelo tipo de parceiro, o qual deverá ser informado pela entidade <code>TipoParceiro</code>
     * 
     * @param tipoParceiro
     * @throws DAOException
     */
    public void tipoParceiro(TipoParceiro tipoParceiro) throws DAOException;

    /**
     * Filtra pelo CPF. Dependendo do parâmetro <code>considerarAtributo</code> poderá ser por "empty" ou null
     * 
     * @param cpf Contendo com a formata caracterizando U. S.
     * @param considerarAtributo considerando empty
     * @throws DAOException
     */
    public void cpf(String cpf, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pelo CNPJ. Dependendo do parâmetro <code>considerarAtributo</code> poderá ser por "empty" ou null
     * 
     * @param cnpj Contendo com a formata caracterizando U. S.
     * @param considerarAtributo considerando empty
     * @throws DAOException
     */
    public void cnpj(String cnpj, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pela <code>TipoPessoa</code>.
     * 
     * @throws DAOException
     */
    public void tipoPessoa(String tipoPessoa) throws DAOException;

    /**
     * Filtra pelo tipo de pessoa, o qual será uma <code>UnidadeFederativa</code>
     * 
     * @param unidadeFederativa
     * @throws DAOException
     */
    public void unidadeFederativa(UnidadeFederativa unidadeFederativa) throws DAOException;

    /**
     * Filtra por local de filial.<br>
     * Para montar o join entre as tabelas levar em consideração NO_DATE_POLICY
     */
    public void localFilial(Local local) throws DAOException;

    /**
     * Filtra pela entidade que contem as informações sobre Tipo de Local.<br>
     * Esse filtro irá necessitar de JOIN manual
     * 
     * @param tipoLocal
     * @throws DAOException
     */
    public void tipoLocal(TipoLocal tipoLocal) throws DAOException;

    /**
     * Filtra por uma lista de <code>TipoLocal</code>.<br>
     * O filtro deve ser feito com a property <code>nativeIdTipoLocal</code>
     * 
     * @param lstTipoLocal
     * @throws DAOException
     */
    public void tipoLocalList(List<TipoLocal> lstTipoLocal) throws DAOException;

    /**
     * Filtra pelo tipo de local informado. A informação virá no formato sgl.<br>
     * Considere o preenchimento de 'Consultas' sobre esse assunto.
     * 
     * @param sglTipoLocal
     * @throws DAOException
     */
    public void sglTipoLocal(String sglTipoLocal) throws DAOException;

    /**
     * Filtra pelo <code>TabelaPreco</code> passado.
     * 
     * @param tabelaPreco
     * @throws DAOException
     */
    public void tabelaPreco(TabelaPreco tabelaPreco) throws DAOException;

    /**
     * Filtra as filiais do <code>Local</code> informado.
     * 
     * @param filial
     * @throws DAOException
     */
    public void filial(Local filial) throws DAOException;

    /**
     * Filtra o local que possue a filial padrão do usuário informado.
     * 
     * @param usuario
     * @throws DAOException
     */
    public void filialPadraoPorUsuario(Usuario usuario) throws DAOException;

    /**
     * Filtra o local que possue a filial padrão do usuário informado considerando na query um in sobre a property de
     * usuário escolhida.
     * 
     * @param local
     * @throws DAOException
     */
    public void filialPadraoPorLocal(Local local) throws DAOException;

    /**
     * Filtra o tipo de frete do <code>Local</code>
     * 
     * @param tipoFrete
     * @throws DAOException
     */
    public void tipoFrete(TipoFrete tipoFrete) throws DAOException;

    /**
     * Filtra o usuário Responsável pelo contrato de "outros-contratos"
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuarioResponsavel(Usuario usuario) throws DAOException;

    /**
     * Filtra os locais do usuário.
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuario(Usuario usuario) throws DAOException;

    /**
     * Filtra os locais do usuário, considerando ou não a hierarquia dele.
     * 
     * @param usuario
     * @param considerarHierarquia
     * @throws DAOException
     */
    public void usuario(Usuario usuario, boolean considerarHierarquia) throws DAOException;

    /**
     * Define critério de ordenação pela matrícula v. nome.
     * 
     * @throws DAOException
     */
    public List listOrdenada() throws DAOException;

    /**
     * Ajusta a consulta para demosntrar a quantidade de locais que existe em cada cidade.
     * 
     * @return Uma lista com instancias de LocaisPorCidade.
     * @throws DAOException
     */
    public List getQuantidadePorCidade() throws DAOException;

    /**
     * Acopla um subselect para os locais que estão marcados somente para o Agricola
     */
    public void somenteComProjetoAgricola() throws DAOException;

    /**
     * Filtra pelo periodo de data de cadastro.<br>
     * Se data inicial e final forem nulas retorna todo mundo se alguma for informada esta é a caracteristica da query.<br>
     * a)Data inicial and Data final nulas -> todo mundo<br>
     * b)Data inicial not null Data final null -> data maior ou igual data inicial<br>
     * c)Data inicial null Data final not null -> data menor ou igual data final<br>
     * d)Data inicial and Data final not null -> data notNull<br>
     * Considerar usar o ReflectUtil para fazer validação antes de fazer os calls para a query
     * 
     * @param dataInicio
     * @param dataFim
     * @throws DAOException
     */
    public void periodo(Date dataInicio, Date dataFim) throws DAOException;

    /**
     * Compara se uma determinada propriedade que deve ser do tipo <code>Date</code>. Com o comparador Maior ou igual*
     * Esse filtro deve ser chamado lembrando considerar o ReflectUtil para saber se a data é nula.Pode ser passado data
     * não nula pois o coutro tratamento de data nula esta dentro do próprio método
     * (ConsultaLocal.periodoCadastro(data,data))
     * 
     * @param dataInicio
     * @param dataFim
     */
    public void periodoCadastro(Date dataInicio, Date dataFim);

    /**
     * Filtra pela matricula do Local.
     * 
     * @param matricula
     * @param ignorarEmpty
     * @throws DAOException
     */
    public void matriculaLocal(String matricula, boolean ignorarEmpty) throws DAOException;

    /**
     * Busca um parceiro em locais de forma que o nome/CPF informado pode aparecer em qualquer lugar
     * 
     * @param lstNomeAproximado
     * @throws DAOException
     */
    public void or(List lstNomeAproximado) throws DAOException;

    /**
     * Somente locais que estão dentro da área mapeada
     * 
     * @param bVerdadeiro True para somente mapeados e false para somente não_mapeados
     */
    public void sedeMapeada(boolean bVerdadeiro);

    /**
     * Cidade não nula e área do contrato não nula ou vazia
     * 
     * @param bVerdadeiro True se deve ser igual a cidade padrão e false caso deva ser diferente
     */
    public void cidadeMapeada(boolean bVerdadeiro);

    /**
     * Filtra pela <code>UnidadeFederativa</code>.
     * 
     * @throws DAOException
     */
    public void uf(String unidadeFederativa, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pelo nome (Solicitação da UI)
     * 
     * @throws DAOException
     */
    public void cidade(String cidade, boolean considerarAtributo) throws DAOException;

    /**
     * Filtra pela property contendo uma lista de choice de uma entidade de <code>Cidade</code> associadas aos locais
     * dessa lista de consulta
     * 
     * @throws DAOException
     */
    public void inCidade(ICidadeConsulta choiceCidade) throws DAOException;

    /**
     * Filtra pela cidade escolhida através do choice da entidade <code>Cidade</code>
     * 
     * @param cidade
     * @throws DAOException
     */
    public void cidade(Cidade cidade) throws DAOException;

    /**
     * Filtra pela property contendo uma lista de choice de uma entidade de <code>UnidadeFederativa</code> associadas aos
     * locais dessa lista de consulta
     * 
     * @throws DAOException
     */
    public void inUnidadeFederativa(IUnidadeFederativaConsulta choiceUnidadeFederativa) throws DAOException;

    /**
     * Busca exportados (L.IdnExportado = true)
     * */
    public void somenteExportados() throws DAOException;

    /**
     * Lista os locais agrupados por cidade.
     * 
     * @return
     */
    public List quantidadeLocaisPorCidade();

    /**
     * Filtra os locais com latitude/longitude dentro da área informada
     * 
     * @param latitudeSul
     * @param latitudeNorte
     * @param longitudeOeste
     * @param longitudeLeste
     */
    public void area(BigDecimal latitudeSul, BigDecimal latitudeNorte, BigDecimal longitudeOeste, BigDecimal longitudeLeste);

    /**
     * Conta há quantos deles estão no local.
     * 
     * @return Uma lista com instancias de LocaisPorCidade.
     * @throws DAOException
     */
    public List getAreaFixaResumoList() throws DAOException;

    /**
     * Retorna a lista de localização a partir do local de área contruído na consulta
     * 
     * @return
     */
    public List getLocalizacao();

    /**
     * Define se devem ser considerados os atendimentos feitos para a pessoa na consulta ou não
     * */
    public void comAtendimento(IAtendimentoConsulta atendimento) throws DAOException;

    /**
     * Filtra os locais sem ponto sede
     */
    public void semPontoSede();

    // #######################################################
    // Reponsabilidade da Classe
    // #######################################################

    class LocaisPorCidade
    {
        // Nro de locais na cidade
        private Number quantidade;

        // Cidade com o nro de locais
        private Cidade cidade;

        /**
         * Result row for the per-city count queries. getQuantidadePorCidade and
         * getAreaFixaResumoList document lists of this type, but they return a raw List, so each
         * element must be cast. A class nested in an interface is implicitly public and static, so
         * it is built as new ILocalConsulta.LocaisPorCidade(cidade, quantidade) with no
         * ILocalConsulta instance. The arguments come city first, count second, which is the
         * reverse of the field declaration order. The types differ, so a swap fails to compile.
         * Neither argument is checked, so a null city or count is stored and returned as given.
         */
        public LocaisPorCidade(Cidade cidade, Number quantidade)
        {
            // Both fields are assigned only here and there are no setters, so a row keeps the
            // values it was built with.
            this.cidade = cidade;
            this.quantidade = quantidade;
        }

        /**
         * Returns the reference given to the constructor, which may be null. equals and hashCode
         * are not overridden, so two rows for the same city are distinct objects and do not merge
         * in a Set or as Map keys.
         */
        public Cidade getCidade()
        {
            return cidade;
        }

        /**
         * Declared as Number, so any numeric subtype may be stored. Read it with longValue() or
         * intValue() instead of casting to a fixed subtype. Do not compare counts with equals
         * across subtypes: Long.valueOf(3).equals(Integer.valueOf(3)) is false, while both
         * longValue() calls give 3. Summing rows through longValue() avoids int overflow past
         * 2147483647.
         */
        public Number getQuantidade()
        {
            return quantidade;
        }

    }
}
