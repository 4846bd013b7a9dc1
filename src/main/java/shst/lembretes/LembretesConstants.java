package shst.lembretes;

public class LembretesConstants {

	/** The kinds of reminder; stored by constant name, shown by Portuguese name. */
	public enum TIPO {
		MEDICINA("Medicina"), HS_TRABALHO("HS trabalho"), HS_ALIMENTAR("HS alimentar"), EMPRESA("Empresa");

		private final String nome;

		TIPO(String nome) {
			this.nome = nome;
		}

		@Override
		public String toString() {
			return nome;
		}
	}
}
