/*
 * Publishes loaded objects to linked callbacks: notifyLoaded hands each object to every target in
 * link order, with this service as the sender, and subclasses supply refresh.
 */
package activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the engine services. A service links the services that want what it publishes:
 * after {@code a.link(b)}, every object that a publishes through notifyLoaded reaches
 * {@code b.onAttach(a, object)}, in the order the links were made.
 */
public abstract class ActivityBase {
    private final List<ActivityCallbacks> linked = new ArrayList<>();

    public abstract void refresh();

    public void link(ActivityCallbacks target) {
        this.linked.add(target);
    }

    protected void notifyLoaded(Object obj) {
        // The live list is iterated, so an onAttach that links a new target to this sender makes
        // the loop throw ConcurrentModificationException.
        for (ActivityCallbacks target : this.linked) {
            target.onAttach(this, obj);
        }
    }
}
