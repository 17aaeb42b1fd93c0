/*
 * Runs each test on a fresh container, since JUnit builds a new instance and new fields for each
 * test method, so a test can remove or rename beans freely. The tests cover the identifier,
 * injection by name and by type, dependency checking on and off, and the required SessionFactory
 * bean name.
 */
package talririo.spring;

import static org.junit.Assert.*;

import org.hibernate.EntityMode;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.UnsatisfiedDependencyException;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;

import talririo.example.Example;
import talririo.example.Item;

public class AutowireFactoryTest {

	private final DefaultListableBeanFactory container = Example.container();
	/**
	 * Held here because several tests destroy the greeter bean before they reuse or compare this
	 * object.
	 */
	private final Object greeter = container.getBean("greeter");

	private Item newItem(String factoryName) {
		return (Item) container.getBean(factoryName, AutowireFactory.class).newInstance(Item.class.getName(), EntityMode.POJO, 7L);
	}

	@Test
	public void injectsByName() {
		Item item = newItem("AutowireByNameFactory");
		assertEquals(Long.valueOf(7), item.getId());
		assertSame(greeter, item.getGreeter());
	}

	@Test
	public void injectsByType() {
		container.destroySingleton("greeter");
		// Under the name another, only by-type autowiring can still find it.
		container.registerSingleton("another", greeter);
		assertSame(greeter, newItem("AutowireByTypeFactory").getGreeter());
	}

	@Test
	public void checksDependencies() {
		container.destroySingleton("greeter");
		assertThrows(UnsatisfiedDependencyException.class, () -> newItem("AutowireByNameFactory"));
		// The factory definition is singleton-scoped, so turning off the check here affects the
		// next newItem.
		container.getBean(AutowireByNameFactory.class).setDependencyCheck(false);
		assertNull(newItem("AutowireByNameFactory").getGreeter());
	}

	@Test
	public void requiresSessionFactoryBeanName() {
		container.registerBeanDefinition("unnamed", new RootBeanDefinition(AutowireByNameFactory.class));
		assertThrows(BeanCreationException.class, () -> container.getBean("unnamed"));
	}
}
