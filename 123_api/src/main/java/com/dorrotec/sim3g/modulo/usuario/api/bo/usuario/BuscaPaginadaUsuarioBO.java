/*
 * Builds the user query for a paginated search: the APaginacaoBO base class drives the paging, and
 * this subclass only supplies the filtered IUsuarioConsulta through configuraConsulta. Name and
 * login filters come from NOME and LOGIN and are applied only when present and non-empty, so with
 * neither the query gets no filter from this class.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The Class BuscaPaginadaUsuarioBO.
 */
public class BuscaPaginadaUsuarioBO extends APaginacaoBO {

    /**
     * Instantiates a new busca paginada usuario bo.
     * @param stateKey the state key
     * @throws BusinessObjectException the business object exception
     */
    public BuscaPaginadaUsuarioBO(String stateKey) throws BusinessObjectException {
        super(stateKey, "USUARIOLIST");
    }

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.util.paginacao.APaginacaoBO#configuraConsulta(com.dorrotec.bo.api.Context)
     */
    protected IConsulta configuraConsulta(Context contexto) throws Exception {
        IUsuarioConsulta consulta = (IUsuarioConsulta) getConsulta(Usuario.class);

        String nome = (String)contexto.getUnsafe("NOME");
        // An empty string counts as no filter, the same as null.
        if(nome != null && nome.length() > 0){
            consulta.nome(nome);
        }
        
        String login = (String)contexto.getUnsafe("LOGIN");
        if(login != null && login.length() > 0){
            consulta.login(login, false);
        }
        
        return consulta;
    }

}
