package com.dorrotec.sim3g.modulo.usuario.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;

/**
 * The Class RecarregaContextoUsuarioBO.
 */
public class RecarregaContextoUsuarioBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        // If this entry yields null, the next line throws NullPointerException.
        ContextoUsuario contextoUsuario = (ContextoUsuario) contexto.get("CONTEXTOUSUARIO");
        
        Usuario usuario = contextoUsuario.getUsuarioLogado();
        // A null user or one with PK 0 comes back as the same instance and is stored unchanged.
        Usuario usuarioRecarregado = (Usuario) updateEntity(usuario);
        
        // This replaces the reference. Code still holding the old Usuario keeps its stale data.
        contextoUsuario.setUsuarioLogado(usuarioRecarregado);
        
    }

    /**
     * Método que atualiza o conteudo de uma instância de uma entidade.
     * Entidades nulas ou sem chave primária são devolvidas sem alteração.
     * @param entidadeDesatualizada a entidade a ser atualizada.
     * @return Entidade atualizada.
     * @throws Exception caso ocorra erro ao recarregar a entidade.
     */
    public IPrimaryKey updateEntity(IPrimaryKey entidadeDesatualizada) throws Exception{
        // Reloads only when the entity is non-null and its PK is not 0. Otherwise the argument is
        // returned untouched.
        return entidadeDesatualizada != null && entidadeDesatualizada.getPK() != 0L
                ? RecarregaEntidadeBO.recarregaEntidade(entidadeDesatualizada) : entidadeDesatualizada;
    }
    
}
