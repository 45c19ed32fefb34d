/*
 * Drives BaseDaoImpl by hand, building one DAO per entity on the injected SessionFactory. Each
 * test body runs through enTransactionAnnulee, which gives the DAO's current-session calls an open
 * transaction and discards the body's writes. Inside one test, an object saved early is found
 * again by later queries because the session holds it and flushes before querying.
 * requetesDesAffectationsProfilProcessus first creates its profile and process through the
 * inherited manager helpers, outside the transaction, so that part stays in the shared database.
 */
package com.selrifen.sn.habilitation.dal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

import com.selrifen.sn.noyau.dao.BaseDao;
import com.selrifen.sn.noyau.dao.impl.BaseDaoImpl;
import com.selrifen.sn.noyau.dao.model.BaseObject;
import com.selrifen.sn.noyau.dao.model.Bordereau;
import com.selrifen.sn.noyau.dao.model.CentreInstruction;
import com.selrifen.sn.noyau.dao.model.Productions;
import com.selrifen.sn.noyau.dao.model.ProfilProcessPK;
import com.selrifen.sn.noyau.dao.model.ProfilProcessus;

/**
 * BaseDaoImpl on the context's session factory, for entities that no manager uses, in a
 * transaction that is rolled back.
 */
public class BaseDaoImplTest extends ContexteTest {

	/**
	 * The factory from the same context as the managers; BaseDaoImpl asks it for the current
	 * session, which exists only inside the transaction opened by enTransactionAnnulee.
	 */
	@Autowired
	private SessionFactory sessionFactory;
	@Autowired
	private PlatformTransactionManager transactionManager;

	/**
	 * Fills both audit dates with now and the operation type; the named queries below filter on
	 * typeOperation, so this value decides which rows they return.
	 */
	private static void audit(BaseObject objet, String typeOperation) {
		objet.setDateCreation(new Date());
		objet.setDateLastModification(new Date());
		objet.setTypeOperation(typeOperation);
	}

	/**
	 * Builds an unsaved Bordereau whose number is its id, dated now, pointing to a centre that the
	 * caller has already saved.
	 */
	private static Bordereau bordereau(String numero, CentreInstruction centre, String typeOperation) {
		Bordereau b = new Bordereau();
		audit(b, typeOperation);
		b.setNumeroBordereau(numero);
		b.setDateReception(new Date());
		b.setDateConfection(new Date());
		b.setCentreInstruction(centre);
		return b;
	}

