/*
 * Contract for shared manager services: looking up the connected user through a user DAO, writing
 * an event log record through a log DAO, and turning a search filter into a LIKE pattern, with or
 * without wildcard mapping.
 */
package com.selrifen.sn.noyau.dao;

import com.selrifen.sn.noyau.dao.model.Journaliser;
import com.selrifen.sn.noyau.dao.model.Utilisateur;
import com.selrifen.sn.utility.dto.JournaliserDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

/**
 * Interface des services communs aux managers
 */
public interface Manager {
  public Utilisateur getUserConnected(String userId, BaseDao<Utilisateur, String> utilisateurDAO) throws SelrifenException;
  public void journaliser(JournaliserDTO journaliserDTO, BaseDao<Journaliser, Long> journaliserDAO) throws SelrifenException;
  public String asPattern(final String filtre) throws SelrifenException;
  public String asPattern(final String filtre, final boolean wildcards) throws SelrifenException;
 }
