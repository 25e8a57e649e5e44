/*
 * Wraps the conversation web service for one logged-in user, with each method forwarding to the
 * matching IConversaService call and passing that user's id where the service takes it. Methods
 * taking a Callback queue the call through the static RetrofitRequest shared by all instances and
 * report on the callback; methods returning lists run the call on the calling thread and return
 * its result. Message text is encrypted with a password derived from the conversation id before it
 * is sent, while user images are read through the local DAO layer rather than the service.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaService;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.WsMessageEncrypt;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.retrofit.RetrofitRequest;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaRequest {
    private long idUsuarioLogado;
    /**
     * Static, so every ConversaRequest queues and executes through this one instance.
     */
    private static final RetrofitRequest request = new RetrofitRequest();
    private IConversaService service;

    /**
     * Loads the user by primary key and passes it to the other constructor. If no user comes back,
     * the getIdUsuario call there throws NullPointerException.
     */
    public ConversaRequest(long idUsuario) throws WSException {
        this(DAOFactory.getDao(Usuario.class).findByPk(idUsuario));
    }

    public ConversaRequest(Usuario usuarioLogado) {
        this.idUsuarioLogado = usuarioLogado.getIdUsuario();

        // The service is built from the user's login and senha, so every call made through this
        // instance uses that user's credentials.
        RetrofitUtil retrofitUtil = new RetrofitUtil(usuarioLogado.getLogin(), usuarioLogado.getSenha());
        this.service = retrofitUtil.getService(IConversaService.class);
    }

    public long getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public void verificarNovasConversas(Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.verificarNovasConversas(idUsuarioLogado), callback);
    }

    public void verificarNovasNotificacoes(Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.verificarNovasNotificacoes(idUsuarioLogado), callback);
    }

    public void buscarNotificacaoList(Callback<ResponseTO<List<ConversaListagemTO>>> callback) {
        request.enqueue(service.buscarNotificacaoList(idUsuarioLogado), callback);
    }

    /**
     * Returns the Call without starting it; the caller must enqueue or execute it to get the list.
     */
    public Call<ResponseTO<List<ConversaListagemTO>>> buscarConversasList(boolean isConversa) {
        return service.buscarConversasList(idUsuarioLogado, isConversa);
    }

    /**
     * The blocking list lookups below all go through request.execute on the calling thread and
     * return whatever it yields.
     */
    public List<ComboTO> buscarUsuarios(Long idConversa) {
        return request.execute(service.buscarUsuarios(idUsuarioLogado, idConversa));
    }

    public List<ComboTO> buscarPerfilAcessoList() {
        return request.execute(service.buscarPerfilAcessoList());
    }

    public List<ComboTO> buscarUsuarioSuperiorList(Set<Long> idPerfilAcessoList) {
        return request.execute(service.buscarUsuarioSuperiorList(idUsuarioLogado, idPerfilAcessoList));
    }

    public List<ComboTO> buscarUsuarioList(Set<Long> idPerfilAcessoList, Set<Long> idUsuarioPerfilSuperiorList) {
        return request.execute(service.buscarUsuarioList(idUsuarioLogado, idPerfilAcessoList, idUsuarioPerfilSuperiorList));
    }

    public List<ComboTO> buscarUsuarioConversaList() {
        return request.execute(service.buscarUsuarioConversaList(idUsuarioLogado));
    }

    public void adicionarConversa(Set<Long> idUsuarioConversaSet, String sglOrigem, Long idOrigem, String chaveAprovacao, String titulo, Callback<ResponseTO<ConversaListagemTO>> callback) {
        request.enqueue(service.adicionarConversa(idUsuarioLogado, idUsuarioConversaSet, sglOrigem, idOrigem, chaveAprovacao, titulo), callback);
    }

    public void removerConversa(Long idConversa, Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.removerConversa(idUsuarioLogado, idConversa), callback);
    }

    public void verificarNovasMensagens(Long idConversa, long dataCadastro, Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.verificarNovasMensagens(idUsuarioLogado, idConversa, dataCadastro), callback);
    }

    public void buscarMensagensAntigasList(Long idConversa, Long dataCadastro, Callback<ResponseTO<List<ConversaTO>>> callback) {
        request.enqueue(service.buscarMensagensAntigasList(idUsuarioLogado, idConversa, dataCadastro), callback);
    }

    public void buscarMensagensNovasList(Long idConversa, Long dataCadastro, Callback<ResponseTO<List<ConversaTO>>> callback) {
        request.enqueue(service.buscarMensagensNovasList(idUsuarioLogado, idConversa, dataCadastro), callback);
    }

    public void adicionarMensagem(Long idConversa, Long idMensagemEncaminhada, String mensagemOriginal,
                                  String sglTipoMensagem, Callback<ResponseTO<ConversaTO>> callback) {
        // The text is encrypted with the conversation id as password, and only the first 500
        // characters are kept, before the service is called.
        String mensagem = encryptString(idConversa, mensagemOriginal);
        request.enqueue(service.adicionarMensagem(idUsuarioLogado, idConversa, idMensagemEncaminhada, mensagem, sglTipoMensagem), callback);
    }

    public void removerMensagem(long idConversaMensagem, Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.removerMensagem(idUsuarioLogado, idConversaMensagem), callback);
    }

    /**
     * Both callbacks are empty, so neither the result nor a failure reaches the caller; the call
     * is fire-and-forget.
     */
    public void marcarNotificado(long idConversaSituacao) {
        request.enqueue(service.marcarNotificado(idUsuarioLogado, idConversaSituacao),
                new Callback<ResponseTO<Void>>() {
                    @Override
                    public void onResponse(Call<ResponseTO<Void>> call, Response<ResponseTO<Void>> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseTO<Void>> call, Throwable t) {
                    }
                });
    }

    public void aprovar(String sglOrigem, String chaveAprovacao, String descricaoMensagem, Callback<ResponseTO<Boolean>> callback) {
        // Approve and reject send the same request and differ only in the code, "AP" here and "RP"
        // in reprovar, with the origin fixed to EOrigem.ANDROID.
        request.enqueue(service.alterarAprovacaoPorChave(idUsuarioLogado, sglOrigem, EOrigem.ANDROID.getSglOrigem(), "AP", chaveAprovacao, descricaoMensagem), callback);
    }

    public void reprovar(String sglOrigem, String chaveAprovacao, String descricaoMensagem, Callback<ResponseTO<Boolean>> callback) {
        request.enqueue(service.alterarAprovacaoPorChave(idUsuarioLogado, sglOrigem, EOrigem.ANDROID.getSglOrigem(), "RP", chaveAprovacao, descricaoMensagem), callback);
    }

    /**
     * Reads the image row by primary key through the local DAO layer, not the web service, and may
     * throw DAOException.
     */
    public byte[] buscarImagemUsuario(long idImagemUsuario, boolean isMiniatura) throws DAOException {
        IUsuarioImagemDAO usuarioImagemDAO = (IUsuarioImagemDAO) DAOFactory.getDao(UsuarioImagem.class);
        UsuarioImagem usuarioImagem = usuarioImagemDAO.findByPk(idImagemUsuario);
        // Returns null when no row exists; otherwise the thumbnail when isMiniatura is true, or
        // the full image when it is false.
        return (usuarioImagem != null) ? ((isMiniatura) ? usuarioImagem.getMiniatura() : usuarioImagem.getImagem()) : null;
    }

    /**
     * Encrypts text with the conversation id's decimal string as the password; a null id is
     * rejected with IllegalArgumentException before anything else happens.
     */
    public String encryptString(Long idConversa, String text) {
        if (idConversa == null) {
            throw new IllegalArgumentException("Password `null`.");
        }

        String password = idConversa.toString();
        // Longer text is cut, so a 700-character message keeps only its first 500 characters; null
        // text passes unchanged to WsMessageEncrypt.
        if (text != null && text.length() > 500) {
            text = text.substring(0, 500);
        }

        return WsMessageEncrypt.encryptString(password, text);
    }

    /**
     * Uses the same id-derived password as encryptString. A null id here throws
     * NullPointerException from toString, not the IllegalArgumentException that encryptString
     * throws.
     */
    public String decryptString(Long idConversa, String cryptograph) {
        String password = idConversa.toString();
        return WsMessageEncrypt.decryptString(password, cryptograph);
    }
}
