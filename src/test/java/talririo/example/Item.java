package talririo.example;

import javax.persistence.Entity;
import javax.persistence.Id;

/** A mapped entity whose greeter Spring injects, kept out of the mapping. */
@Entity
public class Item {

	@Id
	private Long id;
	/**
	 * Transient keeps the greeter out of the mapping, so only the container sets it.
	 */
	private transient Greeter greeter;

	public Long getId() {
		return id;
	}

	public Greeter getGreeter() {
		return greeter;
	}

	public void setGreeter(Greeter greeter) {
		this.greeter = greeter;
	}

	public String toString() {
		return "Item " + id + " with " + greeter;
	}

	/** The dependency that the container injects. */
	public static class Greeter {
	}
}
