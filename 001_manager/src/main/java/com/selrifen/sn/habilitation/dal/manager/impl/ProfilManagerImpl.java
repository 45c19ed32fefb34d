/*
 * Maintains profiles and the set of processes each one grants, mapping Profil entities to
 * ProfilDTO. save resolves the acting user, loads or creates the profile, replaces its process set
 * from the DTO, persists it and journals an INSERT or UPDATE entry. dell removes no rows: it marks
 * the profile with the DELETE operation name. Every read query receives that same DELETE name as
 * its typeOperation parameter. The four DAOs are injected through setters and must be set before
 * use.
 */
package com.selrifen.sn.habilitation.dal.manager.impl;

import com.selrifen.sn.habilitation.dal.manager.ProfilManager;
import com.selrifen.sn.noyau.dao.BaseDao;
import com.selrifen.sn.noyau.dao.impl.BaseManager;
import com.selrifen.sn.noyau.dao.model.Journaliser;
import com.selrifen.sn.noyau.dao.model.Processus;
import com.selrifen.sn.noyau.dao.model.Profil;
import com.selrifen.sn.noyau.dao.model.Utilisateur;
import com.selrifen.sn.utility.SysEnv;
import com.selrifen.sn.utility.SysVar;
import com.selrifen.sn.utility.dto.JournaliserDTO;
import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.dto.ProfilDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method, reads included, runs in a writable transaction, and no rollbackFor is
 * declared.
 */
@Transactional (readOnly = false)
public class ProfilManagerImpl extends BaseManager implements ProfilManager {

	// Keyed by the String profile id. It serves lookups, saves, the tag-only deletes and every
	// read query.
	private BaseDao<Profil, String> profilDAO;
	// Used only to turn the process ids listed in a ProfilDTO into entities for the profile's
	// process set.
	private BaseDao<Processus, String> processusDAO;
	private BaseDao<Utilisateur, String> utilisateurDAO;
	private BaseDao<Journaliser, Long> journaliserDAO;

	public void setProfilDAO(final BaseDao<Profil, String> profilDAO) {
		this.profilDAO = profilDAO;
	}

	public void setUtilisateurDAO(
			final BaseDao<Utilisateur, String> utilisateurDAO) {
		this.utilisateurDAO = utilisateurDAO;
	}

	public void setJournaliserDAO(
			final BaseDao<Journaliser, Long> journaliserDAO) {
		this.journaliserDAO = journaliserDAO;
	}

	public void setProcessusDAO(final BaseDao<Processus, String> processusDAO) {
		this.processusDAO = processusDAO;
	}

