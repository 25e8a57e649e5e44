/*
 * Query class for chamado entities on the serialization EntityManager; none of its
 * IChamadoConsulta methods builds a criterion. Most methods throw a checked DAOException at once.
 * setMaxResult, setProjectionId and getChamadoTO throw UnsupportedOperationException instead.
 * listChamado returns null, and usuario, comANS, somenteNaoLidos and somenteLidos return without
 * effect. Every call here therefore ends in an exception, a null or unchanged inherited state.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IChamadoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.Date;
import java.util.List;

public class ChamadoConsulta extends SerializationConsulta implements IChamadoConsulta {
    
    /**
     * Declares DAOException even though it only passes the EntityManager to the superclass
     * constructor.
     */
    public ChamadoConsulta(EntityManager em) throws DAOException {
        super(em);
    }
    
    public void solicitante(Usuario usuario) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void somenteAbertos() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void somenteAbertosCliente() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    public void tipoRelacionamento(int tipo) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void chamadoInterno(Boolean idnchamadoInterno) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void id(long idChamado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void numeroChamadoCliente(String numero) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tipoRelacionamento(int tipo, Usuario usuario) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tipoUsuario(TipoUsuario tipo) throws DAOException {
        throw new DAOException("Nao implementado");
    }
    
    /**
     * listPage throws instead of returning a page, so paging by page and qtdItensPage is not
     * possible with this class.
     */
    @Override
    public List listPage(int page, int qtdItensPage) throws DAOException {
        throw new DAOException("Nao implementado");
    }
    
    @Override
    public void conteudoChamado(String conteudo, Boolean idnIncluirAtualizacoes) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void parceiro(Parceiro parceiro) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    /**
     * The List overload of parceiro also throws, so filtering by one partner or by several is
     * equally unavailable.
     */
    @Override
    public void parceiro(List<Parceiro> parceiros) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tipoSituacao(TipoSituacaoChamado situacao, boolean diferente) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tituloChamado(String descricao) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tipoChamado(TipoChamado tipo) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void periodoAbertura(Date dataInicial, Date dataFinal) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void inResponsavel(IUsuarioConsulta usuarioConsulta) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    /**
     * or receives a raw list of alternatives and throws DAOException without inspecting it.
     */
    @Override
    public void or(List ors) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    public void distinct(String propriedade) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void distinct() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void ordenaPorUltimaAtualizacao() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    public void chamadosVinculados() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void chamadosVinculados(Chamado chamado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    /**
     * atualizados throws, while somenteNaoLidos and somenteLidos take the same six parameters and
     * return normally. A caller switching between these methods therefore sees different outcomes.
     */
    @Override
    public void atualizados(Usuario usuario, boolean atualizacoesInternas, boolean porUsuario, boolean chamadoInterno, boolean perfilCliente, boolean perfilMonsanto) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    public void contar() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void tipoUsuario(List tiposUsuario) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void selectId() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void numeroChamado(String numeroChamado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void finalizado(boolean isFinalizado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void ordenaPorPrioridade() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void consultaChamadosServiceDesk() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void notificaChamadosServiceDesk(Usuario usuario) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void chamadosCategorizados() throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    @Override
    public void chamadoEstaCategorizado(Long idChamado) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    /**
     * Returns null rather than a list or an exception, so callers must check for null before
     * iterating.
     */
    public List listChamado() throws DAOException {
        return null;
    }
    
    /**
     * This seven-parameter usuario overload, with the extra idnNaoLido byte, ignores every
     * argument and changes no state.
     */
    public void usuario(Usuario usuario, boolean atualizacoesInternas, boolean porUsuario, boolean chamadoInterno, boolean perfilCliente, boolean perfilMonsanto, byte idnNaoLido) throws DAOException {
    }
    
    /**
     * Among the no-argument void methods here, comANS alone returns normally instead of throwing.
     */
    @Override
    public void comANS() throws DAOException {
    }
    
    /**
     * Accepts the same six arguments as atualizados but ignores them and returns normally;
     * somenteLidos below does the same.
     */
    @Override
    public void somenteNaoLidos(Usuario usuario, boolean atualizacoesInternas, boolean porUsuario, boolean chamadoInterno, boolean perfilCliente, boolean perfilMonsanto) throws DAOException {
    }
    
    @Override
    public void somenteLidos(Usuario usuario, boolean atualizacoesInternas, boolean porUsuario, boolean chamadoInterno, boolean perfilCliente, boolean perfilMonsanto) throws DAOException {
    }

    /**
     * The urgency, impact and origin filters each throw DAOException without reading their
     * argument.
     */
    @Override
    public void tipoUrgencia(TipoUrgencia tipoUrgencia) throws DAOException {
        throw new DAOException("Nao implementado'");
    }

    @Override
    public void tipoImpacto(TipoImpacto tipoImpacto) throws DAOException {
        throw new DAOException("Nao implementado'");
    }

    @Override
    public void tipoOrigem(TipoOrigem tipoOrigem) throws DAOException {
        throw new DAOException("Nao implementado'");
    }
    
    /**
     * The last three methods throw the unchecked UnsupportedOperationException rather than
     * DAOException, so a catch for DAOException does not intercept them. setMaxResult and
     * setProjectionId declare no checked exception at all.
     */
    @Override
    public void setMaxResult(int maxResult) {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public void setProjectionId() {
        throw new UnsupportedOperationException("Não implementado");
    }
    
    @Override
    public List getChamadoTO(Class clazz) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

}
