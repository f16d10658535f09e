package sorting;

/**
 * Stands in for one animation set loaded by the engine (Task2). It keeps the prefix and id it was
 * loaded under; an action is named by the set and the action index.
 */
public class SortItem {
    private final String prefix;
    private final short id;

    public SortItem(String prefix, short id) {
        this.prefix = prefix;
        this.id = id;
    }

    public Object getAction(int action) {
        return prefix + id + "#" + action;
    }
}
