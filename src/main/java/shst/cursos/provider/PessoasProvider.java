/*
 * A lazily created singleton that reads and writes person records, identity documents, countries
 * and document types. It works through an entity provider and a shared SQL executer taken from the
 * Singleton registry. Documents attach to people through pes_pessoa_documento link rows.
 * updatePessoaBIDocumento and updateTrabalhadorBI copy the identity-card number between a
 * trabalhadores row and that document model, one method for each direction. Countries are cached
 * on the first getPaises call, which also fills the nationality map; both nationality lookups
 * return null until that call has run.
 */
package shst.cursos.provider;

import com.evolute.entity.ProviderInterface;
import com.evolute.genericpeople.PessoaDocumentoConstants;
import com.evolute.genericpeople.PessoaDocumentoInterface;
import com.evolute.genericpeople.PessoaInterface;
import com.evolute.genericpeople.PessoasProviderInterface;
import com.evolute.genericpeople.beans.PessoasTable;
import com.evolute.module.cursos.data.CurFormadoresData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.utils.Singleton;
import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.Mappable;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.dataedition.persistence.Persistent;
import com.evolute.utils.db.DBManager;
import com.evolute.utils.db.Executer;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.sql.Select;
import com.evolute.utils.sql.Select2;
import com.evolute.utils.ui.search.SearchExecuter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import shst.cursos.PessoasSearchExecuter;
import shst.data.outer.EvoPessoaData;
import shst.data.outer.PaisesData;
import shst.data.outer.PesDocumentoData;
import shst.data.outer.PesPessoaDocumentoData;
import shst.data.outer.TrabalhadoresData;

public class PessoasProvider implements PessoasProviderInterface, PessoaDocumentoConstants {

	/**
	 * Shared instance, created by the first getProvider call and reused afterwards.
	 */
	private static PessoasProvider provider = null;

	/**
	 * Describes evo_pessoa with id as key and nome as display column; handed out by
	 * getPessoasTable.
	 */
	private static final PessoasTable pessoasTable = new PessoasTable("evo_pessoa", "id", "nome");

	/**
	 * Maps country id to nationality text; only loadPaises fills it.
	 */
	private final Map<Integer, String> nacionalidades = new HashMap<Integer, String>();

	private final ProviderInterface<Persistent<?>, Exception> ENTITY_PROVIDER;

	private final Executer EXECUTER;

	/**
	 * Stays null until the first getPaises call, which doubles as the loaded flag.
	 */
	private Mappable[] paises = null;

	/**
	 * DEFAULT_OBJECT_PROVIDER and DEFAULT_DBMANAGER must already be registered in Singleton before
	 * the first getProvider call.
	 */
	private PessoasProvider() throws Exception {
		ENTITY_PROVIDER = (ProviderInterface<Persistent<?>, Exception>) Singleton.getInstance("DEFAULT_OBJECT_PROVIDER");
		DBManager dbm = (DBManager)Singleton.getInstance("DEFAULT_DBMANAGER");
		EXECUTER = dbm.getSharedExecuter(this);
	}

	public static PessoasProvider getProvider() throws Exception {
		if (provider == null) {
			provider = new PessoasProvider();
		}
		return provider;
	}

	/**
	 * Walks the loaded person's link rows and returns the first linked document whose tipo_id
	 * equals docType. It returns null when the person has no links or none match.
	 */
	public PesDocumentoData getDocumentoByPessoaID(Integer pessoaID, Integer docType) throws Exception {
		EvoPessoaData pessoaData = loadPessoa(pessoaID);
		PesDocumentoData requestedDocument = null;
		List<PesPessoaDocumentoData> pessoaDocs = pessoaData.fromPesPessoaDocumento_pessoa_id();
		if (pessoaDocs != null) {
			for (PesPessoaDocumentoData doc : pessoaDocs) {
				if (doc.toDocumento_id().getTipo_id().equals(docType)) {
					requestedDocument = doc.toDocumento_id();
					break;
				}
			}
		}
		return requestedDocument;
	}

