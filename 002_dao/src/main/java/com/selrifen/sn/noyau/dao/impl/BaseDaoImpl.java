package com.selrifen.sn.noyau.dao.impl;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

import com.selrifen.sn.noyau.dao.BaseDao;

/**
 * Implementation de BaseDao pour une classe d'entite, sur la session courante de la fabrique de
 * sessions. Les appels doivent donc se faire dans une transaction.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseDaoImpl<T, PK extends Serializable> implements BaseDao<T, PK> {

	private final Class<T> persistentClass;
	private final SessionFactory sessionFactory;

	public BaseDaoImpl(final Class<T> persistentClass, final SessionFactory sessionFactory) {
		this.persistentClass = persistentClass;
		this.sessionFactory = sessionFactory;
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	public List<T> findAll() {
		return getSession().createQuery("from " + persistentClass.getName()).list();
	}

	@Override
	public T get(final PK id) {
		return getSession().get(persistentClass, id);
	}

	@Override
	public boolean exists(final PK id) {
		return id != null && get(id) != null;
	}

	/**
	 * A row already stored under id is updated from the object; otherwise the object is saved.
	 */
	@Override
	public T saveOrUpdate(final T object, final PK id) {
		if (exists(id)) {
			return (T) getSession().merge(object);
		}
		getSession().save(object);
		return object;
	}

	@Override
	public void remove(final PK id) {
		getSession().delete(get(id));
	}

	@Override
	public Query getHqlQuery(final String queryName) {
		return getSession().createQuery(queryName);
	}

	@Override
	public Query getSqlQuery(final String queryName) {
		return getSession().createSQLQuery(queryName);
	}

	@Override
	public Query getNamedQuery(final String queryName) {
		return getSession().getNamedQuery(queryName);
	}
}
