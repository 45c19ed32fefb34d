/*
 * Spring's JUnit runner builds the context once for all subclasses and injects the managers, and a
 * JdbcTemplate on the same DataSource lets tests read rows and journal entries directly. The
 * helpers build DTOs with fixed values and save them through the managers. They are meant to be
 * chained: processes first, then profiles listing them, then users naming profiles by id. No
 * helper cleans up, so data from earlier tests stays visible.
 */
package com.selrifen.sn.habilitation.dal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.selrifen.sn.utility.SysEnv;
import com.selrifen.sn.utility.dto.BranchEntityDTO;
import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.dto.ProfilDTO;
import com.selrifen.sn.utility.dto.UtilisateurDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

/**
 * The managers as the application context creates them, on the seeded database. The tests share
 * that database, so each one uses ids of its own.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ContexteTest {

	/** The acting user seeded by import.sql. */
	protected static final String ADMIN = "ADMIN";

	@Autowired
	protected ProcessusManager processusManager;
	@Autowired
	protected ProfilManager profilManager;
	@Autowired
	protected UtilisateurManager utilisateurManager;

	/**
	 * Built in setDataSource on the injected DataSource, so its queries see what the managers have
	 * committed.
	 */
	protected JdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/** The acting users recorded on the journal rows whose value is the given one, oldest first. */
	protected List<String> auteursJournal(String valeur) {
		// Returns one element per matching journal row, so a list of two ADMIN entries means the
		// value was logged by two saves.
		return jdbc.queryForList("select USERCREATION from SYN_JOURNALISER where EVENTVALUE = ? order by CODE",
				String.class, valeur);
	}

	/**
	 * colonne and table are concatenated into the SQL and must be literal names; only code is
	 * bound. queryForObject throws unless exactly one row has that CODE.
	 */
	protected String colonne(String colonne, String table, String code) {
		return jdbc.queryForObject("select " + colonne + " from " + table + " where CODE = ?", String.class, code);
	}

	/**
	 * Passes only if the call throws a SelrifenException whose message equals the text SysEnv
	 * resolves for the key.
	 */
	protected void echoue(String cleMessage, ThrowingRunnable appel) {
		SelrifenException e = assertThrows(SelrifenException.class, appel);
		assertEquals(SysEnv.getMessageProperties(cleMessage), e.getMessage());
	}

	/**
	 * Returns the DTO it saved, so it can be passed straight to profil.
	 */
	protected ProcessusDTO processus(String id, String libelle, String parent) throws SelrifenException {
		ProcessusDTO dto = new ProcessusDTO();
		dto.setUserCreation(ADMIN);
		dto.setId(id);
		dto.setLibelle(libelle);
		dto.setIdProcessusParent(parent);
		processusManager.save(dto);
		return dto;
	}

	/**
	 * Takes the actor as a parameter because the profile tests check who is journaled. With no
	 * processes the profile gets an empty list, which clears the links when the id already exists.
	 */
	protected ProfilDTO profil(String id, String libelle, String acteur, ProcessusDTO... processus) throws SelrifenException {
		ProfilDTO dto = new ProfilDTO();
		dto.setUserCreation(acteur);
		dto.setId(id);
		dto.setLibelle(libelle);
		dto.setDescription("Description " + libelle);
		dto.getProcessus().addAll(Arrays.asList(processus));
		profilManager.save(dto);
		return dto;
	}

	/**
	 * Every user gets names derived from its code, login "login" + code, branch BR01 and the
	 * profile ids in the order given. No password is set, so UtilisateurManagerTest expects the
	 * default hash.
	 */
	protected UtilisateurDTO utilisateur(String code, String... profils) throws SelrifenException {
		UtilisateurDTO dto = new UtilisateurDTO();
		dto.setUserCreation(ADMIN);
		dto.setUserId(code);
		dto.setUsername("login" + code);
		dto.setUserFirstName("Prenom" + code);
		dto.setUserLastName("Nom" + code);
		dto.setEnabled(true);
		dto.setBranch(new BranchEntityDTO());
		dto.getBranch().setCode("BR01");
		for (String profil : profils)
			dto.getProfilList().add(profil);
		utilisateurManager.save(dto);
		return dto;
	}
}