	/**
	 * With no existing BI document and a worker BI, it saves a new document and then the link row,
	 * which needs the saved document. With both present it overwrites the number. With a document
	 * but no worker BI it deletes the link rows first and then the document. A worker without a
	 * person, or neither value present, changes nothing.
	 */
	public void updatePessoaBIDocumento(Integer trabalhadorID) throws Exception {
		TrabalhadoresData trabalhadorData = (TrabalhadoresData) ENTITY_PROVIDER.load(TrabalhadoresData.class, trabalhadorID);
		EvoPessoaData pessoaData = trabalhadorData.toPessoa_id();
		if (pessoaData != null) {
			Integer pessoaID = pessoaData.getId();
			PesDocumentoData biDoc = getDocumentoByPessoaID(pessoaID, TIPO_BILHETE_IDENTIDADE);
			if (biDoc == null && trabalhadorData.getBi() != null) {
				biDoc = new PesDocumentoData();
				biDoc.setTipo_id(TIPO_BILHETE_IDENTIDADE);
				biDoc.setNumero(trabalhadorData.getBi());
				biDoc.save();
				PesPessoaDocumentoData pessoaDoc = new PesPessoaDocumentoData();
				pessoaDoc.setToPessoa_id(pessoaData);
				pessoaDoc.setToDocumento_id(biDoc);
				pessoaDoc.save();
			} else
				if (biDoc != null && trabalhadorData.getBi() != null) {
					biDoc.setNumero(trabalhadorData.getBi());
					biDoc.save();
				} else
					if (biDoc != null && trabalhadorData.getBi() == null) {
						List<PesPessoaDocumentoData> pessoaDocs = biDoc.fromPesPessoaDocumento_documento_id();
						if (pessoaDocs != null) {
							for (PesPessoaDocumentoData pd : pessoaDocs) {
								pd.delete();
							}
						}
						biDoc.delete();
					}
		}
	}

	/**
	 * Works in the opposite direction: the worker found by pessoa_id receives the person's BI
	 * number, or null when the person has none. It is a no-op when no worker matches.
	 */
	public void updateTrabalhadorBI(Integer pessoaID) throws Exception {
		PesDocumentoData doc = PessoasProvider.getProvider().getDocumentoByPessoaID(pessoaID, TIPO_BILHETE_IDENTIDADE);
		TrabalhadoresData trabalhador = (TrabalhadoresData) ENTITY_PROVIDER.load(TrabalhadoresData.class, pessoaID, "pessoa_id");
		if (trabalhador != null) {
			trabalhador.setBi(doc == null ? null : doc.getNumero());
			trabalhador.save();
		}
	}

	/**
	 * A null ID or an unknown person is skipped silently.
	 */
	public void setDocumentosForPessoa(Integer pessoaID, PessoaDocumentoInterface[] documentos) throws Exception {
		if (pessoaID != null) {
			EvoPessoaData pessoaData = loadPessoa(pessoaID);
			if (pessoaData != null) {
				pessoaData.setDocumentosIdentificacao(documentos);
			}
		}
	}


	/**
	 * dados_pessoas_id holds the evo_pessoa id loaded here.
	 */
	public PessoaInterface getPessoaFromFormador(CurFormadoresData cfd) throws Exception {
		Integer pessoaId = cfd.getDados_pessoas_id();
		return loadPessoa(pessoaId);
	}

	public PessoaInterface getPessoaFromFormando(CurFormandosData cfd) throws Exception {
		Integer pessoaId = cfd.getDados_pessoas_id();
		return loadPessoa(pessoaId);
	}

	/**
	 * Returns true when the trimmed number belongs to a different person, either in
	 * trabalhadores.bi or as a pes_documento number linked to another person. The second query
	 * matches documents of any type. A null or blank number returns false without querying.
	 */
	public boolean biAlreadyExists(Integer pessoaId, String bi) throws Exception {
		boolean exists = false;
		if (bi == null || bi.trim().isEmpty()) {
			return false;
		}
		bi = bi.trim();
		Select select =
			new Select(
				// from
				new String[] { "trabalhadores" },
				// columns
				new String[] {
					"id" },
				// where
				new Field("bi").isEqual(bi).and(
					new Field("pessoa_id").isDifferent(pessoaId)));
		Virtual2DArray array = EXECUTER.executeQuery(select);
		// columnLength counts result rows, as the loops below also use it.
		exists = array.columnLength() > 0;
		Select2 query = new Select2(new String[] { "pes_documento", "pes_pessoa_documento" }, // from
			new Integer[] { Select2.JOIN_INNER }, // joinTypes
			new Expression[] { new Field("pes_pessoa_documento.documento_id").isEqual(new Field("pes_documento.id")) }, // joinFields
			new String[] { "pes_documento.id" }, // columns
			new Field("pes_documento.numero").isEqual(bi).and(
				new Field("pes_pessoa_documento.pessoa_id").isDifferent(pessoaId)), // where
			null,
			null,
			null, null);
		array = EXECUTER.executeQuery(query);
		// Both queries always run; either match makes the result true.
		exists = exists || (array.columnLength() > 0);
		return exists;
	}

	@Override
	public EvoPessoaData loadPessoa(Integer pessoaID) throws Exception {
		return (EvoPessoaData) ENTITY_PROVIDER.load(EvoPessoaData.class, pessoaID, "id");
	}

