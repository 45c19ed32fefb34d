package com.selrifen.sn.noyau.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Query;

/**
 * Interface generique d'acces aux donnees
 */
@SuppressWarnings("rawtypes")
public interface BaseDao<T,PK extends Serializable> {
	/**
	 * Generic method used to get all persisted objects.
	 * 
	 * @return List of populated objects
	 */
	@SuppressWarnings({ "unchecked" })
	List<T> findAll();

	/**
	 * Generic method to get an object based on its primary key.
	 * 
	 * @param id the identifier (primary key) of the object to retrieve
	 * @return a populated object
	 */
	T get(PK id);

	/**
	 * Generic method to determine if an object with the supplied
	 * <code>id</code> exists in the data store.
	 * 
	 * @param id the identifier (primary key) of the object to find
	 * @return boolean value if it finds the object (true) or not (false)
	 */
	boolean exists(PK id);

	/**
	 * Generic method to save or update an object in the current data store.
	 * 
	 * @param object the object to save or update
	 * @return the persisted object
	 */
	T saveOrUpdate(T object, PK id);

	/**
	 * Generic method to delete an object based on its identifier
	 * 
	 * @param id the identifier (primary key) of the object to remove
	 */
	void remove(PK id);

	/**
	 * Generic method to build a query from the given string
	 * 
	 * @param queryName the query
	 */
	Query getHqlQuery(String queryName);
	
	/**
	 * Builds a native SQL query from the given string, as opposed to getHqlQuery, which takes an
	 * HQL string.
	 */
	Query getSqlQuery(String queryName);
	
	/**
	 * Looks up a query by its declared name, for example "Bordereau.FindByAll" on the entities.
	 */
	Query getNamedQuery(String queryName);
	
	}