	// Creates or updates a profile by id. Creation date, creator and INSERT are set only for new
	// rows; modification date and user are set on every save. Failures are rethrown as
	// SelrifenException with only the message.
	public void save(final ProfilDTO profilDTO) throws SelrifenException {

		Utilisateur utilisateur = new Utilisateur();
		Profil profil = new Profil();

		final JournaliserDTO journalDTO = new JournaliserDTO();

		try {

			utilisateur = getUserConnected(profilDTO.getUserCreation(),
					this.utilisateurDAO);

			// An existing profile keeps its creation date and creator; only its operation tag
			// changes, to UPDATE.
			if (this.profilDAO.exists(profilDTO.getId())) {
				profil = this.profilDAO.get(profilDTO.getId());
				profil.setTypeOperation(SysVar.TypeOperation.UPDATE.name());

				journalDTO
						.setDescriptionEvent(SysVar.TypeOperation.UPDATE.name()
								+ "|"
								+ SysEnv.getMessageProperties("logMsgProfil01")
								+ " : " + utilisateur.getCode() + "|"
								+ utilisateur.getUserFirstName() + "|"
								+ utilisateur.getUserLastName() + "|"
								+ utilisateur.getUsername());
			} else {
				// A new profile is tagged INSERT and stamped with the creation time and the acting
				// user as creator.
				profil.setId(profilDTO.getId());
				profil.setTypeOperation(SysVar.TypeOperation.INSERT.name());
				profil.setDateCreation(SysEnv.ToDayTimeStamp());
				profil.setUserCreation(utilisateur);

				journalDTO
						.setDescriptionEvent(SysVar.TypeOperation.INSERT.name()
								+ "|"
								+ SysEnv.getMessageProperties("logMsgProfil00")
								+ " : " + utilisateur.getCode() + "|"
								+ utilisateur.getUserFirstName() + "|"
								+ utilisateur.getUserLastName() + "|"
								+ utilisateur.getUsername());
			}

			profil.setLibelle(profilDTO.getLibelle());
			profil.setDescription(profilDTO.getDescription());
			// The modification time and user are set on both branches, so they are filled even for
			// a profile saved for the first time.
			profil.setDateLastModification(SysEnv.ToDayTimeStamp());
			profil.setUserLastModification(utilisateur);
			// The DTO's process list replaces the stored set entirely. Because the set is cleared
			// first, an empty list removes every process from the profile, and any process missing
			// from the list is dropped.
			profil.getProcessus().clear();
			for (final ProcessusDTO proc : profilDTO.getProcessus()) {
				final Processus process = this.processusDAO.get(proc.getId());
				profil.getProcessus().add(process);
			}

			this.profilDAO.saveOrUpdate(profil, profilDTO.getId());

			// The audit value is the id and label joined by a pipe, so PR01 and Caissier give
			// PR01|Caissier.
			journalDTO.setValueEvent(profilDTO.getId() + "|"
					+ profilDTO.getLibelle());

			// Journaling follows saveOrUpdate. A failure in either step reaches the catch and is
			// rethrown as SelrifenException with its message.
			journaliser(journalDTO, this.journaliserDAO);

		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

	// Only the first non-empty criterion is used: id, then label, otherwise all profiles. Each
	// query also receives the DELETE name as typeOperation, which is the value dell writes on
	// removed profiles.
	public List<ProfilDTO> find(final ProfilDTO profilDTO)
			throws SelrifenException {
		final List<ProfilDTO> listProfilDTO = new ArrayList<ProfilDTO>();
		List<Profil> profilList = null;

		try {

			if (!StringUtils.isEmpty(profilDTO.getId()))
				profilList = this.profilDAO
						.getNamedQuery("Profil.FindById")
						.setParameter("id", profilDTO.getId())
						.setParameter("typeOperation",
								SysVar.TypeOperation.DELETE.name()).list();
			else if (!StringUtils.isEmpty(profilDTO.getLibelle()))
				profilList = this.profilDAO
						.getNamedQuery("Profil.FindByName")
						.setParameter(
								"libelle",
								asPattern(profilDTO.getLibelle().toUpperCase()))
						.setParameter("typeOperation",
								SysVar.TypeOperation.DELETE.name()).list();
			else
				profilList = this.profilDAO
						.getNamedQuery("Profil.FindByAll")
						.setParameter("typeOperation",
								SysVar.TypeOperation.DELETE.name()).list();

			if (profilList.size() > 0) {
				for (final Profil profil : profilList) {

					final ProfilDTO proDTO = new ProfilDTO();
					proDTO.setId(profil.getId());
					proDTO.setLibelle(profil.getLibelle());
					proDTO.setDescription(profil.getDescription());

					// Processes are copied shallowly, with id and label only and no level, parent
					// or children.
					for (final Processus proc : profil.getProcessus()) {

						final ProcessusDTO procDTO = new ProcessusDTO();
						procDTO.setId(proc.getId());
						procDTO.setLibelle(proc.getLibelle());
						proDTO.getProcessus().add(procDTO);
					}

					listProfilDTO.add(proDTO);
				}

			}
		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
		return listProfilDTO;
	}

	// Uses the same query and mapping as the fallback branch of find.
	public List<ProfilDTO> all() throws SelrifenException {
		final List<ProfilDTO> listProfilDTO = new ArrayList<ProfilDTO>();
		List<Profil> profilList = null;

		try {

			profilList = this.profilDAO
					.getNamedQuery("Profil.FindByAll")
					.setParameter("typeOperation",
							SysVar.TypeOperation.DELETE.name()).list();

			if (profilList.size() > 0) {
				for (final Profil profil : profilList) {

					final ProfilDTO profDTO = new ProfilDTO();
					profDTO.setId(profil.getId());
					profDTO.setLibelle(profil.getLibelle());
					profDTO.setDescription(profil.getDescription());

					for (final Processus proc : profil.getProcessus()) {

						final ProcessusDTO procDTO = new ProcessusDTO();
						procDTO.setId(proc.getId());
						procDTO.setLibelle(proc.getLibelle());
						profDTO.getProcessus().add(procDTO);
					}

					listProfilDTO.add(profDTO);
				}

			}
		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
		return listProfilDTO;
	}

	// A soft delete: the profile row and its process set stay in place, and only the operation tag
	// changes.
	public void dell(final ProfilDTO profilDTO) throws SelrifenException {
		Utilisateur utilisateur = new Utilisateur();
		final JournaliserDTO journalDTO = new JournaliserDTO();
		try {
			utilisateur = getUserConnected(profilDTO.getUserCreation(),
					this.utilisateurDAO);

			journalDTO.setDescriptionEvent(SysVar.TypeOperation.DELETE.name()
					+ "|"
					+ SysEnv.getMessageProperties("logMsgProfil02") + " : "
					+ utilisateur.getCode() + "|"
					+ utilisateur.getUserFirstName() + "|"
					+ utilisateur.getUserLastName() + "|"
					+ utilisateur.getUsername());

			journalDTO.setValueEvent(profilDTO.getId() + "|"
					+ profilDTO.getLibelle());

			if (this.profilDAO.exists(profilDTO.getId())) {
				final Profil profil = this.profilDAO.get(profilDTO.getId());

				// The acting user may not delete a profile they hold, and the check compares ids.
				// A user holding profiles A and B who deletes B is refused. This refusal uses the
				// same logMsgProfil03 message as the unknown-id case.
				for (final Profil p : utilisateur.getProfils()) {
					if (p.getId().equals(profil.getId()))
						throw new SelrifenException(
								SysEnv.getMessageProperties("logMsgProfil03"));
				}
				// The profile is tagged DELETE instead of being removed, and saveOrUpdate writes
				// the tag back to the stored row.
				profil.setTypeOperation(SysVar.TypeOperation.DELETE.name());
				this.profilDAO.saveOrUpdate(profil, profil.getId());
				this.journaliser(journalDTO, this.journaliserDAO);
			} else
				throw new SelrifenException(
						SysEnv.getMessageProperties("logMsgProfil03"));

		} catch (final Exception e) {
			// Both refusals above are thrown inside the try, so they pass through here and are
			// rethrown with their message unchanged.
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}
}