	/**
	 * Returns every person as an (id, nome) pair, sorted by plain(nome) in the database.
	 */
	public List<IDObject> getAllPessoasIDObjects() throws Exception {
		List<IDObject> result = new ArrayList<IDObject>();
		Select s = new Select2(
			// from
			new String[] { "evo_pessoa" },
			//joinTypes
			new Integer[] {},
			// ons
			new Expression[] {},
			// columns
			new String[] { "id", "nome" },
			// where
			null,
			// order by
			new String[] { "plain(nome)" },
			null, null, null);
		Virtual2DArray array = EXECUTER.executeQuery(s);
		for (int i = 0; i < array.columnLength(); i++) {
			result.add(new MappableObject((Integer) array.get(i, 0), (String) array.get(i, 1)));
		}
		return result;
	}

	/**
	 * Array order follows paises.ordem, and the nationality map is filled in the same pass. A
	 * second call rebuilds the array and overwrites the map entries.
	 */
	private void loadPaises() throws Exception {
		List<PaisesData> allPaises = ENTITY_PROVIDER.listLoad(PaisesData.class, new String[] { "paises.ordem" });
		paises = new Mappable[allPaises.size()];
		for (int i = 0; i < paises.length; i++) {
			PaisesData pais = allPaises.get(i);
			paises[i] = new MappableObject(pais.getId(), pais.getDescricao());
			nacionalidades.put(pais.getId(), pais.getNacionalidade());
		}
	}

	public Mappable[] getPaises() throws Exception {
		if (paises == null)
			loadPaises();
		return paises;
	}

	public String getNacionalidadeByPaisID(Integer paisID) throws Exception {
		return nacionalidades.get(paisID);
	}

	/**
	 * Lists only types whose deleted_date is null, in ordem order. A query failure is logged, and
	 * whatever was collected is returned, possibly an empty list, instead of throwing.
	 */
	public List<IDObject> getTiposDocumento() throws Exception {
		LinkedList<IDObject> result = new LinkedList<IDObject>();
		try {
			Select s = new Select2(
				// from
				new String[] { "pes_documento_tipo" },
				//joinTypes
				new Integer[] {},
				// ons
				new Expression[] {},
				// columns
				new String[] { "pes_documento_tipo.id", "pes_documento_tipo.descricao" },
				// where
				new Field("pes_documento_tipo.deleted_date").isEqual(null),
				// order by
				new String[] { "pes_documento_tipo.ordem" },
				null, null, null);
			Virtual2DArray array = EXECUTER.executeQuery(s);
			for (int i = 0; i < array.columnLength(); i++) {
				result.add(new MappableObject((Integer) array.get(i, 0), (String) array.get(i, 1)));
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return result;
	}

	/**
	 * The array is sized to the link-row count. A slot whose type or id is null stays null, so
	 * callers must expect null entries. No links, or a logged failure, returns null rather than an
	 * empty array.
	 */
	public PessoaDocumentoInterface[] getDocumentosForPessoa(Integer pessoaID) throws Exception {
		PesDocumentoData[] result = null;
		try {
			Select s = new Select2(
				//from
				new String[] { "pes_pessoa_documento", "pes_documento" },
				new Integer[] { Select2.JOIN_INNER }, //joinTypes
				new Expression[] { new Field("pes_pessoa_documento.documento_id").isEqual(new Field("pes_documento.id")) }, //ons
				new String[] { "pes_documento.tipo_id","pes_documento.id" }, //columns
				new Field("pes_pessoa_documento.pessoa_id").isEqual(pessoaID), //where
				new String[] {},
				null,
				null, null);
			Virtual2DArray array = EXECUTER.executeQuery(s);
			if (array != null && array.columnLength() > 0) {
				result = new PesDocumentoData[array.columnLength()];
				for (int i = 0; i < array.columnLength(); i++) {
					Integer tipoID = (Integer) array.get(i, 0);
					Integer docID = (Integer) array.get(i, 1);
					if (tipoID != null && docID != null) {
						result[i] = (PesDocumentoData) ENTITY_PROVIDER.load(PesDocumentoData.class, docID, "id");
					}
				}
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return result;
	}

	@Override
	public EvoPessoaData newPessoa() {
		return new EvoPessoaData();
	}

	@Override
	public PesDocumentoData newPessoaDocumento() {
		return new PesDocumentoData();
	}

	/**
	 * All three searcher getters return the same PessoasSearchExecuter searcher.
	 */
	public SearchExecuter getFormadoresSearcher() {
		return PessoasSearchExecuter.getSearcher();
	}

	public SearchExecuter getFormandosSearcher() {
		return PessoasSearchExecuter.getSearcher();
	}

	public SearchExecuter getResponsavelSearcher() {
		return PessoasSearchExecuter.getSearcher();
	}

	public PessoasTable getPessoasTable() {
		return pessoasTable;
	}

	public String getNacionalidadeByID(Integer nacionalidadeID) throws Exception {
		return nacionalidades.get(nacionalidadeID);
	}
}
