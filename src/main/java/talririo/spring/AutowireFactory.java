package talririo.spring;

import talririo.IEntityFactory;

import java.io.Serializable;

import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.util.Assert;

/**
 * Abstract base class for entity factories for integrating Hibernate with Spring
 * autowiring of entities, usually required for dependency injection.
 * <p>
 * The factory instantiates an entity object through the Hibernate class metadata
 * for the given entity mode.
 * For the new instance, it asks Spring to autowire the object.  How the object
 * is autowired is implemented by subclasses using one of the Spring autowiring
 * modes.
 * <p>
 * For the factory to be able to instantiate an object, Hibernate requires the
 * factory to know which SessionFactory manages the object class.  Spring needs
 * the name of the SessionFactory bean.
 * <p>
 * This class requires the session factory bean name to be set.  Dependency checking
 * is defaulted to on; switch off by calling {@link #setDependencyCheck(boolean)}.
 * 
 */
public abstract class AutowireFactory implements IEntityFactory, InitializingBean,
		BeanFactoryAware {

	private AutowireCapableBeanFactory beanFactory;
	private String sessionFactoryBeanName;
	private boolean dependencyCheck = true;
	
	public Object newInstance(String entityName, EntityMode entityMode, Serializable id) {
		// find the session factory and class metadata.
		SessionFactory factory = (SessionFactory)beanFactory.getBean(sessionFactoryBeanName);
		// If no mapping exists for entityName, metadata is null and the next line throws a
		// NullPointerException.
		ClassMetadata metadata = factory.getClassMetadata(entityName);
		
		// instantiate and autowire.
		Object object = metadata.instantiate(id, entityMode);
		// Only properties are injected here; no constructor injection happens, since Hibernate's
		// metadata already built the object.
		beanFactory.autowireBeanProperties(
				object,
				autowireMode(), 
				dependencyCheck);
		return object;
	}

	public void afterPropertiesSet() throws Exception {
		Assert.notNull(beanFactory);
		Assert.notNull(sessionFactoryBeanName);
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		// The cast throws ClassCastException if the container's factory cannot autowire, failing
		// at wiring time instead of on first entity creation.
		this.beanFactory = (AutowireCapableBeanFactory) beanFactory;
	}

	/**
	 * Must return one of the AutowireCapableBeanFactory autowire mode constants, passed straight
	 * to autowireBeanProperties.
	 */
	protected abstract int autowireMode();
	
	/**
	 * Configure whether to perform autowiring dependency checking.
	 * <p>
	 * Defaults to true.
	 */
	public void setDependencyCheck(boolean dependencyCheck) {
		this.dependencyCheck = dependencyCheck;
	}
	
	public void setSessionFactoryBeanName(String sessionFactoryBeanName) {
		this.sessionFactoryBeanName = sessionFactoryBeanName;
	}

	
}
