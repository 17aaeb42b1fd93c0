/*
 * Builds a Spring container holding a Hibernate SessionFactory that maps Item, a Greeter singleton
 * and two entity factory definitions, each given the SessionFactory's bean name. main then asks
 * every IEntityFactory bean for Items with ids 1 and 2 and prints them.
 */
package talririo.example;

import org.hibernate.EntityMode;
import org.hibernate.cfg.Configuration;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;

import talririo.IEntityFactory;
import talririo.spring.AutowireByNameFactory;
import talririo.spring.AutowireByTypeFactory;

/** Plays the caller's part: each entity factory of the container makes two Items. */
public class Example {

	public static void main(String[] args) {
		DefaultListableBeanFactory container = container();
		for (String name : container.getBeanNamesForType(IEntityFactory.class)) {
			IEntityFactory factory = container.getBean(name, IEntityFactory.class);
			for (long id = 1; id <= 2; id++) {
				// Hibernate names an annotated class that has no explicit entity name by its fully
				// qualified class name.
				System.out.println(name + ": " + factory.newInstance(Item.class.getName(), EntityMode.POJO, id));
			}
		}
	}

	/** A container holding a SessionFactory, a Greeter and both entity factories. */
	public static DefaultListableBeanFactory container() {
		DefaultListableBeanFactory container = new DefaultListableBeanFactory();
		container.registerSingleton("sessionFactory", new Configuration().addAnnotatedClass(Item.class)
				.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect").buildSessionFactory());
		// The bean name matches Item's greeter property, which by-name autowiring relies on.
		container.registerSingleton("greeter", new Item.Greeter());
		for (Class<?> factoryClass : new Class<?>[] { AutowireByNameFactory.class, AutowireByTypeFactory.class }) {
			RootBeanDefinition definition = new RootBeanDefinition(factoryClass);
			definition.getPropertyValues().add("sessionFactoryBeanName", "sessionFactory");
			// Each factory is named by its simple class name, which is the name the tests look up.
			container.registerBeanDefinition(factoryClass.getSimpleName(), definition);
		}
		return container;
	}
}
