/*
 * Defines the coloured marker icons. Each holds a path to a 28x28 image as the medium icon and a
 * path to a 16x16 image as the small icon, plus a toString that gives 'marcador' followed by the
 * colour name. Every constant has a class body, which makes each one an anonymous subclass, so
 * compare types with getDeclaringClass rather than getClass. The setters change a constant's paths
 * for all code that uses that constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

/**
 * Representa os icones que serao utilizados como marcadores
 */
public enum EMarcadorIcon
{
	//@formatter:off
	BRANCO("/images/sim3g/icons/marcadorBranco_28x28.png", "/images/sim3g/icons/marcadorBranco_16x16.png")
	{
		// toString differs from name(): BRANCO prints marcadorBranco, but valueOf expects BRANCO,
		// so valueOf(BRANCO.toString()) throws IllegalArgumentException. A new constant without a
		// body falls back to name() here.
		@Override
		public String toString()
		{
			return "marcadorBranco";
		}
	},
	AZUL("/images/sim3g/icons/marcadorAzul_28x28.png", "/images/sim3g/icons/marcadorAzul_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorAzul";
		}	
	},
	ROXO("/images/sim3g/icons/marcadorRoxo_28x28.png", "/images/sim3g/icons/marcadorRoxo_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorRoxo";
		}
	},
	ROSA("/images/sim3g/icons/marcadorRosa_28x28.png", "/images/sim3g/icons/marcadorRosa_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorRosa";
		}
	},
	VERMELHO("/images/sim3g/icons/marcadorVermelho_28x28.png", "/images/sim3g/icons/marcadorVermelho_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorVermelho";
		}
	},
	AMARELO("/images/sim3g/icons/marcadorAmarelo_28x28.png", "/images/sim3g/icons/marcadorAmarelo_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorAmarelo";
		}
	},
	VERDE("/images/sim3g/icons/marcadorVerde_28x28.png", "/images/sim3g/icons/marcadorVerde_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorVerde";
		}
	},
	BIC("/images/sim3g/icons/marcadorBic_28x28.png", "/images/sim3g/icons/marcadorBic_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorBic";
		}
	},
	BORDO("/images/sim3g/icons/marcadorBordo_28x28.png", "/images/sim3g/icons/marcadorBordo_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorBordo";
		}
	},
	CEU("/images/sim3g/icons/marcadorCeu_28x28.png", "/images/sim3g/icons/marcadorCeu_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorCeu";
		}
	},
	FLORESTA("/images/sim3g/icons/marcadorFloresta_28x28.png", "/images/sim3g/icons/marcadorFloresta_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorFloresta";
		}
	},
	GRAMA("/images/sim3g/icons/marcadorGrama_28x28.png", "/images/sim3g/icons/marcadorGrama_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorGrama";
		}
	},
	LARANJA("/images/sim3g/icons/marcadorLaranja_28x28.png", "/images/sim3g/icons/marcadorLaranja_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorLaranja";
		}
	},
	LIMAO("/images/sim3g/icons/marcadorLimao_28x28.png", "/images/sim3g/icons/marcadorLimao_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorLimao";
		}
	},
	MAGENTA("/images/sim3g/icons/marcadorMagenta_28x28.png", "/images/sim3g/icons/marcadorMagenta_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorMagenta";
		}
	},
	MARROM("/images/sim3g/icons/marcadorMarrom_28x28.png", "/images/sim3g/icons/marcadorMarrom_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorMarrom";
		}
	},
	OURO("/images/sim3g/icons/marcadorOuro_28x28.png", "/images/sim3g/icons/marcadorOuro_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorOuro";
		}
	},
	PRETO("/images/sim3g/icons/marcadorPreto_28x28.png", "/images/sim3g/icons/marcadorPreto_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorPreto";
		}
	},
	TOMATE("/images/sim3g/icons/marcadorTomate_28x28.png", "/images/sim3g/icons/marcadorTomate_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorTomate";
		}
	},
	VINHO("/images/sim3g/icons/marcadorVinho_28x28.png", "/images/sim3g/icons/marcadorVinho_16x16.png")
	{
		@Override
		public String toString()
		{
			return "marcadorVinho";
		}
	};
	//@formatter:on

	private String iconeMedio;
	private String iconePequeno;

	/**
	 * The medium path comes first and the small path second; swapping them would put the 16x16
	 * image where the 28x28 one is read.
	 */
	EMarcadorIcon(String iconeMedio, String iconePequeno)
	{
		this.iconeMedio = iconeMedio;
		this.iconePequeno = iconePequeno;
	}

	/**
	 * Returns the 28x28 path, for example /images/sim3g/icons/marcadorAzul_28x28.png for AZUL.
	 */
	public String getIconeMedio()
	{
		return iconeMedio;
	}

	/**
	 * The paths are not final, so this replaces the icon for every user of the constant, not just
	 * for one marker.
	 */
	public void setIconeMedio(String iconeMedio)
	{
		this.iconeMedio = iconeMedio;
	}

	public String getIconePequeno()
	{
		return iconePequeno;
	}

	/**
	 * Has the same shared effect as setIconeMedio, applied to the 16x16 path.
	 */
	public void setIconePequeno(String iconePequeno)
	{
		this.iconePequeno = iconePequeno;
	}
}
