package talririo;

import java.io.Serializable;

import org.hibernate.EntityMode;

/** Creates the entity objects of a Hibernate entity name. */
public interface IEntityFactory {

	/** Returns a new instance of the entity, with the given identifier set. */
	Object newInstance(String entityName, EntityMode entityMode, Serializable id);
}
