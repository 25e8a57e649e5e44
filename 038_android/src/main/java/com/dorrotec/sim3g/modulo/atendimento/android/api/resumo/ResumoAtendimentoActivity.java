package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;

/**
 * Holds the ids passed in the intent extras USUARIO, CLIENTE, UNIDADE and LOCAL, and shows the
 * summary menu built by ResumoAtendimentoFrame.
 */
public class ResumoAtendimentoActivity extends ClassLoaderActivity {
	
	protected long idUsuario;
	protected long idCliente;
	protected long idUnidade;
	protected long idLocal;
	ResumoAtendimentoFrame tela;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The launching intent must carry extras. A key that is absent from them reads as 0.
        Bundle extras = getIntent().getExtras();
		this.idUsuario = Long.valueOf(extras.getLong("USUARIO"));
		this.idCliente = Long.valueOf(extras.getLong("CLIENTE"));
		this.idUnidade = Long.valueOf(extras.getLong("UNIDADE"));
		this.idLocal = Long.valueOf(extras.getLong("LOCAL"));
        
		// Building the frame also sets this activity's content view.
		tela = new ResumoAtendimentoFrame(this);
    }
    
    public ResumoAtendimentoFrame getTela() {
        return tela;
    }

    public void setTela(ResumoAtendimentoFrame tela) {
        this.tela = tela;
    }

             
    /**
	 * @return the idUsuario
	 */
	public long getIdUsuario() {
		return idUsuario;
	}

	/**
	 * @param idUsuario the idUsuario to set
	 */
	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * @return the idCliente
	 */
	public long getIdCliente() {
		return idCliente;
	}

	/**
	 * @param idCliente the idCliente to set
	 */
	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	/**
	 * @return the idUnidade
	 */
	public long getIdUnidade() {
		return idUnidade;
	}

	/**
	 * @param idUnidade the idUnidade to set
	 */
	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	/**
	 * @return the idLocal
	 */
	public long getIdLocal() {
		return idLocal;
	}

	/**
	 * @param idLocal the idLocal to set
	 */
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

}
