/*
 * Persists and reads the process hierarchy, converting Processus entities to and from ProcessusDTO
 * trees. Reads pick one named query from whichever DTO fields are filled, then copy each entity
 * with its parent's id and label plus a fixed depth of children. Writes resolve the acting user
 * with getUserConnected, change processes through processusDAO, and then append an audit entry
 * through journaliser and journaliserDAO, all in one transaction. The three DAOs are injected
 * through setters and must be set before any method runs.
 */
package com.selrifen.sn.habilitation.dal.manager.impl;

import com.selrifen.sn.habilitation.dal.manager.ProcessusManager;
import com.selrifen.sn.noyau.dao.BaseDao;
import com.selrifen.sn.noyau.dao.impl.BaseManager;
import com.selrifen.sn.noyau.dao.model.Journaliser;
import com.selrifen.sn.noyau.dao.model.Processus;
import com.selrifen.sn.noyau.dao.model.Utilisateur;
import com.selrifen.sn.utility.SysEnv;
import com.selrifen.sn.utility.SysVar;
import com.selrifen.sn.utility.dto.JournaliserDTO;
import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only by default, which covers find and all. save and dell override this with a writable
 * transaction that also rolls back on SelrifenException.
 */
@Transactional (readOnly = true)
public class ProcessusManagerImpl extends BaseManager implements
		ProcessusManager {

	// Keyed by the String process id. It serves existence checks, lookups, named queries, saves
	// and removals.
	private BaseDao<Processus, String> processusDAO;
	// Only handed to getUserConnected, to resolve the user named in the DTO's userCreation.
	private BaseDao<Utilisateur, String> utilisateurDAO;
	// Receives the audit entries written after each successful save or delete.
	private BaseDao<Journaliser, Long> journaliserDAO;

	public void setProcessusDAO(final BaseDao<Processus, String> processusDAO) {
		this.processusDAO = processusDAO;
	}

	public void setUtilisateurDAO(
			final BaseDao<Utilisateur, String> utilisateurDAO) {
		this.utilisateurDAO = utilisateurDAO;
	}

	public void setJournaliserDAO(
			final BaseDao<Journaliser, Long> journaliserDAO) {
		this.journaliserDAO = journaliserDAO;
	}

	// Creates or updates a process by id, recomputes its level from the parent, then writes a
	// journal entry. Any failure is logged and rethrown as SelrifenException carrying only the
	// message.
	@Transactional (readOnly = false, rollbackFor = SelrifenException.class)
	public void save(final ProcessusDTO processusDTO) throws SelrifenException {

		Utilisateur utilisateur = new Utilisateur();
		Processus process = new Processus();

		try {

			utilisateur = getUserConnected(processusDTO.getUserCreation(),
					this.utilisateurDAO);

			// The same method inserts and updates: an existing id is loaded and edited in place,
			// and any other id yields a fresh entity carrying that id.
			if (this.processusDAO.exists(processusDTO.getId()))
				process = this.processusDAO.get(processusDTO.getId());
			else
				process.setId(processusDTO.getId());

			process.setLibelle(processusDTO.getLibelle());
			// A parent id that matches no stored process is not an error. The process simply
			// becomes a root, exactly as with a null parent.
			if (processusDTO.getIdProcessusParent() != null) {
				if (this.processusDAO.exists(processusDTO
						.getIdProcessusParent()))
					process.setParent(this.processusDAO.get(processusDTO
							.getIdProcessusParent()));
				else
					process.setParent(null);
			} else
				process.setParent(null);

			// Level is the depth in the tree: a root gets 0 and a child gets its parent's level
			// plus one, so a child of a level-2 parent is stored at 3. Only this process is
			// recomputed; its descendants keep their stored levels.
			if (process.getParent() != null)
				process.setLevel(process.getParent().getLevel() + 1);
			else
				process.setLevel(0);

			this.processusDAO.saveOrUpdate(process, processusDTO.getId());

			final JournaliserDTO journalDTO = new JournaliserDTO();

			// The audit value is the id and label joined by a pipe, so P01 and Ventes give
			// P01|Ventes.
			journalDTO.setValueEvent(processusDTO.getId() + "|"
					+ processusDTO.getLibelle());

			// The description is tagged UPDATE for new and existing processes alike. It is
			// followed by the acting user's code, first name, last name and username, separated by
			// pipes.
			journalDTO.setDescriptionEvent(SysVar.TypeOperation.UPDATE.name()
					+ "|" + SysEnv.getMessageProperties("FormTachesLegende016")
					+ " : " + utilisateur.getCode() + "|"
					+ utilisateur.getUserFirstName() + "|"
					+ utilisateur.getUserLastName() + "|"
					+ utilisateur.getUsername());

			// Runs only after saveOrUpdate returns, so a failed save leaves no journal entry.
			journaliser(journalDTO, this.journaliserDAO);

		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			// Rewrapping every exception, checked ones included, as SelrifenException lets the
			// rollbackFor setting undo both the save and the journal entry.
			throw new SelrifenException(e.getMessage());
		}
	}

	// Only the first non-empty criterion is used, in the order id, label, parent id, and otherwise
	// every process. A DTO with both id and label set is searched by id alone.
	public List<ProcessusDTO> find(ProcessusDTO processusDTO)
			throws SelrifenException {
		final List<ProcessusDTO> listProcessusDTO = new ArrayList<ProcessusDTO>();
		List<Processus> actionList = null;

		try {

			// StringUtils.isEmpty treats null and the empty string alike, so either one skips a
			// criterion. The label is upper-cased and passed through asPattern before it reaches
			// the query.
			if (!StringUtils.isEmpty(processusDTO.getId()))
				actionList = this.processusDAO.getNamedQuery(
						"Processus.FindById").setParameter("id",
						processusDTO.getId()).list();
			else if (!StringUtils.isEmpty(processusDTO.getLibelle()))
				actionList = this.processusDAO.getNamedQuery(
						"Processus.FindByLibelle").setParameter("libelle",
						asPattern(processusDTO.getLibelle().toUpperCase()))
						.list();
			else if (!StringUtils.isEmpty(processusDTO.getIdProcessusParent()))
				actionList = this.processusDAO.getNamedQuery(
						"Processus.FindByParent").setParameter(
						"idProcessusParent",
						processusDTO.getIdProcessusParent()).list();
			else
				actionList = this.processusDAO.getNamedQuery(
						"Processus.FindByAll").list();

			if (actionList.size() > 0) {
				for (final Processus process : actionList) {

					// Reassigning the parameter leaves the caller's DTO untouched, and each row
					// gets a fresh DTO.
					processusDTO = new ProcessusDTO();
					processusDTO.setId(process.getId());
					processusDTO.setLibelle(process.getLibelle());
					processusDTO.setNiveau(process.getLevel());

					if (process.getParent() != null) {
						processusDTO.setIdProcessusParent(process.getParent()
								.getId());
						processusDTO.setLibelleProcessusParent(process
								.getParent().getLibelle());
					}

					// Only direct children are copied, with id, label and level. Their own
					// children and parent fields stay empty.
					if (process.getProcessusFils() != null)
						for (final Processus pFils : process.getProcessusFils()) {
							ProcessusDTO p = new ProcessusDTO();
							p.setId(pFils.getId());
							p.setLibelle(pFils.getLibelle());
							p.setNiveau(pFils.getLevel());
							processusDTO.getProcessusFils().add(p);
						}
					listProcessusDTO.add(processusDTO);
				}

			}
		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
		return listProcessusDTO;
	}

	// Lists processes with the same query as find's fallback branch, but nests descendants to a
	// fixed depth: children, grandchildren and great-grandchildren. Anything more than three
	// levels below a listed process is left out of its DTO.
	public List<ProcessusDTO> all() throws SelrifenException {
		final List<ProcessusDTO> listProcessusDTO = new ArrayList<ProcessusDTO>();
		List<Processus> actionList = null;

		try {

			actionList = this.processusDAO
					.getNamedQuery("Processus.FindByAll").list();

			if (actionList.size() > 0) {
				for (final Processus process : actionList) {

					ProcessusDTO processusDTO = new ProcessusDTO();
					processusDTO.setId(process.getId());
					processusDTO.setLibelle(process.getLibelle());
					processusDTO.setNiveau(process.getLevel());

					if (process.getParent() != null) {
						processusDTO.setIdProcessusParent(process.getParent()
								.getId());
						processusDTO.setLibelleProcessusParent(process
								.getParent().getLibelle());
					}

					if (process.getProcessusFils() != null)
						for (final Processus pFils : process.getProcessusFils()) {

							ProcessusDTO p = new ProcessusDTO();
							p.setId(pFils.getId());
							p.setLibelle(pFils.getLibelle());
							p.setNiveau(pFils.getLevel());

							// Grandchildren (p1) and great-grandchildren (p2) carry only id, label
							// and level, just as children do in find.
							for (final Processus pFils1 : pFils
									.getProcessusFils()) {
								ProcessusDTO p1 = new ProcessusDTO();
								p1.setId(pFils1.getId());
								p1.setLibelle(pFils1.getLibelle());
								p1.setNiveau(pFils1.getLevel());
								for (final Processus pFils2 : pFils1
										.getProcessusFils()) {
									ProcessusDTO p2 = new ProcessusDTO();
									p2.setId(pFils2.getId());
									p2.setLibelle(pFils2.getLibelle());
									p2.setNiveau(pFils2.getLevel());
									p1.getProcessusFils().add(p2);
								}
								p.getProcessusFils().add(p1);
							}

							processusDTO.getProcessusFils().add(p);
						}
					listProcessusDTO.add(processusDTO);
				}

			}
		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
		return listProcessusDTO;
	}

	// Journals a single entry for the whole removal, and only after recursiveDell has finished.
	@Transactional (readOnly = false, rollbackFor = SelrifenException.class)
	public void dell(final ProcessusDTO processusDTO) throws SelrifenException {

		Utilisateur utilisateur = new Utilisateur();

		final JournaliserDTO journalDTO = new JournaliserDTO();

		try {

			utilisateur = getUserConnected(processusDTO.getUserCreation(),
					this.utilisateurDAO);

			// The journal text comes from the DTO and is built before anything is removed, so the
			// logged label is the caller's value, which may differ from the stored one.
			journalDTO.setDescriptionEvent(SysVar.TypeOperation.DELETE.name()
					+ "|"
					+ SysEnv.getMessageProperties("logMsgProcessus01")
					+ " : " + utilisateur.getCode() + "|"
					+ utilisateur.getUserFirstName() + "|"
					+ utilisateur.getUserLastName() + "|"
					+ utilisateur.getUsername());

			journalDTO.setValueEvent(processusDTO.getId() + "|"
					+ processusDTO.getLibelle());

			// An unknown id raises SelrifenException with the logMsgProcessus03 message. The catch
			// below rewraps it and keeps that message.
			if (this.processusDAO.exists(processusDTO.getId())) {
				final Processus process = this.processusDAO.get(processusDTO.getId());
				recursiveDell(process);
				this.journaliser(journalDTO, this.journaliserDAO);
			} else
				throw new SelrifenException(
						SysEnv.getMessageProperties("logMsgProcessus03"));

		} catch (final Exception e) {
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

	// Removes depth-first, so each child subtree goes before its parent: for A with child B and
	// grandchild C, the order is C, B, A. The exists check skips any process that is no longer
	// stored. When called from dell, it runs inside dell's writable transaction.
	public void recursiveDell(final Processus process) {
		if (this.processusDAO.exists(process.getId())) {
			for (final Processus p : process.getProcessusFils())
				recursiveDell(p);
			this.processusDAO.remove(process.getId());
		}
	}
}
