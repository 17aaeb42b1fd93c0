package talririo.spring;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

/** Autowires each entity's properties by bean name. */
public class AutowireByNameFactory extends AutowireFactory {

	/**
	 * Fills a setter only from the bean named like its property, e.g. setGreeter from "greeter".
	 */
	protected int autowireMode() {
		return AutowireCapableBeanFactory.AUTOWIRE_BY_NAME;
	}
}