	/**
	 * Marking the status rollback-only makes TransactionTemplate roll back instead of committing
	 * when the callback returns. If travail throws, a failed assertion included, the template also
	 * rolls back and the error reaches JUnit.
	 */
	private void enTransactionAnnulee(final Runnable travail) {
		new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				travail.run();
				status.setRollbackOnly();
			}
		});
	}

	@Test
	public void operationsDuDaoGenerique() {
		enTransactionAnnulee(this::operations);
	}

	@Test
	public void requetesDesAffectationsProfilProcessus() throws Exception {
		// Runs through the managers before the transaction, so the profile PPP and its link to PPA
		// are kept; only the delete at the end of the block is undone.
		profil("PPP", "Affectation", ADMIN, processus("PPA", "Affecte", null));
		enTransactionAnnulee(() -> {
			BaseDao<ProfilProcessus, ProfilProcessPK> affectations = new BaseDaoImpl<ProfilProcessus, ProfilProcessPK>(ProfilProcessus.class, sessionFactory);
			// uniqueResult is valid here because PPP is linked to exactly one process.
			ProfilProcessus parProfil = (ProfilProcessus) affectations.getNamedQuery("ActionAutoriser.FindByProfil").setParameter("idProfil", "PPP").uniqueResult();
			assertEquals("PPA", parProfil.getId().getRefProcessus().getId());
			ProfilProcessus parProcessus = (ProfilProcessus) affectations.getNamedQuery("ActionAutoriser.FindByProcessus").setParameter("idProcess", "PPA").uniqueResult();
			assertEquals("PPP", parProcessus.getId().getRefProfil().getId());
			assertEquals(1, affectations.getNamedQuery("ProfilProcess.id").setParameter("idProfil", "PPP").setParameter("idProcessus", "PPA").list().size());
			// executeUpdate returns the number of deleted rows, here the single PPP link, and the
			// rollback restores it.
			assertEquals(1, affectations.getNamedQuery("ProfilProcess.Delete").setParameter("profilId", "PPP").executeUpdate());
		});
	}

	/**
	 * Runs within the rolled-back transaction, so the centre and bordereaux it saves, and the
	 * delete at the end, all vanish afterwards.
	 */
	private void operations() {
		BaseDao<CentreInstruction, String> centres = new BaseDaoImpl<CentreInstruction, String>(CentreInstruction.class, sessionFactory);
		BaseDao<Bordereau, String> bordereaux = new BaseDaoImpl<Bordereau, String>(Bordereau.class, sessionFactory);
		BaseDao<Productions, Integer> productions = new BaseDaoImpl<Productions, Integer>(Productions.class, sessionFactory);
		CentreInstruction centre = new CentreInstruction();
		centre.setCodeMidis("C001");
		centre.setNomCentre("Dakar");
		// The second argument is used only for the existence check: C001 is not stored yet, so
		// saveOrUpdate calls save.
		centres.saveOrUpdate(centre, "C001");
		Bordereau b1 = bordereaux.saveOrUpdate(bordereau("B1", centre, "INSERT"), "B1");
		// B2 is typed DELETE so that the Bordereau.FindByAll check below has a row to leave out.
		bordereaux.saveOrUpdate(bordereau("B2", centre, "DELETE"), "B2");

		assertTrue(bordereaux.exists("B1"));
		assertFalse(bordereaux.exists("B9"));
		// assertSame holds because get reads from the same session, which returns the instance it
		// already manages rather than a new copy.
		assertSame(b1, bordereaux.get("B1"));
		// findAll has no filter on typeOperation, so the DELETE-typed B2 counts as well.
		assertEquals(2, bordereaux.findAll().size());

		b1.setNombreDemandes(7);
		// B1 now exists, so this goes through merge; b1 is already managed, and the flush before
		// the HQL query writes 7.
		bordereaux.saveOrUpdate(b1, "B1");
		assertEquals(7, bordereaux.getHqlQuery("select b.nombreDemandes from Bordereau b where b.numeroBordereau = :numero")
				.setParameter("numero", "B1").uniqueResult());
		// The parameter names the type to leave out: passing DELETE drops B2 and keeps only B1.
		List<?> actifs = bordereaux.getNamedQuery("Bordereau.FindByAll").setParameter("typeOperation", "DELETE").list();
		assertEquals(1, actifs.size());
		assertSame(b1, actifs.get(0));

		Productions production = new Productions();
		audit(production, "INSERT");
		production.setDateProduction(new Date());
		production.setLivree(true);
		production.setCentreInstruction(centre);
		// The id is generated, so null is passed; exists(null) is false and the object is always
		// saved.
		productions.saveOrUpdate(production, null);
		// codeMidis takes a LIKE pattern, so C0% matches the centre C001.
		List<?> livrees = productions.getNamedQuery("Productions.FindByCentre").setParameter("codeMidis", "C0%")
				.setParameter("livree", true).setParameter("typeOperation", "DELETE").list();
		assertEquals(1, livrees.size());
		assertSame(production, livrees.get(0));

		// Native SQL on a table no DAO here maps; the branch BR01 comes from the seeded data.
		assertEquals("Agence principale", bordereaux.getSqlQuery("select BRANCHNAME from SYN_BRANCHENTITY where CODE = :code")
				.setParameter("code", "BR01").uniqueResult());

		// remove loads the row by id and deletes it; the session then no longer finds B2.
		bordereaux.remove("B2");
		assertFalse(bordereaux.exists("B2"));
	}
}
