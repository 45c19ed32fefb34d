/*
 * Looks up the connected user and keeps it in an instance field that journaliser stamps onto each
 * log record, so getUserConnected must be called on the same instance first or records are saved
 * with no user. It also turns search filters into LIKE patterns by escaping, optional wildcard
 * mapping and wrapping in percent signs.
 */
package com.selrifen.sn.noyau.dao.impl;

import com.selrifen.sn.noyau.dao.BaseDao;
import com.selrifen.sn.noyau.dao.Manager;
import com.selrifen.sn.noyau.dao.model.Journaliser;
import com.selrifen.sn.noyau.dao.model.Utilisateur;
import com.selrifen.sn.utility.SysEnv;
import com.selrifen.sn.utility.SysVar;
import com.selrifen.sn.utility.dto.JournaliserDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe d'implementation de l'interface Manager 
 */
public  class BaseManager implements Manager {
	protected final Log log = LogFactory.getLog(getClass());
	/**
	 * State shared by the two methods below; it stays null until a lookup finds the user.
	 */
	private Utilisateur userConnected ;
	
	@Override
	public Utilisateur getUserConnected(String userId, BaseDao<Utilisateur, String> utilisateurDAO) throws SelrifenException {
	    // An unknown id stores null, which also clears any user found by an earlier call.
	    userConnected = utilisateurDAO.exists(userId) ? utilisateurDAO.get(userId): null;
        return userConnected;
    }
	
	/**
	 * Methode  qui vas journaliser les evenements 
	 */
	@Override
	public void journaliser(JournaliserDTO journaliserDTO, BaseDao<Journaliser, Long> journaliserDAO) throws SelrifenException {
		Journaliser journaliser = new Journaliser();
		journaliser.setDateCreation(SysEnv.ToDayTimeStamp());
		journaliser.setDateevent(SysEnv.ToDayTimeStamp());
		// BaseObject maps both dates and typeOperation as non-null columns, so all three are set
		// before saving.
		journaliser.setDateLastModification(SysEnv.ToDayTimeStamp());
		journaliser.setTypeOperation(SysVar.TypeOperation.INSERT.name());
		journaliser.setUserCreation(userConnected);
		journaliser.setUserLastModification(userConnected);
		journaliser.setValueEvent(journaliserDTO.getValueEvent());
		journaliser.setDescriptionEvent(journaliserDTO.getDescriptionEvent());
		log.info(journaliser.getDescriptionEvent());
		log.info(journaliser.getValueEvent());
		journaliserDAO.saveOrUpdate(journaliser,null);
	}

	@Override
	public String asPattern(String text) throws SelrifenException {
		return this.asPattern(text, true);
	}
	
	@Override
	public String asPattern(String text, boolean wildcards)  {
		if (text == null) {
			return null;
		}
		else if (text.length() == 0) {
			return "%";
		}
		else {
			String pattern = text;
			// Backslashes are doubled first so that the ones added for % and _ below are not
			// doubled again.
			pattern = pattern.replaceAll("\\\\", "\\\\\\\\");
			pattern = pattern.replaceAll("%", "\\\\%");
			pattern = pattern.replaceAll("_", "\\\\_");
			if (wildcards) {
				// This runs after escaping, so these wildcards stay active: "a_b*" becomes a\_b*,
				// then a\_b%, and finally %a\_b%% once wrapped.
				pattern = pattern.replace('*', '%');
				pattern = pattern.replace('?', '_');
			}
			pattern = new StringBuilder( )
			.append('%')
			.append(pattern)
			.append('%')
			.toString();
			return pattern;
		}
	}
	
}
